/*
 * Builds message text and button labels and hands them to the shared DialogRunner, whose
 * showDialog or saisir returns the index of the chosen button. Extra lines are appended to the
 * message, one per line. Labels come from WDChaineMultilangue with an English fallback. The
 * runner's last integer argument is the index of the button that Back chooses. ouiNon turns the
 * index into a boolean by comparing it with 0, and dialogue and saisie map it through codes.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;

/**
 * Boîtes de message : Erreur, Info, OuiNon, Dialogue, Saisie. Chacune attend la réponse de l'utilisateur et la
 * rend au code qui l'a demandée.
 */
public class WDAPIDialogue
{
	private static String texte(String message, String[] lignes)
	{
		// Each extra line is preceded by a newline: ("A", "B", "C") gives "A\nB\nC", and with no
		// extra lines the message alone.
		final StringBuilder sb = new StringBuilder(message);
		for (String ligne : lignes)
		{
			sb.append('\n').append(ligne);
		}
		return sb.toString();
	}

	private static String[] ok()
	{
		return new String[] {WDChaineMultilangue.getString("OK", "OK")};
	}

	public static void erreur(String message, String... lignes)
	{
		// A single OK button at index 0, which Back also chooses.
		DialogRunner.getInstance().showDialog(DialogRunner.ICONE_ERREUR, texte(message, lignes), ok(), 0);
	}

	public static void info(String message, String... lignes)
	{
		DialogRunner.getInstance().showDialog(DialogRunner.ICONE_INFORMATION, texte(message, lignes), ok(), 0);
	}

	/**
	 * @return vrai si l'utilisateur répond Oui
	 */
	public static WDObjet ouiNon(WDObjet question, String... lignes)
	{
		return ouiNon(question.getString(), lignes);
	}

	public static WDObjet ouiNon(String question, String... lignes)
	{
		final String[] boutons = {WDChaineMultilangue.getString("Oui", "Yes"), WDChaineMultilangue.getString("Non", "No")};
		// Yes is index 0 and No index 1, which is also the Back button, so Back answers false.
		return new WDBooleen(DialogRunner.getInstance().showDialog(DialogRunner.ICONE_QUESTION, texte(question, lignes), boutons, 1) == 0);
	}

	/**
	 * @param codes valeur rendue pour chaque bouton
	 * @param defaut indice du bouton par défaut
	 * @param annulation indice du bouton choisi par la touche Retour
	 * @return la valeur du bouton choisi
	 */
	public static WDObjet dialogue(String message, String[] boutons, int[] codes, int defaut, int annulation, int icone, String titre)
	{
		// codes needs an entry for every index the runner can return, since the returned index is
		// used directly.
		return new WDEntier(codes[DialogRunner.getInstance().showDialog(icone, message, boutons, annulation)]);
	}

	/**
	 * Comme dialogue, avec une zone de saisie pré-remplie par la variable, qui reçoit le texte saisi.
	 */
	public static WDObjet saisie(String message, String[] boutons, int[] codes, int defaut, int annulation, int icone, String titre,
			WDObjet variable)
	{
		// A one-element array lets saisir hand back the edited text; the variable is updated
		// whichever button is chosen.
		final String[] texte = {variable.getString()};
		final int choix = DialogRunner.getInstance().saisir(message, boutons, annulation, titre, texte);
		variable.setValeur(texte[0]);
		return new WDEntier(codes[choix]);
	}
}
