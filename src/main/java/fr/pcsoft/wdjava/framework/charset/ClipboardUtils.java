package fr.pcsoft.wdjava.framework.charset;

import android.text.ClipboardManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

public class ClipboardUtils {
	private final static String serviceName = decode(toChars(""));

	/**
	 * Vérifier si le papier contient du texte
	 * @return -1 si cela ne contient pas de texte, 1 dans le cas où l'on a du texte
	 */
	public static synchronized int hasClipboardText() {
		ClipboardManager clipboard = getClipboardManager();
		return clipboard.hasText() ? 1 : -1 ; 
	}

	/**
	 * Spécifier un texte dans le papier.
	 * @param texte le texte à envoyer sous la forme d'un objet
	 * @return toujours true.
	 */
	public final static synchronized boolean setClipboardText(WDObjet texte) {
		ClipboardManager clipboard = getClipboardManager();
		clipboard.setText(texte.getValeur().getString());
		return true;
	}

	/**
	 * Récupérer le texte contenu dans le papier.
	 * @return le texte ou une chaine vide.
	 */
	public final static synchronized String getClipboardText() {
		ClipboardManager clipboard = getClipboardManager();
		return clipboard.hasText() ? clipboard.getText().toString() : "";
	}

	@SuppressWarnings("deprecation")
	private final static ClipboardManager getClipboardManager() {
		return (ClipboardManager) ActivityRegistry.getCurrentActivity().getSystemService(serviceName);
	}

	// Déchiffre une chaîne masquée par un XOR cyclique sur 5 clés
	private static String decode(final char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 30;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 125;
					break;
				default:
					key = 24;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x18;
		}
		return chars;
	}

}
