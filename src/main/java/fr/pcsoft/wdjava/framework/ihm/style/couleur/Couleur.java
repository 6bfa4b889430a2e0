package fr.pcsoft.wdjava.framework.ihm.style.couleur;

/**
 * Couleur d'un style, lue comme une couleur du langage.
 */
public abstract class Couleur
{
	/**
	 * @return la couleur du langage (RVB inversé)
	 */
	public abstract int getValeur();
}
