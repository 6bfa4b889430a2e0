/*
 * Defines the application's project object. A single shared instance, built when the class loads,
 * creates every window object and registers the windows, the packaged image and database resources
 * and three queries, each by name. It exposes the windows through getters that check the window is
 * open. A static block sets languages, the analysis name, file handling and the procedure
 * collections; main then hands the launch parameters to the framework and starts the project on
 * the main window. The initProjet hook sets the display language outside test mode, initialises
 * the database, creates the two global folder-path strings, and prepares the settings file and
 * temporary files. getInfoPlateforme and the date, day and month getters return fixed layout sizes
 * and two-language texts.
 */
package com.belrirel.mes_frais.wdgen;

import com.belrirel.mes_frais.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Extends the framework project class; shared state lives in the static fields and in the window
 * objects held by the single instance ms_Project.
 */
public class GWDPMes_Frais extends WDProjet {
	/**
	 * Holds the application folder path. It starts as the unallocated-variable placeholder and is
	 * replaced by a fresh string in initProjet, so it holds no path until then.
	 */
	public static WDObjet vWD_gsRepAppli=WDVarNonAllouee.ref;
	/**
	 * Temporary photo folder, set in initProjet to the application folder plus "/TempPhoto"; it is
	 * also a placeholder until then.
	 */
	public static WDObjet vWD_gsRepTempPhotos=WDVarNonAllouee.ref;
	/**
	 * Created during class initialisation, before the static block below. That block calls methods
	 * on ms_Project, so it must stay after this line. Constructing the instance also builds every
	 * window object through the field initialisers, which run before the constructor body
	 * registers them.
	 */
	public static GWDPMes_Frais ms_Project=new GWDPMes_Frais();
	
	/**
	 * Launcher entry point for the framework; it forwards to the static main with an empty
	 * parameter array.
	 */
	public static class WDLanceur extends WDAbstractLanceur {
		public void main() {
			GWDPMes_Frais.main(new String[] {});
		}
	}
	
	// Identifiants des fenêtres
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la détail des enveloppes
	 */
	public GWDFFEN_DetailsEnveloppe mWD_FEN_DetailsEnveloppe=new GWDFFEN_DetailsEnveloppe();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des enveloppes
	 */
	public GWDFFEN_ListeEnveloppes mWD_FEN_ListeEnveloppes=new GWDFFEN_ListeEnveloppes();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'un km parcouru
	 */
	public GWDFFEN_EditerKmParcouru mWD_FEN_EditerKmParcouru=new GWDFFEN_EditerKmParcouru();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'une devise
	 */
	public GWDFFEN_EditionDevise mWD_FEN_EditionDevise=new GWDFFEN_EditionDevise();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la saisie du paiement d'une enveloppe
	 */
	public GWDFFEN_Paiement mWD_FEN_Paiement=new GWDFFEN_Paiement();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des clients
	 */
	public GWDFFEN_ListeClients mWD_FEN_ListeClients=new GWDFFEN_ListeClients();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des devises
	 */
	public GWDFFEN_ListeDevises mWD_FEN_ListeDevises=new GWDFFEN_ListeDevises();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des catégories
	 */
	public GWDFFEN_ListeCategorie mWD_FEN_ListeCategorie=new GWDFFEN_ListeCategorie();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la fenêtre principale
	 */
	public GWDFFEN_Main mWD_FEN_Main=new GWDFFEN_Main();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des statuts
	 */
	public GWDFFEN_Statut mWD_FEN_Statut=new GWDFFEN_Statut();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : Liste des projets
	 */
	public GWDFFEN_ListeProjets mWD_FEN_ListeProjets=new GWDFFEN_ListeProjets();
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'une note
	 */
	public GWDFFEN_EditerNote mWD_FEN_EditerNote=new GWDFFEN_EditerNote();
	
	// Initialisation des paramètres du projet
	static {
		// Runs once when the class loads, after ms_Project exists. It fixes project-wide settings
		// before main runs: the language lists, the analysis name, file management mode and
		// automatic data-file creation.
		ms_Project.setLangueProjet(new int[] { 1 , 2 }, new int[] { 0 , 0 }, 1);
		ms_Project.setNomAnalyseProjet("mes_frais");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// Registers the four procedure collections by class name; the GWDCPCOL_Java and
		// GWDCPCOL_Outils procedures called in initProjet belong to this list.
		ms_Project.setNomCollectionProcedure(new String[] { "GWDCPCOL_Preferences" , "GWDCPpGestionValeurs" , "GWDCPCOL_Java" , "GWDCPCOL_Outils" });
	}
	
	/**
	 * Passes the application name, a description and the raw launch parameters to the framework.
	 * main calls this before lancerProjet, so the project is initialised before it is launched.
	 */
	protected static void GWDPMes_Frais_InitProjet(String[] _params_cl) {
		ms_Project.initialiserProjet("Mes Frais","Application Android",_params_cl);
	}
	
	/**
	 * Drops the static reference to the project; after it, any code that dereferences ms_Project
	 * throws a NullPointerException.
	 */
	protected static void GWDPMes_Frais_TermineProjet() {
		ms_Project=null;
	}
	
	// Constructeur
	public GWDPMes_Frais() {
		// Ajout des fenêtres du projet dans la collection
		ajouterFenetre("FEN_DétailsEnveloppe",mWD_FEN_DetailsEnveloppe);
		// Windows are registered under text names, and main starts the project by one of them
		// ("FEN_Main"). Two names, the details window just above and the category list, use
		// accented letters unlike their field names, so a lookup must use the accented spelling.
		ajouterFenetre("FEN_ListeEnveloppes",mWD_FEN_ListeEnveloppes);
		ajouterFenetre("FEN_EditerKmParcouru",mWD_FEN_EditerKmParcouru);
		ajouterFenetre("FEN_EditionDevise",mWD_FEN_EditionDevise);
		ajouterFenetre("FEN_Paiement",mWD_FEN_Paiement);
		ajouterFenetre("FEN_ListeClients",mWD_FEN_ListeClients);
		ajouterFenetre("FEN_ListeDevises",mWD_FEN_ListeDevises);
		ajouterFenetre("FEN_ListeCatégorie",mWD_FEN_ListeCategorie);
		ajouterFenetre("FEN_Main",mWD_FEN_Main);
		ajouterFenetre("FEN_Statut",mWD_FEN_Statut);
		ajouterFenetre("FEN_ListeProjets",mWD_FEN_ListeProjets);
		ajouterFenetre("FEN_EditerNote",mWD_FEN_EditerNote);
		
		// Fichiers associés à l'application
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\STATUTS\\MDPI\\STATUT_REMBOURSEE.PNG",R.drawable.statut_remboursee_70);
		// Each call links a file name string to a packaged Android resource id, starting with the
		// call above. Text after '?' is part of the key, so the same image with two suffixes maps
		// to two resources, as with AB_BOTTOM_BG and BTN_GRIS.
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\STATUTS\\MDPI\\STATUT_REFUSEE.PNG",R.drawable.statut_refusee_69);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\STATUTS\\MDPI\\STATUT_EN_ATTENTE.PNG",R.drawable.statut_en_attente_68);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\STATUTS\\MDPI\\STATUT_A_ENVOYER.PNG",R.drawable.statut_a_envoyer_67);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_VERT.PNG?E3_3NP_9_6_10_10",R.drawable.btn_vert_66_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_ROUGE.PNG?E3_3NP_9_6_10_10",R.drawable.btn_rouge_65_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_ORANGE.PNG?E3_3NP_9_6_10_10",R.drawable.btn_orange_64_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_BLEU.PNG?E3_3NP_9_6_10_10",R.drawable.btn_bleu_63_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\PAIEMENT\\MDPI\\VIREMENT.PNG",R.drawable.virement_62);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\PAIEMENT\\MDPI\\ESPÈCES.PNG",R.drawable.especes_61);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\PAIEMENT\\MDPI\\CHÈQUE.PNG",R.drawable.cheque_60);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\PAIEMENT\\MDPI\\CARTE BANCAIRE.PNG",R.drawable.carte_bancaire_59);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\LOGO_BLEU.PNG",R.drawable.logo_bleu_58);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\JAUGE_BG.PNG?_3NP_6_7_10_10",R.drawable.jauge_bg_57_np3_6_7_10_10);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\JAUGE_ACTIVE.PNG?_3NP_7_8_10_10",R.drawable.jauge_active_56_np3_7_8_10_10);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\DOIGT.PNG",R.drawable.doigt_55);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN_NEW.PNG?E2",R.drawable.btn_new_54_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\PICTOS\\FLECHE_HAUT_ACTIF.PNG",R.drawable.fleche_haut_actif_53);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\PICTOS\\FLECHE_HAUT.PNG",R.drawable.fleche_haut_52);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\PICTOS\\FLECHE_BAS_ACTIF.PNG",R.drawable.fleche_bas_actif_51);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\PICTOS\\FLECHE_BAS.PNG",R.drawable.fleche_bas_50);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_SYNTHESE.PNG?E3",R.drawable.ic_ab_synthese_49_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_SETTINGS.PNG?E3",R.drawable.ic_ab_settings_48_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_NOTES.PNG?E3",R.drawable.ic_ab_notes_47_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_KM.PNG?E3",R.drawable.ic_ab_km_46_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_ENVELOPPES.PNG?E3",R.drawable.ic_ab_enveloppes_45_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\IC_AB_APROPOS.PNG?E3",R.drawable.ic_ab_apropos_44_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BOTTOM_BAR\\ENVELOPPE72.PNG?E3",R.drawable.enveloppe72_43_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_ACTION_ENVELOPPE.PNG?E3",R.drawable.ic_action_enveloppe_42_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_ACTION_EMAIL.PNG?E3",R.drawable.ic_action_email_41_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\CALCUL.PNG?E3",R.drawable.calcul_40_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\AB_BOTTOM_BG.PNG?_3NP_2_3_8_8",R.drawable.ab_bottom_bg_39_np3_2_3_8_8);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\AB_BOTTOM_BG.PNG?_3NP_10_3_5_2",R.drawable.ab_bottom_bg_39_np3_10_3_5_2);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_BTN_STD.PNG?E5_3NP_9_6_10_10",R.drawable.activandroid_2_btn_std_38_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\CONTEXT\\IC_CONTEXT_EDIT.PNG?E2",R.drawable.ic_context_edit_37_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_COMBO.PNG?E5_3NP_8_8_46_8",R.drawable.activandroid_2_combo_36_np3_8_8_46_8_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_CBOX.PNG?E12_A6_Radio",R.drawable.activandroid_2_cbox_35_selector_anim);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\PHOTO_DEFAUT.PNG",R.drawable.photo_defaut_34);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_MENU_VIEW_HOLO_LIGHT.PNG?E3",R.drawable.ic_menu_view_holo_light_33_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_MENU_CAMERA_HOLO_LIGHT.PNG?E3",R.drawable.ic_menu_camera_holo_light_32_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_MENU_ADD_HOLO_LIGHT.PNG?E3",R.drawable.ic_menu_add_holo_light_31_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_ACTION_EDIT.PNG?E3",R.drawable.ic_action_edit_30_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\AB_BG2.PNG?_3NP_2_9_8_8",R.drawable.ab_bg2_29_np3_2_9_8_8);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_GRIS_COMBO.PNG?E3_3NP_3_3_21_3",R.drawable.btn_gris_combo_28_np3_3_3_21_3_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_GRIS.PNG?E3_3NP_3_3_3_3",R.drawable.btn_gris_27_np3_3_3_3_3_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\BTN\\BTN_GRIS.PNG?E3_3NP_9_6_10_10",R.drawable.btn_gris_27_np3_9_6_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_MENU_CANCEL_HOLO_LIGHT.PNG?E3",R.drawable.ic_menu_cancel_holo_light_26_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_ACTION_DONE.PNG?E3",R.drawable.ic_action_done_25_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_EDT.PNG?E5_3NP_10_10_10_10",R.drawable.activandroid_2_edt_24_np3_10_10_10_10_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\LOGOMESFRAIS36.PNG",R.drawable.logomesfrais36_23);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\PICTOS\\IC_MENU_DELETE_HOLO_LIGHT.PNG?E3",R.drawable.ic_menu_delete_holo_light_22_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\IMAGES\\ACTION_BAR\\AB_BG.PNG?_3NP_5_11_9_8",R.drawable.ab_bg_21_np3_5_11_9_8);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_SELECT.GIF?E5_3NP_4_4_4_4",R.drawable.activandroid_2_select_20_np3_4_4_4_4_selector);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_ROLLOVER.GIF",R.drawable.activandroid_2_rollover_19);
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\MES FRAIS\\ACTIVANDROID 2_BREAK.GIF",R.drawable.activandroid_2_break_18);
		ajouterFichierAssocie("statut_en_attente.png",R.drawable.statut_en_attente_17);
		ajouterFichierAssocie("Espèces.png",R.drawable.especes_16);
		ajouterFichierAssocie("statut_enveloppe_remboursee.png",R.drawable.statut_enveloppe_remboursee_15);
		// Some resources are registered under two keys, a bare file name and a full path, both
		// pointing at the same id. Either spelling then resolves to one resource; the same holds
		// for the statut_a_envoyer and Divers pairs below.
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts_enveloppes\\statut_enveloppe_remboursee.png",R.drawable.statut_enveloppe_remboursee_15);
		ajouterFichierAssocie("statut_a_envoyer.png",R.drawable.statut_a_envoyer_14);
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png",R.drawable.statut_a_envoyer_14);
		ajouterFichierAssocie("statut_enveloppe_vide.png",R.drawable.statut_enveloppe_vide_13);
		ajouterFichierAssocie("Chèque.png",R.drawable.cheque_12);
		ajouterFichierAssocie("statut_enveloppe_en_attente.png",R.drawable.statut_enveloppe_en_attente_11);
		ajouterFichierAssocie("statut_enveloppe_refusee.png",R.drawable.statut_enveloppe_refusee_10);
		ajouterFichierAssocie("Divers.png",R.drawable.divers_9);
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Mes Frais\\images\\catégories\\Divers.png",R.drawable.divers_9);
		// The only entry linked to a raw resource rather than a drawable: the database file
		// Mes_Frais.db.
		ajouterFichierAssocie("Mes_Frais.db",R.raw.mes_frais_8);
		ajouterFichierAssocie("statut_remboursee.png",R.drawable.statut_remboursee_7);
		ajouterFichierAssocie("statut_enveloppe_a_envoyer.png",R.drawable.statut_enveloppe_a_envoyer_6);
		ajouterFichierAssocie("statut_refusee.png",R.drawable.statut_refusee_5);
		ajouterFichierAssocie("Carte bancaire.png",R.drawable.carte_bancaire_4);
		ajouterFichierAssocie("Virement.png",R.drawable.virement_3);
		ajouterFichierAssocie("icon.png",R.drawable.icon_2);
		
		// Ajout des requêtes
		ajouterRequeteWDR(new GWDRREQ_Liste_Notes());
		// Registers the three query objects, starting with the call above; each is a new instance
		// created once per project object.
		ajouterRequeteWDR(new GWDRREQ_Enveloppe());
		ajouterRequeteWDR(new GWDRREQ_Liste_Km());
	}
	
	// Accesseurs sur les fenêtres
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la détail des enveloppes
	 */
	public GWDFFEN_DetailsEnveloppe getFEN_DetailsEnveloppe() {
		// Each getter first calls verifierOuverte, then returns the one instance created with the
		// project, so repeated calls give the same object. The check runs on every call, not once.
		mWD_FEN_DetailsEnveloppe.verifierOuverte();
		return mWD_FEN_DetailsEnveloppe;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des enveloppes
	 */
	public GWDFFEN_ListeEnveloppes getFEN_ListeEnveloppes() {
		mWD_FEN_ListeEnveloppes.verifierOuverte();
		return mWD_FEN_ListeEnveloppes;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'un km parcouru
	 */
	public GWDFFEN_EditerKmParcouru getFEN_EditerKmParcouru() {
		mWD_FEN_EditerKmParcouru.verifierOuverte();
		return mWD_FEN_EditerKmParcouru;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'une devise
	 */
	public GWDFFEN_EditionDevise getFEN_EditionDevise() {
		mWD_FEN_EditionDevise.verifierOuverte();
		return mWD_FEN_EditionDevise;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la saisie du paiement d'une enveloppe
	 */
	public GWDFFEN_Paiement getFEN_Paiement() {
		mWD_FEN_Paiement.verifierOuverte();
		return mWD_FEN_Paiement;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des clients
	 */
	public GWDFFEN_ListeClients getFEN_ListeClients() {
		mWD_FEN_ListeClients.verifierOuverte();
		return mWD_FEN_ListeClients;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des devises
	 */
	public GWDFFEN_ListeDevises getFEN_ListeDevises() {
		mWD_FEN_ListeDevises.verifierOuverte();
		return mWD_FEN_ListeDevises;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des catégories
	 */
	public GWDFFEN_ListeCategorie getFEN_ListeCategorie() {
		mWD_FEN_ListeCategorie.verifierOuverte();
		return mWD_FEN_ListeCategorie;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la fenêtre principale
	 */
	public GWDFFEN_Main getFEN_Main() {
		// The main window is also the one named in lancerProjet in main.
		mWD_FEN_Main.verifierOuverte();
		return mWD_FEN_Main;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : la liste des statuts
	 */
	public GWDFFEN_Statut getFEN_Statut() {
		mWD_FEN_Statut.verifierOuverte();
		return mWD_FEN_Statut;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : Liste des projets
	 */
	public GWDFFEN_ListeProjets getFEN_ListeProjets() {
		mWD_FEN_ListeProjets.verifierOuverte();
		return mWD_FEN_ListeProjets;
	}
	
	/**
	 * Description : Fenêtre mobile
	 * Nom         : l'édition d'une note
	 */
	public GWDFFEN_EditerNote getFEN_EditerNote() {
		mWD_FEN_EditerNote.verifierOuverte();
		return mWD_FEN_EditerNote;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#initProjet()
	 */
	public void initProjet() {
		// The display language is only forced outside test mode; in test mode this whole block is
		// skipped and the framework setting stays as it is.
		if (!WDAPIVM.enModeTest().getBoolean())
		{
			// The choice between the two nation codes depends only on
			// GWDCPCOL_Java.EnModeFrançais(); the codes are passed to the framework as they stand.
			if (GWDCPCOL_Java.EnModeFrançais())
			{
				WDAPIVM.nation(5);
			}
			else
			{
				WDAPIVM.nation(3);
			}
		}
		// Runs before the global strings below are created, so this call cannot see gsRepAppli or
		// gsRepTempPhotos holding a path.
		GWDCPCOL_Outils.fWD_initialiseBaseDeDonnees();
		vWD_gsRepAppli=new WDChaineU();
		// Registering the new string under the name gsRepAppli makes that same object reachable by
		// name. The later setValeur calls change this shared object, so the registered variable
		// sees the path.
		ajouterVariableGlobale("gsRepAppli",vWD_gsRepAppli);
		vWD_gsRepTempPhotos=new WDChaineU();
		ajouterVariableGlobale("gsRepTempPhotos",vWD_gsRepTempPhotos);
		// A storage card state equal to 1 selects the card path; any other state falls back to a
		// fixed root-level path.
		if (WDAPISys.sysEtatCarteStockage().opEgal(1))
		{
			// Builds card folder + "/" + one of two texts chosen by the current language, so the
			// folder name can differ per language. The fallback below is the first of those texts
			// with a leading slash.
			vWD_gsRepAppli.setValeur(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus(WDChaineMultilangue.getString("Acme/MesFrais","wm_expense_account")));
		}
		else
		{
			vWD_gsRepAppli.setValeur("/Acme/MesFrais");
		}
		// The folder is created if it is missing, before the settings file and temporary photo
		// paths below, which both lie inside it.
		if (!WDAPIFichier.fRepertoireExiste(vWD_gsRepAppli.getString()).getBoolean())
		{
			WDAPIFichier.fRepCree(vWD_gsRepAppli.getString());
		}
		// With an application folder P, this stores P + "/TempPhoto". Only the path is built here;
		// this line does not create the folder.
		vWD_gsRepTempPhotos.setValeur(vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus("TempPhoto"));
		// Points persistent parameters at MesFrais.ini inside the application folder, with the
		// first argument passed as it stands. It must follow the folder creation above.
		WDAPIPersist.initParametre(3,vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus("MesFrais.ini"));
		// Called last, once both global paths hold their values and the folder check is done.
		GWDCPCOL_Outils.fWD_gereFichiersTemporaires();
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getVersionApplication()
	 */
	public String getVersionApplication() {
		return "2.20";
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getNomApplication()
	 */
	public String getNomApplication() {
		return "Mes Frais";
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#isModeAnsi()
	 */
	public boolean isModeAnsi() {
		// Returning false declares the project not in ANSI mode; the global strings above are
		// WDChaineU objects.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getPackageRacine()
	 */
	public String getPackageRacine() {
		return "com.belrirel.mes_frais";
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getIdIconeApplication()
	 */
	public int getIdIconeApplication() {
		return R.drawable.i_c_o_n_e________1;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getInfoPlateforme(fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme)
	 */
	public int getInfoPlateforme(EWDInfoPlateforme infoPlateforme) {
		// Starts at 0, which is the result for any enum value not listed and for
		// HAUTEUR_BARRE_BAS, whose case only breaks.
		int iRes=0;
		switch(infoPlateforme)
		{
			// The values below are constants, not measured from the device: a 320 by 533 screen, a
			// 48 action bar, 25 for both the title and system bars, and 240 DPI.
			case LARGEUR_ECRAN:
			{
				iRes=320;
				break;
			}
			case HAUTEUR_ECRAN:
			{
				iRes=533;
				break;
			}
			case HAUTEUR_BARRE_BAS:
			{
				break;
			}
			case HAUTEUR_ACTION_BAR:
			{
				iRes=48;
				break;
			}
			case HAUTEUR_BARRE_TITRE:
			{
				iRes=25;
				break;
			}
			case HAUTEUR_BARRE_SYSTEME:
			{
				iRes=25;
				break;
			}
			case DPI_ECRAN:
			{
				iRes=240;
				break;
			}
		}
		return iRes;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getFormatMasqueDate()
	 */
	public String getFormatMasqueDate() {
		// Returns one of two masks by current language: day-first or month-first, each with a
		// four-letter year.
		return WDChaineMultilangue.getString("JJ/MM/AAAA","MM/JJ/AAAA");
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getJourSemaine()
	 */
	public String getJourSemaine() {
		// Seven semicolon-separated day names, Monday first and Sunday last, in one of two
		// language versions.
		return WDChaineMultilangue.getString("lundi;mardi;mercredi;jeudi;vendredi;samedi;dimanche","Monday;Tuesday;Wednesday;Thursday;Friday;Saturday;Sunday");
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDProjet#getMoisAnnee()
	 */
	public String getMoisAnnee() {
		// Twelve semicolon-separated month names, January first, in French or English depending on
		// the current language.
		return WDChaineMultilangue.getString("janvier;février;mars;avril;mai;juin;juillet;août;septembre;octobre;novembre;décembre","January;February;March;April;May;June;July;August;September;October;November;December");
	}
	
	/**
	 * Description : Main.<br/>
	 * @param _params_cl tableau de chaines contenant les paramètres utilisés pour lancer le projet.
	 */
	public static void main(String[] _params_cl) {
		// Initialisation must come first, because lancerProjet runs on ms_Project. It starts with
		// the name "FEN_Main", which must match the name registered in the constructor.
		GWDPMes_Frais_InitProjet(_params_cl);
		// Lancement du projet
		ms_Project.lancerProjet("FEN_Main");
	}
}
