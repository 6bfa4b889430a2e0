package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_Main extends WDFenetre
{
	public GWDBTN_APropos mWD_BTN_APropos;
	public GWDBTN_DemandeDeRemboursement mWD_BTN_DemandeDeRemboursement;
	public GWDBTN_Km mWD_BTN_Km;
	public GWDBTN_Notes mWD_BTN_Notes;
	public GWDBTN_Settings mWD_BTN_Settings;
	public GWDBTN_Synthese mWD_BTN_Synthese;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDSAI_DateDebut_Note mWD_SAI_DateDebut_Note;
	public GWDSAI_DateFin_Note mWD_SAI_DateFin_Note;
	public GWDSAI_Recherche mWD_SAI_Recherche;
	public GWDSAI_Total mWD_SAI_Total;
	public GWDSC_Aucune_Note mWD_SC_Aucune_Note;
	public GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;
	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;

	// Fonction : RechercheNotes
	public void fWD_rechercheNotes()
	{
		IWDParcours vWD_pa=null;
		initExecProcLocale("RechercheNotes");
		WDObjet vWD_gsNomCA=new WDChaineU();
		WDObjet vWD_gsNomEnveloppe=new WDChaineU();
		WDObjet vWD_gsDateDeb=new WDDate();
		WDObjet vWD_gsDateFin=new WDDate();
		try
		{
			///////////////////////////////////////////////////////////////////////
			// Recherche les notes du mois en cours
			// Premier jour du mois
			vWD_gsDateDeb.setValeur(vWD_gdDateEnCours_Synthese);
			// Day 1 of the month held in gdDateEnCours_Synthese is the lower bound of the note
			// search.
			vWD_gsDateDeb.setJour(1);
			// Dernier jour du mois
			vWD_gsDateFin.setValeur(vWD_gdDateEnCours_Synthese);
			// The end bound starts from the same date, then one month is added and one day taken
			// away, in that order.
			vWD_gsDateFin.opIncProp(EWDPropriete.PROP_MOIS,null);
			vWD_gsDateFin.opDecProp(EWDPropriete.PROP_JOUR,null);

			// vWD_gsDateDeb -> DateDebut_Note
			mWD_SAI_DateDebut_Note.setValeur(vWD_gsDateDeb);

			// vWD_gsDateFin -> DateFin_Note
			mWD_SAI_DateFin_Note.setValeur(vWD_gsDateFin);

			///////////////////////////////////////////////////////////////////////
			// Lance la requête
			// DateDebut_Note
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pdatemin").setValeur(mWD_SAI_DateDebut_Note);
			// DateFin_Note
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pdatemax").setValeur(mWD_SAI_DateFin_Note);
			// Tous les notes de frais
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pstatut").setValeur(0);

			///////////////////////////////////////////////////////////////////////
			// Vide la zone répétée et repartion sur une base saine
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Notes_Recherche);

			///////////////////////////////////////////
			// Remet le total à zéro
			mWD_SAI_Total.setValeur(0);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_notes"));
			try
			{
			vWD_pa=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_notes"),null,true);
			while(vWD_pa.testParcours())
			{
			// An empty search box keeps every row. Otherwise a row is kept when the text occurs at
			// least once in the label, either name column or the amount.
			if ( (mWD_SAI_Recherche.opEgal((""))) ||( (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("libelle"),mWD_SAI_Recherche,4)).opSup(0)) ||( (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("nom_ca"),mWD_SAI_Recherche,4)).opSup(0)) ||( (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("nom_ca_us"),mWD_SAI_Recherche,4)).opSup(0)) ||( (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("montant"),mWD_SAI_Recherche,4)).opSup(0))) //Recherche sur le libellé, les noms et le montant
			{
			// Hors mode test, le nom affiché dépend de la langue
			if (!WDAPIVM.enModeTest().getBoolean()) {
			// Outside test mode the displayed name follows the language: nom_ca in French,
			// nom_ca_us otherwise. In test mode the French name is always used.
			if (GWDCPCOL_Java.EnModeFrançais()) {
				vWD_gsNomCA.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("nom_ca"));
			} else {
				vWD_gsNomCA.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("nom_ca_us"));
			}
			} else {
				vWD_gsNomCA.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("nom_ca"));
			}
			// Only an idenveloppe above 0 links the note to an envelope, so only then is the
			// envelope file read for its name.
			if ( (WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("idenveloppe").opSup(0))) //Si la note est rattachée à une enveloppe
			{
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("idenveloppe"));
			vWD_gsNomEnveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
			}
			else
			{
			// Cleared for each unlinked note so the previous row's envelope name does not carry
			// over.
			vWD_gsNomEnveloppe.setValeur((""));
			}

	
			// Values must follow the order of the repeated zone's attributes. The selection flag
			// always starts false, so every row starts unselected.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Notes_Recherche,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("idfrais"),vWD_gsNomCA,WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("date"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("montant"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("iddevise"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("symbole"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("statut"),new WDBooleen(false),vWD_gsNomEnveloppe});
		
			} //if
		} //While
		}
		finally
		{
			// Ends the query traversal even when a row fails, so the query is not left mid-read.
			if(vWD_pa!=null)
			{
			vWD_pa.finParcours();
			}
		}
		// The "no note" label shows only when the search added no row, including when the query is
		// empty.
		if (mWD_ZR_Notes_Recherche.getOccurrence().opSup(0))
		{
			// Au moins une note
			mWD_SC_Aucune_Note.setVisible(false);
		}
		else //Aucun note
		{
			mWD_SC_Aucune_Note.setVisible(true);
		} //if
		
		}
		finally
		{
			finExecProcLocale();
		}

	}

	// Fonction : ChangePlan
	// Paramètres :
	// - parametrePlan : numéro du plan à afficher (0 : plan en cours)
	public void fWD_changePlan(WDObjet parametrePlan) {
		initExecProcLocale("ChangePlan");
		try
		{
			WDObjet vWD_gdPlan = WDParametre.traiterParametre(parametrePlan,1,false,8);

		// Every menu button is reset to state 0 before the one for the chosen plan is set to 4.
		// This leaves exactly one highlighted button for plans 1 to 6.
		mWD_BTN_Synthese.setEtat(0);
		mWD_BTN_Notes.setEtat(0);
		mWD_BTN_Km.setEtat(0);
		mWD_BTN_APropos.setEtat(0);
		mWD_BTN_Settings.setEtat(0);
		mWD_BTN_DemandeDeRemboursement.setEtat(0);
		// Plan 0 keeps the plan already shown. It is replaced before the tests below, so the
		// refresh for that plan still runs.
		if ( (vWD_gdPlan).opEgal(0)) //Si on passe 0 en paramètre on conserve le mode d'affichage en cours
		{
			vWD_gdPlan.setValeur(GWDPMes_Frais.ms_Project.mWD_FEN_Main.getPlan());
		}
		// Plan 2 reruns the note search before the list is shown.
		if ( (vWD_gdPlan).opEgal(2))
		{
			fWD_rechercheNotes();
			mWD_BTN_Notes.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("Notes de Frais","List of expense")));
		} //if
		if ( (vWD_gdPlan).opEgal(3))
		{
			fWD_rechercheKm();
			mWD_BTN_Km.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("Frais Km","Expense miles")));
		} //if
		if ( (vWD_gdPlan).opEgal(1))
		{
			fWD_rafraichitSynthese();
			mWD_BTN_Synthese.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("Synthèse","Summary")));
		} //if
		if ( vWD_gdPlan.opEgal(4)) {
			fWD_rechercheEnveloppes();
			mWD_BTN_DemandeDeRemboursement.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("Enveloppes","Envelopes")));
		}
		if ( vWD_gdPlan.opEgal(5)) {
			fWD_rafraichitPreferences();
			mWD_BTN_Settings.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("Paramètres","Parameters")));
		}
		// Plan 6 has no data to reload; only its button and title change.
		if ( vWD_gdPlan.opEgal(6)) {
			mWD_BTN_APropos.setEtat(4);
			mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais","My Expense")).opPlus(WDAPIChaine.caract(13)).opPlus(WDAPIChaine.caract(10)).opPlus(WDChaineMultilangue.getString("A Propos","About")));
		}

			// The window switches plan only after its data has been refreshed. The keyboard is
			// then hidden.
			WDContexte.getMaFenetre().setPlan(vWD_gdPlan.getInt());
			WDAPIDivers.clavierVisible(false);
		}
		finally
		{
			finExecProcLocale();
		}

	}

	/**
	 * With no argument, plan 0 is passed, which redisplays the current plan.
	 */
	public void fWD_changePlan() {
		fWD_changePlan(new WDEntier(0));
	}

	// Fonction : EnvoyerEmailNoteDeFrais
	public void fWD_envoyerEmailNoteDeFrais()
	{
		try
		{
		// Entered inside the outer try, so anything thrown here is passed through rethrow$ below.
		initExecProcLocale("EnvoyerEmailNoteDeFrais");
		WDObjet vWD_gsFichierCSVNote=new WDChaineU();
		WDObjet vWD_gsFichierCSVKm=new WDChaineU();
		WDObjet vWD_gsFichierTemp=new WDChaineU();
		WDObjet vWD_gsContenuFichier=new WDChaineU();
		WDTableauSimple vWD_fiIdFrais;
		WDTableauSimple vWD_fiIdKm;
		WDTableauSimple vWD_faFichierAttaches;
		WDObjet vWD_gaDestinataire=new WDChaineU();
		WDTableauSimple vWD_gaDistinataire;
		WDObjet vWD_fsFichierFiltre=new WDChaineU();
		WDObjet vWD_gbExisteKm=new WDBooleen();
		try {
		traitement:
		{
		///////////////////////////////////////////////
		//Construit les noms fichiers notes et Km
		vWD_gsFichierCSVNote.setValeur(GWDPMes_Frais.vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineU("Mes_Frais %1 %2.csv"),new String[]{mWD_SAI_DateDebut_Note.getString(),mWD_SAI_DateFin_Note.getString()})));
		vWD_gsFichierCSVKm.setValeur(GWDPMes_Frais.vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Mes_Frais_Km_%1_%2.csv","My expense_%1_%2_%3.csv")),new String[]{mWD_SAI_DateDebut_Note.getString(),mWD_SAI_DateFin_Note.getString()})));

		///////////////////////////////////////////////
		//Constriut toutes les notes
		vWD_fiIdFrais = new WDTableauSimple(1,new int[]{0},0,8);
		vWD_fiIdKm = new WDTableauSimple(1,new int[]{0},0,8);
		vWD_faFichierAttaches = new WDTableauSimple(1,new int[]{0},0,16);
		vWD_gaDistinataire = new WDTableauSimple(1,new int[]{0},0,16);
		vWD_gbExisteKm.setValeur(false);
		{
		// The row count is read once, before the loop, so the loop runs over rows 1 to that count.
		WDEntier vWD_PlageI0=new WDEntier(mWD_ZR_Notes_Recherche.getOccurrence());
		for(WDObjet vWD_i0=new WDEntier(1);vWD_i0.opInfEgal(vWD_PlageI0);vWD_i0.opInc())
		{
			// Only rows the user has ticked are exported. Their ids feed the notes CSV.
			if ( mWD_ZR_Notes_Recherche.get(vWD_i0).get("ATT_Sélectionné").getBoolean()) // si la note est sélectionné
			{
			WDAPITableau.tableauAjoute(vWD_fiIdFrais,mWD_ZR_Notes_Recherche.get(vWD_i0).get("ATT_ID")); // ajoute la note dans le tableau des ids
			///////////////////////////////////////////////
			//Contrsuit tous les Km de la note en cour
			///////////////////////////////////////////////
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),mWD_ZR_Notes_Recherche.get(vWD_i0).get("ATT_ID"));
			// The first km record for this note counts only if it was found and the read is not
			// past the file's end.
			boolean vWD_bKmTrouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
			if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"))).getBoolean() & vWD_bKmTrouve) //s'il y a au moins un Km
			{
			vWD_gbExisteKm.setValeur(true);
			// Km records of one note are read in key order. The loop stops at the file's end or at
			// the first record with another idfrais, so every km of the note is collected.
			do
			{
			WDAPITableau.tableauAjoute(vWD_fiIdKm,WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idkmparcouru")); // ajoute le Km dans le tableau des ids
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
			} while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opDiff(mWD_ZR_Notes_Recherche.get(vWD_i0).get("ATT_ID")));
			} //if
			//////////////////////////////////////////////
			// copie les photos attachées
			//////////////////////////////////////////////
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),mWD_ZR_Notes_Recherche.get(vWD_i0).get("ATT_ID"));
			// The photo filter keeps only pictures whose idfrais matches the note just read. The
			// same filter is passed to every read below.
			vWD_fsFichierFiltre.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"))); //filtre photo sur la note en cour
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"),vWD_fsFichierFiltre);
			while(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean())) //tant qu'on est pas en dehors du filtre
			{
			// Each photo is copied into the temporary photo folder under its file name.
			vWD_gsFichierTemp.setValeur(GWDPMes_Frais.vWD_gsRepTempPhotos.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(),12)));
			// Only photos whose copy succeeded are attached. A failed copy is skipped without a
			// message.
			if ( WDAPIFichier.fCopieFichier(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(),vWD_gsFichierTemp.getString()).getBoolean())
			{
			WDAPITableau.tableauAjoute(vWD_faFichierAttaches,vWD_gsFichierTemp); // ajoute la copie de la photo aux pièces jointes
			}
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"),vWD_fsFichierFiltre);
			} //while(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean())) //tant qu'on est pas en dehors du filtre
			//on met à jour le statut pour indiquer que la note a été envoyer
			if ( WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").opEgal(1))
			{
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(2);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
			}
			} //if
		}
		} //for
		// With no ticked note the email step is skipped through the labelled break. Any status
		// changes already saved in the loop stay saved.
		if (!WDAPITableau.tableauOccurrence(vWD_fiIdFrais).opSup(0)) // S'il n'existe aucun note
		{
			WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.","Select at least one expense."));
			break traitement;
		} //if
		///////////////////////////////////////////////
		//Construit le fichier Csv des notes de frais
		///////////////////////////////////////////////
		// vWD_fiIdFrais
		vWD_gsContenuFichier.setValeur(GWDCPpGestionValeurs.fWD_emailConstruitNoteDeFrais(vWD_fiIdFrais));
		// vWD_gsFichierCSVNote
		WDAPIFichier.fSauveTexte(vWD_gsFichierCSVNote.getString(),vWD_gsContenuFichier);
		// The attachment count leaves room for the notes CSV in slot 1. For example, 3 copied
		// photos give 4.
		WDAPIEmail.NbAttache.setValeur(vWD_faFichierAttaches.getOccurrence().opPlus(1));
		WDAPIEmail.Attache.get(1).setValeur(vWD_gsFichierCSVNote);
		//Construit le fichier Csv pour les Km
		if ( vWD_gbExisteKm.opEgal(true)) // S'il existe au moins un Km
		{
			// vWD_fiIdKm
			vWD_gsContenuFichier.setValeur(GWDCPpGestionValeurs.fWD_emailConstruitFraisKm(vWD_fiIdKm));
			// vWD_gsFichierCSVKm
			WDAPIFichier.fSauveTexte(vWD_gsFichierCSVKm.getString(),vWD_gsContenuFichier);
			// With km, slot 2 holds the km CSV and the count is photos plus 2. For example, 3
			// photos give 5.
			WDAPIEmail.NbAttache.setValeur(vWD_faFichierAttaches.getOccurrence().opPlus(2));
			WDAPIEmail.Attache.get(2).setValeur(vWD_gsFichierCSVKm);
		} //if
		IWDParcours vWD_parcoursAttaches=null;
		try
		{
		// Photos are appended after the CSV files, so the CSVs keep the first slots.
		vWD_parcoursAttaches=WDParcoursFactory.pourTout(vWD_faFichierAttaches,WDParcoursFactory.creerVariableParcours(vWD_faFichierAttaches),null,null,null,2);
		while(vWD_parcoursAttaches.testParcours())
		{
			// Ajoute toutes les photos à un mail
			WDAPITableau.tableauAjoute(WDAPIEmail.Attache,vWD_parcoursAttaches.getVariableParcours());
		} //While
		}
		finally
		{
			if(vWD_parcoursAttaches!=null)
			{
			vWD_parcoursAttaches.finParcours();
			}
		}
		// Subject and body come from saved preferences. The language default is used when no
		// preference is saved.
		WDAPIEmail.Sujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_SUJET",WDChaineMultilangue.getString("Mes Frais","My expense")));
		WDAPIEmail.Message.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_CONTENU",WDChaineMultilangue.getString("Veuillez trouver en pièce jointe le compte rendu de mes notes de frais","Please find attached the report on my expense")));

		// Récupère et construit le tableau de destinataire
		// destinataires
		vWD_gaDestinataire.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_DESTINATAIRE",""));
		// An empty recipient preference leaves the recipients unset; the mail client is still
		// opened.
		if ( (vWD_gaDestinataire.opDiff(("")))) // Si le paramètre est renseigné
		{
			// Split des destinataire séparé (par le caracter ;)
			WDAPITableau.chaineVersTableau(vWD_gaDestinataire,vWD_gaDistinataire,(";"));
			WDAPIEmail.NbDestinataire.setValeur(WDAPITableau.tableauOccurrence(vWD_gaDistinataire));
			IWDParcours vWD_parcoursDestinataires=null;
			try
			{
			WDObjet vWD_destinataireParcouru=WDParcoursFactory.creerVariableParcours(vWD_gaDistinataire);
			WDEntier vWD_LaCase=new WDEntier();
			vWD_parcoursDestinataires=WDParcoursFactory.pourTout(vWD_gaDistinataire,vWD_destinataireParcouru,vWD_LaCase,null,null,2);
			while(vWD_parcoursDestinataires.testParcours())
			{
			// Each recipient goes into the slot matching its position in the split array.
			WDAPIEmail.Destinataire.get(vWD_LaCase).setValeur(vWD_parcoursDestinataires.getVariableParcours());
			} //While
			}
			finally
			{
				if(vWD_parcoursDestinataires!=null)
				{
				vWD_parcoursDestinataires.finParcours();
				}
			}
		} //if
		// Charge le client mail
		WDAPIEmail.emailLanceAppli();
		} // traitement:
		}
		finally
		{
			finExecProcLocale();
		}
		}
		catch(Throwable e)
		{
			// Any error from the export is passed on through rethrow$ instead of being dropped.
			throw rethrow$(e);
		}

	}

}
