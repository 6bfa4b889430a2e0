package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.ResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Fonctions sur les fichiers du disque : dossiers, existence, copie, suppression, fichiers texte, extraction d'un
 * fichier joint au projet.
 */
public class WDAPIFichier
{
	/**
	 * @return le dossier des données de l'application
	 */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(StorageDirs.getDataDir().getPath());
	}

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(FileUtils.isExistingFile(chemin));
	}

	/**
	 * Copie le fichier joint au projet sous ce nom (ajouterFichierAssocie) vers le chemin donné.
	 * @return faux si le nom n'est pas celui d'un fichier joint ou si la copie échoue
	 */
	public static WDObjet fExtraitRessource(String nom, String chemin)
	{
		try
		{
			ResourceManager.extractResource(nom, chemin);
			return new WDBooleen(true);
		}
		catch (ErrorException e)
		{
			return new WDBooleen(false);
		}
	}

	/**
	 * @return le dossier de l'application
	 */
	public static WDObjet fRepExe()
	{
		return new WDChaineU(StorageDirs.getProjectDirectory().getPath());
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(FileUtils.isExistingDirectory(chemin));
	}

	/**
	 * Crée le dossier et ceux qui le contiennent.
	 */
	public static WDObjet fRepCree(String chemin)
	{
		try
		{
			return new WDBooleen(FileUtils.createDirectories(chemin));
		}
		catch (ErrorException e)
		{
			return erreur(e.getMessage());
		}
	}

	/**
	 * Supprime le dossier et son contenu.
	 */
	public static WDObjet fRepSupprime(String chemin)
	{
		try
		{
			return new WDBooleen(FileUtils.deleteFile(chemin, 1));
		}
		catch (ErrorException e)
		{
			return erreur(e.getMessage());
		}
	}

	public static WDObjet fSupprime(String chemin)
	{
		final File fichier = FileUtils.toFile(chemin);
		return fichier.isFile() && fichier.delete() ? new WDBooleen(true) : erreur(chemin);
	}

	/**
	 * Copie un fichier ; le dossier de destination est créé s'il n'existe pas.
	 */
	public static WDObjet fCopieFichier(String source, String destination)
	{
		try
		{
			final File cible = FileUtils.toFile(destination).getAbsoluteFile();
			cible.getParentFile().mkdirs();
			Files.copy(FileUtils.toFile(source).toPath(), cible.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur(e.getMessage());
		}
	}

	/**
	 * @param parties 1 disque, 2 répertoire, 4 nom, 8 extension
	 */
	public static WDObjet fExtraitChemin(String chemin, int parties)
	{
		return new WDChaineU(FileUtils.getPathPart(chemin, parties));
	}

	public static WDObjet fSauveTexte(String chemin, WDObjet texte)
	{
		try
		{
			FileUtils.writeTextFile(texte.getString(), chemin, null);
			return new WDBooleen(true);
		}
		catch (ErrorException e)
		{
			return erreur(e.getMessage());
		}
	}

	/**
	 * Ouvre un fichier texte en lecture.
	 * @return son numéro, -1 en cas d'erreur
	 */
	public static WDObjet fOuvre(String chemin, int mode)
	{
		try
		{
			final int numero = ++dernierNumero;
			fichiersOuverts.put(numero, new BufferedReader(new InputStreamReader(new FileInputStream(FileUtils.toFile(chemin)), StandardCharsets.UTF_8)));
			return new WDEntier(numero);
		}
		catch (IOException e)
		{
			erreur(e.getMessage());
			return new WDEntier(-1);
		}
	}

	/**
	 * @return la ligne suivante du fichier, ou le caractère EOT (4) à la fin du fichier
	 */
	public static WDObjet fLitLigne(int numero)
	{
		try
		{
			final BufferedReader fichier = fichiersOuverts.get(numero);
			if (fichier == null)
			{
				erreur(String.valueOf(numero));
				return new WDChaineU("\u0004");
			}
			final String ligne = fichier.readLine();
			return new WDChaineU(ligne != null ? ligne : "\u0004");
		}
		catch (IOException e)
		{
			erreur(e.getMessage());
			return new WDChaineU("\u0004");
		}
	}

	public static void fFerme(int numero)
	{
		final BufferedReader fichier = fichiersOuverts.remove(numero);
		try
		{
			if (fichier != null)
			{
				fichier.close();
			}
		}
		catch (IOException e)
		{
			erreur(e.getMessage());
		}
	}

	/**
	 * Signale l'échec d'une fonction (ErreurInfo le rend).
	 * @return faux
	 */
	private static WDObjet erreur(String message)
	{
		WDErreurManager.reportError(message);
		return new WDBooleen(false);
	}

	private static int dernierNumero = 0;
	private static final Map<Integer, BufferedReader> fichiersOuverts = new HashMap<Integer, BufferedReader>();
}
