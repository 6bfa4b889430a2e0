package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.exception.AbstractDetailException;

/**
 * Exception générée par le Média Manager. 
 */
public class MediaException extends AbstractDetailException {
	/**
	 * Le code d'erreur détaillé de l'origine de l'erreur.
	 */
	private int	errorCode	= 0;

	/**
	 * Constructeur.
	 * 
	 * @param sDetailText
	 *            Description de l'erreur
	 */
	public MediaException(String sDetailText) {
		super(sDetailText);
	}

	/**
	 * Constructeur.
	 * 
	 * @param sDetailText
	 *            Description de l'erreur.
	 * @param errorCode
	 *            Code de l'erreur.
	 */
	public MediaException(String sDetailText, int errorCode) {
		super(sDetailText);
		this.errorCode = errorCode;
	}

	/**
	 * Constructeur.
	 * 
	 * @param sDetailText
	 *            Description de l'erreur.
	 * @param from
	 *            Message complémentaire.
	 */
	public MediaException(String sDetailText, String from) {
		super(sDetailText, from);
	}

	/**
	 * Renvoie le code correspondant à l'erreur.
	 * 
	 * @return Le code correspondant à l'erreur.
	 */
	public int getErrorCode() {
		return errorCode;
	}
}
