/*
 * Shows the stored envelope records in a repeating list, where the user can create, rename and
 * delete them and pick one for expense records. The window takes up to three parameters: an array
 * of note IDs, a flag that makes it act only as a create dialog, and a string that names the
 * source record type. Creating or renaming asks for a name in an input dialog, writes the
 * enveloppe record, then reloads the list through fWD_rafaichitEnveloppes. Picking a row either
 * moves every listed note into that envelope, or sets the envelope ID on the current notedefrais
 * or kmparcouru record; in both cases the window then closes. Deleting from the row's context menu
 * first asks what to do with the linked notedefrais and kmparcouru records, then removes the
 * envelope.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The framework builds this window in a fixed order: creerChamps constructs the controls,
 * initialiserObjet configures and registers them, declarerGlobale receives the parameters, and
 * init runs the opening logic.
 */
public class GWDFFEN_ListeEnveloppes extends WDFenetre
{
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDBTN_NouvelleNote mWD_BTN_NouvelleNote;
	public GWDZR_Enveloppes mWD_ZR_Enveloppes;
	public GWDLIB_Aucun mWD_LIB_Aucun;
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	/**
	 * Array of notedefrais IDs passed as parameter 1; when it is non-null and non-empty, selecting
	 * a row assigns all these notes to the chosen envelope.
	 */
	public WDObjet vWD_gtabIDNote;
	/**
	 * Parameter 2; when true, init opens the name prompt once and then closes the window without
	 * showing the list for selection.
	 */
	public WDObjet vWD_gbCreeEnveloppe;
	/**
	 * Parameter 3; when the array is empty, selectionLigne compares it with "Note" to choose which
	 * record buffer gets the envelope ID.
	 */
	public WDObjet vWD_gsFichierSource;

	/**
	 * The three parameter fields hold the unallocated marker until declarerGlobale assigns either
	 * the passed values or the defaults.
	 */
	public GWDFFEN_ListeEnveloppes()
	{
		super();
		vWD_gtabIDNote = WDVarNonAllouee.ref;
		vWD_gbCreeEnveloppe = WDVarNonAllouee.ref;
		vWD_gsFichierSource = WDVarNonAllouee.ref;
	}

	/**
	 * Asks for a name and, on OK with non-empty text, adds one enveloppe record and refreshes the
	 * list. Both the button and init call it, and initExecProcLocale and finExecProcLocale bracket
	 * the body so the local-procedure context is closed even when an exception is thrown.
	 */
	public void fWD_nouvelleEnveloppe()
	{
		// Procédure locale NouvelleEnveloppe
		initExecProcLocale("NouvelleEnveloppe");
		WDObjet vLnom = new WDChaineU();
		try
		{
			// The dialog returns 1 for OK and 2 for Cancel, matching the int array; vLnom receives
			// the typed text and starts empty.
			WDObjet vLretour = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de l'enveloppe :","Envelope name:"),
					new String[] { WDChaineMultilangue.getString("OK","OK"), WDChaineMultilangue.getString("Annuler","Cancel") },
					new int[] { 1, 2 },
					0,
					1,
					1,
					"",
					vLnom);

			// Cancel (2) falls into an empty branch, so closing the dialog any way other than OK
			// writes nothing.
			if(vLretour.opEgal(1) == true)
			{
				// An empty name is ignored without any message, so no unnamed envelope is ever
				// added here.
				if(vLnom.opDiff("") == true)
				{
					WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom").setValeur(vLnom);
					// Start and end dates both get today's date, so a new envelope covers a single
					// day until other code widens it.
					WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datedebut").setValeur(WDAPIDate.dateDuJour());
					WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datefin").setValeur(WDAPIDate.dateDuJour());
					// The add must come before the refresh, or the reloaded list would not contain
					// the new envelope.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
					fWD_rafaichitEnveloppes();
				}
			}
			else if(vLretour.opEgal(2) == true)
			{
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Reloads the looper from its data file and shows the "no envelope" label only when it ends up
	 * with zero rows. Callers run it after every add, rename or delete so that the list and the
	 * label stay in step with the file.
	 */
	public void fWD_rafaichitEnveloppes()
	{
		// Procédure locale RafaichitEnveloppes
		initExecProcLocale("RafaichitEnveloppes");
		try
		{
			// The "Reexecute" option makes the looper read its bound file again instead of
			// redrawing the rows it already holds.
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Enveloppes,new WDChaineU("Reexecute"));
			// The row count must be read after the reload; reading it before would reflect the
			// list as it was before the change.
			if(mWD_ZR_Enveloppes.getOccurrence().opEgal(0) == true)
			{
				mWD_LIB_Aucun.setVisible(true);
			}
			else
			{
				mWD_LIB_Aucun.setVisible(false);
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Maps positional parameters to the window globals and falls back to a default for each one
	 * that is missing. For example, a call with one argument sets gtabIDNote and leaves
	 * gbCreeEnveloppe false and gsFichierSource "".
	 */
	@Override
	public void declarerGlobale(WDObjet[] pValeurParametre)
	{
		super.declarerGlobale(pValeurParametre);
		// A null parameter array counts as zero parameters, so every global then takes its
		// default.
		int vLnbParamsPresents = (pValeurParametre != null) ? pValeurParametre.length : 0;

		if(vLnbParamsPresents>0)
		{
			vWD_gtabIDNote = pValeurParametre[0];
		}
		else
		{
			// Initialisation des paramètres par défaut pour le cas où
			// le nombre de paramètres passés à l'objet n'est pas assez important
			vWD_gtabIDNote = WDObjet.NULL;
		}
		// Each global is registered under its name right after it is assigned, so it can be looked
		// up by name later.
		ajouterVariableGlobale("gtabIDNote",vWD_gtabIDNote);
		if(1 < vLnbParamsPresents)
		{
			vWD_gbCreeEnveloppe = pValeurParametre[1];
		}
		else
		{
			// Initialisation des paramètres par défaut pour le cas où
			// le nombre de paramètres passés à l'objet n'est pas assez important
			vWD_gbCreeEnveloppe = new WDBooleen(false);
		}
		// The registered name holds an accented e (written as a Unicode escape), so any lookup by
		// name must use that exact spelling.
		ajouterVariableGlobale("gbCr\u00e9eEnveloppe",vWD_gbCreeEnveloppe);
		if(2 < vLnbParamsPresents)
		{
			vWD_gsFichierSource = pValeurParametre[2];
		}
		else
		{
			// Initialisation des paramètres par défaut pour le cas où
			// le nombre de paramètres passés à l'objet n'est pas assez important
			vWD_gsFichierSource = new WDChaineU("");
		}
		ajouterVariableGlobale("gsFichierSource",vWD_gsFichierSource);
		// The array and string parameters go through the framework's parameter conversion after
		// registration; the boolean flag is used as it was received.
		vWD_gtabIDNote = WDParametre.traiterParametreTableau(vWD_gtabIDNote, 1, false, new int[]{0}, 8, null);

		vWD_gsFichierSource = WDParametre.traiterParametre(vWD_gsFichierSource, 3, false, 16);
		WDContexte.getMoiMeme().setTitre("Mes Frais");

	}

	@Override
	public void init()
	{
		super.init();


		// In create mode the window works as a one-shot dialog: prompt, ask the main window to
		// change plan, then close. The list is never offered for selection in this mode.
		if(vWD_gbCreeEnveloppe.getBoolean()==true)
		{
			fWD_nouvelleEnveloppe();




			// This runs even when the user cancelled the prompt, because nothing here checks the
			// result of fWD_nouvelleEnveloppe.
			GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
			WDAPIFenetre.ferme();

		}

	}

	@Override
	public void activerEcoute()
	{

	}

	/**
	 * Only constructs the control objects; initialiserObjet dereferences every one of these
	 * fields, so this method must run first.
	 */
	@Override
	protected void creerChamps()
	{

		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_BTN_NouvelleNote = new GWDBTN_NouvelleNote();
		mWD_ZR_Enveloppes = new GWDZR_Enveloppes();
		mWD_LIB_Aucun = new GWDLIB_Aucun();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();

	}

	/**
	 * Sets the window properties, then configures each control and registers it under its name.
	 * Each control's initialiserObjet runs before ajouter, and terminerInitialisation comes last
	 * once all children are attached.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3403201436213028563L);
		setChecksum("270575176");
		setNom("FEN_ListeEnveloppes");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 508);
		setTitre(WDChaineMultilangue.getString("Enveloppes","Envelopes"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1);
		activerEcoute();
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg", mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_BTN_NouvelleNote.initialiserObjet();
		ajouter("BTN_NouvelleNote", mWD_BTN_NouvelleNote);
		mWD_ZR_Enveloppes.initialiserObjet();
		ajouter("ZR_Enveloppes", mWD_ZR_Enveloppes);
		mWD_LIB_Aucun.initialiserObjet();
		ajouter("LIB_Aucun", mWD_LIB_Aucun);
		mWD_MENU_SansNom1.initialiserObjet();
		// The context menu goes through ajouterMenuContextuel rather than ajouter, so it is not
		// registered as a named control like the others.
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		terminerInitialisation();

	}

	/**
	 * The following overrides return constants that fix the window's display options: maximised,
	 * no title bar, system bar shown, no auto scrollbar, no action bar, and no template name.
	 */
	@Override
	public boolean isMaximisee()
	{
		return(true);
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return(false);
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return(true);
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return(false);
	}

	@Override
	public boolean isAvecActionBar()
	{
		return(false);
	}

	@Override
	public String getNomGabarit()
	{
		return("");
	}

	/**
	 * The activity always resolves to the single window instance held by the project object, not
	 * to a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes;
		}
	}

	class GWDIMG_actionbar_bg extends WDImage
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
			// Each control links itself to the outer window instance, which its display and events
			// depend on.
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setQuid(3403201436213225171L);
			setChecksum("265375423");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 46);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(0);
			setAncrage(8);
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
			setStyleLibelle(16777215, creerPolice("Droid Sans",-9d,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{

		}

	}

	class GWDLIB_application_titre extends WDLibelle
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
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setQuid(3403201436213290707L);
			setChecksum("265438679");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nGestion des Enveloppes","My Expense\r\nManaging the Envelopes"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(208, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans",-8d,0), 3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{

		}

	}

	class GWDIMG_Application_Icon extends WDImage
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
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setQuid(3403201436213356243L);
			setChecksum("265506495");
			setNom("IMG_Application_Icon");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 4);
			setTailleInitiale(36, 36);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans",-9d,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();

		}

		@Override
		public void activerEcoute()
		{

		}

	}

	class GWDBTN_NouvelleNote extends WDBouton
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
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setQuid(3403201436213421779L);
			setChecksum("265570207");
			setNom("BTN_NouvelleNote");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280, 5);
			setTailleInitiale(32, 32);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans",-9d,0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9d,0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9d,0));
			setStyleCadreRepos(2, 13553358,1644825,0,4,4);
			setStyleCadreSurvol(2, 13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2, 13553358,1644825,0,4,4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_nouvelleEnveloppe();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}

	/**
	 * Repeating list bound directly to the enveloppe file; each row exposes the record ID and name
	 * through attributes, and they drive the row's display, selection and the edit and delete
	 * actions.
	 */
	class GWDZR_Enveloppes extends WDZoneRepeteeFichierAccesDirect
	{
		/**
		 * The attribute fields are built when the looper is constructed, so they exist before
		 * initialiserSousObjets configures them.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDLIB_NomEnveloppe mWD_LIB_NomEnveloppe = new GWDLIB_NomEnveloppe();
		public GWDBTN_Editer mWD_BTN_Editer = new GWDBTN_Editer();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_LIB_NomEnveloppe.initialiserObjet();
			ajouterChamp("LIB_NomEnveloppe",mWD_LIB_NomEnveloppe);
			mWD_BTN_Editer.initialiserObjet();
			ajouterChamp("BTN_Editer",mWD_BTN_Editer);
			// Runs after the explicit attributes and controls are added, so the automatic
			// attributes are created on top of the ones declared here.
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,320,48);
			setQuid(3403201436213487315L);
			setChecksum("265647599");
			setNom("ZR_Enveloppes");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("&Zone r\u00e9p\u00e9t\u00e9e","&Looper"));
			// The context menu object already exists because creerChamps built it, although its
			// own initialiserObjet only runs later in the window's setup.
			setMenuContextuel(mWD_MENU_SansNom1);
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 460);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			// Rows come from the enveloppe file, with nom as the browse item.
			setSourceRemplissage("enveloppe", "nom","",true,"",false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setModeAscenseur(1, 1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,317,48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9d,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 14737632);
			setCouleurCellule(-1,-1,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			// Sub-objects are set up only after the looper's own properties and listeners, and
			// before terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation();

		}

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
				setNom("ATT_ID");
				// ATT_ID carries each row's idenveloppe; selection, edit and delete all read it to
				// find the current envelope.
				setLiaisonFichier("enveloppe", "idenveloppe");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();

			}

		}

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
				setLiaisonFichier("enveloppe", "nom");
				// ATT_Nom is tied to the name label, so the row's displayed text and the attribute
				// show the same value.
				setChampAssocie(mWD_LIB_NomEnveloppe);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();

			}

		}

		/**
		 * Runs for each row as it is drawn; a row whose ID equals 0 has its edit button hidden, so
		 * it cannot be renamed from the list.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();

			if(mWD_ATT_ID.opEgal(0) == true)
			{
				get(this).get("BTN_Editer").setVisible(false);
			}
		}

		/**
		 * Choosing a row applies the envelope to expense data, then closes the window. With a
		 * non-null, non-empty note array it writes each listed note; otherwise it only sets
		 * idenveloppe on the notedefrais or kmparcouru buffer, chosen by gsFichierSource.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// La sélection d'une ligne de la zone répétée est gérée par le code suivant :
			//
			// Parcours de vWD_gtabIDNote

			if(vWD_gtabIDNote.isNotNull() == true && (WDAPITableau.tableauOccurrence(vWD_gtabIDNote).opSup(0) == true))
			{
				// The iterator stays null until pourTout succeeds, so the finally block ends the
				// iteration only if it was actually opened.
				IWDParcours vLparcours = null; // initialisation du parcours
				try
				{
					WDObjet vLvariable = WDParcoursFactory.creerVariableParcours(vWD_gtabIDNote);
					vLparcours = WDParcoursFactory.pourTout(vWD_gtabIDNote,vLvariable,null,null,null,2);
					// Example: with gtabIDNote = [5, 9] and a selected row whose ID is 3, note 5
					// is found and saved with idenveloppe 3, while note 9 is skipped if no idfrais
					// matches it.
					while(vLparcours.testParcours()==true)
					{
						// affecte, à chaque itération du parcours, la valeur de l'élément parcouru de la collection vWD_gtabIDNote à la variable vLvariable.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), vLparcours.getVariableParcours());

						// IDs that match no notedefrais record are skipped without any message,
						// and the loop goes on to the next ID.
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()==true)
						{
							WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(mWD_ATT_ID);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}

					}
				}
				finally
				{
					if(vLparcours!=null)
					{
						vLparcours.finParcours();// la fin du parcours
					}
				}

				// The date update, plan change and confirmation toast run only when the main
				// window's state equals 0; the notes themselves have already been saved in either
				// case.
				if(GWDPMes_Frais.ms_Project.mWD_FEN_Main.getEtat().opEgal(0) == true)
				{
					GWDCPCOL_Outils.fWD_dateEnveloppe(mWD_ATT_ID);


					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					// The toast inserts the selected envelope's name in place of %1 in the
					// localised message.
					WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Les notes de frais ont \u00e9t\u00e9 associ\u00e9es \u00e0 l'enveloppe %1.","The expense accounts have been associated with the envelope %1.")),new String[] { mWD_ATT_Nom.getString() }).getString());
				}
			}
			else
			{
				// Any value other than "Note", including the default empty string, sends the ID to
				// the kmparcouru buffer. Only the in-memory item is set here; nothing is written
				// to the file in this branch.
				if(vWD_gsFichierSource.opEgal("Note") == true)
				{
					WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(mWD_ATT_ID);
				}
				else
				{
					WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(mWD_ATT_ID);
				}
			}
			// The window closes after every selection, whichever branch ran.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			// Both the selection and the row-display listeners are needed, or selectionLigne and
			// affichageLigne would never fire.
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}

		class GWDLIB_NomEnveloppe extends WDLibelle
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
				setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
				setQuid(3403201436213683923L);
				setChecksum("265831895");
				setNom("LIB_NomEnveloppe");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Nom de l'enveloppe","Envelope name"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(10, 14);
				setTailleInitiale(268, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setLiaisonFichier("enveloppe", "nom");
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans",-8d,0), 3);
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
		 * Per-row edit button; it renames the envelope of the row it sits in.
		 */
		class GWDBTN_Editer extends WDBouton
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
				setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
				setQuid(3403201436213749459L);
				setChecksum("265897887");
				setNom("BTN_Editer");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Editer","Edit"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(280, 8);
				setTailleInitiale(32, 32);
				setPlan(0);
				setAncrage(4);
				setImageEtat(1);
				setImageFondEtat(2);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(false);
				setImage(WDChaineMultilangue.getString("",""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(0, creerPolice("Droid Sans",-9d,0));
				setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9d,0));
				setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9d,0));
				setStyleCadreRepos(2, 13553358,1644825,0,4,4);
				setStyleCadreSurvol(2, 13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2, 13553358,1644825,0,4,4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2"), 3, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();

			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The prompt is pre-filled with the row's current name, so pressing OK without
				// typing keeps the same name but still rewrites the record.
				WDObjet vLnomEnveloppe = new WDChaineU();
				vLnomEnveloppe.setValeur(mWD_ATT_Nom);

				WDObjet vLretour = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de l'enveloppe :","Envelope name:"),
						new String[] { WDChaineMultilangue.getString("OK","OK"), WDChaineMultilangue.getString("Annuler","Cancel") },
						new int[] { 1, 2 },
						0,
						1,
						1,
						"",
						vLnomEnveloppe);

				// Same dialog contract as creation: 1 for OK, 2 for Cancel, and an empty name
				// changes nothing.
				if(vLretour.opEgal(1) == true)
				{
					if(vLnomEnveloppe.opDiff("") == true)
					{
						// The record is read again by the row's idenveloppe before it is modified,
						// so the change goes to that envelope and not to whatever record the file
						// buffer last held.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ATT_ID);
						WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom").setValeur(vLnomEnveloppe);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
						// The refresh reloads the list so the row shows the new name.
						fWD_rafaichitEnveloppes();
					}
				}
				else if(vLretour.opEgal(2) == true)
				{
				}

			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

		}

	}

	/**
	 * Message shown in place of the list; it starts hidden and only fWD_rafaichitEnveloppes makes
	 * it visible, when the looper has no rows.
	 */
	class GWDLIB_Aucun extends WDLibelle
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
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setQuid(3403532421682138794L);
			setChecksum("-1625335114");
			setNom("LIB_Aucun");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Aucune enveloppe","No envelope"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(64, 231);
			setTailleInitiale(192, 20);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans",-8d,0), 3);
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
	 * Context menu attached to the envelope list, with a single delete option.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		public GWDMOPT_Supprimer mWD_OPT_Supprimer;

		public GWDMMENU_SansNom1()
		{
			// The option is built when the menu is constructed, so initialiserSousObjets can
			// configure and add it.
			mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215,FieldComponent.creerPolice("Tahoma",-22d,0));
			setStyleOptionSurvol(-16777215, -16777215,FieldComponent.creerPolice("Tahoma",-22d,0));
			// Options are added only after the menu's own style and window link are set.
			initialiserSousObjets();

		}

		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean pAvecInitialisationUI)
			{
				super(pAvecInitialisationUI);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeEnveloppes.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403201436213880531L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer","Delete"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();

			}

			/**
			 * Deletes the envelope of the current row after confirmation, handling its linked
			 * records first. Choice 1 deletes the linked records and choice 2 detaches them by
			 * setting idenveloppe to 0. Declining the first dialog (2) leaves everything
			 * unchanged.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vLchoix = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette enveloppe ?","Do you want to delete this envelope?"),
						new String[] { WDChaineMultilangue.getString("&Supprimer","&Delete"), WDChaineMultilangue.getString("&Ne pas supprimer","Do&n't delete") },
						new int[] { 1, 2 },
						0,
						1,
						1,
						"");

				if(vLchoix.opEgal(1) == true)
				{
					WDObjet vLnote = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous aussi supprimer les notes de frais qu'elle contient ?","Do you want to delete the expense accounts included in it?"),
							new String[] { WDChaineMultilangue.getString("&Supprimer","&Delete"), WDChaineMultilangue.getString("&Ne pas supprimer","Do&n't delete") },
							new int[] { 1, 2 },
							0,
							1,
							1,
							"");

					if(vLnote.opEgal(1) == true)
					{
						// Deletion loop: it finds the first notedefrais with this envelope ID,
						// deletes it, moves to the next match, and stops when hTrouve reports no
						// more.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.mWD_ATT_ID);
						while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()==true)
						{
							WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}

					}
					else if(vLnote.opEgal(2) == true)
					{
						// Detach loop: each matching note keeps its data, but its envelope link is
						// set to 0 and saved.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.mWD_ATT_ID);
						while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()==true)
						{
							WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}

					}


					// Second linked-record question; whatever its wording, its answer governs
					// kmparcouru records in the same way as the answer above did for notes.
					WDObjet vLkm = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous aussi supprimer les notes de frais qu'elle contient ?","Do you want to delete the expense accounts included in it?"),
							new String[] { WDChaineMultilangue.getString("&Supprimer","&Delete"), WDChaineMultilangue.getString("&Ne pas supprimer","Do&n't delete") },
							new int[] { 1, 2 },
							0,
							1,
							1,
							"");

					if(vLkm.opEgal(1) == true)
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.mWD_ATT_ID);
						while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
						{
							WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						}

					}
					else if(vLkm.opEgal(2) == true)
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.mWD_ATT_ID);
						while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()==true)
						{
							WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						}

					}


					// The envelope itself is removed last, after its linked records have been
					// handled, and only if a record with the row's ID is found.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.mWD_ATT_ID);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()==true)
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
					}

					// The refresh removes the deleted row and shows the empty-list label if no
					// envelope remains.
					fWD_rafaichitEnveloppes();
				}
				else if(vLchoix.opEgal(2) == true)
				{
				}

			}

			/**
			 * Without the menu-selection listener, choosing the option would not call
			 * selectionOptionMenu.
			 */
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}

	}

}
