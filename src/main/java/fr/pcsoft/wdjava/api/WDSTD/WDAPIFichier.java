package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.ressource.ResourceManager;

/**
 * Fonctions sur les fichiers du disque : le dossier des données, l'existence d'un fichier, l'extraction d'un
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
		return new WDBooleen(FileUtils.toFile(chemin).isFile());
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
}
