/*
 * Text value that also reads as a number or boolean through the NOMBRE pattern, kept exact as a
 * BigDecimal. Numeric reads take a leading number even when text follows, whereas getBoolean needs
 * the whole string to be a number. Bytes are stored one character each.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chaîne de caractères.
 */
public class WDChaine extends AllocatedObject
{
	// Nombre en tête d'une chaîne : signe, chiffres, décimales après '.' ou ',', exposant
	private static final Pattern NOMBRE = Pattern.compile("^\\s*[+-]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][+-]?\\d+)?");

	protected String m_strValeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		m_strValeur = valeur != null ? valeur : "";
	}

	public WDChaine(long valeur)
	{
		m_strValeur = Long.toString(valeur);
	}

	public WDChaine(double valeur)
	{
		m_strValeur = new WDReel(valeur).getString();
	}

	/**
	 * Chaîne des octets donnés, un caractère par octet (sans perte : getDonneeBinaire les rend).
	 */
	public WDChaine(byte[] octets)
	{
		// ISO-8859-1 maps each byte value from 0 to 255 to the character with the same code, so no
		// byte is lost or merged.
		m_strValeur = new String(octets, java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	public WDChaine(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strValeur = valeur.getString();
	}

	@Override
	public long getLong()
	{
		// BigDecimal.longValue drops the fraction toward zero: "12,9" gives 12 and "-3.7 m" gives
		// -3.
		return valeurNumerique().longValue();
	}

	@Override
	public double getDouble()
	{
		return atof();
	}

	/**
	 * @return vrai pour un nombre différent de 0 ou pour "Vrai" / "True"
	 */
	@Override
	public boolean getBoolean()
	{
		// "0,0" and "  7 " are whole-string numbers, giving false and true; "7 kg" is not, so it
		// falls through to the word test and gives false.
		BigDecimal nombre = getNombre();
		if (nombre != null)
		{
			return nombre.signum() != 0;
		}
		return m_strValeur.trim().equalsIgnoreCase("vrai") || m_strValeur.trim().equalsIgnoreCase("true");
	}

	/**
	 * @return le nombre en tête de la chaîne (0 s'il n'y en a pas), comme un réel
	 */
	public double atof()
	{
		return valeurNumerique().doubleValue();
	}

	/**
	 * @return le nombre en tête de la chaîne (0 s'il n'y en a pas), exact
	 */
	BigDecimal valeurNumerique()
	{
		BigDecimal nombre = lire(false);
		return nombre != null ? nombre : BigDecimal.ZERO;
	}

	/**
	 * @return le nombre que forme toute la chaîne (aux espaces près), ou null si elle n'en est pas un
	 */
	BigDecimal getNombre()
	{
		return lire(true);
	}

	private BigDecimal lire(boolean chaineEntiere)
	{
		Matcher m = NOMBRE.matcher(m_strValeur);
		// The pattern is anchored at the start, so only a leading number counts; with
		// chaineEntiere, anything other than spaces after it rejects the string.
		if (!m.find() || chaineEntiere && !m_strValeur.substring(m.end()).trim().isEmpty())
		{
			return null;
		}
		// trim removes the leading spaces the pattern allows, and the comma becomes a point
		// because BigDecimal only reads a point: "  12,5e2" gives 1250.
		return new BigDecimal(m.group().trim().replace(',', '.'));
	}

	/**
	 * @return le type des chaînes du projet : 17 en mode ANSI, 16 en Unicode
	 */
	public static int getTypeChaineAnsiOuUnicode()
	{
		return WDProjet.getInstance().isModeAnsi() ? 17 : 16;
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return m_strValeur.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	/**
	 * @return la taille de la chaîne en mémoire, en octets
	 */
	public long sizeOf()
	{
		// Two bytes per char, so "abc" gives 6.
		return 2L * m_strValeur.length();
	}
}
