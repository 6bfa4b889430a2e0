package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.FileBrowser;
import fr.pcsoft.wdjava.framework.ihm.PCodeField;
import fr.pcsoft.wdjava.framework.ihm.UIField;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * <p>
 * {@summary Classe statique permettant l'exécution des actions prédéfinies.}
 * </p>
 */
public class WDActionPredefinie implements ActionCodes
{
	/**
	 * Messages d'erreurs
	 */
	private static final String[] messages = {
			decryptChars(
					toXorChars("")),
			decryptChars(
					toXorChars(""))
	};

	/**
	 * Méthode outil permettant de vérifier le nombre des arguments du tableau passé en paramètre.
	 *
	 * @param min      nombre d'arguments minimum propre à l'action.
	 * @param paramsWL arguments reçus à vérifier
	 */
	protected static void checkArgCount(int min, WDObjet[] paramsWL)
	{
		int l = paramsWL != null ? paramsWL.length : 0;
		if (l < min) {
			WDErreurManager.throwError(WDMSG.formatText(messages[1], String.valueOf(min), String.valueOf(l)));
		}
	}

	/**
	 * Méthode native permettant la fermeture de l'application.
	 * Si le premier paramètre est vrai, la fermeture est soumise à la réponse de l'utilisateur.
	 *
	 * @return true si l'application a été terminée.
	 */
	private static boolean quitApplication(WDObjet[] paramsVariante)
	{
		boolean bResult = false;
		checkArgCount(2, paramsVariante);
		if ((!paramsVariante[0].getBoolean()) || (DialogRunner.getInstance().showDialog(
				2, paramsVariante[1].getString(), new String[0], 1) != 0)) {
			WDProjet.getInstance().terminerApplication();
			bResult = true;
		}
		return bResult;
	}

	/**
	 * Permet d'exécuter une action prédéfinie de type Edition (Copier, Couper ou Coller) sur
	 * le champ courant.
	 *
	 * @param idActionPred type exact de l'action de type Edition.
	 * @return true si l'action a été exécutée.
	 */
	private static boolean executeEditAction(int idActionPred, WDObjet[] paramsVariante)
	{
		boolean bResult = false;
		UIWindow cFenetre = (UIWindow) WDAppelContexte.getContexte().getFenetreEnCours();
		if (cFenetre != null) {
			String nomChamp = cFenetre.getChampPrecedent();
			if (nomChamp != null) {
				WDObjet objetChamp = WDIndirection.get2(nomChamp, 4);
				if (objetChamp != null && objetChamp.isChamp()) {
					switch (idActionPred) {
						case COPY:
							bResult = true;
							((UIField) objetChamp).copier();
							break;
						case CUT:
							bResult = true;
							((UIField) objetChamp).couper();
							break;
						case PASTE:
							bResult = true;
							((UIField) objetChamp).coller();
							break;

						default:
					}
				}
			}
		}
		return bResult;
	}

	private static boolean executeUnsupported(WDObjet[] paramsVariante)
	{
		return false;
	}

	/**
	 * Permet d'exécuter une action prédéfinie de type fenêtre (Fermer, iconiser, ...) sur
	 * la fenêtre courante.
	 *
	 * @param idActionPred type exact de l'action de type fenêtre.
	 * @return true si l'action a été exécutée.
	 */
	private static boolean executeWindowAction(int idActionPred, WDObjet[] paramsVariante)
	{
		boolean bResult = false;
		UIWindow cFenetre = (UIWindow) WDAppelContexte.getContexte().getFenetreEnCours();
		if (cFenetre != null) {
			bResult = true;
			switch (idActionPred) {
				case CLOSE_WINDOW:
					cFenetre.ferme(true, true, null);
					break;
				case CLOSE_WITH_VALUE:
					if (paramsVariante != null && paramsVariante.length > 0) {
						cFenetre.setValeurRenvoyee(paramsVariante[0]);
					}
					cFenetre.ferme(true, true, null);
					break;
				case ICONIZE:
					cFenetre.iconise();
					break;
				case MAXIMIZE:
					cFenetre.maximise();
					break;
				case RESTORE:
					cFenetre.restaure();
					break;
				case TOGGLE_MAXIMIZE:
					if (cFenetre.isMaximisee()) {
						cFenetre.restaure();
					} else {
						cFenetre.maximise();
					}
					break;
				case CAPTURE_SCREEN:
					cFenetre.captureEcran();
					break;
			}
		}
		return bResult;
	}

	/**
	 * Permet d'exécuter une action prédéfinie de type fichier.
	 *
	 * @param idActionPred type exact de l'action de type fichier.
	 * @return true si l'action a été exécutée.
	 */
	private static boolean executeFileAction(int idActionPred, WDObjet[] paramsVariante)
	{
		boolean bResult = false;
		UIWindow cFenetre = (UIWindow) WDAppelContexte.getContexte().getFenetreEnCours();
		if (cFenetre != null) {
			bResult = WDAppelContexte.getContexte(FileBrowser.class).executeAction(idActionPred,
					cFenetre.getFichierParcouru(), cFenetre.getRubriqueParcourue());
		}
		return bResult;
	}

	/**
	 * Permet l'exécution d'une action prédéfinie Windev.
	 *
	 * @param idPredefinedAction     identifiant de l'action prédéfinie à exécuter.
	 * @param arguments Paramètres suplémentaires possibles inclus dans le call
	 * @return true si l'action a été exécutée.
	 */
	public static boolean executeActionPredefinie(int idPredefinedAction, WDObjet[] arguments)
	{
		boolean result = false;
		switch (idPredefinedAction) {
			case NOOP:
				result = true;
				break;
			case CLOSE_WINDOW:
			case MAXIMIZE:
			case ICONIZE:
			case RESTORE:
			case TOGGLE_MAXIMIZE:
			case CLOSE_WITH_VALUE:
			case CAPTURE_SCREEN:
				result = executeWindowAction(idPredefinedAction, arguments);
				break;
			case QUIT_APPLICATION:
				result = quitApplication(arguments);
				break;
			case OPEN_WINDOW:
				checkArgCount(1, arguments);
				UIWindow.ouvrirFenetre(arguments[0], 2, null);
				result = true;
				break;
			case COPY:
			case CUT:
			case PASTE:
				result = executeEditAction(idPredefinedAction, arguments);
				break;
			case OPEN_FILE_DIALOG:
			case SAVE_FILE_DIALOG:
			case SELECT_FOLDER_DIALOG:
			case FILE_PICK_DIALOG:
				result = executeFileAction(idPredefinedAction, arguments);
				break;
			case RESET_FIELDS:
				UIWindow cFenetre = (UIWindow) WDAppelContexte.getContexte().getFenetreEnCours();
				if (cFenetre != null) {
					cFenetre.raz(true);
				}
				result = true;
				break;
			case SHOW_MESSAGE:
				checkArgCount(1, arguments);
				DialogRunner.getInstance().showDialog(0, arguments[0].getString(), new String[0], 0);
				result = true;
				break;
			case SHOW_ACTIVITY_VIEW:
				// aucune action à effectuer
				result = true;
				break;
			case CALL_PROCEDURE:
			case CALL_PROCEDURE_ARGS:
				checkArgCount(1, arguments);
				WDObjet[] args = new WDObjet[arguments.length - 1];
				System.arraycopy(arguments, 1, args, 0, args.length);
				WDCallback.executerProcWL(arguments[0].getString(), args);
				result = true;
				break;
			case CALL_PCODE:
				checkArgCount(1, arguments);
				if (arguments[0] instanceof PCodeField) {
					((UIField) arguments[0]).appelPCode(18);
				}
				result = true;
				break;
			case RETURN_FALSE:
				result = executeUnsupported(arguments);
				break;
			case CLIPBOARD_ACTION:
			case CLIPBOARD_SET_TEXT:
			case ACTIVITY_DISPLAY:
				result = ExtendedPredefinedAction.executeExtraAction(idPredefinedAction, arguments);
				break;
			default:
				WDErreurManager.throwError(WDMSG.formatText(messages[0], String.valueOf(idPredefinedAction)));
				break;
		}
		return result;
	}

	private static String decryptChars(char[] chars)
	{
		for (int i = 0, l = chars.length; l > i; ++i) {
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 104 : i % 5 == 1 ? 36 : i % 5 == 2 ? 47 : i % 5 == 3 ? 50 : 18));
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String src)
	{
		char[] chars = src.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 18);
		}
		return chars;
	}
}
