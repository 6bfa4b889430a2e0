package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Interface sp&eacute;cifiant le comportement d'un parcours sur une liste/collection d'&eacute;l&eacute;ments ou sur une table.
 */
public interface IWDParcours {
	/**
	 * Options pour la m&eacute;thode {@link fr.pcsoft.wdjava.framework.collection.ElementContainer#creerParcours(WDObjet, WDObjet, WDObjet, WDObjet, boolean, boolean)}.<br>
	 * Se parcourir d'une mani&egrave;re ou d'une autre sur une liste n'a pas d'influence (pas de clonage).
	 */
	int	NONE		= 0x00000000;

	/**
	 * Options pour la m&eacute;thode {@link fr.pcsoft.wdjava.framework.collection.ElementContainer#creerParcours(WDObjet, WDObjet, WDObjet, WDObjet, boolean, boolean)}.<br>
	 * Demande de parcourir un liste &agrave; l'envers ou effectuer un enregistrement pr&eacute;c&eacute;dent.
	 */
	int	REVERSE	= 0x00000002;

	/**
	 * Options pour la m&eacute;thode {@link fr.pcsoft.wdjava.framework.collection.ElementContainer#creerParcours(WDObjet, WDObjet, WDObjet, WDObjet, boolean, boolean)}.<br>
	 * Cloner les &eacute;l&eacute;ments ou les occurrences lorsqu'ils sont affect&eacute; &agrave; une variable PourTout.
	 */
	int	CLONE		= 0x00000001;
	
	int OPTION_4 = 0x00000004;

	/**
	 * Retourne la source (collection/liste) du parcours courant
	 * 
	 * @return la source du parcours
	 */
	WDObjet getSource();

	/**
	 * Retourne l'&eacute;l&eacute;ment ou l'occurrence courant du parcours sur la collection ou la liste d'&eacute;l&eacute;ment.
	 */
	Object getElementCourant();

	/**
	 * Allez &agrave; l'&eacute;l&eacute;ment ou l'occurrence suivante de la collection/liste d'&eacute;l&eacute;ments ou enregistrement suivant de
	 * la table. Des variables de parcours ou des variables d'index de parcours peuvent &ecirc;tre associ&eacute;es &agrave; ce parcours.<br>
	 * Avant d'appeler cette m&eacute;thode pour la premi&egrave;re fois, il faut s'assurer qu'un &eacute;l&eacute;ment soit disponible dans la
	 * collection/liste d'&eacute;l&eacute;ments associ&eacute; au parcours, sinon la m&eacute;thode testParcour() retournera <code>false</code>.
	 * 
	 * @return <code>true</code> si l'it&eacute;ration a abouti (il y a un nouvel &eacute;l&eacute;ment) sinon <code>false</code>
	 */
	boolean testParcours();

	/**
	 * Cette m&eacute;thode est ex&eacute;cut&eacute;e lorsque la boucle du PourTout est arr&ecirc;t&eacute;e pour effectuer des op&eacute;rations
	 * de nettoyages.
	 */
	void finParcours();

	/**
	 * Retourne la variable associ&eacute;e au parcours courant
	 * 
	 * @return la variable de parcours
	 */
	WDObjet getVariableParcours();

	void release();
}
