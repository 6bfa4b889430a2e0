/*
 * Wraps a reference to another object. getValeur returns that object, or the variable itself while
 * none is assigned or after null is assigned.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Variable de type source de données : elle désigne le fichier ou la requête qu'on lui affecte.
 */
public class WDSourceDonnees extends WDObjet
{
	private WDObjet source = null;

	@Override
	public WDObjet getValeur()
	{
		return source != null ? source : this;
	}

	@Override
	public void setValeur(WDObjet source)
	{
		this.source = source;
	}
}
