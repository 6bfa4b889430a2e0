/*
 * Shows the records of the data file "projet" in a looper bound to that file, and lets the user
 * add, rename, delete or pick a project. The window's first parameter, kept in gsFichierSource,
 * decides which file buffer gets the picked row's ID before the window closes: "notedefrais" when
 * it equals "Note", and "kmparcouru" otherwise. Adding and renaming go through an input dialog.
 * Deleting goes through the looper's context menu, which first sets to 0 the idprojet of each
 * linked record in both files. Each change ends in fWD_rafraichitProjets, which reloads the looper
 * and shows or hides the "No project" label.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.EWDPropriete;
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
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

@SuppressWarnings({"unused", "rawtypes"})
public class GWDFFEN_ListeProjets extends WDFenetre
{
	// The field objects stay null until creerChamps constructs them, and initialiserObjet then
	// configures and registers them.
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDZR_Projets mWD_ZR_Projets;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_Aucun mWD_LIB_Aucun;
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	public GWDBTN_NouvelleNote mWD_BTN_NouvelleNote;
	// Starts as the framework's unallocated marker and is replaced in declarerGlobale.
	// selectionLigne compares it with "Note" to choose the file that receives the picked ID.
	public WDObjet vWD_gsFichierSource = WDVarNonAllouee.ref;
	
	
	// Asks for a new project name and, on OK with a non-empty name, adds a project record and
	// refreshes the list.
	public void fWD_nouveauProjet()
	{
		// Opens a named local-procedure context. The finally block closes it even if the dialog or
		// the write throws.
		initExecProcLocale("NouveauProjet");
		try 
		{
			WDObjet valWD_nouveauProjet = new WDChaineU();
			// The int array maps OK to 1 and Cancel to 2, which the checks below test. The typed
			// text is written back into valWD_nouveauProjet, which is passed as the receiving
			// variable.
			WDObjet resultatSaisie = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom du projet :", "Project name:"), new String[]{WDChaineMultilangue.getString("OK", "OK"), WDChaineMultilangue.getString("Annuler", "Cancel")}, new int[]{1, 2}, 0, 1, 1, "", valWD_nouveauProjet);
			if (resultatSaisie.opEgal(1))
			{
				// A blank name is dropped without any write, so Cancel and an empty OK both leave
				// the file unchanged.
				if (valWD_nouveauProjet.opDiff(""))
				{
					// Writes the name into the file buffer, and hAjoute then adds that buffer as a
					// new record.
					WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom").setValeur(valWD_nouveauProjet);
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("projet"));
					// Refreshes so the new row appears and the empty-list label goes away.
					fWD_rafraichitProjets();
				}
			}
			else { if (resultatSaisie.opEgal(2))
			{
			} } 
		}
		finally
		{
			finExecProcLocale();
		}
	} // Fin fonction
	
	
	// Reloads the looper and shows LIB_Aucun only when the looper has no rows. The add, rename and
	// delete paths all end by calling it.
	public void fWD_rafraichitProjets()
	{
		initExecProcLocale("RafraichitProjets");
		try 
		{
			// Passes the "Reexecute" option so the looper reloads before its occurrence count is
			// read below.
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Projets, new WDChaineU("Reexecute"));
			// Example: after the last project is deleted, getOccurrence gives 0 and "No project"
			// becomes visible. Adding one then gives 1 and hides it again.
			if (mWD_ZR_Projets.getOccurrence().opEgal(0))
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
	
	// Takes the window parameters. The first one, if present, becomes gsFichierSource. With none,
	// it defaults to an empty string, which sends a picked ID to kmparcouru.
	@Override
	public void declarerGlobale(WDObjet[] parametresFenetre)
	{
		super.declarerGlobale(parametresFenetre);
		// A null array and a zero-length array are both treated as "no parameter".
		if ((parametresFenetre != null ? parametresFenetre.length : 0) > 0)
		{
			vWD_gsFichierSource = parametresFenetre[0];
		}
		else
		{
			vWD_gsFichierSource = new WDChaineU("");
		}
		
		// Registers the variable under its source name so the framework can reach it by that name.
		ajouterVariableGlobale("gsFichierSource", vWD_gsFichierSource);
		
		// traiterParametre processes the raw value as parameter number 1, and its result replaces
		// the field from here on.
		vWD_gsFichierSource = WDParametre.traiterParametre(vWD_gsFichierSource, 1, false, 16);
		// Sets the running context's title, separate from the "Projects" window title set in
		// initialiserObjet.
		WDContexte.getMoiMeme().setTitre("Mes Frais");
		
	}
	
	// Context menu attached to the looper, holding one Delete option. initialiserObjet ties it to
	// this window, styles it, then builds and adds the option.
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		/**
		 * Built with true passed as the permanent flag of WDOptionMenu.
		 */
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
		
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			initialiserSousObjets();
			
		}
		
		/**
		 * Delete option. Choosing it runs selectionOptionMenu on the looper's current row.
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean permanent)
			{
				super(permanent);
			}
			
			
			
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403201848616230373L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer", "Delete"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				// Turns on the menu-selection listener as the last setup step; selectionOptionMenu
				// is the handler it leads to.
				activerEcoute();
				
				
			}
			
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
				
			}
			
			/**
			 * Deletes the project of the looper's current row, whose ID comes from mWD_ATT_ID.
			 * Links in both child files are reset before the project record is looked up and
			 * removed, so no matching note or mileage record keeps the deleted ID.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				
				IWDParcours parc;
				parc = null;
				try 
				{
					// Walks the notedefrais records. Each step loads a record into the file
					// buffer, so the item compared next belongs to that record.
					parc = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), null, true);
					while (parc.testParcours())
					{
						// Example: with the current row ID 7, each note whose idprojet is 7 gets 0
						// and is rewritten by hModifie. Notes linked to other projects are left as
						// they are.
						if (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet").opEgal(mWD_ZR_Projets.mWD_ATT_ID))
						{
							WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet").setValeur(0);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}
					}
				}
				finally
				{
					// Ends the walk even if a write throws. The null check covers pourTout failing
					// before parc is assigned.
					if (parc != null)
					{
						parc.finParcours();
					}
				}
				// Runs the same reset-to-0 walk for the mileage records in kmparcouru.
				parc = null;
				try 
				{
					parc = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), null, true);
					while (parc.testParcours())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet").opEgal(mWD_ZR_Projets.mWD_ATT_ID))
						{
							WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet").setValeur(0);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						}
					}
				}
				finally
				{
					if (parc != null)
					{
						parc.finParcours();
					}
				}
				// Looks the project up by its idprojet key. The hTrouve check means nothing is
				// deleted and nothing is refreshed when the ID is not found.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), mWD_ZR_Projets.mWD_ATT_ID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean())
				{
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("projet"));
					fWD_rafraichitProjets();
				}
				
				
			}
		}
		
	}
	
	// Looper filled directly from the file "projet". Each row carries the record's ID and name as
	// attributes, plus a name label and an Edit button. Selecting a row hands its ID back to the
	// caller's file buffer and closes the window.
	class GWDZR_Projets extends WDZoneRepeteeFichierAccesDirect
	{
		/**
		 * The row attributes follow the row being displayed, selected or clicked. This is how the
		 * menu, the Edit button and selectionLigne know which project to act on.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDLIB_NomProjet mWD_LIB_NomProjet = new GWDLIB_NomProjet();
		public GWDBTN_Editer mWD_BTN_Editer = new GWDBTN_Editer();
		
		
		/**
		 * Label showing the project name, bound to projet.nom and fed through the ATT_Nom
		 * attribute.
		 */
		class GWDLIB_NomProjet extends WDLibelle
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
				setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
				setQuid(3403201848615968229L);
				setChecksum("351255881");
				setNom("LIB_NomProjet");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Nom du projet", "Project name"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(10, 14);
				setTailleInitiale(268, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setLiaisonFichier("projet", "nom");
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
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
		 * Per-row Edit button that opens the rename dialog for its row's project.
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
				setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
				setQuid(3403201848616033765L);
				setChecksum("351321873");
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
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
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
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2"), 3, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
				
			}
			
			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
				
			}
			
			/**
			 * Renames the row's project. The dialog opens with the current name, and on OK with a
			 * non-empty text the record is found by ID, its nom item is replaced and the record is
			 * rewritten.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				WDObjet valWD_editProjet = new WDChaineU();
				// Prefills the receiving variable so the dialog shows the row's current name.
				valWD_editProjet.setValeur(mWD_ATT_Nom);
				WDObjet resultatSaisie = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Edition du projet :", "Project edit:"), new String[]{WDChaineMultilangue.getString("OK", "OK"), WDChaineMultilangue.getString("Annuler", "Cancel")}, new int[]{1, 2}, 0, 1, 1, "", valWD_editProjet);
				if (resultatSaisie.opEgal(1))
				{
					if (valWD_editProjet.opDiff(""))
					{
						// Loads the project with this row's ID into the buffer so that hModifie
						// rewrites that record.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("projet"), WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"), mWD_ATT_ID);
						WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom").setValeur(valWD_editProjet);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("projet"));
						fWD_rafraichitProjets();
					}
				}
				else { if (resultatSaisie.opEgal(2))
				{
				} } 
			}  // Fin procédure
		}
		
		/**
		 * Row attribute bound to projet.idprojet with no display field. It supplies the project ID
		 * used for editing, deleting, selection and hiding the Edit button.
		 */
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
				setLiaisonFichier("projet", "idprojet");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the enclosing looper's activerEcoute, which the looper's own
				// initialiserObjet has already called, so its listeners are activated again for
				// this attribute.
				GWDZR_Projets.this.activerEcoute();
				terminerInitialisation();
			}
			
		}
		
		/**
		 * Row attribute bound to projet.nom and tied to LIB_NomProjet through setChampAssocie. Its
		 * value is what the Edit dialog starts with.
		 */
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
				setLiaisonFichier("projet", "nom");
				setChampAssocie(mWD_LIB_NomProjet);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Projets.this.activerEcoute();
				terminerInitialisation();
			}
			
		}
		
		/**
		 * Initialises and registers both attributes, then the label and the button under the names
		 * used in get lookups such as "BTN_Editer" in affichageLigne. creerAttributAuto runs once
		 * all children are present.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_LIB_NomProjet.initialiserObjet();
			ajouterChamp("LIB_NomProjet", mWD_LIB_NomProjet);
			mWD_BTN_Editer.initialiserObjet();
			ajouterChamp("BTN_Editer", mWD_BTN_Editer);
			creerAttributAuto();
			
		}
		
		
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 320, 48);
			setQuid(3403201848615771621L);
			setChecksum("351071585");
			setNom("ZR_Projets");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("&Zone répétée", "&Looper"));
			// Reads the window's menu field, so creerChamps must have built mWD_MENU_SansNom1
			// before this runs.
			setMenuContextuel(mWD_MENU_SansNom1);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 460);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			// Fills the looper from the file "projet" through its "nom" item.
			setSourceRemplissage("projet", "nom", "", true, "", false);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 317, 48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 14737632);
			setCouleurCellule(-1, -1, 0, 47102);
			setDessinerLigneVide(false);
			// Listeners are turned on first, then the children are built, and
			// terminerInitialisation closes the setup.
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
			
		}
		// Fin procédure
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
			
		}  // Fin procédure
		
		/**
		 * Runs as each row is drawn. A row whose ID is 0 gets its Edit button hidden.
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
		 * Picker result: writes the selected ID into the idprojet item of the caller's file buffer
		 * without saving any record, then closes the window.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// Example: opened with "Note", picking the row with ID 3 sets notedefrais.idprojet to
			// 3. Opened with any other value, kmparcouru.idprojet gets 3 instead.
			if (vWD_gsFichierSource.opEgal("Note"))
			{
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet").setValeur(mWD_ATT_ID);
			}
			else
			{
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idprojet").setValeur(mWD_ATT_ID);
			}
			WDAPIFenetre.ferme();
			
		}
		
	}
	
	// "No project" label, hidden at start and shown by fWD_rafraichitProjets when the looper is
	// empty.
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setQuid(3403532859793219443L);
			setChecksum("-1600918555");
			setNom("LIB_Aucun");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Aucun projet", "No project"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(64, 231);
			setTailleInitiale(192, 20);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
			
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
	}
	
	// Header button whose click opens the new-project dialog through fWD_nouveauProjet.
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setQuid(3403201848616099301L);
			setChecksum("351387409");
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
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
			
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			fWD_nouveauProjet();
			
		} // Fin procédure
	}
	
	// Application icon shown at the left of the header.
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setQuid(3403201848615706085L);
			setChecksum("350996017");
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
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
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
		
		@Override
		public void activerEcoute()
		{
			
		}
	}
	
	// Two-line header title label.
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setQuid(3403201848615640549L);
			setChecksum("350928201");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nGestion des Projets", "My Expense\r\nManaging the Projects"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
			
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
	}
	
	// Header background image drawn behind the icon, the title and the add button.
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
			setFenetre(GWDFFEN_ListeProjets.this.getWDFenetreThis());
			setQuid(3403201848615575013L);
			setChecksum("350864945");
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
			setTailleMax(2147483647, 2147483647);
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
		
		@Override
		public void activerEcoute()
		{
			
		}
	}
	
	// Only constructs the field objects. initialiserObjet relies on every one of them being set,
	// including the menu that the looper references during its setup.
	@Override
	protected void creerChamps()
	{
		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_ZR_Projets = new GWDZR_Projets();
		mWD_BTN_NouvelleNote = new GWDBTN_NouvelleNote();
		mWD_LIB_Aucun = new GWDLIB_Aucun();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
		
	}
	
	// Configures the window itself, then initialises and adds each field in turn. The menu is
	// initialised after the looper has stored a reference to it, and terminerInitialisation closes
	// the sequence.
	@Override
	public void initialiserObjet()
	{
		setQuid(3403201848615378405L);
		setChecksum("356064698");
		setNom("FEN_ListeProjets");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 508);
		setTitre(WDChaineMultilangue.getString("Projets", "Projects"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		activerEcoute();
		
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg", mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_ZR_Projets.initialiserObjet();
		ajouter("ZR_Projets", mWD_ZR_Projets);
		mWD_BTN_NouvelleNote.initialiserObjet();
		ajouter("BTN_NouvelleNote", mWD_BTN_NouvelleNote);
		mWD_LIB_Aucun.initialiserObjet();
		ajouter("LIB_Aucun", mWD_LIB_Aucun);
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		
		
		terminerInitialisation();
		
	}
	
	@Override
	public void activerEcoute()
	{
		
	}
	
	// Display flags read by the framework: maximised, no title bar, system bar shown, no automatic
	// scrollbar and no action bar.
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
	public String getNomGabarit()
	{
		return "";
	}
	
	
	
	// Android activity hosting this window. getFenetre returns the instance held by
	// GWDPMes_Frais.ms_Project.
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_ListeProjets;
		}
	}
}
