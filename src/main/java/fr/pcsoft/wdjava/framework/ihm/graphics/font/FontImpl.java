/*
 * Font subclass that also keeps an integer style value, readable within its package.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics.font;

/**
 * Police non mise en cache, avec son style d'origine.
 */
public class FontImpl extends FontBase
{
	final int style;

	public FontImpl(String nom, double taille, boolean gras, boolean italique, boolean souligne, boolean barre, int style)
	{
		super(nom, taille, gras, italique, souligne, barre);
		this.style = style;
	}
}
