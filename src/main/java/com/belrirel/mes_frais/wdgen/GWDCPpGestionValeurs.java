/*
 * Builds semicolon-separated text exports of expense notes and mileage records, with one header
 * line and one line per identifier, along with the two helpers that turn numeric status and
 * payment codes into labels. Each export walks an array of identifiers, finds each record by key,
 * then looks up currency, category, envelope, client and project in their own files by the foreign
 * keys on that record. The expense line builders call fWD_recupereStatut and
 * fWD_recupereTypePaiement for two of their columns. Every procedure brackets its work with
 * initExecProcGlobale and finExecProcGlobale.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Holds only static procedures and no fields, so the calls share no state of their own beyond the
 * data files' current records, which each lookup moves.
 */
class GWDCPpGestionValeurs extends WDCollProcAndroid
{
	/**
	 * Returns text that starts with a CRLF and the localized header, followed by a CRLF and one
	 * line for each identifier found. For ids 7 and 9 the result is CRLF header CRLF line7 CRLF
	 * line9, and for an empty array it is CRLF header only.
	 */
	public static WDObjet fWD_emailConstruitNoteDeFrais(WDObjet p_parametres)
	{
		// Must be paired with finExecProcGlobale; the outer finally makes that call even when a
		// lookup throws.
		initExecProcGlobale("EmailConstruitNoteDeFrais");
		// sResultat is the running result, and sLigne is rebuilt from scratch for each record
		// before it is appended.
		WDObjet sResultat = new WDChaineU();
		WDObjet sLigne = new WDChaineU();
		WDObjet sDevise = new WDChaineU();
		WDObjet sCategorie = new WDChaineU();
		WDObjet sClient = new WDChaineU();
		WDObjet sProjet = new WDChaineU();
		WDObjet sEnveloppe = new WDChaineU();
		try
		{
			// Takes the first parameter as an array of identifiers, and each element is used as an
			// idfrais key.
			WDObjet tabIdentifiants = WDParametre.traiterParametreTableau(p_parametres, 1, true, new int[] { 0 }, 8, null);
			// Since sResultat is empty, the header is preceded by a CRLF, so the result begins
			// with a line break. The two texts are the French and English forms of the same 16
			// column names, in the order the line below writes them.
			sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDChaineMultilangue.getString("Numero_Frais;Date;Designation;Montant;Devise;TVA1;TVA2;Taux_TVA1;Taux_TVA2;Categorie;Client;Projet;Enveloppe;Statut;Type_Paiement;Special", "number_expense;date;title;amount;currency;vat1;vat2;vatrate1;vatrate2;category;customer;project;envelope;status;paymenttype;special"))));

			// Starts as null so the finally block can tell whether pourTout created the iterator
			// before something failed.
			IWDParcours parcours = null;
			try
			{
				// Creates the iterator over tabIdentifiants, and getVariableParcours gives the
				// current element on each pass.
				parcours = WDParcoursFactory.pourTout(tabIdentifiants, WDParcoursFactory.creerVariableParcours(tabIdentifiants), null, null, null, 2);
				while (parcours.testParcours())
				{
					// Positions notedefrais on the first record whose idfrais equals the current
					// identifier, and hTrouve then reports whether one matched.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), parcours.getVariableParcours());
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
					{
						// The five lookup texts are cleared for every record. Without this, a
						// category, client, project or envelope that is not found would keep the
						// previous record's name.
						sDevise.setValeur("");
						sCategorie.setValeur("");
						sClient.setValeur("");
						sProjet.setValeur("");
						sEnveloppe.setValeur("");

						// Finds the currency by the iddevise stored on the current expense.
						// Because this search runs on the devise file, notedefrais stays on the
						// same record for the later reads.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
						{
							sDevise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
						}
						else
						{
							// When no currency matches, the pair "€"/"£" is used, so the currency
							// column is never left empty.
							sDevise.setValeur(WDChaineMultilangue.getString("€", "£"));
						}

						// Category, envelope, client and project use the same pattern. If the key
						// is not found, the column stays empty because of the reset above.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"), WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean())
						{
							sCategorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean())
						{
							sEnveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
						{
							sClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean())
						{
							sProjet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom"));
						}

						// The line starts with the expense key. Each following step adds a ";"
						// separator and then one value, in the header's column order.
						sLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						// The stored date is turned into text with dateVersChaine before it is
						// appended.
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sDevise)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montanttva1"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montanttva2"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva2"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sCategorie)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sClient)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sProjet)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sEnveloppe)));
						// The numeric statut becomes a label through fWD_recupereStatut. For
						// example, 3 gives "Remboursé"/"Reimbursed" and 9 gives
						// "Inconnu"/"Unknown".
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")))));
						// typepaiement is mapped the same way by fWD_recupereTypePaiement, where 1
						// to 4 are card, cheque, cash and bank wire.
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("valeurspeciale"))));

						// Each finished line is added with a CRLF in front, which matches how the
						// header was added.
						sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(sLigne)));
					}
					else
					{
						// An identifier with no matching record opens an error dialog that puts
						// the identifier in place of %1. No line is written for it, and the loop
						// moves on to the next element.
						WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La note de frais %1 est introuvable", "The expense %1 is not found")), new String[] { parcours
								.getVariableParcours().getString() }).getString());
					}
				}
			}
			finally
			{
				// finParcours runs only if pourTout returned. This releases the iterator whether
				// the loop ends normally or throws.
				if (parcours != null) {
					parcours.finParcours();
				}
			}
		}
		finally
		{
			// Runs before the return below, so the procedure context is always closed before
			// sResultat leaves this method.
			finExecProcGlobale();
		}
		// Even if every identifier was missing, the caller still gets the header line, along with
		// the dialogs that were shown.
		return sResultat;
	}

	/**
	 * Turns a status code into a localized label. Codes 1 to 4 are checked in order, and any other
	 * value falls through to the default.
	 */
	public static WDObjet fWD_recupereStatut(WDObjet p_parametre)
	{
		initExecProcGlobale("RécupèreStatut");
		try
		{
			// Takes the first parameter as the code. Each opEgal compares it with one integer
			// literal.
			WDObjet nStatut = WDParametre.traiterParametre(p_parametre, 1, true, 0);
			if (nStatut.opEgal(1)) {
				return new WDChaineU(WDChaineMultilangue.getString("A envoyer", "To send"));
			}
			if (nStatut.opEgal(2)) {
				return new WDChaineU(WDChaineMultilangue.getString("En attente", "Pending"));
			}
			if (nStatut.opEgal(3)) {
				return new WDChaineU(WDChaineMultilangue.getString("Remboursé", "Reimbursed"));
			}
			if (nStatut.opEgal(4)) {
				return new WDChaineU(WDChaineMultilangue.getString("Refusé", "Refused"));
			}
			// The default for 0, negative values or anything above 4, so the status column always
			// receives text.
			return new WDChaineU(WDChaineMultilangue.getString("Inconnu", "Unknown"));
		}
		finally
		{
			// Runs after each early return inside the try, so every one of the five exits ends the
			// procedure context.
			finExecProcGlobale();
		}
	}

	/**
	 * Maps a payment type code to a localized label. It uses the same 1 to 4 chain and default as
	 * fWD_recupereStatut.
	 */
	public static WDObjet fWD_recupereTypePaiement(WDObjet p_parametre)
	{
		initExecProcGlobale("RécupèreTypePaiement");
		try
		{
			WDObjet nTypePaiement = WDParametre.traiterParametre(p_parametre, 1, true, 0);
			if (nTypePaiement.opEgal(1)) {
				return new WDChaineU(WDChaineMultilangue.getString("Carte bleue", "Credit card"));
			}
			if (nTypePaiement.opEgal(2)) {
				return new WDChaineU(WDChaineMultilangue.getString("Chèque", "Check"));
			}
			if (nTypePaiement.opEgal(3)) {
				return new WDChaineU(WDChaineMultilangue.getString("Liquide", "Cash"));
			}
			if (nTypePaiement.opEgal(4)) {
				return new WDChaineU(WDChaineMultilangue.getString("Virement bancaire", "Bank wire"));
			}
			// Any code outside 1 to 4 gives "Inconnu"/"Unknown" instead of an empty column.
			return new WDChaineU(WDChaineMultilangue.getString("Inconnu", "Unknown"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Builds the mileage export the same way as the expense export. It reads kmparcouru records
	 * and adds two computed columns, the distance and the amount.
	 */
	public static WDObjet fWD_emailConstruitFraisKm(WDObjet p_parametres)
	{
		initExecProcGlobale("EmailConstruitFraisKm");
		WDObjet sResultat = new WDChaineU();
		WDObjet sLigne = new WDChaineU();
		WDObjet sDevise = new WDChaineU();
		WDObjet sCategorie = new WDChaineU();
		WDObjet sClient = new WDChaineU();
		WDObjet sProjet = new WDChaineU();
		WDObjet sEnveloppe = new WDChaineU();
		// nNbKm and rMontantKm are overwritten for each record, so they need no reset with the
		// lookup texts.
		WDObjet nNbKm = new WDEntier();
		WDObjet rMontantKm = new WDReel();
		try
		{
			WDObjet tabIdentifiants = WDParametre.traiterParametreTableau(p_parametres, 1, true, new int[] { 0 }, 8, null);
			// The 15 header columns match the 15 values each line writes below. Here the currency
			// comes near the end, after the envelope.
			sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDChaineMultilangue.getString("Numero_Km;Date;Km_Depart;Km_Arrive;Motif;Nb_Km;Prix_Km;Montant_Km;Categorie;Client;Projet;Enveloppe;Devise;Numero_Frais;Statut", "Number_mi;Date;Departure_mi;Arrived_mi;Reason;Number mi;Price_mi;Amount_mi;Category;Client;Project;Envelope;currency;Number_expense;Status"))));

			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFactory.pourTout(tabIdentifiants, WDParcoursFactory.creerVariableParcours(tabIdentifiants), null, null, null, 2);
				while (parcours.testParcours())
				{
					// Each identifier is searched as an idkmparcouru key, not as an expense key.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idkmparcouru"), parcours.getVariableParcours());
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean())
					{
						// As in the expense export, this clearing stops one trip's names from
						// leaking into the next trip when a lookup fails.
						sDevise.setValeur("");
						sCategorie.setValeur("");
						sClient.setValeur("");
						sProjet.setValeur("");
						sEnveloppe.setValeur("");

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF
								.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("iddevise"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
						{
							sDevise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
						}
						else
						{
							sDevise.setValeur(WDChaineMultilangue.getString("€", "£"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"), WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), WDAPIHF
								.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idcategorie"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean())
						{
							sCategorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), WDAPIHF
								.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean())
						{
							sEnveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
						{
							sClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), WDAPIHF
								.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean())
						{
							sProjet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom"));
						}

						// The distance is arrival minus departure. For example, kmarrivee 1250 and
						// kmdepart 1200 give 50.
						nNbKm.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")));
						// The amount is distance times price per unit, so 50 at a prixkm of 0.5
						// gives 25. Both computed values are also written to the line.
						rMontantKm.setValeur(nNbKm.opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm")));

						// The line starts with the trip key and then adds the date of travel, both
						// meter readings and the reason.
						sLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idkmparcouru"));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("motifdeplacement"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(nNbKm)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(rMontantKm)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sCategorie)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sClient)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sProjet)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sEnveloppe)));
						// The currency symbol is written here, in the thirteenth column, to match
						// this export's header.
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sDevise)));
						// Writes the idfrais stored on the trip, which is the expense the trip is
						// attached to, as its own column.
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais"))));
						// The status goes through fWD_recupereStatut. Mileage lines have no
						// payment type or special value column.
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut")))));

						sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(sLigne)));
					}
					else
					{
						// A missing trip gets its own message with the identifier in place of %1.
						// The trip is then skipped like an unknown expense.
						WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La frais Kms %1 est introuvable", "The expense miles %1 is not found")), new String[] { parcours
								.getVariableParcours().getString() }).getString());
					}
				}
			}
			finally
			{
				// Releases the iterator only when it was created, whether or not the loop
				// finished.
				if (parcours != null) {
					parcours.finParcours();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return sResultat;
	}

	/**
	 * Takes an array of expense identifiers and gives the same 16-column header and line layout as
	 * fWD_emailConstruitNoteDeFrais. Only the English not-found text is slightly different.
	 */
	public static WDObjet fWD_emailConstruitEnveloppe(WDObjet p_parametres)
	{
		initExecProcGlobale("EmailConstruitEnveloppe");
		WDObjet sResultat = new WDChaineU();
		WDObjet sLigne = new WDChaineU();
		WDObjet sDevise = new WDChaineU();
		WDObjet sCategorie = new WDChaineU();
		WDObjet sClient = new WDChaineU();
		WDObjet sProjet = new WDChaineU();
		WDObjet sEnveloppe = new WDChaineU();
		try
		{
			// Each element here is searched as an idfrais key in notedefrais, not as an envelope
			// key.
			WDObjet tabIdentifiants = WDParametre.traiterParametreTableau(p_parametres, 1, true, new int[] { 0 }, 8, null);
			// Uses the same header as the expense export, so a reader of either result can parse
			// both the same way.
			sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDChaineMultilangue.getString("Numero_Frais;Date;Designation;Montant;Devise;TVA1;TVA2;Taux_TVA1;Taux_TVA2;Categorie;Client;Projet;Enveloppe;Statut;Type_Paiement;Special", "number_expense;date;title;amount;currency;vat1;vat2;vatrate1;vatrate2;category;customer;project;envelope;status;paymenttype;special"))));

			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFactory.pourTout(tabIdentifiants, WDParcoursFactory.creerVariableParcours(tabIdentifiants), null, null, null, 2);
				while (parcours.testParcours())
				{
					// Looks up each expense by key. When it is not found, the dialog below is
					// shown and no line is written.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), parcours.getVariableParcours());
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
					{
						sDevise.setValeur("");
						sCategorie.setValeur("");
						sClient.setValeur("");
						sProjet.setValeur("");
						sEnveloppe.setValeur("");

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
						{
							sDevise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
						}
						else
						{
							sDevise.setValeur(WDChaineMultilangue.getString("€", "£"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"), WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean())
						{
							sCategorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean())
						{
							sEnveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
						{
							sClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"));
						}

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), WDAPIHF
								.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean())
						{
							sProjet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom"));
						}

						// The order of values is the same as in the expense export: key, date,
						// label, amount, currency, the two VAT amounts and two rates, the four
						// names, status, payment type and special value.
						sLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sDevise)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montanttva1"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montanttva2"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva2"))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sCategorie)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sClient)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sProjet)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(sEnveloppe)));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")))));
						sLigne.setValeur(sLigne.opPlus(new WDChaineU(";").opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("valeurspeciale"))));

						sResultat.setValeur(sResultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(sLigne)));
					}
					else
					{
						// Reports the missing identifier and goes on with the remaining elements.
						WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La note de frais %1 est introuvable", "The expense %1 not found")), new String[] { parcours
								.getVariableParcours().getString() }).getString());
					}
				}
			}
			finally
			{
				// Ends the iteration even if a lookup or a concatenation throws partway through
				// the array.
				if (parcours != null) {
					parcours.finParcours();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		// Returns the header, plus one line for each expense that was found, in the order the
		// identifiers appear in the array.
		return sResultat;
	}
}
