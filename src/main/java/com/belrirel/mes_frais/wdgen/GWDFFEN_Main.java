package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;

/**
 * Main window: holds the window's controls, opens the expense entry screen
 * and refreshes the monthly expense summary figures.
 */
public class GWDFFEN_Main extends WDFenetre {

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

	public GWDZR_Enveloppes mWD_ZR_Enveloppes;

	public GWDBTN_Envelopper mWD_BTN_Envelopper;

	public GWDBTN_Km mWD_BTN_Km;

	public GWDBTN_Synthese_Mois_Precedent mWD_BTN_Synthese_Mois_Precedent;

	public GWDIMG_SansNom3 mWD_IMG_SansNom3;

	public GWDBTN_RechercherKm mWD_BTN_RechercherKm;

	public GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;

	public GWDSC_Recherche_Notes mWD_SC_Recherche_Notes;

	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;

	public GWDBTN_Km_Mois_Suivant1 mWD_BTN_Km_Mois_Suivant1;

	public GWDBTN_Km_Mois_Suivant2 mWD_BTN_Km_Mois_Suivant2;

	public GWDSAI_PrixKm mWD_SAI_PrixKm;

	public GWDSAI_RechercheKm mWD_SAI_RechercheKm;

	public GWDSC_Recherche_Km mWD_SC_Recherche_Km;

	public GWDBTN_Synthese_Mois_Suivant mWD_BTN_Synthese_Mois_Suivant;

	public GWDBTN_SansNom1 mWD_BTN_SansNom1;

	public GWDBTN_Settings mWD_BTN_Settings;

	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;

	public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref;

	public WDObjet vWD_gsPub = WDVarNonAllouee.ref;

	public WDObjet vWD_gbPremierClicSurRetour = WDVarNonAllouee.ref;

	public WDObjet vWD_gsMaDateDeb = WDVarNonAllouee.ref;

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

}
