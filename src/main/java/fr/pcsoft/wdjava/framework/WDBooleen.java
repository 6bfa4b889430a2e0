/*
 * Boolean value that reads as 1 or 0 in strings and numbers and takes its value from another
 * object's getBoolean, so a WDChaine holding "Vrai" or "2" sets it true.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Booléen ; il vaut 1 ou 0 dans un calcul ou une chaîne.
 */
public class WDBooleen extends AllocatedObject
{
	protected boolean m_bValeur = false;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_bValeur = valeur.getBoolean();
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	@Override
	public long getLong()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}
}
