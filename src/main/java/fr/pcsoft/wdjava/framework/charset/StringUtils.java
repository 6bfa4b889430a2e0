/*
 * Static string helpers that treat user text literally: separators and search patterns go through
 * Pattern.quote and replacements through Matcher.quoteReplacement, so characters such as '.', '$'
 * or '\' keep their plain meaning.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.IOException;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils sur les chaînes.
 */
public class StringUtils
{
	/**
	 * Captures the whole run of digits after '%', so "%12" means parameter 12, not parameter 1
	 * followed by '2'.
	 */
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
			// Parameters are 1-based: for "%1 of %2" with {"a"}, %1 becomes "a" and %2 stays as
			// written; a '$' in a parameter stays literal, and a number too large for an int makes
			// parseInt throw NumberFormatException.
			m.appendReplacement(sb, Matcher.quoteReplacement(n >= 1 && n <= parametres.length ? parametres[n - 1] : m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * @return les parties de la chaîne entre les séparateurs (vides comprises) ; toute la chaîne sans séparateur
	 */
	public static String[] split(String chaine, String separateur)
	{
		// The limit of -1 keeps trailing empty parts: "a;;b;" split on ";" gives "a", "", "b", "".
		return separateur == null || separateur.isEmpty() ? new String[] { chaine } : chaine.split(Pattern.quote(separateur), -1);
	}

	/**
	 * @return les éléments d'une liste séparés par des virgules (valeurs possibles d'un réglage de la caméra)
	 */
	public static String[] split(String liste)
	{
		return split(liste, ",");
	}

	/**
	 * @return les éléments d'une liste séparés par ';'
	 */
	public static String[] splitItems(String liste)
	{
		return split(liste, ";");
	}

	/**
	 * @return les messages, un par ligne
	 */
	public static String join(String[] messages)
	{
		return String.join("\n", messages);
	}

	/**
	 * @return les octets codés en base 64 (Base64Encoder ; un flux en mémoire ne manque pas)
	 */
	public static byte[] encode(byte[] octets)
	{
		try
		{
			return Base64Encoder.encode(octets);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return la chaîne sans ses accents (pour chercher un nom sans casse ni accent)
	 */
	public static String normalize(String chaine)
	{
		// NFD splits an accented letter into its base letter and a combining mark, which \p{M}
		// then removes: "Élève" becomes "Eleve".
		return Normalizer.normalize(chaine, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	public static String normalizeForIdentifier(String chaine)
	{
		return normalize(chaine);
	}

	public static String insertAt(String chaine, int position, String insertion)
	{
		// position must lie between 0 and the string length, or substring throws
		// StringIndexOutOfBoundsException.
		return chaine.substring(0, position) + insertion + chaine.substring(position);
	}

	/**
	 * @return la comparaison des deux chaînes dans l'ordre des caractères
	 */
	public static int compare(String chaine1, String chaine2, int options)
	{
		return chaine1.compareTo(chaine2);
	}

	public static boolean isEmpty(String chaine)
	{
		return chaine == null || chaine.isEmpty();
	}

	/**
	 * @return la chaîne où chaque occurrence du motif, sans tenir compte de la casse si demandé, est remplacée ; un
	 *         motif vide ne remplace rien
	 */
	public static String replaceToken(String chaine, String motif, String remplacement, boolean sansCasse)
	{
		// Example: "aAa" with motif "a", replacement "b" and sansCasse true gives "bbb"; with
		// sansCasse false it gives "bAb".
		return motif == null || motif.isEmpty() ? chaine
				: Pattern.compile(Pattern.quote(motif), sansCasse ? Pattern.CASE_INSENSITIVE : 0).matcher(chaine).replaceAll(Matcher.quoteReplacement(remplacement));
	}

	/**
	 * @return la chaîne où chaque occurrence du motif est remplacée ; un motif vide ne remplace rien
	 */
	public static String replace(String chaine, String motif, String remplacement)
	{
		return motif == null || motif.isEmpty() ? chaine : chaine.replace(motif, remplacement);
	}

	/**
	 * @return la chaîne où chaque caractère de la liste est remplacé par celui de même rang des remplaçants (ôté
	 * s'il n'en a pas)
	 */
	public static String replaceChars(String chaine, String caracteres, String remplacants)
	{
		final StringBuilder sb = new StringBuilder(chaine.length());
		for (char c : chaine.toCharArray())
		{
			// indexOf takes the first occurrence, so a character listed twice uses its first
			// replacement. Example: ("a-b_c", "-_", "/") gives "a/bc", because '_' has no
			// replacement at rank 1.
			final int i = caracteres.indexOf(c);
			if (i < 0)
				sb.append(c);
			else if (i < remplacants.length())
				sb.append(remplacants.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * @return le chiffre de contrôle d'un code EAN (8 ou 13 chiffres) dont les chiffres précédents sont donnés :
	 * poids 3 et 1 en alternance depuis la droite
	 */
	public static String computeCheckDigit(String chiffres)
	{
		int somme = 0;
		for (int i = 0; i < chiffres.length(); i++)
			somme += Character.digit(chiffres.charAt(chiffres.length() - 1 - i), 10) * (i % 2 == 0 ? 3 : 1);
		// The outer modulo turns a sum that is already a multiple of 10 into 0 rather than 10; a
		// sum of 7 gives "3".
		return String.valueOf((10 - somme % 10) % 10);
	}

	/**
	 * @return la chaîne coupée, ou complétée à droite par le complément, à la longueur donnée
	 */
	public static String ajusterLongueur(String chaine, int longueur, String complement)
	{
		final StringBuilder sb = new StringBuilder(chaine);
		// An empty complement could never grow the string, so the loop stops; a string that is too
		// long is only cut. Example: ("ab", 5, "xy") builds "abxyxy", then cuts it to "abxyx".
		while (sb.length() < longueur && !complement.isEmpty())
			sb.append(complement);
		return sb.length() > longueur ? sb.substring(0, longueur) : sb.toString();
	}

	/**
	 * @return le libellé avec une majuscule initiale
	 */
	public static String formaterLibelle(String libelle)
	{
		return libelle.isEmpty() ? libelle : Character.toUpperCase(libelle.charAt(0)) + libelle.substring(1);
	}

	/**
	 * @return le nom entouré de guillemets doubles, pour un ordre SQL
	 */
	public static String quoteIdentifier(String nom)
	{
		// Embedded double quotes are doubled, so my"t becomes "my""t".
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}

	public static String concat(String[] chaines)
	{
		return String.join("", chaines);
	}

	/**
	 * @return l'expression régulière d'un masque de fichiers, où * vaut plusieurs caractères et ? un seul
	 */
	public static String wildcardToRegex(String masque, boolean entier)
	{
		// With entier set, ^ and $ require the whole name to match, not just a part of it.
		StringBuilder regex = new StringBuilder(entier ? "^" : "");
		for (char c : masque.toCharArray())
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return regex.append(entier ? "$" : "").toString();
	}
}
