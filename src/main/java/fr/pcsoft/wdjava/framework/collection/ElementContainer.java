package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface ElementContainer {
	/**
	 * Ajoute un élément dans la collection
	 * @param p_element l'élément WLangage à ajouter
	 * @return l'indice d'insertion
	 */
	int ajouterElement( WDObjet p_element );

	/**
	 * Insère un élément dans la collection
	 * @param p_element l'élément WLangage à insérer
	 * @param p_indice l'indice d'insertion (peut être un indice numérique ou un objet)
	 */
	void insererElement( WDObjet p_element, WDObjet p_indice );

	/**
	 * Supprime l'élément identifié par un indice ou une clé associative.
	 * @param p_elementSupprime l'indice ou le nom associatif sous la forme d'un objet numérique ou d'une variable Chaine.
	 */
	void supprimerElement( WDObjet p_elementSupprime );

	/**
	 * Renvoie l'indice d'un élément correspondant à la recherche.
	 * @param p_nTypeRechercheTableau le type de recherche
	 * @param p_cle les valeurs à rechercher
	 * @return l'indice de l'élément trouvé
	 * @see WDObjet
	 */
	int chercher( final int p_nTypeRechercheTableau, final WDObjet[] p_cle );

	/**
	 * Permet de tester si la collection est allouée en mémoire.
	 * @return <code>true</code> si la collection est allouée, <code>false</code> sinon.
	 */
	boolean isAlloue();

	/**
	 * Renvoie le nombre total d'éléments.
	 * @return le nombre d'éléments
	 */
	long getNbElementTotal();

	/**
	 * Permet d'avoir le type d'éléments contenu dans la collection.
	 * @return le type d'éléments
	 */
	int getTypeElement();

	/**
	 * Supprime tous les éléments de la collection
	 */
	void supprimerTout();

	/**
	 * Appelle un parcours pour utiliser les éléments de la collection.
	 *
	 * @param p_parcours             la variable indice de la boucle
	 * @param p_debut                l'indice de début
	 * @param p_fin                  l'indice de fin
	 * @param p_pas                  le pas du parcours
	 * @param p_bParcoursInv         <code>true</code> si le parcours est inversé, <code>false</code> sinon.
	 * @param p_bCopy                <code>true</code> si les parcours peut être copie, <code>false</code> sinon.
	 * @return le parcours nouvellement créé
	 * @see fr.pcsoft.wdjava.framework.WDObjet
	 */
	IWDParcours creerParcours( final WDObjet p_parcours, final WDObjet p_debut, final WDObjet p_fin,
			final WDObjet p_pas, final boolean p_bParcoursInv, final boolean p_bCopy );

	/**
	 * Crée la variable qui sera utilisée en interne dans le parcours.
	 * @return la nouvelle variable créée
	 */
	WDObjet creerVariableParcours();

	/**
	 * Cette méthode permet de trier les éléments du tableau selon un critère.
	 *
	 * @param p_type     le type de tri
	 * @param p_critere  le critère de tri
	 */
	void trier( int p_type, WDObjet p_critere );

	/**
	 * Permet d'obtenir l'élement identifié par un nom associatif.
	 * @param p_sNomAssociatif le nom associatif
	 * @return l'élement associé au nom associatif.
	 * @see WDObjet
	 */
	WDObjet getElementByName( String p_sNomAssociatif );

	/**
	 * Permet de retourner un objet représentant l'élément identifié par un indice.
	 * @param p_nIndice l'indice de l'élément
	 * @return l'élement associé à l'indice.
	 * @see WDObjet
	 */
	WDObjet getElementByIndice( long p_nIndice );
}
