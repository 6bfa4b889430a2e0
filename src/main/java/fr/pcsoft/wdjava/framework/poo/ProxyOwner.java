/*
 * Lets an owner expose typed properties through two abstract accessors. The default setProp
 * overloads wrap Java strings, ints, longs, doubles and booleans in the matching language value
 * and forward to the WDObjet version.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

/**
 * Objet dont les propriétés se lisent et s'écrivent par un proxy (PropertyProxy).
 */
interface ProxyOwner
{
	WDObjet getProp(EWDPropriete propriete);

	void setProp(EWDPropriete propriete, WDObjet valeur);

	default void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaine(valeur));
	}

	default void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier(valeur));
	}

	default void setProp(EWDPropriete propriete, long valeur)
	{
		// A long is wrapped in WDEntier, the same type as an int.
		setProp(propriete, new WDEntier(valeur));
	}

	default void setProp(EWDPropriete propriete, double valeur)
	{
		// Doubles become WDReel values.
		setProp(propriete, new WDReel(valeur));
	}

	default void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}
}
