/*
 * Forwards repeater-field operations to WDZoneRepetee: adding rows, clearing, counting,
 * redisplaying and sorting. The sort by text criterion first finds the field itself in the current
 * window, using the name written in the criterion.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Fonctions des zones répétées : ajout, suppression, nombre et tri des lignes, réaffichage.
 */
public class WDAPIZoneRepetee
{
	/**
	 * Ajoute une ligne : les valeurs de ses attributs dans leur ordre.
	 */
	public static void zoneRepeteeAjouteLigne(WDZoneRepetee zone, WDObjet[] valeurs)
	{
		zone.ajouterLigne(valeurs);
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zone)
	{
		zone.supprimerTout();
	}

	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee zone)
	{
		return new WDEntier(zone.getNbElement());
	}

	/**
	 * Réaffiche la zone répétée ; avec "Reexecute", relit sa source.
	 */
	public static void zoneRepeteeAffiche(WDZoneRepetee zone, WDObjet option)
	{
		// The comparison ignores case, so "reexecute" also rereads the source; any other option
		// only redisplays.
		zone.afficher(option.getString().equalsIgnoreCase("Reexecute"));
	}

	/**
	 * Trie une zone répétée de la fenêtre en cours : "+ZR.ATT" en ordre croissant, "-ZR.ATT" décroissant.
	 */
	public static void zoneRepeteeTrie(String critere)
	{
		// Only a leading "-" means descending; "+" or no sign means ascending.
		final boolean croissant = !critere.startsWith("-");
		// The sign is stripped: "-ZR.ATT" leaves "ZR.ATT" with croissant false.
		final String nom = critere.startsWith("+") || critere.startsWith("-") ? critere.substring(1) : critere;
		// The first dot splits field from attribute, so "ZR.ATT" gives field "ZR" and attribute
		// "ATT"; the criterion must contain a dot, or substring(0, -1) throws.
		final int point = nom.indexOf('.');
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		final WDZoneRepetee zone = (WDZoneRepetee) fenetre.getChamp(nom.substring(0, point));
		zone.trier(zone.getAttributByName(nom.substring(point + 1)), croissant);
	}

	/**
	 * Trie la zone répétée selon son dernier critère de tri.
	 */
	public static void zoneRepeteeTrie(WDZoneRepetee zone, boolean memoriser)
	{
		zone.trier();
	}
}
