/*
 * Opens windows as activities, closes the current window, and copies between a window's fields and
 * a data file by passing the file's name to the window.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WindowError;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Fonctions des fenêtres : ouverture, fermeture, copie entre l'écran et un fichier.
 */
public class WDAPIFenetre_Commun
{
	public static void ouvreFille(WDFenetre fenetre)
	{
		// No parameters are passed as an empty array, not null.
		ouvreFille(fenetre, new WDObjet[0]);
	}

	/**
	 * Ouvre une fenêtre (son activité) avec ses paramètres ; le traitement en cours continue.
	 */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		fenetre.ouvrir(ActivityRegistry.getActivityOrCurrent(true), parametres);
	}

	/**
	 * Ferme la fenêtre en cours ; le traitement en cours s'arrête.
	 */
	public static void ferme()
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		fenetre.ferme();
		// The throw stops the calling processing once the window is closed; WDAbstractLanceur
		// catches this type around main, so a close thrown there ends the program.
		throw new WindowError(fenetre);
	}

	public static void ecranVersFichier(WDFenetre fenetre, WDObjet fichier)
	{
		// The file argument must be an HFDataFile; any other WDObjet fails the cast.
		fenetre.ecranVersFichier(((HFDataFile) fichier).getName());
	}

	public static void fichierVersEcran(ObjetIHM fenetre, WDObjet fichier)
	{
		((WDFenetre) fenetre).fichierVersEcran(((HFDataFile) fichier).getName());
	}
}
