/*
 * Holds a double and gives it the language's text form, rounded to 15 significant digits. Its long
 * reading truncates, and its boolean is false only for zero.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Réel (double).
 */
public class WDReel extends AllocatedObject
{
	protected double m_dValeur = 0;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		m_dValeur = valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_dValeur = valeur.getDouble();
	}

	/**
	 * @return le réel sur 15 chiffres significatifs, sans zéro inutile ("0.3" pour 0.1+0.2)
	 */
	@Override
	public String getString()
	{
		if (Double.isNaN(m_dValeur) || Double.isInfinite(m_dValeur))
		{
			return Double.toString(m_dValeur);
		}
		// new BigDecimal(double) takes the exact binary value, which is then rounded: 0.1 + 0.2,
		// stored as 0.30000000000000004, becomes 0.300000000000000 and then "0.3".
		return new BigDecimal(m_dValeur).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	@Override
	public long getLong()
	{
		// The cast truncates toward zero, so -2.7 gives -2, and NaN gives 0.
		return (long) m_dValeur;
	}

	@Override
	public double getDouble()
	{
		return m_dValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_dValeur != 0;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isReel()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 12;
	}
}
