package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fonctions pour la copie de l'écran dans le fichier et de la copie du fichier dans l'écran
 * 
 */
public interface ScreenFileMapper extends FrameworkComponent
{

	/**
	 * Transfert les données de l'écran vers le fichier dont le nom de la table est : {@code nomTable}
	 * 
	 * @param nomTable
	 *            Le nom logique de la table
	 */
	void ecranVersFichier(String nomTable);

	/**
	 * Transfert les données du fichier (nommé par {@code nomTable}) vers l'écran
	 * 
	 * @param nomTable
	 *            Le nom logique de la table
	 */
	void fichierVersEcran(String nomTable);

	Object getUIComp();

}
