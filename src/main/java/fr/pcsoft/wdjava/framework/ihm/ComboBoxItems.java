package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface définissant les méthodes qui doivent être
 * disponible pour une liste déroulante.<br>
 */
public interface ComboBoxItems extends ListeElements {

	/**
	 * Créer un élément de la liste à partir d'un libellé et d'une valeur
	 */
	Object creerItem(String aLibelle, String aValeur);
	/**
	 * Remonter la liste
	 */
	void enroule();
	/**
	 * L'afficher
	 */
	void deroule();

}
