package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Main extends WDFenetre
{
	/**
	 * Month shown by the synthesis views. All four arrow buttons shift this same date, so moving a
	 * month on one plan also moves it for the other plan's next search.
	 */
	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;
	/**
	 * Value of SAI_DateDebut_Enveloppe captured when the field gains focus. On exit it is compared
	 * with the field so the envelope search runs only after a real change.
	 */
	public WDObjet vWD_gsMaDateDeb = WDVarNonAllouee.ref;
	/**
	 * Value of SAI_DateFin_Enveloppe captured when the field gains focus, used the same way as
	 * vWD_gsMaDateDeb for the end field.
	 */
	public WDObjet vWD_gsMaDateFin = WDVarNonAllouee.ref;

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Km_Mois_Suivant.
	 */
	class GWDBTN_Km_Mois_Suivant extends WDBouton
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340823127064009158L);
			setChecksum("2066196257");
			setNom("BTN_Km_Mois_Suivant");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(">", ">"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(284, 102);
			setTailleInitiale(32, 32);
			// This button sits at the same position and size as BTN_Km_Mois_Suivant1. Only the
			// plan (3 here, 4 there) and the search it calls set them apart.
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(95);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(56);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The month must be shifted before the search, because fWD_rechercheKm reads the
			// updated date. Swapping these two lines would load the month that was just left.
			vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheKm();
		}

		@Override
		public void activerEcoute()
		{
			// Only a click listener is registered. Without it clicSurBoutonGauche is never called.
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Km_Mois_Suivant1.
	 */
	class GWDBTN_Km_Mois_Suivant1 extends WDBouton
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341096055419698178L);
			setChecksum("-1864810089");
			setNom("BTN_Km_Mois_Suivant1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(">", ">"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(284, 102);
			setTailleInitiale(32, 32);
			// This is the plan 4 twin of BTN_Km_Mois_Suivant at the same coordinates. It drives
			// the envelope search instead of the km search.
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(99);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(60);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This shifts the same shared date as the plan 3 arrows, then reloads envelopes for
			// the new month.
			vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheEnveloppes();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Fm_Mois_Précédent.
	 */
	class GWDBTN_Fm_Mois_Precedent extends WDBouton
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2340823127063878086L);
			setChecksum("2066065185");
			setNom("BTN_Fm_Mois_Précédent");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("<", "<"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 102);
			setTailleInitiale(32, 32);
			// This is the left-hand counterpart of BTN_Km_Mois_Suivant on plan 3. Anchoring is 0
			// here, where the right-hand arrow uses 4.
			setPlan(3);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(94);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(55);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This steps back one month before the search reads the date. The order matters for
			// the same reason as in the next-month button.
			vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheKm();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : BTN_Fm_Mois_Précédent1.
	 */
	class GWDBTN_Fm_Mois_Precedent1 extends WDBouton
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341096055419567106L);
			setChecksum("-1864941161");
			setNom("BTN_Fm_Mois_Précédent1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("<", "<"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 102);
			setTailleInitiale(32, 32);
			// This is the plan 4 twin of BTN_Fm_Mois_Precedent, placed at the same position.
			setPlan(4);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(98);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(59);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * <p>Appelé lors de l'appui sur le bouton gauche de la souris.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDBouton#clicSurBoutonGauche()
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This moves the shared date back one month, then reloads envelopes.
			vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
			fWD_rechercheEnveloppes();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : SAI_DateDebut_Enveloppe.
	 */
	class GWDSAI_DateDebut_Enveloppe extends WDChampSaisieSimple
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectLibelle(0, 2, 37, 35);
			setRectCompPrincipal(37, 2, 88, 35);
			setQuid(2341096051124272114L);
			setChecksum("-1865176848");
			setNom("SAI_DateDebut_Enveloppe");
			setType(20002);
			setLibelle(WDChaineMultilangue.getString("Du", "Bwn"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(36, 99);
			setTailleInitiale(125, 39);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(4);
			setCadrageHorizontal(2);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(2);
			// The date is stored as year, month, day digits whatever the display mask. Both date
			// fields use this format, so their stored values compare and sort the same way.
			setFormatMemorise("AAAAMMJJ");
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(96);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(57);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(1644825, creerPolice("Droid Sans", -7.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			// The parent init runs first, so the date set below replaces whatever initial value it
			// applies. The initial value given in setValeurInitiale is empty.
			super.init();
			// First day of the current month
			WDObjet date = new WDDate();
			// The current date is moved to day 1 of its month. For any day in a month this gives
			// that month's first day.
			date.setJour(1);
			WDContexte.getMoiMeme().setValeur(date);
		}

		/**
		 * <p>Appelé lors du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#entreeChamp()
		 */
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			// This records the value before the user can edit it. It is read again in sortieChamp.
			vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
		}

		/**
		 * <p>Appelé lors de la perte du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#sortieChamp()
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The envelope search only runs when the start date actually changed. Focusing and
			// leaving the field unchanged triggers no reload.
			if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb)) {
				fWD_rechercheEnveloppes();
			}
		}

		@Override
		public void activerEcoute()
		{
			// A focus listener is needed here rather than a click listener. Without it entreeChamp
			// and sortieChamp are not called, and the change check never runs.
			activerEcouteurFocus();
		}
	}

	/**
	 * <p>Contrôle d'identifiant externe : SAI_DateFin_Enveloppe.
	 */
	class GWDSAI_DateFin_Enveloppe extends WDChampSaisieSimple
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
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectLibelle(0, 2, 32, 35);
			setRectCompPrincipal(32, 2, 88, 35);
			setQuid(2341096055419436034L);
			setChecksum("-1864980223");
			setNom("SAI_DateFin_Enveloppe");
			setType(20002);
			setLibelle(WDChaineMultilangue.getString("au", "and"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(164, 99);
			setTailleInitiale(120, 39);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(4);
			setCadrageHorizontal(2);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(2);
			setFormatMemorise("AAAAMMJJ");
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(97);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(58);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(1644825, creerPolice("Droid Sans", -7.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void init()
		{
			super.init();
			// Last day of the current month
			WDObjet date = new WDDate();
			// Day 1 is set before adding a month so the addition cannot land on a day the next
			// month lacks.
			date.setJour(1);
			date.opIncProp(EWDPropriete.PROP_MOIS, null);
			// Stepping back one day from the next month's first day gives the current month's last
			// day. For example, in a 30-day month, day 1 becomes day 1 of the following month
			// after the increment, then day 30 of the current month after this step. The same
			// steps give 28, 29 or 31 where the month has that many days.
			date.opDecProp(EWDPropriete.PROP_JOUR, null);
			WDContexte.getMoiMeme().setValeur(date);
		}

		/**
		 * <p>Appelé lors du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#entreeChamp()
		 */
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			// This records the end date before editing so sortieChamp can tell whether it changed.
			vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
		}

		/**
		 * <p>Appelé lors de la perte du focus sur le champ.
		 * @see fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple#sortieChamp()
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The envelope search runs only when the end date differs from the value captured on
			// entry.
			if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin)) {
				fWD_rechercheEnveloppes();
			}
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}
}
