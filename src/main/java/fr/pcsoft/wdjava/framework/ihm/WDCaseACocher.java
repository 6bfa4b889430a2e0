/*
 * Checkbox option with no value of its own: reads and writes go to its WDInterrupteur, at its
 * index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

/**
 * Option d'un interrupteur : sa valeur est vraie quand elle est cochée.
 */
public class WDCaseACocher extends ObjetIHM
{
	/**
	 * Must be set before getValeur or setValeur runs, since both use it directly.
	 */
	WDInterrupteur interrupteur = null;
	int indice = 0;
	int couleur = -1;
	FontBase police = null;

	@Override
	public WDObjet getValeur()
	{
		return new WDBooleen(interrupteur.isCochee(indice));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		interrupteur.cocher(indice, valeur.getBoolean());
		// Refreshes the whole interrupteur after changing one of its options.
		interrupteur.rafraichir();
	}

	public void setHauteurOption(int hauteur)
	{
	}

	public void setStyleLibelleOption(int couleur, FontBase police)
	{
		this.couleur = couleur;
		this.police = police;
	}
}
