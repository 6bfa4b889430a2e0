package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;

/**
 * Main window of the expense app. It lists notes and envelopes, sums the selected ones in the
 * reference currency, sorts both lists by date or amount and loads the user's preferences.
 */
public class GWDFFEN_Main extends WDFenetre
{
	//Attributs globaux

	public WDObjet vWD_gnTrieEncours=WDVarNonAllouee.ref;
	/**
	 * Any day of the month whose envelopes are shown; only its month and year are used.
	 */
	public WDObjet vWD_gdDateEnCours_Synthese=WDVarNonAllouee.ref;

	//Attributs associés aux champs
	public com.belrirel.mes_frais.wdgen.GWDBTN_Trie_Date mWD_BTN_Trie_Date;
	public com.belrirel.mes_frais.wdgen.GWDBTN_Trie_Date_Demande mWD_BTN_Trie_Date_Demande;
	public com.belrirel.mes_frais.wdgen.GWDBTN_Trie_Montant mWD_BTN_Trie_Montant;
	public com.belrirel.mes_frais.wdgen.GWDBTN_Trie_Montant_Demande mWD_BTN_Trie_Montant_Demande;
	public com.belrirel.mes_frais.wdgen.GWDCOMBO_PageAccueil mWD_COMBO_PageAccueil;
	public com.belrirel.mes_frais.wdgen.GWDIMG_Trie_Croissant_actif mWD_IMG_Trie_Croissant_actif;
	public com.belrirel.mes_frais.wdgen.GWDIMG_Trie_Decroissant mWD_IMG_Trie_Decroissant;
	public com.belrirel.mes_frais.wdgen.GWDIMG_Trie_Decroissant_actif mWD_IMG_Trie_Decroissant_actif;
	public com.belrirel.mes_frais.wdgen.GWDSAI_DateDebut_Enveloppe mWD_SAI_DateDebut_Enveloppe;
	public com.belrirel.mes_frais.wdgen.GWDSAI_DateFin_Enveloppe mWD_SAI_DateFin_Enveloppe;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Parmametres_Email_Destinataire mWD_SAI_Parmametres_Email_Destinataire;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Parmametres_Email_Sujet mWD_SAI_Parmametres_Email_Sujet;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Parmametres_Email_Texte mWD_SAI_Parmametres_Email_Texte;
	public com.belrirel.mes_frais.wdgen.GWDSAI_PrixKm mWD_SAI_PrixKm;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Recherche_Demande mWD_SAI_Recherche_Demande;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Total mWD_SAI_Total;
	public com.belrirel.mes_frais.wdgen.GWDSAI_Total_Demande mWD_SAI_Total_Demande;
	public com.belrirel.mes_frais.wdgen.GWDSC_Aucun_Enveloppe mWD_SC_Aucun_Enveloppe;
	public com.belrirel.mes_frais.wdgen.GWDZR_Enveloppes mWD_ZR_Enveloppes;
	public com.belrirel.mes_frais.wdgen.GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;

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
}
