/*
 * Exposes one property of a ProxyOwner as a WDObjet proxy. Reads go through the owner's getProp on
 * each call, and every setValeur overload passes its value unchanged to setProp with the same
 * property, so the proxy holds no value of its own.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;

class PropertyProxy extends fr.pcsoft.wdjava.framework.proxy.WDObjetProxy
{
	final ProxyOwner outer;
	final EWDPropriete propriete;

	PropertyProxy(ProxyOwner outer, EWDPropriete propriete) {
		super();
		this.outer = outer;
		this.propriete = propriete;
	}

	@Override
	public WDObjet getRefProxy()
	{
		// Fetched anew on every call, so changes made through the owner show up here.
		return outer.getProp(propriete);
	}

	@Override
	public void release()
	{
		// Rien
	}

	@Override
	public void setValeur(double p_nValeur)
	{
		outer.setProp(propriete, p_nValeur);
	}

	@Override
	public void setValeur(int p_nValeur)
	{
		outer.setProp(propriete, p_nValeur);
	}

	@Override
	public void setValeur(long p_lValeur)
	{
		outer.setProp(propriete, p_lValeur);
	}

	@Override
	public void setValeur(WDObjet p_refObjetProprieteOrigine)
	{
		outer.setProp(propriete, p_refObjetProprieteOrigine);
	}

	@Override
	public void setValeur(String p_strValeur)
	{
		outer.setProp(propriete, p_strValeur);
	}

	@Override
	public void setValeur(boolean p_bValeur)
	{
		outer.setProp(propriete, p_bValeur);
	}
}
