/*
 * Presents the records of the categorie data file as a scrolling list in which the user can pick,
 * add, rename or delete a category. Picking a row copies that category's id into the idcategorie
 * item of the current notedefrais or kmparcouru record, chosen by the gsFichierSource value passed
 * when the window opens, and then closes the window. Adding and renaming both go through a text
 * input dialog and store the typed text in both the nom and nomus items. Deleting goes through the
 * list's context menu and first moves the notes that use the category onto another one. Every
 * write ends with fWD_rafraichitCategories, so the list rereads the file; each row shows the
 * French or US name, chosen as the row is displayed.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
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

/**
 * Window whose fields hold instances of the nested field classes below. creerChamps builds them
 * and initialiserObjet then configures and registers each one, so a new field needs an entry in
 * both methods.
 */
public class GWDFFEN_ListeCategorie extends WDFenetre {
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDZR_Categories mWD_ZR_Categories;
	public GWDBTN_NouvelleNote mWD_BTN_NouvelleNote;

	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

	/**
	 * Starts unallocated and is set by declarerGlobale. selectionLigne compares it with "Note" to
	 * choose the file that receives the picked id; any other value, the empty default included,
	 * targets kmparcouru.
	 */
	public WDObjet vWD_gsFichierSource=WDVarNonAllouee.ref;
	// Procedure fWD_nouvelleCategorie
	public void fWD_nouvelleCategorie() {
		// Opens the procedure's execution context; the finally block closes it even when a file
		// call throws.
		initExecProcLocale("NouvelleCatégorie");
		try {
			WDObjet nomCategorie = new WDChaineU();
			// The int array maps OK to 1 and Cancel to 2, which is what reponse is compared with
			// below; nomCategorie receives the typed text.
			WDObjet reponse = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de la catégorie","Category name"),new String[]{WDChaineMultilangue.getString("OK","OK"),WDChaineMultilangue.getString("Annuler","Cancel")},new int[]{1,2},0,1,1,"",nomCategorie);
			if (reponse.opEgal(1)) {
				if (nomCategorie.opDiff("")) {
					// Resets the record buffer, so values of whatever categorie record was last
					// read do not carry into the new record.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
					WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur(nomCategorie);
					// The same text goes into nomus, so a new category shows the typed name
					// whichever language affichageLigne picks.
					WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur(nomCategorie);
					// Every new category gets the same default picture name until it is changed
					// elsewhere.
					WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur("Divers.png");
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
					// Refreshes only after hAjoute, so the new row appears in the list in its
					// place by nom.
					fWD_rafraichitCategories();
				}
			} else { 
				if (reponse.opEgal(2)) {
				}
			}
		} finally {
			finExecProcLocale();
		}
	}
	// Procedure fWD_rafraichitCategories
	public void fWD_rafraichitCategories() {
		initExecProcLocale("RafraichitCatégories");
		try {
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Categories,new WDChaineU("Reexecute"));
		} finally {
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] parametres) {
		super.declarerGlobale(parametres);
		// A null array counts as zero parameters, so it falls to the empty-string default instead
		// of failing on length.
		if (((parametres!=null)?parametres.length:0)>0) {
		    vWD_gsFichierSource = parametres[0];
		} else {
		    vWD_gsFichierSource = new WDChaineU("");
		}
		ajouterVariableGlobale("gsFichierSource", vWD_gsFichierSource);
		vWD_gsFichierSource=WDParametre.traiterParametre(vWD_gsFichierSource,1,false,16);
		// Sets the title on the current context object, which is separate from the "Catégories"
		// window title set in initialiserObjet.
		WDContexte.getMoiMeme().setTitre("Mes Frais");
	}
	
	@Override
	public void activerEcoute() {
	}


	@Override
	protected void creerChamps() {
		mWD_IMG_actionbar_bg=new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre=new GWDLIB_application_titre();
		mWD_IMG_Application_Icon=new GWDIMG_Application_Icon();
		mWD_ZR_Categories=new GWDZR_Categories();
		mWD_BTN_NouvelleNote=new GWDBTN_NouvelleNote();
		mWD_MENU_SansNom1=new GWDMMENU_SansNom1();
	}

	@Override
	public void initialiserObjet() {
		setQuid(3403201620933300658L);
		setChecksum("307253586");
		setNom("FEN_ListeCatégorie");
		setType(1);
		setMenuContextuelSysteme();
		setNote((WDChaineMultilangue.getString("","")));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		// 320 by 508 holds the 46-pixel header strip plus the looper placed at y 48 with height
		// 458, ending at 506.
		setTailleInitiale(320, 508);
		setTitre((WDChaineMultilangue.getString("Catégories","Categories")));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond((WDChaineMultilangue.getString("","")), 1, 0, 1);
		// activerEcoute is empty for this window, so this call registers nothing.
		activerEcoute();
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre",mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
		mWD_ZR_Categories.initialiserObjet();
		ajouter("ZR_Catégories",mWD_ZR_Categories);
		mWD_BTN_NouvelleNote.initialiserObjet();
		ajouter("BTN_NouvelleNote",mWD_BTN_NouvelleNote);
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		terminerInitialisation();
	}

	/**
	 * Activity bound to this screen; it returns the one window instance held by the project
	 * object, so the activity and the project share that object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie;
		}
	}
	/**
	 * Fixed display flags: maximized, no title bar, system bar shown, no automatic scrollbar and
	 * no action bar; the top strip is built from the IMG_actionbar_bg image, the icon and the
	 * title label.
	 */
	@Override
	public boolean isMaximisee() {
		return true;
	}
		
	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}
		
	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}
		
	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}
		
	@Override
	public boolean isAvecActionBar() {
		return false;
	}
		
	/**
	 * An empty name means the window uses no template.
	 */
	@Override
	public String getNomGabarit() {
		return "";
	}
	

	/**
	 * Context menu attached to the looper in its initialiserObjet; its one option, Supprimer,
	 * deletes the category of the looper's current row.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel {
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);

		@Override
		public void initialiserSousObjets() {
			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Both the menu and its option point at the enclosing window, so their handlers can
			// reach mWD_ZR_Categories.
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma",-22,0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma",-22,0));
			// Runs last, so the option is initialized and added only after the menu is named and
			// styled.
			initialiserSousObjets();
		}

		/**
		 * Delete option; selectionOptionMenu runs only because activerEcoute registers the
		 * menu-selection listener.
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu {
			public GWDMOPT_Supprimer(boolean optionPersonnalisee) {
				super(optionPersonnalisee);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
				// Links the option back to its containing menu.
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403201620934414770L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle((WDChaineMultilangue.getString("Supprimer","Delete")));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			/**
			 * Works on the looper's current row through mWD_ATT_ID. Example: with categories A (id
			 * 1) and B (id 2), deleting A reads A first, sees the match and moves on to B; each
			 * note with idcategorie 1 gets 2, and record 1 is then found and removed.
			 */
			@Override
			public void selectionOptionMenu() {
				IWDParcours parcours = null;
				super.selectionOptionMenu();

				// Only a count of exactly one is refused, with an error dialog and no change to
				// either file.
				if (WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("categorie")).opEgal(1)) {
					WDAPIDialogue.erreur((WDChaineMultilangue.getString("Il ne reste qu'une seule catégorie.","There is a single category left.")),new String[]{(WDChaineMultilangue.getString("Vous ne pouvez pas la supprimer.","It cannot be deleted."))});
				} else { 
					// The first category record becomes the fallback target for notes that use the
					// category being deleted. If the row being deleted is that first record, the
					// next record is used instead.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
					// Compares the first record read with the id of the row being deleted.
					if (WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("idcategorie").opEgal(mWD_ZR_Categories.mWD_ATT_ID)) {
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
					}
					try {
						// Walks every notedefrais record; the finally block ends the walk even
						// when a change throws.
						parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),null,true);
						while (parcours.testParcours()) {
							if (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").opEgal(mWD_ZR_Categories.mWD_ATT_ID)) {
								// The categorie buffer still holds the fallback record read before
								// the loop, so its id is what each matching note receives.
								WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("idcategorie"));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							}
						}
					} finally {
						if (parcours!=null) {
							parcours.finParcours();
						}
					}
					// The buffer is still on the fallback record, so the record to delete is read
					// again by id; hSupprime and the refresh run only when hTrouve reports a
					// match.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),mWD_ZR_Categories.mWD_ATT_ID);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()) {
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
						fWD_rafraichitCategories();
					}
				}
			}

			/**
			 * Registers the menu-selection listener, without which selectionOptionMenu is never
			 * called.
			 */
			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}

		}

	}

	/**
	 * Header button at 280,5, 32 by 32, whose click runs fWD_nouvelleCategorie.
	 */
	class GWDBTN_NouvelleNote extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			setQuid(3403201620934283698L);
			setChecksum("302838441");
			setNom("BTN_NouvelleNote");
			setType(4);
			setLibelle((WDChaineMultilangue.getString("","")));
			setMenuContextuelSysteme();
			setNote((WDChaineMultilangue.getString("","")));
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
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage((WDChaineMultilangue.getString("","")), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond((WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3")), 3, 0, 1, 1);
			// Registers the click listener that makes clicSurBoutonGauche reachable.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// The base click handling runs first, then the add-category dialog.
			super.clicSurBoutonGauche();
			fWD_nouvelleCategorie();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

	}

	/**
	 * Looper filled by direct file access from categorie. Attributes ID, Picto, NomFR and NomUS
	 * are bound to file items, while Nom is filled in affichageLigne and shown in LIB_Categorie;
	 * ID identifies the current row for selection, edit and delete.
	 */
	class GWDZR_Categories extends WDZoneRepeteeFichierAccesDirect {
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Picto mWD_ATT_Picto = new GWDATT_Picto();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDATT_NomFR mWD_ATT_NomFR = new GWDATT_NomFR();
		public GWDATT_NomUS mWD_ATT_NomUS = new GWDATT_NomUS();
		public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
		public GWDBTN_Editer mWD_BTN_Editer = new GWDBTN_Editer();
		public GWDIMG_Picto mWD_IMG_Picto = new GWDIMG_Picto();

		@Override
		public void initialiserSousObjets() {
			// Attributes are registered with ajouterAttributZR and the row fields with
			// ajouterChamp; creerAttributAuto runs after both.
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Picto.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Picto);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_NomFR.initialiserObjet();
			ajouterAttributZR(mWD_ATT_NomFR);
			mWD_ATT_NomUS.initialiserObjet();
			ajouterAttributZR(mWD_ATT_NomUS);
			mWD_LIB_Categorie.initialiserObjet();
			ajouterChamp("LIB_Catégorie",mWD_LIB_Categorie);
			mWD_BTN_Editer.initialiserObjet();
			ajouterChamp("BTN_Editer",mWD_BTN_Editer);
			mWD_IMG_Picto.initialiserObjet();
			ajouterChamp("IMG_Picto",mWD_IMG_Picto);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet() {
			// Its own settings are applied first, then the attributes and row fields, then
			// terminerInitialisation.
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			// Each row is 320 by 48, matching the 48-pixel display height given to
			// setParamAffichage.
			setRectCompPrincipal(0, 0, 320, 48);
			setQuid(3403201620933693874L);
			setChecksum("302260473");
			setNom("ZR_Catégories");
			setType(30);
			setLibelle((WDChaineMultilangue.getString("&Zone répétée","&Looper")));
			// Needs the window's context menu to exist already, which creerChamps ensures.
			setMenuContextuel(GWDFFEN_ListeCategorie.this.mWD_MENU_SansNom1);
			setNote((WDChaineMultilangue.getString("","")));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 458);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			// Rows come from the categorie file, browsed on its nom item.
			setSourceRemplissage("categorie", "nom", "", true, "", false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setModeAscenseur(1, 1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 317, 48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 14737632);
			setCouleurCellule(-1, -1, 0, 47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Holds each row's idcategorie without showing it in any field; selection, edit and delete
		 * read it as the current row's id.
		 */
		class GWDATT_ID extends WDAttributZR {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ID");
				setLiaisonFichier("categorie", "idcategorie");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Categories.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Bound to the picto item and feeds the IMG_Picto value of each row.
		 */
		class GWDATT_Picto extends WDAttributZR {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Picto");
				setLiaisonFichier("categorie", "picto");
				setChampAssocie(mWD_IMG_Picto);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Categories.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Has no file binding; affichageLigne copies NomFR or NomUS into it, LIB_Categorie shows
		 * it, and the edit dialog is prefilled from it.
		 */
		class GWDATT_Nom extends WDAttributZR {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Nom");
				setChampAssocie(mWD_LIB_Categorie);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Categories.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Raw nom item, read by affichageLigne as the French name.
		 */
		class GWDATT_NomFR extends WDAttributZR {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_NomFR");
				setLiaisonFichier("categorie", "nom");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Categories.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Raw nomus item, read by affichageLigne as the US name.
		 */
		class GWDATT_NomUS extends WDAttributZR {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_NomUS");
				setLiaisonFichier("categorie", "nomus");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Categories.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Row label showing the ATT_Nom value; it listens to no events.
		 */
		class GWDLIB_Categorie extends WDLibelle {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
				setQuid(3403201620934087090L);
				setChecksum("302641377");
				setNom("LIB_Catégorie");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU((WDChaineMultilangue.getString("0","0"))));
				setLibelle((WDChaineMultilangue.getString("Catégorie","Category")));
				setNote((WDChaineMultilangue.getString("","")));
				setEtatInitial(0);
				setPositionInitiale(47, 14);
				setTailleInitiale(231, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", -8, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Per-row edit button, 32 by 32 at 280,8 inside the row.
		 */
		class GWDBTN_Editer extends WDBouton {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
				setQuid(3403201620934152626L);
				setChecksum("302707369");
				setNom("BTN_Editer");
				setType(4);
				setLibelle((WDChaineMultilangue.getString("","")));
				setMenuContextuelSysteme();
				setNote((WDChaineMultilangue.getString("","")));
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
				setImage((WDChaineMultilangue.getString("","")), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(0, creerPolice("Droid Sans", -9, 0));
				setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9, 0));
				setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9, 0));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond((WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2")), 3, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDObjet nomCategorie = new WDChaineU();
				nomCategorie.setValeur((mWD_ATT_Nom));
				WDObjet reponse = WDAPIDialogue.saisie((WDChaineMultilangue.getString("Edition de la catégorie :","Category edit:")),new String[]{(WDChaineMultilangue.getString("OK","OK")),(WDChaineMultilangue.getString("Annuler","Cancel"))},new int[]{1,2},0,1,1,"",nomCategorie);
				if(reponse.opEgal(1)){
					if(nomCategorie.opDiff("")){
						// Loads the row's record by id into the buffer, so the two items set next
						// and hModifie apply to that record.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),mWD_ATT_ID);
						WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur(nomCategorie);
						WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur(nomCategorie);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
						fWD_rafraichitCategories();
					}
				} else { 
					if(reponse.opEgal(2)){
					}
				}
			}

			@Override
			public void activerEcoute() {
				// Registers the click listener for this per-row button.
				activerEcouteurClic();
			}

		}

		/**
		 * Row picture, 36 by 36 at 6,8, bound to the picto item; its initial value is the default
		 * picture.
		 */
		class GWDIMG_Picto extends WDImage {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
				setQuid(3403201620934218162L);
				setChecksum("302774729");
				setNom("IMG_Picto");
				setType(8);
				setLibelle((WDChaineMultilangue.getString("Picto","Picto")));
				setMenuContextuelSysteme();
				setNote((WDChaineMultilangue.getString("","")));
				setEtatInitial(0);
				setPositionInitiale(6, 8);
				setTailleInitiale(36, 36);
				setValeurInitiale((WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\catégories\\Divers.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\catégories\\Divers.png")));
				setPlan(0);
				// Also bound directly to picto, in addition to being fed through ATT_Picto.
				setLiaisonFichier("categorie", "picto");
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(6, 0, true, 100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

		}
		@Override
		public void affichageLigne() {
			super.affichageLigne();
			// In test mode the French name is always used and the language check is skipped.
			if (!WDAPIVM.enModeTest().getBoolean()) {
				// True from EnModeFrançais selects nom, false selects nomus.
				if(GWDCPCOL_Java.EnModeFrançais()){
					mWD_ATT_Nom.setValeur(mWD_ATT_NomFR);
				} else { 
					mWD_ATT_Nom.setValeur(mWD_ATT_NomUS);
				}
			} else { 
				mWD_ATT_Nom.setValeur(mWD_ATT_NomFR);
			}
		}
		@Override
		public void selectionLigne() {
			super.selectionLigne();
			if(vWD_gsFichierSource.opEgal("Note")){
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(mWD_ATT_ID);
			} else { 
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idcategorie").setValeur(mWD_ATT_ID);
			}
			// Closes the window right after the id is set, so one tap both picks and returns.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}

	}

	/**
	 * Application logo in the header strip, 36 by 36 at 0,4; it listens to no events.
	 */
	class GWDIMG_Application_Icon extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			setQuid(3403201620933628338L);
			setChecksum("302184905");
			setNom("IMG_Application_Icon");
			setType(30001);
			setLibelle((WDChaineMultilangue.getString("","")));
			setMenuContextuelSysteme();
			setNote((WDChaineMultilangue.getString("","")));
			setEtatInitial(0);
			setPositionInitiale(0, 4);
			setTailleInitiale(36, 36);
			setValeurInitiale((WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png")));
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Two-line bilingual title label placed at 35,2 in the header strip; it listens to no events.
	 */
	class GWDLIB_application_titre extends WDLibelle {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			setQuid(3403201620933562802L);
			setChecksum("302117089");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU((WDChaineMultilangue.getString("0","0"))));
			setLibelle((WDChaineMultilangue.getString("Mes Frais\r\nGestion des Catégories","My Expense\r\nManaging the Categories")));
			setNote((WDChaineMultilangue.getString("","")));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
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
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Background image 320 by 46 at the top of the window, behind the icon, title and add button;
	 * it listens to no events.
	 */
	class GWDIMG_actionbar_bg extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeCategorie.this.getWDFenetreThis());
			setQuid(3403201620933497266L);
			setChecksum("302053833");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle((WDChaineMultilangue.getString("","")));
			setMenuContextuelSysteme();
			setNote((WDChaineMultilangue.getString("","")));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 46);
			setValeurInitiale((WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8")));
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

}
