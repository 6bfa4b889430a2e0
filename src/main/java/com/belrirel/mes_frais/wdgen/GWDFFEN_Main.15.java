package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIVibration;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

/**
 * Window hosting a bottom bar of six icon buttons and a currency button; each bottom-bar click
 * vibrates and switches the window to another plan, so the plan numbers passed to fWD_changePlan
 * must stay in step with the plans the controls are placed on.
 */
public class GWDFFEN_Main extends WDFenetre
 {

	/**
	 * Caption shown under the bottom bar; it has no click listener because activerEcoute is empty.
	 */
	class GWDLIB_SansNom4 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197211981L);
			setChecksum("-2063987057");
			setNom("LIB_SansNom4");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Synthèse","Summary"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			// Sits at y 496, just below the bottom-bar buttons at y 464 with height 30 (464 + 30 =
			// 494).
			setPositionInitiale(4, 496);
			setTailleInitiale(46, 12);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			// Anchor mode 5 is shared with the bottom-bar buttons, so this label moves with the
			// bar when the window is resized.
			setAncrage(5);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(71);
			// Anchoring rates are on a 0 to 1000 scale; 500 on the third value keeps the label
			// following half of the width change, unlike the buttons which use 500 on the first
			// value.
			setTauxAncrage(1000 ,1000 ,500 ,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			// A negative font size here follows the same convention as the -9 and -8 sizes on the
			// buttons; keep the sign when copying it.
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -5d, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			// terminerInitialisation must stay last so every property above is set before the
			// control is finalised.
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void activerEcoute() {}
	}
	/**
	 * Bottom-bar button; its x position 277 is the sixth slot in a row spaced 53 apart (12, 65,
	 * 118, 171, 224, 277).
	 */
	class GWDBTN_APropos extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563197080909L);
			setChecksum("-2064117673");
			setNom("BTN_APropos");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("A propos","About"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(277, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Altitude 65 to 70 rises left to right; overlapping controls are drawn by altitude.
			setAltitude(70);
			// 500 on the first rate keeps the six buttons spread out evenly as the width changes
			// instead of bunching at one side.
			setTauxAncrage(500 ,1000 ,500 ,1000);
			// Tab order runs 42 to 47 from left to right across the bar, matching the x positions.
			setNumTab(47);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			// The text label is hidden; the button shows only its background image, so the libelle
			// is used only where the framework reads it.
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			// The image path is a design-time path; the runtime resolves it by the suffix after
			// "?", so renaming the file means changing this string in both language slots.
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_apropos.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_apropos.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			// The base handler runs first so framework click handling happens before vibration and
			// the plan change.
			super.clicSurBoutonGauche();
			// Short vibration as tap feedback before the plan change; the same 50 is used by every
			// bottom-bar button.
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Plan 6 is the one this button leads to; the bottom-bar buttons map leftmost to
			// rightmost onto plans 1 to 6, so renumbering plans means updating every handler.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(6));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Settings extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196949837L);
			setChecksum("-2064248745");
			setNom("BTN_Settings");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Paramètres","Parameters"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(224, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(69);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(46);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_settings.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_settings.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Plan 5 is also where BTN_GérerDevises lives (setPlan(5)), so that button only shows
			// after this click.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(5));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_DemandeDeRemboursement extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196818749L);
			setChecksum("-2064379833");
			setNom("BTN_DemandeDeRemboursement");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Demande de remboursement","Request for reimbursement"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(171, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(68);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(45);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\enveloppe72.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\enveloppe72.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 4.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(4));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Km extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196687677L);
			setChecksum("-2064510905");
			setNom("BTN_Km");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(118, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(67);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(44);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_km.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 3 even though this button is named BTN_Km and carries the same
			// "Notes" label as BTN_Notes; the icon file differs, the label does not.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(3));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Notes extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196556605L);
			setChecksum("-2064641977");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes","Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(65, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(66);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(43);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 2.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(2));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	class GWDBTN_Synthese extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958563196425533L);
			setChecksum("-2064773049");
			// The control name keeps the accented letter while the class name drops it; lookups by
			// name must use this spelling.
			setNom("BTN_Synthèse");
			setType(4);
			// Empty libelle in both languages; the icon alone identifies the button.
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(12, 464);
			setTailleInitiale(30, 30);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(65);
			setTauxAncrage(500 ,1000 ,500 ,1000);
			setNumTab(42);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_synthese.png?E3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_synthese.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIVibration.vibrationDeclenche(new WDEntier(50));
			// Switches to plan 1, the leftmost slot.
			GWDFFEN_Main.this.fWD_changePlan(new WDEntier(1));
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
	/**
	 * Full-width button (306 wide at x 7) placed only on plan 5, the settings plan.
	 */
	class GWDBTN_GererDevises extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339957360276050142L);
			setChecksum("1900661456");
			setNom("BTN_GérerDevises");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Gérer les devises","Managing the currencies"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 412);
			setTailleInitiale(306, 40);
			setPlan(5);
			// Anchor mode 4 with rates 1000,1000,500,500 differs from the bar buttons, so this one
			// stretches with the window rather than sliding.
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0 ,0);
			setTailleMax(Integer.MAX_VALUE ,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(64);
			setTauxAncrage(1000 ,1000 ,500 ,500);
			setNumTab(41);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			// Horizontal label alignment 4 differs from the bar buttons' 1, as this button shows
			// its text.
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8d, 1));
			// Frame style 2 with a fill colour, where the bar buttons use style 1 with -1.
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// Nine-slice layout: corners use mode 1 and edges and centre mode 2 over a 3 pixel
			// border on each side, which matches the _3_3_3_3 suffix in the image path.
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3",
				"C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens the currency list as a child window rather than changing plan, so this window
			// stays open underneath.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises);
		}
		@Override
		public void activerEcoute() {activerEcouteurClic();}
	}
}
