/*
 * Adapts one line of a repeated zone to the WDObjet value and property interface. Every read or
 * write goes to the zone attribute associated with this field and property, wrapped with the line
 * index. Nothing is cached; each call asks the zone again.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.AttributItemZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * Champ d'une ligne de zone répétée (indice de ligne à partir de 0) : ses propriétés sont celles des attributs
 * de la ligne qui y sont associés.
 */
public class ChampItemZR extends WDObjet
{
	private final ZoneRepeteeBase zone;
	private final FieldComponent champ;
	private final int indiceItem;

	public ChampItemZR(ZoneRepeteeBase zone, FieldComponent champ, int indiceItem)
	{
		this.zone = zone;
		this.champ = champ;
		this.indiceItem = indiceItem;
	}

	/**
	 * @return l'attribut de la ligne associé à la propriété du champ (créé au besoin)
	 */
	private AttributItemZR attribut(EWDPropriete propriete)
	{
		// A fresh AttributItemZR is built on every call from the zone's attribute and indiceItem;
		// no wrapper is kept between calls.
		final WDAttributZR attribut = zone.getAttributAssocie(champ, propriete);
		return new AttributItemZR(attribut, indiceItem);
	}

	@Override
	public WDObjet getValeur()
	{
		return attribut(EWDPropriete.PROP_VALEUR).getValeur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		attribut(EWDPropriete.PROP_VALEUR).setValeur(valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return attribut(propriete).getValeur();
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		attribut(propriete).setValeur(valeur);
	}

	@Override
	public void setVisible(boolean visible)
	{
		// Visibility and state go through setProp, so they change the line's attribute rather than
		// a view.
		setProp(EWDPropriete.PROP_VISIBLE, new fr.pcsoft.wdjava.framework.WDBooleen(visible));
	}

	public void setEtat(int etat)
	{
		setProp(EWDPropriete.PROP_ETAT, new fr.pcsoft.wdjava.framework.WDEntier(etat));
	}
}
