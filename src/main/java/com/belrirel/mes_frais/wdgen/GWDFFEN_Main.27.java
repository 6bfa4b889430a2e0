package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * This window holds a top bar, a search field with its button, a separator strip, a repeating zone
 * of notes, and a total field over a bottom bar. Each control sets itself up in initialiserObjet.
 */
public class GWDFFEN_Main extends WDFenetre {

	class GWDIMG_actionbar_bg extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// The owning window is set right after the base init, before any property setter in
			// this method runs.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400125120083535914l);
			setChecksum("1705370162");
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
			// Integer.MAX_VALUE on both axes leaves resizing unbounded, with the minimum at zero.
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Listening is set up before terminerInitialisation, as in every control here. Moving
			// it after that call changes the order the base class sees.
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDSAI_Total extends WDChampSaisieSimple {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// The label takes x 0 to 54 and the entry part x 54 to 134. Together they fill the
			// 134-wide control set below. Vertically, 2 + 36 = 38 fits inside the 40 height.
			setRectLibelle(0, 2, 54, 36);
			setRectCompPrincipal(54, 2, 80, 36);
			setQuid(3400122164985702543l);
			setChecksum("1545033015");
			setNom("SAI_Total");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Total :", "Total:"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			// At y 422 with height 40, this field spans 422 to 462. That overlaps the bottom image
			// at 415 to 458, and its altitude is 6 against the image's 5.
			setPositionInitiale(6, 422);
			setTailleInitiale(134, 40);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(5);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(500, 1000, 500, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			// Tab order runs from the search field (4) to the button (5) to this field (6).
			// Renumber all three together.
			setNumTab(6);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(0, creerPolice("Droid Sans", -8d, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// The first array has nine entries, one per cell of the 3 by 3 grid. The second holds
			// four edge sizes, all 10 here.
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -8d, 0));
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDIMG_SansNom3 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400122044713549057l);
			setChecksum("1531966525");
			setNom("IMG_SansNom3");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// This image spans y 415 to 458, under the total field. Its width of 320 matches the
			// top bar.
			setPositionInitiale(0, 415);
			setTailleInitiale(320, 43);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
			setPlan(2);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDBTN_Rechercher extends WDBouton {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400121580781213333l);
			setChecksum("1456096837");
			setNom("BTN_Rechercher");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go", "Go"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// The button ends at x 270 + 42 = 312, inside the 320 width used by the full-width
			// images.
			setPositionInitiale(270, 54);
			setTailleInitiale(42, 38);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			// An empty image string is passed, so the button shows its label over the background
			// set below.
			setImage(WDChaineMultilangue.getString("","") , 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8d, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// There are nine entries again, one per grid cell, followed by four edge sizes of 3.
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();

		}
		/**
		 * The base click handling runs first, then the note search.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			fWD_rechercheNotes();
		}
		/**
		 * This is the only control here that enables a listener. All the others leave
		 * activerEcoute empty, so only this button reacts to clicks.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	class GWDSAI_Recherche extends WDChampSaisieSimple {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// There is no label rectangle because the label is turned off below. The entry part
			// spans 2 to 46 in height, within the 48 set for the control.
			setRectCompPrincipal(0, 2, 260, 44);
			setQuid(3400121391798807011l);
			setChecksum("1452250583");
			setNom("SAI_Recherche");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("&Champ de saisie", "&Edit control"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// The field ends at x 7 + 260 = 267. That leaves a 3-unit gap before the button at x
			// 270.
			setPositionInitiale(7, 52);
			setTailleInitiale(260, 48);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("Rechercher", "Find"));
			setNumTab(4);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9d, 0));
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	class GWDIMG_SansNom2 extends WDImage {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3400121318782904417l);
			setChecksum("1450794740");
			setNom("IMG_SansNom2");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			// This image is 320 by 2, a full-width strip at y 142. It uses the same colour for its
			// label style and its frame.
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(2);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(12763842, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, 12763842, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * This is the repeating zone of notes. Its attributes hold each row's values, and several of
	 * them feed a column label through PROP_VALEUR.
	 */
	class GWDZR_Notes_Recherche extends WDZoneRepetee {

		class GWDATT_Enveloppe extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Enveloppe");
				// The label object is bound here while its own initialiserObjet has not yet run;
				// initialiserSousObjets sets up every attribute before any column control. This
				// works only because the field initializers below create every control when the
				// zone is constructed. Keep those initializers in place even if the setup order
				// changes.
				setChampAssocie(mWD_LIB_EnveloppeAssociee);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// This calls the enclosing zone's activerEcoute, not the attribute's own.
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Selectionne extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The runtime name keeps its accents even though the class and field names drop
				// them. Lookups by name must use this exact spelling.
				setNom("ATT_Sélectionné");
				// This attribute, like ATT_ID, ATT_IDDevise and ATT_Statut, has no associated
				// control. It carries a per-row value that is never displayed through a column.
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Statut extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Statut");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Devise extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Devise");
				setChampAssocie(mWD_LIB_Devise);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_IDDevise extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_IDDevise");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Montant extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Montant");
				setChampAssocie(mWD_LIB_Montant);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Date extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Date");
				setChampAssocie(mWD_LIB_Date);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Categorie extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Catégorie");
				setChampAssocie(mWD_LIB_Categorie);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_ID extends WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ID");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Notes_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * These field initializers run when the zone is constructed, so every attribute and
		 * control exists before initialiserSousObjets touches any of them.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Categorie mWD_ATT_Categorie = new GWDATT_Categorie();
		public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
		public GWDATT_Montant mWD_ATT_Montant = new GWDATT_Montant();
		public GWDATT_IDDevise mWD_ATT_IDDevise = new GWDATT_IDDevise();
		public GWDATT_Devise mWD_ATT_Devise = new GWDATT_Devise();
		public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();
		public GWDATT_Selectionne mWD_ATT_Selectionne = new GWDATT_Selectionne();
		public GWDATT_Enveloppe mWD_ATT_Enveloppe = new GWDATT_Enveloppe();
		public GWDIMG_Statut mWD_IMG_Statut = new GWDIMG_Statut();
		public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
		public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
		public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
		public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
		public GWDINT_Selection mWD_INT_Selection = new GWDINT_Selection();
		public GWDLIB_EnveloppeAssociee mWD_LIB_EnveloppeAssociee = new GWDLIB_EnveloppeAssociee();

		/**
		 * Each child's initialiserObjet runs before it is registered, and all attributes are
		 * registered before any control. Attributes that bind to a control reference the control
		 * object, not its initialized state.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Categorie.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Categorie);
			mWD_ATT_Date.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Montant.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Montant);
			mWD_ATT_IDDevise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_IDDevise);
			mWD_ATT_Devise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Devise);
			mWD_ATT_Statut.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Statut);
			mWD_ATT_Selectionne.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Selectionne);
			mWD_ATT_Enveloppe.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Enveloppe);
			mWD_IMG_Statut.initialiserObjet();
			ajouterChamp("IMG_Statut", mWD_IMG_Statut);
			mWD_LIB_Categorie.initialiserObjet();
			// The registered name is accented (LIB_Catégorie) while the field is
			// mWD_LIB_Categorie. Name-based access must use the string given here.
			ajouterChamp("LIB_Catégorie", mWD_LIB_Categorie);
			mWD_LIB_Date.initialiserObjet();
			ajouterChamp("LIB_Date", mWD_LIB_Date);
			mWD_LIB_Montant.initialiserObjet();
			ajouterChamp("LIB_Montant", mWD_LIB_Montant);
			mWD_LIB_Devise.initialiserObjet();
			ajouterChamp("LIB_Devise", mWD_LIB_Devise);
			mWD_INT_Selection.initialiserObjet();
			ajouterChamp("INT_Selection", mWD_INT_Selection);
			mWD_LIB_EnveloppeAssociee.initialiserObjet();
			ajouterChamp("LIB_EnveloppeAssociée", mWD_LIB_EnveloppeAssociee);
			// This runs last, after every explicit attribute and column control has been added.
			creerAttributAuto();
		}
	}
}
