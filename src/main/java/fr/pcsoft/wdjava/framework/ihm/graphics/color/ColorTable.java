/*
 * Dark and light variant lookups. Both go through Color.getPredefined and so always return null.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics.color;

/**
 * Variantes foncée et claire des couleurs prédéfinies ; le projet n'en a pas, ColorUtils les calcule.
 */
public class ColorTable
{
	public static Color getDarkColor(int argb)
	{
		return Color.getPredefined(argb);
	}

	public static Color getLightColor(int argb)
	{
		return Color.getPredefined(argb);
	}
}
