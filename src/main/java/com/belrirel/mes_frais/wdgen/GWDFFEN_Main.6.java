package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Main window of the application. It keeps every control as a public field and builds them all, in
 * a fixed order, in initialiserObjet.
 */
public class GWDFFEN_Main extends WDFenetre
{
	public GWDBTN_APropos mWD_BTN_APropos;
	public GWDBTN_DemandeDeRemboursement mWD_BTN_DemandeDeRemboursement;
	public GWDBTN_Email1 mWD_BTN_Email1;
	public GWDBTN_EmailDeplacement mWD_BTN_EmailDeplacement;
	public GWDBTN_EmailNoteDeFrais mWD_BTN_EmailNoteDeFrais;
	public GWDBTN_Envelopper mWD_BTN_Envelopper;
	public GWDBTN_Fm_Mois_Precedent mWD_BTN_Fm_Mois_Precedent;
	public GWDBTN_Fm_Mois_Precedent1 mWD_BTN_Fm_Mois_Precedent1;
	public GWDBTN_Fm_Mois_Precedent2 mWD_BTN_Fm_Mois_Precedent2;
	public GWDBTN_GererDevises mWD_BTN_GererDevises;
	public GWDBTN_Km mWD_BTN_Km;
	public GWDBTN_Km_Mois_Suivant mWD_BTN_Km_Mois_Suivant;
	public GWDBTN_Km_Mois_Suivant1 mWD_BTN_Km_Mois_Suivant1;
	public GWDBTN_Km_Mois_Suivant2 mWD_BTN_Km_Mois_Suivant2;
	public GWDBTN_ModifDeplacement mWD_BTN_ModifDeplacement;
	public GWDBTN_Notes mWD_BTN_Notes;
	public GWDBTN_NouveauDeplacement mWD_BTN_NouveauDeplacement;
	public GWDBTN_NouvelleEnveloppe mWD_BTN_NouvelleEnveloppe;
	public GWDBTN_NouvelleNote1 mWD_BTN_NouvelleNote1;
	public GWDBTN_Rechercher mWD_BTN_Rechercher;
	public GWDBTN_RechercherKm mWD_BTN_RechercherKm;
	public GWDBTN_Rechercher_Demande mWD_BTN_Rechercher_Demande;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;
	public GWDBTN_SansNom2 mWD_BTN_SansNom2;
	public GWDBTN_SansNom3 mWD_BTN_SansNom3;
	public GWDBTN_SansNom4 mWD_BTN_SansNom4;
	public GWDBTN_SansNom5 mWD_BTN_SansNom5;
	public GWDBTN_SansNom6 mWD_BTN_SansNom6;
	public GWDBTN_Settings mWD_BTN_Settings;
	public GWDBTN_Statut mWD_BTN_Statut;
	public GWDBTN_Statut1 mWD_BTN_Statut1;
	public GWDBTN_StatutDeplacement mWD_BTN_StatutDeplacement;
	public GWDBTN_Synthese mWD_BTN_Synthese;
	public GWDBTN_Synthese_Mois_Precedent mWD_BTN_Synthese_Mois_Precedent;
	public GWDBTN_Synthese_Mois_Suivant mWD_BTN_Synthese_Mois_Suivant;
	public GWDBTN_Trie_Date mWD_BTN_Trie_Date;
	public GWDBTN_Trie_DateKm mWD_BTN_Trie_DateKm;
	public GWDBTN_Trie_Date_Demande mWD_BTN_Trie_Date_Demande;
	public GWDBTN_Trie_DistanceKm mWD_BTN_Trie_DistanceKm;
	public GWDBTN_Trie_Montant mWD_BTN_Trie_Montant;
	public GWDBTN_Trie_Montant_Demande mWD_BTN_Trie_Montant_Demande;
	public GWDCOMBO_PageAccueil mWD_COMBO_PageAccueil;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDIMG_Fling mWD_IMG_Fling;
	public GWDIMG_BELRIREL mWD_IMG_BELRIREL;
	public GWDIMG_SAV mWD_IMG_SAV;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDIMG_SansNom3 mWD_IMG_SansNom3;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDIMG_SansNom5 mWD_IMG_SansNom5;
	public GWDIMG_SansNom6 mWD_IMG_SansNom6;
	public GWDIMG_SansNom7 mWD_IMG_SansNom7;
	public GWDIMG_SansNom8 mWD_IMG_SansNom8;
	public GWDIMG_SansNom9 mWD_IMG_SansNom9;
	public GWDIMG_Trie_Croissant mWD_IMG_Trie_Croissant;
	public GWDIMG_Trie_Croissant_actif mWD_IMG_Trie_Croissant_actif;
	public GWDIMG_Trie_Decroissant mWD_IMG_Trie_Decroissant;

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
}
