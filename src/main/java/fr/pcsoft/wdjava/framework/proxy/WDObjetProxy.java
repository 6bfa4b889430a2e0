/*
 * A value standing for one held elsewhere: getValeur forwards to getRefProxy on every call, so
 * each read goes through it rather than through a stored copy.
 */
package fr.pcsoft.wdjava.framework.proxy;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Valeur qui en représente une autre (une propriété d'un objet) : elle se lit dans getRefProxy, et ses setValeur
 * l'écrivent là où elle est prise.
 */
public abstract class WDObjetProxy extends WDObjet
{
	/**
	 * @return la valeur représentée
	 */
	public abstract WDObjet getRefProxy();

	@Override
	public WDObjet getValeur()
	{
		return getRefProxy();
	}

	public void release()
	{
	}
}
