/*
 * Holds an exact decimal in a BigDecimal and converts it to the other readings the language needs:
 * plain text, a truncated long, a double, and a boolean that is false only for zero. Assignment
 * goes through WDObjet.decimal, so any value, a string included, becomes an exact decimal.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/**
 * Monétaire : nombre décimal exact (BigDecimal), sans arrondi binaire.
 */
public class WDMonetaire extends AllocatedObject
{
	/**
	 * Décimales gardées par une division.
	 */
	public static final int DECIMALES = 6;

	protected BigDecimal m_valeur = BigDecimal.ZERO;

	public WDMonetaire()
	{
	}

	public WDMonetaire(BigDecimal valeur)
	{
		m_valeur = valeur;
	}

	public WDMonetaire(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_valeur = decimal(valeur.getValeur());
	}

	public BigDecimal getMonetaire()
	{
		return m_valeur;
	}

	@Override
	public String getString()
	{
		// stripTrailingZeros then toPlainString turns 12.500 into "12.5" and 1E+2 into "100",
		// never into scientific notation.
		return m_valeur.stripTrailingZeros().toPlainString();
	}

	@Override
	public long getLong()
	{
		return m_valeur.longValue();
	}

	@Override
	public double getDouble()
	{
		return m_valeur.doubleValue();
	}

	@Override
	public boolean getBoolean()
	{
		return m_valeur.signum() != 0;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}
}
