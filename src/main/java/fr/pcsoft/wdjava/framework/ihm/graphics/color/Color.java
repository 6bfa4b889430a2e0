/*
 * ARGB colour value stored as one packed int. getValeur converts it through ColorUtils, and no
 * predefined colours exist.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics.color;

import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.Couleur;

/**
 * Couleur ARGB (mise en cache par ColorUtils).
 */
public class Color extends Couleur
{
	private final int argb;

	public Color(int argb)
	{
		this.argb = argb;
	}

	public Color(int rouge, int vert, int bleu, int alpha)
	{
		// Color.argb packs the alpha into the top byte. For example, (255, 0, 0, 128) gives
		// 0x80FF0000.
		this(android.graphics.Color.argb(alpha, rouge, vert, bleu));
	}

	public int getArgb()
	{
		return argb;
	}

	@Override
	public int getValeur()
	{
		return ColorUtils.colorToInt(this);
	}

	/**
	 * @return la couleur prédéfinie de ce code, ou null : les couleurs du projet sont toutes des codes RVB
	 */
	public static Color getPredefined(int code)
	{
		// Always null, so callers must handle a missing predefined colour.
		return null;
	}
}
