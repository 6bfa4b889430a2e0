package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class GWDFFEN_Main extends WDFenetre
{

/*2339956935069994426*/
/*1896367945*/
class GWDBTN_Trie_Montant_Demande extends WDBouton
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
		// The button is tied to the enclosing window instance, which gives the click handler
		// access to its sort field and sort routine.
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069994426L);
		setChecksum("1896367945");
		setNom("BTN_Trie_Montant_Demande");
		setType(4);
		setLibelle(WDChaineMultilangue.getString("Montant", "Amount"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(223, 423);
		setTailleInitiale(87, 32);
		setPlan(4);
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(3);
		setTailleMin(0, 0);
		// Integer.MAX_VALUE in both directions leaves the size without an upper limit when
		// anchoring resizes the control.
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(55);
		// Anchoring rates are on a 1000 scale, so 250 and 500 move this control by a quarter and a
		// half of the window's size change.
		setTauxAncrage(250, 1000, 500, 1000);
		setNumTab(35);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setBoutonOnOff(false);
		setPresenceLibelle(true);
		setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"), 0, 2);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
		setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2,
									 1, 4, 1}, 10, 10, 6, 9);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);

		// Listeners are enabled before terminerInitialisation so the click handler is live as soon
		// as setup ends.
		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{
		activerEcouteurClic();

	}


	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Both sort buttons share this one window-level field, so a press on either button
		// replaces the other button's sort choice rather than combining with it.
		WDObjet vWD_gnTrieEncours = GWDFFEN_Main.this.vWD_gnTrieEncours;
		// Amount sorting toggles between 3 and 4: a second press while at 4 gives 3, and any other
		// value, including 1, 2, 3 or the unallocated start, gives 4. The inner test for 1 yields
		// the same 4 as its else branch, so removing it would not change behaviour.
		if(vWD_gnTrieEncours.opEgal(4))
		{
			vWD_gnTrieEncours.setValeur(3);
		} else
		{
			if(vWD_gnTrieEncours.opEgal(1))
			{
				vWD_gnTrieEncours.setValeur(4);
			} else
			{
				vWD_gnTrieEncours.setValeur(4);
			}
		}
		// The field must be updated before this call, since the sort routine is called with no
		// argument and reads the shared value.
		fWD_trieZREnveloppes();
	}

}


/*2339956935069863354*/
/*1896236873*/
class GWDBTN_Trie_Date_Demande extends WDBouton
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
		setQuid(2339956935069863354L);
		setChecksum("1896236873");
		setNom("BTN_Trie_Date_Demande");
		setType(4);
		setLibelle(WDChaineMultilangue.getString("Date", "Date"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(147, 423);
		setTailleInitiale(68, 32);
		setPlan(4);
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(3);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(54);
		setTauxAncrage(250, 1000, 500, 1000);
		setNumTab(34);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setBoutonOnOff(false);
		setPresenceLibelle(true);
		setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"), 0, 2);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
		setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
		setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
		setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2,
									 1, 4, 1}, 10, 10, 6, 9);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{
		activerEcouteurClic();

	}


	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		WDObjet vWD_gnTrieEncours = GWDFFEN_Main.this.vWD_gnTrieEncours;
		// Date sorting mirrors the amount button on codes 1 and 2: a press at 2 gives 1, and
		// anything else, including 3, 4 or the unallocated start, gives 2. Switching from an
		// amount sort therefore always starts at 2.
		if(vWD_gnTrieEncours.opEgal(2))
		{
			vWD_gnTrieEncours.setValeur(1);
		} else
		{
			if(vWD_gnTrieEncours.opEgal(1))
			{
				vWD_gnTrieEncours.setValeur(2);
			} else
			{
				vWD_gnTrieEncours.setValeur(2);
			}
		}
		// Called after the new code is stored, so the list is re-sorted on every press, even when
		// the value set equals the one already held.
		fWD_trieZREnveloppes();
	}

}


/*2339956935069732267*/
/*1896104874*/
class GWDSAI_Total_Demande extends WDChampSaisieSimple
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
		setRectLibelle(0, 2, 54, 36);
		setRectCompPrincipal(54, 2, 80, 36);
		setQuid(2339956935069732267L);
		setChecksum("1896104874");
		setNom("SAI_Total_Demande");
		setType(20001);
		setLibelle(WDChaineMultilangue.getString("Total :", "Total:"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(1);
		setPositionInitiale(6, 422);
		setTailleInitiale(134, 40);
		setValeurInitiale(WDChaineMultilangue.getString("", ""));
		setPlan(4);
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(5);
		setTypeSaisie(0);
		// The input mask is the string "0", and the field starts in state 1 while the buttons
		// start in state 0.
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(53);
		setTauxAncrage(500, 1000, 500, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("", ""));
		setNumTab(33);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
		setPresenceLibelle(true);
		setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		// The nine-image layout array, insets of 10 and margins of 5 match the 10_10_10_10 suffix
		// on the image path.
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4,
									 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}


/*2339956935069470123*/
/*1895845466*/
class GWDIMG_SansNom6 extends WDImage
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
		setQuid(2339956935069470123L);
		setChecksum("1895845466");
		setNom("IMG_SansNom6");
		setType(30001);
		setLibelle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setEtatInitial(0);
		setPositionInitiale(0, 415);
		setTailleInitiale(320, 43);
		setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
		setPlan(4);
		setAncrage(5);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(52);
		setTauxAncrage(1000, 1000, 500, 1000);
		setTransparence(1);
		setParamImage(6, 0, true, 100);
		setZoneClicage(true);
		setPCodeMultitouch(false);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -0);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);

		activerEcoute();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}


/*2339956935069207963*/
/*1895597898*/
class GWDSC_Aucun_Enveloppe_old extends WDSuperChamp
{

	class GWDBTN_Notes extends WDBouton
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
			setQuid(2339956935069339035L);
			setChecksum("1895712554");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// This button starts in initial state 4, while the other buttons here start in state
			// 0, and its click listener is never enabled because activerEcoute is empty.
			setEtatInitial(4);
			setPositionInitiale(500, 285);
			setTailleInitiale(48, 48);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 1000);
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
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_enveloppes.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_enveloppes.png?E3"), 3, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}


		@Override
		public void	activerEcoute()
		{

		}

	}

	public GWDBTN_Notes mWD_BTN_Notes=new GWDBTN_Notes();



	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		// The child is initialised before it is added, so it is registered already configured with
		// its name and window.
		mWD_BTN_Notes.initialiserObjet();
		ajouter("BTN_Notes", mWD_BTN_Notes);
	}



	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956935069207963L);
		setChecksum("1895597898");
		setNom("SC_Aucun_Enveloppe_old");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(32);
		setEtatInitial(0);
		setPositionInitiale(364, 216);
		setTailleInitiale(320, 142);
		setValeurInitiale("");
		setPlan(4);
		setAncrage(4);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		// Hidden at start and placed at x 364, beyond the 320-wide bottom bar image, so it is not
		// in view until code shows or moves it.
		setVisibleInitial(false);
		setAltitude(51);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 142);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);

		activerEcoute();

		// Unlike the leaf controls, this container builds its children from inside
		// initialiserObjet, after its own properties and before terminerInitialisation, so the
		// notes button exists once the container is marked initialised.
		initialiserSousObjets();

		terminerInitialisation();
	}


	@Override
	public void	activerEcoute()
	{

	}

}


	/**
	 * Window-wide current sort code read and written by both sort buttons. It starts as the
	 * unallocated reference, which neither button matches, so the first press of either one takes
	 * its else branch.
	 */
	public WDObjet vWD_gnTrieEncours=WDVarNonAllouee.ref; // global




/**
 * Repeated zone whose attributes map row values onto the row's controls. Each attribute names the
 * control it feeds, so the control fields declared at the end of this class must exist before any
 * attribute's initialiserObjet runs.
 */
class GWDZR_Enveloppes extends WDZoneRepetee
{

	class GWDATT_ID extends  WDAttributZR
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
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			// ATT_ID only sets the value property and names no control, so the value stays in the
			// row without being displayed.
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_ID mWD_ATT_ID=new GWDATT_ID();


	class GWDATT_Nom extends  WDAttributZR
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
			// The control fields are assigned after the attribute fields in declaration order, so
			// this reference is read when initialiserObjet runs, not when the attribute object is
			// created.
			setChampAssocie(mWD_LIB_Nom);
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Nom mWD_ATT_Nom=new GWDATT_Nom();


	class GWDATT_Date extends  WDAttributZR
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
			setNom("ATT_Date");
			setChampAssocie(mWD_LIB_Periode);
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Date mWD_ATT_Date=new GWDATT_Date();


	class GWDATT_Montant extends  WDAttributZR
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
			setNom("ATT_Montant");
			setChampAssocie(mWD_LIB_Montant);
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Montant mWD_ATT_Montant=new GWDATT_Montant();


	class GWDATT_Devise extends  WDAttributZR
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
			setNom("ATT_Devise");
			setChampAssocie(mWD_LIB_Devise);
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Devise mWD_ATT_Devise=new GWDATT_Devise();


	class GWDATT_Statut extends  WDAttributZR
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
			setNom("ATT_Statut");
			// Bound to the statut column of req_liste_notes instead of a control, so its value
			// comes from that query.
			setLiaisonFichier("req_liste_notes", "statut");
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Statut mWD_ATT_Statut=new GWDATT_Statut();


	class GWDATT_Selectionne extends  WDAttributZR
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
			// The attribute name keeps its accented character, so any lookup by name must use the
			// same spelling.
			setNom("ATT_Sélectionné");
			setChampAssocie(mWD_INT_Selection);
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_Selectionne mWD_ATT_Selectionne=new GWDATT_Selectionne();


	class GWDATT_NbNotes extends  WDAttributZR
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
			setNom("ATT_NbNotes");
			// Like ATT_ID, this names no control and only holds a row value.
			setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			GWDZR_Enveloppes.this.activerEcoute();

			terminerInitialisation();
		}

	}

	public GWDATT_NbNotes mWD_ATT_NbNotes=new GWDATT_NbNotes();

	public GWDIMG_Statut mWD_IMG_Statut=new GWDIMG_Statut();

	public GWDLIB_Nom mWD_LIB_Nom=new GWDLIB_Nom();

	public GWDLIB_Periode mWD_LIB_Periode=new GWDLIB_Periode();

	public GWDLIB_Montant mWD_LIB_Montant=new GWDLIB_Montant();

	public GWDLIB_Devise mWD_LIB_Devise=new GWDLIB_Devise();

	public GWDINT_Selection mWD_INT_Selection=new GWDINT_Selection();

}


}
