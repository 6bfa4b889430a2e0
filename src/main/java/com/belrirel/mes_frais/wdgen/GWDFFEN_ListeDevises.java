/*
 * Shows a full-screen list of the currencies stored in the "devise" data file and lets the user
 * pick, add, edit or delete one. creerChamps constructs every field object first, then
 * initialiserObjet configures the window and initialises and registers each field in declaration
 * order, ending with terminerInitialisation. The ZR_Devises looper binds each row's attributes to
 * items of "devise", and tapping a row copies that row's iddevise into the current "notedefrais"
 * record and closes the window. The edit button and the Edit menu option open FEN_EditionDevise
 * with the row's ATT_ID, while the header's add button opens it with 0. The Delete option moves
 * matching expense notes to another currency, deletes the currency record and redisplays the
 * looper through fWD_rafraichitDevises.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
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
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_ListeDevises extends WDFenetre
{
	/**
	 * Runs the window's global declarations, which only set the title of the object returned by
	 * WDContexte.getMoiMeme() to the application name; the window's own bilingual title is set
	 * separately in initialiserObjet.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_aoParametres)
	{
		WDContexte.getMoiMeme().setTitre("Mes Frais");
	}

	/**
	 * Only constructs the field objects; none is configured here. They must exist before
	 * initialiserObjet runs, because that method initialises each one and ZR_Devises already
	 * stores a reference to mWD_MENU_SansNom1 while being configured.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_ZR_Devises = new GWDZR_Devises();
		mWD_BTN_NouvelleNote = new GWDBTN_NouvelleNote();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
	}
	@Override
	public void initialiserObjet()
	{
		setQuid(3403201792771877745L);
		setChecksum("347138873");
		setNom("FEN_ListeDevises");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		// The initial size matches the layout below it: the 46-pixel header band plus the looper
		// placed at y 48 with height 460 gives 48 + 460 = 508.
		setTailleInitiale(320,508);
		setTitre(WDChaineMultilangue.getString("Devises", "Currencies"));
		setTailleMin(-1, -1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""),1,0,1);
		// activerEcoute is overridden empty below, so the window itself registers no event
		// listeners; all event handling lives in the child fields.
		activerEcoute();
		// Each field is initialised before it is added, and the name passed to ajouter is the same
		// string the field gives itself with setNom, so name lookups such as get("BTN_Editer")
		// find the registered instance.
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg", mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_ZR_Devises.initialiserObjet();
		ajouter("ZR_Devises", mWD_ZR_Devises);
		mWD_BTN_NouvelleNote.initialiserObjet();
		ajouter("BTN_NouvelleNote", mWD_BTN_NouvelleNote);
		// The menu is initialised after ZR_Devises has already linked to it, and it is attached
		// with ajouterMenuContextuel rather than added as an ordinary field.
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		// Called last so the window completes its setup only after every child field and the
		// context menu have been registered.
		terminerInitialisation();
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * These overrides fix the window's chrome: shown maximised, without a title bar or action bar,
	 * with the system bar, and without automatic scrollbars. The header band is drawn by the
	 * image, label and button fields declared below.
	 */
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
		return false;
	}
	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}
    @Override
    public String getNomGabarit() {
		return "";
	}
	/**
	 * Redisplays ZR_Devises by calling zoneRepeteeAffiche with the "Reexecute" option, so the
	 * looper reads its rows again from the file. The finally block ensures finExecProcLocale is
	 * paired with initExecProcLocale even when the display call throws. The Delete menu option
	 * calls this after removing a record.
	 */
	public void fWD_rafraichitDevises()
	{
		initExecProcLocale("RafraichitDevises");
		try
		{
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Devises, new WDChaineU("Reexecute"));
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Activity class for this window. Instead of creating a window, it returns the single instance
	 * held by the project object GWDPMes_Frais.ms_Project, so the activity and the rest of the
	 * code share one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises;
		}

	}
	
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	/**
	 * Background image of the header band; at 320 pixels wide it spans the full window width.
	 */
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
			// Every field links itself to the enclosing window instance before setting its other
			// properties.
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setQuid(3403201792772074353L);
			setChecksum("341939120");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			// The band is 46 pixels high, so the header fields are placed inside y 0 to 46 and the
			// looper starts just below it at y 48.
			setTailleInitiale(320, 46);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0,0);
			setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(3,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	public GWDLIB_application_titre mWD_LIB_application_titre;
	/**
	 * Two-line header title; the \r\n in the caption splits the application name and the subtitle
	 * over the 42-pixel label height.
	 */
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
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setQuid(3403201792772139889L);
			setChecksum("342002376");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nGestion des Devises", "My Expense\r\nManaging the Currencies"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	/**
	 * Application icon at the left of the header band, 36 by 36 pixels at y 4, so it ends at y 40,
	 * inside the 46-pixel band.
	 */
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
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setQuid(3403201792772205425L);
			setChecksum("342070192");
			setNom("IMG_Application_Icon");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 4);
			setTailleInitiale(36, 36);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png", "C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(3,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	public GWDZR_Devises mWD_ZR_Devises;
	/**
	 * Looper whose rows come directly from the "devise" file. Each WDAttributZR maps one file item
	 * to a property of a field in the row template. The labels and button declared further down
	 * form that template.
	 */
	class GWDZR_Devises extends WDZoneRepeteeFichierAccesDirect
	{
		/**
		 * Holds the iddevise of each row without showing it in any field. The edit button, the
		 * Edit and Delete menu options, affichageLigne and selectionLigne all read the current
		 * row's id from this attribute.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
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
					setLiaisonFichier("devise","iddevise");
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					// Each attribute calls the looper's activerEcoute, which registers the
					// selection and row-display listeners. initialiserObjet of the looper also
					// calls it again before initialiserSousObjets.
					GWDZR_Devises.this.activerEcoute();
					terminerInitialisation();
				}
				
			}

		public GWDATT_Symbole mWD_ATT_Symbole = new GWDATT_Symbole();
			class GWDATT_Symbole extends WDAttributZR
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
					setNom("ATT_Symbole");
					setLiaisonFichier("devise","symbole");
					// setChampAssocie stores a reference to mWD_LIB_Symbole. That object already
					// exists here because attribute initialisation only runs from
					// initialiserSousObjets, after all field initialisers of GWDZR_Devises have
					// run.
					setChampAssocie(GWDZR_Devises.this.mWD_LIB_Symbole);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Devises.this.activerEcoute();
					terminerInitialisation();
				}
				
			}

		public GWDATT_Affichage mWD_ATT_Affichage = new GWDATT_Affichage();
			class GWDATT_Affichage extends WDAttributZR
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
					setNom("ATT_Affichage");
					setLiaisonFichier("devise","nom");
					setChampAssocie(GWDZR_Devises.this.mWD_LIB_NomDevise);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Devises.this.activerEcoute();
					terminerInitialisation();
				}
				
			}

		public GWDATT_Reference mWD_ATT_Reference = new GWDATT_Reference();
			class GWDATT_Reference extends WDAttributZR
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
					setNom("ATT_Référence");
					setLiaisonFichier("devise","reference");
					setChampAssocie(GWDZR_Devises.this.mWD_LIB_Reference);
					// Unlike the other attributes, this one drives the VISIBLE property rather
					// than the value. So the "Devise de référence" label shows only on rows whose
					// reference item is true. The Delete option reads this attribute as a boolean
					// to refuse deleting that currency.
					setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					GWDZR_Devises.this.activerEcoute();
					terminerInitialisation();
				}
				
			}

		public GWDATT_Distance mWD_ATT_Distance = new GWDATT_Distance();
			class GWDATT_Distance extends WDAttributZR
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
					setNom("ATT_Distance");
					// The distance item is shown in LIB_SymboleDistance, whose design-time caption
					// is "km" until a row value replaces it.
					setLiaisonFichier("devise","distance");
					setChampAssocie(GWDZR_Devises.this.mWD_LIB_SymboleDistance);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Devises.this.activerEcoute();
					terminerInitialisation();
				}
				
			}

		public GWDLIB_NomDevise mWD_LIB_NomDevise = new GWDLIB_NomDevise();
			/**
			 * Currency name label. It is bound to devise.nom both through its own
			 * setLiaisonFichier call and through ATT_Affichage, so both bindings target the same
			 * item.
			 */
			class GWDLIB_NomDevise extends WDLibelle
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
					setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
					setQuid(3403201792772533105L);
					setChecksum("342395592");
					setNom("LIB_NomDevise");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					// Design-time caption only; at run time the bound nom item supplies the text
					// of each row.
					setLibelle(WDChaineMultilangue.getString("Pound", "Pound"));
					setNote(WDChaineMultilangue.getString("", ""));
					setEtatInitial(0);
					setPositionInitiale(49, 14);
					setTailleInitiale(115, 21);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setLiaisonFichier("devise","nom");
					setAncrage(8);
					setTailleMin(0,0);
					setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(1);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				
				
				@Override
				public void activerEcoute()
				{
				}
				
			}

		public GWDBTN_Editer mWD_BTN_Editer = new GWDBTN_Editer();
			/**
			 * Per-row edit button, placed at x 280 and y 8 inside the 48-pixel row template; with
			 * a height of 32 it ends at y 40.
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
					setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
					setQuid(3403201792772598641L);
					setChecksum("342461584");
					setNom("BTN_Editer");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Editer", "Edit"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(280, 8);
					setTailleInitiale(32, 32);
					setPlan(0);
					setAncrage(4);
					setImageEtat(1);
					setImageFondEtat(2);
					setTailleMin(0,0);
					setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(2);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(1);
					setLettreAppel(65535);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(false);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(1);
					setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
					setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
					setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2"),3,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}
				
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Opens FEN_EditionDevise as a child window and passes the ATT_ID attribute
					// object of the current row as its only parameter.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise,new WDObjet[]{GWDZR_Devises.this.mWD_ATT_ID});
				}
				
				@Override
				public void activerEcoute()
				{
					// Registering the click listener is what makes clicSurBoutonGauche run;
					// without it the button would do nothing.
					activerEcouteurClic();
				}
				
			}

		public GWDLIB_Symbole mWD_LIB_Symbole = new GWDLIB_Symbole();
			/**
			 * Currency symbol label at the left of each row; its design-time caption "£" is
			 * replaced by the bound symbole item.
			 */
			class GWDLIB_Symbole extends WDLibelle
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
					setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
					setQuid(3403201792772664177L);
					setChecksum("342526664");
					setNom("LIB_Symbole");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					setLibelle(WDChaineMultilangue.getString("£", "£"));
					setNote(WDChaineMultilangue.getString("", ""));
					setEtatInitial(0);
					setPositionInitiale(5, 14);
					setTailleInitiale(42, 21);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setLiaisonFichier("devise","symbole");
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(3);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,1),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				
				
				@Override
				public void activerEcoute()
				{
				}
				
			}

		public GWDLIB_Reference mWD_LIB_Reference = new GWDLIB_Reference();
			/**
			 * Marker label shown only on the reference currency row. Its visibility is driven by
			 * ATT_Reference rather than its own value.
			 */
			class GWDLIB_Reference extends WDLibelle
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
					setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
					setQuid(3403477900076637943L);
					setChecksum("1378974061");
					setNom("LIB_Référence");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					setLibelle(WDChaineMultilangue.getString("Devise de référence", "Reference currency"));
					setNote(WDChaineMultilangue.getString("", ""));
					setEtatInitial(0);
					// Placed at y 34 with height 13, so it ends at y 47, just inside the 48-pixel
					// row.
					setPositionInitiale(140, 34);
					setTailleInitiale(135, 13);
					setPlan(0);
					setCadrageHorizontal(2);
					setCadrageVertical(0);
					setAncrage(4);
					setTailleMin(0,0);
					setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(4);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(255,-1,creerPolice("MS Shell Dlg",-5.0,0),3);
					setCadreExterieur(1,-1,14737632,8421504,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				
				
				@Override
				public void activerEcoute()
				{
				}
				
			}

		public GWDLIB_SymboleDistance mWD_LIB_SymboleDistance = new GWDLIB_SymboleDistance();
			/**
			 * Label showing each currency's distance item; its design-time caption is "km".
			 */
			class GWDLIB_SymboleDistance extends WDLibelle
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
					setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
					setQuid(2339683503511610239L);
					setChecksum("840884887");
					setNom("LIB_SymboleDistance");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					setLibelle(WDChaineMultilangue.getString("km", "km"));
					setNote(WDChaineMultilangue.getString("", ""));
					setEtatInitial(0);
					setPositionInitiale(178, 14);
					setTailleInitiale(62, 21);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setLiaisonFichier("devise","distance");
					setAncrage(4);
					setTailleMin(0,0);
					setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(5);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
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
		 * Initialises and registers the five attributes first, then the five template fields, then
		 * calls creerAttributAuto. Each child is initialised before it is added, matching the
		 * pattern used by the window.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Symbole.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Symbole);
			mWD_ATT_Affichage.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Affichage);
			mWD_ATT_Reference.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Reference);
			mWD_ATT_Distance.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Distance);
			mWD_LIB_NomDevise.initialiserObjet();
			ajouterChamp("LIB_NomDevise", mWD_LIB_NomDevise);
			mWD_BTN_Editer.initialiserObjet();
			ajouterChamp("BTN_Editer", mWD_BTN_Editer);
			mWD_LIB_Symbole.initialiserObjet();
			ajouterChamp("LIB_Symbole", mWD_LIB_Symbole);
			mWD_LIB_Reference.initialiserObjet();
			ajouterChamp("LIB_Référence", mWD_LIB_Reference);
			mWD_LIB_SymboleDistance.initialiserObjet();
			ajouterChamp("LIB_SymboleDistance", mWD_LIB_SymboleDistance);
			creerAttributAuto();
		}
		
		/**
		 * Configures the looper itself. The row template is 320 by 48, and with a height of 460
		 * the looper fits 460 / 48 = 9 full rows, plus part of a tenth.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 320, 48);
			setQuid(3403201792772270961L);
			setChecksum("342145760");
			setNom("ZR_Devises");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("&Zone répétée", "&Looper"));
			// Links the context menu here. The menu object was already built in creerChamps, but
			// its options are only initialised later, when the window calls the menu's
			// initialiserObjet.
			setMenuContextuel(GWDFFEN_ListeDevises.this.mWD_MENU_SansNom1);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 460);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			// Names the "devise" file and its nom item as the source that fills the rows, so rows
			// come from the file rather than being added by code.
			setSourceRemplissage("devise","nom","",true,"",false);
			setTailleMin(0,0);
			setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,317,48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(1,14737632);
			setCouleurCellule(-1,-1,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			// Child attributes and fields are set up here, from within initialiserObjet, rather
			// than by the window; the window only calls initialiserObjet on the looper.
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Runs as each row is displayed. For a row whose ATT_ID equals 0, it hides that row's
		 * BTN_Editer, looked up by name through get(this). For example, a record with iddevise 0
		 * shows no edit button. It can still be opened through the Edit context menu option, which
		 * does not check the id.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			if (mWD_ATT_ID.opEgal(0))
			{
				       get(this).get("BTN_Editer").setVisible(false);
			}
		}
		
		/**
		 * Runs when a row is tapped. It assigns the row's ATT_ID to the iddevise item of the
		 * "notedefrais" file's current record, then closes the window, so the list acts as a
		 * currency picker for an expense note. This method only assigns the item and does not
		 * write the note record to the file.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(mWD_ATT_ID);
			WDAPIFenetre.ferme();
		}
		
		/**
		 * Registers the two listeners that make selectionLigne and affichageLigne run.
		 */
		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}
		
		
	}
	
	public GWDBTN_NouvelleNote mWD_BTN_NouvelleNote;
	/**
	 * Header button at x 280 and y 5; with height 32 it stays inside the 46-pixel band.
	 */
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
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setQuid(3403201792772729713L);
			setChecksum("342592656");
			setNom("BTN_NouvelleNote");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280, 5);
			setTailleInitiale(32, 32);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("", ""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"),3,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the same FEN_EditionDevise child window as the edit button, but passes the
			// integer 0 instead of a row id. 0 is also the id value for which affichageLigne hides
			// the row's edit button.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise,new WDObjet[]{new WDEntier(0)});
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
	}
	
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	/**
	 * Context menu of ZR_Devises with the Edit and Delete options; each option acts on the
	 * looper's current row through mWD_ZR_Devises.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		public GWDMOPT_Editer mWD_OPT_Editer = new GWDMOPT_Editer(true);
		class GWDMOPT_Editer extends WDOptionMenu
		{
			public GWDMOPT_Editer(boolean p_bCreationLocale)
			{
				super(p_bCreationLocale);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403453355573422327L);
				setNom("OPT_Editer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Editer", "Edit"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Same action as the per-row edit button: opens FEN_EditionDevise with the current
				// row's ATT_ID.
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise,new WDObjet[]{mWD_ZR_Devises.mWD_ATT_ID});
			}
			
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			
		}
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean p_bCreationLocale)
			{
				super(p_bCreationLocale);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403201792772860785L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer", "Delete"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Refuses the deletion when the "devise" file holds exactly one record. This also
				// ensures another currency exists for the note reassignment below. For example,
				// with two currencies A and B, deleting A moves A's notes to B.
				if (WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("devise")).opEgal(1))
				{
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Il ne reste qu'une seule devise.", "There is a single currency left."),new String[]{WDChaineMultilangue.getString("Vous ne pouvez pas la supprimer.", "It cannot be deleted.")});
				}
				else
				{
					// The reference currency cannot be deleted; the check reads ATT_Reference of
					// the looper's current row as a boolean.
					if (mWD_ZR_Devises.mWD_ATT_Reference.getBoolean())
					{
						WDAPIDialogue.erreur(WDChaineMultilangue.getString("Vous ne pouvez pas supprimer la devise de référence.", "You cannot delete the reference currency."));
					}
					else
					{
						// Starts as null so the finally block can tell whether the browse was
						// actually opened before ending it.
						IWDParcours parcours = null;
						try
						{
							// Expense notes using the deleted currency are moved to the first other currency record
							parcours =  WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),null,true);
							// Visits the records of "notedefrais"; the null argument passed to
							// pourTout applies no filter to the browse.
							while (parcours.testParcours())
							{
								// Only notes whose iddevise equals the row being deleted are
								// changed; other notes are left untouched.
								if (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").opEgal(mWD_ZR_Devises.mWD_ATT_ID))
								{
									// The first currency record is read again for every matching
									// note. This runs before the deletion, so the currency being
									// deleted can itself be the first record. In that case the
									// next record is read instead.
									WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("devise"));
									// Worked case with records A then B: when deleting A,
									// hLitPremier reads A, which matches, so hLitSuivant moves to
									// B and the note gets B's id. When deleting B, A is kept.
									if (WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("iddevise").opEgal(mWD_ZR_Devises.mWD_ATT_ID))
									{
										WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("devise"));
									}
									WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("iddevise"));
									// Writes the reassigned iddevise back to the current note
									// record; without hModifie the change would stay in the record
									// buffer only.
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								}
							}
							
						}
						finally
						{
							// Ending the browse in finally releases it even when a read or
							// hModifie call throws during the loop.
							if (parcours != null)
							{
								parcours.finParcours();
							}
						}
						// The loop above moved the current "devise" record, so the currency is
						// searched again by iddevise before deletion. hSupprime acts on the record
						// found here.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"),WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"),mWD_ZR_Devises.mWD_ATT_ID);
						// If no record matches, nothing is deleted and the looper is not
						// refreshed. The notes have already been reassigned at this point.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
						{
							WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("devise"));
							// Redisplays the looper so the deleted currency's row disappears.
							fWD_rafraichitDevises();
						}
					}
				}
			}
			
			/**
			 * Registers the menu selection listener so selectionOptionMenu runs; it is called from
			 * this option's initialiserObjet.
			 */
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			
		}
		/**
		 * Initialises each option and adds it to this menu, Edit first, then Delete. It is called
		 * from the menu's own initialiserObjet.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Editer.initialiserObjet();
			ajouterMenu(mWD_OPT_Editer);
			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);
		}
		
		/**
		 * Called by the window after ZR_Devises has already linked to this menu. The option
		 * objects were constructed with the menu, but are configured only when
		 * initialiserSousObjets runs at the end of this method.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeDevises.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215,-16777215,FieldComponent.creerPolice("Tahoma",-22.0,0));
			setStyleOptionSurvol(-16777215,-16777215,FieldComponent.creerPolice("Tahoma",-22.0,0));
			initialiserSousObjets();
		}
		
		
		
	}
	
	
	
}
