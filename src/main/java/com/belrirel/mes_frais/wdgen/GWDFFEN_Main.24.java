package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

// Search and summary containers of the main window, with their buttons, labels and images,
// and their setup code.
public class GWDFFEN_Main extends WDFenetre
{
   /**
    * Container that holds only the Notes button; it is built hidden (setVisibleInitial(false)).
    */
   class GWDSC_Recherche_Notes extends WDSuperChamp
   {
   	public GWDBTN_Notes mWD_BTN_Notes = new GWDBTN_Notes();
   
	@Override
	public void initialiserObjet()
   {
		super.initialiserObjet();
		// Propriétés






		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		// setQuid and setChecksum identify the control to the framework; they are kept in step
		// with setNom, so renaming one without the others can break the link.
		setQuid(3408340379945552368L);
		setChecksum("-1550619468");
		setNom("SC_Recherche_Notes");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(14);
		setEtatInitial(0);
		setPositionInitiale(356, 189);
		setTailleInitiale(320, 142);
		setValeurInitiale("");
		setPlan(2);
		setAncrage(4);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// This container starts hidden, while SC_Synthese starts visible; the two share the same
		// 320 pixel width.
		setVisibleInitial(false);
		setAltitude(30);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 142);
		setCadreExterieur(1, -1, 1644825, 0, 4, 4);
		// Fin propriétés
		activerEcoute();
		// Sub-objects are built after the container's own properties and before
		// terminerInitialisation, so BTN_Notes exists by the time the container finishes
		// initialising.
		initialiserSousObjets();
		terminerInitialisation();
	}

	
	@Override
	public void initialiserSousObjets()
   {
		super.initialiserSousObjets();
		// Each child is initialised before it is added under its name; the name given to ajouter
		// is the same as the one passed to setNom in the child.
		mWD_BTN_Notes.initialiserObjet();
		ajouter("BTN_Notes", mWD_BTN_Notes);
	}

	
	@Override
	public void activerEcoute()
   {
	}

	
	/**
	 * Notes button drawn from a background image with no text (setPresenceLibelle(false)); it
	 * registers no click listener, so it reacts to no click.
	 */
	class GWDBTN_Notes extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408340379945748976L);
			setChecksum("-1550439276");
			setNom("BTN_Notes");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// Initial state 4, where the other buttons in this window use 0.
			setEtatInitial(4);
			setPositionInitiale(492, 258);
			setTailleInitiale(48, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			// Anchor rates 1000, 1000, 500, 1000, whereas the controls in SC_Synthese use 1000,
			// 1000, 500, 500.
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(1);
			// Same call letter 65535 as every button in this window.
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
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\bottom_bar\\ic_ab_notes.png?E3"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

	
		@Override
		public void activerEcoute()
      {
		}

	
	}

	}

	/**
	 * Summary container with two groups (new expense note and new km entry), each made of a label,
	 * a button and a finger image.
	 */
	class GWDSC_Synthese extends WDSuperChamp
   {
   	public GWDLIB_NouvelleNoteSynthese mWD_LIB_NouvelleNoteSynthese = new GWDLIB_NouvelleNoteSynthese();
   	public GWDBTN_NouvelleNoteSynthese mWD_BTN_NouvelleNoteSynthese = new GWDBTN_NouvelleNoteSynthese();
   	public GWDIMG_DoigtNoteSynthese mWD_IMG_DoigtNoteSynthese = new GWDIMG_DoigtNoteSynthese();
   	public GWDLIB_NouveauFraisKmSynthese mWD_LIB_NouveauFraisKmSynthese = new GWDLIB_NouveauFraisKmSynthese();
   	public GWDBTN_NouvelleKmSynthese mWD_BTN_NouvelleKmSynthese = new GWDBTN_NouvelleKmSynthese();
   	public GWDIMG_DoigtKmSynthese mWD_IMG_DoigtKmSynthese = new GWDIMG_DoigtKmSynthese();
   
	@Override
	public void initialiserObjet()
   {
		super.initialiserObjet();
		// Propriétés






		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(3408327983328345879L);
		setChecksum("1402754709");
		setNom("SC_Synthèse");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setNumTab(13);
		setEtatInitial(0);
		setPositionInitiale(2, 215);
		setTailleInitiale(320, 243);
		setValeurInitiale("");
		setPlan(1);
		setAncrage(10);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Visible from the start, unlike SC_Recherche_Notes, so this summary is what the window
		// shows first.
		setVisibleInitial(true);
		setAltitude(29);
		setTauxAncrage(1000, 1000, 500, 500);
		setPersistant(false);
		setTailleUtile(320, 243);
		setCadreExterieur(1, 15527148, 1644825, 0, 4, 4);
		// Fin propriétés
		activerEcoute();
		// Same order as the notes container: own properties, then the six children, then
		// terminerInitialisation.
		initialiserSousObjets();
		terminerInitialisation();
	}

	
	@Override
	public void initialiserSousObjets()
   {
		super.initialiserSousObjets();
		// Children are added in this order: label, button, finger image, for the note group and
		// then the km group. Their altitudes 1 to 6 follow the same order, so each image sits
		// above its button.
		mWD_LIB_NouvelleNoteSynthese.initialiserObjet();
		ajouter("LIB_NouvelleNoteSynthese", mWD_LIB_NouvelleNoteSynthese);
		mWD_BTN_NouvelleNoteSynthese.initialiserObjet();
		ajouter("BTN_NouvelleNoteSynthese", mWD_BTN_NouvelleNoteSynthese);
		mWD_IMG_DoigtNoteSynthese.initialiserObjet();
		ajouter("IMG_DoigtNoteSynthese", mWD_IMG_DoigtNoteSynthese);
		mWD_LIB_NouveauFraisKmSynthese.initialiserObjet();
		ajouter("LIB_NouveauFraisKmSynthese", mWD_LIB_NouveauFraisKmSynthese);
		mWD_BTN_NouvelleKmSynthese.initialiserObjet();
		ajouter("BTN_NouvelleKmSynthese", mWD_BTN_NouvelleKmSynthese);
		mWD_IMG_DoigtKmSynthese.initialiserObjet();
		ajouter("IMG_DoigtKmSynthese", mWD_IMG_DoigtKmSynthese);
	}

	
	@Override
	public void activerEcoute()
   {
	}

	
	class GWDLIB_NouvelleNoteSynthese extends WDLibelle
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408370575650492235L);
			setChecksum("534219677");
			setNom("LIB_NouvelleNoteSynthese");
			setType(3);
			setTypeSaisie(0);
			// Input mask "0", as in the other label, LIB_NouveauFraisKmSynthese.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// French and English texts are passed together; WDChaineMultilangue picks one at run
			// time.
			setLibelle(WDChaineMultilangue.getString("Nouvelle note de frais", "New expense account"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(124, 238);
			setTailleInitiale(176, 22);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	/**
	 * Button that starts a new expense note.
	 */
	class GWDBTN_NouvelleNoteSynthese extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408328567457993803L);
			setChecksum("1416834097");
			setNom("BTN_NouvelleNoteSynthese");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(183, 263);
			setTailleInitiale(60, 60);
			setPlan(1);
			setAncrage(5);
			setImageEtat(3);
			setImageFondEtat(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 500);
			// Tab order 1 inside SC_Synthese; the km button takes 2.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
			// Without this registration clicSurBoutonGauche is never routed to this button; the
			// other controls leave activerEcoute empty and so ignore clicks.
			activerEcouteurClic();
		}

	
		// Clic sur bouton gauche
		@Override
		public void clicSurBoutonGauche()
      {
			// The base click handling runs first, before the window procedure is called.
			super.clicSurBoutonGauche();
			// Opens a new expense note through the window's own procedure; the click handler only
			// delegates, so behaviour changes belong in fWD_nouvelleNoteDeFrais.
			GWDFFEN_Main.this.fWD_nouvelleNoteDeFrais();
		}

	}
	
	
	class GWDLIB_NouveauFraisKmSynthese extends WDLibelle
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710068618559974L);
			setChecksum("1575115047");
			setNom("LIB_NouveauFraisKmSynthese");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Two-language label, the same way as LIB_NouvelleNoteSynthese.
			setLibelle(WDChaineMultilangue.getString("Nouveau frais km", "New expense miles"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 303);
			setTailleInitiale(160, 21);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	/**
	 * Finger image over the note button, altitude 3 against 2 for the button, with the click zone
	 * off (setZoneClicage(false)).
	 */
	class GWDIMG_DoigtNoteSynthese extends WDImage
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408373234312872131L);
			setChecksum("611846248");
			setNom("IMG_DoigtNoteSynthese");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(201, 285);
			setTailleInitiale(114, 172);
			// The image starts from a development-machine path; the "?E" suffix used on the button
			// backgrounds is absent here.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(7, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}
	
	
	/**
	 * Button that starts or resumes a mileage entry, depending on the last trip recorded.
	 */
	class GWDBTN_NouvelleKmSynthese extends WDBouton
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710206060495232L);
			setChecksum("1578097321");
			setNom("BTN_NouvelleKmSynthese");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(51, 326);
			setTailleInitiale(60, 60);
			setPlan(1);
			setAncrage(5);
			setImageEtat(3);
			setImageFondEtat(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 500, 500);
			// Tab order 2, after BTN_NouvelleNoteSynthese.
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
			// Registers the click listener that makes clicSurBoutonGauche below fire; removing it
			// silently disables the mileage entry.
			activerEcouteurClic();
		}

	
		// Clic sur bouton gauche
		@Override
		public void clicSurBoutonGauche()
      {
			// The base click handling runs first, then the kmparcouru lookup and the child window
			// opening.
			super.clicSurBoutonGauche();
			// Positions the kmparcouru file on the record with the highest kmdepart key; when the
			// file is empty, hEnDehors reports out of file on the next line.
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("kmdepart"));
			// Reopens the last trip only when a record was found and its kmarrivee is 0. The
			// single & evaluates both sides, so the kmarrivee field is read even when hEnDehors is
			// true.
			if ((!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()  & WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opEgal(0)))
			{
				// Dernier trajet sans km d'arrivée : on le reprend
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idkmparcouru"), new WDEntier(0)});
			}
			else
			{
				// Nouveau trajet, à partir du km d'arrivée du dernier trajet
				WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru, new WDObjet[] {new WDEntier(0), WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee")});
			}
		}

	
	}
	
	
	/**
	 * Finger image over the km button, altitude 6 against 5 for the button.
	 */
	class GWDIMG_DoigtKmSynthese extends WDImage
   {
		
		@Override
		public void initialiserObjet()
      {
			super.initialiserObjet();
			// Propriétés

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339710300552484124L);
			setChecksum("1580807547");
			setNom("IMG_DoigtKmSynthese");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(72, 350);
			setTailleInitiale(108, 108);
			// Same finger image as IMG_DoigtNoteSynthese, but at 108x108 instead of 114x172.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(7, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Fin propriétés
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void initialiserSousObjets()
      {
			super.initialiserSousObjets();
		}

		
		@Override
		public void activerEcoute()
      {
		}

	
	}

	}

}
