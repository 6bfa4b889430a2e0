package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

/**
 * Police des options de menus et des cases à cocher.
 */
public class x
{
	public static FontBase creerPolice(String nom, double taille, int options)
	{
		return FieldComponent.creerPolice(nom, taille, options);
	}
}
