package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.ContextWindow;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * <p>
 * {@summary Renseigne l'activité en cours.}
 * </p>
 * <p>
 * L'activité en cours est modifiée avec setCurrentActivity.
 * </p>
 */
public class ActivityRegistry
{

	/**
	 * Type de message correspondant à la fin du scan d'un code barre.
	 */
	public final static int NOTIF_SCAN_CODE_BARRE = 0x1003;

	/**
	 * Type de message correspondant au retour d'une sélection d'un contact.
	 */
	public static final int NOTIF_SELECTION_CONTACT = 0x1005;

	/**
	 * Type de message correspondant à la fin d'une capture simple d'image.
	 */
	public static final int NOTIF_CAPTURE_IMAGE = 0x1001;

	/**
	 * Type de message correspondant à la fin d'une capture simple de vidéo.
	 */
	public static final int NOTIF_CAPTURE_VIDEO = 0x1002;

	/**
	 * Type de message correspondant au retour du changement de visibilité Bluetooth.
	 */
	public static final int NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH = 0x1000;

	/**
	 * Type de message correspondant au retour de la fiche d'un contact.
	 */
	public static final int NOTIF_FICHE_CONTACT = 0x1004;

	/**
	 * Type de message correspondant à la fin de la reconnaissance vocale
	 */
	public static final int NOTIF_RECONNAISSANCE_VOCALE = 0x1006;
	
	/**
	 * Type de message correspondant à la fin de la synthèse vocale
	 */
	public static final int NOTIF_SYNTHESE_VOCALE = 0x1007;

	/**
	 * Type de message correspondant à la sélection d'un album
	 */
	public static final int NOTIF_ALBUM = 0x1008;
	/**
	 * Action correspondant à l'ouverture d'une notification
	 */
	public static final int ACTION_NOTIF_CLIC = 1;
	/**
	 * Action correspondant à l'annulation d'une notification
	 */
	public static final int ACTION_NOTIF_ANNULATION = 2;

	/**
	 * Clé de l'ID de contact sélectionné.
	 */
	public static final String EXTRA_ID_CONTACT = decryptChars(toXorChars(""));

	/**
	 * Clé de l'URI du média capturé dans les extras.
	 */
	public static final String EXTRA_URI_MEDIA = decryptChars(toXorChars(""));

	/**
	 * Clé du code de retour de l'action dans les extras.
	 */
	public static final String EXTRA_CODE_RETOUR = decryptChars(toXorChars(""));

	/**
	 * Clé de l'URI de l'image sélectionnée dans l'album.
	 */
	public static final String EXTRA_URI_ALBUM = decryptChars(toXorChars(""));

	/**
	 * Clé de l'objet notification dans les extras.
	 */
	public static final String EXTRA_WDNOTIFICATION = decryptChars(toXorChars(""));

	/**
	 * Action pour la sélection d'un contact.
	 */
	public static final String ACTION_SELECT_CONTACT = decryptChars(toXorChars(""));

	/**
	 * Action pour la synthèse vocale.
	 */
	public static final String ACTION_SYNTHESE_VOCALE = decryptChars(toXorChars(""));

	/**
	 * Action pour éditer un contact.
	 */
	public static final String ACTION_EDIT_CONTACT = decryptChars(toXorChars(""));

	/**
	 * Action pour décoder un code-barres.
	 */
	public static final String ACTION_DECODE = decryptChars(toXorChars(""));

	/**
	 * Clé de l'action dans les extras.
	 */
	public static final String EXTRA_ACTION = decryptChars(toXorChars(""));

	/**
	 * Action pour la reconnaissance vocale.
	 */
	public static final String ACTION_RECONNAISSANCE_VOCALE = decryptChars(toXorChars(""));

	/**
	 * Action pour sélectionner une image dans l'album.
	 */
	public static final String ACTION_SELECT_ALBUM = decryptChars(toXorChars(""));

	/**
	 * Action pour encoder un code-barres.
	 */
	public static final String ACTION_ENCODE = decryptChars(toXorChars(""));

	private static Activity currentActivity = null;

	public final static Activity getCurrentActivity()
	{
		return getActivityOrCurrent(false);
	}

	/**
	 * Renvoie l'activité en cours ; si demandé et qu'elle est absente ou en cours de fermeture,
	 * renvoie celle de la fenêtre en cours.
	 */
	public final static Activity getActivityOrCurrent(boolean fromContext)
	{
		if(fromContext && (currentActivity == null || currentActivity.isFinishing()))
		{
			ContextWindow window = WDAppelContexte.getContexte().getFenetreEnCours();
			if(window != null)
			{
				return (Activity) window.getUIComp();
			}
		}
		return currentActivity;
	}

	public final static void setCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}

	private static String decryptChars(char[] chars)
	{
		for(int i = 0, l = chars.length; l > i; ++i)
		{
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 38 : i % 5 == 1 ? 68 : i % 5 == 2 ? 27 : i % 5 == 3 ? 87 : 25));
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String src)
	{
		char[] chars = src.toCharArray();
		if(chars.length == 1)
		{
			chars[0] = (char) (chars[0] ^ 25);
		}
		return chars;
	}
}
