/*
 * Compares floats with a tolerance scaled to the larger magnitude, never smaller than 0.0001.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Outils sur les réels simple précision.
 */
public class FloatUtils
{
	private static final float EPSILON = 0.0001f;

	/**
	 * @return vrai si les deux réels ne diffèrent que d'une erreur d'arrondi
	 */
	public static boolean areEqual(float a, float b)
	{
		// Example: 1000 and 1000.05 differ by about 0.05, within 0.0001 × 1000 = 0.1, so they
		// count as equal.
		return Math.abs(a - b) <= EPSILON * Math.max(1f, Math.max(Math.abs(a), Math.abs(b)));
	}
}
