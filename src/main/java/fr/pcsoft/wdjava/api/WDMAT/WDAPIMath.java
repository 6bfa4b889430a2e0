/*
 * Rounds half up through NumberFormatter: to 1 decimal, 1.25 gives 1.3 and -1.25 gives -1.3.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.format.NumberFormatter;

import java.math.BigDecimal;

/**
 * Fonctions mathématiques.
 */
public class WDAPIMath
{
	/**
	 * @return la valeur arrondie au nombre de décimales (au plus proche, 0.5 vers le haut)
	 */
	public static WDObjet arrondi(WDObjet valeur, int decimales)
	{
		return NumberFormatter.roundValue(valeur, decimales, BigDecimal.ROUND_HALF_UP);
	}
}
