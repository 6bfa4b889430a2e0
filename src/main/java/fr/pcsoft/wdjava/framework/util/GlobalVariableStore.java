package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Store pour les variables globales
 */
public interface GlobalVariableStore
{
	/**
	 * Ajoute une variable globale au projet
	 * @param nom nom de la variable
	 * @param var variable à ajouter
	 */
	public void ajouterVariableGlobale(String nom, WDObjet var);
	
	/**
	 * Retourne une variable globale du projet à partir de son nom
	 * @param nom nom de la variable globale
	 * @return variable globale si trouvée, null sinon
	 */
	public WDObjet chercherVariableGlobale(String nom);		
}
