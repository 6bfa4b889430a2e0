package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Main window. The nested classes describe its controls and each one attaches itself to this
 * window through getWDFenetreThis in its own initialiserObjet.
 */
public class GWDFFEN_Main extends WDFenetre {

	/**
	 * Définition de la classe GWDSC_Recherche_Km.
	 */
	class GWDSC_Recherche_Km extends WDSuperChamp {
		/**
		 * Définition de la classe GWDBTN_Km.
		 */
		class GWDBTN_Km extends WDBouton {
			/**
			 * Permet l'initialisation simple des sous objets de BTN_Km
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de BTN_Km
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The button is built from the super control's field initializer, so the enclosing
				// window is reached through GWDFFEN_Main.this.
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339967024578684416l);
				setChecksum("-1768085316");
				setNom("BTN_Km");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(4);
				setPositionInitiale(500,293);
				setTailleInitiale(48,48);
				setPlan(3);
				setAncrage(4);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,500,1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(false);
				setImage(WDChaineMultilangue.getString("",""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
				setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
				setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
				setStyleCadreRepos(1,-1,1644825,0,4,4);
				setStyleCadreSurvol(1,-1,1644825,0,4,4);
				setStyleCadreEnfonce(1,-1,1644825,0,4,4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3"),3,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce bouton.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		public GWDBTN_Km mWD_BTN_Km = new GWDBTN_Km();

		/**
		 * Permet l'initialisation simple des sous objets de SC_Recherche_Km
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// The child must be fully initialised before ajouter registers it under the name
			// "BTN_Km"; that name is the key other code uses to find it.
			mWD_BTN_Km.initialiserObjet();
			ajouter("BTN_Km",mWD_BTN_Km);
		}

		/**
		 * Permet l'initialisation simple de SC_Recherche_Km
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339967024578618880l);
			setChecksum("-1768134436");
			setNom("SC_Recherche_Km");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(52);
			setEtatInitial(0);
			setPositionInitiale(364,224);
			setTailleInitiale(320,142);
			setValeurInitiale("");
			setPlan(3);
			setAncrage(4);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// Hidden at startup; it stays off screen until other code shows it.
			setVisibleInitial(false);
			setAltitude(88);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(320,142);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			// Sub-objects are only created after this control's own settings and listeners are in
			// place, and terminerInitialisation is called last so the framework sees a complete
			// tree.
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce super champ.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDSC_Aucune_Note.
	 */
	class GWDSC_Aucune_Note extends WDSuperChamp {
		/**
		 * Définition de la classe GWDLIB_SansNote.
		 */
		class GWDLIB_SansNote extends WDLibelle {
			/**
			 * Permet l'initialisation simple des sous objets de LIB_SansNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de LIB_SansNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962261377645021l);
				setChecksum("-1850395012");
				setNom("LIB_SansNote");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Aucune note de frais ne correspond à votre recherche",
						"No expense account corresponds to your search"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				// Negative positions place the control to the left of its parent's origin; the
				// layout depends on the anchor rates set below.
				setPositionInitiale(-303,175);
				setTailleInitiale(281,41);
				setPlan(2);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,500,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce libellé.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDIMG_DoigtNote.
		 */
		class GWDIMG_DoigtNote extends WDImage {
			/**
			 * Permet l'initialisation simple des sous objets de IMG_DoigtNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de IMG_DoigtNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218425078540l);
				setChecksum("-1853286263");
				setNom("IMG_DoigtNote");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-188,294);
				setTailleInitiale(166,165);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
				setPlan(2);
				setAncrage(5);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,500,500);
				setTransparence(1);
				setParamImage(7,0,true,100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour cette image.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDLIB_NouvelleNote.
		 */
		class GWDLIB_NouvelleNote extends WDLibelle {
			/**
			 * Permet l'initialisation simple des sous objets de LIB_NouvelleNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de LIB_NouvelleNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218425013004l);
				setChecksum("-1853354079");
				setNom("LIB_NouvelleNote");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Nouvelle note de frais","New expense account"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-251,252);
				setTailleInitiale(176,21);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(5);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,500,500);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(3355443,-1,creerPolice("Droid Sans",-8.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Aucun écouteur à activer pour ce libellé.
			 */
			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Définition de la classe GWDBTN_NouveauNote.
		 */
		class GWDBTN_NouveauNote extends WDBouton {
			/**
			 * Permet l'initialisation simple des sous objets de BTN_NouveauNote
			 *
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			/**
			 * Permet l'initialisation simple de BTN_NouveauNote
			 *
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339962218424947468l);
				setChecksum("-1853419159");
				setNom("BTN_NouveauNote");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(-199,277);
				setTailleInitiale(60,60);
				setPlan(2);
				setAncrage(5);
				setImageEtat(3);
				setImageFondEtat(2);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,500,500);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("",""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
				setStyleCadreRepos(2,13553358,1644825,0,4,4);
				setStyleCadreSurvol(2,13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2",
						"C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"),3,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Traite le clic gauche : crée une nouvelle note de frais.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// The creation itself is delegated to the window method, so every path that
				// creates a note goes through the same routine.
				GWDFFEN_Main.this.fWD_nouvelleNoteDeFrais();
			}

			/**
			 * Active l'écoute du clic sur le bouton.
			 */
			@Override
			public void activerEcoute() {
				activerEcouteurClic();
			}
		}

		public GWDBTN_NouveauNote mWD_BTN_NouveauNote = new GWDBTN_NouveauNote();
		public GWDLIB_NouvelleNote mWD_LIB_NouvelleNote = new GWDLIB_NouvelleNote();
		public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
		public GWDLIB_SansNote mWD_LIB_SansNote = new GWDLIB_SansNote();

		/**
		 * Permet l'initialisation simple des sous objets de SC_Aucune_Note
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Order of addition follows declaration order; each child is initialised before being
			// registered under its own name.
			mWD_BTN_NouveauNote.initialiserObjet();
			ajouter("BTN_NouveauNote",mWD_BTN_NouveauNote);
			mWD_LIB_NouvelleNote.initialiserObjet();
			ajouter("LIB_NouvelleNote",mWD_LIB_NouvelleNote);
			mWD_IMG_DoigtNote.initialiserObjet();
			ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
			mWD_LIB_SansNote.initialiserObjet();
			ajouter("LIB_SansNote",mWD_LIB_SansNote);
		}

		/**
		 * Permet l'initialisation simple de SC_Aucune_Note
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339962218424881932l);
			setChecksum("-1853468279");
			setNom("SC_Aucune_Note");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(51);
			setEtatInitial(0);
			setPositionInitiale(-329,142);
			setTailleInitiale(320,318);
			setValeurInitiale("");
			setPlan(2);
			setAncrage(2);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// The empty-result panel starts hidden and is expected to be shown only when a search
			// returns no note.
			setVisibleInitial(false);
			setAltitude(87);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(320,318);
			setCadreExterieur(1,15527148,1644825,0,4,4);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce super champ.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDBTN_Retour.
	 */
	class GWDBTN_Retour extends WDBouton {
		/**
		 * Permet l'initialisation simple des sous objets de BTN_Retour
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de BTN_Retour
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339959564002092083l);
			setChecksum("-1986486234");
			setNom("BTN_Retour");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour","Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-198, -85);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(86);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(50);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			// The nine values match a 3x3 grid of corner, edge and centre zones for stretching the
			// background image; the four numbers after them are the border margins.
			setImageFond9Images(new int[]{1, 4, 1, 2, 2 , 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10",
					"C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Traite le clic gauche sur le bouton "Retour".
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// A second press only closes the window when the flag was set by an earlier press and
			// not yet cleared; the flag is reset through fWD_annuleRetour, which the timer below
			// schedules.
			if (GWDFFEN_Main.this.vWD_gbPremierClicSurRetour.getBoolean()) {
				// Ferme la fenêtre
				WDAPIFenetre.ferme();
			} else if (WDContexte.getMaFenetre().getPlan().opDiff(1)) {
				// Revient au plan 1
				GWDFFEN_Main.this.fWD_changePlan(new WDEntier(1));
			} else {
				// Mémorise que le premier "clic" sur le bouton "Retour" vient d'avoir lieu.
				GWDFFEN_Main.this.vWD_gbPremierClicSurRetour.setValeur(true);
				// Ouvre un toast sur le mobile.
				WDAPIToast.toastAffiche(
						WDChaineMultilangue.getString("Appuyez sur la touche \"Retour\" une fois de plus pour quitter.",
								"Press the \"Back\" key once more to exit."),
						1);
				// Programme l'appel de fWD_annuleRetour
				WDAPITimer.timerSys(new WDChaineU("fWD_annuleRetour"), 1000, 1L);
			}
		}

		/**
		 * Active l'écoute du clic sur le bouton.
		 */
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Définition de la classe GWDLIB_SansNom1.
	 */
	class GWDLIB_SansNom1 extends WDLibelle {
		/**
		 * Permet l'initialisation simple des sous objets de LIB_SansNom1
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de LIB_SansNom1
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197771619l);
			setChecksum("-2041988399");
			setNom("LIB_SansNom1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Copyright © EDITEUR LOGICIEL 2010","Copyright © EDITEUR LOGICIEL 2010"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(2,436);
			setTailleInitiale(316,12);
			setPlan(6);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(9);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(85);
			setTauxAncrage(1000,1000,500,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0,-1,creerPolice("Droid Serif",-5.0,0),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Aucun écouteur à activer pour ce libellé.
		 */
		@Override
		public void activerEcoute() {
		}
	}

	/**
	 * Définition de la classe GWDBTN_SansNom3.
	 */
	class GWDBTN_SansNom3 extends WDBouton {
		/**
		 * Permet l'initialisation simple des sous objets de BTN_SansNom3
		 *
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		/**
		 * Permet l'initialisation simple de BTN_SansNom3
		 *
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197640547l);
			setChecksum("-2042119015");
			setNom("BTN_SansNom3");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("www.editeur-logiciel.example","www.editeur-logiciel.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2,403);
			setTailleInitiale(316,29);
			setPlan(6);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(84);
			setTauxAncrage(1000,1000,500,1000);
			setNumTab(49);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(0);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleLibelleSurvol(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleLibelleEnfonce(16737843,creerPolice("MS Shell Dlg",-8.0, 5));
			setStyleCadreRepos(1,-1,1644825,0,4,4);
			setStyleCadreSurvol(1,-1,1644825,0,4,4);
			setStyleCadreEnfonce(1,-1,1644825,0,4,4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Traite le clic gauche : ouvre le site web dans le navigateur.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Only opens the external browser; the window itself stays open.
			WDAPIDivers.navigateurLanceAppli("http://www.editeur-logiciel.example");
		}

		/**
		 * Active l'écoute du clic sur le bouton.
		 */
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Shared state of the double-press exit on BTN_Retour. It starts as WDVarNonAllouee.ref, so
	 * its first read must come after it is allocated as a boolean, otherwise getBoolean in
	 * clicSurBoutonGauche has nothing to read.
	 */
	public WDObjet vWD_gbPremierClicSurRetour = WDVarNonAllouee.ref;
}
