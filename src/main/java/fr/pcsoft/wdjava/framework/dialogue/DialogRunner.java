package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.debug.ErrorLogger;

/**
 * Boîtes de message du framework : la forme dont le cœur (erreurs) a besoin, qui note le message et rend le
 * bouton d'annulation ; l'interface les affiche dans l'activité en cours.
 */
public class DialogRunner
{
	private static DialogRunner instance = null;

	public static synchronized DialogRunner getInstance()
	{
		if (instance == null)
		{
			instance = new DialogRunner();
		}
		return instance;
	}

	/**
	 * @return l'indice (à partir de 0) du bouton choisi
	 */
	public int showDialog(int icone, String message, String[] boutons, int annulation)
	{
		ErrorLogger.logMessage(message);
		return annulation;
	}

	public int afficherMessage(int icone, String message, String[] boutons, int annulation)
	{
		return showDialog(icone, message, boutons, annulation);
	}
}
