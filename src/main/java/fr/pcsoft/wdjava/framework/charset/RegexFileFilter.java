package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Permet de filtrer des fichiers par rapport à une expression régulière.
 */
public class RegexFileFilter implements FileFilter {
	/**
	 * Motif utilisé pour vérifier si les fichiers correspondent aux attentes
	 */
	Pattern regex;
	/**
	 * Un éventuel libellé
	 */
	String label = "";
	/**
	 * Construction via une chaine Windev par exemple "*.java".<br>
	 * L'expression sera converti en une expression régulière automatiquement.
	 * @param wildcard expression possiblement avec des wildcard * (pour plusieurs caractères) ou ? (pour un seul)
	 */
	public RegexFileFilter(final String wildcard) {
		// On construit l'expression régulière
		regex = Pattern.compile(StringUtils.wildcardToRegex(wildcard, true),Pattern.CASE_INSENSITIVE|Pattern.DOTALL );
	}
	/**
	 * Est-ce que le fichier correspond à notre expression régulière
	 * @param pathname un fichier sur le disque
	 * @return si son nom correspond au masque spécifié à la construction (toujours false pour un dossier)
	 */
	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory() ? false : regex.matcher(pathname.getName()).matches();
	}

}
