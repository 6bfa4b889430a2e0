package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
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
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Main extends WDFenetre
{
	public GWDBTN_Rechercher mWD_BTN_Rechercher;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDBTN_EmailNoteDeFrais mWD_BTN_EmailNoteDeFrais;
	public GWDBTN_Statut mWD_BTN_Statut;
	public GWDBTN_NouvelleNote1 mWD_BTN_NouvelleNote1;
	public GWDBTN_Trie_Date mWD_BTN_Trie_Date;
	public GWDBTN_Trie_Montant mWD_BTN_Trie_Montant;
	public GWDIMG_Fling mWD_IMG_Fling;
	public GWDBTN_Synthese_Mois_Suivant mWD_BTN_Synthese_Mois_Suivant;
	public GWDBTN_Synthese_Mois_Precedent mWD_BTN_Synthese_Mois_Precedent;
	public GWDBTN_Envelopper mWD_BTN_Envelopper;
	public GWDBTN_Trie_DistanceKm mWD_BTN_Trie_DistanceKm;
	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;
	public GWDBTN_Trie_DateKm mWD_BTN_Trie_DateKm;
	public GWDSC_Aucun_Km mWD_SC_Aucun_Km;
	public GWDSAI_DateDebut_Km mWD_SAI_DateDebut_Km;
	public GWDSAI_DateFin_Km mWD_SAI_DateFin_Km;
	public GWDBTN_RechercherKm mWD_BTN_RechercherKm;
	public GWDBTN_NouveauDeplacement mWD_BTN_NouveauDeplacement;
	public GWDBTN_EmailDeplacement mWD_BTN_EmailDeplacement;
	public GWDBTN_StatutDeplacement mWD_BTN_StatutDeplacement;
	public GWDBTN_Email1 mWD_BTN_Email1;
	public GWDBTN_Statut1 mWD_BTN_Statut1;
	public GWDBTN_Rechercher_Demande mWD_BTN_Rechercher_Demande;
	public GWDBTN_NouvelleEnveloppe mWD_BTN_NouvelleEnveloppe;
	public GWDBTN_Trie_Date_Demande mWD_BTN_Trie_Date_Demande;
	public GWDBTN_Trie_Montant_Demande mWD_BTN_Trie_Montant_Demande;
	public GWDCOMBO_PageAccueil mWD_COMBO_PageAccueil;
	public GWDBTN_GererDevises mWD_BTN_GererDevises;
	public GWDBTN_Synthese mWD_BTN_Synthese;
	public GWDBTN_Notes mWD_BTN_Notes;
	public GWDBTN_Km mWD_BTN_Km;
	public GWDBTN_DemandeDeRemboursement mWD_BTN_DemandeDeRemboursement;
	public GWDBTN_Settings mWD_BTN_Settings;
	public GWDBTN_APropos mWD_BTN_APropos;
	public GWDIMG_BELRIREL mWD_IMG_BELRIREL;
	public GWDBTN_SansNom2 mWD_BTN_SansNom2;
	public GWDBTN_SansNom3 mWD_BTN_SansNom3;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDSC_Aucune_Note mWD_SC_Aucune_Note;
	public GWDBTN_ModifDeplacement mWD_BTN_ModifDeplacement;
	public GWDSC_Aucun_Enveloppe mWD_SC_Aucun_Enveloppe;
	public GWDBTN_Fm_Mois_Precedent mWD_BTN_Fm_Mois_Precedent;
	public GWDBTN_Km_Mois_Suivant mWD_BTN_Km_Mois_Suivant;
	public GWDBTN_Fm_Mois_Precedent1 mWD_BTN_Fm_Mois_Precedent1;
	public GWDBTN_Km_Mois_Suivant1 mWD_BTN_Km_Mois_Suivant1;
	public GWDBTN_Km_Mois_Suivant2 mWD_BTN_Km_Mois_Suivant2;
	public GWDBTN_Fm_Mois_Precedent2 mWD_BTN_Fm_Mois_Precedent2;
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;
	public GWDBTN_SansNom4 mWD_BTN_SansNom4;
	public GWDBTN_SansNom5 mWD_BTN_SansNom5;
	public GWDBTN_SansNom6 mWD_BTN_SansNom6;

	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;
	public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref;
	public WDObjet vWD_gsPub = WDVarNonAllouee.ref;
	public WDObjet vWD_gbPremierClicSurRetour = WDVarNonAllouee.ref;
	public WDObjet vWD_gsMaDateDeb = WDVarNonAllouee.ref;
	public WDObjet vWD_gsMaDateFin = WDVarNonAllouee.ref;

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

}
