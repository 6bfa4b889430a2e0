/*
 * Font subclass with no behaviour of its own, plus a shared default of sans-serif at size 20 with
 * no style flags.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics.font;

/**
 * Police mise en cache par FontCache (résultat de creerPolice).
 */
public class FontFace extends FontBase
{
	private static final FontFace POLICE_DEFAUT = new FontFace("sans-serif", 20, false, false, false, false);

	public FontFace(String nom, double taille, boolean gras, boolean italique, boolean souligne, boolean barre)
	{
		super(nom, taille, gras, italique, souligne, barre);
	}

	public static FontFace getDefaultFont()
	{
		return POLICE_DEFAUT;
	}
}
