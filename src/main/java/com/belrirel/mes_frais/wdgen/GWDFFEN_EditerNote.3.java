package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 *  fenetre d'édition/creation de Note de Frais
 */
@SuppressWarnings("all")
public class GWDFFEN_EditerNote extends WDFenetre {
	/**
	 *  ID unique de la note de frais associée
	 */
	public WDObjet vWD_gnIDNote=WDVarNonAllouee.ref;
	/**
	 *  Tableau des Photos liées à cette note
	 */
	public WDObjet vWD_gtabPhotos=WDVarNonAllouee.ref;
	/**
	 *  tableau des photos à supprimer dans cette note
	 */
	public WDObjet vWD_gtabPhotosASupprimer=WDVarNonAllouee.ref;
	/**
	 *  Indice de la photo en cours d'affichage
	 */
	public WDObjet vWD_gnIndicePhotoEnCours=WDVarNonAllouee.ref;
	/**
	 *  position en cours dans les détails d'une note
	 */
	public WDObjet vWD_gnPositionEnCours=WDVarNonAllouee.ref;
	/**
	 *  ID d'origine des enveloppes de la note
	 */
	public WDObjet vWD_gnIDEnveloppesOrigine=WDVarNonAllouee.ref;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDBTN_Camera mWD_BTN_Camera;
	public GWDBTN_Enregistrer mWD_BTN_Enregistrer;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDBTN_Supprimer mWD_BTN_Supprimer;
	public WDGroupe mWD_GR_TVA_Plus;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDIMG_Miniature mWD_IMG_Miniature;
	public GWDIMG_Photo_Defaut mWD_IMG_Photo_Defaut;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDSC_Action mWD_SC_Action;
	public GWDSC_Conteneur mWD_SC_Conteneur;

	@Override
	public void declarerGlobale(WDObjet[] _tVWDParamTemp) {
		super.declarerGlobale(_tVWDParamTemp);
		// The note ID comes from the first window parameter when one is passed; otherwise it
		// defaults to 0.
		if (((_tVWDParamTemp != null) ? _tVWDParamTemp.length : 0) >0) {
			vWD_gnIDNote=_tVWDParamTemp[0];
		} else {
			vWD_gnIDNote=new WDEntier(0);
		}
		ajouterVariableGlobale("gnIDNote",vWD_gnIDNote);
		vWD_gnIDNote=WDParametre.traiterParametre(vWD_gnIDNote,1,false,8);
		WDContexte.getMoiMeme().setTitre("Mes Frais");
		// Photo list: one dimension, starting empty, whose elements are GWDCSTPhoto instances
		// created by the allocator below.
		vWD_gtabPhotos=new WDTableauSimple(1,new int[] { 0 },0,new IWDAllocateur() {
			@Override
			public WDObjet creerInstance() {
				return new GWDCSTPhoto();
			}

			@Override
			public Class getClasseWD() {
				return GWDCSTPhoto.class;
			}

			@Override
			public int getTypeWL() {
				return 36;
			}

			@Override
			public boolean isDynamique() {
				return false;
			}
		});
		ajouterVariableGlobale("gtabPhotos",vWD_gtabPhotos);
		vWD_gtabPhotosASupprimer=new WDTableauSimple(1,new int[] { 0 },0,16);
		ajouterVariableGlobale("gtabPhotosASupprimer",vWD_gtabPhotosASupprimer);
		// Starts at 1 because array indexes here are 1-based, as the bound check in
		// fWD_visualisePhoto shows.
		vWD_gnIndicePhotoEnCours=new WDEntier();
		vWD_gnIndicePhotoEnCours.setValeur(1);
		ajouterVariableGlobale("gnIndicePhotoEnCours",vWD_gnIndicePhotoEnCours);
		vWD_gnPositionEnCours=new WDEntier();
		vWD_gnPositionEnCours.setValeur(1);
		ajouterVariableGlobale("gnPositionEnCours",vWD_gnPositionEnCours);
		// Registered without an explicit value, unlike the two indexes above.
		vWD_gnIDEnveloppesOrigine=new WDEntier();
		ajouterVariableGlobale("gnIDEnveloppesOrigine",vWD_gnIDEnveloppesOrigine);
		// Runs last, once every global above has been allocated and registered.
		fWD_chargeNoteDeFrais();
	}

	@Override
	public void init() {
		super.init();
		// Each time the window opens, the details start at position 1.
		fWD_changePositionDetails(new WDEntier(1),new WDBooleen(true));
	}

	@Override
	public void priseDeFocus() {
		super.priseDeFocus();
		// These refreshes run on every focus gain, not only at opening, so the lists are reread
		// whenever the window comes back to the front. The photo modifier is hidden again each
		// time.
		fWD_rafraichitDevise();
		fWD_rafraichitCategorie();
		fWD_rafraichitStatut();
		fWD_rafraichitEnveloppe();
		fWD_rafraichitClient();
		fWD_rafraichitProjet();
		fWD_rafraichitPaiement();
		fWD_afficheModifieurPhoto(new WDBooleen(false));
	}

	@Override
	public void activerEcoute() {
		// Only the focus listener is enabled, which is what lets priseDeFocus fire.
		activerEcouteurFocus();
	}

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
		return true;
	}

	@Override
	public String getNomGabarit() {
		return "";
	}

	@Override
	public boolean isAvecActionBar() {
		return false;
	}

	@Override
	protected void creerChamps() {
		// Every field used in initialiserObjet must be created here first, or its initialiserObjet
		// call would fail on null.
		mWD_GR_TVA_Plus=new WDGroupe();
		mWD_SC_Conteneur=new GWDSC_Conteneur();
		mWD_IMG_actionbar_bg=new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre=new GWDLIB_application_titre();
		mWD_IMG_Application_Icon=new GWDIMG_Application_Icon();
		mWD_BTN_Annuler=new GWDBTN_Annuler();
		mWD_BTN_Enregistrer=new GWDBTN_Enregistrer();
		mWD_BTN_Supprimer=new GWDBTN_Supprimer();
		mWD_BTN_Camera=new GWDBTN_Camera();
		mWD_SC_Action=new GWDSC_Action();
		mWD_IMG_Photo_Defaut=new GWDIMG_Photo_Defaut();
		mWD_IMG_Miniature=new GWDIMG_Miniature();
		mWD_BTN_Retour=new GWDBTN_Retour();
	}

	@Override
	public void initialiserObjet() {
		setQuid(3399074338311512547L);
		setChecksum("867334086");
		setNom("FEN_EditerNote");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0,0);
		setTailleInitiale(320,508);
		setTitre(WDChaineMultilangue.getString("Notes de frais","Expense account"));
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		// Listeners are enabled before the child controls are initialised and registered.
		// terminerInitialisation must stay last.
		activerEcoute();
		mWD_GR_TVA_Plus.init("GR_TVA_Plus");
		ajouter("GR_TVA_Plus",mWD_GR_TVA_Plus);
		mWD_SC_Conteneur.initialiserObjet();
		ajouter("SC_Conteneur",mWD_SC_Conteneur);
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre",mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
		mWD_BTN_Annuler.initialiserObjet();
		ajouter("BTN_Annuler",mWD_BTN_Annuler);
		mWD_BTN_Enregistrer.initialiserObjet();
		ajouter("BTN_Enregistrer",mWD_BTN_Enregistrer);
		mWD_BTN_Supprimer.initialiserObjet();
		ajouter("BTN_Supprimer",mWD_BTN_Supprimer);
		mWD_BTN_Camera.initialiserObjet();
		ajouter("BTN_Camera",mWD_BTN_Camera);
		mWD_SC_Action.initialiserObjet();
		ajouter("SC_Action",mWD_SC_Action);
		mWD_IMG_Photo_Defaut.initialiserObjet();
		ajouter("IMG_Photo_Défaut",mWD_IMG_Photo_Defaut);
		mWD_IMG_Miniature.initialiserObjet();
		ajouter("IMG_Miniature",mWD_IMG_Miniature);
		mWD_BTN_Retour.initialiserObjet();
		ajouter("BTN_Retour",mWD_BTN_Retour);
		terminerInitialisation();
	}

	/**
	 *  relance une exception quelconque sans la déclarer
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Activity bound to the single project-wide instance of this window, so every activity shares
	 * its globals.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote;
		}
	}

	/**
	 *  bouton de retour : annule la saisie en cours
	 */
	class GWDBTN_Retour extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3403831337644715082L);
			setChecksum("1793378811");
			setNom("BTN_Retour");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour","Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-383,-112);
			setTailleInitiale(156,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(7);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleSurvol(8421504,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleEnfonce(16777215,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleCadreRepos(2,-234881024,-201326592,0,4,4);
			setStyleCadreSurvol(2,-234881024,-201326592,0,4,4);
			setStyleCadreEnfonce(2,0,-201326592,0,4,4);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Going back discards the current input instead of saving it.
			GWDFFEN_EditerNote.this.fWD_annulerSaisie();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 *  contient la miniature
	 */
	class GWDIMG_Miniature extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3403829537856980629L);
			setChecksum("1596942787");
			setNom("IMG_Miniature");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-193,-177);
			setTailleInitiale(90,120);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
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
		public void activerEcoute() {
			activerEcouteurClic();
		}

		/**
		 * With at least one photo, a tap opens the photo modifier. With none, it starts a capture.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			if (GWDFFEN_EditerNote.this.vWD_gtabPhotos.getOccurrence().opSup(0)) {
				GWDFFEN_EditerNote.this.fWD_afficheModifieurPhoto(new WDBooleen(true));
			} else {
				GWDFFEN_EditerNote.this.fWD_capturePhoto();
			}
		}
	}

	/**
	 *  Affiche la photo par défaut de la fenetre.
	 */
	class GWDIMG_Photo_Defaut extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3401289178484256638L);
			setChecksum("-584905670");
			setNom("IMG_Photo_Défaut");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(6,-177);
			setTailleInitiale(90,120);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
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
		public void activerEcoute() {
		}
	}

	/**
	 *  conteneur des actions sur la photo
	 */
	class GWDSC_Action extends WDSuperChamp {
		/**
		 * These BTN_Camera and BTN_Supprimer are separate instances from the window-level fields
		 * of the same names. They are registered under this container.
		 */
		public GWDIMG_SansNom2 mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		public GWDBTN_Camera mWD_BTN_Camera = new GWDBTN_Camera();
		public GWDBTN_Supprimer mWD_BTN_Supprimer = new GWDBTN_Supprimer();
		public GWDBTN_Afficher mWD_BTN_Afficher = new GWDBTN_Afficher();
		public GWDBTN_Back mWD_BTN_Back = new GWDBTN_Back();
		public GWDBTN_AjoutePhoto mWD_BTN_AjoutePhoto = new GWDBTN_AjoutePhoto();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_IMG_SansNom2.initialiserObjet();
			ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
			mWD_BTN_Camera.initialiserObjet();
			ajouter("BTN_Camera",mWD_BTN_Camera);
			mWD_BTN_Supprimer.initialiserObjet();
			ajouter("BTN_Supprimer",mWD_BTN_Supprimer);
			mWD_BTN_Afficher.initialiserObjet();
			ajouter("BTN_Afficher",mWD_BTN_Afficher);
			mWD_BTN_Back.initialiserObjet();
			ajouter("BTN_Back",mWD_BTN_Back);
			mWD_BTN_AjoutePhoto.initialiserObjet();
			ajouter("BTN_AjoutePhoto",mWD_BTN_AjoutePhoto);
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3401251810966859904L);
			setChecksum("-1886821312");
			setNom("SC_Action");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(6);
			setEtatInitial(0);
			setPositionInitiale(-313,48);
			setTailleInitiale(256,55);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(256,55);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Sub-controls are initialised only after the container's own settings and before
			// terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		/**
		 *  ouverture de la photo en cours
		 */
		public void fWD_visualisePhoto() {
			// Paired with finExecProcLocale in the finally block, so the local procedure context
			// is closed even when a call throws.
			initExecProcLocale("VisualisePhoto");
			WDObjet vWD_wsFichierADupliquer=new WDChaineU();
			WDObjet vWD_wsCheminYDeck=new WDChaineU();
			try {
				// The index is 1-based. Reading only when it is at most the occurrence count keeps
				// get() within bounds.
				if (GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opInfEgal(WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos))) {
					vWD_wsFichierADupliquer.setValeur(((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
				}
				// Destination is the temporary photo folder joined with "/" to a part of the
				// source path taken by fExtraitChemin.
				vWD_wsCheminYDeck.setValeur(GWDPMes_Frais.vWD_gsRepTempPhotos.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(vWD_wsFichierADupliquer.getString(),12)));
				// The app is launched only if the copy succeeded. On failure an error dialog is
				// shown instead.
				if (WDAPIFichier.fCopieFichier(vWD_wsFichierADupliquer.getString(),vWD_wsCheminYDeck.getString()).getBoolean()) {
					WDAPIDiversSTD.lanceAppliAssociee(vWD_wsCheminYDeck.getString());
				} else {
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la récupération de l'image.","Error while retrieving the image."));
				}
			} finally {
				finExecProcLocale();
			}
		}
	}
}
