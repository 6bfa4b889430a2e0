/*
 * Forwards data-file and query functions to HyperFileFunctions and to the HFDataFile they resolve.
 * Every file-level call goes through fichier, which resets the shared HFSession before resolving
 * the file. rubrique resolves an optional key field and passes null through unchanged. Reads call
 * parcourir with a field, a search value or null, a match flag and a direction flag; hTrouve and
 * hEnDehors then report the state that read left on the file. The "*" forms loop over every
 * statement the session holds.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFQuery;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;
import fr.pcsoft.wdjava.framework.hf.WDHF_Connexion;

import java.util.Iterator;

/**
 * Fonctions d'accès aux fichiers de données et aux requêtes (hLitRecherche, hAjoute, ...). Un fichier, une
 * requête ou une rubrique se donne par son nom ou par l'objet qui le représente ; "*" désigne tous les
 * fichiers de l'analyse.
 */
public class WDAPIHF
{
	/**
	 * Looks the file up by name only; unlike fichier, it does not reset the session.
	 */
	public static HFDataFile getFichierSansCasseNiAccent(String nom)
	{
		return HyperFileFunctions.getDataFileByName(nom);
	}

	/**
	 * @return le nom de la rubrique, que la fonction qui le reçoit cherche dans son fichier
	 */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaine(nom);
	}

	public static HFQuery getRequeteSansCasseNiAccent(String nom)
	{
		return HyperFileFunctions.getQueryByName(nom);
	}

	private static HFDataFile fichier(WDObjet fichier)
	{
		HFSession session = HFSession.get();
		// Every file function resets the session before resolving its file, and hErreurInfo later
		// reads the same session.
		session.reset();
		return HyperFileFunctions.getDataFile(session, fichier, true);
	}

	private static HFField rubrique(WDObjet rubrique)
	{
		// A null field stays null, and hLitPremier(fichier) relies on this to read without a named
		// key.
		return rubrique != null ? HyperFileFunctions.getRubrique(HFSession.get(), rubrique, false) : null;
	}

	/**
	 * Recherche générique : lit la première clé supérieure ou égale ; hTrouve dit si elle commence par la valeur.
	 */
	public static WDBooleen hLitRecherche(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		HFDataFile f = fichier(fichier);
		// A third argument of true selects the generic match and a fourth of true reads forward;
		// hLitRecherchePremier differs only by false in the third.
		f.parcourir(rubrique(rubrique), valeur, true, true);
		return new WDBooleen(f.isFound());
	}

	/**
	 * Recherche à l'identique : lit la première clé supérieure ou égale ; hTrouve dit si elle est la valeur.
	 */
	public static WDBooleen hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		HFDataFile f = fichier(fichier);
		f.parcourir(rubrique(rubrique), valeur, false, true);
		return new WDBooleen(f.isFound());
	}

	public static WDBooleen hLitPremier(WDObjet fichier)
	{
		return hLitPremier(fichier, null);
	}

	public static WDBooleen hLitPremier(WDObjet fichier, WDObjet rubrique)
	{
		HFDataFile f = fichier(fichier);
		// A null search value starts the walk at the first record; hLitDernier passes false as the
		// fourth argument to start from the last.
		return new WDBooleen(f.parcourir(rubrique(rubrique), null, false, true));
	}

	public static WDBooleen hLitDernier(WDObjet fichier, WDObjet rubrique)
	{
		HFDataFile f = fichier(fichier);
		return new WDBooleen(f.parcourir(rubrique(rubrique), null, false, false));
	}

	public static WDBooleen hLitSuivant(WDObjet fichier)
	{
		// Continues the walk from the position that the previous read or filter left on the file.
		return new WDBooleen(fichier(fichier).lireSuivant(true));
	}

	/**
	 * Lit la suite du parcours en cours, qui suit déjà sa rubrique.
	 */
	public static WDBooleen hLitSuivant(WDObjet fichier, WDObjet rubrique)
	{
		return hLitSuivant(fichier);
	}

	public static WDBooleen hTrouve(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).isFound());
	}

	public static WDBooleen hEnDehors(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).isOutOfRange());
	}

	public static WDBooleen hAjoute(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).ajouter());
	}

	public static WDBooleen hModifie(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).modifier());
	}

	public static WDBooleen hSupprime(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).supprimer());
	}

	public static WDBooleen hRaz(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).reinitialiser());
	}

	public static WDEntier hNbEnr(WDObjet fichier)
	{
		return new WDEntier(fichier(fichier).getNbEnregistrements());
	}

	/**
	 * Pose le filtre « rubrique = valeur » que suivent les lectures hLitPremier, hLitDernier et hLitSuivant.
	 * @return la rubrique à parcourir
	 */
	public static WDObjet hFiltre(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		HFField r = rubrique(rubrique);
		fichier(fichier).filtrer(r, valeur);
		// Returns the name the resolved field reports rather than the argument, so the caller gets
		// the name as the file knows it.
		return new WDChaine(r.getName());
	}

	public static WDBooleen hExecuteRequete(WDObjet requete)
	{
		return new WDBooleen(HyperFileFunctions.executeQuery(requete, "", 0, null));
	}

	/**
	 * Fait passer un fichier, ou tous ("*"), par la connexion donnée.
	 */
	public static WDBooleen hChangeConnexion(WDObjet fichier, WDObjet connexion)
	{
		// A connection object is added to the session before any file is switched to it; any other
		// value is passed on as given.
		if (connexion.isConnexion())
			HFSession.get().addConnexion((WDHF_Connexion) connexion);
		if (!fichier.getString().equals("*"))
			return new WDBooleen(HyperFileFunctions.setDefaultConnection(fichier, connexion));
		boolean ok = true;
		for (Iterator it = HFSession.get().iterateStatements(); it.hasNext();)
			ok &= HyperFileFunctions.setDefaultConnection((HFDataFile) it.next(), connexion);
		return new WDBooleen(ok);
	}

	/**
	 * Crée dans la base de sa connexion la table d'un fichier, ou de tous ("*"), qui n'y est pas.
	 */
	public static WDBooleen hCreationSiInexistant(WDObjet fichier)
	{
		if (!fichier.getString().equals("*"))
			return new WDBooleen(fichier(fichier).creer(false));
		boolean ok = true;
		for (Iterator it = HFSession.get().iterateStatements(); it.hasNext();)
			ok &= ((HFDataFile) it.next()).creer(false);
		return new WDBooleen(ok);
	}

	/**
	 * Crée à vide la table d'un fichier : celle qui est dans la base est remplacée.
	 */
	public static WDBooleen hCreation(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).creer(true));
	}

	public static WDChaine hErreurInfo()
	{
		return hErreurInfo(1070);
	}

	public static WDChaine hErreurInfo(int info)
	{
		return new WDChaine(HFSession.get().getInfo(info));
	}
}
