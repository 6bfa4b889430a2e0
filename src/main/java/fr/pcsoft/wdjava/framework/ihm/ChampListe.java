package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ liste (une zone répétée) vu par sa liaison fichier : l'élément en cours.
 */
public interface ChampListe
{
	/**
	 * @return l'élément en cours (à partir de 1), -1 s'il n'y en a pas
	 */
	int getIndiceElementCourant();

	/**
	 * @return vrai pendant que la valeur de l'élément en cours est modifiée
	 */
	boolean isValeurEnAjustement();

	/**
	 * Montre la ligne donnée (à partir de 1).
	 */
	void listeAffiche(int indice);
}
