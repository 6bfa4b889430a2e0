package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

public class GWDFFEN_Main extends WDFenetre {
	/**
	 * Group of four controls (a button, two labels and an image) that starts hidden and is set up
	 * as one unit.
	 */
	class GWDSC_Aucun_Enveloppe extends WDSuperChamp {

		public GWDBTN_NouveauKm mWD_BTN_NouveauKm = new GWDBTN_NouveauKm();
		class GWDBTN_NouveauKm extends WDBouton {

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// Opens the envelope list as a child window with two arguments, NULL first and
				// true second.
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[]{WDObjet.NULL, new WDBooleen( true )});
			}

			@Override
			public void activerEcoute() {
				// Registers the click listener; without it clicSurBoutonGauche is never called for
				// this button.
				activerEcouteurClic();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340697536977579002L);
				setChecksum("1118439196");
				setNom("BTN_NouveauKm");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(-199, 277);
				setTailleInitiale(60, 60);
				setPlan(4);
				setAncrage(5);
				setImageEtat(3);
				setImageFondEtat(2);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 500, 500);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("",""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleLibelleSurvol(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleLibelleEnfonce(( 3355443 ) , creerPolice("Droid Sans", -7.0, 0));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"),3,0,1,1);
				// Listeners are turned on before terminerInitialisation, so the control is fully
				// wired when its setup is declared done.
				activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDLIB_NouvelleEnveloppe mWD_LIB_NouvelleEnveloppe = new GWDLIB_NouvelleEnveloppe();
		class GWDLIB_NouvelleEnveloppe extends WDLibelle {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340697536977644538L);
				setChecksum("1118504276");
				setNom("LIB_NouvelleEnveloppe");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Nouvelle enveloppe","New expense miles"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-257, 252);
				setTailleInitiale(176, 21);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 500, 500);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(( 3355443 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				// activerEcoute is empty for labels, so this call registers nothing; it is kept so
				// every control goes through the same setup steps.
				activerEcoute(); 
				terminerInitialisation();
			}
		}

		public GWDLIB_AucunEnveloppe mWD_LIB_AucunEnveloppe = new GWDLIB_AucunEnveloppe();
		class GWDLIB_AucunEnveloppe extends WDLibelle {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2340698554889980491L);
				setChecksum("1123591314");
				setNom("LIB_AucunEnveloppe");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Aucune enveloppe ne correspond à votre recherche","No envelope corresponds to your search"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-306, 171);
				setTailleInitiale(281, 41);
				setPlan(4);
				setCadrageHorizontal(1);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 500, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(( 0 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute(); 
				terminerInitialisation();
			}
		}

		public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
		class GWDIMG_DoigtNote extends WDImage {

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2341541790347988811L);
				setChecksum("1357607269");
				setNom("IMG_DoigtNote");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(-188, 294);
				setTailleInitiale(166, 165);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
				setPlan(4);
				setAncrage(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 500, 500);
				setTransparence(1);
				setParamImage(7, 0, true, 100);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(( 16777215 ) , creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute(); 
				terminerInitialisation();
			}
		}
		/**
		 * Each child is fully set up with initialiserObjet before it is added under its name, so
		 * the group never holds a half-initialised control.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Children are added in a fixed order: button, the two labels, then the image.
			mWD_BTN_NouveauKm.initialiserObjet();
			ajouter("BTN_NouveauKm",mWD_BTN_NouveauKm);
			mWD_LIB_NouvelleEnveloppe.initialiserObjet();
			ajouter("LIB_NouvelleEnveloppe",mWD_LIB_NouvelleEnveloppe);
			mWD_LIB_AucunEnveloppe.initialiserObjet();
			ajouter("LIB_AucunEnveloppe",mWD_LIB_AucunEnveloppe);
			mWD_IMG_DoigtNote.initialiserObjet();
			ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
		}
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340697536977513466L);
			setChecksum("1118390076");
			setNom("SC_Aucun_Enveloppe");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(54);
			setEtatInitial(0);
			setPositionInitiale(-329, 142);
			setTailleInitiale(320, 318);
			setValeurInitiale("");
			setPlan(4);
			setAncrage(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The whole group starts hidden, so none of its four children shows until the group
			// itself is made visible.
			setVisibleInitial(false);
			setAltitude(93);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(320, 318);
			setCadreExterieur(1, 15527148, 1644825, 0, 4, 4);
			activerEcoute(); 
			// Children are initialised only after the group's own properties are set and before
			// terminerInitialisation, so they can rely on the parent's window and size.
			initialiserSousObjets();
			terminerInitialisation();
		}
	}
	/**
	 * Edit button for a km entry. Its click handler reads the current row and, when there is one,
	 * the following row of mWD_ZR_Km_Recherche.
	 */
	class GWDBTN_ModifDeplacement extends WDBouton {

		// Opens the edit window; passes the next row's arrival km when the current row is not the last one
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Stops when the repeating zone has no rows, so no row index or attribute is read from
			// an empty list.
			if (!(WDAPIZoneRepetee.zoneRepeteeOccurrence( mWD_ZR_Km_Recherche).opSup( 0 ))) {
				return;
			}
			// The repeating zone's current row is compared with the row count. Only when it is
			// strictly below the count does row + 1 exist. For example, with 5 rows, row 3 may
			// read row 4, but row 5 may not.
			if (mWD_ZR_Km_Recherche.opInf(WDAPIZoneRepetee.zoneRepeteeOccurrence(( mWD_ZR_Km_Recherche ) ) )) {
				// The next row's arrival km is passed only when it is above 0. A zero or negative
				// value is replaced by 0 below, so the edit window receives either a positive
				// value or 0.
				if (mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(mWD_ZR_Km_Recherche.opPlus( 1 )).opSup( 0 )) {
					// The first argument is always the current row's IdKm. The second is the
					// arrival km of the row right after it.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(mWD_ZR_Km_Recherche.opPlus( 1 ))});
				}
				else {
					// The next row exists but has no positive arrival km, so 0 is sent in its
					// place.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), new WDEntier( 0 )});
				}
			}
			else {
				// On the last row there is no following row, so 0 is passed instead of reading
				// past the end.
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[]{mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(mWD_ZR_Km_Recherche), new WDEntier( 0 )});
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340081160928452834L);
			setChecksum("120785772");
			setNom("BTN_ModifDeplacement");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("M","M"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(166, 6);
			setTailleInitiale(32, 32);
			setPlan(3);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The edit button starts hidden. The click handler still returns early on its own when
			// there are no rows.
			setVisibleInitial(false);
			setAltitude(92);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(53);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(( 3355443 ) , creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// The nine values say how each cell of a 3 x 3 split of the background image is drawn.
			// The four 3s give the border widths of that split.
			setImageFond9Images(new int[]{ 1, 2, 1, 2, 2, 2, 1, 2, 1  },3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	class GWDLIB_TotalFrais extends WDLibelle {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340037703021625432L);
			setChecksum("-1306951276");
			setNom("LIB_TotalFrais");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			// This is the label's starting text only. The amounts in it are fixed strings here and
			// are not computed.
			setLibelle(WDChaineMultilangue.getString("Total frais : 565","Total expense : 565"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 133);
			setTailleInitiale(278, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(91);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(( 0 ) , -1, creerPolice("Droid Sans", -8.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	class GWDIMG_SansNom9 extends WDImage {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340002260831572840L);
			setChecksum("-1426883248");
			setNom("IMG_SansNom9");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(3);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(89);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(( 12763842 ) , creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, 12763842, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	class GWDLIB_TotalKm extends WDLibelle {

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340036612075691509L);
			setChecksum("-1331192269");
			setNom("LIB_TotalKm");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			// This is the starting text only. Both language variants carry the same fixed figures.
			setLibelle(WDChaineMultilangue.getString("Nb Km : 500,00 - Mt Km : 65","Miles : 500,00 - Expense mi : 65"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(21, 185);
			setTailleInitiale(278, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(90);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(( -209715200 ) , -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute(); 
			terminerInitialisation();
		}
	}
	/**
	 * The edit button's click handler reads this field directly, so it must hold a zone before any
	 * click happens, or the handler fails on null.
	 */
	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;
}
