package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.ressource.ResourceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Propose des méthodes pour la gestion des ressources.
 */
public class ResourceUtils {
	private final static String	pathPrefix	= decode(toChars(""));

	/**
	 * Récupérer un flux en lecture pour la ressource demandée.
	 * @param nomRessource le nom de ressource
	 * @return le flux si possible null dans le cas contraire
	 */
	public final static InputStream openRawStream(final String nomRessource) {
		InputStream flux = null ;
		int identifiantRessource = ResourceManager.getResourceId(nomRessource);

		if (identifiantRessource != -1) {
			// On renvoie un flux en lecture
			flux = new BufferedInputStream(ActivityRegistry.getCurrentActivity().getResources().openRawResource(identifiantRessource));
		}
		return flux;
	}
	/**
	 * Vérifie si on est en présence d'un fichier dans le répertoire du projet.
	 */
	public final static boolean isInProjectDir(final File f) {
		String pathName = "";
		try {
			pathName = f.getCanonicalPath();
		}
		catch(final IOException e) {
			ErrorLogger.log(pathPrefix+f.getPath(), e);
		}
		final String dirProjet = StorageDirs.getProjectDirectory().getPath();
		return pathName.toLowerCase().startsWith(dirProjet.toLowerCase());
	}

	public final static boolean isExcluded(File f) {
		return false;
	}

	// Déchiffre une chaîne masquée par un XOR cyclique sur 5 clés
	private static String decode(final char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 46;
					break;
				case 1:
					key = 39;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 89;
					break;
				default:
					key = 121;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x79;
		}
		return chars;
	}

}
