package fr.pcsoft.wdjava.framework.charset;

/**
 * Indique la présence d'une capacité d'annulation.
 */
public interface Cancellable {
	/**
	 * Est-ce que la requête est annulée  ?
	 */
	boolean isCancelled();
	/**
	 * Annuler la requête.
	 */
	void cancel();
}
