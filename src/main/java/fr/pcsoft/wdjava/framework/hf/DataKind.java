/*
 * Chooses how FileBrowser.getData reads the name it receives.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Genre d'objet que la session rend par son nom : connexion, fichier ou requête, requête, rubrique du
 * fichier en cours.
 */
public enum DataKind
{
	CONNECTION,
	RELATION,
	FILE_LOCATION,
	LOCATION
}
