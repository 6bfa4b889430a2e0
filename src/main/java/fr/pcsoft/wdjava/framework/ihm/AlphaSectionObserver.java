package fr.pcsoft.wdjava.framework.ihm;

import android.database.DataSetObserver;
import android.util.SparseIntArray;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.text.Collator;

/**
 * Indexeur pour les RZ <br>
 */
class AlphaSectionObserver extends DataSetObserver implements SectionIndexer {
	private Collator											collator;
	// Attribut indexe
	private WDAttributZR										attribut									= null;
	// Liste des sections
	private String[]											sections									= new String[] {
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	// Cache des positions par section
	private SparseIntArray										positionCache;

	// La zone repetee associée
	final WDZoneRepetee									zoneRepetee;

	private final int compareSections(String valeur, String section) {
		return collator.compare(valeur.length() > 0 ? String.valueOf(valeur.charAt(0)) : " ", section);
	}

	public AlphaSectionObserver(WDZoneRepetee zoneRepetee, WDAttributZR attributZR) {
		this.zoneRepetee = zoneRepetee;
		this.attribut =attributZR;
		positionCache = new SparseIntArray(sections.length);
		// Comparateur insensible aux accents et a la casse
		collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY);
		((BaseAdapter) zoneRepetee.listeLignes.getAdapter()).registerDataSetObserver(this);
	}

	public final void release() {
		sections = null;
		if (positionCache != null) {
			positionCache.clear();
			positionCache = null;
		}
		collator = null;
		if( zoneRepetee.listeLignes!=null)
			((BaseAdapter) zoneRepetee.listeLignes.getAdapter()).unregisterDataSetObserver(this);
		attribut = null;
	}

	/**
	 * Permet de trouver la première occurence qui apparait dans le filtre
	 */
	@Override
	public int getPositionForSection(int aSection) {
		// Securité
		if (aSection < 0)
			aSection = 0;
		else if (aSection >= sections.length)
			aSection = sections.length - 1;
		// Nombre d'elements de la liste courante
		final int max = zoneRepetee.getNbElement();
		// Recuperation de la section
		final String lSection = sections[aSection];
		int pos = positionCache.get(lSection.charAt(0), -1);
		if (pos < 0) {
			// Recuperation de la position de départ
			// On part de la ou est arrive l'element precedent
			int p = 0;
			if (aSection > 0) {
				final String lprec = sections[aSection - 1];
				p = positionCache.get(lprec.charAt(0), -1);
				if (p < 0)
					p = 0;
			}
			// Index central
			pos = (p + max) / 2;
			// Borne haute
			int j = max;
			// Recherche dychotomique dans la liste de la section
			while (p < j) {
				// Recuperer la valeur
				final String k = ((LigneZoneRepetee) zoneRepetee.listeLignes.get(pos)).getValeurAttribut(
						attribut.getIndiceAttribut()).getString();
				final int diff = compareSections(k, lSection);
				if (diff == 0) {
					if (p == pos)
						break;
					j = pos;
				} else {
					// l'element est inferieur a l'element recherche => on monte
					if (diff < 0) {
						p = pos + 1;
						if (p >= max) {
							pos = max;
							break;
						}
					} else {
						// l'element est superieur a l'element recherche => on descend
						j = pos;
					}
				}
				// Positionnement de la recherche a l'element
				pos = (p + j) / 2;
			}
			// Nouvelle valeur
			positionCache.put(lSection.charAt(0), pos);
		}
		return pos;
	}

	/**
	 * Trouve l'indice de la section a laquelle appartient la ligne
	 */
	@Override
	public int getSectionForPosition(int aPos) {
		// Recuperer valeur de la ligne
		WDObjet retour = ((LigneZoneRepetee) zoneRepetee.listeLignes.get(aPos)).getValeurAttribut(
				attribut.getIndiceAttribut());
		int i = 0;
		// Pour chaque section
		for (int max = sections.length; i < max; i++) {
			// Valeur = section
			if (compareSections(retour.getString(), sections[i]) == 0) {
				// Trouvé !
				break;
			}
		}
		if (i == sections.length) {
			i = 0;
		}
		return i;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public void onChanged() {
		// On remet a zero le cache
		positionCache.clear();
	}

	@Override
	public void onInvalidated() {
		// On remet a zero le cache
		positionCache.clear();
	}
}
