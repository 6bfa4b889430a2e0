/*
 * Per-element store of style information, such as colour or background colour, keyed by an integer
 * type.
 */
package fr.pcsoft.wdjava.framework.ihm.style.infos;

/**
 * Informations de style propres à un élément (couleur, couleur de fond), par type d'information.
 */
public interface StyleInfos
{
	/**
	 * @param defaut vrai pour rendre l'information par défaut quand l'élément n'en a pas
	 */
	Object getInfo(int type, boolean defaut);

	void setInfo(int type, Object valeur);

	void liberer();
}
