/*
 * Edits one travelled-kilometre record of the kmparcouru data file on a single Android window. It
 * loads an existing record or prepares a new one, lets the user pick currency, category, client,
 * project, envelope and status through child windows, then validates and adds, modifies or deletes
 * the record. The kmparcouru record buffer is the shared state: bound input fields copy to and
 * from it, clear buttons write ids into it directly, and the refresh procedures read those ids to
 * relabel the picker buttons. Window parameters arrive in declarerGlobale, which ends by loading
 * the record, and each time the window takes focus the six refresh procedures run again. A
 * successful save or delete refreshes the main window and closes this one.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The nested control classes below configure themselves against the enclosing instance through
 * GWDFFEN_EditerKmParcouru.this. The procedures at the end read and write the kmparcouru record
 * buffer that the bound fields share. A control added at window level must be created in
 * creerChamps and then initialised and registered in initialiserObjet. A control inside the form
 * must be declared as a field of GWDSC_Conteneur and registered in its initialiserSousObjets.
 */
public  class GWDFFEN_EditerKmParcouru extends WDFenetre
	{


	//Déclaration des variables globales de la fenêtre
	public WDObjet vWD_gnIDKm= WDVarNonAllouee.ref;
	/**
	 * Last odometer value, passed as the second window parameter. The departure field's exit
	 * handler compares the entry with it and warns when the new departure is lower. A value of 0
	 * disables that warning, because the check requires it to be above 0. gnIDKm above is the
	 * first parameter: 0 means a new record, and a positive id means the record with that id is
	 * loaded and later modified.
	 */
	public WDObjet vWD_gnDernierKm= WDVarNonAllouee.ref;
	/**
	 * Envelope id the record held when it was loaded, captured in fWD_chargeKmParcourue before any
	 * edit. On save, the previous envelope is passed to GWDCPCOL_Outils.fWD_dateEnveloppe as well
	 * as the current one. Moving a record from envelope 4 to envelope 7 therefore passes both 7
	 * and 4.
	 */
	public WDObjet vWD_gnIDEnveloppesOrigine= WDVarNonAllouee.ref;

	// Contrôles de la fenêtre
	
	public GWDSC_Conteneur mWD_SC_Conteneur;

	/**
	 * Controls placed directly on the window, outside the form container: the action bar
	 * background, title and icon, the three 32-pixel action buttons (cancel, save, delete) and a
	 * back button. They stay null until creerChamps runs.
	 */
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDBTN_AnnulerKm mWD_BTN_AnnulerKm;
	public GWDBTN_EnregistrerKm mWD_BTN_EnregistrerKm;
	/**
	 * Delete button. fWD_chargeKmParcourue hides it when the window opens for a new record,
	 * because nothing has been stored yet.
	 */
	public GWDBTN_SupprimerKm mWD_BTN_SupprimerKm;
	public GWDBTN_Retour mWD_BTN_Retour;

	// Groupe de contrôles
	public WDGroupe mWD_GR_TVA_Plus;

	/**
	 * Instantiates the top-level controls and the group. It must run before initialiserObjet,
	 * which dereferences every one of these fields. The container's children are not created here:
	 * they are built by the container's own field initialisers when new GWDSC_Conteneur() runs.
	 */
	protected void creerChamps()
		{
		// Création des champs de la fenêtre
		mWD_GR_TVA_Plus = new WDGroupe();
		mWD_SC_Conteneur = new GWDSC_Conteneur();
		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_BTN_AnnulerKm = new GWDBTN_AnnulerKm();
		mWD_BTN_EnregistrerKm = new GWDBTN_EnregistrerKm();
		mWD_BTN_SupprimerKm = new GWDBTN_SupprimerKm();
		mWD_BTN_Retour = new GWDBTN_Retour();
		}

	/**
	 * Sets the window properties, then initialises and registers each top-level control under its
	 * name. Each control's initialiserObjet runs before its ajouter call, so a control is fully
	 * set up when the window indexes it. terminerInitialisation closes the sequence once every
	 * control has been added.
	 */
	public void initialiserObjet()
		{
		// Initialisation des champs de la fenêtre
		setQuid(2339690452946998359L);
		setChecksum("1024168338");
		setNom("FEN_EditerKmParcouru");
		setType(  1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(  0);
		setCouleurFond(  16777215);
		setPositionInitiale(  0,  0);
		// Design size is 320 by 466. The container starts at y 48 and is 416 high, so it ends at
		// 464 of the 466 pixels, just below the 46-pixel action bar image.
		setTailleInitiale(  320,  466);
		setTitre(WDChaineMultilangue.getString("Notes de frais", "Expense account"));
		setTailleMin(  -1,  -1);
		setTailleMax(  20000,  20000);

		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);

		setAnimationFenetre(  0);
		setImageFond( WDChaineMultilangue.getString("", ""), 1, 0, 1);
		// Only the focus listener is enabled at window level. priseDeFocus below depends on these
		// focus events to relabel the pickers.
		activerEcoute();

		mWD_GR_TVA_Plus.init( "GR_TVA_Plus");
		ajouter( "GR_TVA_Plus", mWD_GR_TVA_Plus);

		// Initialisation des champs de la fenêtre
		mWD_SC_Conteneur.initialiserObjet();
		// The container is registered before the action-bar controls. Its initialiserObjet
		// initialises and registers all of its own children, so the whole form exists once this
		// call returns.
		ajouter( "SC_Conteneur", mWD_SC_Conteneur);
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter( "IMG_actionbar_bg", mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter( "LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter( "IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_BTN_AnnulerKm.initialiserObjet();
		ajouter( "BTN_AnnulerKm", mWD_BTN_AnnulerKm);
		mWD_BTN_EnregistrerKm.initialiserObjet();
		ajouter( "BTN_EnregistrerKm", mWD_BTN_EnregistrerKm);
		mWD_BTN_SupprimerKm.initialiserObjet();
		ajouter( "BTN_SupprimerKm", mWD_BTN_SupprimerKm);
		mWD_BTN_Retour.initialiserObjet();
		ajouter( "BTN_Retour", mWD_BTN_Retour);
		terminerInitialisation();
		}

	public void activerEcoute()
		{activerEcouteurFocus();}


	/**
	 * Layout flags read by the framework. The window opens maximised, without the framework title
	 * bar or action bar, but with the system bar and automatic scrolling. The image, title label
	 * and icon buttons at the top take the place of a title bar.
	 */
	public boolean isMaximisee()
		{
		return true;
		}

	public boolean isAvecBarreDeTitre()
		{
		return false;
		}

	public boolean isAvecBarreSysteme()
		{
		return true;
		}

	public boolean isAvecAscenseurAuto()
		{
		return true;
		}

	public boolean isAvecActionBar()
		{
		return false;
		}

	public String getNomGabarit()
		{
		return "";
		}


	/**
	 * Android activity tied to this window. It does not hold a window of its own; it returns the
	 * instance stored on the project object. Every activity for this screen therefore drives
	 * GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, the same instance whose gnDernierKm the
	 * departure field reads.
	 */
	public static class WDActiviteFenetre extends WDActivite
		{
		protected WDFenetre getFenetre()
			{
			return GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru;
			}
		}



	/**
	 * Back button. Closing here writes nothing, so the edits in bound fields and the ids already
	 * placed in the kmparcouru buffer by clear buttons are not stored by this window.
	 */
	class GWDBTN_Retour extends WDBouton
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du bouton
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du bouton
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949947479L);
			setChecksum("1022139273");
			setNom("BTN_Retour");
			setType(  4);
			setLibelle(WDChaineMultilangue.getString("Retour", "Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);

			setEtatInitial(  0);
			// The initial position is negative on both axes. This places the button left of and
			// above the window origin, outside the 320-pixel-wide visible area.
			setPositionInitiale(  -383,  -112);
			setTailleInitiale(  156,  48);
			setPlan(  0);
			setAncrage(  0);
			setImageEtat(  1);
			setImageFondEtat(  1);

			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  8);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setNumTab(  2);
			setLettreAppel(  0xFFFF);
			setTypeBouton(  3);
			setTypeActionPredefinie(  0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
			setLibelleVAlign(  1);
			setLibelleHAlign(  1);
			setStyleLibelleRepos(  0,  creerPolice(  "MS Shell Dlg",  -11,  0));
			setStyleLibelleSurvol(  8421504,  creerPolice(  "MS Shell Dlg",  -11,  0));
			setStyleLibelleEnfonce(  16777215,  creerPolice(  "MS Shell Dlg",  -11,  0));
			setStyleCadreRepos(  2,  -234881024,  -201326592,  0,  4,  4);
			setStyleCadreSurvol(  2,  -234881024,  -201326592,  0,  4,  4);
			setStyleCadreEnfonce(  2,  0,  -201326592,  0,  4,  4);
			setImageFond(  WDChaineMultilangue.getString("", ""),  1,  0,  2,  1);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{activerEcouteurClic();}


		public void clicSurBoutonGauche()
			{
			// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
			super.clicSurBoutonGauche();
			{
			// Closes without validating or saving. Unlike after a save or delete, the main window
			// is not asked to refresh.
			WDAPIFenetre.ferme();

			}
			}
		}


	/**
	 * Delete action. The click only delegates to fWD_supprimeKm, which asks for confirmation and
	 * adjusts an already-linked expense note before removing the record.
	 */
	class GWDBTN_SupprimerKm extends WDBouton
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du bouton
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du bouton
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949292119L);
			setChecksum("1021483913");
			setNom("BTN_SupprimerKm");
			setType(  4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);

			setEtatInitial(  0);
			// The three action buttons sit at x 200, 240 and 280, 40 pixels apart. Each is 32 by
			// 32 at y 5, inside the 46-pixel action bar.
			setPositionInitiale(  200,  5);
			setTailleInitiale(  32,  32);
			setPlan(  0);
			setAncrage(  4);
			setImageEtat(  1);
			setImageFondEtat(  3);

			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  7);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setNumTab(  5);
			setLettreAppel(  0xFFFF);
			setTypeBouton(  0);
			setTypeActionPredefinie(  0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
			setLibelleVAlign(  1);
			setLibelleHAlign(  1);
			setStyleLibelleRepos(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleSurvol(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleEnfonce(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
			setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3"),  3,  0,  1,  1);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{activerEcouteurClic();}


		public void clicSurBoutonGauche()
			{
			// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
			super.clicSurBoutonGauche();
			{
			fWD_supprimeKm();

			}
			}
		}


	/**
	 * Save action. The click delegates to fWD_enregistreKm, which validates the form, copies the
	 * screen into the record, and then adds or modifies it depending on gnIDKm.
	 */
	class GWDBTN_EnregistrerKm extends WDBouton
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du bouton
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du bouton
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949226583L);
			setChecksum("1021418377");
			setNom("BTN_EnregistrerKm");
			setType(  4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);

			setEtatInitial(  0);
			setPositionInitiale(  240,  5);
			setTailleInitiale(  32,  32);
			setPlan(  0);
			setAncrage(  4);
			setImageEtat(  1);
			setImageFondEtat(  3);

			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  6);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setNumTab(  3);
			setLettreAppel(  0xFFFF);
			setTypeBouton(  0);
			setTypeActionPredefinie(  0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
			setLibelleVAlign(  1);
			setLibelleHAlign(  1);
			setStyleLibelleRepos(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleSurvol(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleEnfonce(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
			setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3"),  3,  0,  1,  1);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{activerEcouteurClic();}


		public void clicSurBoutonGauche()
			{
			// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
			super.clicSurBoutonGauche();
			{
			fWD_enregistreKm();

			}
			}
		}


	/**
	 * Cancel action at x 280. Like the back button, it only closes the window, so this window
	 * stores no change.
	 */
	class GWDBTN_AnnulerKm extends WDBouton
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du bouton
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du bouton
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949161047L);
			setChecksum("1021352841");
			setNom("BTN_AnnulerKm");
			setType(  4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);

			setEtatInitial(  0);
			setPositionInitiale(  280,  5);
			setTailleInitiale(  32,  32);
			setPlan(  0);
			setAncrage(  4);
			setImageEtat(  1);
			setImageFondEtat(  3);

			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  5);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setNumTab(  4);
			setLettreAppel(  0xFFFF);
			setTypeBouton(  0);
			setTypeActionPredefinie(  0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
			setLibelleVAlign(  1);
			setLibelleHAlign(  1);
			setStyleLibelleRepos(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleSurvol(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleLibelleEnfonce(  0,  creerPolice(  "Droid Sans",  -9,  0));
			setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
			setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
			setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3"),  3,  0,  1,  1);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{activerEcouteurClic();}


		public void clicSurBoutonGauche()
			{
			// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
			super.clicSurBoutonGauche();
			{
			WDAPIFenetre.ferme();

			}
			}
		}


	/**
	 * Application icon in the action bar: a 36 by 36 image at x 0. Its activerEcoute is empty, so
	 * it handles no events.
	 */
	class GWDIMG_Application_Icon extends WDImage
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du champ
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du champ
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949095511L);
			setChecksum("1021289129");
			setNom("IMG_Application_Icon");
			setType(  30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			setEtatInitial(  0);
			setPositionInitiale(  0,  4);
			setTailleInitiale(  36,  36);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png",  "C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
			setPlan(  0);
			setAncrage(  0);
			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  4);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setTransparence(  1);
			setParamImage(  3,  0,  true,  100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(  0);
			setPresenceLibelle(false);
			setStyleLibelle(  16777215,  creerPolice(  "Droid Sans",  -9 ,  0),  0);
			setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{
			}


		}


	/**
	 * Title label of the action bar. When gnIDKm is not positive, fWD_chargeKmParcourue replaces
	 * this edit-mode text with the new-record text.
	 */
	class GWDLIB_application_titre extends WDLibelle
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du champ
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du champ

			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452949029975L);
			setChecksum("1021221313");
			setNom("LIB_application_titre");
			setType(  3);
			setTypeSaisie(  0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nEditer km parcouru", "My Expense\r\nEdit miles"));
			setNote(WDChaineMultilangue.getString("", ""));

			setEtatInitial(  0);
			setPositionInitiale(  35,  2);
			setTailleInitiale(  141,  42);
			setPlan(  0);
			setCadrageHorizontal(  0);
			setCadrageVertical(  1);
			setAncrage(  0);
			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  3);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setEllipse(  0);
			setPresenceLibelle(true);
			setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
			setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{
			}


		}


	/**
	 * Background of the action bar: 320 by 46 at the top left, spanning the full window width. The
	 * title (altitude 3), icon (4) and buttons (5 to 8) sit above its altitude of 2.
	 */
	class GWDIMG_actionbar_bg extends WDImage
		{
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du champ
			}

		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du champ
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452948964439L);
			setChecksum("1021158057");
			setNom("IMG_actionbar_bg");
			setType(  30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			setEtatInitial(  0);
			setPositionInitiale(  0,  0);
			setTailleInitiale(  320,  46);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(  0);
			setAncrage(  8);
			setTailleMin(  0,  0);
			setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  2);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setTransparence(  1);
			setParamImage(  3,  0,  true,  100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(  0);
			setPresenceLibelle(false);
			setStyleLibelle(  16777215,  creerPolice(  "Droid Sans",  -9 ,  0),  0);
			setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
			activerEcoute();
			terminerInitialisation();
			}

		public void activerEcoute()
			{
			}


		}


	/**
	 * Container holding the whole form below the action bar. Its twenty-one children are created
	 * by the field initialisers below when creerChamps constructs the container. They are then
	 * initialised and registered in initialiserSousObjets, which initialiserObjet calls. The
	 * window procedures reach every form control through mWD_SC_Conteneur.
	 */
	class GWDSC_Conteneur extends WDSuperChamp
		{
		public GWDBTN_Devise mWD_BTN_Devise = new GWDBTN_Devise();
		public GWDBTN_Projet mWD_BTN_Projet = new GWDBTN_Projet();
		public GWDLIB_SansNom3 mWD_LIB_SansNom3 = new GWDLIB_SansNom3();
		public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
		public GWDBTN_Client mWD_BTN_Client = new GWDBTN_Client();
		public GWDBTN_Enveloppe mWD_BTN_Enveloppe = new GWDBTN_Enveloppe();
		public GWDLIB_Envelopper mWD_LIB_Envelopper = new GWDLIB_Envelopper();
		public GWDSAI_KmDepart mWD_SAI_KmDepart = new GWDSAI_KmDepart();
		public GWDSAI_KmArrive mWD_SAI_KmArrive = new GWDSAI_KmArrive();
		public GWDSAI_Date mWD_SAI_Date = new GWDSAI_Date();
		public GWDSAI_MotifDeplacement mWD_SAI_MotifDeplacement = new GWDSAI_MotifDeplacement();
		public GWDBTN_Categorie mWD_BTN_Categorie = new GWDBTN_Categorie();
		public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		public GWDSAI_Special mWD_SAI_Special = new GWDSAI_Special();
		public GWDBTN_EffaceCateg mWD_BTN_EffaceCateg = new GWDBTN_EffaceCateg();
		public GWDBTN_EffaceClient mWD_BTN_EffaceClient = new GWDBTN_EffaceClient();
		public GWDBTN_EffaceProjet mWD_BTN_EffaceProjet = new GWDBTN_EffaceProjet();
		public GWDBTN_EffaceEnveloppe mWD_BTN_EffaceEnveloppe = new GWDBTN_EffaceEnveloppe();
		public GWDBTN_Statut mWD_BTN_Statut = new GWDBTN_Statut();
		public GWDBTN_EffaceEnveloppe1 mWD_BTN_EffaceEnveloppe1 = new GWDBTN_EffaceEnveloppe1();
		public GWDLIB_Envelopper1 mWD_LIB_Envelopper1 = new GWDLIB_Envelopper1();

		/**
		 * Registration order here is separate from keyboard order, which each child sets with
		 * setNumTab.
		 */
		public void initialiserSousObjets()
			{
			super.initialiserSousObjets();
			// Initialisation des sous-objets du super champ
			mWD_BTN_Devise.initialiserObjet();
			ajouter( "BTN_Devise", mWD_BTN_Devise);
			mWD_BTN_Projet.initialiserObjet();
			ajouter( "BTN_Projet", mWD_BTN_Projet);
			mWD_LIB_SansNom3.initialiserObjet();
			ajouter( "LIB_SansNom3", mWD_LIB_SansNom3);
			mWD_LIB_SansNom2.initialiserObjet();
			ajouter( "LIB_SansNom2", mWD_LIB_SansNom2);
			mWD_BTN_Client.initialiserObjet();
			ajouter( "BTN_Client", mWD_BTN_Client);
			mWD_BTN_Enveloppe.initialiserObjet();
			ajouter( "BTN_Enveloppe", mWD_BTN_Enveloppe);
			mWD_LIB_Envelopper.initialiserObjet();
			ajouter( "LIB_Envelopper", mWD_LIB_Envelopper);
			mWD_SAI_KmDepart.initialiserObjet();
			ajouter( "SAI_KmDepart", mWD_SAI_KmDepart);
			mWD_SAI_KmArrive.initialiserObjet();
			ajouter( "SAI_KmArrive", mWD_SAI_KmArrive);
			mWD_SAI_Date.initialiserObjet();
			ajouter( "SAI_Date", mWD_SAI_Date);
			mWD_SAI_MotifDeplacement.initialiserObjet();
			ajouter( "SAI_MotifDeplacement", mWD_SAI_MotifDeplacement);
			mWD_BTN_Categorie.initialiserObjet();
			// Two controls are registered under accented names, BTN_Catégorie and SAI_Spécial,
			// while their Java fields are unaccented. Code that looks them up by name must use the
			// accented spelling that setNom also uses.
			ajouter( "BTN_Catégorie", mWD_BTN_Categorie);
			mWD_LIB_SansNom1.initialiserObjet();
			ajouter( "LIB_SansNom1", mWD_LIB_SansNom1);
			mWD_SAI_Special.initialiserObjet();
			ajouter( "SAI_Spécial", mWD_SAI_Special);
			mWD_BTN_EffaceCateg.initialiserObjet();
			ajouter( "BTN_EffaceCateg", mWD_BTN_EffaceCateg);
			mWD_BTN_EffaceClient.initialiserObjet();
			ajouter( "BTN_EffaceClient", mWD_BTN_EffaceClient);
			mWD_BTN_EffaceProjet.initialiserObjet();
			ajouter( "BTN_EffaceProjet", mWD_BTN_EffaceProjet);
			mWD_BTN_EffaceEnveloppe.initialiserObjet();
			ajouter( "BTN_EffaceEnveloppe", mWD_BTN_EffaceEnveloppe);
			mWD_BTN_Statut.initialiserObjet();
			ajouter( "BTN_Statut", mWD_BTN_Statut);
			mWD_BTN_EffaceEnveloppe1.initialiserObjet();
			ajouter( "BTN_EffaceEnveloppe1", mWD_BTN_EffaceEnveloppe1);
			mWD_LIB_Envelopper1.initialiserObjet();
			ajouter( "LIB_Envelopper1", mWD_LIB_Envelopper1);
			}

		/**
		 * Sets the container's own properties first. It then calls activerEcoute,
		 * initialiserSousObjets and terminerInitialisation in that order, so the children are
		 * registered before the container finishes initialising.
		 */
		public void initialiserObjet()
			{
			super.initialiserObjet();
			// Initialisation du super champ
			setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
			setQuid(2339690452947063895L);
			setChecksum("1019272105");
			setNom("SC_Conteneur");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			setNumTab(  1);
			setEtatInitial(  0);
			setPositionInitiale(  0,  48);
			setTailleInitiale(  320,  416);
			setValeurInitiale("");
			setPlan(  0);
			setAncrage(  10);
			setTailleMin( 0, 0);
			setTailleMax( 0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(  1);
			setTauxAncrage(  1000,  1000,  1000,  1000);
			setPersistant(false);
			// The useful area is 320 by 723, while the initial height is 416. The lowest control,
			// SAI_Spécial, sits at y 375 with a height of 74, so it ends at 449, beyond 416.
			setTailleUtile(  320,  723);
			setCadreExterieur(  1, //trait
			0xFFFFFFFF,	//couleur1
			1644825,	//couleur2
			0,//dégradé
			4,  4);//  cadre arrondi
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
			}

		public void activerEcoute()
			{
			}

		/**
		 * Currency button beside the date, showing a currency symbol. Its € design text is the
		 * same fallback that fWD_rafraichitDevise uses when no currency row is found.
		 */
		class GWDBTN_Devise extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2339690452948505687L);
				setChecksum("1020697481");
				setNom("BTN_Devise");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("€", "€"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  277,  51);
				setTailleInitiale(  32,  34);
				setPlan(  0);
				setAncrage(  4);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  1);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  9);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Opens the currency picker through fWD_choixDevise. The symbol is relabelled by
				// priseDeFocus once this window takes focus again.
				fWD_choixDevise();

				}
				}
			}


		/**
		 * Project picker. fWD_rafraichitProjet sets its text to the linked project's name or to
		 * the no-project text. fWD_enregistreKm also reuses that text when it builds a default
		 * trip reason.
		 */
		class GWDBTN_Projet extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909241718L);
				setChecksum("-950669199");
				setNom("BTN_Projet");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("Projet", "Project"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  126,  266);
				setTailleInitiale(  187,  30);
				setPlan(  0);
				setAncrage(  8);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  2);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  7);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  5);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  21,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Opens the project child window with the string Km as its only parameter. The
				// client and category pickers pass the same marker, and the envelope and status
				// pickers pass it last.
				WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_ListeProjets, new WDObjet[]{ new WDChaineU("Km") });

				}
				}
			}


		/**
		 * Static caption to the left of the project button. The other LIB_SansNom and
		 * LIB_Envelopper labels caption the client, category, envelope and status rows at matching
		 * y positions.
		 */
		class GWDLIB_SansNom3 extends WDLibelle
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ

				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909372806L);
				setChecksum("-950538567");
				setNom("LIB_SansNom3");
				setType(  3);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Projet", "Project"));
				setNote(WDChaineMultilangue.getString("", ""));

				setEtatInitial(  0);
				setPositionInitiale(  7,  271);
				setTailleInitiale(  81,  20);
				setPlan(  0);
				setCadrageHorizontal(  0);
				setCadrageVertical(  0);
				setAncrage(  0);
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  3);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setPresenceLibelle(true);
				setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		class GWDLIB_SansNom2 extends WDLibelle
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ

				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909503878L);
				setChecksum("-950407495");
				setNom("LIB_SansNom2");
				setType(  3);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Client", "Customer"));
				setNote(WDChaineMultilangue.getString("", ""));

				setEtatInitial(  0);
				setPositionInitiale(  7,  230);
				setTailleInitiale(  81,  20);
				setPlan(  0);
				setCadrageHorizontal(  0);
				setCadrageVertical(  0);
				setAncrage(  0);
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  4);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setPresenceLibelle(true);
				setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Client picker. fWD_rafraichitClient sets its text from the client name. When no category
		 * is set, fWD_enregistreKm uses this text as the first part of a default trip reason.
		 */
		class GWDBTN_Client extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909634950L);
				setChecksum("-950275967");
				setNom("BTN_Client");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("Client", "Customer"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  126,  225);
				setTailleInitiale(  187,  30);
				setPlan(  0);
				setAncrage(  8);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  5);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  6);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  5);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  21,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Opens the client child window with the Km marker. When this window takes focus
				// again, priseDeFocus relabels the button from the idclient item in the kmparcouru
				// buffer.
				WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_ListeClients, new WDObjet[]{ new WDChaineU("Km") });

				}
				}
			}


		class GWDLIB_Envelopper extends WDLibelle
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ

				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909897094L);
				setChecksum("-950014279");
				setNom("LIB_Envelopper");
				setType(  3);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Enveloppe", "Envelope"));
				setNote(WDChaineMultilangue.getString("", ""));

				setEtatInitial(  0);
				setPositionInitiale(  7,  313);
				setTailleInitiale(  81,  20);
				setPlan(  0);
				setCadrageHorizontal(  0);
				setCadrageVertical(  0);
				setAncrage(  0);
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  7);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setPresenceLibelle(true);
				setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Envelope picker. fWD_rafraichitEnveloppe labels it from the envelope name item.
		 */
		class GWDBTN_Enveloppe extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2340055256909766022L);
				setChecksum("-950144895");
				setNom("BTN_Enveloppe");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("Enveloppe", "Envelope"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  126,  308);
				setTailleInitiale(  187,  30);
				setPlan(  0);
				setAncrage(  8);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  6);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  8);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  5);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  21,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// The envelope window receives three parameters in this order: a null value,
				// false, and the Km marker.
				WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[]{ WDObjet.NULL, new WDBooleen(false), new WDChaineU("Km") });

				}
				}
			}


		/**
		 * Caption of the status row at y 352, beside the status button and its clear button.
		 */
		class GWDLIB_Envelopper1 extends WDLibelle
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ

				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346647745827288474L);
				setChecksum("932360867");
				setNom("LIB_Envelopper1");
				setType(  3);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Statut", "Statut"));
				setNote(WDChaineMultilangue.getString("", ""));

				setEtatInitial(  0);
				setPositionInitiale(  7,  352);
				setTailleInitiale(  81,  20);
				setPlan(  0);
				setCadrageHorizontal(  0);
				setCadrageVertical(  0);
				setAncrage(  0);
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  21);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setPresenceLibelle(true);
				setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Clear button of the status row. Unlike the other clear buttons, it does not set an id to
		 * 0. It restores status 1, the same default that fWD_chargeKmParcourue gives a new record.
		 */
		class GWDBTN_EffaceEnveloppe1 extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346647367867456985L);
				setChecksum("929651794");
				setNom("BTN_EffaceEnveloppe1");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("-", "-"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  97,  351);
				setTailleInitiale(  24,  25);
				setPlan(  0);
				setAncrage(  0);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  20);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  16);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Writes straight into the kmparcouru record buffer. The value reaches the file
				// only when fWD_enregistreKm later saves the record.
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur( 1);
				// The label comes from the stored status through
				// GWDCPpGestionValeurs.fWD_recupereStatut, the same call fWD_rafraichitStatut
				// makes. Both paths therefore show the same text for a given status.
				mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut")));

				}
				}
			}


		/**
		 * Status picker. fWD_rafraichitStatut labels it from the statut item.
		 */
		class GWDBTN_Statut extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346647118758902210L);
				setChecksum("929200129");
				setNom("BTN_Statut");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("Statut", "Status"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  126,  349);
				setTailleInitiale(  187,  30);
				setPlan(  0);
				setAncrage(  8);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  19);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  15);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  5);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  21,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Opens the status window with a null first parameter and the Km marker.
				WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_Statut, new WDObjet[]{ WDObjet.NULL, new WDChaineU("Km") });

				}
				}
			}


		/**
		 * Clear button of the envelope row.
		 */
		class GWDBTN_EffaceEnveloppe extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346638331170341999L);
				setChecksum("843725488");
				setNom("BTN_EffaceEnveloppe");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("-", "-"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  97,  311);
				setTailleInitiale(  24,  25);
				setPlan(  0);
				setAncrage(  0);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  18);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  14);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Setting idenveloppe to 0 unlinks the envelope in the buffer. On save, the
				// above-0 check then skips the update for the current envelope, while
				// gnIDEnveloppesOrigine still passes the envelope the record came from.
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe").setValeur( 0);
				// The label is set directly rather than through fWD_rafraichitEnveloppe. It shows
				// the same no-envelope text that procedure uses when its lookup fails.
				mWD_BTN_Enveloppe.setValeur( WDChaineMultilangue.getString("Aucune enveloppe", "No envelope"));

				}
				}
			}


		/**
		 * Clear button of the project row.
		 */
		class GWDBTN_EffaceProjet extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346638142190556914L);
				setChecksum("842501383");
				setNom("BTN_EffaceProjet");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("-", "-"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  97,  269);
				setTailleInitiale(  24,  25);
				setPlan(  0);
				setAncrage(  0);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  17);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  13);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Resets idprojet to 0 in the buffer. An empty trip reason then no longer receives
				// the project name when the record is saved.
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet").setValeur( 0);
				mWD_BTN_Projet.setValeur( WDChaineMultilangue.getString("Aucun projet", "No project"));

				}
				}
			}


		/**
		 * Clear button of the client row.
		 */
		class GWDBTN_EffaceClient extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346637897376970995L);
				setChecksum("842051279");
				setNom("BTN_EffaceClient");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("-", "-"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  97,  227);
				setTailleInitiale(  24,  25);
				setPlan(  0);
				setAncrage(  0);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  16);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  12);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Resets idclient to 0. With idcategorie also 0, fWD_enregistreKm no longer uses
				// the client name to fill an empty reason.
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient").setValeur( 0);
				mWD_BTN_Client.setValeur( WDChaineMultilangue.getString("Aucun client", "No customer"));

				}
				}
			}


		/**
		 * Clear button of the category row. It also hides the special field, which is shown only
		 * for a category with a special label.
		 */
		class GWDBTN_EffaceCateg extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2346635732691977721L);
				setChecksum("820574685");
				setNom("BTN_EffaceCateg");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("-", "-"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  97,  187);
				setTailleInitiale(  24,  25);
				setPlan(  0);
				setAncrage(  0);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  15);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  11);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  4);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  3,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// With idcategorie at 0, fWD_enregistreKm takes the client-and-project branch when
				// the trip reason is empty.
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idcategorie").setValeur( 0);
				mWD_BTN_Categorie.setValeur( WDChaineMultilangue.getString("Aucune catégorie", "No category"));
				// Hiding the field here matches what fWD_rafraichitCategorie does when no category
				// is found, without a new lookup.
				mWD_SAI_Special.setVisible(false);

				}
				}
			}


		/**
		 * Free-text field for a category-specific value. fWD_rafraichitCategorie gives it a
		 * caption and shows it only when the category row has a non-empty libellespecial;
		 * otherwise it is hidden.
		 */
		class GWDSAI_Special extends WDChampSaisieSimple
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				// The caption takes the top 21 pixels across the full 305-pixel width, and the
				// input sits below it, 51 high, in a 74-high control.
				setRectLibelle( 0, 0, 305, 21);
				setRectCompPrincipal( 0, 21, 305, 51);
				setQuid(2341131996330569470L);
				setChecksum("-1240264269");
				setNom("SAI_Spécial");
				setType(  20001);
				setLibelle(WDChaineMultilangue.getString("Spécial :", "Special:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(  0);
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  7,  375);
				setTailleInitiale(  305,  74);
				setValeurInitiale(WDChaineMultilangue.getString("",  ""));
				setPlan(  0);
				setCadrageHorizontal(  0);
				setMotDePasse(false);
				// Bound to the valeurspeciale item of notedefrais. The other input fields of this
				// form are bound to kmparcouru items.
				setLiaisonFichier("notedefrais",  "valeurspeciale");
				setAncrage(  8);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  14);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(  10);
				setModeAscenseur(  2,  2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(  0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(  0,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10} ,  5,  5);
				setStyleSaisie(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0));
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Category picker. When a category is set and the reason is empty, its displayed text
		 * becomes the trip reason.
		 */
		class GWDBTN_Categorie extends WDBouton
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du bouton
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du bouton
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2341130720663971063L);
				setChecksum("-1301575149");
				setNom("BTN_Catégorie");
				setType(  4);
				setLibelle(WDChaineMultilangue.getString("Catégorie", "Category"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  126,  185);
				setTailleInitiale(  187,  30);
				setPlan(  0);
				setAncrage(  8);
				setImageEtat(  1);
				setImageFondEtat(  3);

				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  12);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setNumTab(  5);
				setLettreAppel(  0xFFFF);
				setTypeBouton(  0);
				setTypeActionPredefinie(  0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(  WDChaineMultilangue.getString("", ""),  0,  2);
				setLibelleVAlign(  1);
				setLibelleHAlign(  5);
				setStyleLibelleRepos(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleSurvol(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleLibelleEnfonce(  3355443,  creerPolice(  "Droid Sans",  -8,  0));
				setStyleCadreRepos(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreSurvol(  2,  13553358,  1644825,  0,  4,  4);
				setStyleCadreEnfonce(  2,  13553358,  1644825,  0,  4,  4);
				setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1} ,  3,  21,  3,  3);
				setImageFond(  WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3",  "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),  1,  0,  1,  1);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurClic();}


			public void clicSurBoutonGauche()
				{
				// Traitement automatiquement généré pour l'action 'Clic sur bouton gauche'
				super.clicSurBoutonGauche();
				{
				// Opens the category child window with the Km marker. When this window takes focus
				// again, priseDeFocus relabels this button and updates the special field.
				WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie, new WDObjet[]{ new WDChaineU("Km") });

				}
				}
			}


		/**
		 * Caption of the category row at y 190.
		 */
		class GWDLIB_SansNom1 extends WDLibelle
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ

				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setQuid(2341130720664102135L);
				setChecksum("-1301444533");
				setNom("LIB_SansNom1");
				setType(  3);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Catégorie", "Category"));
				setNote(WDChaineMultilangue.getString("", ""));

				setEtatInitial(  0);
				setPositionInitiale(  7,  190);
				setTailleInitiale(  81,  20);
				setPlan(  0);
				setCadrageHorizontal(  0);
				setCadrageVertical(  0);
				setAncrage(  0);
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  13);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setPresenceLibelle(true);
				setStyleLibelle(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0),  3);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Trip reason input. If it is left empty, fWD_enregistreKm fills it from the category,
		 * client or project button text before saving.
		 */
		class GWDSAI_MotifDeplacement extends WDChampSaisieSimple
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setRectLibelle( 0, 0, 316, 21);
				setRectCompPrincipal( 0, 21, 316, 36);
				setQuid(2340055256910486964L);
				setChecksum("-949424865");
				setNom("SAI_MotifDeplacement");
				setType(  20001);
				setLibelle(WDChaineMultilangue.getString("Motif déplacement", "movement pattern"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(  0);
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  4,  86);
				setTailleInitiale(  316,  59);
				setValeurInitiale(WDChaineMultilangue.getString("",  ""));
				setPlan(  0);
				setCadrageHorizontal(  0);
				setMotDePasse(false);
				// fichierVersEcran and ecranVersFichier use this binding to move the reason
				// between the field and the kmparcouru buffer.
				setLiaisonFichier("kmparcouru",  "motifdeplacement");
				setAncrage(  8);
				setTypeSaisie(  0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  11);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(  2);
				setModeAscenseur(  2,  2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(  0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(  0,  creerPolice(  "Droid Sans",  -8,  0),  0);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10} ,  5,  5);
				setStyleSaisie(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0));
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Trip date input. For a new record, fWD_chargeKmParcourue fills it with today's date.
		 */
		class GWDSAI_Date extends WDChampSaisieSimple
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				// The caption takes the first 62 pixels and the input starts at x 62, 133 wide,
				// filling the 195-pixel control.
				setRectLibelle( 0, 2, 62, 36);
				setRectCompPrincipal( 62, 2, 133, 36);
				setQuid(2340055256910355877L);
				setChecksum("-949463030");
				setNom("SAI_Date");
				setType(  20002);
				setLibelle(WDChaineMultilangue.getString("Date", "Date"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(  0);
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  4,  48);
				setTailleInitiale(  195,  40);
				setValeurInitiale(WDChaineMultilangue.getString("",  ""));
				setPlan(  0);
				setCadrageHorizontal(  2);
				setMotDePasse(false);
				setLiaisonFichier("kmparcouru",  "datedeplacement");
				setAncrage(  8);
				setTypeSaisie(  2);
				// The date is stored as year, month and day digits without separators, while entry
				// goes through the date-picker mask.
				setFormatMemorise("AAAAMMJJ");
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  10);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(  1);
				setModeAscenseur(  2,  2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(  0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(  0,  creerPolice(  "Droid Sans",  -8,  0),  -2);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10} ,  5,  5);
				setStyleSaisie(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0));
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Arrival odometer input. It may stay 0 at the first save: the save check compares it with
		 * departure only when it is above 0, and reloading a record whose kmarrivee is 0 returns
		 * focus here.
		 */
		class GWDSAI_KmArrive extends WDChampSaisieSimple
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				setRectLibelle( 0, 2, 55, 36);
				// The caption is 55 wide and the input runs from x 55 for 85 pixels, ending at
				// 140, the full control width.
				setRectCompPrincipal( 55, 2, 85, 36);
				setQuid(2340055256910159253L);
				setChecksum("-949706115");
				setNom("SAI_KmArrive");
				setType(  20004);
				setLibelle(WDChaineMultilangue.getString("Arrivée", "Arrival"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(  0);
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  173,  143);
				setTailleInitiale(  140,  40);
				setValeurInitiale(WDChaineMultilangue.getString("",  ""));
				setPlan(  0);
				setCadrageHorizontal(  2);
				setMotDePasse(false);
				setLiaisonFichier("kmparcouru",  "kmarrivee");
				setAncrage(  8);
				setTypeSaisie(  1);
				// Six-digit numeric mask in both languages.
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999", "999 999")));
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  9);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(  4);
				setModeAscenseur(  2,  2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(  0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(  0,  creerPolice(  "Droid Sans",  -8,  0),  -2);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10} ,  5,  5);
				setStyleSaisie(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0));
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{
				}


			}


		/**
		 * Departure odometer input. It is the only form control with a focus listener, which
		 * drives the gnDernierKm comparison when the user leaves it.
		 */
		class GWDSAI_KmDepart extends WDChampSaisieSimple
			{
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				// Initialisation des sous-objets du champ
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Initialisation du champ
				setFenetre(GWDFFEN_EditerKmParcouru.this.getWDFenetreThis());
				// The caption takes 77 pixels and the input starts at x 77 with a width of 82, so
				// the two fill 159 of the 163-pixel control.
				setRectLibelle( 0, 2, 77, 36);
				setRectCompPrincipal( 77, 2, 82, 36);
				setQuid(2340055256910028166L);
				setChecksum("-949837202");
				setNom("SAI_KmDepart");
				setType(  20004);
				setLibelle(WDChaineMultilangue.getString("Départ", "departure"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(  0);
				setNavigable(true);

				setEtatInitial(  0);
				setPositionInitiale(  8,  143);
				setTailleInitiale(  163,  40);
				setValeurInitiale(WDChaineMultilangue.getString("",  ""));
				setPlan(  0);
				setCadrageHorizontal(  2);
				setMotDePasse(false);
				setLiaisonFichier("kmparcouru",  "kmdepart");
				setAncrage(  0);
				setTypeSaisie(  1);
				// The entry mask depends on the language: the French one has a leading plus and
				// ten digit positions, the English one six.
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("+9 999 999 999", "999 999")));
				setTailleMin(  0,  0);
				setTailleMax(  0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(  8);
				setTauxAncrage(  1000,  1000,  1000,  1000);
				setEllipse(  0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(  3);
				setModeAscenseur(  2,  2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(  0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(  0,  creerPolice(  "Droid Sans",  -8,  0),  -2);
				setCadreExterieur(  1,  0xFFFFFFFF,  1644825,  0,  4,  4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10} ,  5,  5);
				setStyleSaisie(  0,  -1,  creerPolice(  "Droid Sans",  -8,  0));
				activerEcoute();
				terminerInitialisation();
				}

			public void activerEcoute()
				{activerEcouteurFocus();}


			/**
			 * Runs when the user leaves the field. It only shows a toast; it neither rejects the
			 * value nor returns focus.
			 */
			public void sortieChamp()
				{
				// Traitement automatiquement généré pour l'action 'Sortie du champ'
				super.sortieChamp();
				{
				// The non-short-circuit & evaluates both comparisons. A warning requires a
				// positive entry and a positive last value, so a window opened with gnDernierKm at
				// 0 never warns.
				if (opSup( 0)&GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru.vWD_gnDernierKm.opSup( 0))
					{
					// Warns only when the departure is strictly lower. With gnDernierKm at 45200,
					// an entry of 45000 warns, while 45200 or 45300 does not.
					if (opInf(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru.vWD_gnDernierKm))
						{
						// Builds the message by substituting the last value for %1.
						// numeriqueVersChaine turns 45200 into text, sansEspace strips spaces, and
						// the language-specific suffix is appended before the toast is shown.
						WDAPIToast.toastAffiche( WDAPIChaine.chaineConstruit( new WDChaineU(WDChaineMultilangue.getString("Les derniers Kms enregistrés était : %1", "The last was recorded miles : %1")), new String[]{ WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru.vWD_gnDernierKm)).getString()}).opPlus(WDChaineMultilangue.getString(" Kms. Les Kms Départ sont inférieur à ces Kms !", "Miles. Your miles departure date are less than those miles already registered !")).getString(),  1);
						}

					}

				}
				}
			}

		}



	// M E T H O D E S

	public void declarerGlobale(WDObjet[] p)
		{
		// Appel de la méthode déclarant les variables globales de la fenêtre

		super.declarerGlobale(p);
		// Déclaration des variables globales de la fenêtre
		int taillep= ((p != null) ? p.length : 0);

		// Window parameters are read by position: p[0] becomes gnIDKm and p[1] becomes
		// gnDernierKm. A null or shorter array gives each missing value a new WDEntier of 0.
		// Opening with no parameters therefore means a new record with no odometer warning.
		if (taillep > 0)
			{vWD_gnIDKm = p[0];
			} else
			{vWD_gnIDKm = new WDEntier(  0);
			}
		// Each value is registered under its name right after it is chosen. The traiterParametre
		// calls that follow convert them by position, 1 for gnIDKm and 2 for gnDernierKm, and
		// replace the fields with the result.
		ajouterVariableGlobale("gnIDKm", vWD_gnIDKm);
		if (1 < taillep)
			{vWD_gnDernierKm = p[1];
			} else
			{vWD_gnDernierKm = new WDEntier(  0);
			}
		ajouterVariableGlobale("gnDernierKm", vWD_gnDernierKm);
				// Code associé à la variable globale

		vWD_gnIDKm= WDParametre.traiterParametre(vWD_gnIDKm, 1, false, 0x08);
		// Code associé à la variable globale

		vWD_gnDernierKm= WDParametre.traiterParametre(vWD_gnDernierKm, 2, false, 0x08);
		// Code associé à la variable globale

		WDContexte.getMoiMeme().setTitre("Mes Frais");
		// Code associé à la variable globale

		vWD_gnIDEnveloppesOrigine = new WDEntier();
		// The origin envelope is created and registered last, just before fWD_chargeKmParcourue
		// runs. Loading an existing record writes into it, so it must exist before that call.
		ajouterVariableGlobale("gnIDEnveloppesOrigine", vWD_gnIDEnveloppesOrigine);
				// Code de l'initialisation des variables de la fenêtre

			fWD_chargeKmParcourue();
		}
	/**
	 * Runs each time the window takes focus, for example after a child window closes. It rereads
	 * the lookup files using the ids currently in the kmparcouru buffer and relabels the six
	 * picker buttons, so ids placed there while this window was inactive are shown.
	 */
	public void priseDeFocus()
		{
		// Appel de la méthode appelée à la prise de focus.
		super.priseDeFocus();
		// Same order as in fWD_chargeKmParcourue. Each procedure touches only its own button, plus
		// the special field for the category, so the calls do not depend on each other.
		fWD_rafraichitDevise();
		fWD_rafraichitCategorie();
		fWD_rafraichitClient();
		fWD_rafraichitProjet();
		fWD_rafraichitEnveloppe();
		fWD_rafraichitStatut();
		}



	/**
	 * Opens the currency list as a child window with no parameters. Unlike the other pickers, it
	 * passes no Km marker.
	 */
	public void fWD_choixDevise()
		{
		// Each procedure opens a local execution frame under its name and closes it in finally, so
		// finExecProcLocale also runs on the early returns further down.
		initExecProcLocale("ChoixDevise");
		try
			{
			WDAPIFenetre.ouvreFille( GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises);
			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Validates the form, fills a missing trip reason, and copies the screen into the kmparcouru
	 * buffer. It then adds the record when gnIDKm is 0 and modifies the current record otherwise.
	 * On success it passes the current and original envelope ids to
	 * GWDCPCOL_Outils.fWD_dateEnveloppe, refreshes the main window through fWD_changePlan, and
	 * closes this window. On a failed write it shows an error and returns, leaving the window
	 * open.
	 */
	public void fWD_enregistreKm()
		{
		// Arrive lors d'un clic sur le bouton 'Enregistrer Km'
		initExecProcLocale("EnregistreKm");
		try
			{
			// Vérification du motif de déplacement en fonction de la catégorie, du client et du projet
			if (mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.opEgal(""))
				{
				// A set category takes priority: its button text becomes the reason, and the
				// client and project are not consulted. For example, category text Fuel with a
				// client and project also set gives Fuel.
				if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idcategorie").opDiff( 0))
					{
					// Remplissage du motif de déplacement en fonction de la catégorie choisie
					mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.setValeur(mWD_SC_Conteneur.mWD_BTN_Categorie);
					}
				else
					{
					// Ou en fonction du client choisi
					if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient").opDiff( 0))
						{
						// Without a category, the client name is tried first.
						mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.setValeur(mWD_SC_Conteneur.mWD_BTN_Client);
						}

					// The project comes next. On its own it becomes the reason; after a client it
					// is appended with a dash separator. Client text Client A with project text P1
					// gives Client A - P1, and with no client the result is P1.
					if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet").opDiff( 0))
						{
						// Ou du projet
						if (mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.opEgal(""))
							{
							mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.setValeur(mWD_SC_Conteneur.mWD_BTN_Projet);
							}
						else
							{
							mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.setValeur(mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.opPlus(new WDChaineU(" - ").opPlus(mWD_SC_Conteneur.mWD_BTN_Projet)));
							}

						}

					// Si plus rien n'est choisi --> Affichage d'un message d'information !!!
					if (mWD_SC_Conteneur.mWD_SAI_MotifDeplacement.opEgal(""))
						{
						// Reached when the reason is still empty after the client and project
						// steps, as happens when neither id is set. The error is followed by a
						// request to put focus back on the reason field.
						WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez saisir le motif de déplacement", "Please enter the movement pattern."));
						WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_MotifDeplacement);
						}

					}

				}
			// Un km départ doit être renseigné !
			if (mWD_SC_Conteneur.mWD_SAI_KmDepart.opEgal( 0))
				{
				// A departure of 0 counts as not entered.
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez saisir un Km départ.", "Choose an miles departure."));
				WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_KmDepart);
				}

			// Les km d'arrivée ne doivent pas être inférieurs au km départ !
			if (mWD_SC_Conteneur.mWD_SAI_KmArrive.opSup( 0)&mWD_SC_Conteneur.mWD_SAI_KmArrive.opInf(mWD_SC_Conteneur.mWD_SAI_KmDepart))
				{
				// Only a positive arrival is compared, so 0 means the trip is not finished.
				// Departure 12000 with arrival 11900 gives this error; arrival 0 or 12150 does
				// not.
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Les Kms d'arrivés ne peuvent pas être inférieur au Kms départ !", "The miles arrivals can not be less than the starting miles !"));
				WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_KmArrive);
				}

			// Busy cursor shown while the record is written.
			WDAPIDivers.sablier(true);
			// Copies every control bound to kmparcouru into its record buffer. It runs after the
			// reason auto-fill, so the filled text is what gets written. The id items set by
			// pickers or clear buttons are already in the buffer, because no control here is bound
			// to them.
			WDAPIFenetre.ecranVersFichier(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
			// gnIDKm at 0 means the window was opened for a new record. Any other value leads to
			// hModifie on the record that fWD_chargeKmParcourue read.
			if (vWD_gnIDKm.opEgal( 0))
				{
				// Ajout de la fiche
				if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
					{
					// Mise à jour de l'enveloppe liée
					if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe").opSup( 0))
						{
						// Called only for a positive envelope id, so a record with idenveloppe at
						// 0 triggers no call here.
						GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe"));
						}

					// The original envelope is passed as well, which covers a record moved out of
					// an envelope. When it equals the current envelope, the same id is passed
					// twice.
					if (vWD_gnIDEnveloppesOrigine.opSup( 0))
						{
						GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
						}

					// Rafraichissement du plan
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					// Fermeture de la Fenêtre 'Editer Km Parcouru'
					WDAPIFenetre.ferme();
					}
				else
					{
					// After a failed add, the window stays open so the user can retry or cancel.
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de l'ajout de la fiche Km.", "Error while adding the expense account miles."));
					return;
					}

				}
			else
				{
				// Modification de l'enregistrement
				if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
					{
					// Mise à jour de l'enveloppe liée
					if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe").opSup( 0))
						{
						// Same follow-up as the add branch, run after a successful hModifie.
						GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe"));
						}

					if (vWD_gnIDEnveloppesOrigine.opSup( 0))
						{
						GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
						}

					// Rafraichissement du plan
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					// Fermeture de la Fenêtre 'Editer Km Parcouru'
					WDAPIFenetre.ferme();
					}
				else
					{
					// The modification error matches the add error and also keeps the window open.
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la modification de la fiche Km.", "Error while modifying the expense account miles."));
					return;
					}

				}

			// Reached after a successful add or modify, once closing the window has already been
			// requested.
			WDAPIDivers.sablier(false);
			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Prepares the kmparcouru buffer and the screen when the window opens. A positive gnIDKm reads
	 * that record and copies it to the screen; any other value resets the buffer and fills
	 * new-record defaults. Both paths end with the six refresh procedures, except a failed load,
	 * which returns before them.
	 */
	public void fWD_chargeKmParcourue()
		{
		initExecProcLocale("ChargeKmParcourue");
		try
			{
			// Only positive ids are looked up. A value of 0, the default when no parameter is
			// passed, takes the new-record branch.
			if (vWD_gnIDKm.opSup( 0))
				{
				// Recherche du premier si le vWD_gnIDKm est renseigné
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idkmparcouru"), vWD_gnIDKm);
				// The screen is filled only when hTrouve confirms the id was found. The original
				// envelope is captured from the same record before the user can change it.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
					{
					// La Fiche a été trouvé --> On remplit l'écran avec la fiche trouvé
					WDAPIFenetre.fichierVersEcran(WDContexte.getMaFenetre(),WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
					// Récupération de l'enveloppe actuel
					vWD_gnIDEnveloppesOrigine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe"));
					// Km d'arrivée non renseigné --> On se replace sur le champ Km arrivée
					if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opEgal( 0))
						{
						// A stored arrival of 0 marks an unfinished trip, so focus moves straight
						// to the arrival field.
						WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_KmArrive);
						}

					}
				else
					{
					// When the id is not found, an error is shown and the method returns before
					// the refresh calls. The picker buttons keep their design texts.
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Impossible de charger la fiche Km.", "Unable to load plug Miles"));
					return;
					}

				}
			else
				{
				// N'existe pas --> C'est un ajout de Km --> Remplissage par défaut
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
				// After hRaz has cleared the buffer, the title switches to the new-record text.
				// The lines below hide the delete button and prefill today's date, status 1, the
				// price per km saved under the PREF_PRIX_KM persistent parameter (an empty string
				// if never saved), and the reference currency id.
				mWD_LIB_application_titre.setValeur(WDChaineMultilangue.getString("Mes Frais\r\nNouveau Km parcouru", "My account\r\nNew note miles"));
				// Le bouton supprimé doit être masqué !
				mWD_BTN_SupprimerKm.setVisible(false);
				// La date du jour sur l'ajout !
				mWD_SC_Conteneur.mWD_SAI_Date.setValeur(WDAPIDate.dateDuJour());
				// Statut par défaut
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur( 1);
				// Prix du km par défaut
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm").setValeur(WDAPIPersist.chargeParametre("PREF_PRIX_KM",""));
				// Devise de référence par défaut
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference());
				}

			// Remplissage de la devise
			fWD_rafraichitDevise();
			// Remplissage de la catégorie
			fWD_rafraichitCategorie();
			// Remplissage du client
			fWD_rafraichitClient();
			// Remplissage du projet
			fWD_rafraichitProjet();
			// Remplissage de l'enveloppe
			fWD_rafraichitEnveloppe();
			// The status refresh comes last. All six refreshes read their ids from the buffer
			// filled just above.
			fWD_rafraichitStatut();
			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Looks up the client by the idclient held in the kmparcouru buffer. It shows the client name,
	 * or the no-customer text when the lookup finds nothing.
	 */
	public void fWD_rafraichitClient()
		{
		initExecProcLocale("RafraîchitClient");
		try
			{
			// hLitRecherche positions the client file on the matching row. The name item is read
			// only when hTrouve confirms a match.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()==true)
				{
				// Un Client a été trouvé --> Remplissage du bouton clients
				mWD_SC_Conteneur.mWD_BTN_Client.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"));
				}
			else
				{
				// La fiche Km n'est pas liée à un client --> On signale qu'aucun client n'a été choisi !
				mWD_SC_Conteneur.mWD_BTN_Client.setValeur(WDChaineMultilangue.getString("Aucun client", "No customer"));
				}

			}
		finally
			{finExecProcLocale();}
		}



	/**
	 * Same lookup pattern as fWD_rafraichitClient, on the projet file keyed by idprojet, with the
	 * no-project text as the fallback.
	 */
	public void fWD_rafraichitProjet()
		{
		initExecProcLocale("RafraîchitProjet");
		try
			{
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean()==true)
				{
				// On a trouvé un projet lié à la fiche Km !
				mWD_SC_Conteneur.mWD_BTN_Projet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom"));
				}
			else
				{
				mWD_SC_Conteneur.mWD_BTN_Projet.setValeur(WDChaineMultilangue.getString("Aucun projet", "No project"));
				}

			}
		finally
			{finExecProcLocale();}
		}



	/**
	 * Looks up the currency by iddevise and shows its symbol item. When nothing matches, it falls
	 * back to the euro sign, which is also the button's design text.
	 */
	public void fWD_rafraichitDevise()
		{
		initExecProcLocale("RafraîchitDevise");
		try
			{
			// Recherche la devise en fonction de l'enregistrement de Km !
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("iddevise"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean()==true)
				{
				// Si on trouve la devise --> On remplit le bouton devise
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
				}
			else
				{
				// Sinon, on affiche par défaut l'euros
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDChaineMultilangue.getString("€", "€"));
				}

			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Asks for confirmation, then deletes the current kmparcouru record. When the record has a
	 * positive idfrais and that expense note is found, the note amount is first reduced by this
	 * trip's cost, and the note is written after the km record is deleted. Otherwise the km record
	 * is deleted alone. Each successful delete refreshes the main window and closes this one; a
	 * failed delete shows hErreurInfo details and leaves the window open.
	 */
	public void fWD_supprimeKm()
		{
		// Arrive lors d'un clic sur le bouton supprimer km
		initExecProcLocale("SupprimeKm");
		try
			{
			// The result is compared with 1, the value paired with the Delete button in the
			// return-value array. Any other answer deletes nothing.
			if (WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette fiche Km ?", "Do you want to delete this expense account miles?"), new String[]{WDChaineMultilangue.getString("&Supprimer", "&Delete"),WDChaineMultilangue.getString("&Ne pas supprimer", "D&on't delete")}, new int[]{1,2},  0, 1, 1, "").opEgal(1))
				{
				// Supression du Km en fonction de l'existance du code frais --> Si la note de frais et déjà passé en comptabilité
				if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opSup( 0))
					{
					// Il y a un code Frais --> Vérification du frais afin de voir si la note n'est pas déjà comptabilisée !
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais"));
					// The found flag is kept before hEnDehors is called. The adjusting branch
					// requires a note that was found and is not out of file.
					boolean _trouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean();
					// The & evaluates both sides. A linked id whose note is not found falls
					// through to the plain delete in the else branch.
					if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()==false& _trouve)
						{
						// La note et déjà comptaibilisée --> Il convient de renvoyer une éventuelle note de modificatio !!!
						WDAPIDialogue.info("Attention ! Ces Frais Kms ont déjà été comptabilisé !", new String[]{"Pensez à vous renvoyer la note de frais !"});
						// Subtracts the trip cost, (kmarrivee - kmdepart) * prixkm, from the note
						// amount in the notedefrais buffer. With amount 150, departure 12000,
						// arrival 12100 and price 0.5, the cost is 100 * 0.5 = 50, leaving 100.
						// hModifie writes the reduced amount only after the km delete succeeds.
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")).opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
						// Destructionde l'enregistrement du Km
						if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
							{
							// Destruction OK, Modification de la note de frais !!!
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							// Rafraichissement du plan
							GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
							// Fermeture de la Fenêtre 'Editer Km Parcouru'
							WDAPIFenetre.ferme();
							}
						else
							{
							// The error text carries hErreurInfo as its second part, so the
							// data-file error reason is shown with the message.
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la fiche Km.", "Error while deleting the expense account miles."), new String[]{WDAPIHF.hErreurInfo().getString()});
							}

						}
					else
						{
						// Destruction du Km
						if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
							{
							// Rafraichissement du plan
							GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
							// Fermeture de la Fenêtre 'Editer Km Parcouru'
							WDAPIFenetre.ferme();
							}
						else
							{
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la fiche Km.", "Error while deleting the expense account miles."), new String[]{WDAPIHF.hErreurInfo().getString()});
							}

						}

					}
				else
					{
					// Car, il n'y a pas d'enregistrement en comptabilité (Modif on peut supprimmer !)
					if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
						{
						// Rafraichissement du plan
						GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
						// Fermeture de la Fenêtre 'Editer Km Parcouru'
						WDAPIFenetre.ferme();
						}
					else
						{
						// Reached when idfrais is not positive, meaning the trip is not linked to
						// an expense note, so no note amount is adjusted.
						WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la fiche Km.", "Error while deleting the expense account miles."), new String[]{WDAPIHF.hErreurInfo().getString()});
						}

					}

				}

			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Looks up the envelope by idenveloppe and shows its name. When nothing matches, it shows the
	 * no-envelope text, which the envelope clear button also uses.
	 */
	public void fWD_rafraichitEnveloppe()
		{
		initExecProcLocale("RafraîchitEnveloppe");
		try
			{
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()==true)
				{
				// On a trouvé une enveloppe liée à la fiche Km !
				mWD_SC_Conteneur.mWD_BTN_Enveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
				}
			else
				{
				mWD_SC_Conteneur.mWD_BTN_Enveloppe.setValeur(WDChaineMultilangue.getString("Aucune enveloppe", "No envelope"));
				}

			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Looks up the category by idcategorie, then labels the category button and sets up the
	 * special field. On the device, GWDCPCOL_Java.EnModeFrançais chooses between the French and US
	 * name items; in test mode the French items are used. If the category has no special label, or
	 * no category is found, the special field is hidden.
	 */
	public void fWD_rafraichitCategorie()
		{
		initExecProcLocale("RafraîchitCatégorie");
		try
			{
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"), WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idcategorie"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()==true)
				{
				// On a trouvé une catégorie liée à la fiche Km --> On l'affecte à la catégorie
				if (WDAPIVM.enModeTest().getBoolean()==false)
					{
					// Langue du téléphone traité
					if (GWDCPCOL_Java.EnModeFrançais())
						{
						mWD_SC_Conteneur.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
						}
					else
						{
						mWD_SC_Conteneur.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus"));
						}

					}
				else
					{
					// Si le mode test est activé !
					mWD_SC_Conteneur.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
					}

				// A non-empty libellespecial gives the special field a caption made of that label
				// followed by " :", so Parking becomes Parking :. The field is then shown.
				if (WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").opDiff(""))
					{
					// Ajout des libellés personnalisés en fonction de la langue
					if (WDAPIVM.enModeTest().getBoolean()==false)
						{
						if (GWDCPCOL_Java.EnModeFrançais())
							{
							mWD_SC_Conteneur.mWD_SAI_Special.setLibelle(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").opPlus(" :").getString());
							}
						else
							{
							mWD_SC_Conteneur.mWD_SAI_Special.setLibelle(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").opPlus(" :").getString());
							}

						}
					else
						{
						mWD_SC_Conteneur.mWD_SAI_Special.setLibelle(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").opPlus(" :").getString());
						}

					// This is the only place the procedure shows the field; every other path hides
					// it.
					mWD_SC_Conteneur.mWD_SAI_Special.setVisible(true);
					}
				else
					{
					// Aucune donnée spéciale reçu --> Masquage du champ texte libre
					mWD_SC_Conteneur.mWD_SAI_Special.setVisible(false);
					}

				}
			else
				{
				// Affichage de la catégorie par défaut
				mWD_SC_Conteneur.mWD_BTN_Categorie.setValeur(WDChaineMultilangue.getString("Aucune catégorie", "No category"));
				// Masquage du libellé spécial
				mWD_SC_Conteneur.mWD_SAI_Special.setVisible(false);
				}

			}
		finally
			{finExecProcLocale();}
		}


	/**
	 * Labels the status button from the statut item through
	 * GWDCPpGestionValeurs.fWD_recupereStatut. No lookup file is read here.
	 */
	public void fWD_rafraichitStatut()
		{
		initExecProcLocale("RafraîchitStatut");
		try
			{
			// Récupération du libellé du statut
			mWD_SC_Conteneur.mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut")));
			}
		finally
			{finExecProcLocale();}
		}
	}
