/*
 * Decides whether a break's header or footer is shown for an element by comparing one attribute's
 * value with that of the neighbouring element. The breaks sit in order in the list shared through
 * RuptureManager. In recursive mode, an unchanged value defers to the break at the previous index
 * in that list, so a change detected there also makes this break show. The header and footer
 * checks mirror each other, one looking at the previous element and the other at the next.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;

import java.util.ArrayList;

public class RuptureAffichageAttribut extends RuptureAffichage
{
	/**
	 * Shared with the other breaks; it supplies both the element model and the order of the
	 * breaks.
	 */
	final RuptureManager	ruptureManager;

	private WDAttributZR	attribut	= null;

	public RuptureAffichageAttribut(RuptureManager ruptureManager, WDRuptureZR hautRupture, WDRuptureZR basRupture, WDAttributZR attribut)
	{
		super(hautRupture, basRupture);
		this.ruptureManager = ruptureManager;
		this.attribut = attribut;
	}

	@Override
	public boolean checkAffichageBasRupture(ItemRepete element, int idx, boolean isRecursif)
	{
		boolean retValue;
		final int nbElements = ruptureManager.elements.getNbElements();
		// The last element always closes its break; with 5 elements, for example, idx 4 returns
		// true without any comparison.
		if (idx >= nbElements - 1)
			// La rupture 'externe' doit obligatoirement s'afficher en fin de zone.
			retValue = true;
		else
		{
			final int attrIdx = attribut.getIndiceAttribut();
			// Compares with the next element, cast to ItemRepete, so the model must hold only
			// elements of that type.
			final WDObjet nextElementValue = ((ItemRepete) ruptureManager.elements.getElementAt(idx + 1)).getValeurAttribut(attrIdx);

			if (element.getValeurAttribut(attrIdx).opDiff(nextElementValue))
				retValue = true; // La rupture du dessous doit s'afficher.
			else if (isRecursif)
			{
				// On remonte la hiérarchie pour vérifier si la rupture non affichée se fera en bas de rupture pour une rupture inférieure
				final int ruptureIndex = ruptureManager.ruptures.indexOf(this);
				// indexOf gives -1 when this break is not in the list and 0 when it is the first;
				// both cases end the chain with false.
				if (ruptureIndex > 0)
				{
					ArrayList<RuptureAffichage> ruptures = ruptureManager.ruptures;
					// The recursion walks down the indices until some break reports a change or
					// index 0 is reached, so with breaks at indices 0 to 2 it makes at most three
					// comparisons.
					retValue = ruptures.get(ruptureIndex - 1).checkAffichageBasRupture(element, idx, isRecursif);
				}
				else
					retValue = false;
			}
			else
				retValue = false;
		}
		return retValue;
	}

	@Override
	public boolean checkAffichageHautRupture(ItemRepete element, int idx, boolean isRecursif)
	{
		boolean retValue;
		// The first element always opens its break, mirroring the rule for the last element in the
		// footer check.
		if (idx == 0)
			// La rupture 'externe' doit obligatoirement s'afficher en début de zone.
			retValue = true;
		else
		{
			final int attrIdx = attribut.getIndiceAttribut();
			// Compares with the previous element, which exists because idx is at least 1 here.
			final WDObjet priorElementValue = ((ItemRepete) ruptureManager.elements.getElementAt(idx - 1)).getValeurAttribut(attrIdx);

			if (element.getValeurAttribut(attrIdx).opDiff(priorElementValue))
				retValue = true; // La rupture du dessus doit s'afficher.
			else if (isRecursif)
			{
				// On remonte la hiérarchie pour vérifier si la rupture non affichée se fera en haut de rupture pour une rupture inférieure
				final int ruptureIndex = ruptureManager.ruptures.indexOf(this);
				if (ruptureIndex > 0)
				{
					ArrayList<RuptureAffichage> ruptures = ruptureManager.ruptures;
					retValue = ruptures.get(ruptureIndex - 1).checkAffichageHautRupture(element, idx, isRecursif);
				}
				else
					retValue = false;
			}
			else
				retValue = false;
		}
		return retValue;
	}

	@Override
	public void release()
	{
		super.release();
		// Done after the parent release; the checks read attribut, so they must not run after
		// release.
		attribut = null;
	}
}
