package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIVibration;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDJauge;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Main window: holds the window's controls, opens the expense entry screen
 * and refreshes the monthly expense summary figures.
 *
 * Main window of the expense app. It lists notes and envelopes, sums the selected ones in the
 * reference currency, sorts both lists by date or amount and loads the user's preferences.
 *
 * Main window of the application. It keeps every control as a public field and builds them all, in
 * a fixed order, in initialiserObjet.
 *
 * Window class. Each control is an inner class, so it can only be created through a window
 * instance, and it binds itself to that window in initialiserObjet.
 *
 * Main window. The button handler below creates the "categorie" table and fills it
 * with the default expense categories, each with its picture and labels.
 *
 * Main window. The nested classes describe its controls and each one attaches itself to this
 * window through getWDFenetreThis in its own initialiserObjet.
 *
 * Main window; each inner class builds one control, and these controls are laid out in a single
 * column 316 wide starting at x=2, with a row of small captions along y=496.
 *
 * Window hosting a bottom bar of six icon buttons and a currency button; each bottom-bar click
 * vibrates and switches the window to another plan, so the plan numbers passed to fWD_changePlan
 * must stay in step with the plans the controls are placed on.
 *
 * Main window controls: images, labels, input fields and a combo box, with their initialisation
 * and handlers that save the edited settings.
 *
 * Window holding a repeating list of envelopes; each row shows a status picture, name, period,
 * amount, currency and a selection switch, with the row context menu taken from mWD_MENU_SansNom2.
 *
 * Controls of the main window: the envelope search field and its button,
 * the status, e-mail and new-envelope buttons, and a 2-pixel-high image.
 *
 * Search and date-range fields of the mileage list, and the panel shown when no mileage expense matches.
 *
 * Main window. It owns the sort state vWD_gnTrieEncours, the date sort button and the repeating
 * zone that lists the kilometre entries.
 *
 * Search and summary containers of the main window, with their buttons, labels and images,
 * and their setup code.
 *
 * This window holds a top bar, a search field with its button, a separator strip, a repeating zone
 * of notes, and a total field over a bottom bar. Each control sets itself up in initialiserObjet.
 */
public class GWDFFEN_Main extends WDFenetre {

	//Attributs associés aux champs
	public GWDLIB_application_titre mWD_LIB_application_titre;

	public GWDIMG_BELRIREL mWD_IMG_BELRIREL;

	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;

	public GWDBTN_Synthese mWD_BTN_Synthese;

	public GWDBTN_NouveauDeplacement mWD_BTN_NouveauDeplacement;

	public GWDBTN_Notes mWD_BTN_Notes;

	public GWDBTN_Retour mWD_BTN_Retour;

	public GWDBTN_NouvelleEnveloppe mWD_BTN_NouvelleEnveloppe;

	public GWDLIB_SansNom1 mWD_LIB_SansNom1;

	public GWDLIB_SansNom2 mWD_LIB_SansNom2;

	public GWDIMG_SansNom1 mWD_IMG_SansNom1;

	public GWDIMG_SansNom2 mWD_IMG_SansNom2;

	public GWDBTN_SansNom2 mWD_BTN_SansNom2;

	public GWDLIB_SansNom4 mWD_LIB_SansNom4;

	public GWDIMG_SansNom4 mWD_IMG_SansNom4;

	public GWDBTN_SansNom3 mWD_BTN_SansNom3;

	public GWDSC_Aucun_Enveloppe mWD_SC_Aucun_Enveloppe;

	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;

	public GWDSAI_DateDebut_Enveloppe mWD_SAI_DateDebut_Enveloppe;

	public GWDSAI_DateFin_Enveloppe mWD_SAI_DateFin_Enveloppe;

	public GWDBTN_SansNom4 mWD_BTN_SansNom4;

	public GWDSC_Aucun_Enveloppe_old mWD_SC_Aucun_Enveloppe_old;

	public GWDSC_Aucun_Km mWD_SC_Aucun_Km;

	public GWDSC_Aucune_Note mWD_SC_Aucune_Note;

	public GWDSC_Synthese mWD_SC_Synthese;

	/**
	 * Button whose processing is started when a row of ZR_Km_Recherche is selected. It must refer
	 * to a live button by the time a row can be selected.
	 */
	public GWDBTN_ModifDeplacement mWD_BTN_ModifDeplacement;

	public GWDBTN_StatutDeplacement mWD_BTN_StatutDeplacement;

	public GWDBTN_Statut1 mWD_BTN_Statut1;

	public GWDBTN_EmailDeplacement mWD_BTN_EmailDeplacement;

	public GWDSAI_DateDebut_Km mWD_SAI_DateDebut_Km;

	public GWDBTN_Km_Mois_Suivant mWD_BTN_Km_Mois_Suivant;

	public GWDBTN_Fm_Mois_Precedent mWD_BTN_Fm_Mois_Precedent;

	public GWDSAI_DateFin_Km mWD_SAI_DateFin_Km;

	public GWDLIB_SansNom6 mWD_LIB_SansNom6;

	public GWDIMG_SansNom6 mWD_IMG_SansNom6;

	public GWDLIB_SansNom8 mWD_LIB_SansNom8;

	public GWDIMG_SansNom8 mWD_IMG_SansNom8;

	public GWDLIB_SansNom5 mWD_LIB_SansNom5;

	public GWDSAI_DateDebut_Note mWD_SAI_DateDebut_Note;

	public GWDSAI_DateFin_Note mWD_SAI_DateFin_Note;

	public GWDLIB_SansNom7 mWD_LIB_SansNom7;

	public GWDIMG_SansNom5 mWD_IMG_SansNom5;

	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

	public GWDMMENU_SansNom2 mWD_MENU_SansNom2;

	public GWDIMG_Trie_Croissant mWD_IMG_Trie_Croissant;

	public GWDLIB_SansNom9 mWD_LIB_SansNom9;

	public GWDSAI_Recherche mWD_SAI_Recherche;

	public GWDIMG_SansNom7 mWD_IMG_SansNom7;

	public GWDIMG_SansNom9 mWD_IMG_SansNom9;

	public GWDIMG_Trie_Decroissant mWD_IMG_Trie_Decroissant;

	public GWDJAUGE_Remboursements mWD_JAUGE_Remboursements;

	public GWDLIB_Remboursements mWD_LIB_Remboursements;

	public GWDLIB_TotalFrais mWD_LIB_TotalFrais;

	public GWDLIB_TotalKm mWD_LIB_TotalKm;

	public GWDLIB_MoisEnCours mWD_LIB_MoisEnCours;

	public GWDSAI_Total mWD_SAI_Total;

	public GWDBTN_GererDevises mWD_BTN_GererDevises;

	public GWDCOMBO_PageAccueil mWD_COMBO_PageAccueil;

	public GWDLIB_Libelle5 mWD_LIB_Libelle5;

	public GWDBTN_APropos mWD_BTN_APropos;

	public GWDIMG_Fling mWD_IMG_Fling;

	public GWDLIB_Libelle6 mWD_LIB_Libelle6;

	public GWDBTN_Fm_Mois_Precedent1 mWD_BTN_Fm_Mois_Precedent1;

	public GWDBTN_Fm_Mois_Precedent2 mWD_BTN_Fm_Mois_Precedent2;

	/**
	 * This image control is the working buffer for each category's picture. It is overwritten once
	 * for every row added below.
	 */
	public GWDIMG_SAV mWD_IMG_SAV;

	public GWDLIB_Aucun_Remboursement mWD_LIB_Aucun_Remboursement;

	public GWDBTN_Statut mWD_BTN_Statut;

	public GWDLIB_TotalNoteDeFrais mWD_LIB_TotalNoteDeFrais;

	public GWDBTN_NouvelleNote1 mWD_BTN_NouvelleNote1;

	public GWDBTN_DemandeDeRemboursement mWD_BTN_DemandeDeRemboursement;

	public GWDSAI_Parmametres_Email_Destinataire mWD_SAI_Parmametres_Email_Destinataire;

	public GWDSAI_Parmametres_Email_Sujet mWD_SAI_Parmametres_Email_Sujet;

	public GWDSAI_Parmametres_Email_Texte mWD_SAI_Parmametres_Email_Texte;

	public GWDLIB_Libelle7 mWD_LIB_Libelle7;

	public GWDBTN_Email1 mWD_BTN_Email1;

	public GWDBTN_EmailNoteDeFrais mWD_BTN_EmailNoteDeFrais;

	public GWDIMG_bottombar_bg mWD_IMG_bottombar_bg;

	public GWDSAI_Recherche_Demande mWD_SAI_Recherche_Demande;

	public GWDSAI_Total_Demande mWD_SAI_Total_Demande;

	public GWDIMG_Trie_Croissant_actif mWD_IMG_Trie_Croissant_actif;

	public GWDIMG_Trie_Decroissant_actif mWD_IMG_Trie_Decroissant_actif;

	public GWDLIB_Libelle mWD_LIB_Libelle;

	public GWDLIB_Libelle1 mWD_LIB_Libelle1;

	public GWDLIB_Libelle2 mWD_LIB_Libelle2;

	public GWDBTN_Rechercher mWD_BTN_Rechercher;

	public GWDBTN_SansNom6 mWD_BTN_SansNom6;

	public GWDBTN_SansNom5 mWD_BTN_SansNom5;

	public GWDBTN_Trie_Montant mWD_BTN_Trie_Montant;

	public GWDBTN_Trie_Date mWD_BTN_Trie_Date;

	public GWDBTN_Trie_Montant_Demande mWD_BTN_Trie_Montant_Demande;

	public GWDBTN_Trie_Date_Demande mWD_BTN_Trie_Date_Demande;

	public GWDBTN_Trie_DateKm mWD_BTN_Trie_DateKm;

	public GWDBTN_Trie_DistanceKm mWD_BTN_Trie_DistanceKm;

	public GWDBTN_Rechercher_Demande mWD_BTN_Rechercher_Demande;

	//***************************************
	// COMPOSANTS
	//***************************************

	// Zones répétées
	public GWDZR_Enveloppes mWD_ZR_Enveloppes;

	public GWDBTN_Envelopper mWD_BTN_Envelopper;

	public GWDBTN_Km mWD_BTN_Km;

	public GWDBTN_Synthese_Mois_Precedent mWD_BTN_Synthese_Mois_Precedent;

	public GWDIMG_SansNom3 mWD_IMG_SansNom3;

	public GWDBTN_RechercherKm mWD_BTN_RechercherKm;

	public GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;

	public GWDSC_Recherche_Notes mWD_SC_Recherche_Notes;

	/**
	 * The edit button's click handler reads this field directly, so it must hold a zone before any
	 * click happens, or the handler fails on null.
	 */
	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;

	public GWDBTN_Km_Mois_Suivant1 mWD_BTN_Km_Mois_Suivant1;

	public GWDBTN_Km_Mois_Suivant2 mWD_BTN_Km_Mois_Suivant2;

	public GWDSAI_PrixKm mWD_SAI_PrixKm;

	public GWDSAI_RechercheKm mWD_SAI_RechercheKm;

	public GWDSC_Recherche_Km mWD_SC_Recherche_Km;

	public GWDBTN_Synthese_Mois_Suivant mWD_BTN_Synthese_Mois_Suivant;

	public GWDBTN_SansNom1 mWD_BTN_SansNom1;

	public GWDBTN_Settings mWD_BTN_Settings;

	//Attributs globaux
	/**
	 * Any day of the month whose envelopes are shown; only its month and year are used.
	 *
	 * Month shown by the synthesis views. All four arrow buttons shift this same date, so moving a
	 * month on one plan also moves it for the other plan's next search.
	 */
	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;

	/**
	 * Window-wide current sort code read and written by both sort buttons. It starts as the
	 * unallocated reference, which neither button matches, so the first press of either one takes
	 * its else branch.
	 *
	 * Sort state for the kilometre list. It starts unallocated, so the first click on
	 * BTN_Trie_DateKm takes the else branch and sets it to 2. After that each click swaps it
	 * between 1 and 2.
	 *
	 * Current sort order for the kilometre list. It starts unallocated and is only given a value
	 * by a sort button click. Values 3 and 4 are the ones the distance button alternates between.
	 *
	 * Sort state shared by both sort buttons. The amount button writes only 3 or 4 and the date
	 * button only 1 or 2, so the last button clicked decides which pair the field holds.
	 */
	public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref; // global

	public WDObjet vWD_gsPub = WDVarNonAllouee.ref;

	/**
	 * Shared state of the double-press exit on BTN_Retour. It starts as WDVarNonAllouee.ref, so
	 * its first read must come after it is allocated as a boolean, otherwise getBoolean in
	 * clicSurBoutonGauche has nothing to read.
	 */
	public WDObjet vWD_gbPremierClicSurRetour = WDVarNonAllouee.ref;

	/**
	 * Value of SAI_DateDebut_Enveloppe captured when the field gains focus. On exit it is compared
	 * with the field so the envelope search runs only after a real change.
	 *
	 * Snapshot of the start date taken on focus entry. It stays unallocated until the start field
	 * first gets focus, so it is only compared after having been set.
	 */
	public WDObjet vWD_gsMaDateDeb = WDVarNonAllouee.ref;

	/**
	 * Value of SAI_DateFin_Enveloppe captured when the field gains focus, used the same way as
	 * vWD_gsMaDateDeb for the end field.
	 *
	 * Snapshot of the end date taken on focus entry. It stays unallocated until the end field first
	 * gets focus, and it works like the start-date snapshot.
	 */
	public WDObjet vWD_gsMaDateFin = WDVarNonAllouee.ref;

	public void fWD_nouvelleNoteDeFrais()
	{
		// Opens the note editor as a child window. The 0 identifier opens it for a new note rather
		// than an existing one.
		initExecProcLocale("NouvelleNoteDeFrais");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote,new WDObjet[] { new WDEntier(0) });
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_rafraichitSynthese()
	{
		IWDParcours parcoursKm = null;
		// Each init is paired with the finExecProcLocale in the outer finally, so the local
		// procedure context ends even on failure.
		initExecProcLocale("RafraichitSynthèse");
		WDObjet wD_DateDeb=new WDDate();
		WDObjet wD_DateFin=new WDDate();
		WDObjet wD_totalFrais=new WDReel();
		WDObjet wD_totalNotes=new WDReel();
		WDObjet wD_totalKm=new WDReel();
		WDObjet wD_totalEnvoye=new WDReel();
		WDObjet wD_metKm=new WDEntier();
		WDObjet wD_totalMetKm=new WDEntier();
		WDObjet wD_montantKm=new WDMonetaire();
		WDObjet wD_mt=new WDMonetaire();
		try
		{
		wD_DateDeb.setValeur(vWD_gdDateEnCours_Synthese);
		// The range covers the whole month: start is forced to day 1, end is start month plus one,
		// minus one day. Example: 14/02/2024 gives 01/02/2024 to 29/02/2024, so month length and
		// leap years come from the date arithmetic itself.
		wD_DateDeb.setJour(1);
		wD_DateFin.setValeur(vWD_gdDateEnCours_Synthese);
		// Both steps must stay in this order. Adding the month first and then stepping back one
		// day gives the last day of the current month; the reverse order would land in the next
		// month.
		wD_DateFin.opIncProp(EWDPropriete.PROP_MOIS, null);
		wD_DateFin.opDecProp(EWDPropriete.PROP_JOUR, null);
		//frais hors déplacements
		WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pdatemin").setValeur(wD_DateDeb);
		WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pdatemax").setValeur(wD_DateFin);
		// Status 0 is passed as the query filter for the notes in the range. Every note it returns
		// counts toward both the notes total and the overall total.
		WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("pstatut").setValeur(0);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_notes"));
		IWDParcours parcoursNotes = null;
		try
		{
		parcoursNotes=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_notes"),null,true);
		while (parcoursNotes.testParcours())
		{
		wD_mt.setValeur(GWDCPCOL_Outils.fWD_donneMontantConverti(WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("montant"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("iddevise")));
		// wD_mt is reused as a scratch value. It is overwritten on each note and again on each
		// trip, so it never carries an amount from one row into the next.
		wD_totalNotes.setValeur(wD_totalNotes.opPlus(wD_mt));
		wD_totalFrais.setValeur(wD_totalFrais.opPlus(wD_mt));
		// Only notes with status 3 count as reimbursed. This total drives the gauge and the
		// reimbursements label.
		if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_notes").getRubriqueSansCasseNiAccent("statut").opEgal(3))
		{
		wD_totalEnvoye.setValeur(wD_totalEnvoye.opPlus(wD_mt));
		}
		}
		}
		finally {
		// Ending the browse in finally releases the query browse even when an amount conversion
		// throws part way through the loop.
		if (parcoursNotes!=null) {
		parcoursNotes.finParcours();
		}
		}
		mWD_LIB_MoisEnCours.setValeur(WDAPIChaine.majuscule(WDAPIDate.dateVersMoisEnLettre(vWD_gdDateEnCours_Synthese)).opPlus(" ").opPlus(vWD_gdDateEnCours_Synthese.getAnnee()));
		//Remboursement
		mWD_JAUGE_Remboursements.setBorneMax(wD_totalFrais);
		mWD_JAUGE_Remboursements.setValeur(wD_totalEnvoye);
		if (wD_totalEnvoye.opEgal(0))
		{
		mWD_LIB_Aucun_Remboursement.setVisible(true);
		}
		else {
		mWD_LIB_Aucun_Remboursement.setVisible(false);
		}
		//Km
		WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemin").setValeur(wD_DateDeb);
		WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemax").setValeur(wD_DateFin);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"));
		try
		{
		parcoursKm=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"),null,true);
		while (parcoursKm.testParcours())
		{
		// A trip counts only when both odometer readings are above zero, so a trip whose arrival
		// is not recorded yet adds nothing. Both operands are evaluated because the operator is a
		// non-short-circuit &.
		if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart").opSup(0) & WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opSup(0))
		{
		// Distance is arrival minus departure. Example: 12500 to 12620 gives 120, and at a prixkm
		// of 0.5 that gives an amount of 60 before currency conversion.
		wD_metKm.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart")));
		wD_totalMetKm.setValeur(wD_totalMetKm.opPlus(wD_metKm));
		wD_montantKm.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("prixkm").opMult(wD_metKm));
		wD_mt.setValeur(GWDCPCOL_Outils.fWD_donneMontantConverti(wD_montantKm,WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise")));
		wD_totalKm.setValeur(wD_totalKm.opPlus(wD_mt));
		//frais Km
		if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
		{
		wD_totalFrais.setValeur(wD_totalFrais.opPlus(wD_mt));
		}
		}
		}
		}
		finally {
		if (parcoursKm!=null) {
		parcoursKm.finParcours();
		}
		}
		//Remboursement
		mWD_LIB_Remboursements.setValeur(WDAPIChaine.chaineConstruit(
		new WDChaineU(WDChaineMultilangue.getString("Remboursements : %1 %2"
		,"Reimbursements : %1 %2")
		)
		,new String[] {WDAPINum.numeriqueVersChaine(wD_totalEnvoye,"0,2f").getString(),GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference().getString()})
		);
		//frais
		mWD_LIB_TotalFrais.setValeur(WDAPIChaine.chaineConstruit(
		new WDChaineU(WDChaineMultilangue.getString("Total frais : %1 %2"
		,"Total expense : %1 %2")
		)
		,new String[] {WDAPINum.numeriqueVersChaine(wD_totalFrais,"0,2f").getString(),GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference().getString()})
		);
		//Note
		mWD_LIB_TotalNoteDeFrais.setValeur(WDAPIChaine.chaineConstruit(
		new WDChaineU(WDChaineMultilangue.getString("Notes de frais : %1 %2"
		,"Amount expense : %1 %2")
		)
		,new String[] {WDAPINum.numeriqueVersChaine(wD_totalNotes,"0,2f").getString(),GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference().getString()})
		);
		//Km
		mWD_LIB_TotalKm.setValeur(WDAPIChaine.chaineConstruit(
		new WDChaineU(WDChaineMultilangue.getString("Nb Km : %1 - Mt Km : %2 %3"
		,"Miles : %1 - Expense mi : %2 %3")
		)
		,new String[] {WDAPINum.numeriqueVersChaine(wD_totalMetKm,"0,2f").getString(),WDAPINum.numeriqueVersChaine(wD_totalKm,"0,2f").getString(),GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference().getString()})
		);
		// A last trip with no arrival km yet turns the shortcut into "save arrival"
		WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("kmdepart"));
		// hNbEnr guards the empty file. With no trips at all there is no record read, so the label
		// falls back to "new expense" rather than testing an arrival value.
		if (WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).opSup(0) & WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opEgal(0))
		{
		mWD_SC_Synthese.mWD_LIB_NouveauFraisKmSynthese.setValeur(WDChaineMultilangue.getString("Enregistrer arrivée"
		,"save arrival"));
		}
		else {
		mWD_SC_Synthese.mWD_LIB_NouveauFraisKmSynthese.setValeur(WDChaineMultilangue.getString("Nouveau frais Km"
		,"New expense miles"));
		}
		}finally {
		finExecProcLocale();
		}
	}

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
			throw rethrow(e);
		}

	}

	/**
	 * Sums the amounts of the selected notes after converting each one, then shows the result with
	 * two decimals and the reference currency symbol. With no rows or no selection the total shown
	 * is 0.
	 */
	public void fWD_calculeTotal()
	{
		initExecProcLocale("CalculeTotal");
		final WDObjet proWD_mTotal=new WDMonetaire();
		final WDObjet proWD_mMontant=new WDMonetaire();
		final WDObjet proWD_nDevise=new WDEntier();
		try {
			WDEntier nOccurrences=new WDEntier(this.mWD_ZR_Notes_Recherche.getOccurrence());
			for (WDObjet proWD_i=new WDEntier(1);proWD_i.opInfEgal(nOccurrences);proWD_i.opInc()) {
				if(this.mWD_ZR_Notes_Recherche.get(proWD_i).get("ATT_S\u00e9lectionn\u00e9").getBoolean()) {
					proWD_mMontant.setValeur(this.mWD_ZR_Notes_Recherche.get(proWD_i).get("ATT_Montant"));
					proWD_nDevise.setValeur(this.mWD_ZR_Notes_Recherche.get(proWD_i).get("ATT_IDDevise"));
					// Each amount is converted to the reference currency before being added
					proWD_mTotal.setValeur(proWD_mTotal.opPlus(GWDCPCOL_Outils.fWD_donneMontantConverti(proWD_mMontant,proWD_nDevise)));
				}
			}
			// The "0,2f" format always prints two decimals, for example 12.5 becomes "12.50"
			// followed by the symbol.
			this.mWD_SAI_Total.setValeur(WDAPINum.numeriqueVersChaine(proWD_mTotal,"0,2f").opPlus(" ").opPlus(GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference()));
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_trieNote()
	{
		initExecProcLocale("TrieNote");
		try {
			// Both buttons are first reset to the inactive icon, so only the button of the current
			// sort ends up marked as active.
			this.mWD_BTN_Trie_Date.setImage(this.mWD_IMG_Trie_Decroissant.getString());
			this.mWD_BTN_Trie_Montant.setImage(this.mWD_IMG_Trie_Decroissant.getString());
			// 1/2: date ascending/descending, 3/4: amount ascending/descending
			if (this.vWD_gnTrieEncours.opEgal(1)) {
				this.mWD_BTN_Trie_Date.setImage(this.mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Notes_Recherche.ATT_Date");
			}
			else if(this.vWD_gnTrieEncours.opEgal(2)) {
				this.mWD_BTN_Trie_Date.setImage(this.mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Notes_Recherche.ATT_Date");
			}
			else if(this.vWD_gnTrieEncours.opEgal(3)) {
				this.mWD_BTN_Trie_Montant.setImage(this.mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Notes_Recherche.ATT_Montant");
			}
			else if(this.vWD_gnTrieEncours.opEgal(4)) {
				this.mWD_BTN_Trie_Montant.setImage(this.mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Notes_Recherche.ATT_Montant");
			}
			// The sort criterion chosen above is then applied to the note list.
			WDAPIZoneRepetee.zoneRepeteeTrie(this.mWD_ZR_Notes_Recherche,false);
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_rafraichitPreferences()
	{
		initExecProcLocale("RafraichitPr\u00e9f\u00e9rences");
		try {
			// Each preference falls back to its default when it has never been saved: home page 1,
			// empty price per kilometre and recipient, and a subject and body in the current
			// language.
			this.mWD_COMBO_PageAccueil.setValeur(WDAPIPersist.chargeParametre("PREF_PAGE_ACCUEIL","1"));
			this.mWD_SAI_PrixKm.setValeur(WDAPIPersist.chargeParametre("PREF_PRIX_KM",""));
			this.mWD_SAI_Parmametres_Email_Destinataire.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_DESTINATAIRE",""));
			this.mWD_SAI_Parmametres_Email_Sujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_SUJET",WDChaineMultilangue.getString("Notes de frais","Expense account")));
			this.mWD_SAI_Parmametres_Email_Texte.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_CONTENU",WDChaineMultilangue.getString("Veuillez trouver en pi\u00e8ce jointe le compte rendu de mes notes de frais.","Please find in attachment the status report of my expense account.")));
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Rebuilds the envelope list for the month of the synthesis date, keeping only envelopes whose
	 * name contains the search text.
	 */
	public void fWD_rechercheEnveloppes()
	{
		IWDParcours iWD_W_progEnveloppe=null;
		initExecProcLocale("RechercheEnveloppes");
		final WDObjet proWD_mTotal=new WDMonetaire();
		final WDObjet proWD_sDates=new WDChaineU();
		final WDObjet proWD_nTotalNotes=new WDEntier();
		final WDObjet proWD_dDate_Debut=new WDDate();
		final WDObjet proWD_dDate_Fin=new WDDate();
		try {
			proWD_dDate_Debut.setValeur(this.vWD_gdDateEnCours_Synthese);
			// The synthesis date is only a month marker; for example 17 March gives a start of 1
			// March.
			proWD_dDate_Debut.setJour(1);
			// Last day of the month: first day, plus one month, minus one day
			proWD_dDate_Fin.setValeur(this.vWD_gdDateEnCours_Synthese);
			proWD_dDate_Fin.setJour(1);
			// Moving to day 1 before adding a month keeps the step valid for 31st dates; for
			// example 31 January goes to 1 January, then 1 February, then back one day to 31
			// January.
			proWD_dDate_Fin.opIncProp(EWDPropriete.PROP_MOIS,null);
			proWD_dDate_Fin.opDecProp(EWDPropriete.PROP_JOUR,null);
			this.mWD_SAI_DateDebut_Enveloppe.setValeur(proWD_dDate_Debut);
			this.mWD_SAI_DateFin_Enveloppe.setValeur(proWD_dDate_Fin);
			// The query parameters are taken from the displayed date fields, so the shown range
			// and the queried range always match.
			WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("pdatedebut").setValeur(this.mWD_SAI_DateDebut_Enveloppe);
			WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("pdatefin").setValeur(this.mWD_SAI_DateFin_Enveloppe);
			// The list and its requested total are cleared before the query runs, so a refresh
			// never keeps rows or a total from a previous month or search.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZR_Enveloppes);
			this.mWD_SAI_Total_Demande.setValeur(0);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_enveloppe"));
			try {
				iWD_W_progEnveloppe=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_enveloppe"),null,true);
				while(iWD_W_progEnveloppe.testParcours()) {
					// Keep the envelope when no search text is given or when its name contains it
					if (this.mWD_SAI_Recherche_Demande.opEgal("") || WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("nom"),this.mWD_SAI_Recherche_Demande,4).opSup(0)) {
						proWD_mTotal.setValeur(0);
						proWD_nTotalNotes.setValeur(0);
						// The read is positioned on the first note whose envelope key equals the
						// current query row; the loop stops as soon as no further note with that
						// key is found.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("idenveloppe"));
						while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
							// Notes are converted one by one to the reference currency, so an
							// envelope's total is a single-currency sum even when its notes mix
							// currencies.
							proWD_mTotal.setValeur(proWD_mTotal.opPlus(GWDCPCOL_Outils.fWD_donneMontantConverti(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"))));
							proWD_nTotalNotes.opInc();
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}
						proWD_sDates.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("du %1 au %2","from %1 to %2")),
								new String[] {
										WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("datedebut")).getString()
										,WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("datefin")).getString()}
								));
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_ZR_Enveloppes,new WDObjet[] {
								WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("idenveloppe")
								,WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("nom")
								,proWD_sDates
								,proWD_mTotal
								,GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference()
								,GWDCPCOL_Outils.fWD_donneStatutEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("req_enveloppe").getRubriqueSansCasseNiAccent("idenveloppe"))
								,new WDBooleen(false)
								,proWD_nTotalNotes}
						);
					}
				}
			}
			finally {
				// The query walk is closed even when a row throws, so the next refresh can run the
				// query again.
				if(iWD_W_progEnveloppe!=null) {
					iWD_W_progEnveloppe.finParcours();
				}
			}
			// The empty-state message is shown only when no envelope passed the name filter.
			if (this.mWD_ZR_Enveloppes.getOccurrence().opSup(0)) {
				this.mWD_SC_Aucun_Enveloppe.setVisible(false);
			}
			else {
				this.mWD_SC_Aucun_Enveloppe.setVisible(true);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Sums the selected envelopes and shows the result with two decimals and the reference
	 * currency symbol.
	 */
	public void fWD_calculeTotalEnveloppes()
	{
		initExecProcLocale("CalculeTotalEnveloppes");
		final WDObjet proWD_mTotal=new WDMonetaire();
		try {
			WDEntier nOccurrences=new WDEntier(this.mWD_ZR_Enveloppes.getOccurrence());
			for (WDObjet proWD_i=new WDEntier(1);proWD_i.opInfEgal(nOccurrences);proWD_i.opInc()) {
				if(this.mWD_ZR_Enveloppes.get(proWD_i).get("ATT_S\u00e9lectionn\u00e9").getBoolean()) {
					// Envelope amounts are already in the reference currency, so no conversion is
					// applied here, unlike the note total.
					proWD_mTotal.setValeur(proWD_mTotal.opPlus(this.mWD_ZR_Enveloppes.get(proWD_i).get("ATT_Montant")));
				}
			}
			this.mWD_SAI_Total_Demande.setValeur(WDAPINum.numeriqueVersChaine(proWD_mTotal,"0,2f").opPlus(" ").opPlus(GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference()));
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Same sort logic as the note list, applied to the envelope list and its buttons.
	 */
	public void fWD_trieZREnveloppes()
	{
		initExecProcLocale("TrieZREnveloppes");
		try {
			this.mWD_BTN_Trie_Date_Demande.setImage(this.mWD_IMG_Trie_Decroissant.getString());
			this.mWD_BTN_Trie_Montant_Demande.setImage(this.mWD_IMG_Trie_Decroissant.getString());
			// 1/2: date ascending/descending, 3/4: amount ascending/descending
			if (this.vWD_gnTrieEncours.opEgal(1)) {
				this.mWD_BTN_Trie_Date_Demande.setImage(this.mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Enveloppes.ATT_Date");
			}
			else if(this.vWD_gnTrieEncours.opEgal(2)) {
				this.mWD_BTN_Trie_Date_Demande.setImage(this.mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Enveloppes.ATT_Date");
			}
			else if(this.vWD_gnTrieEncours.opEgal(3)) {
				this.mWD_BTN_Trie_Montant_Demande.setImage(this.mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Enveloppes.ATT_Montant");
			}
			else if(this.vWD_gnTrieEncours.opEgal(4)) {
				this.mWD_BTN_Trie_Montant_Demande.setImage(this.mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Enveloppes.ATT_Montant");
			}
			WDAPIZoneRepetee.zoneRepeteeTrie(this.mWD_ZR_Enveloppes,false);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Builds one journal file per ticked envelope plus copies of its photos, then opens the email
	 * app with all of them attached.
	 */
	public void fWD_envoyerEmailEnveloppes()
	{
		// Envoyer un email
		initExecProcLocale("EnvoyerEmailEnveloppes");
		WDObjet vWDsJournal = new WDChaineU();
		WDObjet vWDsNomFichierPiecesJointe = new WDChaineU();
		WDObjet vWDsContenu = new WDChaineU();
		WDVarNonAllouee vWDsTitre = WDVarNonAllouee.ref;
		WDVarNonAllouee vWDsTextePieceJointe = WDVarNonAllouee.ref;
		WDObjet vWDbUtiliserPJInterne = new WDChaineU();
		WDVarNonAllouee vWDsCheminAbsolu = WDVarNonAllouee.ref;
		WDObjet vWDbUneSelection = new WDBooleen();
		WDObjet vWDnEnveloppe = new WDEntier();
		try
		{
			WDTableauSimple vWDtlFrais = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDObjet vWDtPJ = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDTableauSimple vWDtDestinataire = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDEntier vWDNombreEnveloppe = new WDEntier(mWD_ZR_Enveloppes.getOccurrence());
			vWDnEnveloppe.setValeur(1);
			while (vWDnEnveloppe.opInfEgal(vWDNombreEnveloppe))
			{
				if (mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_Sélectionné").getBoolean())
				{
					// Au moins une sélection
					vWDbUneSelection.setValeur(true);
					// Journal d'enveloppe
					WDAPITableau.tableauSupprimeTout(vWDtlFrais);
					// The journal file name is built per envelope from its name and the two date
					// fields, so two selected envelopes with the same name overwrite the same
					// file.
					vWDsJournal.setValeur(GWDPMes_Frais.vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Mes_Frais_Enveloppe_%1_%2_%3.csv","My expense_envelope_%1_%2_%3.csv")), new String[]{mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_Nom").getString(),mWD_SAI_DateDebut_Enveloppe.getString(),mWD_SAI_DateFin_Enveloppe.getString()})));
					// Rechercher tous les frais de l'enveloppe
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_ID"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
					{
						// Enregistrer
						WDAPITableau.tableauAjoute(vWDtlFrais, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						// Recherche les pièces jointes
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean())
						{
							// Copier le fichier en local
							vWDsNomFichierPiecesJointe.setValeur(GWDPMes_Frais.vWD_gsRepTempPhotos.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(), 12)));
							// A photo is attached only if the copy into the temporary photo folder
							// succeeded; failed copies are skipped silently.
							if (WDAPIFichier.fCopieFichier(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(), vWDsNomFichierPiecesJointe.getString()).getBoolean())
							{
								WDAPITableau.tableauAjoute(vWDtPJ, vWDsNomFichierPiecesJointe);
							}
							// Photo suivante
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"));
						}
						// Occurrence suivante
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
					}
					// A journal file is written and attached only when the envelope has at least
					// one expense; an envelope with none adds nothing.
					if (WDAPITableau.tableauOccurrence(vWDtlFrais).opSup(0))
					{
						vWDsContenu.setValeur(GWDCPpGestionValeurs.fWD_emailConstruitEnveloppe(vWDtlFrais));
						WDAPIFichier.fSauveTexte(vWDsJournal.getString(), vWDsContenu);
						// Ajoute le fichier piece jointe
						WDAPITableau.tableauAjoute(vWDtPJ, vWDsJournal);
					}
				}
				// Enveloppe suivante
				vWDnEnveloppe.opInc();
			}
			// This check comes after the whole scan, so nothing is sent when no envelope is
			// ticked, but the files of ticked envelopes are already written.
			if (!vWDbUneSelection.getBoolean())
			{
				// Au moins une enveloppe doit être sélectionnée
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une enveloppe.","Select at least one envelope."));
				return;
			}
			// When envelopes are ticked but produced no attachment at all, no email is prepared
			// and no message is shown.
			if (vWDtPJ.getOccurrence().opSup(0))
			{
				// Ajout des fichiers dans les pièces jointes
				WDAPIEmail.NbAttache.setValeur(vWDtPJ.getOccurrence());
				// The envelope counter is reused here as the 1-based attachment index.
				vWDnEnveloppe.setValeur(1);
				IWDParcours parcours1 = null;
				try
				{
					parcours1 = WDParcoursFactory.pourTout(vWDtPJ,WDParcoursFactory.creerVariableParcours(vWDtPJ),null,null,null,2);
					while(parcours1.testParcours())
					{
						WDAPIEmail.Attache.get(vWDnEnveloppe).setValeur(parcours1.getVariableParcours());
						vWDnEnveloppe.opInc();
					}
				}
				finally
				{
					if(parcours1!=null)
					{
						parcours1.finParcours();
					}
				}
				// Sujet et message de l'email
				WDAPIEmail.Sujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_SUJET", WDChaineMultilangue.getString("Mes Frais par Enveloppe","My expense")));
				WDAPIEmail.Message.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_CONTENU", WDChaineMultilangue.getString("Veuillez trouver en pièce jointe le compte rendu de mes Notes de Frais.","Please find in attachment the status report of my expense.")));
				// Destinataires séparés par des points-virgules
				vWDbUtiliserPJInterne.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_DESTINATAIRE", ""));
				// Recipients are optional; with an empty preference the email app opens without
				// any address filled in.
				if (vWDbUtiliserPJInterne.opDiff(""))
				{
					// The preference holds addresses separated by semicolons; each part becomes
					// one recipient.
					WDAPITableau.chaineVersTableau(vWDbUtiliserPJInterne,vWDtDestinataire,";");
					WDAPIEmail.NbDestinataire.setValeur(WDAPITableau.tableauOccurrence(vWDtDestinataire));
					IWDParcours parcours2 = null;
					try
					{
						WDObjet vWDsDestinaire = WDParcoursFactory.creerVariableParcours(vWDtDestinataire);
						WDEntier vWDnAdresseEmail = new WDEntier();
						parcours2= WDParcoursFactory.pourTout(vWDtDestinataire,vWDsDestinaire,vWDnAdresseEmail,null,null,2);
						while(parcours2.testParcours())
						{
							WDAPIEmail.Destinataire.get(vWDnAdresseEmail).setValeur(parcours2.getVariableParcours());
						}
					}
					finally
					{
						if(parcours2!=null)
						{
							parcours2.finParcours();
						}
					}
				}
				WDAPIEmail.emailLanceAppli();
				// The plan changes only after the email app was launched, not on the early returns
				// above.
				fWD_changePlan();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_annuleRetour()
	{
		// Annuler le retour
		initExecProcLocale("AnnuleRetour");
		try
		{
			// Stops system timer 1 and clears the first-click flag, so the next back press starts
			// the double-press sequence again.
			WDAPITimer.finTimerSys(1);
			vWD_gbPremierClicSurRetour.setValeur(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_rechercheKm()
	{
		// Recherche multi-critères
		IWDParcours parcours3 = null;
		initExecProcLocale("RechercheKm");
		WDObjet vWDnDistance = new WDEntier();
		WDObjet vWDnTotalDistance = new WDEntier();
		WDObjet vWDnKmPrix = new WDMonetaire();
		WDObjet vWDnTotalKmPrix = new WDReel();
		WDObjet vWDnKmPrixConverti = new WDMonetaire();
		WDObjet vWDsDevise = new WDChaineU();
		WDObjet vWDdDateDebut = new WDDate();
		WDObjet vWDdDateFin = new WDDate();
		try
		{
			// Preparer les bornes de dates
			// Date de début
			vWDdDateDebut.setValeur(vWD_gdDateEnCours_Synthese);
			// The start bound is the first day of the month held in gdDateEnCours_Synthese; the
			// end bound below is built separately from the same date.
			vWDdDateDebut.setJour(1);

			// Date de fin
			vWDdDateFin.setValeur(vWD_gdDateEnCours_Synthese);
			// End of month derived from the start date: e.g. 15 March plus one month gives 15
			// April, minus one day gives 14 April, so the end bound is not the last day of the
			// month unless the current date is the 1st.
			vWDdDateFin.opIncProp(EWDPropriete.PROP_MOIS, null);
			vWDdDateFin.opDecProp(EWDPropriete.PROP_JOUR, null);
			mWD_SAI_DateDebut_Km.setValeur(vWDdDateDebut);
			mWD_SAI_DateFin_Km.setValeur(vWDdDateFin);
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemin").setValeur(mWD_SAI_DateDebut_Km);
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemax").setValeur(mWD_SAI_DateFin_Km);
			// Vider la liste
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Km_Recherche);
			// Remise à zéro du total
			mWD_SAI_Total.setValeur(0);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"));
			try
			{
				parcours3 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"),null,true);
				while(parcours3.testParcours())
				{
					// A distance is computed only when both odometer readings are positive;
					// otherwise the row keeps distance and price at zero but can still match the
					// search and be listed.
					if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opSup(0) & WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart").opSup(0))
					{
						// Distance is arrival minus departure with no check that arrival is
						// larger, so a reversed pair yields a negative distance that reduces the
						// total.
						vWDnDistance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart")));
						vWDnKmPrix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("prixkm").opMult(vWDnDistance));
					}
					else
					{
						vWDnDistance.setValeur(0);
						vWDnKmPrix.setValeur(0);
					}
					// Conversion
					vWDnKmPrixConverti.setValeur(GWDCPCOL_Outils.fWD_donneMontantConverti(vWDnKmPrix, WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise")));
					// An empty search text keeps every row; otherwise the text is looked for in
					// the reason, both readings, the computed distance and the converted price, so
					// a number typed by the user can match any of them.
					if ((mWD_SAI_RechercheKm.opEgal("")) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("motifdeplacement"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(vWDnDistance,mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(vWDnKmPrixConverti,mWD_SAI_RechercheKm,4).opSup(0)))
					{
						// Totals only include rows that passed the search filter, so the shown
						// total always matches the listed rows.
						vWDnTotalDistance.setValeur(vWDnTotalDistance.opPlus(vWDnDistance));
						// Cumul
						vWDnTotalKmPrix.setValeur(vWDnTotalKmPrix.opPlus(vWDnKmPrixConverti));
						// Recherche la devise
						vWDsDevise.setValeur("€");
						if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise").opSup(0))
						{
							// Une devise doit être précisé
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise"));
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
							{
								// Une devise doit être trouvée, par sécurité
								vWDsDevise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
							}
						}
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Km_Recherche, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("idkmparcouru"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("datedeplacement"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("motifdeplacement"),vWDnDistance,WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("prixkm"),vWDnKmPrix,vWDsDevise,WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("statut")});
					}
				}
			}
			finally
			{
				if(parcours3!=null)
				{
					parcours3.finParcours();
				}
			}
			// Message si la liste est vide
			if (mWD_ZR_Km_Recherche.getOccurrence().opSup(0))
			{
				// Contenu trouvé
				mWD_SC_Aucun_Km.setVisible(false);
			}
			else
			{
				// Aucun résultat
				mWD_SC_Aucun_Km.setVisible(true);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_trieKm()
	{
		// Trie la liste des distances
		initExecProcLocale("TrieKm");
		try
		{
			// Both buttons are reset first so only the active sort criterion shows a highlighted
			// image.
			mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Decroissant.getString());
			mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Decroissant.getString());
			// Values 1 and 2 sort by date, 3 and 4 by distance, odd ascending and even descending;
			// any other value leaves both buttons with the inactive descending image.
			WDObjet vWD_gnTrieEncours = this.vWD_gnTrieEncours;
			if (vWD_gnTrieEncours.opEgal(1))
			{
				// Date croissante
				mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Km_Recherche.ATT_DateKm");
			}
			else if (vWD_gnTrieEncours.opEgal(2))
			{
				// Date décroissante
				mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Km_Recherche.ATT_DateKm");
			}
			else if (vWD_gnTrieEncours.opEgal(3))
			{
				// Distance croissante
				mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Km_Recherche.ATT_NbKm");
			}
			else if (vWD_gnTrieEncours.opEgal(4))
			{
				// Distance décroissante
				mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Km_Recherche.ATT_NbKm");
			}
			// Applies the sort chosen above to the list of kilometre rows.
			WDAPIZoneRepetee.zoneRepeteeTrie(mWD_ZR_Km_Recherche, false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// FRAIS KM — marque les déplacements affichés, génère un CSV et l'envoie par e-mail
	public void fWD_envoyerEmailFraisKm()
	{
		// Runs inside initExecProcLocale/finExecProcLocale, so the finally block must keep closing
		// the local procedure context even when a file, HF or email call throws.
		initExecProcLocale("EnvoyerEmailFraisKm");
		WDObjet vLNom= new WDChaineU();
		WDObjet vLContenuCSV= new WDChaineU();
		WDVarNonAllouee vLSens=WDVarNonAllouee.ref;
		WDObjet vLSujet= new WDChaineU();
		WDVarNonAllouee vLPrefMode=WDVarNonAllouee.ref;
		try
		{
			// The attachment is written under gsRepAppli. Its name takes the start and end dates
			// typed in the search fields, so the same range overwrites the file from the previous
			// send.
			vLNom.setValeur(GWDPMes_Frais.vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Mes_Frais_Kms_%1_%2.csv", "My_Expand_Miles_%1_%2.csv")),new String[]{mWD_SAI_DateDebut_Km.getString(),mWD_SAI_DateFin_Km.getString()})));
			// The ids to export are gathered first and handed to the CSV builder once, which keeps
			// the CSV to exactly the occurrences shown in the search list.
			WDTableauSimple vLIdKm =  new WDTableauSimple(1,new int[]{0},0,8);
			WDTableauSimple vLListeDestinataires =  new WDTableauSimple(1,new int[]{0},0,16);
			WDEntier vLOcc  = new WDEntier(mWD_ZR_Km_Recherche.getOccurrence());
			WDObjet vLI = new WDEntier(1);
			// Occurrences of the list are numbered from 1 to getOccurrence inclusive. An empty
			// list skips the loop, leaves no id and ends in the toast branch.
			while(vLI.opInfEgal(vLOcc)){			
				// The id is added before the record lookup, so a row whose record is not found
				// still goes into the CSV, just without its status change.
				WDAPITableau.tableauAjoute(vLIdKm,mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(vLI));
				
				// Statut = 2
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("idkmparcouru"),mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(vLI));
				boolean vLTrouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
				// The record is only updated when the search found it and the file is not out of
				// range. Without this check hModifie could write to whatever record is current.
				if((!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean())&vLTrouve){
					WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(2);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
				}
				vLI.opInc();
			}
			
			// An empty selection writes no file and opens no mail client. It only shows the toast.
			if(WDAPITableau.tableauOccurrence(vLIdKm).opSup(0)){
				vLContenuCSV.setValeur(GWDCPpGestionValeurs.fWD_emailConstruitFraisKm(vLIdKm));
				WDAPIFichier.fSauveTexte(vLNom.getString(),vLContenuCSV);

				// Exactly one attachment, the CSV saved just above. The file has to exist on disk
				// before the mail client opens.
				WDAPIEmail.NbAttache.setValeur(1);
				WDAPIEmail.Attache.get(1).setValeur(vLNom);
				// Subject and body come from the saved preferences, with the localized text as
				// fallback when they have never been set.
				WDAPIEmail.Sujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_SUJET",WDChaineMultilangue.getString("Mes Frais Kms ", "Expense account miles")));
				WDAPIEmail.Message.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_CONTENU",WDChaineMultilangue.getString("Veuillez trouver en pièce jointe le compte rendu de mes Frais Kms.", "Please find in attachment the status report of my expense miles.")));
				// The recipient preference is read into vLSujet, despite the name. An empty value
				// sends no recipient and leaves the user to fill one in inside the mail client.
				vLSujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_DESTINATAIRE",""));
				if(vLSujet.opDiff("")){
					// Recipients are stored as one string separated by ";". For example "a@x;b@y"
					// gives two entries and NbDestinataire = 2.
					WDAPITableau.chaineVersTableau(vLSujet, vLListeDestinataires,";");
					WDAPIEmail.NbDestinataire.setValeur(WDAPITableau.tableauOccurrence(vLListeDestinataires));
					{
						IWDParcours vLParcours=null;
						try
						{
							WDObjet vLEltTrav=WDParcoursFactory.creerVariableParcours(vLListeDestinataires);
							WDEntier vLCompteur=new WDEntier();
							// The counter walks 1..n alongside each recipient and is used as the
							// Destinataire index, so it has to stay in step with NbDestinataire
							// set above.
							vLParcours=WDParcoursFactory.pourTout(vLListeDestinataires,vLEltTrav,vLCompteur,null,null,2);
							while(vLParcours.testParcours())
							{
								WDAPIEmail.Destinataire.get(vLCompteur).setValeur(vLParcours.getVariableParcours());
							}
						}
						finally
						{
							if(vLParcours!=null)
							{
								// The traversal is closed in finally so it is released even if
								// setting a recipient throws.
								vLParcours.finParcours();
							}
						}
					}
				}
				WDAPIEmail.emailLanceAppli();
				// The search is run again after sending so the list shows the new status of the
				// trips just sent.
				this.fWD_rechercheKm();
			}else{
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Aucun frais Kms à envoyer.","No charge to send miles."));
			}
					
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Déclaration des globales
	@Override
	public void declarerGlobale(WDObjet[] pParametres)
	{
		WDContexte.getMoiMeme().setTitre("Mes Frais");
		// The summary date is pinned to day 1 of the current month. Moving to the next or previous
		// month from the first of the month cannot land on a day that month lacks, such as the
		// 31st.
		vWD_gdDateEnCours_Synthese= new WDDate();
		ajouterVariableGlobale("gdDateEnCours_Synthèse",vWD_gdDateEnCours_Synthese);
		vWD_gdDateEnCours_Synthese.setJour(1);
		vWD_gnTrieEncours= new WDEntier();
		// Sort mode 2 is the starting value for the current sort.
		vWD_gnTrieEncours.setValeur(2);
		ajouterVariableGlobale("gnTrieEncours",vWD_gnTrieEncours);
		vWD_gsPub= new WDChaineU();
		ajouterVariableGlobale("gsPub",vWD_gsPub);
		vWD_gbPremierClicSurRetour= new WDBooleen();
		ajouterVariableGlobale("gbPremierClicSurRetour",vWD_gbPremierClicSurRetour);
		vWD_gsMaDateDeb= new WDChaineU();
		ajouterVariableGlobale("gsMaDateDeb",vWD_gsMaDateDeb);
		vWD_gsMaDateFin= new WDChaineU();
		ajouterVariableGlobale("gsMaDateFin",vWD_gsMaDateFin);
	}

	// Initialisation de la fenêtre
	@Override
	public void init()
	{
		super.init();
		// The no-result scrolling controls are reset to column 0 before the plan is chosen.
		mWD_SC_Aucun_Km.setColonne(0);
		mWD_SC_Aucune_Note.setColonne(0);
		mWD_SC_Aucun_Enveloppe.setColonne(0);
		// PREF_PAGE_ACCUEIL holds the home plan chosen by the user. Only 1, 2 and 3 switch plans.
		// Any other non-empty value changes nothing and keeps the window's default plan.
		if(WDAPIPersist.chargeParametre("PREF_PAGE_ACCUEIL","").opDiff("")){
			if(WDAPIPersist.chargeParametre("PREF_PAGE_ACCUEIL","").opEgal(1)){
				fWD_changePlan(new WDEntier(1));
			}
			if(WDAPIPersist.chargeParametre("PREF_PAGE_ACCUEIL","").opEgal(2)){
				fWD_changePlan(new WDEntier(2));
			}
			if(WDAPIPersist.chargeParametre("PREF_PAGE_ACCUEIL","").opEgal(3)){
				fWD_changePlan(new WDEntier(3));
			}
			
		}else{
			// No saved preference opens plan 1.
			fWD_changePlan(new WDEntier(1));
		}
	}

	// Positionnement des écouteurs d'événements
	@Override
	public void activerEcoute()
	{
	}

	// Création des contrôles
	@Override
	protected void creerChamps()
	{
		mWD_ZR_Notes_Recherche= new GWDZR_Notes_Recherche();
		mWD_IMG_SansNom2= new GWDIMG_SansNom2();
		mWD_SAI_Recherche= new GWDSAI_Recherche();
		mWD_BTN_Rechercher= new GWDBTN_Rechercher();
		mWD_IMG_SansNom3= new GWDIMG_SansNom3();
		mWD_SAI_Total= new GWDSAI_Total();
		mWD_IMG_actionbar_bg= new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre= new GWDLIB_application_titre();
		mWD_IMG_Application_Icon= new GWDIMG_Application_Icon();
		mWD_BTN_EmailNoteDeFrais= new GWDBTN_EmailNoteDeFrais();
		mWD_BTN_Statut= new GWDBTN_Statut();
		mWD_BTN_NouvelleNote1= new GWDBTN_NouvelleNote1();
		mWD_BTN_Trie_Date= new GWDBTN_Trie_Date();
		mWD_BTN_Trie_Montant= new GWDBTN_Trie_Montant();
		mWD_IMG_Trie_Decroissant= new GWDIMG_Trie_Decroissant();
		mWD_IMG_Trie_Croissant= new GWDIMG_Trie_Croissant();
		mWD_IMG_Trie_Croissant_actif= new GWDIMG_Trie_Croissant_actif();
		mWD_IMG_Trie_Decroissant_actif= new GWDIMG_Trie_Decroissant_actif();
		mWD_LIB_MoisEnCours= new GWDLIB_MoisEnCours();
		mWD_LIB_Remboursements= new GWDLIB_Remboursements();
		mWD_LIB_TotalNoteDeFrais= new GWDLIB_TotalNoteDeFrais();
		mWD_IMG_SansNom1= new GWDIMG_SansNom1();
		mWD_IMG_Fling= new GWDIMG_Fling();
		mWD_JAUGE_Remboursements= new GWDJAUGE_Remboursements();
		mWD_BTN_Synthese_Mois_Suivant= new GWDBTN_Synthese_Mois_Suivant();
		mWD_BTN_Synthese_Mois_Precedent= new GWDBTN_Synthese_Mois_Precedent();
		mWD_IMG_bottombar_bg= new GWDIMG_bottombar_bg();
		mWD_BTN_Envelopper= new GWDBTN_Envelopper();
		mWD_SC_Synthese= new GWDSC_Synthese();
		mWD_SC_Recherche_Notes= new GWDSC_Recherche_Notes();
		mWD_LIB_Aucun_Remboursement= new GWDLIB_Aucun_Remboursement();
		mWD_IMG_SansNom8= new GWDIMG_SansNom8();
		mWD_BTN_Trie_DistanceKm= new GWDBTN_Trie_DistanceKm();
		mWD_ZR_Km_Recherche= new GWDZR_Km_Recherche();
		mWD_BTN_Trie_DateKm= new GWDBTN_Trie_DateKm();
		mWD_SC_Aucun_Km= new GWDSC_Aucun_Km();
		mWD_SAI_DateDebut_Km= new GWDSAI_DateDebut_Km();
		mWD_SAI_DateFin_Km= new GWDSAI_DateFin_Km();
		mWD_SAI_RechercheKm= new GWDSAI_RechercheKm();
		mWD_BTN_RechercherKm= new GWDBTN_RechercherKm();
		mWD_BTN_NouveauDeplacement= new GWDBTN_NouveauDeplacement();
		mWD_BTN_EmailDeplacement= new GWDBTN_EmailDeplacement();
		mWD_BTN_StatutDeplacement= new GWDBTN_StatutDeplacement();
		mWD_BTN_Email1= new GWDBTN_Email1();
		mWD_BTN_Statut1= new GWDBTN_Statut1();
		mWD_SAI_Recherche_Demande= new GWDSAI_Recherche_Demande();
		mWD_BTN_Rechercher_Demande= new GWDBTN_Rechercher_Demande();
		mWD_BTN_NouvelleEnveloppe= new GWDBTN_NouvelleEnveloppe();
		mWD_IMG_SansNom5= new GWDIMG_SansNom5();
		mWD_ZR_Enveloppes= new GWDZR_Enveloppes();
		mWD_SC_Aucun_Enveloppe_old= new GWDSC_Aucun_Enveloppe_old();
		mWD_IMG_SansNom6= new GWDIMG_SansNom6();
		mWD_SAI_Total_Demande= new GWDSAI_Total_Demande();
		mWD_BTN_Trie_Date_Demande= new GWDBTN_Trie_Date_Demande();
		mWD_BTN_Trie_Montant_Demande= new GWDBTN_Trie_Montant_Demande();
		mWD_COMBO_PageAccueil= new GWDCOMBO_PageAccueil();
		mWD_SAI_PrixKm= new GWDSAI_PrixKm();
		mWD_LIB_SansNom2= new GWDLIB_SansNom2();
		mWD_SAI_Parmametres_Email_Destinataire= new GWDSAI_Parmametres_Email_Destinataire();
		mWD_IMG_SansNom4= new GWDIMG_SansNom4();
		mWD_SAI_Parmametres_Email_Sujet= new GWDSAI_Parmametres_Email_Sujet();
		mWD_SAI_Parmametres_Email_Texte= new GWDSAI_Parmametres_Email_Texte();
		mWD_IMG_SansNom7= new GWDIMG_SansNom7();
		mWD_BTN_GererDevises= new GWDBTN_GererDevises();
		mWD_BTN_Synthese= new GWDBTN_Synthese();
		mWD_BTN_Notes= new GWDBTN_Notes();
		mWD_BTN_Km= new GWDBTN_Km();
		mWD_BTN_DemandeDeRemboursement= new GWDBTN_DemandeDeRemboursement();
		mWD_BTN_Settings= new GWDBTN_Settings();
		mWD_BTN_APropos= new GWDBTN_APropos();
		mWD_LIB_SansNom4= new GWDLIB_SansNom4();
		mWD_LIB_SansNom5= new GWDLIB_SansNom5();
		mWD_LIB_SansNom6= new GWDLIB_SansNom6();
		mWD_LIB_SansNom7= new GWDLIB_SansNom7();
		mWD_LIB_SansNom8= new GWDLIB_SansNom8();
		mWD_LIB_SansNom9= new GWDLIB_SansNom9();
		mWD_IMG_BELRIREL= new GWDIMG_BELRIREL();
		mWD_LIB_Libelle1= new GWDLIB_Libelle1();
		mWD_LIB_Libelle2= new GWDLIB_Libelle2();
		mWD_LIB_Libelle6= new GWDLIB_Libelle6();
		mWD_LIB_Libelle5= new GWDLIB_Libelle5();
		mWD_BTN_SansNom2= new GWDBTN_SansNom2();
		mWD_LIB_Libelle7= new GWDLIB_Libelle7();
		mWD_BTN_SansNom3= new GWDBTN_SansNom3();
		mWD_LIB_SansNom1= new GWDLIB_SansNom1();
		mWD_BTN_Retour= new GWDBTN_Retour();
		mWD_SC_Aucune_Note= new GWDSC_Aucune_Note();
		mWD_SC_Recherche_Km= new GWDSC_Recherche_Km();
		mWD_IMG_SansNom9= new GWDIMG_SansNom9();
		mWD_LIB_TotalKm= new GWDLIB_TotalKm();
		mWD_LIB_TotalFrais= new GWDLIB_TotalFrais();
		mWD_BTN_ModifDeplacement= new GWDBTN_ModifDeplacement();
		mWD_SC_Aucun_Enveloppe= new GWDSC_Aucun_Enveloppe();
		mWD_BTN_Fm_Mois_Precedent= new GWDBTN_Fm_Mois_Precedent();
		mWD_BTN_Km_Mois_Suivant= new GWDBTN_Km_Mois_Suivant();
		mWD_SAI_DateDebut_Enveloppe= new GWDSAI_DateDebut_Enveloppe();
		mWD_SAI_DateFin_Enveloppe= new GWDSAI_DateFin_Enveloppe();
		mWD_BTN_Fm_Mois_Precedent1= new GWDBTN_Fm_Mois_Precedent1();
		mWD_BTN_Km_Mois_Suivant1= new GWDBTN_Km_Mois_Suivant1();
		mWD_BTN_Km_Mois_Suivant2= new GWDBTN_Km_Mois_Suivant2();
		mWD_SAI_DateFin_Note= new GWDSAI_DateFin_Note();
		mWD_SAI_DateDebut_Note= new GWDSAI_DateDebut_Note();
		mWD_BTN_Fm_Mois_Precedent2= new GWDBTN_Fm_Mois_Precedent2();
		mWD_BTN_SansNom1= new GWDBTN_SansNom1();
		mWD_BTN_SansNom4= new GWDBTN_SansNom4();
		mWD_BTN_SansNom5= new GWDBTN_SansNom5();
		mWD_IMG_SAV= new GWDIMG_SAV();
		mWD_BTN_SansNom6= new GWDBTN_SansNom6();
		mWD_LIB_Libelle= new GWDLIB_Libelle();
		mWD_MENU_SansNom1= new GWDMMENU_SansNom1();
		mWD_MENU_SansNom2= new GWDMMENU_SansNom2();
	}

	/**
	 * Initialisation de la fen&ecirc;tre.
	 */
	@Override
	public void initialiserObjet()
	{
		// These two fixed identifying values come before every other setter, so the rest of the
		// setup runs on a window that is already identified.
		setQuid(3399017172313836589L);
		setChecksum("884354578");
		// The name "FEN_Main" is the string this window is known by, separate from the Java class
		// name.
		setNom("FEN_Main");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		// 16777215 is 0xFFFFFF, the largest 24-bit value, while the text colour just above is 0.
		setCouleurFond(16777215);
		setPositionInitiale(0,0);
		// The starting size is 320 wide by 508 high, with the position at 0,0 set just before it.
		setTailleInitiale(320,508);
		// The title is given as a French and English pair, "Mes Frais" and "My Expense", and
		// getString picks one at run time.
		setTitre(WDChaineMultilangue.getString("Mes Frais", "My Expense"));
		setTailleMin(-1, -1);
		// The upper size bound of 20000 by 20000 sits far above the 320 by 508 starting size.
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""),1,0,1);
		// Listening is turned on before any control is added, so it is already active while the
		// controls below are registered.
		activerEcoute();
		// Each control follows the same two steps: initialiserObjet on the field, then ajouter
		// under its name. A control must be initialized before it is registered, and a new control
		// needs both lines.
		mWD_ZR_Notes_Recherche.initialiserObjet();
		ajouter("ZR_Notes_Recherche", mWD_ZR_Notes_Recherche);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		mWD_SAI_Recherche.initialiserObjet();
		ajouter("SAI_Recherche", mWD_SAI_Recherche);
		mWD_BTN_Rechercher.initialiserObjet();
		ajouter("BTN_Rechercher", mWD_BTN_Rechercher);
		mWD_IMG_SansNom3.initialiserObjet();
		ajouter("IMG_SansNom3", mWD_IMG_SansNom3);
		mWD_SAI_Total.initialiserObjet();
		ajouter("SAI_Total", mWD_SAI_Total);
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg", mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_BTN_EmailNoteDeFrais.initialiserObjet();
		ajouter("BTN_EmailNoteDeFrais", mWD_BTN_EmailNoteDeFrais);
		mWD_BTN_Statut.initialiserObjet();
		ajouter("BTN_Statut", mWD_BTN_Statut);
		mWD_BTN_NouvelleNote1.initialiserObjet();
		ajouter("BTN_NouvelleNote1", mWD_BTN_NouvelleNote1);
		mWD_BTN_Trie_Date.initialiserObjet();
		ajouter("BTN_Trie_Date", mWD_BTN_Trie_Date);
		mWD_BTN_Trie_Montant.initialiserObjet();
		ajouter("BTN_Trie_Montant", mWD_BTN_Trie_Montant);
		mWD_IMG_Trie_Decroissant.initialiserObjet();
		// The registered name keeps the accent ("Décroissant") while the Java field drops it. Any
		// lookup by name must use the accented string, not the field name.
		ajouter("IMG_Trie_Décroissant", mWD_IMG_Trie_Decroissant);
		mWD_IMG_Trie_Croissant.initialiserObjet();
		ajouter("IMG_Trie_Croissant", mWD_IMG_Trie_Croissant);
		mWD_IMG_Trie_Croissant_actif.initialiserObjet();
		ajouter("IMG_Trie_Croissant_actif", mWD_IMG_Trie_Croissant_actif);
		mWD_IMG_Trie_Decroissant_actif.initialiserObjet();
		ajouter("IMG_Trie_Décroissant_actif", mWD_IMG_Trie_Decroissant_actif);
		mWD_LIB_MoisEnCours.initialiserObjet();
		ajouter("LIB_MoisEnCours", mWD_LIB_MoisEnCours);
		mWD_LIB_Remboursements.initialiserObjet();
		ajouter("LIB_Remboursements", mWD_LIB_Remboursements);
		mWD_LIB_TotalNoteDeFrais.initialiserObjet();
		ajouter("LIB_TotalNoteDeFrais", mWD_LIB_TotalNoteDeFrais);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
		mWD_IMG_Fling.initialiserObjet();
		ajouter("IMG_Fling", mWD_IMG_Fling);
		mWD_JAUGE_Remboursements.initialiserObjet();
		ajouter("JAUGE_Remboursements", mWD_JAUGE_Remboursements);
		mWD_BTN_Synthese_Mois_Suivant.initialiserObjet();
		// The same accent rule applies here: the name is "BTN_Synthèse_Mois_Suivant", but the
		// field is mWD_BTN_Synthese_Mois_Suivant.
		ajouter("BTN_Synthèse_Mois_Suivant", mWD_BTN_Synthese_Mois_Suivant);
		mWD_BTN_Synthese_Mois_Precedent.initialiserObjet();
		ajouter("BTN_Synthèse_Mois_Précédent", mWD_BTN_Synthese_Mois_Precedent);
		mWD_IMG_bottombar_bg.initialiserObjet();
		ajouter("IMG_bottombar_bg", mWD_IMG_bottombar_bg);
		mWD_BTN_Envelopper.initialiserObjet();
		ajouter("BTN_Envelopper", mWD_BTN_Envelopper);
		mWD_SC_Synthese.initialiserObjet();
		ajouter("SC_Synthèse", mWD_SC_Synthese);
		mWD_SC_Recherche_Notes.initialiserObjet();
		ajouter("SC_Recherche_Notes", mWD_SC_Recherche_Notes);
		mWD_LIB_Aucun_Remboursement.initialiserObjet();
		ajouter("LIB_Aucun_Remboursement", mWD_LIB_Aucun_Remboursement);
		mWD_IMG_SansNom8.initialiserObjet();
		ajouter("IMG_SansNom8", mWD_IMG_SansNom8);
		mWD_BTN_Trie_DistanceKm.initialiserObjet();
		ajouter("BTN_Trie_DistanceKm", mWD_BTN_Trie_DistanceKm);
		mWD_ZR_Km_Recherche.initialiserObjet();
		ajouter("ZR_Km_Recherche", mWD_ZR_Km_Recherche);
		mWD_BTN_Trie_DateKm.initialiserObjet();
		ajouter("BTN_Trie_DateKm", mWD_BTN_Trie_DateKm);
		mWD_SC_Aucun_Km.initialiserObjet();
		ajouter("SC_Aucun_Km", mWD_SC_Aucun_Km);
		mWD_SAI_DateDebut_Km.initialiserObjet();
		ajouter("SAI_DateDebut_Km", mWD_SAI_DateDebut_Km);
		mWD_SAI_DateFin_Km.initialiserObjet();
		ajouter("SAI_DateFin_Km", mWD_SAI_DateFin_Km);
		mWD_SAI_RechercheKm.initialiserObjet();
		ajouter("SAI_RechercheKm", mWD_SAI_RechercheKm);
		mWD_BTN_RechercherKm.initialiserObjet();
		ajouter("BTN_RechercherKm", mWD_BTN_RechercherKm);
		mWD_BTN_NouveauDeplacement.initialiserObjet();
		ajouter("BTN_NouveauDeplacement", mWD_BTN_NouveauDeplacement);
		mWD_BTN_EmailDeplacement.initialiserObjet();
		ajouter("BTN_EmailDeplacement", mWD_BTN_EmailDeplacement);
		mWD_BTN_StatutDeplacement.initialiserObjet();
		ajouter("BTN_StatutDeplacement", mWD_BTN_StatutDeplacement);
		mWD_BTN_Email1.initialiserObjet();
		ajouter("BTN_Email1", mWD_BTN_Email1);
		mWD_BTN_Statut1.initialiserObjet();
		ajouter("BTN_Statut1", mWD_BTN_Statut1);
		mWD_SAI_Recherche_Demande.initialiserObjet();
		ajouter("SAI_Recherche_Demande", mWD_SAI_Recherche_Demande);
		mWD_BTN_Rechercher_Demande.initialiserObjet();
		ajouter("BTN_Rechercher_Demande", mWD_BTN_Rechercher_Demande);
		mWD_BTN_NouvelleEnveloppe.initialiserObjet();
		ajouter("BTN_NouvelleEnveloppe", mWD_BTN_NouvelleEnveloppe);
		mWD_IMG_SansNom5.initialiserObjet();
		ajouter("IMG_SansNom5", mWD_IMG_SansNom5);
		mWD_ZR_Enveloppes.initialiserObjet();
		ajouter("ZR_Enveloppes", mWD_ZR_Enveloppes);
		// SC_Aucun_Enveloppe_old and SC_Aucun_Enveloppe are both registered, under different
		// names. Each must keep its own distinct string, or one registration would share a name
		// with the other.
		mWD_SC_Aucun_Enveloppe_old.initialiserObjet();
		ajouter("SC_Aucun_Enveloppe_old", mWD_SC_Aucun_Enveloppe_old);
		mWD_IMG_SansNom6.initialiserObjet();
		ajouter("IMG_SansNom6", mWD_IMG_SansNom6);
		mWD_SAI_Total_Demande.initialiserObjet();
		ajouter("SAI_Total_Demande", mWD_SAI_Total_Demande);
		mWD_BTN_Trie_Date_Demande.initialiserObjet();
		ajouter("BTN_Trie_Date_Demande", mWD_BTN_Trie_Date_Demande);
		mWD_BTN_Trie_Montant_Demande.initialiserObjet();
		ajouter("BTN_Trie_Montant_Demande", mWD_BTN_Trie_Montant_Demande);
		mWD_COMBO_PageAccueil.initialiserObjet();
		ajouter("COMBO_PageAccueil", mWD_COMBO_PageAccueil);
		mWD_SAI_PrixKm.initialiserObjet();
		ajouter("SAI_PrixKm", mWD_SAI_PrixKm);
		mWD_LIB_SansNom2.initialiserObjet();
		ajouter("LIB_SansNom2", mWD_LIB_SansNom2);
		mWD_SAI_Parmametres_Email_Destinataire.initialiserObjet();
		ajouter("SAI_Parmametres_Email_Destinataire", mWD_SAI_Parmametres_Email_Destinataire);
		mWD_IMG_SansNom4.initialiserObjet();
		ajouter("IMG_SansNom4", mWD_IMG_SansNom4);
		mWD_SAI_Parmametres_Email_Sujet.initialiserObjet();
		ajouter("SAI_Parmametres_Email_Sujet", mWD_SAI_Parmametres_Email_Sujet);
		mWD_SAI_Parmametres_Email_Texte.initialiserObjet();
		ajouter("SAI_Parmametres_Email_Texte", mWD_SAI_Parmametres_Email_Texte);
		mWD_IMG_SansNom7.initialiserObjet();
		ajouter("IMG_SansNom7", mWD_IMG_SansNom7);
		mWD_BTN_GererDevises.initialiserObjet();
		// The name is "BTN_GérerDevises" with an accent, against the unaccented field
		// mWD_BTN_GererDevises.
		ajouter("BTN_GérerDevises", mWD_BTN_GererDevises);
		mWD_BTN_Synthese.initialiserObjet();
		ajouter("BTN_Synthèse", mWD_BTN_Synthese);
		mWD_BTN_Notes.initialiserObjet();
		ajouter("BTN_Notes", mWD_BTN_Notes);
		mWD_BTN_Km.initialiserObjet();
		ajouter("BTN_Km", mWD_BTN_Km);
		mWD_BTN_DemandeDeRemboursement.initialiserObjet();
		ajouter("BTN_DemandeDeRemboursement", mWD_BTN_DemandeDeRemboursement);
		mWD_BTN_Settings.initialiserObjet();
		ajouter("BTN_Settings", mWD_BTN_Settings);
		mWD_BTN_APropos.initialiserObjet();
		ajouter("BTN_APropos", mWD_BTN_APropos);
		mWD_LIB_SansNom4.initialiserObjet();
		ajouter("LIB_SansNom4", mWD_LIB_SansNom4);
		mWD_LIB_SansNom5.initialiserObjet();
		ajouter("LIB_SansNom5", mWD_LIB_SansNom5);
		mWD_LIB_SansNom6.initialiserObjet();
		ajouter("LIB_SansNom6", mWD_LIB_SansNom6);
		mWD_LIB_SansNom7.initialiserObjet();
		ajouter("LIB_SansNom7", mWD_LIB_SansNom7);
		mWD_LIB_SansNom8.initialiserObjet();
		ajouter("LIB_SansNom8", mWD_LIB_SansNom8);
		mWD_LIB_SansNom9.initialiserObjet();
		ajouter("LIB_SansNom9", mWD_LIB_SansNom9);
		mWD_IMG_BELRIREL.initialiserObjet();
		ajouter("IMG_BELRIREL", mWD_IMG_BELRIREL);
		mWD_LIB_Libelle1.initialiserObjet();
		// The four Libellé labels are registered in the order 1, 2, 6, 5, then 7 further down.
		// This order is not numeric, and the sequence of ajouter calls is the order in which the
		// window receives its controls.
		ajouter("LIB_Libellé1", mWD_LIB_Libelle1);
		mWD_LIB_Libelle2.initialiserObjet();
		ajouter("LIB_Libellé2", mWD_LIB_Libelle2);
		mWD_LIB_Libelle6.initialiserObjet();
		ajouter("LIB_Libellé6", mWD_LIB_Libelle6);
		mWD_LIB_Libelle5.initialiserObjet();
		ajouter("LIB_Libellé5", mWD_LIB_Libelle5);
		mWD_BTN_SansNom2.initialiserObjet();
		ajouter("BTN_SansNom2", mWD_BTN_SansNom2);
		mWD_LIB_Libelle7.initialiserObjet();
		ajouter("LIB_Libellé7", mWD_LIB_Libelle7);
		mWD_BTN_SansNom3.initialiserObjet();
		ajouter("BTN_SansNom3", mWD_BTN_SansNom3);
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		mWD_BTN_Retour.initialiserObjet();
		ajouter("BTN_Retour", mWD_BTN_Retour);
		mWD_SC_Aucune_Note.initialiserObjet();
		ajouter("SC_Aucune_Note", mWD_SC_Aucune_Note);
		mWD_SC_Recherche_Km.initialiserObjet();
		ajouter("SC_Recherche_Km", mWD_SC_Recherche_Km);
		mWD_IMG_SansNom9.initialiserObjet();
		ajouter("IMG_SansNom9", mWD_IMG_SansNom9);
		mWD_LIB_TotalKm.initialiserObjet();
		ajouter("LIB_TotalKm", mWD_LIB_TotalKm);
		mWD_LIB_TotalFrais.initialiserObjet();
		ajouter("LIB_TotalFrais", mWD_LIB_TotalFrais);
		mWD_BTN_ModifDeplacement.initialiserObjet();
		ajouter("BTN_ModifDeplacement", mWD_BTN_ModifDeplacement);
		mWD_SC_Aucun_Enveloppe.initialiserObjet();
		ajouter("SC_Aucun_Enveloppe", mWD_SC_Aucun_Enveloppe);
		mWD_BTN_Fm_Mois_Precedent.initialiserObjet();
		ajouter("BTN_Fm_Mois_Précédent", mWD_BTN_Fm_Mois_Precedent);
		mWD_BTN_Km_Mois_Suivant.initialiserObjet();
		ajouter("BTN_Km_Mois_Suivant", mWD_BTN_Km_Mois_Suivant);
		mWD_SAI_DateDebut_Enveloppe.initialiserObjet();
		ajouter("SAI_DateDebut_Enveloppe", mWD_SAI_DateDebut_Enveloppe);
		mWD_SAI_DateFin_Enveloppe.initialiserObjet();
		ajouter("SAI_DateFin_Enveloppe", mWD_SAI_DateFin_Enveloppe);
		mWD_BTN_Fm_Mois_Precedent1.initialiserObjet();
		ajouter("BTN_Fm_Mois_Précédent1", mWD_BTN_Fm_Mois_Precedent1);
		mWD_BTN_Km_Mois_Suivant1.initialiserObjet();
		ajouter("BTN_Km_Mois_Suivant1", mWD_BTN_Km_Mois_Suivant1);
		mWD_BTN_Km_Mois_Suivant2.initialiserObjet();
		ajouter("BTN_Km_Mois_Suivant2", mWD_BTN_Km_Mois_Suivant2);
		mWD_SAI_DateFin_Note.initialiserObjet();
		ajouter("SAI_DateFin_Note", mWD_SAI_DateFin_Note);
		mWD_SAI_DateDebut_Note.initialiserObjet();
		ajouter("SAI_DateDebut_Note", mWD_SAI_DateDebut_Note);
		mWD_BTN_Fm_Mois_Precedent2.initialiserObjet();
		ajouter("BTN_Fm_Mois_Précédent2", mWD_BTN_Fm_Mois_Precedent2);
		mWD_BTN_SansNom1.initialiserObjet();
		ajouter("BTN_SansNom1", mWD_BTN_SansNom1);
		mWD_BTN_SansNom4.initialiserObjet();
		ajouter("BTN_SansNom4", mWD_BTN_SansNom4);
		mWD_BTN_SansNom5.initialiserObjet();
		ajouter("BTN_SansNom5", mWD_BTN_SansNom5);
		mWD_IMG_SAV.initialiserObjet();
		ajouter("IMG_SAV", mWD_IMG_SAV);
		mWD_BTN_SansNom6.initialiserObjet();
		ajouter("BTN_SansNom6", mWD_BTN_SansNom6);
		mWD_LIB_Libelle.initialiserObjet();
		ajouter("LIB_Libellé", mWD_LIB_Libelle);
		// The two menus are attached with ajouterMenuContextuel instead of ajouter, so they are
		// not registered under a control name. They come after every control and before
		// terminerInitialisation.
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		mWD_MENU_SansNom2.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom2);
		// This must stay the final call. Any control added after it would be registered after the
		// window has finished its initialisation.
		terminerInitialisation();
	}

	@Override
	public boolean isMaximisee()
	{ 
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{ 
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{ 
		return true; 
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{ 
		return  false;	
	}

	@Override
	public boolean isAvecActionBar()
	{ 
		return false;
	}

	@Override
	public String getNomGabarit()
	{ 
		return "";
	}	

	
	/**
	 * Lets a checked exception be thrown without declaring it, because the type parameter T is
	 * inferred at the call site.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	
	
	/**
	 * The activity always returns the FEN_Main instance held by the project object, not a window
	 * created here.
	 */
	public static class WDActiviteFenetre extends WDActivite {

		@Override
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_Main;  			
		} 
		
	}
	
	
	/**
	 * MENU_SansNom2 (ZR_Enveloppes)
	 */
	class GWDMMENU_SansNom2 extends WDMenuContextuel
	{
		// Contenu du menu
		public GWDMOPT_SansNom1 mWD_OPT_SansNom1 = new GWDMOPT_SansNom1(true);
		public GWDMOPT_Tout_deselectionner1 mWD_OPT_Tout_deselectionner1 = new GWDMOPT_Tout_deselectionner1(true);
		public GWDMOPT_Supprimer_cette_enveloppe mWD_OPT_Supprimer_cette_enveloppe = new GWDMOPT_Supprimer_cette_enveloppe(true);

		/**
		 * The order of the ajouterMenu calls sets the order of the options in the menu: Select
		 * all, Deselect all, then Delete.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_SansNom1.initialiserObjet();
			ajouterMenu(mWD_OPT_SansNom1);

			mWD_OPT_Tout_deselectionner1.initialiserObjet();
			ajouterMenu(mWD_OPT_Tout_deselectionner1);

			mWD_OPT_Supprimer_cette_enveloppe.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer_cette_enveloppe);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The window is set before the options are built, because each option's
			// initialiserObjet also binds itself to this window.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("MENU_SansNom2");
			setType(40001);
			// This menu uses a font size of -22, while the notes menu below uses -11.
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			initialiserSousObjets();
		}

		/**
		 * OPT_SansNom1
		 */
		class GWDMOPT_SansNom1 extends WDOptionMenu
		{
			public GWDMOPT_SansNom1(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533736159034345L);
				setNom("OPT_SansNom1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout s\u00e9lectionner", "Select all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(6);
				setAffichageDansActionBar(false);
				// Registers the selection listener last, after the label, state and visibility
				// have been set.
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// The row count is read once before the loop, and rows are numbered from 1, so the
				// loop covers rows 1 through the count; with no rows the body never runs.
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Enveloppes.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Both the ATT_Sélectionné attribute and the INT_Selection checkbox are set,
					// so the stored selection flag and the visible check mark stay in step.
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("ATT_Sélectionné").setValeur(true);
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("INT_Selection").setValeur(true);

					indice.opInc();
				}
			}

		}

		/**
		 * OPT_Tout_désélectionner1
		 */
		class GWDMOPT_Tout_deselectionner1 extends WDOptionMenu
		{
			public GWDMOPT_Tout_deselectionner1(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533865008541242L);
				setNom("OPT_Tout_d\u00e9s\u00e9lectionner1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout d\u00e9s\u00e9lectionner", "Deselect all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(7);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Enveloppes.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Clears the same two fields that Select all sets, for every row from 1 to the
					// count read at the start.
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("ATT_Sélectionné").setValeur(false);
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("INT_Selection").setValeur(false);

					indice.opInc();
				}
			}

		}


		/**
		 * OPT_Supprimer_cette_enveloppe
		 */
		class GWDMOPT_Supprimer_cette_enveloppe extends WDOptionMenu
		{
			public GWDMOPT_Supprimer_cette_enveloppe(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533916548292284L);
				setNom("OPT_Supprimer_cette_enveloppe");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer cette enveloppe", "Delete this envelope"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(8);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// On demande la confirmation de la supression
				WDObjet compteur = new WDEntier();
				// Button 1 is delete and button 2 is keep; only an answer equal to 1 goes on to
				// touch the data.
				WDObjet reponse = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette enveloppe ?", "Do you want to delete this envelope?"), new String[] {
					WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
					WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[] {1, 2}, 0, 1, 1, "");
				if (reponse.opEgal(1)) {
					// The envelope is taken from the current row of ZR_Enveloppes, the one the
					// context menu was opened on, through its ATT_ID attribute.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
					// Counts the notes whose idenveloppe equals the ATT_ID of the current envelope
					// row, reading forward while hTrouve still reports a match.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
						compteur.opInc();
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
					}
					// The second question is only asked when at least one note is linked to the
					// envelope; with zero notes the flow goes straight to deleting the envelope.
					if (compteur.opSup(0)) {
						WDObjet reponseNotes = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous aussi supprimer les notes de frais qu\'elle contient ?", "Do you want to delete the expense accounts included in it?"), new String[] {
							WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
							WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[] {1, 2}, 0, 1, 1, "");
						if (reponseNotes.opEgal(1)) {
							// The search is started again because the counting loop above has
							// already moved the notedefrais cursor past the last match; without
							// this second positioning nothing would be deleted.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
							while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
								WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							}
						} else if (reponseNotes.opEgal(2)) {
							// Choosing to keep the notes detaches them instead: each note linked
							// to this envelope gets idenveloppe set to 0 and is written back, so
							// no kept note still points at the deleted envelope.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
							while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
								WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							}
						}
					}
					// Runs on both answers to the notes question, and also when the envelope holds
					// no notes, so the envelope record itself is always deleted once the first
					// dialogue returns 1.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()) {
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
					}
					// Reloads the envelope list so that the deleted row disappears from
					// ZR_Enveloppes.
					GWDFFEN_Main.this.fWD_rechercheEnveloppes();
				} else if (reponse.opEgal(2)) {
				}
			}

		}

	}

	/**
	 * MENU_SansNom1 (ZR_Notes_Recherche)
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		// Contenu du menu
		public GWDMOPT_ToutSelectionner mWD_OPT_ToutSelectionner = new GWDMOPT_ToutSelectionner(true);
		public GWDMOPT_Tout_deselectionner mWD_OPT_Tout_deselectionner = new GWDMOPT_Tout_deselectionner(true);
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);



		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_ToutSelectionner.initialiserObjet();
			ajouterMenu(mWD_OPT_ToutSelectionner);

			mWD_OPT_Tout_deselectionner.initialiserObjet();
			ajouterMenu(mWD_OPT_Tout_deselectionner);

			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}

		/**
		 * OPT_ToutSélectionner
		 */
		class GWDMOPT_ToutSelectionner extends WDOptionMenu
		{
			public GWDMOPT_ToutSelectionner(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3401326190178644176L);
				setNom("OPT_ToutS\u00e9lectionner");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout s\u00e9lectionner", "Select all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Same rule as for the envelope list: the attribute and the checkbox are set
					// together on every row of ZR_Notes_Recherche.
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("ATT_Sélectionné").setValeur(true);
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("INT_Selection").setValeur(true);

					indice.opInc();
				}
			}
		}

		/**
		 * OPT_Tout_désélectionner
		 */
		class GWDMOPT_Tout_deselectionner extends WDOptionMenu
		{
			public GWDMOPT_Tout_deselectionner(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3402724717621225155L);
				setNom("OPT_Tout_d\u00e9s\u00e9lectionner");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout d\u00e9s\u00e9lectionner", "Deselect all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Clears both selection fields on every row of ZR_Notes_Recherche.
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("ATT_Sélectionné").setValeur(false);
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("INT_Selection").setValeur(false);

					indice.opInc();
				}
			}

		}

		/**
		 * OPT_Supprimer
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}
			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403533143305363362L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer cette note", "Delete this expense"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// On demande la confirmation de la supression
				if (WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette fiche Km ?", "Do you want to delete this expense account miles?"), new String[] {
					WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
					WDChaineMultilangue.getString("&Ne pas supprimer", "D&on't delete")}, new int[] {1, 2}, 0, 1, 1, "").opEgal(1)) {
					// Looks up the note by idfrais using the ATT_ID of the current row in
					// ZR_Notes_Recherche. If no record matches, nothing is deleted and no message
					// is shown.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche).get("ATT_ID"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
						// The list is refreshed only when the deletion succeeds; on failure the
						// HFSQL error text is shown and the list is left as it was.
						if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
							GWDFFEN_Main.this.fWD_rechercheNotes();
						} else {
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la note de frais.", "Error while deleting the expense account."), new String[] {WDAPIHF.hErreurInfo().getString()});
						}
					}
				}
			}
		}
	}


	/**
	 * LIB_Libellé
	 */
	class GWDLIB_Libelle extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2346659612953403271L);
			setChecksum("1063839579");
			setNom("LIB_Libellé");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Trier par", "Sort by"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(6, 426);
			setTailleInitiale(80, 28);
			setPlan(3);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			// The label has no minimum size, and 134217727 is used as its maximum width and
			// height.
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(109);
			setTauxAncrage(0, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1, creerPolice("Droid Sans", -9.0, 0), 3);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Initialisation is only finished after activerEcoute, which has an empty body here,
			// so the label reacts to no events.
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}
	/**
	 * Button that opens the publisher's site. It is the only control here on plan 6, while the
	 * other three are on plan 7.
	 */
	class GWDBTN_SansNom6 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the browser is launched, so the default click behaviour
			// is kept.
			super.clicSurBoutonGauche();
			//Action sur clic gauche : ouvre le site de l'éditeur dans le navigateur
			WDAPIDivers.navigateurLanceAppli("http://www.editeur.example");
		}
		@Override
		public void activerEcoute()
		{
			// Only the click listener is enabled, which is what makes clicks reach
			// clicSurBoutonGauche.
			activerEcouteurClic();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs first, and every property set below then overrides its
			// defaults.
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341529957281203891l);
			setChecksum("925718250");
			//Nom
			setNom("BTN_SansNom6");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("MonEditeur", "MonEditeur"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(2, 216);
			//Taille initiale
			setTailleInitiale(316, 29);
			//Plan du contrôle
			setPlan(6);
			//Ancrage
			setAncrage(9);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(108);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(68);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(16737843, creerPolice("MV Boli", -11d, 1));
			// The rest, hover and pressed states share the same colour and font, so the label does
			// not change when hovered or pressed.
			setStyleLibelleSurvol(16737843, creerPolice("MV Boli", -11d, 1));
			setStyleLibelleEnfonce(16737843, creerPolice("MV Boli", -11d, 1));
			//Style du cadre
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			// The frame is identical in all three states as well.
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			//Image de fond du bouton
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property and after the listeners have been enabled.
			terminerInitialisation();
		}
	}

	/**
	 * Image control. It reacts to no events of its own.
	 */
	class GWDIMG_SAV extends WDImage
	{
		/**
		 * Left empty on purpose, so the activerEcoute call in initialiserObjet registers nothing
		 * for this image.
		 */
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341209080561502757l);
			setChecksum("1212628390");
			setNom("IMG_SAV");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(355, 38);
			setTailleInitiale(72, 72);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(7);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(107);
			setTauxAncrage(1000, 1000, 1000, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			//Style du libellé
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11d, 0), 0);
			//Style du cadre
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property has been set.
			terminerInitialisation();
		}
	}

	/**
	 * Button labelled "7". A click switches the main window to plan 7, where this button,
	 * BTN_SansNom4 and IMG_SAV are placed.
	 */
	class GWDBTN_SansNom5 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			//Action sur clic gauche
			GWDPMes_Frais.ms_Project.mWD_FEN_Main.setPlan(7);
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341209080561240613l);
			setChecksum("1212364422");
			//Nom
			setNom("BTN_SansNom5");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("7", "7"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(135, 50);
			//Taille initiale
			setTailleInitiale(58, 48);
			//Plan du contrôle
			setPlan(7);
			//Ancrage
			setAncrage(4);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(106);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(67);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11d, 0));
			// Unlike BTN_SansNom6, the label colour differs between the rest, hover and pressed
			// states.
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11d, 0));
			//Style du cadre
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			// Only the pressed state uses a different second frame value.
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			//Image de fond du bouton
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property and after the listeners have been enabled.
			terminerInitialisation();
		}
	}

	/**
	 * Button that seeds the "categorie" file with the default expense categories. Each category is
	 * written as one row with its picture, a French and an English name, and a French and an
	 * English special label.
	 *
	 * Button labelled "Créer Categ".
	 *
	 * BTN_SansNom4
	 */
	class GWDBTN_SansNom4 extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs first, and the values below override its defaults.
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341209080561109541l);
			setChecksum("1212233350");
			//Nom
			setNom("BTN_SansNom4");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("Créer Categ", "Créer Categ"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(2, 50);
			//Taille initiale
			setTailleInitiale(129, 48);
			//Plan du contrôle
			setPlan(7);
			//Ancrage
			setAncrage(4);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(105);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(66);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11d, 0));
			//Style du cadre
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			//Image de fond du bouton
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property has been set.
			terminerInitialisation();
		}
		/**
		 * Handles the left-click on the button. The order of steps inside it is: create the file,
		 * then for each category load the picture, reset the buffer, fill the items, and add the
		 * row. The sequence ends with a confirmation toast.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The framework's own click handling runs before the file work begins.
			super.clicSurBoutonGauche();
			// The file is created before any row is written, because every later hRaz and hAjoute
			// acts on "categorie". hCreation empties the file, so each click leaves the default set
			// alone in it.
			WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			// The picture is loaded into the image control first, and the control itself is later
			// copied into the "picto" item. Each block must therefore load its own file before its
			// "picto" assignment, or the row gets the previous category's picture. completeRep
			// adds a trailing separator only when one is missing, so an executable folder of
			// "/app" gives "/app/FraisKm.png".
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("FraisKm.png"));
			// hRaz clears the record buffer before each row. Without it, an item a block does not
			// set would keep the value from the row added just before.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Frais Km");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Expense mile");
			// This stores the content of the image control, not a file path. The control must
			// already hold the picture loaded two lines above.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			// "libellespecial" and "libellespecialus" are the French and English forms of an extra
			// label shown for the category. An example is the distance label on the mileage row.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Kilométrage");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Mileage");
			// hAjoute appends the buffer as a new row. The return value is not checked, so a
			// failed add does not stop the following categories.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Repas.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Repas");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Meal");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Invité");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Guest");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Hébergement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Hébergement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Accomodation");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Nuitée");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Night");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Péage.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Péage");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Toll");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			// Categories with no special label store empty strings in both special-label items.
			// This keeps a row's own blank value and avoids relying on the buffer reset.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Stationnement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Stationnement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Parking");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Transport.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Transport en Commun");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Meal");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Voiture.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Voiture");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Car");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Train.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Train");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Train");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Avion.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Avion");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Aircraft");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Divers.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Divers");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Tool");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Courrier.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Courrier / Poste");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Mail");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Fourniture.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Fourniture");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Supplies");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Nb Produits");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Nb Products");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Presse.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Magazine / Revue / Presse");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Magazine / Journal / News");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Transporteur.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Transporteur");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Carrier");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Administration.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Administration");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Administration");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Communication.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Communication");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Communication");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Salon.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Salon");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Show");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Maintenance.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Maintenance");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Maintenance");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Cadeaux.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Cadeaux");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Gifts");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Divertissement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Divertissement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Entertainement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			// The toast is reached after the last hAjoute whatever the individual adds returned,
			// so it only confirms that the sequence ran to the end. The 0 is the duration argument
			// passed to toastAffiche.
			WDAPIToast.toastAffiche("Ok",0);
		}
        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
	}

    /**
     * BTN_SansNom1: imports the mileage entries from MesFrais.csv.
     */
    class GWDBTN_SansNom1 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341209080560978469L);
            setChecksum("1212102278");
            // Propriétés de la classe
            setNom("BTN_SansNom1");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Histo Km", "Histo"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(197, 50);
            setTailleInitiale(58, 48);
            setPlan(7);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(104);
            setTauxAncrage(1000, 1000, 500, 1000);
            setNumTab(65);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleLibelleSurvol(0x808080, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleLibelleEnfonce(0xFFFFFF, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleCadreRepos(2, 0xF2000000, 0xF4000000, 0, 4, 4);
            setStyleCadreSurvol(2, 0xF2000000, 0xF4000000, 0, 4, 4);
            setStyleCadreEnfonce(2, 0, 0xF4000000, 0, 4, 4);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDObjet gsEnTete = new WDChaineU();
            WDObjet ghFichier = new WDEntier();
            WDObjet gsLigne = new WDChaineU();
            gsEnTete.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().getString()).opPlus("BelriRel/MesFrais"));
            WDAPIToast.toastAffiche(gsEnTete.getString(), 1);
            if (WDAPIFichier.fFichierExiste(WDAPIChaine.completeRep(gsEnTete.getString()).opPlus("MesFrais.csv").getString()).getBoolean())
            {
                if (WDAPIDialogue.ouiNon("Lancer la recup").getBoolean())
                {
                    ghFichier.setValeur(WDAPIFichier.fOuvre(WDAPIChaine.completeRep(gsEnTete.getString()).opPlus("MesFrais.csv").getString(), 1));
                    while(true) 
                    {
                        gsLigne.setValeur(WDAPIFichier.fLitLigne(ghFichier.getInt()));
                        // "\u0004" marks the end of the file
                        if (gsLigne.opEgal("\u0004"))
                        {
                            break;
                        }
                        // Only lines with a starting mileage above zero are imported
                        if (WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 3, new WDChaineU(";"))).opSup(0))
                        {
                            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(gsLigne, 1, new WDChaineU(";")).getString()));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("motifdeplacement").setValeur(WDAPIChaine.extraitChaine(gsLigne, 2, new WDChaineU(";")));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 3, new WDChaineU(";"))));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 4, new WDChaineU(";"))));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm").setValeur(0.605);
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(1);
                            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
                        }
                    }
                    WDAPIFichier.fFerme(ghFichier.getInt());
                    WDAPIDialogue.info("Termine");
                }
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    /**
     * BTN_Fm_Mois_Precedent2: goes back one month.
     */
    class GWDBTN_Fm_Mois_Precedent2 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341096618083024529L);
            setChecksum("-1842199383");
            // Propriétés de la classe
            setNom("BTN_Fm_Mois_Pr\u00e9c\u00e9dent2");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("<", "<"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(2, 102);
            setTailleInitiale(32, 32);
            setPlan(2);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(3);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(103);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(64);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 }, 3, 3, 3,3);
            setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
            fWD_rechercheNotes();
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    /**
     * SAI_DateDebut_Note: start date of the notes search, the first day of the current month by default.
     */
    class GWDSAI_DateDebut_Note extends WDChampSaisieSimple
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectLibelle(0,2,37,35);
            setRectCompPrincipal(37,2,88,35);
            setQuid(2341096618082893457L);
            setChecksum("-1842238445");
            // Propriétés de la classe
            setNom("SAI_DateDebut_Note");
            setType(20002);
            setLibelle(WDChaineMultilangue.getString("Du", "Bwn"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(36, 99);
            setTailleInitiale(125, 39);
            setValeurInitiale(WDChaineMultilangue.getString("", ""));
            setPlan(2);
            setCadrageHorizontal(2);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(2);
            setFormatMemorise("AAAAMMJJ");
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(102);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", ""));
            setNumTab(63);
            setModeAscenseur(2, 2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            setPresenceLibelle(true);
            setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
            setCadreExterieur(1, 0xFFFFFFFF, 0x191919, 0, 4, 4);
            setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1,4,1,4,2,4,1,4,1 }, new int[] { 10,10,10,10 } , 5, 5);
            setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -7.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void init()
        {
            super.init();
            WDObjet dPremierDuMois = new WDDate();
            dPremierDuMois.setJour(1);
            WDContexte.getMoiMeme().setValeur(dPremierDuMois);
        }

        @Override
        public void entreeChamp()
        {
            super.entreeChamp();
            vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
        }

        @Override
        public void sortieChamp()
        {
            super.sortieChamp();
            if (WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb))
            {
                fWD_rechercheNotes();
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }

    /**
     * SAI_DateFin_Note: end date of the notes search, the last day of the current month by default.
     */
    class GWDSAI_DateFin_Note extends WDChampSaisieSimple
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectLibelle(0,2,32,35);
            setRectCompPrincipal(32,2,88,35);
            setQuid(2341096618082696833L);
            setChecksum("-1842435069");
            // Propriétés de la classe
            setNom("SAI_DateFin_Note");
            setType(20002);
            setLibelle(WDChaineMultilangue.getString("au", "and"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(164, 99);
            setTailleInitiale(120, 39);
            setValeurInitiale(WDChaineMultilangue.getString("", ""));
            setPlan(2);
            setCadrageHorizontal(2);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(2);
            setFormatMemorise("AAAAMMJJ");
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(101);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", ""));
            setNumTab(62);
            setModeAscenseur(2, 2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            setPresenceLibelle(true);
            setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
            setCadreExterieur(1, 0xFFFFFFFF, 0x191919, 0, 4, 4);
            setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1,4,1,4,2,4,1,4,1 }, new int[] { 10,10,10,10 } , 5, 5);
            setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -7.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void init()
        {
            super.init();
            // First day of next month, minus one day
            WDObjet dFinDuMois = new WDDate();
            dFinDuMois.setJour(1);
            dFinDuMois.opIncProp(EWDPropriete.PROP_MOIS, null);
            dFinDuMois.opDecProp(EWDPropriete.PROP_JOUR, null);
            WDContexte.getMoiMeme().setValeur(dFinDuMois);
        }

        @Override
        public void entreeChamp()
        {
            super.entreeChamp();
            vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
        }

        @Override
        public void sortieChamp()
        {
            super.sortieChamp();
            if (WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin))
            {
                fWD_rechercheNotes();
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }

    /**
     * BTN_Km_Mois_Suivant2: goes forward one month.
     */
    class GWDBTN_Km_Mois_Suivant2 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341096618082500225L);
            setChecksum("-1842723687");
            // Propriétés de la classe
            setNom("BTN_Km_Mois_Suivant2");
            setType(4);
            setLibelle(WDChaineMultilangue.getString(">", ">"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(284, 102);
            setTailleInitiale(32, 32);
            setPlan(2);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(3);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(100);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(61);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 }, 3, 3, 3,3);
            setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
            fWD_rechercheNotes();
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Km_Mois_Suivant.
	 */
	class GWDBTN_Km_Mois_Suivant extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340823127064009158L);
			setChecksum("2066196257");
			setNom("BTN_Km_Mois_Suivant");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(">", ">"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(284, 102);
			setTailleInitiale(32, 32);
			// This button sits at the same position and size as BTN_Km_Mois_Suivant1. Only the
			// plan (3 here, 4 there) and the search it calls set them apart.
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(95);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(56);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The month must be shifted before the search, because fWD_rechercheKm reads the
			// updated date. Swapping these two lines would load the month that was just left.
			vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheKm();
		}

		@Override
		public void activerEcoute()
		{
			// Only a click listener is registered. Without it clicSurBoutonGauche is never called.
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Km_Mois_Suivant1.
	 */
	class GWDBTN_Km_Mois_Suivant1 extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341096055419698178L);
			setChecksum("-1864810089");
			setNom("BTN_Km_Mois_Suivant1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(">", ">"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(284, 102);
			setTailleInitiale(32, 32);
			// This is the plan 4 twin of BTN_Km_Mois_Suivant at the same coordinates. It drives
			// the envelope search instead of the km search.
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(99);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(60);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This shifts the same shared date as the plan 3 arrows, then reloads envelopes for
			// the new month.
			vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheEnveloppes();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Fm_Mois_Précédent.
	 */
	class GWDBTN_Fm_Mois_Precedent extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340823127063878086L);
			setChecksum("2066065185");
			setNom("BTN_Fm_Mois_Précédent");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("<", "<"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 102);
			setTailleInitiale(32, 32);
			// This is the left-hand counterpart of BTN_Km_Mois_Suivant on plan 3. Anchoring is 0
			// here, where the right-hand arrow uses 4.
			setPlan(3);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(94);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(55);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This steps back one month before the search reads the date. The order matters for
			// the same reason as in the next-month button.
			vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheKm();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Fm_Mois_Précédent1.
	 */
	class GWDBTN_Fm_Mois_Precedent1 extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341096055419567106L);
			setChecksum("-1864941161");
			setNom("BTN_Fm_Mois_Précédent1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("<", "<"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 102);
			setTailleInitiale(32, 32);
			// This is the plan 4 twin of BTN_Fm_Mois_Precedent, placed at the same position.
			setPlan(4);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(98);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(59);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This moves the shared date back one month, then reloads envelopes.
			vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheEnveloppes();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : SAI_DateDebut_Enveloppe.
	 */
	class GWDSAI_DateDebut_Enveloppe extends WDChampSaisieSimple
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectLibelle(0, 2, 37, 35);
			setRectCompPrincipal(37, 2, 88, 35);
			setQuid(2341096051124272114L);
			setChecksum("-1865176848");
			setNom("SAI_DateDebut_Enveloppe");
			setType(20002);
			setLibelle(WDChaineMultilangue.getString("Du", "Bwn"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(36, 99);
			setTailleInitiale(125, 39);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(4);
			setCadrageHorizontal(2);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(2);
			// The date is stored as year, month, day digits whatever the display mask. Both date
			// fields use this format, so their stored values compare and sort the same way.
			setFormatMemorise("AAAAMMJJ");
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(96);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(57);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(1644825, creerPolice("Droid Sans", -7.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			// The parent init runs first, so the date set below replaces whatever initial value it
			// applies. The initial value given in setValeurInitiale is empty.
			super.init();
			// First day of the current month
			WDObjet date = new WDDate();
			// The current date is moved to day 1 of its month. For any day in a month this gives
			// that month's first day.
			date.setJour(1);
			WDContexte.getMoiMeme().setValeur(date);
		}

		/**
		 * <p>Appelé lors du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#entreeChamp()
		 */
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			// This records the value before the user can edit it. It is read again in sortieChamp.
			vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
		}

		/**
		 * <p>Appelé lors de la perte du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#sortieChamp()
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The envelope search only runs when the start date actually changed. Focusing and
			// leaving the field unchanged triggers no reload.
			if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb)) {
				fWD_rechercheEnveloppes();
			}
		}

		@Override
		public void activerEcoute()
		{
			// A focus listener is needed here rather than a click listener. Without it entreeChamp
			// and sortieChamp are not called, and the change check never runs.
			activerEcouteurFocus();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : SAI_DateFin_Enveloppe.
	 */
	class GWDSAI_DateFin_Enveloppe extends WDChampSaisieSimple
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectLibelle(0, 2, 32, 35);
			setRectCompPrincipal(32, 2, 88, 35);
			setQuid(2341096055419436034L);
			setChecksum("-1864980223");
			setNom("SAI_DateFin_Enveloppe");
			setType(20002);
			setLibelle(WDChaineMultilangue.getString("au", "and"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(164, 99);
			setTailleInitiale(120, 39);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(4);
			setCadrageHorizontal(2);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(2);
			setFormatMemorise("AAAAMMJJ");
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(97);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(58);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(1644825, creerPolice("Droid Sans", -7.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Last day of the current month
			WDObjet date = new WDDate();
			// Day 1 is set before adding a month so the addition cannot land on a day the next
			// month lacks.
			date.setJour(1);
			date.opIncProp(EWDPropriete.PROP_MOIS, null);
			// Stepping back one day from the next month's first day gives the current month's last
			// day. For example, in a 30-day month, day 1 becomes day 1 of the following month
			// after the increment, then day 30 of the current month after this step. The same
			// steps give 28, 29 or 31 where the month has that many days.
			date.opDecProp(EWDPropriete.PROP_JOUR, null);
			WDContexte.getMoiMeme().setValeur(date);
		}

		/**
		 * <p>Appelé lors du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#entreeChamp()
		 */
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			// This records the end date before editing so sortieChamp can tell whether it changed.
			vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
		}

		/**
		 * <p>Appelé lors de la perte du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#sortieChamp()
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The envelope search runs only when the end date differs from the value captured on
			// entry.
			if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin)) {
				fWD_rechercheEnveloppes();
			}
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}
	/**
	 * Group of four controls (a button, two labels and an image) that starts hidden and is set up
	 * as one unit.
	 */
	class GWDSC_Aucun_Enveloppe extends WDSuperChamp {

		public GWDBTN_NouveauKm mWD_BTN_NouveauKm = new GWDBTN_NouveauKm();
		class GWDBTN_NouveauKm extends WDBouton {

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// Opens the envelope list as a child window with two arguments, NULL first and
				// true second.
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[]{WDObjet.NULL, new WDBooleen( true )});
			}

			@Override
			public void activerEcoute() {
				// Registers the click listener; without it clicSurBoutonGauche is never called for
				// this button.
				activerEcouteurClic();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340697536977579002L);
				setChecksum("1118439196");
				setNom("BTN_NouveauKm");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(-199, 277);
				setTailleInitiale(60, 60);
				setPlan(4);
				setAncrage(5);
				setImageEtat(3);
				setImageFondEtat(2);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 500, 500);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("",""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleLibelleSurvol(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleLibelleEnfonce(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"),3,0,1,1);
				// Listeners are turned on before terminerInitialisation, so the control is fully
				// wired when its setup is declared done.
				activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDLIB_NouvelleEnveloppe mWD_LIB_NouvelleEnveloppe = new GWDLIB_NouvelleEnveloppe();
		class GWDLIB_NouvelleEnveloppe extends WDLibelle {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340697536977644538L);
				setChecksum("1118504276");
				setNom("LIB_NouvelleEnveloppe");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Nouvelle enveloppe","New expense miles"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-257, 252);
				setTailleInitiale(176, 21);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 500, 500);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(( 3355443 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				// activerEcoute is empty for labels, so this call registers nothing; it is kept so
				// every control goes through the same setup steps.
				activerEcoute(); 
				terminerInitialisation();
			}
		}

		public GWDLIB_AucunEnveloppe mWD_LIB_AucunEnveloppe = new GWDLIB_AucunEnveloppe();
		class GWDLIB_AucunEnveloppe extends WDLibelle {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340698554889980491L);
				setChecksum("1123591314");
				setNom("LIB_AucunEnveloppe");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Aucune enveloppe ne correspond à votre recherche","No envelope corresponds to your search"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-306, 171);
				setTailleInitiale(281, 41);
				setPlan(4);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 500, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(( 0 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute(); 
				terminerInitialisation();
			}
		}

		public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
		class GWDIMG_DoigtNote extends WDImage {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2341541790347988811L);
				setChecksum("1357607269");
				setNom("IMG_DoigtNote");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-188, 294);
				setTailleInitiale(166, 165);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
				setPlan(4);
				setAncrage(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 500, 500);
				setTransparence(1);
				setParamImage(7, 0, true, 100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(( 16777215 ) , creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute(); 
				terminerInitialisation();
			}
		}
		/**
		 * Each child is fully set up with initialiserObjet before it is added under its name, so
		 * the group never holds a half-initialised control.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Children are added in a fixed order: button, the two labels, then the image.
			mWD_BTN_NouveauKm.initialiserObjet();
			ajouter("BTN_NouveauKm",mWD_BTN_NouveauKm);
			mWD_LIB_NouvelleEnveloppe.initialiserObjet();
			ajouter("LIB_NouvelleEnveloppe",mWD_LIB_NouvelleEnveloppe);
			mWD_LIB_AucunEnveloppe.initialiserObjet();
			ajouter("LIB_AucunEnveloppe",mWD_LIB_AucunEnveloppe);
			mWD_IMG_DoigtNote.initialiserObjet();
			ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
		}
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340697536977513466L);
			setChecksum("1118390076");
			setNom("SC_Aucun_Enveloppe");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(54);
			setEtatInitial(0);
			setPositionInitiale(-329, 142);
			setTailleInitiale(320, 318);
			setValeurInitiale("");
			setPlan(4);
			setAncrage(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The whole group starts hidden, so none of its four children shows until the group
			// itself is made visible.
			setVisibleInitial(false);
			setAltitude(93);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(320, 318);
			setCadreExterieur(1, 15527148, 1644825, 0, 4, 4);
			activerEcoute(); 
			// Children are initialised only after the group's own properties are set and before
			// terminerInitialisation, so they can rely on the parent's window and size.
			initialiserSousObjets();
			terminerInitialisation();
		}
	}
	/**
	 * Edit button for a km entry. Its click handler reads the current row and, when there is one,
	 * the following row of mWD_ZR_Km_Recherche.
	 */
	class GWDBTN_ModifDeplacement extends WDBouton {

		// Opens the edit window; passes the next row's arrival km when the current row is not the last one
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Stops when the repeating zone has no rows, so no row index or attribute is read from
			// an empty list.
			if (!(WDAPIZoneRepetee.zoneRepeteeOccurrence( mWD_ZR_Km_Recherche).opSup( 0 ))) {
				return;
			}
			// The repeating zone's current row is compared with the row count. Only when it is
			// strictly below the count does row + 1 exist. For example, with 5 rows, row 3 may
			// read row 4, but row 5 may not.
			if (mWD_ZR_Km_Recherche.opInf(WDAPIZoneRepetee.zoneRepeteeOccurrence(( mWD_ZR_Km_Recherche ) ) )) {
				// The next row's arrival km is passed only when it is above 0. A zero or negative
				// value is replaced by 0 below, so the edit window receives either a positive
				// value or 0.
				if (mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(mWD_ZR_Km_Recherche.opPlus( 1 )).opSup( 0 )) {
					// The first argument is always the current row's IdKm. The second is the
					// arrival km of the row right after it.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(mWD_ZR_Km_Recherche.opPlus( 1 ))});
				}
				else {
					// The next row exists but has no positive arrival km, so 0 is sent in its
					// place.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), new WDEntier( 0 )});
				}
			}
			else {
				// On the last row there is no following row, so 0 is passed instead of reading
				// past the end.
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), new WDEntier( 0 )});
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340081160928452834L);
			setChecksum("120785772");
			setNom("BTN_ModifDeplacement");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("M","M"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(166, 6);
			setTailleInitiale(32, 32);
			setPlan(3);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The edit button starts hidden. The click handler still returns early on its own when
			// there are no rows.
			setVisibleInitial(false);
			setAltitude(92);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(53);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// The nine values say how each cell of a 3 x 3 split of the background image is drawn.
			// The four 3s give the border widths of that split.
			setImageFond9Images(new int[]{ 1, 2, 1, 2, 2, 2, 1, 2, 1  },3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	class GWDLIB_TotalFrais extends WDLibelle {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340037703021625432L);
			setChecksum("-1306951276");
			setNom("LIB_TotalFrais");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			// This is the label's starting text only. The amounts in it are fixed strings here and
			// are not computed.
			setLibelle(WDChaineMultilangue.getString("Total frais : 565","Total expense : 565"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 133);
			setTailleInitiale(278, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(91);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(( 0 ) , -1, creerPolice("Droid Sans", -8.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	/**
	 * Total of the notes of the month on the summary page, between the expense and km totals. Its
	 * text is set by fWD_rafraichitSynthese.
	 */
	class GWDLIB_TotalNoteDeFrais extends WDLibelle {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("LIB_TotalNoteDeFrais");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Notes de frais : 0","Amount expense : 0"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 159);
			setTailleInitiale(278, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(92);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(( 0 ) , -1, creerPolice("Droid Sans", -8.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	/**
	 * Gauge of the reimbursed part of the month's expenses on the summary page, under
	 * LIB_Aucun_Remboursement. fWD_rafraichitSynthese sets its maximum and value.
	 */
	class GWDJAUGE_Remboursements extends WDJauge {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("JAUGE_Remboursements");
			setType(12);
			setLibelle(WDChaineMultilangue.getString("",""));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 84);
			setTailleInitiale(278, 22);
			setPlan(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(18);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPresenceLibelle(false);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\jauge_bg.png?_3NP_6_7_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\jauge_bg.png?_3NP_6_7_10_10"));
			setImageJauge(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\jauge_active.png?_3NP_7_8_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\jauge_active.png?_3NP_7_8_10_10"));
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Separator under the month of the summary page, like IMG_SansNom2 on the notes page.
	 */
	class GWDIMG_SansNom1 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("IMG_SansNom1");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 80);
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(12763842, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, 12763842, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}
	/**
	 * Transparent area over the top of the summary page, where the month is swiped.
	 */
	class GWDIMG_Fling extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("IMG_Fling");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 46);
			setTailleInitiale(320, 169);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}
	/**
	 * Bottom bar background behind the six page buttons and their captions, kept at the bottom
	 * and stretched to the width.
	 */
	class GWDIMG_bottombar_bg extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("IMG_bottombar_bg");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 460);
			setTailleInitiale(320, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_10_3_5_2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_10_3_5_2"));
			setPlan(0);
			setAncrage(9);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}
	/**
	 * Previous-month button left of LIB_MoisEnCours on the summary page.
	 */
	class GWDBTN_Synthese_Mois_Precedent extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("BTN_Synthèse_Mois_Précédent");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("<", "<"));
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 53);
			setTailleInitiale(21, 28);
			setPlan(1);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(17);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 1));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 1));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
			fWD_rafraichitSynthese();
		}
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Next-month button right of LIB_MoisEnCours on the summary page.
	 */
	class GWDBTN_Synthese_Mois_Suivant extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("BTN_Synthèse_Mois_Suivant");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(">", ">"));
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(299, 53);
			setTailleInitiale(21, 28);
			setPlan(1);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(16);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 1));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 1));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
			fWD_rafraichitSynthese();
		}
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	/**
	 * Action-bar button of the notes page, left of BTN_Statut, that puts the checked notes in an
	 * envelope.
	 */
	class GWDBTN_Envelopper extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("BTN_Envelopper");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(160, 5);
			setTailleInitiale(32, 32);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans", -9, 0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans", -9, 0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans", -9, 0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_enveloppe.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_enveloppe.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Opens the envelope list with the ids of the checked notes (its gtabIDNote): the envelope picked
		 * there receives them. With no checked note, a toast is shown instead.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet noteId = new WDTableauSimple(1,new int[]{0},0,8);
			for (WDObjet i = new WDEntier(1); i.opInfEgal(mWD_ZR_Notes_Recherche.getOccurrence()); i.opInc()) {
				if(mWD_ZR_Notes_Recherche.get(i).get("ATT_Sélectionné").getBoolean())
					WDAPITableau.tableauAjoute(noteId,mWD_ZR_Notes_Recherche.get(i).get("ATT_ID"));
			}
			if(noteId.getOccurrence().opSup(0))
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[] {noteId});
			else
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.", "Select at least one expense."));
		}
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	class GWDIMG_SansNom9 extends WDImage {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340002260831572840L);
			setChecksum("-1426883248");
			setNom("IMG_SansNom9");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(3);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(89);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(( 12763842 ) , creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, 12763842, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	class GWDLIB_TotalKm extends WDLibelle {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340036612075691509L);
			setChecksum("-1331192269");
			setNom("LIB_TotalKm");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			// This is the starting text only. Both language variants carry the same fixed figures.
			setLibelle(WDChaineMultilangue.getString("Nb Km : 500,00 - Mt Km : 65","Miles : 500,00 - Expense mi : 65"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 185);
			setTailleInitiale(278, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(90);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(( -209715200 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}

	/**
	 * Définition de la classe GWDSC_Recherche_Km.
	 */
	class GWDSC_Recherche_Km extends WDSuperChamp {
		/**
		 * Définition de la classe GWDBTN_Km.
		 */
		class GWDBTN_Km extends WDBouton {
			/**
			 * Permet l'initialisation simple des sous objets de BTN_Km
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de BTN_Km
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The button is built from the super control's field initializer, so the enclosing
				// window is reached through GWDFFEN_Main.this.
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339967024578684416l);
				setChecksum("-1768085316");
				setNom("BTN_Km");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(4);
				setPositionInitiale(500,293);
				setTailleInitiale(48,48);
				setPlan(3);
				setAncrage(4);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,500,1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(false);
				setImage(WDChaineMultilangue.getString("",""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
				setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
				setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
				setStyleCadreRepos(1,-1,1644825,0,4,4);
				setStyleCadreSurvol(1,-1,1644825,0,4,4);
				setStyleCadreEnfonce(1,-1,1644825,0,4,4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3"),3,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce bouton.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		public GWDBTN_Km mWD_BTN_Km = new GWDBTN_Km();

		/**
		 * Permet l'initialisation simple des sous objets de SC_Recherche_Km
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// The child must be fully initialised before ajouter registers it under the name
			// "BTN_Km"; that name is the key other code uses to find it.
			mWD_BTN_Km.initialiserObjet();
			ajouter("BTN_Km",mWD_BTN_Km);
		}

		/**
		 * Permet l'initialisation simple de SC_Recherche_Km
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339967024578618880l);
			setChecksum("-1768134436");
			setNom("SC_Recherche_Km");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(52);
			setEtatInitial(0);
			setPositionInitiale(364,224);
			setTailleInitiale(320,142);
			setValeurInitiale("");
			setPlan(3);
			setAncrage(4);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// Hidden at startup; it stays off screen until other code shows it.
			setVisibleInitial(false);
			setAltitude(88);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(320,142);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			// Sub-objects are only created after this control's own settings and listeners are in
			// place, and terminerInitialisation is called last so the framework sees a complete
			// tree.
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce super champ.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDSC_Aucune_Note.
	 */
	class GWDSC_Aucune_Note extends WDSuperChamp {
		/**
		 * Définition de la classe GWDLIB_SansNote.
		 */
		class GWDLIB_SansNote extends WDLibelle {
			/**
			 * Permet l'initialisation simple des sous objets de LIB_SansNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de LIB_SansNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962261377645021l);
				setChecksum("-1850395012");
				setNom("LIB_SansNote");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Aucune note de frais ne correspond à votre recherche",
						"No expense account corresponds to your search"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				// Negative positions place the control to the left of its parent's origin; the
				// layout depends on the anchor rates set below.
				setPositionInitiale(-303,175);
				setTailleInitiale(281,41);
				setPlan(2);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,500,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce libellé.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDIMG_DoigtNote.
		 */
		class GWDIMG_DoigtNote extends WDImage {
			/**
			 * Permet l'initialisation simple des sous objets de IMG_DoigtNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de IMG_DoigtNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218425078540l);
				setChecksum("-1853286263");
				setNom("IMG_DoigtNote");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-188,294);
				setTailleInitiale(166,165);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
				setPlan(2);
				setAncrage(5);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,500,500);
				setTransparence(1);
				setParamImage(7,0,true,100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour cette image.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDLIB_NouvelleNote.
		 */
		class GWDLIB_NouvelleNote extends WDLibelle {
			/**
			 * Permet l'initialisation simple des sous objets de LIB_NouvelleNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de LIB_NouvelleNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218425013004l);
				setChecksum("-1853354079");
				setNom("LIB_NouvelleNote");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Nouvelle note de frais","New expense account"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-251,252);
				setTailleInitiale(176,21);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(5);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,500,500);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(3355443,-1,creerPolice("Droid Sans",-8.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce libellé.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDBTN_NouveauNote.
		 */
		class GWDBTN_NouveauNote extends WDBouton {
			/**
			 * Permet l'initialisation simple des sous objets de BTN_NouveauNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de BTN_NouveauNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218424947468l);
				setChecksum("-1853419159");
				setNom("BTN_NouveauNote");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(-199,277);
				setTailleInitiale(60,60);
				setPlan(2);
				setAncrage(5);
				setImageEtat(3);
				setImageFondEtat(2);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,500,500);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("",""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleCadreRepos(2,13553358,1644825,0,4,4);
				setStyleCadreSurvol(2,13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"),3,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Traite le clic gauche : crée une nouvelle note de frais.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// The creation itself is delegated to the window method, so every path that
				// creates a note goes through the same routine.
				GWDFFEN_Main.this.fWD_nouvelleNoteDeFrais();
			}

			/**
			 * Active l'écoute du clic sur le bouton.
			 */
			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}

		public GWDBTN_NouveauNote mWD_BTN_NouveauNote = new GWDBTN_NouveauNote();
		public GWDLIB_NouvelleNote mWD_LIB_NouvelleNote = new GWDLIB_NouvelleNote();
		public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
		public GWDLIB_SansNote mWD_LIB_SansNote = new GWDLIB_SansNote();

		/**
		 * Permet l'initialisation simple des sous objets de SC_Aucune_Note
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Order of addition follows declaration order; each child is initialised before being
			// registered under its own name.
			mWD_BTN_NouveauNote.initialiserObjet();
			ajouter("BTN_NouveauNote",mWD_BTN_NouveauNote);
			mWD_LIB_NouvelleNote.initialiserObjet();
			ajouter("LIB_NouvelleNote",mWD_LIB_NouvelleNote);
			mWD_IMG_DoigtNote.initialiserObjet();
			ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
			mWD_LIB_SansNote.initialiserObjet();
			ajouter("LIB_SansNote",mWD_LIB_SansNote);
		}

		/**
		 * Permet l'initialisation simple de SC_Aucune_Note
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339962218424881932l);
			setChecksum("-1853468279");
			setNom("SC_Aucune_Note");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(51);
			setEtatInitial(0);
			setPositionInitiale(-329,142);
			setTailleInitiale(320,318);
			setValeurInitiale("");
			setPlan(2);
			setAncrage(2);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// The empty-result panel starts hidden and is expected to be shown only when a search
			// returns no note.
			setVisibleInitial(false);
			setAltitude(87);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(320,318);
			setCadreExterieur(1,15527148,1644825,0,4,4);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce super champ.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDBTN_Retour.
	 */
	class GWDBTN_Retour extends WDBouton {
		/**
		 * Permet l'initialisation simple des sous objets de BTN_Retour
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de BTN_Retour
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339959564002092083l);
			setChecksum("-1986486234");
			setNom("BTN_Retour");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour","Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-198, -85);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(86);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(50);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			// The nine values match a 3x3 grid of corner, edge and centre zones for stretching the
			// background image; the four numbers after them are the border margins.
			setImageFond9Images(new int[]{1, 4, 1, 2, 2 , 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
					"C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Traite le clic gauche sur le bouton "Retour".
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// A second press only closes the window when the flag was set by an earlier press and
			// not yet cleared; the flag is reset through fWD_annuleRetour, which the timer below
			// schedules.
			if (GWDFFEN_Main.this.vWD_gbPremierClicSurRetour.getBoolean()) {
				// Ferme la fenêtre
				WDAPIFenetre.ferme();
			} else if (WDContexte.getMaFenetre().getPlan().opDiff(1)) {
				// Revient au plan 1
				GWDFFEN_Main.this.fWD_changePlan(new WDEntier(1));
			} else {
				// Mémorise que le premier "clic" sur le bouton "Retour" vient d'avoir lieu.
				GWDFFEN_Main.this.vWD_gbPremierClicSurRetour.setValeur(true);
				// Ouvre un toast sur le mobile.
				WDAPIToast.toastAffiche(
						WDChaineMultilangue.getString("Appuyez sur la touche \"Retour\" une fois de plus pour quitter.",
								"Press the \"Back\" key once more to exit."),
						1);
				// Programme l'appel de fWD_annuleRetour
				WDAPITimer.timerSys(new WDChaineU("fWD_annuleRetour"), 1000, 1L);
			}
		}

		/**
		 * Active l'écoute du clic sur le bouton.
		 */
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Définition de la classe GWDLIB_SansNom1.
	 */
	class GWDLIB_SansNom1 extends WDLibelle {
		/**
		 * Permet l'initialisation simple des sous objets de LIB_SansNom1
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de LIB_SansNom1
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197771619l);
			setChecksum("-2041988399");
			setNom("LIB_SansNom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Copyright © EDITEUR LOGICIEL 2010","Copyright © EDITEUR LOGICIEL 2010"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(2,436);
			setTailleInitiale(316,12);
			setPlan(6);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(9);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(85);
			setTauxAncrage(1000,1000,500,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0,-1,creerPolice("Droid Serif",-5.0,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce libellé.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDBTN_SansNom3.
	 */
	class GWDBTN_SansNom3 extends WDBouton {
		/**
		 * Permet l'initialisation simple des sous objets de BTN_SansNom3
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de BTN_SansNom3
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197640547l);
			setChecksum("-2042119015");
			setNom("BTN_SansNom3");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("www.editeur-logiciel.example","www.editeur-logiciel.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2,403);
			setTailleInitiale(316,29);
			setPlan(6);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(84);
			setTauxAncrage(1000,1000,500,1000);
			setNumTab(49);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(0);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleLibelleSurvol(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleLibelleEnfonce(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleCadreRepos(1,-1,1644825,0,4,4);
			setStyleCadreSurvol(1,-1,1644825,0,4,4);
			setStyleCadreEnfonce(1,-1,1644825,0,4,4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Traite le clic gauche : ouvre le site web dans le navigateur.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Only opens the external browser; the window itself stays open.
			WDAPIDivers.navigateurLanceAppli("http://www.editeur-logiciel.example");
		}

		/**
		 * Active l'écoute du clic sur le bouton.
		 */
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}


	class GWDLIB_Libelle7 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Binding to the outer window must come before the other setters, since every control
			// here resolves its owning window through this inner-class reference.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197509475L);
			setChecksum("-2042250543");
			setNom("LIB_Libell\u00e97");
			setType(3);
			setTypeSaisie(0);
			// The same value is passed for both languages, so switching language never changes the
			// mask.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// getString takes the French text first and the English text second; keep that order
			// when editing any caption in this window.
			setLibelle(WDChaineMultilangue.getString("Venez visiter notre site web", "Visit our website"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// Position and size pin this caption directly under the email button: 359 + 30 = 389,
			// so y=390 leaves a one-pixel gap.
			setPositionInitiale(2, 390);
			setTailleInitiale(316, 22);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(83);
			// Every control in this window uses the same anchoring rates (1000, 1000, 500, 1000);
			// change them together or resizing will pull the column apart.
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			// This listener hook is empty, so the caption reacts to no input; activerEcoute runs
			// before terminerInitialisation in every control here.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	/**
	 * Button whose caption shows the contact address; a click opens the device mail client with a
	 * message already filled in.
	 */
	class GWDBTN_SansNom2 extends WDBouton
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197378388L);
			setChecksum("-2042381174");
			setNom("BTN_SansNom2");
			setType(4);
			// The caption and the recipient set in clicSurBoutonGauche are separate literals; if
			// the address changes, both must be edited.
			setLibelle(WDChaineMultilangue.getString("contact@company.example", "contact@company.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// y=359 follows the two-line caption above it: 326 + 40 = 366 would overlap, so the
			// button sits over that caption's lower part unless one of them moves.
			setPositionInitiale(2, 359);
			setTailleInitiale(316, 30);
			setPlan(6);


			setAncrage(9);

			setImageEtat(1);
			setImageFondEtat(1);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(82);
			setTauxAncrage(1000, 1000, 500, 1000);

			// Tab order number; it only matters relative to the other navigable controls of the
			// window.
			setNumTab(48);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);

			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);

			setLibelleVAlign(0);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));
			setStyleLibelleSurvol(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));
			setStyleLibelleEnfonce(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));

			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);

			// Nine-slice background: the array gives one mode per cell, read row by row as
			// corners, edges and centre, followed by the slice margins.
			setImageFond9Images(new int[]
					{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);


			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);

			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * The parent handler runs first so default click handling still happens before the mail
		 * fields are filled.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The count must be set before the indexed Destinataire entry is written; index 1 is
			// the first recipient, so the two must agree.
			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.get(1).setValeur("contact@company.example");

			WDAPIEmail.Sujet.setValeur("Demande d'information depuis Mes Frais");
			// Clearing the body and the attachment count on each click keeps values left in the
			// shared WDAPIEmail state by an earlier message from leaking into this one.
			WDAPIEmail.Message.setValeur("");

			WDAPIEmail.NbAttache.setValeur(0);

			// This only opens the mail application with the fields filled; the user still sends or
			// cancels there.
			WDAPIEmail.emailLanceAppli();

		}

		@Override
		public void activerEcoute()
		{
			// Only controls that react to a click enable the click listener; captions keep an
			// empty hook.
			activerEcouteurClic();
		}
	}


	class GWDLIB_Libelle5 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197247316L);
			setChecksum("-2042512702");
			setNom("LIB_Libell\u00e95");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// The \r\n forces the line break; the 40-pixel height is sized for those two lines.
			setLibelle(WDChaineMultilangue.getString("Vous avez un projet d'application ? \r\nAlors n'h\u00e9sitez pas, contactez nous",
					"You have an application project? \r\nSo do not hesitate, contact us"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 326);
			setTailleInitiale(316, 40);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(81);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle6 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197116244L);
			setChecksum("-2042643774");
			setNom("LIB_Libell\u00e96");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Long caption that wraps; its 97-pixel height holds the wrapped lines, with y=231
			// leaving room below the 21-pixel line at y=199.
			setLibelle(WDChaineMultilangue.getString("dont le seul but, est de mettre en avant nos comp\u00e9tences pour d\u00e9velopper des applications : Iphone, Ipad, Android, Windows Phone, Mobile Mobile, Windows 8",
					"whose sole purpose, is to showcase our skills to develop applications for Iphone, Ipad, Android, Windows Phone, Windows Mobile, Windows 8"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 231);
			setTailleInitiale(316, 97);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(80);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle2 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752196985172L);
			setChecksum("-2042774846");
			setNom("LIB_Libell\u00e92");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// The English text holds two zero-width spaces, so comparing it with plain text will
			// not match even though it renders the same.
			setLibelle(WDChaineMultilangue.getString("est une application r\u00e9alis\u00e9e par",
					"is an application made \u200b\u200bby"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 199);
			setTailleInitiale(316, 21);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(79);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle1 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752196723028L);
			setChecksum("-2043036990");
			setNom("LIB_Libell\u00e91");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais", "Mes Frais"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 165);
			setTailleInitiale(316, 38);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(78);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			// The title uses a larger font at size -12 instead of -8, which is why this caption is
			// 38 pixels high.
			setStyleLibelle(-201326592, -1,
					creerPolice("MV Boli", -12.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	/**
	 * Logo image; a click opens the company site in the browser.
	 */
	class GWDIMG_BELRIREL extends WDImage
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752196460852L);
			setChecksum("-2043296886");
			setNom("IMG_BELRIREL");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(71, 50);
			setTailleInitiale(178, 133);
			// The value is a path on the machine where the window was designed; the same path is
			// given for both languages.
			setValeurInitiale(WDChaineMultilangue.getString(
					"C:\\Mes Projets Mobile\\Mes Frais\\logo_Bleu.png",
					"C:\\Mes Projets Mobile\\Mes Frais\\logo_Bleu.png"));
			setPlan(6);

			// Anchoring 10 differs from the value 9 used by the column controls, so the logo
			// follows its own rule when the window resizes.
			setAncrage(10);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(77);
			setTauxAncrage(1000, 1000, 500, 1000);

			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0), 0);
			setCadreExterieur(1, -1, 5000268, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The parent handler runs first, then the browser is opened; no return value is
			// checked, so a failure to open it is not reported here.
			WDAPIDivers.navigateurLanceAppli("http://www.company.example");

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}


	/**
	 * This and the following four captions form a bottom row at y=496 on plan 0, while the column
	 * controls above use plan 6.
	 */
	class GWDLIB_SansNom9 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197867356L);
			setChecksum("-2063331682");
			setNom("LIB_SansNom9");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Kms", "Miles"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// Row x positions, left to right: Notes 57, this one 110, Enveloppes 161, Paramètres
			// 215, A propos 269; widths 46 or 51 keep them apart, for example 110 + 46 = 156 <
			// 161.
			setPositionInitiale(110, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			// Anchoring 5 and vertical alignment 0 differ from the column captions, so this row
			// moves with its own anchor instead of the column's.
			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(76);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom8 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197736269L);
			setChecksum("-2063462769");
			setNom("LIB_SansNom8");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("A propos", "About"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(269, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(75);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom7 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197605197L);
			setChecksum("-2063593841");
			setNom("LIB_SansNom7");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Param\u00e8tres", "Parameters"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(215, 496);
			setTailleInitiale(51, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(74);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom6 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197474125L);
			setChecksum("-2063724913");
			setNom("LIB_SansNom6");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Enveloppes", "Envelopes"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(161, 496);
			setTailleInitiale(51, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(73);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom5 extends WDLibelle
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197343053L);
			setChecksum("-2063855985");
			setNom("LIB_SansNom5");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(57, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(72);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Caption shown under the bottom bar; it has no click listener because activerEcoute is empty.
	 */
	class GWDLIB_SansNom4 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197211981L);
			setChecksum("-2063987057");
			setNom("LIB_SansNom4");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Synthèse","Summary"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			// Sits at y 496, just below the bottom-bar buttons at y 464 with height 30 (464 + 30 =
			// 494).
			setPositionInitiale(4, 496);
			setTailleInitiale(46, 12);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			// Anchor mode 5 is shared with the bottom-bar buttons, so this label moves with the
			// bar when the window is resized.
			setAncrage(5);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(71);
			// Anchoring rates are on a 0 to 1000 scale; 500 on the third value keeps the label
			// following half of the width change, unlike the buttons which use 500 on the first
			// value.
			setTauxAncrage(1000 ,1000 ,500 ,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			// A negative font size here follows the same convention as the -9 and -8 sizes on the
			// buttons; keep the sign when copying it.
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -5d, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			// terminerInitialisation must stay last so every property above is set before the
			// control is finalised.
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void activerEcoute() {}
	}
	/**
	 * Bottom-bar button; its x position 277 is the sixth slot in a row spaced 53 apart (12, 65,
	 * 118, 171, 224, 277).
	 */
	class GWDBTN_APropos extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197080909L);
			setChecksum("-2064117673");
			setNom("BTN_APropos");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("A propos","About"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(277, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Altitude 65 to 70 rises left to right; overlapping controls are drawn by altitude.
			setAltitude(70);
			// 500 on the first rate keeps the six buttons spread out evenly as the width changes
			// instead of bunching at one side.
			setTauxAncrage(500 ,1000 ,500 ,1000);
			// Tab order runs 42 to 47 from left to right across the bar, matching the x positions.
			setNumTab(47);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			// The text label is hidden; the button shows only its background image, so the libelle
			// is used only where the framework reads it.
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			// The image path is a design-time path; the runtime resolves it by the suffix after
			// "?", so renaming the file means changing this string in both language slots.
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_apropos.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_apropos.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			// The base handler runs first so framework click handling happens before vibration and
			// the plan change.
			super.clicSurBoutonGauche();
			// Short vibration as tap feedback before the plan change; the same 50 is used by every
			// bottom-bar button.
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Plan 6 is the one this button leads to; the bottom-bar buttons map leftmost to
			// rightmost onto plans 1 to 6, so renumbering plans means updating every handler.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(6));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Settings extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196949837L);
			setChecksum("-2064248745");
			setNom("BTN_Settings");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Paramètres","Parameters"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(224, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(69);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(46);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_settings.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_settings.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Plan 5 is also where BTN_GérerDevises lives (setPlan(5)), so that button only shows
			// after this click.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(5));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_DemandeDeRemboursement extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196818749L);
			setChecksum("-2064379833");
			setNom("BTN_DemandeDeRemboursement");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Demande de remboursement","Request for reimbursement"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(171, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(68);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(45);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\enveloppe72.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\enveloppe72.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 4.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(4));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Km extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196687677L);
			setChecksum("-2064510905");
			setNom("BTN_Km");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(118, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(67);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(44);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 3 even though this button is named BTN_Km and carries the same
			// "Notes" label as BTN_Notes; the icon file differs, the label does not.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(3));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Notes extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196556605L);
			setChecksum("-2064641977");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(65, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(66);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(43);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 2.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(2));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Synthese extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196425533L);
			setChecksum("-2064773049");
			// The control name keeps the accented letter while the class name drops it; lookups by
			// name must use this spelling.
			setNom("BTN_Synthèse");
			setType(4);
			// Empty libelle in both languages; the icon alone identifies the button.
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(12, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(65);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(42);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_synthese.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_synthese.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 1, the leftmost slot.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(1));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	/**
	 * Full-width button (306 wide at x 7) placed only on plan 5, the settings plan.
	 */
	class GWDBTN_GererDevises extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339957360276050142L);
			setChecksum("1900661456");
			setNom("BTN_GérerDevises");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Gérer les devises","Managing the currencies"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 412);
			setTailleInitiale(306, 40);
			setPlan(5);
			// Anchor mode 4 with rates 1000,1000,500,500 differs from the bar buttons, so this one
			// stretches with the window rather than sliding.
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(64);
			setTauxAncrage(1000 ,1000 ,500 ,500);
			setNumTab(41);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			// Horizontal label alignment 4 differs from the bar buttons' 1, as this button shows
			// its text.
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8d, 1));
			// Frame style 2 with a fill colour, where the bar buttons use style 1 with -1.
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// Nine-slice layout: corners use mode 1 and edges and centre mode 2 over a 3 pixel
			// border on each side, which matches the _3_3_3_3 suffix in the image path.
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens the currency list as a child window rather than changing plan, so this window
			// stays open underneath.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises);
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}

	/**
	 * A decorative image whose setup is all fixed layout and style values. It has no handlers.
	 */
	class GWDIMG_SansNom7 extends WDImage
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		/**
		 * Registers no listener, so this separator image raises no events.
		 */
		@Override
		public void activerEcoute() 
		{
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275787998L);
setChecksum("1900401136");
setNom("IMG_SansNom7");
setType(30001);
setLibelle(WDChaineMultilangue.getString("" , ""));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// A 320 x 2 bottom separator at y 404, just after the content field (283 + 119 = 402).
setPositionInitiale(0,  404);
setTailleInitiale(320,  2);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setAncrage(8);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(63);
setTauxAncrage(1000,  1000,  1000,  1000);
setTransparence(1);
setParamImage(1,  0,  true,  100);
setZoneClicage(true);
setPCodeMultitouch(false);
setSymetrie(0);
setPresenceLibelle(false);
setStyleLibelle(16777215,  creerPolice("Droid Sans" , -9.0 , 0) , 0);
setCadreExterieur(1,  12763842 ,  1644825 , 0,  4,  4);

			// The listener is registered before terminerInitialisation in every control here. That
			// ordering is kept throughout this window.
			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_Parmametres_Email_Texte extends WDChampSaisieMultiLigne
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		/**
		 * Registering the modification listener is what makes modification() run. Without it this
		 * field would never be saved.
		 */
		@Override
		public void activerEcoute() 
		{
			activerEcouteurModification();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
// The caption takes the first 21 px and the input the next 96 px (21 + 96 = 117), inside the 119
// px height set below.
setRectCompPrincipal(0,  21,  306,  96);
setQuid(2339957360275656926L);
setChecksum("1900275186");
setNom("SAI_Parmametres_Email_Texte");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Contenu par d\u00e9faut :" , "Default content:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(7,  283);
setTailleInitiale(306,  119);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(62);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(40);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Saves the field's text under "PREF_EMAIL_CONTENU" each time the modification event fires. The
 * key string is the only link to the stored entry, so renaming it writes to a different entry.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_CONTENU", WDContexte.getMoiMeme().getString());
}

	}



	class GWDSAI_Parmametres_Email_Sujet extends WDChampSaisieSimple
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
			activerEcouteurModification();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
setRectCompPrincipal(0,  21,  306,  40);
setQuid(2339957360275525838L);
setChecksum("1900136240");
setNom("SAI_Parmametres_Email_Sujet");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Sujet par d\u00e9faut :" , "Default subject:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(7,  222);
setTailleInitiale(306,  63);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(61);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(39);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Same pattern as the content field, under "PREF_EMAIL_SUJET". The base handler runs first, then
 * the current text is read from the control raising the event.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_SUJET", WDContexte.getMoiMeme().getString());
}

	}



	class GWDIMG_SansNom4 extends WDImage
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275263694L);
setChecksum("1899876832");
setNom("IMG_SansNom4");
setType(30001);
setLibelle(WDChaineMultilangue.getString("" , ""));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// A 320 x 2 separator at y 154, between the e-mail caption and the recipients field at 161.
setPositionInitiale(0,  154);
setTailleInitiale(320,  2);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setAncrage(8);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(60);
setTauxAncrage(1000,  1000,  1000,  1000);
setTransparence(1);
setParamImage(1,  0,  true,  100);
setZoneClicage(true);
setPCodeMultitouch(false);
setSymetrie(0);
setPresenceLibelle(false);
setStyleLibelle(16777215,  creerPolice("Droid Sans" , -9.0 , 0) , 0);
setCadreExterieur(1,  12763842 ,  1644825 , 0,  4,  4);

			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_Parmametres_Email_Destinataire extends WDChampSaisieSimple
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
			activerEcouteurModification();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
setRectCompPrincipal(0,  21,  306,  40);
setQuid(2339957360275132622L);
setChecksum("1899743024");
setNom("SAI_Parmametres_Email_Destinataire");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Destinataires par d\u00e9faut :" , "Default recipients:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
// The fields stack vertically. Recipients span 161 + 63 = 224, subject starts at 222, and content
// starts at 283 (222 + 63 = 285). Each field overlaps the previous one by 2 px, so moving one
// means shifting the ones below it.
setPositionInitiale(7,  161);
setTailleInitiale(306,  63);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(59);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("Adresses e-mail s\u00e9par\u00e9es par des \";\"" , "Email addresses separated by \";\""));
setNumTab(38);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Same pattern, under "PREF_EMAIL_DESTINATAIRE". The text is stored as typed; the ";"-separated
 * hint is not enforced here.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_DESTINATAIRE", WDContexte.getMoiMeme().getString());
}

	}



	class GWDLIB_SansNom2 extends WDLibelle
	{

		/**
		 * A static caption with no listeners. It only labels the e-mail block that starts below
		 * it.
		 */
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275001550L);
setChecksum("1899612408");
setNom("LIB_SansNom2");
setType(3);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setLibelle(WDChaineMultilangue.getString("E-mail :" , "Email:"));
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// The caption spans y 130 to 151, just under the km amount field (94 + 36 = 130) and above the
// separator at 154.
setPositionInitiale(5,  130);
setTailleInitiale(116,  21);
setPlan(5);
setCadrageHorizontal(0);
setCadrageVertical(0);
setAncrage(0);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(58);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setPresenceLibelle(true);
setStyleLibelle(3355443,  -1 ,  creerPolice("Droid Sans" , -9.0 , 1) , 3);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);

			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_PrixKm extends WDChampSaisieSimple
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
			activerEcouteurModification();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
// The caption takes x 0 to 155 and the input takes 155 to 311 (155 + 156), exactly the 311 width
// set below. Widening one requires shrinking the other.
setRectLibelle(0,  2,  155,  32);
setRectCompPrincipal(155,  2,  156,  32);
setQuid(2339957360274870462L);
setChecksum("1899527325");
setNom("SAI_PrixKm");
setType(20004);
setLibelle(WDChaineMultilangue.getString("Montant du Km :" , "Amount mi"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(2,  94);
setTailleInitiale(311,  36);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(2);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(1);
// The input mask and the display mask are both "999,999", identical in both languages, so entry
// and display use the same format.
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999,999" , "999,999")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(57);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(37);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("999,999" , "999,999")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , -2);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Stores the amount under "PREF_PRIX_KM" as the control's string form, not as a number.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_PRIX_KM", WDContexte.getMoiMeme().getString());
}

	}



	/**
	 * Combo box that stores the chosen start page. Because activerEcoute registers only the
	 * selection listener, the value is written when a line is selected, not while the list is
	 * scrolled.
	 */
	class GWDCOMBO_PageAccueil extends WDCombo
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
			activerEcouteurSelection();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  2,  110,  40);
setRectCompPrincipal(110,  2,  206,  40);
setNom("COMBO_PageAccueil");
setType(10002);
setLibelle(WDChaineMultilangue.getString("Page d'accueil" , "Symbol distance :"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(2,  48);
setTailleInitiale(316,  44);
// The initial value "1" is set before the contents exist. The combo only holds entries once the
// next line has run.
setValeurInitiale(WDChaineMultilangue.getString("1" , "1"));
setPlan(5);
setCadrageHorizontal(0);
setAncrage(0);
// Three entries separated by "\r\n". The French and English lists must keep the same count and
// order so that one stored value means the same page in both languages.
setContenuInitial(WDChaineMultilangue.getString("Synth\u00e8se\r\nNote de Frais\r\nFrais Km" , "Summary\r\nExpense\r\nExpense miles"));
setTriee(false);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(56);
setTauxAncrage(1000,  1000,  1000,  1000);
// Tab numbers 36 to 40 run top to bottom: combo, km amount, recipients, subject, content. Keep
// them consecutive when inserting a control.
setNumTab(36);
setLettreAppel(65535);
setRetourneValeurProgrammation(false);
setPersistant(false);
setPresenceLibelle(true);
setStyleLibelle(-201326592,  creerPolice("Droid Sans" , -8.0 , 0) , -2);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{8,46,8,8},5,  5);
setStyleElement(0,  16185078 ,  creerPolice("Droid Sans" , -8.0 , 0) , 48);
setStyleSelection(0,  47102 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Persists the combo's current value under "PREF_PAGE_ACCUEIL". It stores whatever getString
 * returns for the control, so reordering the three entries in setContenuInitial changes what an
 * already stored value refers to.
 */
@Override
public void selectionLigne()
{
	// The base handler runs before the value is read, so the saved string reflects the selection
	// just made.
	super.selectionLigne();
	WDAPIPersist.sauveParametre("PREF_PAGE_ACCUEIL", WDContexte.getMoiMeme().getString());
}

	}

/*2339956935069994426*/
/*1896367945*/
class GWDBTN_Trie_Montant_Demande extends WDBouton
{


	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The button is tied to the enclosing window instance, which gives the click handler
		// access to its sort field and sort routine.
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069994426L);
		setChecksum("1896367945");
		setNom("BTN_Trie_Montant_Demande");
		setType(4);
		setLibelle(WDChaineMultilangue.getString("Montant", "Amount"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(223, 423);
		setTailleInitiale(87, 32);
		setPlan(4);
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(3);
		setTailleMin(0, 0);
		// Integer.MAX_VALUE in both directions leaves the size without an upper limit when
		// anchoring resizes the control.
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(55);
		// Anchoring rates are on a 1000 scale, so 250 and 500 move this control by a quarter and a
		// half of the window's size change.
		setTauxAncrage(250, 1000, 500, 1000);
		setNumTab(35);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setBoutonOnOff(false);
		setPresenceLibelle(true);
		setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"), 0, 2);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
		setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2,
									 1, 4, 1}, 10, 10, 6, 9);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);

		// Listeners are enabled before terminerInitialisation so the click handler is live as soon
		// as setup ends.
		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{
		activerEcouteurClic();

	}


	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Both sort buttons share this one window-level field, so a press on either button
		// replaces the other button's sort choice rather than combining with it.
		WDObjet vWD_gnTrieEncours = GWDFFEN_Main.this.vWD_gnTrieEncours;
		// Amount sorting toggles between 3 and 4: a second press while at 4 gives 3, and any other
		// value, including 1, 2, 3 or the unallocated start, gives 4. The inner test for 1 yields
		// the same 4 as its else branch, so removing it would not change behaviour.
		if(vWD_gnTrieEncours.opEgal(4))
		{
			vWD_gnTrieEncours.setValeur(3);
		} else
		{
			if(vWD_gnTrieEncours.opEgal(1))
			{
				vWD_gnTrieEncours.setValeur(4);
			} else
			{
				vWD_gnTrieEncours.setValeur(4);
			}
		}
		// The field must be updated before this call, since the sort routine is called with no
		// argument and reads the shared value.
		fWD_trieZREnveloppes();
	}

}


/*2339956935069863354*/
/*1896236873*/
class GWDBTN_Trie_Date_Demande extends WDBouton
{


	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069863354L);
		setChecksum("1896236873");
		setNom("BTN_Trie_Date_Demande");
		setType(4);
		setLibelle(WDChaineMultilangue.getString("Date", "Date"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(147, 423);
		setTailleInitiale(68, 32);
		setPlan(4);
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(3);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(54);
		setTauxAncrage(250, 1000, 500, 1000);
		setNumTab(34);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setBoutonOnOff(false);
		setPresenceLibelle(true);
		setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"), 0, 2);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
		setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2,
									 1, 4, 1}, 10, 10, 6, 9);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{
		activerEcouteurClic();

	}


	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		WDObjet vWD_gnTrieEncours = GWDFFEN_Main.this.vWD_gnTrieEncours;
		// Date sorting mirrors the amount button on codes 1 and 2: a press at 2 gives 1, and
		// anything else, including 3, 4 or the unallocated start, gives 2. Switching from an
		// amount sort therefore always starts at 2.
		if(vWD_gnTrieEncours.opEgal(2))
		{
			vWD_gnTrieEncours.setValeur(1);
		} else
		{
			if(vWD_gnTrieEncours.opEgal(1))
			{
				vWD_gnTrieEncours.setValeur(2);
			} else
			{
				vWD_gnTrieEncours.setValeur(2);
			}
		}
		// Called after the new code is stored, so the list is re-sorted on every press, even when
		// the value set equals the one already held.
		fWD_trieZREnveloppes();
	}

}


/*2339956935069732267*/
/*1896104874*/
class GWDSAI_Total_Demande extends WDChampSaisieSimple
{


	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setRectLibelle(0, 2, 54, 36);
		setRectCompPrincipal(54, 2, 80, 36);
		setQuid(2339956935069732267L);
		setChecksum("1896104874");
		setNom("SAI_Total_Demande");
		setType(20001);
		setLibelle(WDChaineMultilangue.getString("Total :", "Total:"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(1);
		setPositionInitiale(6, 422);
		setTailleInitiale(134, 40);
		setValeurInitiale(WDChaineMultilangue.getString("", ""));
		setPlan(4);
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(5);
		setTypeSaisie(0);
		// The input mask is the string "0", and the field starts in state 1 while the buttons
		// start in state 0.
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(53);
		setTauxAncrage(500, 1000, 500, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("", ""));
		setNumTab(33);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
		setPresenceLibelle(true);
		setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		// The nine-image layout array, insets of 10 and margins of 5 match the 10_10_10_10 suffix
		// on the image path.
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4,
									 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}


/*2339956935069470123*/
/*1895845466*/
class GWDIMG_SansNom6 extends WDImage
{


	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069470123L);
		setChecksum("1895845466");
		setNom("IMG_SansNom6");
		setType(30001);
		setLibelle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setEtatInitial(0);
		setPositionInitiale(0, 415);
		setTailleInitiale(320, 43);
		setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
		setPlan(4);
		setAncrage(5);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(52);
		setTauxAncrage(1000, 1000, 500, 1000);
		setTransparence(1);
		setParamImage(6, 0, true, 100);
		setZoneClicage(true);
		setPCodeMultitouch(false);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -0);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}


/*2339956935069207963*/
/*1895597898*/
class GWDSC_Aucun_Enveloppe_old extends WDSuperChamp
{

	class GWDBTN_Notes extends WDBouton
	{


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}



		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935069339035L);
			setChecksum("1895712554");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// This button starts in initial state 4, while the other buttons here start in state
			// 0, and its click listener is never enabled because activerEcoute is empty.
			setEtatInitial(4);
			setPositionInitiale(500, 285);
			setTailleInitiale(48, 48);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_enveloppes.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_enveloppes.png?E3"), 3, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}


		@Override
		public void	activerEcoute()
		{

		}

	}

	public GWDBTN_Notes mWD_BTN_Notes=new GWDBTN_Notes();



	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		// The child is initialised before it is added, so it is registered already configured with
		// its name and window.
		mWD_BTN_Notes.initialiserObjet();
		ajouter("BTN_Notes", mWD_BTN_Notes);
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069207963L);
		setChecksum("1895597898");
		setNom("SC_Aucun_Enveloppe_old");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(32);
		setEtatInitial(0);
		setPositionInitiale(364, 216);
		setTailleInitiale(320, 142);
		setValeurInitiale("");
		setPlan(4);
		setAncrage(4);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		// Hidden at start and placed at x 364, beyond the 320-wide bottom bar image, so it is not
		// in view until code shows or moves it.
		setVisibleInitial(false);
		setAltitude(51);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 142);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);

		activerEcoute();

		// Unlike the leaf controls, this container builds its children from inside
		// initialiserObjet, after its own properties and before terminerInitialisation, so the
		// notes button exists once the container is marked initialised.
		initialiserSousObjets();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}




	/**
	 * Repeating zone of envelopes. Row attributes are registered before the row fields, so
	 * attributes bound to a field (Nom, Date, Montant, Devise, Selectionne) point at field objects
	 * that already exist as instance fields when initialiserSousObjets runs.
	 *
	 * Repeated zone whose attributes map row values onto the row's controls. Each attribute names the
	 * control it feeds, so the control fields declared at the end of this class must exist before any
	 * attribute's initialiserObjet runs.
	 */
	class GWDZR_Enveloppes extends WDZoneRepetee
	{

		class GWDATT_ID extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// ID has no bound field; it only carries the key passed to the detail window in
				// selectionLigne.
				setNom("ATT_ID");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// ATT_ID only sets the value property and names no control, so the value stays in the
				// row without being displayed.
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();


		class GWDATT_Nom extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Nom");
				// The control fields are assigned after the attribute fields in declaration order, so
				// this reference is read when initialiserObjet runs, not when the attribute object is
				// created.
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Nom);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();


		class GWDATT_Date extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Date");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Periode);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();


		class GWDATT_Montant extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Montant");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Montant);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Montant mWD_ATT_Montant = new GWDATT_Montant();


		class GWDATT_Devise extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Devise");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Devise);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Devise mWD_ATT_Devise = new GWDATT_Devise();


		class GWDATT_Statut extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Statut");
				// Unlike the other attributes, Statut is bound to the statut column of
				// req_liste_notes rather than to a field, so it carries data with no visible
				// control; affichageLigne turns it into a picture.
				// Bound to the statut column of req_liste_notes instead of a control, so its value
				// comes from that query.
				setLiaisonFichier("req_liste_notes","statut");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();


		class GWDATT_Selectionne extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Bound to INT_Selection, so ATT_Sélectionné and the switch share one value per
				// row.
				// The attribute name keeps its accented character, so any lookup by name must use the
				// same spelling.
				setNom("ATT_Sélectionné");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_INT_Selection);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Selectionne mWD_ATT_Selectionne = new GWDATT_Selectionne();


		class GWDATT_NbNotes extends WDAttributZR
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// NbNotes has neither a bound field nor a file link; its value must be filled in
				// when rows are added, otherwise affichageLigne compares an unset value with zero.
				setNom("ATT_NbNotes");
				// Like ATT_ID, this names no control and only holds a row value.
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_NbNotes mWD_ATT_NbNotes = new GWDATT_NbNotes();
		class GWDIMG_Statut extends WDImage
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956935068028253l);
				setChecksum("1894403596");
				setNom("IMG_Statut");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(40, 8);
				setTailleInitiale(32, 32);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts_enveloppes\\statut_enveloppe_remboursee.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts_enveloppes\\statut_enveloppe_remboursee.png"));
				setPlan(4);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(3, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Left empty so the picture reacts to no events; clicks fall through to the row
			 * selection of the zone.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDIMG_Statut mWD_IMG_Statut = new GWDIMG_Statut();
		class GWDLIB_Nom extends WDLibelle
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956935068093789l);
				setChecksum("1894466852");
				setNom("LIB_Nom");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Formation", "Training"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(76, 4);
				setTailleInitiale(108, 23);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans",-9.0d,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
		class GWDLIB_Periode extends WDLibelle
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956935068159325l);
				setChecksum("1894532388");
				setNom("LIB_Période");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("du 20/12/2012 au 25/12/2012", "from 20/12/2012 to 25/12/2012"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(76, 27);
				setTailleInitiale(229, 17);
				setPlan(4);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Droid Sans",-7.0d,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Periode mWD_LIB_Periode = new GWDLIB_Periode();
		class GWDLIB_Montant extends WDLibelle
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956935068224861l);
				setChecksum("1894597924");
				setNom("LIB_Montant");
				setType(3);
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
				setLibelle(WDChaineMultilangue.getString("10250.00", "10250.00"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(181, 6);
				setTailleInitiale(75, 21);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans",-8.0d,1), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
		class GWDLIB_Devise extends WDLibelle
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956935068290397l);
				setChecksum("1894663460");
				setNom("LIB_Devise");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("€", "€"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(253, 6);
				setTailleInitiale(16, 20);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans",-8.0d,1), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
		class GWDINT_Selection extends WDInterrupteur
		{
			class GWDINT_Selection_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle(WDChaineMultilangue.getString("", ""));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, FieldComponent.creerPolice("Droid Sans",-9.0d,0));
					terminerInitialisation();
				}
			}
			public GWDINT_Selection_Option_0 mWD_INT_Selection_Option_0 = new GWDINT_Selection_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The single option must be added before positionnerOptions, which lays out only
				// the options already present.
				ajouterOption(mWD_INT_Selection_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setRectCompPrincipal(0,0,42,42);
				setQuid(2339956935068355933l);
				setChecksum("1894729908");
				setNom("INT_Selection");
				setType(5);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(1, 3);
				setTailleInitiale(42, 42);
				setValeurInitiale("0");
				setPlan(4);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000,1000,1000,1000);
				setNumTab(12);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 2);
				setCadreExterieur(1,-1,1644825,0,4,4);
				setImageCoche(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio", "C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio"), 6);
				activerEcoute();
				// Sub-objects are created after activerEcoute and before terminerInitialisation,
				// matching the order used by the zone itself.
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void modification()
			{
				super.modification();
				// The attribute is toggled by hand on each switch change, so it only stays in step
				// with the switch if every change goes through this listener; setting the switch
				// value elsewhere without firing modification leaves ATT_Sélectionné inverted.
				mWD_ATT_Selectionne.setValeur(!mWD_ATT_Selectionne.getBoolean());
				// The envelope total is recomputed after the attribute flip, so the calculation
				// must read ATT_Sélectionné, which is already updated at this point.
				GWDFFEN_Main.this.fWD_calculeTotalEnveloppes();
			}
			@Override
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		public GWDINT_Selection mWD_INT_Selection = new GWDINT_Selection();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_Date.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Montant.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Montant);
			mWD_ATT_Devise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Devise);
			mWD_ATT_Statut.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Statut);
			mWD_ATT_Selectionne.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Selectionne);
			mWD_ATT_NbNotes.initialiserObjet();
			ajouterAttributZR(mWD_ATT_NbNotes);
			mWD_IMG_Statut.initialiserObjet();
			ajouterChamp("IMG_Statut", mWD_IMG_Statut);
			mWD_LIB_Nom.initialiserObjet();
			ajouterChamp("LIB_Nom", mWD_LIB_Nom);
			mWD_LIB_Periode.initialiserObjet();
			ajouterChamp("LIB_Période", mWD_LIB_Periode);
			mWD_LIB_Montant.initialiserObjet();
			ajouterChamp("LIB_Montant", mWD_LIB_Montant);
			mWD_LIB_Devise.initialiserObjet();
			ajouterChamp("LIB_Devise", mWD_LIB_Devise);
			mWD_INT_Selection.initialiserObjet();
			ajouterChamp("INT_Selection", mWD_INT_Selection);
			// Runs after every explicit attribute is added, so automatic attributes are only
			// created for fields not already covered.
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// The row rectangle, 317 by 48, is the same size passed to setParamAffichage below;
			// change both together or rows will be clipped or padded.
			setRectCompPrincipal(0,0,317,48);
			setQuid(2339956935067438429l);
			setChecksum("1893823804");
			setNom("ZR_Enveloppes");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper"));
			// The menu object must exist on the window before this zone is initialised, since the
			// reference is read here.
			setMenuContextuel(GWDFFEN_Main.this.mWD_MENU_SansNom2);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 144);
			setTailleInitiale(320, 269);
			setValeurInitiale("");
			setPlan(4);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(50);
			setTauxAncrage(1000,1000,1000,0);
			setNumTab(31);
			setModeAscenseur(1,1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			// Row values are saved when leaving a line, which keeps attribute edits such as the
			// selection flip attached to their row.
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,317,48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4}, 1, 5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(1,14737632);
			setCouleurCellule(16777215,15724527,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			// initialiserSousObjets is called here, not by the framework before initialiserObjet,
			// so fields and attributes pick up the window set a few lines above.
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			// An envelope without notes gets the picto for status -1
			if (mWD_ATT_NbNotes.opSup(0))
			{
				get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoEnveloppePourStatut(mWD_ATT_Statut));
			}
			else
			{
				get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoEnveloppePourStatut(new WDEntier(-1)));
			}
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// The detail window receives the ID attribute of the clicked row; the row must already
			// be current, hence the call after super.selectionLigne.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_DetailsEnveloppe, new WDObjet[] {mWD_ATT_ID});
		}
		@Override
		public void activerEcoute()
		{
			// Both the selection and the per-row display listeners are needed: without the second,
			// affichageLigne never runs and IMG_Statut keeps its initial picture on every row.
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}
	}

	/**
	 * Search field; it shows the hint "Rechercher"/"Find", and its text is used by the search that
	 * the Go button starts.
	 */
	class GWDSAI_Recherche_Demande extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 260, 44);
			setQuid(2339956935064816973l);
			setChecksum("1891189580");
			setNom("SAI_Recherche_Demande");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("&Champ de saisie","&Edit control"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 52);
			setTailleInitiale(260, 48);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(4);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			// The input mask is set to the string "0" in both languages.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setTailleMin(0, 0);
			// The maximum size uses Integer.MAX_VALUE in each direction, so the control's growth
			// is not capped.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(46);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("Rechercher","Find"));
			setNumTab(28);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
			setPresenceLibelle(false);
			setStyleLibelle(0x00FFFFFF, creerPolice("Droid Sans", -9.0, 0), ~0x00000001);
			setCadreExterieur(1, -1, 0x00191919, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -9.0, 0));

			// Listeners are enabled before terminerInitialisation, once every property above has
			// been set.
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * No listener is enabled here, so typing in the field starts no search; only the Go button
		 * calls fWD_rechercheEnveloppes.
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * The "Go" button placed to the right of the search field.
	 */
	class GWDBTN_Rechercher_Demande extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065341277l);
			setChecksum("1891714796");
			setNom("BTN_Rechercher_Demande");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go","Go"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(270, 54);
			setTailleInitiale(42, 38);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(47);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(29);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Runs the envelope search each time the button is clicked, after the base click handling.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			fWD_rechercheEnveloppes();
		}
	}

	class GWDBTN_Email1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935064554813l);
			setChecksum("1890928332");
			setNom("BTN_Email1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(240, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(44);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(26);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"), 3, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Starts sending the envelopes by e-mail after the base click handling.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			fWD_envoyerEmailEnveloppes();
		}
	}

	/**
	 * Button showing the edit icon; clicking it opens the status window for the selected
	 * envelopes.
	 */
	class GWDBTN_Statut1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935064685885l);
			setChecksum("1891059404");
			setNom("BTN_Statut1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(200, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// This button starts hidden, unlike the others in the window; it appears only if other
			// code makes it visible.
			setVisibleInitial(false);
			setAltitude(45);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(27);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3"), 3, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Gathers the envelopes ticked in mWD_ZR_Enveloppes, checks that they hold expense
		 * records, and opens the status window for them; each failing check shows a toast and
		 * stops.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
			WDVarNonAllouee varNonAllouee1 = WDVarNonAllouee.ref;
			WDObjet occurrenceEnveloppe = new WDBooleen();
			// Both arrays start with one dimension of size 0 and grow through tableauAjoute, so
			// their occurrence counts equal the number of items added.
			WDTableauSimple dataSelectionneTableau = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
			WDObjet dataFraisTableau = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
			WDEntier dataPInfEnveloppe = new WDEntier(mWD_ZR_Enveloppes.getOccurrence());
			// The row index starts at 1 because rows of mWD_ZR_Enveloppes are read from 1 up to
			// the row count.
			WDObjet occurrenceFrais = new WDEntier(1);
			// Collect the IDs of the selected envelopes
			for (; occurrenceFrais.opInfEgal(dataPInfEnveloppe); occurrenceFrais.opInc()) {
				if(mWD_ZR_Enveloppes.get(occurrenceFrais).get("ATT_Sélectionné").getBoolean()){
					WDAPITableau.tableauAjoute(dataSelectionneTableau, mWD_ZR_Enveloppes.get(occurrenceFrais).get("ATT_ID"));
					occurrenceEnveloppe.setValeur(true);
				}
			}

			// Only the array of selected IDs decides the empty case; occurrenceEnveloppe is set
			// while collecting but never read here, so a change to it alone has no effect on this
			// branch.
			if (WDAPITableau.tableauOccurrence(dataSelectionneTableau).opInfEgal(0)) {
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une enveloppe.","Select at least one envelope."));

			} else {
				IWDParcours parcours = null;
				try {
					parcours = WDParcoursFactory.pourTout(dataSelectionneTableau, WDParcoursFactory.creerVariableParcours(dataSelectionneTableau), null , null, null, 2);
					while (parcours.testParcours()) {
						// For each selected envelope ID, this positions on the first "notedefrais"
						// record whose "idenveloppe" equals it; the inner loop then walks the
						// records that follow while hTrouve reports a match.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), parcours.getVariableParcours());
						// hLitSuivant must stay at the end of this loop, since it moves the
						// position that hTrouve checks; without it the same record is added again
						// and the loop never ends.
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
							// dataFraisTableau collects the expense records of all selected
							// envelopes; the status window changes their status.
							WDAPITableau.tableauAjoute(dataFraisTableau, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}
					}
				} finally {
					// The finally block ends the iteration even when a read throws, so the
					// iterator is never left open after a failed search.
					if(parcours!=null)
						parcours.finParcours();
				}

				// The status window opens only when at least one selected envelope has an expense
				// record; if every selected envelope is empty, a toast is shown instead and
				// nothing opens.
				if (dataFraisTableau.getOccurrence().opSup(0)) {
					// The status window receives the expense IDs gathered above (it reads them as
					// idfrais) and the text "Enveloppes" as its two parameters.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Statut, new WDObjet[] { dataFraisTableau, new WDChaineU("Enveloppes") });
				} else {
					WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Ces enveloppes ne contiennent aucune note de frais.","These envelopes contain no expense account."));

				}
			}
		}
	}

	/**
	 * Button showing the add icon; clicking it opens the envelope list window.
	 */
	class GWDBTN_NouvelleEnveloppe extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065472349l);
			setChecksum("1891845868");
			setNom("BTN_NouvelleEnveloppe");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(48);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(30);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"), 3, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Opens the envelope list window with a null first parameter and true as the second.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[] { WDObjet.NULL , new WDBooleen(true) });
		}
	}

	class GWDIMG_SansNom5 extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065603421l);
			setChecksum("1891978764");
			setNom("IMG_SansNom5");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			// The image is 320 by 2 pixels at y 142, so it spans the window's width as a thin
			// line.
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(4);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(49);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0x00C2C2C2, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, 0x00C2C2C2, 0x00191919, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Les boutons de la fenêtres {@code FFEN_Main}.
	 */
	class GWDBTN_StatutDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the button to the enclosing window instance, before the rest of the setup
			// refers to that window.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922468759L);
			setChecksum("1871389403");
			setNom("BTN_StatutDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(200,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(43);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(25);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\calcul.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\calcul.png?E3"),3,0,1,1);
// Registers the click listener before initialisation is closed, so that clicSurBoutonGauche gets
// called.
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.framework.WDObjet vWD_iIdFrais=new fr.pcsoft.wdjava.framework.WDEntier();//I
			fr.pcsoft.wdjava.framework.WDObjet vWD_sLibelle=new fr.pcsoft.wdjava.framework.WDChaineU();//S
			fr.pcsoft.wdjava.framework.WDObjet vWD_iIDCategorie=new fr.pcsoft.wdjava.framework.WDEntier();//I
			fr.pcsoft.wdjava.framework.WDObjet vWD_fMontant=new fr.pcsoft.wdjava.framework.WDReel();//F
			fr.pcsoft.wdjava.framework.WDObjet vWD_iKmParcouru=new fr.pcsoft.wdjava.framework.WDEntier();//I
			// Positions the kmparcouru file on the first trip whose date matches or follows the
			// start date. The loops below then read forward in date order from that record.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("datedeplacement"),mWD_SAI_DateDebut_Km);
			// The scan runs only if that search landed on a record dated no later than the end
			// date. Otherwise no trip lies in the period, the amount stays 0 and the "already
			// recorded" toast is shown.
			if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opInfEgal(mWD_SAI_DateFin_Km))
			{
				// Walks the trips in the period until it reaches the first one whose idfrais is
				// zero (not posted yet). Only that record triggers the confirmation question.
				do
				{
					if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
					{
						// The question is asked once per click. Answering no leaves every record
						// untouched, so the amount stays 0 and the "already recorded" toast is
						// shown.
						if(WDAPIDialogue.ouiNon(new WDChaineU(WDChaineMultilangue.getString("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?","Do you want to calculate the costs miles unaccounted for time ?")), new String[] {WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La date d'écriture sera %1 .","The date will be writing %1.")), new String[] {WDAPIDate.dateVersChaine(mWD_SAI_DateFin_Km).getString()}).getString()}).getBoolean())
						{
							vWD_fMontant.setValeur(0);
							// This inner pass starts on the record that stopped the outer scan and
							// runs to the trip end date. Only records with idfrais zero are changed.
							do
							{
								if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
								{
									// vWD_iIdFrais is 0 only until the first note is created.
									// Every later trip in the same pass is attached to that one
									// notedefrais record instead of getting its own.
									if(vWD_iIdFrais.opEgal(0))
									{
										// The label defaults to the fixed "Frais Km" text and the
										// category stays 0 unless category 1 exists. When it
										// exists, its id and name are used.
										WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),new WDEntier(1));
										vWD_sLibelle.setValeur(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Frais Km","Expense miles"));
										boolean vBTrouve=WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean();
										if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()) & vBTrouve)
										{
											vWD_iIDCategorie.setValeur(1);
											vWD_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
										}
										// Clears the record buffer before filling it, so no field
										// is carried over from a record read earlier. The note is
										// created with amount 0 and status 1, then grows as each
										// trip is added.
										WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").setValeur(mWD_SAI_DateFin_Km);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(vWD_iIDCategorie);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference());
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle").setValeur(vWD_sLibelle);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(0);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1);
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
										// Read back after hAjoute so that the trips below point to
										// the identifier of the record just added.
										vWD_iIdFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
									}
									WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(vWD_iIdFrais);
									// Marks the trip with status 2 and links it to the note, then
									// saves it before the totals are updated.
									WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(2);
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
									// The distance of a trip is its arrival minus its departure
									// reading. For example, 1200 to 1350 km is 150 km.
									vWD_iKmParcouru.setValeur(vWD_iKmParcouru.opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart"))));
									// The cost is distance times price per km. For example, 150 km
									// at 0.5 gives 75, added to the running total shown in the
									// final toast.
									vWD_fMontant.setValeur(vWD_fMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")).opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
									// The same cost is added to the note buffer and saved after
									// every trip. The stored note amount therefore always equals
									// the sum of the trips linked so far.
									WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")).opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								}
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							}
							while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Km));
						}
						// Leaves the outer scan after the first matching record, whether the user
						// accepted or not. The inner loop has already done all the work.
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
				}
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Km));
			}
			// A zero total covers three cases: no trip in the period, a refusal of the question,
			// or trips whose distances or prices add up to nothing.
			if(vWD_fMontant.opEgal(0))
			{
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Tous les frais Km ont déjà été comptabilisé pour cette période !","All costs have been recorded miles for this period !"),1);
			}
			else
			{
				WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Montant des Frais Km ajouté : %1 pour %2 Km","Amount of expense miles added : %1 for %2 miles")), new String[] {vWD_fMontant.getString(),vWD_iKmParcouru.getString()}).getString());
				// Reloads the trip list so that the new status and links are visible.
				fWD_rechercheKm();
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_EmailDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922337687L);
			setChecksum("1871258331");
			setNom("BTN_EmailDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(240,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(42);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(24);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"),3,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// All the work is done by the window method, so this handler only forwards the click.
			fWD_envoyerEmailFraisKm();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_NouveauDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922206615L);
			setChecksum("1871127259");
			setNom("BTN_NouveauDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(41);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(23);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"),3,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// Does nothing when the list is empty. Row 1 is taken as the reference trip.
			if(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Km_Recherche).opSup(0))
			{
				// A zero arrival reading on row 1 means that trip is not finished. The user is
				// sent to complete it, identified by its id, before starting a new one.
				if(mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(1).opEgal(0))
				{
					WDAPIToast.toastAffiche("Avant de saisir une nouvelle fiche, veuillez saisir les Km arrivées de celle ci !",1);
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new fr.pcsoft.wdjava.framework.WDObjet[] {mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(1),new fr.pcsoft.wdjava.framework.WDEntier(0)});
				}
				else
				{
					// Opens the edit window with id 0 and passes the arrival reading of row 1 as
					// its second parameter.
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new fr.pcsoft.wdjava.framework.WDObjet[] {new fr.pcsoft.wdjava.framework.WDEntier(0),mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(1)});
				}
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_RechercherKm extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922075543L);
			setChecksum("1870996187");
			setNom("BTN_RechercherKm");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Go","Go"));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(270,54);
			setTailleInitiale(42,38);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(40);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(22);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// Runs the same refresh that the calculation button triggers after adding expenses.
			fWD_rechercheKm();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
  /**
   * Panel shown when no mileage expense matches. It starts hidden, so other code must make it
   * visible when a search returns nothing.
   */
  class GWDSC_Aucun_Km extends WDSuperChamp	{
	public GWDBTN_NouveauKm mWD_BTN_NouveauKm = new GWDBTN_NouveauKm();
	class GWDBTN_NouveauKm extends WDBouton	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921092441l);
			setChecksum("1870013085");
			setNom("BTN_NouveauKm");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-199, 277);
			setTailleInitiale(60, 60);
			setPlan(3);
			setAncrage(5);
			setImageEtat(3);
			setImageFondEtat(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 500);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		// Opens the mileage editor for a new entry (identifier 0)
		@Override
		public void clicSurBoutonGauche()	{
			super.clicSurBoutonGauche();
			// The 0 passed as the only parameter tells the editor to create a new entry rather
			// than load an existing one. The editor opens as a child window, so this window stays
			// open underneath.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new WDObjet[]{new WDEntier(0)});
		}
		@Override
		public void activerEcoute()	{
			activerEcouteurClic();
		}
	}
	public GWDLIB_NouveauDeplacement mWD_LIB_NouveauDeplacement = new GWDLIB_NouveauDeplacement();
	class GWDLIB_NouveauDeplacement extends WDLibelle	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921157977l);
			setChecksum("1870078165");
			setNom("LIB_NouveauDeplacement");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Nouveau frais km","New expense miles"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-257, 252);
			setTailleInitiale(176, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x333333, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	public GWDLIB_SansKm mWD_LIB_SansKm = new GWDLIB_SansKm();
	class GWDLIB_SansKm extends WDLibelle	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921289049l);
			setChecksum("1870209237");
			setNom("LIB_SansKm");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Aucune frais kilometrique ne correspond \u00e0 votre recherche","No expense miles corresponds to your search"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-303, 176);
			setTailleInitiale(281, 41);
			setPlan(3);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
	class GWDIMG_DoigtNote extends WDImage	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341541511155848173l);
			setChecksum("1338340806");
			setNom("IMG_DoigtNote");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-188, 294);
			setTailleInitiale(441, 735);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(3);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(7, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	/**
	 * Each child is fully initialised before it is registered under its name. The names given to
	 * ajouter must match the setNom values so lookups by name find the same control.
	 */
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
		mWD_BTN_NouveauKm.initialiserObjet();
		ajouter("BTN_NouveauKm",mWD_BTN_NouveauKm);
		mWD_LIB_NouveauDeplacement.initialiserObjet();
		ajouter("LIB_NouveauDeplacement",mWD_LIB_NouveauDeplacement);
		mWD_LIB_SansKm.initialiserObjet();
		ajouter("LIB_SansKm",mWD_LIB_SansKm);
		mWD_IMG_DoigtNote.initialiserObjet();
		ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956612921026905l);
		setChecksum("1869963965");
		setNom("SC_Aucun_Km");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setNumTab(18);
		setEtatInitial(0);
		setPositionInitiale(-329, 142);
		setTailleInitiale(320, 318);
		setValeurInitiale("");
		setPlan(3);
		setAncrage(2);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Hidden until a search finds no mileage expense. Its children are declared visible, so
		// showing the panel shows all of them together.
		setVisibleInitial(false);
		setAltitude(36);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 318);
		setCadreExterieur(1, 0xECECEC, 0x191919, 0, 4, 4);
		// Listeners are activated before the children are built. The panel itself handles no
		// events, because its activerEcoute is empty.
		activerEcoute();
		// The children are built only after the panel's own properties are set.
		// terminerInitialisation then runs once for the whole panel.
		initialiserSousObjets();
		terminerInitialisation();
	}
	@Override
	public void activerEcoute()	{
	}
  }
  class GWDSAI_DateDebut_Km extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setRectLibelle(0, 2, 37, 35);
		setRectCompPrincipal(37, 2, 88, 35);
		setQuid(2339956612921616760l);
		setChecksum("1870629414");
		setNom("SAI_DateDebut_Km");
		setType(20002);
		setLibelle(WDChaineMultilangue.getString("Du","Bwn"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(36, 99);
		setTailleInitiale(125, 39);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(2);
		setMotDePasse(false);
		setAncrage(0);
		setTypeSaisie(2);
		// The value is stored as year, month and day, so a snapshot and the current value compare
		// consistently in sortieChamp.
		setFormatMemorise("AAAAMMJJ");
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask","UseDatePickerDateMask")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(37);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("",""));
		setNumTab(19);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(true);
		setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	// Defaults to the first day of the current month
	@Override
	public void init()	{
		super.init();
		// The date starts as today. Only the day is replaced, so the month and year stay current:
		// on 17 March this gives 1 March.
		WDObjet date;		date = new WDDate();
			date.setJour(1);
		WDContexte.getMoiMeme().setValeur(date);
	}
	@Override
	public void entreeChamp()	{
		super.entreeChamp();
		// Records the value on entry, so that on leaving the field a search runs only when the
		// user actually changed the date.
		vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
	}
	// Searches again only if the date was changed
	@Override
	public void sortieChamp()	{
		super.sortieChamp();
		// Leaving the field with an unchanged date skips the search, which avoids reloading the
		// list every time focus merely passes through.
		if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb))	{
			fWD_rechercheKm();
		}
	}
	@Override
	public void activerEcoute()	{
		activerEcouteurFocus();
	}
  }
  class GWDSAI_DateFin_Km extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setRectLibelle(0, 2, 32, 35);
		setRectCompPrincipal(32, 2, 88, 35);
		setQuid(2339956612921813384l);
		setChecksum("1870826038");
		setNom("SAI_DateFin_Km");
		setType(20002);
		setLibelle(WDChaineMultilangue.getString("au","and"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(164, 99);
		setTailleInitiale(120, 39);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(2);
		setMotDePasse(false);
		setAncrage(0);
		setTypeSaisie(2);
		setFormatMemorise("AAAAMMJJ");
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask","UseDatePickerDateMask")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(38);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("",""));
		setNumTab(20);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(true);
		setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	// Defaults to the last day of the current month: first day, plus one month, minus one day
	@Override
	public void init()	{
		super.init();
		// The day is set to 1 before the month is incremented. Without this, 31 January plus one
		// month would have no valid day 31 to land on.
		WDObjet date;		date = new WDDate();
			date.setJour(1);
			// On 1 December this rolls over to 1 January of the next year, so December ends
			// correctly on the 31st.
			date.opIncProp(EWDPropriete.PROP_MOIS,null);
			// Stepping back one day from the first of the next month gives the real month length.
			// From 1 March this gives 28 or 29 February, depending on the year.
			date.opDecProp(EWDPropriete.PROP_JOUR,null);
		WDContexte.getMoiMeme().setValeur(date);
	}
	@Override
	public void entreeChamp()	{
		super.entreeChamp();
		// This snapshot is compared in sortieChamp. Each date field keeps its own snapshot, so
		// editing one field never triggers a search through the other.
		vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
	}
	// Searches again only if the date was changed
	@Override
	public void sortieChamp()	{
		super.sortieChamp();
		// The search is only re-run when the end date differs from its value on entry.
		if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin))	{
			fWD_rechercheKm();
		}
	}
	@Override
	public void activerEcoute()	{
		activerEcouteurFocus();
	}
  }
  /**
   * Free-text search field. It has no listeners of its own, because activerEcoute is empty, so
   * typing here does not start a search from this class.
   */
  class GWDSAI_RechercheKm extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		// Only the input area is laid out. There is no label rectangle because the label is hidden
		// and the hint text serves as the prompt.
		setRectCompPrincipal(0, 2, 260, 44);
		setQuid(2339956612921944456l);
		setChecksum("1870864188");
		setNom("SAI_RechercheKm");
		setType(20001);
		setLibelle(WDChaineMultilangue.getString("&Champ de saisie","&Edit control"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(7, 52);
		setTailleInitiale(260, 48);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setTypeSaisie(0);
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(39);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("Rechercher","Find"));
		setNumTab(21);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(false);
		setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	@Override
	public void activerEcoute()	{
	}
  }
      /**
       * Sort button for the date column. It only swaps the shared sort state and asks the window
       * to sort again.
       */
      class GWDBTN_Trie_DateKm extends WDBouton
   {
      @Override
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
         setQuid(2339956612920371529l);
         setChecksum("1869292173");
         setNom("BTN_Trie_DateKm");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("Date","Date"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(147,423);
         setTailleInitiale(68,32);
         setPlan(3);
         setAncrage(5);
         setImageEtat(1);
         setImageFondEtat(3);
         setTailleMin(0,0);
         setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(35);
         setTauxAncrage(250,1000,500,1000);
         setNumTab(17);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
         setLibelleVAlign(1);
         setLibelleHAlign(4);
         setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleCadreRepos(2,13553358,1644825,0,4,4);
         setStyleCadreSurvol(2,13553358,1644825,0,4,4);
         setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
         setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
         setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);
         // Listening is turned on before terminerInitialisation, so the click listener is in place
         // once the button is marked ready.
         activerEcoute();
         terminerInitialisation();
      }

      /**
       * Click handler of the date sort button. The sort direction is kept in the window rather
       * than the button, so other code in the window reads the same state.
       */
      @Override
      public void clicSurBoutonGauche()
      {
         // The framework handling runs first, then the sort state is toggled.
         super.clicSurBoutonGauche();
         WDObjet valeur =GWDFFEN_Main.this.vWD_gnTrieEncours;
         // Toggles the sort state. 2 becomes 1 and 1 becomes 2. Any other value, including the
         // first unallocated one, becomes 2, so the state always ends up as 1 or 2 before the sort
         // runs.
         if (valeur.opEgal(2))
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 1
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(1) ;
         }
         else if (valeur.opEgal(1))
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 2
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(2) ;
         }
         else
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 2
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(2) ;
         }
         
         // GWD notation : fTrieKm()
         GWDFFEN_Main.this.fWD_trieKm() ;
      }

      @Override
      public void activerEcoute()
      {
         // Clic gauche
         activerEcouteurClic();
      }      
   }
      /**
       * Repeating zone listing kilometre entries. Its attributes carry the row values and its
       * labels display them.
       *
       * Repeated zone for kilometre entries. Each row holds the labels declared below, and the ATT_
       * attribute classes tie row values to those labels. The label fields are created when the zone
       * itself is built, so they exist before any attribute refers to them.
       */
      class GWDZR_Km_Recherche extends WDZoneRepetee
   {
            /**
             * Attribute with no bound field. It only carries a value for each row.
             */
            class GWDATT_IdKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_IdKm");
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            // Every attribute calls the zone's activerEcoute. Together with the zone's own call,
            // the selection and row display listeners are turned on once per attribute plus once
            // more.
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_DateKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_DateKm");
                          // The label object already exists because the field initialisers ran
                          // when the zone was constructed. Its own initialiserObjet has not run
                          // yet, since the labels are initialised further down, after all
                          // attributes.
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_DateKm);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_KmDepart extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_KmDepart");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_KmDepart);
                          // Unlike the other bound attributes, this one is bound to the caption
                          // property of its label rather than the value property.
                          // This attribute maps to the label's caption property (PROP_LIBELLE) rather than
                          // its value property, which is what every other bound attribute here uses. Reading
                          // or writing ATT_KmDepart therefore goes through a different property.
                          setProprieteAssocie(EWDPropriete.PROP_LIBELLE);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_KmArrive extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_KmArrive");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_KmArrive);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_MotifKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_MotifKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_MotifKm);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_Nbkm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_Nbkm");
                          // The attribute is bound to an existing label instance. If the label fields were
                          // declared or created after the attribute classes ran, this would bind to null.
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Distance);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            // This enables the zone's listeners rather than the attribute's own, because the
            // call is qualified with the outer zone instance.
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            /**
             * Like ATT_IdKm, this attribute has no bound field, so its value is held per row
             * without being shown.
             */
            class GWDATT_PrixKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_PrixKm");
                          // Unlike most attributes in this zone, this one sets no associated field, so its
                          // value lives only in the row data and is not shown. The same holds for
                          // ATT_StatutKm and ATT_IdKm.
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }

		class GWDATT_StatutKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_StatutKm");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}
            class GWDATT_MtKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_MtKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Montant);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_DeviseKm extends WDAttributZR
      {
         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
         }
         
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
                          setNom("ATT_DeviseKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Devise);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
      public GWDATT_IdKm mWD_ATT_IdKm = new GWDATT_IdKm() ;
      public GWDATT_DateKm mWD_ATT_DateKm = new GWDATT_DateKm() ;
      public GWDATT_KmDepart mWD_ATT_KmDepart = new GWDATT_KmDepart() ;
      public GWDATT_KmArrive mWD_ATT_KmArrive = new GWDATT_KmArrive() ;
      public GWDATT_MotifKm mWD_ATT_MotifKm = new GWDATT_MotifKm() ;
      public GWDATT_Nbkm mWD_ATT_Nbkm = new GWDATT_Nbkm() ;
      public GWDATT_PrixKm mWD_ATT_PrixKm = new GWDATT_PrixKm() ;
      public GWDATT_MtKm mWD_ATT_MtKm = new GWDATT_MtKm() ;
      public GWDATT_DeviseKm mWD_ATT_DeviseKm = new GWDATT_DeviseKm() ;
      public GWDATT_StatutKm mWD_ATT_StatutKm = new GWDATT_StatutKm() ;
      public GWDIMG_StatutKm mWD_IMG_StatutKm = new GWDIMG_StatutKm() ;
      public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise() ;
      public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant() ;
      public GWDLIB_MotifKm mWD_LIB_MotifKm = new GWDLIB_MotifKm() ;
      public GWDLIB_KmArrive mWD_LIB_KmArrive = new GWDLIB_KmArrive() ;
      public GWDLIB_KmDepart mWD_LIB_KmDepart = new GWDLIB_KmDepart() ;
      public GWDLIB_DateKm mWD_LIB_DateKm = new GWDLIB_DateKm() ;
      public GWDLIB_Distance mWD_LIB_Distance = new GWDLIB_Distance() ;

		class GWDLIB_Devise extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				// The identifier and checksum pair identify this control to the framework. They
				// are kept exactly as stored, and each control in this file has its own pair.
				setQuid(2339956612919585050L);
				setChecksum("1868505238");
				setNom("LIB_Devise");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				// The label text depends on the language: French shows €, while English shows £.
				setLibelle(WDChaineMultilangue.getString("€","£"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(282, 26);
				setTailleInitiale(11, 20);
				setPlan(3);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				// Maximum size is Integer.MAX_VALUE on both axes, which means the label has no
				// upper size bound. Every control in this file uses the same setting.
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans", (double)-7.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDLIB_Montant extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919650586L);
				setChecksum("1868570774");
				setNom("LIB_Montant");
				setType(3);
				setTypeSaisie(4);
				// The input mask gives two decimal places with a grouped thousands part, which
				// makes the 26.50 caption on the next line a sample value.
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9 999,99","9 999,99")));
				setLibelle(WDChaineMultilangue.getString("26.50","26.50"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(219, 26);
				setTailleInitiale(63, 21);
				setPlan(3);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans", (double)-7.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDLIB_MotifKm extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919781658L);
				setChecksum("1868701846");
				setNom("LIB_MotifKm");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Motif déplacement","ground displacement"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(37, 24);
				setTailleInitiale(180, 23);
				setPlan(3);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				// The ellipsis flag is set only on this label, so long motive texts are cut off
				// within the 180-pixel width instead of wrapping.
				setEllipse(0x8000);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", (double)-9.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Status image for a row. No field in the zone creates an instance of it, and no attribute
		 * binds to it.
		 */
		class GWDIMG_StatutKm extends WDImage
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919519514L);
				setChecksum("1868441982");
				setNom("IMG_StatutKm");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("20120202","20120202"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(2, 7);
				setTailleInitiale(32, 32);
				// The French initial value is a design-time file path. The English entry is empty,
				// so in English the image starts with no value.
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png",""));
				setPlan(3);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(3, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", (double)-9.0,0), 0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}
      
               /**
                * Each attribute and field is initialised first and then registered with the zone.
                * The registration order follows the order of these calls.
                */
               @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
            // The attribute's own initialiserObjet runs before it is added, so its name and bound
            // property are set when the zone receives it.
            mWD_ATT_IdKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_IdKm);
            
            mWD_ATT_DateKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_DateKm);
            
            mWD_ATT_KmDepart.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_KmDepart);
            
            mWD_ATT_KmArrive.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_KmArrive);
            
            mWD_ATT_MotifKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_MotifKm);
            
            mWD_ATT_Nbkm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_Nbkm);
            
            mWD_ATT_PrixKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_PrixKm);
            
            mWD_ATT_MtKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_MtKm);
            
            mWD_ATT_DeviseKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_DeviseKm);
            
            mWD_ATT_StatutKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_StatutKm);
            
            // Fields are registered by name. This name is the key used when a field is looked up
            // in the zone.
            mWD_IMG_StatutKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("IMG_StatutKm",mWD_IMG_StatutKm);            
            mWD_LIB_Devise.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Devise",mWD_LIB_Devise);            
            mWD_LIB_Montant.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Montant",mWD_LIB_Montant);            
            mWD_LIB_MotifKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_MotifKm",mWD_LIB_MotifKm);            
            mWD_LIB_KmArrive.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_KmArrive",mWD_LIB_KmArrive);            
            mWD_LIB_KmDepart.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_KmDepart",mWD_LIB_KmDepart);            
            mWD_LIB_DateKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_DateKm",mWD_LIB_DateKm);            
            mWD_LIB_Distance.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Distance",mWD_LIB_Distance);            
                        
            // Automatic attributes are created only after all explicit attributes and fields have
            // been registered.
            creerAttributAuto();
         }
         
         /**
          * Sets up the zone, then its listeners, then its sub-objects, and marks it finished last.
          */
         @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         this.setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
         // The row size here, 317 by 49, matches the row size given to setParamAffichage. In a
         // zone 270 high, 270 / 49 gives about 5.5 rows visible at once.
         setRectCompPrincipal(0,0,317,49);
         setQuid(2339956612918798618l);
         setChecksum("1867731118");
         setNom("ZR_Km_Recherche");
         setType(30);
         setLibelle(WDChaineMultilangue.getString("Zone répétée",""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(0,144);
         setTailleInitiale(320,270);
         setValeurInitiale("");
         setPlan(3);
         setAncrage(5);
         setTailleMin(0,0);
         setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(34);
         setTauxAncrage(0,1000,500,1000);
         setNumTab(16);
         setModeAscenseur(1,1);
         setModeSelection(3);
         setSaisieEnCascade(false);
         setLettreAppel(65535);
         setEnregistrementSortieLigne(true);
         setPersistant(false);
         setParamAffichage(0,1,317,49);
         setBtnEnrouleDeroule(true);
         setPresenceLibelle(false);
         setStyleLibelle(0,creerPolice("Droid Sans",-7d,0),4);
         setCadreExterieur(1,-1,-251658240,-218103808,4,4);
         setStyleSeparateurVerticaux(true,0);
         setStyleSeparateurHorizontaux(1,0);
         setCouleurCellule(16777215,15269887,-176160768,-184549376);
         setDessinerLigneVide(false);
         // Listeners are turned on before the sub-objects are created. The attributes call
         // activerEcoute again while they initialise.
         activerEcoute();

         // Initialisation des sous-objets
         initialiserSousObjets();
         // Must stay after initialiserSousObjets, so the zone is marked finished only once all
         // rows' attributes and fields exist.
         terminerInitialisation();
      }
      
      /**
       * Called by the framework each time a row is drawn. The base display runs first, so the
       * row's attributes already hold their values when the picture is chosen.
       */
      @Override
      public void affichageLigne()
      {
         super.affichageLigne();
         
         // Affiche le picto correspondant au statut de la ligne
         get(this).get("IMG_Statutkm").setValeur(GWDCPCOL_Outils.fWD_donnePictoPourStatut(mWD_ATT_StatutKm)) ;
      }
      
      @Override
      public void selectionLigne()
      {
         super.selectionLigne();
         // Selecting a row starts processing 18 of BTN_ModifDeplacement. The row selection then
         // runs through the same code as that button, instead of logic of its own.
         WDAPIVM.executeTraitement(GWDFFEN_Main.this.mWD_BTN_ModifDeplacement,18);
      }
      
      /**
       * Only selection and row display are listened to. Without activerEcouteurAffichageLigne,
       * affichageLigne would not run and no status pictures would be set.
       */
      @Override
      public void activerEcoute()
      {
         // Sélection
         activerEcouteurSelection();
         
         // Affichage d'une nouvelle ligne
         activerEcouteurAffichageLigne();
         
      }
      
                  /**
                   * Date label of a row. The caption 20100112 is only a design-time sample in the
                   * stored format.
                   */
                  class GWDLIB_DateKm extends WDLibelle
         {
            @Override
            public void initialiserSousObjets()
            {
               super.initialiserSousObjets();
            }
            
            @Override
            public void initialiserObjet()
            {
               super.initialiserObjet();
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919978266l);
               setChecksum("1868898454");
               setNom("LIB_DateKm");
               setType(3);
               setTypeSaisie(2);
               // Dates are stored as year, month, day. For example 20100112 is 12 January 2010.
               // The display follows the system mask set below.
               setFormatMemorise("AAAAMMJJ");
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseSystemMask","UseSystemMask")));
               setLibelle(WDChaineMultilangue.getString("20100112","20100112"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(37,4);
               setTailleInitiale(78,17);
               setPlan(3);
               setCadrageHorizontal(0);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(7);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            /**
             * Left empty on purpose. The labels react to nothing themselves, and all events are
             * handled by the zone.
             */
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Distance label of a row. It is right aligned, with a nine digit grouped mask.
                   */
                  class GWDLIB_Distance extends WDLibelle
         {
            @Override
            public void initialiserSousObjets()
            {
               super.initialiserSousObjets();
            }
            
            @Override
            public void initialiserObjet()
            {
               super.initialiserObjet();
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2340745129553838479l);
               setChecksum("1162102322");
               setNom("LIB_Distance");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999 999","999 999 999")));
               setLibelle(WDChaineMultilangue.getString("10","10"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(254,2);
               setTailleInitiale(61,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(8);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Arrival odometer label. Its mask allows up to nine digits in groups of three,
                   * for example 85010 shows as 85 010.
                   */
                  class GWDLIB_KmArrive extends WDLibelle
         {
            @Override
            public void initialiserSousObjets()
            {
               super.initialiserSousObjets();
            }
            
            @Override
            public void initialiserObjet()
            {
               super.initialiserObjet();
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919847194l);
               setChecksum("1868767382");
               setNom("LIB_KmArrive");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999 999","999 999 999")));
               setLibelle(WDChaineMultilangue.getString("85010","85010"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(186,4);
               setTailleInitiale(66,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(5);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Departure odometer label. Its mask "999 999" allows at most six digits,
                   * whereas the arrival label allows nine.
                   */
                  class GWDLIB_KmDepart extends WDLibelle
         {
            @Override
            public void initialiserSousObjets()
            {
               super.initialiserSousObjets();
            }
            
            @Override
            public void initialiserObjet()
            {
               super.initialiserObjet();
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919912730l);
               setChecksum("1868832918");
               setNom("LIB_KmDepart");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999","999 999")));
               setLibelle(WDChaineMultilangue.getString("85000","85000"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(117,4);
               setTailleInitiale(66,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(6);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   }

	class GWDLIB_Aucun_Remboursement extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408342648318154912L);
			setChecksum("-920765556");
			setNom("LIB_Aucun_Remboursement");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("aucune note remboursée","no expense reimbursed"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(91, 89);
			setTailleInitiale(139, 12);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(31);
			// The third anchoring rate is 500, half of the usual 1000, so this message follows
			// only half of the window's change along that axis. Other controls in the file use
			// full rates on that axis.
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(6710886, -1, creerPolice("Droid Sans", (double)-5.0,0), 3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}

	class GWDBTN_Trie_DistanceKm extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		/**
		 * The framework handling runs first through the super call, and only then is the sort
		 * state updated.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Toggle for the distance sort: a current value of 4 becomes 3, and every other value,
			// 1 included, becomes 4. The inner test on 1 therefore changes nothing, because both
			// of its branches assign 4. As a worked case, clicking three times starting from 1
			// gives 4, then 3, then 4.
			if (vWD_gnTrieEncours.opEgal(4) )
			{
				vWD_gnTrieEncours.setValeur(3);
			}
			else
			{
				if (vWD_gnTrieEncours.opEgal(1) )
				{
					vWD_gnTrieEncours.setValeur(4);
				}
				else
				{
					vWD_gnTrieEncours.setValeur(4);
				}
			}
			// The sort runs only after the new value is stored, because fWD_trieKm is called with
			// no argument and so must read vWD_gnTrieEncours itself. Moving this call above the
			// assignments would sort by the previous choice.
			GWDFFEN_Main.this.fWD_trieKm();
		}

		public void activerEcoute()
		{
			// Only this button enables a click listener. The other controls leave activerEcoute
			// empty, so they ignore clicks.
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612916767002L);
			setChecksum("1865687646");
			setNom("BTN_Trie_DistanceKm");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Distance","Distance"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(223, 423);
			setTailleInitiale(97, 32);
			setPlan(3);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(33);
			// The first anchoring rate is 250, so the button moves by a quarter of the change
			// along that axis. Together with the 500 on the third rate, this keeps it placed
			// proportionally along the bottom bar.
			setTauxAncrage(250, 1000, 500, 1000);
			setNumTab(15);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// These are nine-slice background settings. The array gives one entry per cell in row
			// order, and the four numbers that follow are the slice margins.
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}

	class GWDIMG_SansNom8 extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612916504843L);
			setChecksum("1865427311");
			setNom("IMG_SansNom8");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 415);
			setTailleInitiale(320, 43);
			// The suffix after '?' in this path is passed through as part of the image reference.
			// The same applies to the background path of the button.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
			setPlan(3);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(32);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", (double)-9.0,0), 0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
   /**
    * Container that holds only the Notes button; it is built hidden (setVisibleInitial(false)).
    */
   class GWDSC_Recherche_Notes extends WDSuperChamp
   {
   	public GWDBTN_Notes mWD_BTN_Notes = new GWDBTN_Notes();
   
	@Override
	public void initialiserObjet()
   {
		super.initialiserObjet();
		// Propriétés






		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		// setQuid and setChecksum identify the control to the framework; they are kept in step
		// with setNom, so renaming one without the others can break the link.
		setQuid(3408340379945552368L);
		setChecksum("-1550619468");
		setNom("SC_Recherche_Notes");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(14);
		setEtatInitial(0);
		setPositionInitiale(356, 189);
		setTailleInitiale(320, 142);
		setValeurInitiale("");
		setPlan(2);
		setAncrage(4);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// This container starts hidden, while SC_Synthese starts visible; the two share the same
		// 320 pixel width.
		setVisibleInitial(false);
		setAltitude(30);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 142);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		// Fin propriétés
		activerEcoute();
		// Sub-objects are built after the container's own properties and before
		// terminerInitialisation, so BTN_Notes exists by the time the container finishes
		// initialising.
		initialiserSousObjets();
		terminerInitialisation();
	}

	
	@Override
	public void initialiserSousObjets()
   {
		super.initialiserSousObjets();
		// Each child is initialised before it is added under its name; the name given to ajouter
		// is the same as the one passed to setNom in the child.
		mWD_BTN_Notes.initialiserObjet();
		ajouter("BTN_Notes", mWD_BTN_Notes);
	}

	
	@Override
	public void activerEcoute()
   {
	}

	
	/**
	 * Notes button drawn from a background image with no text (setPresenceLibelle(false)); it
	 * registers no click listener, so it reacts to no click.
	 */
	class GWDBTN_Notes extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408340379945748976L);
			setChecksum("-1550439276");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// Initial state 4, where the other buttons in this window use 0.
			setEtatInitial(4);
			setPositionInitiale(492, 258);
			setTailleInitiale(48, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			// Anchor rates 1000, 1000, 500, 1000, whereas the controls in SC_Synthese use 1000,
			// 1000, 500, 500.
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(1);
			// Same call letter 65535 as every button in this window.
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

	
		@Override
		public void activerEcoute()
      {
		}

	
	}

	}

	/**
	 * Summary container with two groups (new expense note and new km entry), each made of a label,
	 * a button and a finger image.
	 */
	class GWDSC_Synthese extends WDSuperChamp
   {
   	public GWDLIB_NouvelleNoteSynthese mWD_LIB_NouvelleNoteSynthese = new GWDLIB_NouvelleNoteSynthese();
   	public GWDBTN_NouvelleNoteSynthese mWD_BTN_NouvelleNoteSynthese = new GWDBTN_NouvelleNoteSynthese();
   	public GWDIMG_DoigtNoteSynthese mWD_IMG_DoigtNoteSynthese = new GWDIMG_DoigtNoteSynthese();
   	public GWDLIB_NouveauFraisKmSynthese mWD_LIB_NouveauFraisKmSynthese = new GWDLIB_NouveauFraisKmSynthese();
   	public GWDBTN_NouvelleKmSynthese mWD_BTN_NouvelleKmSynthese = new GWDBTN_NouvelleKmSynthese();
   	public GWDIMG_DoigtKmSynthese mWD_IMG_DoigtKmSynthese = new GWDIMG_DoigtKmSynthese();
   
	@Override
	public void initialiserObjet()
   {
		super.initialiserObjet();
		// Propriétés






		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(3408327983328345879L);
		setChecksum("1402754709");
		setNom("SC_Synthèse");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(13);
		setEtatInitial(0);
		setPositionInitiale(2, 215);
		setTailleInitiale(320, 243);
		setValeurInitiale("");
		setPlan(1);
		setAncrage(10);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Visible from the start, unlike SC_Recherche_Notes, so this summary is what the window
		// shows first.
		setVisibleInitial(true);
		setAltitude(29);
		setTauxAncrage(1000, 1000, 500, 500);
		setPersistant(false);
		setTailleUtile(320, 243);
		setCadreExterieur(1, 15527148, 1644825, 0, 4, 4);
		// Fin propriétés
		activerEcoute();
		// Same order as the notes container: own properties, then the six children, then
		// terminerInitialisation.
		initialiserSousObjets();
		terminerInitialisation();
	}

	
	@Override
	public void initialiserSousObjets()
   {
		super.initialiserSousObjets();
		// Children are added in this order: label, button, finger image, for the note group and
		// then the km group. Their altitudes 1 to 6 follow the same order, so each image sits
		// above its button.
		mWD_LIB_NouvelleNoteSynthese.initialiserObjet();
		ajouter("LIB_NouvelleNoteSynthese", mWD_LIB_NouvelleNoteSynthese);
		mWD_BTN_NouvelleNoteSynthese.initialiserObjet();
		ajouter("BTN_NouvelleNoteSynthese", mWD_BTN_NouvelleNoteSynthese);
		mWD_IMG_DoigtNoteSynthese.initialiserObjet();
		ajouter("IMG_DoigtNoteSynthese", mWD_IMG_DoigtNoteSynthese);
		mWD_LIB_NouveauFraisKmSynthese.initialiserObjet();
		ajouter("LIB_NouveauFraisKmSynthese", mWD_LIB_NouveauFraisKmSynthese);
		mWD_BTN_NouvelleKmSynthese.initialiserObjet();
		ajouter("BTN_NouvelleKmSynthese", mWD_BTN_NouvelleKmSynthese);
		mWD_IMG_DoigtKmSynthese.initialiserObjet();
		ajouter("IMG_DoigtKmSynthese", mWD_IMG_DoigtKmSynthese);
	}

	
	@Override
	public void activerEcoute()
   {
	}

	
	class GWDLIB_NouvelleNoteSynthese extends WDLibelle
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408370575650492235L);
			setChecksum("534219677");
			setNom("LIB_NouvelleNoteSynthese");
			setType(3);
			setTypeSaisie(0);
			// Input mask "0", as in the other label, LIB_NouveauFraisKmSynthese.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// French and English texts are passed together; WDChaineMultilangue picks one at run
			// time.
			setLibelle(WDChaineMultilangue.getString("Nouvelle note de frais", "New expense account"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(124, 238);
			setTailleInitiale(176, 22);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	/**
	 * Button that starts a new expense note.
	 */
	class GWDBTN_NouvelleNoteSynthese extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408328567457993803L);
			setChecksum("1416834097");
			setNom("BTN_NouvelleNoteSynthese");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(183, 263);
			setTailleInitiale(60, 60);
			setPlan(1);
			setAncrage(5);
			setImageEtat(3);
			setImageFondEtat(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 500);
			// Tab order 1 inside SC_Synthese; the km button takes 2.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
			// Without this registration clicSurBoutonGauche is never routed to this button; the
			// other controls leave activerEcoute empty and so ignore clicks.
			activerEcouteurClic();
		}

	
		// Clic sur bouton gauche
		@Override
		public void clicSurBoutonGauche()
      {
			// The base click handling runs first, before the window procedure is called.
			super.clicSurBoutonGauche();
			// Opens a new expense note through the window's own procedure; the click handler only
			// delegates, so behaviour changes belong in fWD_nouvelleNoteDeFrais.
			GWDFFEN_Main.this.fWD_nouvelleNoteDeFrais();
		}

	}
	
	
	class GWDLIB_NouveauFraisKmSynthese extends WDLibelle
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710068618559974L);
			setChecksum("1575115047");
			setNom("LIB_NouveauFraisKmSynthese");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Two-language label, the same way as LIB_NouvelleNoteSynthese.
			setLibelle(WDChaineMultilangue.getString("Nouveau frais km", "New expense miles"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 303);
			setTailleInitiale(160, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	/**
	 * Finger image over the note button, altitude 3 against 2 for the button, with the click zone
	 * off (setZoneClicage(false)).
	 */
	class GWDIMG_DoigtNoteSynthese extends WDImage
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408373234312872131L);
			setChecksum("611846248");
			setNom("IMG_DoigtNoteSynthese");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(201, 285);
			setTailleInitiale(114, 172);
			// The image starts from a development-machine path; the "?E" suffix used on the button
			// backgrounds is absent here.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(7, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	
	
	/**
	 * Button that starts or resumes a mileage entry, depending on the last trip recorded.
	 */
	class GWDBTN_NouvelleKmSynthese extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710206060495232L);
			setChecksum("1578097321");
			setNom("BTN_NouvelleKmSynthese");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(51, 326);
			setTailleInitiale(60, 60);
			setPlan(1);
			setAncrage(5);
			setImageEtat(3);
			setImageFondEtat(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 500, 500);
			// Tab order 2, after BTN_NouvelleNoteSynthese.
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
			// Registers the click listener that makes clicSurBoutonGauche below fire; removing it
			// silently disables the mileage entry.
			activerEcouteurClic();
		}

	
		// Clic sur bouton gauche
		@Override
		public void clicSurBoutonGauche()
      {
			// The base click handling runs first, then the kmparcouru lookup and the child window
			// opening.
			super.clicSurBoutonGauche();
			// Positions the kmparcouru file on the record with the highest kmdepart key; when the
			// file is empty, hEnDehors reports out of file on the next line.
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("kmdepart"));
			// Reopens the last trip only when a record was found and its kmarrivee is 0. The
			// single & evaluates both sides, so the kmarrivee field is read even when hEnDehors is
			// true.
			if ((!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()  & WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opEgal(0)))
			{
				// Dernier trajet sans km d'arrivée : on le reprend
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idkmparcouru"), new WDEntier(0)});
			}
			else
			{
				// Nouveau trajet, à partir du km d'arrivée du dernier trajet
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[] {new WDEntier(0), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee")});
			}
		}

	
	}
	
	
	/**
	 * Finger image over the km button, altitude 6 against 5 for the button.
	 */
	class GWDIMG_DoigtKmSynthese extends WDImage
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710300552484124L);
			setChecksum("1580807547");
			setNom("IMG_DoigtKmSynthese");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(72, 350);
			setTailleInitiale(108, 108);
			// Same finger image as IMG_DoigtNoteSynthese, but at 108x108 instead of 114x172.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(7, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}

	}


  // Description des controles
  class GWDLIB_Remboursements extends WDLibelle {
    /**
     * Adds no sub-objects of its own. It only forwards to the base class.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    /**
     * Sets every property of the label before terminerInitialisation, which stays the last call.
     */
    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Libelle
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3402721375955666656L);
      setChecksum("1387278664");
      setNom("LIB_Remboursements");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
      setLibelle(WDChaineMultilangue.getString("Remboursements : 0.00","Reimbursements : 0.00"));
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(59,111);
      setTailleInitiale(203,17);
      setPlan(1);
      setCadrageHorizontal(1);
      setCadrageVertical(0);
      setAncrage(8);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(20);
      setTauxAncrage(1000,1000,1000,1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(-201326592,-1,creerPolice("Droid Sans",-7.0,0),3);
      setCadreExterieur(1,-1,1644825,0,4,4);

      // Runs even though the override below is empty, so this label registers no event listener.
      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Left empty on purpose. The label reacts to no event, unlike the buttons, which register a
     * click listener.
     */
    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Label whose text starts as a fixed month, both in French and in English.
   */
  class GWDLIB_MoisEnCours extends WDLibelle {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    /**
     * Same build order as the other controls: window, identity, geometry, style, listener, then
     * terminerInitialisation.
     */
    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Libelle
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3402721375955404512L);
      setChecksum("1387016520");
      setNom("LIB_MoisEnCours");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
      setLibelle(WDChaineMultilangue.getString("Janvier 2012","January 2012"));
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(21,57);
      setTailleInitiale(278,21);
      setPlan(1);
      setCadrageHorizontal(1);
      setCadrageVertical(1);
      setAncrage(8);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(19);
      setTauxAncrage(1000,1000,1000,1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(15054131,-1,creerPolice("Droid Sans",-9.0,1),3);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * The four sort arrow images share size, image settings and style. They differ only in position,
   * altitude and picture file.
   */
  class GWDIMG_Trie_Decroissant_actif extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400929263899829917L);
      setChecksum("-1204978686");
      setNom("IMG_Trie_Décroissant_actif");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      // The vertical position of -71 puts this image above the window origin at start.
      setPositionInitiale(50,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas_actif.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas_actif.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(18);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Same setup as the other arrow images, with the upward arrow picture.
   */
  class GWDIMG_Trie_Croissant_actif extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400929263899567773L);
      setChecksum("-1205240830");
      setNom("IMG_Trie_Croissant_actif");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(74,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut_actif.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut_actif.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(17);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Upward arrow without the active variant of the picture.
   */
  class GWDIMG_Trie_Croissant extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925848836686957L);
      setChecksum("-1769122121");
      setNom("IMG_Trie_Croissant");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(21,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(16);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Downward arrow without the active variant. Its horizontal start of -3 is also outside the
   * window origin.
   */
  class GWDIMG_Trie_Decroissant extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925668446576503L);
      setChecksum("-1770606185");
      setNom("IMG_Trie_Décroissant");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(-3,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(15);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Button that toggles the amount sort between the states 3 and 4.
   */
  class GWDBTN_Trie_Montant extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925500918236772L);
      setChecksum("-1795223235");
      setNom("BTN_Trie_Montant");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("Montant","Amount"));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(223,423);
      setTailleInitiale(87,32);
      setPlan(2);
      setAncrage(5);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(14);
      // Anchoring rates differ from the default 1000s used by the labels and images, so this
      // button follows the window resize only in part.
      setTauxAncrage(250,1000,500,1000);
      setNumTab(11);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(true);
      // The picture is drawn next to the text, which keeps its own horizontal alignment of 4.
      setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Base click handling runs first. The sort state changes next, and the sort runs last.
     */
    @Override
    public void clicSurBoutonGauche() {
      // Kept first so base button behaviour is not skipped by the sort logic below.
      super.clicSurBoutonGauche();
      // The value 4 flips to 3. Any other value, including 1 or one left by the date button,
      // becomes 4. A click coming from the date sort therefore always starts at 4.
      if (vWD_gnTrieEncours.opEgal(4)) {
        vWD_gnTrieEncours.setValeur(3);
      } else {
        if (vWD_gnTrieEncours.opEgal(1)) {
          vWD_gnTrieEncours.setValeur(4);
        } else {
          vWD_gnTrieEncours.setValeur(4);
        }
      }
      // Called only after the state is written, so the sort sees the new value.
      fWD_trieNote();
    }

    /**
     * Registers the click listener. Without it clicSurBoutonGauche is never reached.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }


  /**
   * Button that toggles the date sort between the states 1 and 2.
   */
  class GWDBTN_Trie_Date extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400924951145583018L);
      setChecksum("-1812063229");
      setNom("BTN_Trie_Date");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("Date","Date"));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(147,423);
      setTailleInitiale(68,32);
      setPlan(2);
      setAncrage(5);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(13);
      // Same partial anchoring as the amount button, so both sort buttons share the bottom area
      // when resizing.
      setTauxAncrage(250,1000,500,1000);
      setNumTab(10);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(true);
      setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Same order as the amount button: base handling, state change, sort.
     */
    @Override
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // The value 2 flips to 1. Every other value, including 3 or 4 from the amount button,
      // becomes 2. The sort switches from amount to date at state 2.
      if (vWD_gnTrieEncours.opEgal(2)) {
        vWD_gnTrieEncours.setValeur(1);
      } else {
        if (vWD_gnTrieEncours.opEgal(1)) {
          vWD_gnTrieEncours.setValeur(2);
        } else {
          vWD_gnTrieEncours.setValeur(2);
        }
      }
      // Runs after the state is updated, so it always sorts by the value just set.
      fWD_trieNote();
    }

    /**
     * Required for the click handler above to fire.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }


  /**
   * Icon-only button that opens a new expense note. It has an empty label, and setPresenceLibelle
   * is false.
   */
  class GWDBTN_NouvelleNote1 extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400590885467002064L);
      setChecksum("-639471788");
      setNom("BTN_NouvelleNote1");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(280,5);
      setTailleInitiale(32,32);
      setPlan(2);
      setAncrage(4);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(12);
      setTauxAncrage(1000,1000,1000,1000);
      setNumTab(9);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(false);
      // The foreground image is empty, so the visible icon comes only from the background image
      // set below.
      setImage(WDChaineMultilangue.getString("",""),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
      setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
      setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"),3,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Base click handling runs before a new expense note is started.
     */
    @Override
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // The sort state is not touched here, so it keeps whatever value the sort buttons last set.
      fWD_nouvelleNoteDeFrais();
    }

    /**
     * Without this listener the new note action cannot be triggered by a click.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }

////////////////////////////////////////////////////////////
//  BUTTON : BTN_Statut
//  Handled events : Click
//
class GWDBTN_Statut
extends WDBouton
{
  @Override
public void initialiserSousObjets()
  {
    super.initialiserSousObjets();
  }
  @Override
public void initialiserObjet()
  {
    super.initialiserObjet();

    setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
    setQuid(3400123213000761886L) ;
    setChecksum("1588073290") ;
    setNom("BTN_Statut") ;
    setType(4) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setNavigable(true) ;
    setEtatInitial(0) ;
    setPositionInitiale(200, 5) ;
    setTailleInitiale(32, 32) ;
    setPlan(2) ;
    setAncrage(4) ;
    setImageEtat(1) ;
    setImageFondEtat(3) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(11) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setNumTab(8);
    // The value 65535 means the button has no access key, as the existing comment says.
    setLettreAppel((char)65535); // Pas de lettre d'appel;
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setBoutonOnOff(false);
    setPresenceLibelle(false);
    setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleSurvol(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleEnfonce(0,creerPolice("Droid Sans", -9, 0));
    setStyleCadreRepos(2,13553358,1644825,0,4,4);
    setStyleCadreSurvol(2,13553358,1644825,0,4,4);
    setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
    setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3"), 3, 0, 1, 1);
    // The click listener must be registered before terminerInitialisation. Without it,
    // clicSurBoutonGauche is never called.
    activerEcoute();
    terminerInitialisation() ;
  }

  @Override
public void activerEcoute()
  {
    activerEcouteurClic();
  }

  /**
   * Button::clicSurBoutonGauche
   */
  public void clicSurBoutonGauche()
  {
    super.clicSurBoutonGauche() ;

    WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
    
    // Identifiants des notes cochées dans la zone répétée
    WDObjet noteId = new WDTableauSimple(1,new int[]{0},0,8);
    WDObjet i = new WDEntier(mWD_ZR_Notes_Recherche.getOccurrence());
    WDObjet i_1 = new WDEntier(1);
    
    // Repeater occurrences are numbered from 1 up to the count, so both ends are inclusive.
    while (i_1.opInfEgal(i)) {
    	if(mWD_ZR_Notes_Recherche.get(i_1).get("ATT_Sélectionné").getBoolean())
    		WDAPITableau.tableauAjoute(noteId,mWD_ZR_Notes_Recherche.get(i_1).get("ATT_ID"));
    	i_1.opInc() ;
    }
    // The status window opens only when at least one id was collected. It receives the ids plus
    // the string "Notes". With no selection, a toast is shown instead.
    if(noteId.getOccurrence().opSup(0))
    	WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Statut
    							, new WDObjet[] {noteId, new WDChaineU("Notes") }) ;
    else
    	WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.",
                "Select at least one expense."));
  }
}
////////////////////////////////////////////////////////////
//  BUTTON : BTN_EmailNoteDeFrais
//  Handled events : Click
//
class GWDBTN_EmailNoteDeFrais
extends WDBouton
{
  @Override
public void initialiserSousObjets()
  {
    super.initialiserSousObjets();
  }
  @Override
public void initialiserObjet()
  {
    super.initialiserObjet();

    setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
    setQuid(3400123118497630985L) ;
    setChecksum("1574222879") ;
    setNom("BTN_EmailNoteDeFrais") ;
    setType(4) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setNavigable(true) ;
    setEtatInitial(0) ;
    setPositionInitiale(240, 5) ;
    setTailleInitiale(32, 32) ;
    setPlan(2) ;
    setAncrage(4) ;
    setImageEtat(1) ;
    setImageFondEtat(3) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(10) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setNumTab(7);
    setLettreAppel((char)65535); // Pas de lettre d'appel;
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setBoutonOnOff(false);
    setPresenceLibelle(false);
    setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleSurvol(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleEnfonce(0,creerPolice("Droid Sans", -9, 0));
    setStyleCadreRepos(2,13553358,1644825,0,4,4);
    setStyleCadreSurvol(2,13553358,1644825,0,4,4);
    setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
    setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"), 3, 0, 1, 1);
    activerEcoute();
    terminerInitialisation() ;
  }

  @Override
public void activerEcoute()
  {
    activerEcouteurClic();
  }

  /**
   * Button::clicSurBoutonGauche
   */
  public void clicSurBoutonGauche()
  {
    super.clicSurBoutonGauche() ;
    WDObjet idfrais = new WDEntier() ;
    WDObjet libelleFrais = new WDChaineU() ;
    WDObjet idcategorie = new WDEntier() ;
    WDObjet boolFraisKmCree = new WDBooleen() ;
    WDObjet montantFraisKm = new WDReel() ;
    WDObjet nbrKm = new WDEntier() ;
    WDObjet i = new WDEntier() ;

    boolFraisKmCree.setValeur(false) ;
    
    // Si sélection vide alors Message
    WDObjet iMaxZR = new WDEntier(mWD_ZR_Notes_Recherche.getOccurrence()) ;
    i.setValeur(1) ;
    while(i.opInfEgal(iMaxZR) && !mWD_ZR_Notes_Recherche.get(i).get("ATT_Sélectionné").getBoolean())
      i.opInc() ;

    // The scan stops at the first checked row, so i only passes the occurrence count when no row
    // is checked. An empty repeater takes the same branch.
    if(i.opSup(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Notes_Recherche)))
          WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.",
                      "Select at least one expense."));
    else
    {
      // Parcours des Km parcourus de la période : on s'arrête au premier non rattaché à un frais
      WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("datedeplacement"), mWD_SAI_DateDebut_Note) ;
      // The lookup starts at the start date, so the first record must also be checked against the
      // end date. If the file has no record in range, nothing is asked and no km expense is
      // created. The bitwise & evaluates both sides, which is harmless here because both are plain
      // reads.
      if(
              !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
              &(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opInfEgal(mWD_SAI_DateFin_Note))
              )
      {
        do
        {
          if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
          {
          if(WDAPIDialogue.ouiNon(new WDChaineU(WDChaineMultilangue.getString("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?",
                        "Do you want to calculate the costs miles unaccounted for time ?")),
                        
                new String[] 
             { WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La date d'écriture sera %1 .",
                                 "The date will be writing %1.")),
                         new String[] { WDAPIDate.dateVersChaine(mWD_SAI_DateFin_Note).getString()
                                 }).getString()

             }
             ).getBoolean()
                )
          {
            boolFraisKmCree.setValeur(true) ;
            // The inner loop starts on the unlinked record the outer loop found. It runs until the
            // file ends or a travel date passes the end date. Every unlinked record up to and
            // including the end date ends up on one single expense note.
            do
            {
              if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
              {
                // Premier Km non rattaché : création de la note de frais
                if(idfrais.opEgal(0))
                {
                  // Libellé de la catégorie 1, sinon libellé par défaut
                  WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), new WDEntier(1)) ;
                  libelleFrais.setValeur(WDChaineMultilangue.getString("Frais Km","Expense miles"));
                  boolean trouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean() ;
                  // Both the out-of-range test and the found test must pass before the category
                  // name replaces the default label. A failed search can leave the file positioned
                  // on another record.
                  if(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean() & trouve)
                  {
                    idcategorie.setValeur(1) ;
                    libelleFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom")) ;
                  }
                  
                  // Clears the buffer so that no field of a previously read expense leaks into the
                  // new record. Montant starts at 0 and is only raised by the km records added
                  // below. Statut 1 is the same value written into each linked km record.
                  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").setValeur(mWD_SAI_DateFin_Note) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(idcategorie) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference()) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle").setValeur(libelleFrais) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(0) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1) ;
                  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                  // Reads the id back after hAjoute, because it is the key written into each km
                  // record's idfrais.
                  idfrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")) ;
                  WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Notes_Recherche
                                                , new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"), 
                                                  libelleFrais, 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date"), 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"), 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"), 
                                                  new WDChaineU(""),
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut"), 
                                                  new WDBooleen(false),
                                                  new WDChaineU("")
                                                }) ;
                  
                  // Selects the row just appended, which is now the last occurrence. The
                  // ATT_Montant update below then writes into that row.
                  mWD_ZR_Notes_Recherche.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Notes_Recherche)) ;
                }
                
                WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(idfrais) ;
                WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(1) ;
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
                
                // The distance is kmarrivee minus kmdepart. For example, 1200 minus 1150 gives 50
                // km. At a prixkm of 0.5, that adds 25 to both the running total shown in the
                // toast and the expense note's montant.
                nbrKm.setValeur(nbrKm.opPlus(
                  (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  )) ;
                montantFraisKm.setValeur(montantFraisKm.opPlus(
                  (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  .opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))
                  )) ;
                // The expense record's montant is built up from the buffer, and hModifie saves it
                // after each km record. If the loop stops early, the saved amount still matches
                // the km records linked so far.
                WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(
                  (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"))
                  .opPlus((WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  .opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))
                  )) ;
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                
                mWD_ZR_Notes_Recherche.mWD_ATT_Montant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant")) ;
              
              } // !!! fin si idfrais = 0
          // Moves past the current km record whether or not it was linked. This keeps the inner
          // loop from reading the same record forever. It also means records already attached to
          // another expense are skipped inside the period instead of ending the scan.
          WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
      
            } while(
                    !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
                    && !(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Note))
                  ) ; // !!! fin tant que
          } // !!! fin creation frais km
          // The break runs whether the user answers yes or no. So the question is asked at most
          // once per click, and only about the first unlinked km record in the period. Answering
          // no leaves every record unlinked.
          break ;
          }
        // The outer loop only advances while records are already linked. It is looking for the
        // first record whose idfrais is 0, and it stops at the end of the file or once a travel
        // date passes the end date.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
        } while(
                !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
                && !(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Note))
              ) ; // !!! fin tant que
      }
      // The toast appears only if the user accepted the calculation. It reports the sums of amount
      // and distance collected in the inner loop.
      if(boolFraisKmCree.opEgal(true))
        WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Montant des Frais Km ajouté : %1 pour %2 Km",
                    "Amount of expense miles added : %1 for %2 miles")),
          new String[] { montantFraisKm.getString(), nbrKm.getString()
          }).getString());
      
      // !!! Envoi de la note de frais par email
    	fWD_envoyerEmailNoteDeFrais() ;
      // !!! rafraichit liste
    	fWD_rechercheNotes() ;
    }
  }
}
////////////////////////////////////////////////////////////
//  IMAGE : IMG_Application_Icon
//  Handled events : 
//
class GWDIMG_Application_Icon
extends WDImage
{
  @Override
public void initialiserSousObjets()
  {
    super.initialiserSousObjets();
  }
  @Override
public void initialiserObjet()
  {
    super.initialiserObjet();

    setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
    setQuid(3400125120083929130L) ;
    setChecksum("1705763378") ;
    setNom("IMG_Application_Icon") ;
    setType(30001) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setEtatInitial(0) ;
    setPositionInitiale(0, 4) ;
    setTailleInitiale(36, 36) ;
    setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png")) ;
    setPlan(0) ;
    setAncrage(0) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(9) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setTransparence((byte)1) ;
    setParamImage(3, 0,true,(byte)100) ;
    setZoneClicage(true);
    setPCodeMultitouch(false);
    setSymetrie(0);
    setPresenceLibelle(false);
    setStyleLibelle(16777215,creerPolice("Droid Sans", -9, 0),0);
    setCadreExterieur(1,-1,1644825,0,4,4);
    activerEcoute();
    terminerInitialisation() ;
  }
  @Override
public void activerEcoute()
  {
  }
}
////////////////////////////////////////////////////////////
//  LIBELLE : Libellé (TITRE)
//  Handled events : 
//
class GWDLIB_application_titre
extends WDLibelle
{
  @Override
public void initialiserSousObjets()
  {
    super.initialiserSousObjets();
  }
  @Override
public void initialiserObjet()
  {
    super.initialiserObjet();

    setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
    setQuid(3400125120083798058L) ;
    setChecksum("1705630026") ;
    setNom("LIB_application_titre") ;
    setType(3) ;
    setTypeSaisie(0);
    setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    setLibelle(WDChaineMultilangue.getString("Titre","Title"));
    setNote(WDChaineMultilangue.getString("","")) ;
    setEtatInitial(0) ;
    setPositionInitiale(35, 2) ;
    setTailleInitiale(210, 42) ;
    setPlan(0) ;
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setAncrage(0) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(8) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Droid Sans", -8, 0),3);
    setCadreExterieur(1,-1,1644825,0,4,4);
    activerEcoute();
    terminerInitialisation() ;
  }
  @Override
public void activerEcoute()
  {
  }
}

	class GWDIMG_actionbar_bg extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// The owning window is set right after the base init, before any property setter in
			// this method runs.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400125120083535914l);
			setChecksum("1705370162");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 46);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			// Integer.MAX_VALUE on both axes leaves resizing unbounded, with the minimum at zero.
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Listening is set up before terminerInitialisation, as in every control here. Moving
			// it after that call changes the order the base class sees.
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDSAI_Total extends WDChampSaisieSimple {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// The label takes x 0 to 54 and the entry part x 54 to 134. Together they fill the
			// 134-wide control set below. Vertically, 2 + 36 = 38 fits inside the 40 height.
			setRectLibelle(0, 2, 54, 36);
			setRectCompPrincipal(54, 2, 80, 36);
			setQuid(3400122164985702543l);
			setChecksum("1545033015");
			setNom("SAI_Total");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Total :", "Total:"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			// At y 422 with height 40, this field spans 422 to 462. That overlaps the bottom image
			// at 415 to 458, and its altitude is 6 against the image's 5.
			setPositionInitiale(6, 422);
			setTailleInitiale(134, 40);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(5);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(500, 1000, 500, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			// Tab order runs from the search field (4) to the button (5) to this field (6).
			// Renumber all three together.
			setNumTab(6);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(0, creerPolice("Droid Sans", -8d, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// The first array has nine entries, one per cell of the 3 by 3 grid. The second holds
			// four edge sizes, all 10 here.
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -8d, 0));
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDIMG_SansNom3 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400122044713549057l);
			setChecksum("1531966525");
			setNom("IMG_SansNom3");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// This image spans y 415 to 458, under the total field. Its width of 320 matches the
			// top bar.
			setPositionInitiale(0, 415);
			setTailleInitiale(320, 43);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
			setPlan(2);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDBTN_Rechercher extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400121580781213333l);
			setChecksum("1456096837");
			setNom("BTN_Rechercher");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go", "Go"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// The button ends at x 270 + 42 = 312, inside the 320 width used by the full-width
			// images.
			setPositionInitiale(270, 54);
			setTailleInitiale(42, 38);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			// An empty image string is passed, so the button shows its label over the background
			// set below.
			setImage(WDChaineMultilangue.getString("","") , 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// There are nine entries again, one per grid cell, followed by four edge sizes of 3.
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();

		}
		/**
		 * The base click handling runs first, then the note search.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			fWD_rechercheNotes();
		}
		/**
		 * This is the only control here that enables a listener. All the others leave
		 * activerEcoute empty, so only this button reacts to clicks.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDSAI_Recherche extends WDChampSaisieSimple {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// There is no label rectangle because the label is turned off below. The entry part
			// spans 2 to 46 in height, within the 48 set for the control.
			setRectCompPrincipal(0, 2, 260, 44);
			setQuid(3400121391798807011l);
			setChecksum("1452250583");
			setNom("SAI_Recherche");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("&Champ de saisie", "&Edit control"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// The field ends at x 7 + 260 = 267. That leaves a 3-unit gap before the button at x
			// 270.
			setPositionInitiale(7, 52);
			setTailleInitiale(260, 48);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("Rechercher", "Find"));
			setNumTab(4);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9d, 0));
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDIMG_SansNom2 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400121318782904417l);
			setChecksum("1450794740");
			setNom("IMG_SansNom2");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			// This image is 320 by 2, a full-width strip at y 142. It uses the same colour for its
			// label style and its frame.
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(12763842, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, 12763842, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

    /**
     * Looper listing notes; each row shows category, date, amount, currency and envelope labels
     * plus a status picture and a selection switch, and opening a row hands its ATT_ID to
     * FEN_EditerNote.
     *
     * This is the repeating zone of notes. Its attributes hold each row's values, and several of
     * them feed a column label through PROP_VALEUR.
     */
    class GWDZR_Notes_Recherche extends WDZoneRepetee {

        class GWDATT_Enveloppe extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Enveloppe");
                // The label object is bound here while its own initialiserObjet has not yet run;
                // initialiserSousObjets sets up every attribute before any column control. This
                // works only because the field initializers below create every control when the
                // zone is constructed. Keep those initializers in place even if the setup order
                // changes.
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_EnveloppeAssociee);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                // This calls the enclosing zone's activerEcoute, not the attribute's own.
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDLIB_Date extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782380113L);
                setChecksum("1450268156");
                setNom("LIB_Date");
                setType(3);
                setTypeSaisie(2);
                // The date is stored as year, month, day digits, as the sample label "20120202"
                // shows, and is shown through the system date mask.
                setFormatMemorise("AAAAMMJJ");
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseSystemMask", "UseSystemMask")));
                setLibelle(WDChaineMultilangue.getString("20120202", "20120202"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(76, 28);
                setTailleInitiale(88, 17);
                setPlan(2);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(3);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -7.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Montant extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782445649L);
                setChecksum("1450333692");
                setNom("LIB_Montant");
                setType(3);
                setTypeSaisie(4);
                // The mask groups thousands with a space and uses a comma for decimals, so the
                // sample "10250.00" displays as "10 250,00".
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
                // Design-time sample only; the bound ATT_Montant attribute supplies the real
                // amount per row.
                setLibelle(WDChaineMultilangue.getString("10250.00", "10250.00"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(181, 14);
                setTailleInitiale(75, 21);
                setPlan(0);
                setCadrageHorizontal(2);
                setCadrageVertical(0);
                setAncrage(4);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(4);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.0, 1), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Devise extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782511185L);
                setChecksum("1450399228");
                setNom("LIB_Devise");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                // Design-time sample; the bound ATT_Devise attribute replaces this symbol per row.
                setLibelle(WDChaineMultilangue.getString("€", "€"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(253, 14);
                setTailleInitiale(16, 20);
                setPlan(0);
                setCadrageHorizontal(2);
                setCadrageVertical(0);
                setAncrage(4);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(5);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.0, 1), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_EnveloppeAssociee extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3403819259930412622L);
                setChecksum("1527109435");
                setNom("LIB_EnveloppeAssociée");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("enveloppe", "envelope"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(166, 31);
                setTailleInitiale(68, 12);
                setPlan(2);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(8);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(7);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(0, -1, creerPolice("Droid Sans", -5.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        /**
         * Single-option switch drawn as a checkbox image; changing it marks or unmarks the row and
         * refreshes the window's total.
         */
        class GWDINT_Selection extends WDInterrupteur {
            public GWDINT_Selection_Option_0 mWD_INT_Selection_Option_0 = new GWDINT_Selection_Option_0();

            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
                // The option must be added before positionnerOptions, which lays out only the
                // options already added.
                ajouterOption(mWD_INT_Selection_Option_0);
                positionnerOptions();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setRectCompPrincipal(0, 0, 42, 42);
                setQuid(3400128724140357607L);
                setChecksum("-2010337314");
                setNom("INT_Selection");
                setType(5);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuelSysteme();
                setNote(WDChaineMultilangue.getString("", ""));
                setNavigable(true);
                setEtatInitial(0);
                setPositionInitiale(1, 3);
                setTailleInitiale(42, 42);
                // Starts unchecked on every row, matching a row flag that has not been toggled
                // yet.
                setValeurInitiale("0");
                setPlan(2);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(6);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setNumTab(12);
                setNombreColonne(1);
                setLettreAppel(65535);
                setColonneProportionnelle(true);
                setPersistant(false);
                setLibelleMultiligne(false);
                setHauteurOptionAuto(true);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 2);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                setImageCoche(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio",
                        "C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio"), 6);
                activerEcoute();
                // Sub-objects, here the single checkbox option, are set up after the switch's own
                // geometry and style so positionnerOptions uses the final size.
                initialiserSousObjets();
                terminerInitialisation();
            }

            // Toggles the row's selection flag and recomputes the total.
            @Override
            public void modification() {
                // The framework's own modification handling runs first so the switch's value is
                // already updated before the row flag and the total are touched.
                super.modification();
                // Flips the stored flag rather than reading the switch value, so the attribute and
                // the switch stay in step only if every change goes through this handler; setting
                // the switch from code without firing modification leaves them out of step.
                GWDZR_Notes_Recherche.this.mWD_ATT_Selectionne.setValeur(!GWDZR_Notes_Recherche.this.mWD_ATT_Selectionne.getBoolean());
                // The total is recomputed after the flag is flipped, so fWD_calculeTotal sees the
                // new selection state of this row; swapping these two lines would total the
                // previous state.
                GWDFFEN_Main.this.fWD_calculeTotal();
            }

            @Override
            public void activerEcoute() {
                // Only modification is listened to, so toggling is the sole event that updates the
                // row flag and the total.
                activerEcouteurModification();
            }

            /**
             * The lone checkbox option of INT_Selection; its empty label and zero height leave the
             * switch image as the only visible part.
             */
            class GWDINT_Selection_Option_0 extends WDCaseACocher {
                @Override
                public void initialiserSousObjets() {
                    super.initialiserSousObjets();
                }

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setLibelle(WDChaineMultilangue.getString("", ""));
                    // Zero height with automatic option height on the switch lets the switch size
                    // the option itself.
                    setHauteurOption(0);
                    setStyleLibelleOption(16777215, FieldComponent.creerPolice("Droid Sans", -9.0, 0));
                    terminerInitialisation();
                }
            }
        }

        class GWDATT_Selectionne extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // The runtime name keeps its accents even though the class and field names drop
                // them. Lookups by name must use this exact spelling.
                setNom("ATT_Sélectionné");
                // This attribute, like ATT_ID, ATT_IDDevise and ATT_Statut, has no associated
                // control. It carries a per-row value that is never displayed through a column.
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Statut extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Statut");
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Devise extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Devise");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Devise);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_IDDevise extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_IDDevise");
                // No bound control: the currency identifier is kept per row for code to read,
                // while the visible symbol goes through ATT_Devise.
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Montant extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Montant");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Montant);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Date extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Date");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Date);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Categorie extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Catégorie");
                // Bound to LIB_Catégorie, so writing this attribute for a row sets that label's
                // value on the same row; ATT_ID, ATT_Statut, ATT_Sélectionné and ATT_IDDevise have
                // no bound control and only hold data.
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Categorie);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_ID extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_ID");
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                // Each attribute re-runs the looper's activerEcoute while initialising, which
                // registers the selection and row-display listeners again; the looper's own
                // listeners therefore do not depend on which of them is initialised last.
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }
        /**
         * Only ATT_ID, ATT_Statut and ATT_Sélectionné are instantiated as fields; affichageLigne,
         * selectionLigne and the selection switch read these three per row.
         *
         * These field initializers run when the zone is constructed, so every attribute and
         * control exists before initialiserSousObjets touches any of them.
         */
        public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Categorie mWD_ATT_Categorie = new GWDATT_Categorie();
		public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
		public GWDATT_Montant mWD_ATT_Montant = new GWDATT_Montant();
		public GWDATT_IDDevise mWD_ATT_IDDevise = new GWDATT_IDDevise();
		public GWDATT_Devise mWD_ATT_Devise = new GWDATT_Devise();
        public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();
        /**
         * Per-row selection flag, toggled by INT_Selection and read when the window recomputes its
         * total.
         */
        public GWDATT_Selectionne mWD_ATT_Selectionne = new GWDATT_Selectionne();
		public GWDATT_Enveloppe mWD_ATT_Enveloppe = new GWDATT_Enveloppe();
		public GWDIMG_Statut mWD_IMG_Statut = new GWDIMG_Statut();
        public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
        public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
        public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
        public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
		public GWDINT_Selection mWD_INT_Selection = new GWDINT_Selection();
        public GWDLIB_EnveloppeAssociee mWD_LIB_EnveloppeAssociee = new GWDLIB_EnveloppeAssociee();

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 317, 48);
            setQuid(3400121318781790289L);
            setChecksum("1449690644");
            setNom("ZR_Notes_Recherche");
            setType(30);
            setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper"));
            // The window's menu must already be assigned before this looper is initialised,
            // otherwise the context menu set here is whatever that field holds at that moment.
            setMenuContextuel(GWDFFEN_Main.this.mWD_MENU_SansNom1);
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 144);
            setTailleInitiale(320, 270);
            setValeurInitiale("");
            setPlan(2);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000, 1000, 1000, 0);
            setNumTab(3);
            setModeAscenseur(1, 1);
            // Selection mode 3 is kept together with the selection listener below; selectionLigne
            // is what opens the editor, so a mode that raises no selection event would stop rows
            // from opening.
            setModeSelection(3);
            setSaisieEnCascade(false);
            setLettreAppel(65535);
            // Row values are saved when leaving a row, which keeps the per-row attributes written
            // by the switch handler attached to the row they were set on.
            setEnregistrementSortieLigne(true);
            setPersistant(false);
            setParamAffichage(0, 1, 317, 48);
            setBtnEnrouleDeroule(true);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",
                    new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
            setStyleSeparateurVerticaux(true, 1644825);
            setStyleSeparateurHorizontaux(1, 14737632);
            setCouleurCellule(16777215, 15724527, 0, 47102);
            setDessinerLigneVide(false);
            // Listeners are activated before the sub-objects are initialised, and the sub-objects
            // then activate them again through their own activerEcoute calls.
            activerEcoute();
            // Sub-objects are initialised after the looper's own settings so they can use the
            // window and menu set above; terminerInitialisation then closes the setup last.
            initialiserSousObjets();
            terminerInitialisation();
        }

        // Shows the picture matching the note's status on each displayed row.
        @Override
        public void affichageLigne() {
            // The base row display runs first so the attributes, ATT_Statut included, hold the
            // values of the row being drawn before the picture is chosen from them.
            super.affichageLigne();
            get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoPourStatut(mWD_ATT_Statut));
        }

        // Opens the selected note for editing.
        @Override
        public void selectionLigne() {
            // The base handler runs first so the current row is set before ATT_ID is read for it.
            super.selectionLigne();
            // Passes the row's ATT_ID attribute as the single parameter of the child window, so
            // the editor receives the identifier of the clicked row, not of any earlier selection.
            WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, new WDObjet[]{mWD_ATT_ID});
        }

        @Override
        public void activerEcoute() {
            // Selection opens the editor and row display sets the status picture; dropping either
            // listener silently disables the matching handler.
            activerEcouteurSelection();
            activerEcouteurAffichageLigne();
        }

        class GWDIMG_Statut extends WDImage {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782249041L);
                setChecksum("1450139364");
                setNom("IMG_Statut");
                setType(30001);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuelSysteme();
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(41, 8);
                setTailleInitiale(32, 32);
                // The design-time picture is only the initial value; affichageLigne replaces it on
                // every displayed row with the picture for that row's status.
                setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png",
                        "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png"));
                setPlan(2);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setTransparence(1);
                setParamImage(3, 0, true, 100);
                setZoneClicage(true);
                setPCodeMultitouch(false);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            /**
             * Empty on purpose: the picture reacts to no event of its own, and the row selection
             * is handled by the looper.
             */
            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Categorie extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782314577L);
                setChecksum("1450202620");
                setNom("LIB_Catégorie");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("Repas", "Meal"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(76, 3);
                setTailleInitiale(108, 23);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(8);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(2);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(0, -1, creerPolice("Droid Sans", -9.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

		/**
		 * Each child's initialiserObjet runs before it is registered, and all attributes are
		 * registered before any control. Attributes that bind to a control reference the control
		 * object, not its initialized state.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Categorie.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Categorie);
			mWD_ATT_Date.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Montant.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Montant);
			mWD_ATT_IDDevise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_IDDevise);
			mWD_ATT_Devise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Devise);
			mWD_ATT_Statut.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Statut);
			mWD_ATT_Selectionne.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Selectionne);
			mWD_ATT_Enveloppe.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Enveloppe);
			mWD_IMG_Statut.initialiserObjet();
			ajouterChamp("IMG_Statut", mWD_IMG_Statut);
			mWD_LIB_Categorie.initialiserObjet();
			// The registered name is accented (LIB_Catégorie) while the field is
			// mWD_LIB_Categorie. Name-based access must use the string given here.
			ajouterChamp("LIB_Catégorie", mWD_LIB_Categorie);
			mWD_LIB_Date.initialiserObjet();
			ajouterChamp("LIB_Date", mWD_LIB_Date);
			mWD_LIB_Montant.initialiserObjet();
			ajouterChamp("LIB_Montant", mWD_LIB_Montant);
			mWD_LIB_Devise.initialiserObjet();
			ajouterChamp("LIB_Devise", mWD_LIB_Devise);
			mWD_INT_Selection.initialiserObjet();
			ajouterChamp("INT_Selection", mWD_INT_Selection);
			mWD_LIB_EnveloppeAssociee.initialiserObjet();
			ajouterChamp("LIB_EnveloppeAssociée", mWD_LIB_EnveloppeAssociee);
			// This runs last, after every explicit attribute and column control has been added.
			creerAttributAuto();
		}
    }

} // Fin classe gen GWDFFEN_Main
