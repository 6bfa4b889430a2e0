/*
 * Represents one row of a file-bound repeated zone. It keeps the record index the row was read
 * from, where -1 means no record, and an optional stored value. When no stored value is set, it
 * asks its owning zone for the value.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ItemRepete;

public class ElementFichier extends ItemRepete {
	private int indice = -1;
	private String valeurMemorisee = null;
	/**
	 * Owning zone. It is asked for the row's value whenever valeurMemorisee is null.
	 */
	final ZoneRepeteeFichier zoneRepeteeFichier;

	public ElementFichier(ZoneRepeteeFichier zr, WDObjet[] wdObjetArray, Object obj) {
		super(zr, wdObjetArray);
		this.zoneRepeteeFichier = zr;
		// A null argument leaves the stored value null, so getValeurMemorisee falls back to the
		// zone's value for this item.
		if (obj != null)
			this.valeurMemorisee = obj.toString();
	}

	public int getIndice() {
		return indice;
	}

	public void setIndice(int i) {
		indice = i;
	}

	@Override
	public boolean isItemFichier() {
		return true;
	}

	@Override
	public void setValeurMemorisee(String valeur) {
		valeurMemorisee = valeur;
	}

	@Override
	public WDChaine getValeurMemorisee() {
		// The fallback also applies after setValeurMemorisee(null). Each call builds a new
		// WDChaine.
		return valeurMemorisee == null ? new WDChaine(zoneRepeteeFichier.getValeurItem(this)) : new WDChaine(valeurMemorisee);
	}

}
