/*
 * Copier whose target is the copy; the source argument is not kept.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Recopie les membres d'un objet dans sa copie.
 */
class MemberCloner extends MemberCopier
{
	MemberCloner(WDClasse source, WDObjet copie)
	{
		// copie must be a WDClasse, otherwise the cast throws ClassCastException.
		super((WDClasse) copie);
	}
}
