/*
 * Keeps a repeated zone's per-row fields by name and its ordered list of attributes, and converts
 * a row's attribute values to one tab-separated string and back. Attributes can be found by name
 * or by field and property. The field-and-property lookup creates and registers a missing
 * attribute, and its position in the list becomes its index. Subclasses supply rows by index and
 * redraw them when the model changes, while the colour getters wrap inherited colour values.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ce que les lignes (ItemRepete) voient de leur zone répétée : ses champs, ses attributs et son modèle.
 */
public abstract class ZoneRepeteeBase extends FieldComponent
{
	/**
	 * Ruptures de la zone répétée (aucune dans ce projet).
	 */
	protected final List<Object> ruptures = new ArrayList<Object>();
	/**
	 * Order matters here: an attribute's position is the index it was attached with, and also the
	 * column it fills in a row's tab-separated value.
	 */
	protected final List<WDAttributZR> attributs = new ArrayList<WDAttributZR>();
	/**
	 * Insertion-ordered, so getLstFils and getFils visit fields in the order they were added.
	 */
	protected final Map<String, FieldComponent> champs = new LinkedHashMap<String, FieldComponent>();

	/**
	 * @return le champ de la ligne de ce nom (sans casse, comme les noms du WLangage), ou null
	 */
	public ObjetIHM getFils(String nomChamp)
	{
		// The scan is linear because keys are compared without case. If two names differ only in
		// case, the first one added wins, and a null name matches nothing.
		for (Map.Entry<String, FieldComponent> champ : champs.entrySet())
		{
			if (champ.getKey().equalsIgnoreCase(nomChamp))
			{
				return champ.getValue();
			}
		}
		return null;
	}

	public Iterator<FieldComponent> getLstFils()
	{
		return champs.values().iterator();
	}

	/**
	 * @return l'attribut de ce nom (sans casse), ou null
	 */
	public WDAttributZR getAttributByName(String nomAttribut)
	{
		for (WDAttributZR attribut : attributs)
		{
			if (attribut._getNom().equalsIgnoreCase(nomAttribut))
			{
				return attribut;
			}
		}
		return null;
	}

	/**
	 * @return l'attribut qui montre la propriété du champ, créé s'il n'y en a pas
	 */
	public WDAttributZR getAttributAssocie(FieldComponent champ, EWDPropriete propriete)
	{
		for (WDAttributZR attribut : attributs)
		{
			// La valeur d'un libellé est son libellé : l'attribut de l'un est celui de l'autre
			if (attribut.getChampAssocie() == champ && (attribut.getProprieteAssocie() == propriete
					|| champ instanceof WDLibelle && propriete == EWDPropriete.PROP_VALEUR && attribut.getProprieteAssocie() == EWDPropriete.PROP_LIBELLE))
			{
				return attribut;
			}
		}
		// When nothing matches, the new attribute is named after the field and the property's
		// string form joined by a dot. Its default is recorded, and it is registered so the next
		// call finds it.
		final WDAttributZR attribut = new WDAttributZR();
		attribut.setNom(champ._getNom() + "." + propriete);
		attribut.setChampAssocie(champ);
		attribut.setProprieteAssocie(propriete);
		attribut.memoriserDefaut();
		ajouterAttributZR(attribut);
		return attribut;
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		// The cast needs this object to be a WDZoneRepetee. Attaching happens before adding, so
		// the index passed (the current size) is the attribute's final position: with two
		// attributes, the new one gets index 2.
		attribut.attacher((WDZoneRepetee) this, attributs.size());
		attributs.add(attribut);
	}

	/**
	 * @return la ligne d'indice donné (à partir de 0), ou null
	 */
	public abstract ItemRepete getItem(int indice);

	/**
	 * Une ligne (ou une plage de lignes) a changé : elle est réaffichée.
	 */
	public abstract void notifModificationModele(int debut, int fin);

	protected int convertirIndiceModeleVersVue(int indice)
	{
		// Identity mapping in the base class: model index 3 is view index 3. A subclass may
		// override it.
		return indice;
	}

	/**
	 * @return la valeur d'une ligne : les valeurs de ses attributs séparées par des tabulations
	 */
	public String getValeurItem(ItemRepete item)
	{
		final StringBuilder sb = new StringBuilder();
		// Writes one column per attribute, with a tab before each column but the first. A null
		// value gives an empty column, so values a, null, c become a, tab, tab, c.
		for (int i = 0; i < attributs.size(); i++)
		{
			final WDObjet valeur = item.getValeurAttribut(i);
			sb.append(i > 0 ? "\t" : "").append(valeur != null ? valeur.getString() : "");
		}
		return sb.toString();
	}

	/**
	 * @return les valeurs des attributs d'une ligne donnée par ses valeurs séparées par des tabulations
	 */
	public WDObjet[] construireValeurItem(String valeur)
	{
		// The limit of -1 keeps trailing empty strings, so "a, tab, b, tab" gives three values,
		// matching the column count getValeurItem writes. An empty input gives one empty value.
		final String[] valeurs = valeur.split("\t", -1);
		final WDObjet[] t = new WDObjet[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
		{
			t[i] = new fr.pcsoft.wdjava.framework.WDChaineU(valeurs[i]);
		}
		return t;
	}

	public WDEntier getCouleur()
	{
		// Returns a new WDEntier around the inherited colour on every call.
		return new WDEntier(couleurTexte);
	}

	public WDEntier getCouleurFond()
	{
		return new WDEntier(couleurFond);
	}

	public void repeindreChamp()
	{
		// Redraws through notifModificationModele with the range 0, -1. How that range is read is
		// left to the subclass.
		notifModificationModele(0, -1);
	}
}
