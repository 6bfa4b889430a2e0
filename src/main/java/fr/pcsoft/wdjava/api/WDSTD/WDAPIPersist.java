/*
 * Stores named string parameters either in SharedPreferences named after the project or in an INI
 * file chosen by initParametre. The static fichierIni decides which: null means preferences. With
 * a file, each load rereads the whole file. Each save rereads it, updates one entry and rewrites
 * it entirely under a single section header. Backslash, CR and LF are escaped so each value stays
 * on one line.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paramètres persistants : dans les préférences de l'application, ou dans un fichier INI choisi par
 * InitParamètre (une section au nom du projet, une ligne nom=valeur par paramètre).
 */
public class WDAPIPersist
{
	/**
	 * Mode de InitParamètre : fichier INI.
	 */
	private static final int MODE_FICHIER_INI = 3;

	/**
	 * Null until initParametre selects INI mode; any other mode sets it back to null.
	 */
	private static File fichierIni = null;

	/**
	 * Choisit où les paramètres sont lus et écrits ; un fichier INI est créé s'il n'existe pas.
	 */
	public static void initParametre(int mode, WDObjet chemin)
	{
		fichierIni = mode == MODE_FICHIER_INI ? new File(chemin.getString()) : null;
		if (fichierIni != null && !fichierIni.exists())
		{
			// An empty map writes just the section header, so later reads find the file.
			ecrire(new LinkedHashMap<String, String>());
		}
	}

	/**
	 * @return la valeur sauvée sous ce nom, ou la valeur par défaut
	 */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		if (fichierIni == null)
		{
			return new WDChaineU(preferences().getString(nom, defaut));
		}
		final String valeur = lire().get(nom);
		return new WDChaineU(valeur != null ? valeur : defaut);
	}

	public static void sauveParametre(String nom, String valeur)
	{
		if (fichierIni == null)
		{
			// apply writes to disk in the background, but the preferences object already holds the
			// value for the next read.
			preferences().edit().putString(nom, valeur).apply();
			return;
		}
		final Map<String, String> parametres = lire();
		parametres.put(nom, valeur);
		ecrire(parametres);
	}

	private static SharedPreferences preferences()
	{
		return ActivityRegistry.getActivityOrCurrent(true).getSharedPreferences(WDProjet.getInstance().getNom(), Context.MODE_PRIVATE);
	}

	private static Map<String, String> lire()
	{
		final Map<String, String> parametres = new LinkedHashMap<String, String>();
		try
		{
			for (String ligne : Files.readAllLines(fichierIni.toPath(), StandardCharsets.UTF_8))
			{
				final int egal = ligne.indexOf('=');
				// A line needs a key before '=' and section headers are skipped; keys from every
				// section share one map, with a later duplicate overwriting an earlier one.
				if (egal > 0 && !ligne.startsWith("["))
				{
					// Only the first '=' splits the line, so values may themselves contain '='.
					parametres.put(ligne.substring(0, egal), decode(ligne.substring(egal + 1)));
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		return parametres;
	}

	private static String decode(String s)
	{
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			final char c = s.charAt(i);
			// Reverses ecrire's escaping: backslash then n gives a line break, and any other
			// backslash, or one at the very end, stays as is.
			if (c == '\\' && i + 1 < s.length())
			{
				final char suivant = s.charAt(i + 1);
				if (suivant == 'n' || suivant == 'r' || suivant == '\\')
				{
					sb.append(suivant == 'n' ? '\n' : suivant == 'r' ? '\r' : '\\');
					i++;
					continue;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	private static void ecrire(Map<String, String> parametres)
	{
		final StringBuilder sb = new StringBuilder("[").append(WDProjet.getInstance().getNom()).append("]\r\n");
		for (Map.Entry<String, String> p : parametres.entrySet())
		{
			// Backslashes are doubled before CR and LF are escaped, so escapes added later are not
			// doubled: "C:\x" is written as "C:\\x" and decodes back.
			sb.append(p.getKey()).append('=').append(p.getValue().replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n")).append("\r\n");
		}
		try
		{
			// Rewrites the whole file in UTF-8, the charset lire reads with.
			FileUtils.writeTextFile(sb.toString(), fichierIni.getPath(), "UTF-8");
		}
		catch (ErrorException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
