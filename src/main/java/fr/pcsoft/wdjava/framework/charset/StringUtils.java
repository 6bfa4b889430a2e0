package fr.pcsoft.wdjava.framework.charset;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils sur les chaînes.
 */
public class StringUtils
{
	private static final Pattern PARAMETRE = Pattern.compile("%(\\d+)");

	/**
	 * @return le motif où chaque %n est remplacé par le n-ième paramètre (un %n sans paramètre reste)
	 */
	public static String format(String motif, String[] parametres)
	{
		Matcher m = PARAMETRE.matcher(motif);
		StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			int n = Integer.parseInt(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(n >= 1 && n <= parametres.length ? parametres[n - 1] : m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
