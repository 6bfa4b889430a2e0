package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

// Search and date-range fields of the mileage list, and the panel shown when no mileage expense matches.
public class GWDFFEN_Main extends WDFenetre	{
	
  /**
   * Snapshot of the start date taken on focus entry. It stays unallocated until the start field
   * first gets focus, so it is only compared after having been set.
   */
  public WDObjet   vWD_gsMaDateDeb = WDVarNonAllouee.ref;
  /**
   * Snapshot of the end date taken on focus entry. It stays unallocated until the end field first
   * gets focus, and it works like the start-date snapshot.
   */
  public WDObjet   vWD_gsMaDateFin = WDVarNonAllouee.ref;
  /**
   * Panel shown when no mileage expense matches. It starts hidden, so other code must make it
   * visible when a search returns nothing.
   */
  class GWDSC_Aucun_Km extends WDSuperChamp	{
	public GWDBTN_NouveauKm mWD_BTN_NouveauKm = new GWDBTN_NouveauKm();
	class GWDBTN_NouveauKm extends WDBouton	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921092441l);
			setChecksum("1870013085");
			setNom("BTN_NouveauKm");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-199, 277);
			setTailleInitiale(60, 60);
			setPlan(3);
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
			setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -7.0, 0));
			setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn_new.png?E2"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		// Opens the mileage editor for a new entry (identifier 0)
		@Override
		public void clicSurBoutonGauche()	{
			super.clicSurBoutonGauche();
			// The 0 passed as the only parameter tells the editor to create a new entry rather
			// than load an existing one. The editor opens as a child window, so this window stays
			// open underneath.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new WDObjet[]{new WDEntier(0)});
		}
		@Override
		public void activerEcoute()	{
			activerEcouteurClic();
		}
	}
	public GWDLIB_NouveauDeplacement mWD_LIB_NouveauDeplacement = new GWDLIB_NouveauDeplacement();
	class GWDLIB_NouveauDeplacement extends WDLibelle	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921157977l);
			setChecksum("1870078165");
			setNom("LIB_NouveauDeplacement");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Nouveau frais km","New expense miles"));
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
			setStyleLibelle(0x333333, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	public GWDLIB_SansKm mWD_LIB_SansKm = new GWDLIB_SansKm();
	class GWDLIB_SansKm extends WDLibelle	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612921289049l);
			setChecksum("1870209237");
			setNom("LIB_SansKm");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Aucune frais kilometrique ne correspond \u00e0 votre recherche","No expense miles corresponds to your search"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-303, 176);
			setTailleInitiale(281, 41);
			setPlan(3);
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
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	public GWDIMG_DoigtNote mWD_IMG_DoigtNote = new GWDIMG_DoigtNote();
	class GWDIMG_DoigtNote extends WDImage	{
		@Override
		public void initialiserSousObjets()	{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()	{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2341541511155848173l);
			setChecksum("1338340806");
			setNom("IMG_DoigtNote");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(-188, 294);
			setTailleInitiale(441, 735);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\doigt.png"));
			setPlan(3);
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
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()	{
		}
	}
	/**
	 * Each child is fully initialised before it is registered under its name. The names given to
	 * ajouter must match the setNom values so lookups by name find the same control.
	 */
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
		mWD_BTN_NouveauKm.initialiserObjet();
		ajouter("BTN_NouveauKm",mWD_BTN_NouveauKm);
		mWD_LIB_NouveauDeplacement.initialiserObjet();
		ajouter("LIB_NouveauDeplacement",mWD_LIB_NouveauDeplacement);
		mWD_LIB_SansKm.initialiserObjet();
		ajouter("LIB_SansKm",mWD_LIB_SansKm);
		mWD_IMG_DoigtNote.initialiserObjet();
		ajouter("IMG_DoigtNote",mWD_IMG_DoigtNote);
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setQuid(2339956612921026905l);
		setChecksum("1869963965");
		setNom("SC_Aucun_Km");
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setNumTab(18);
		setEtatInitial(0);
		setPositionInitiale(-329, 142);
		setTailleInitiale(320, 318);
		setValeurInitiale("");
		setPlan(3);
		setAncrage(2);
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Hidden until a search finds no mileage expense. Its children are declared visible, so
		// showing the panel shows all of them together.
		setVisibleInitial(false);
		setAltitude(36);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setPersistant(false);
		setTailleUtile(320, 318);
		setCadreExterieur(1, 0xECECEC, 0x191919, 0, 4, 4);
		// Listeners are activated before the children are built. The panel itself handles no
		// events, because its activerEcoute is empty.
		activerEcoute();
		// The children are built only after the panel's own properties are set.
		// terminerInitialisation then runs once for the whole panel.
		initialiserSousObjets();
		terminerInitialisation();
	}
	@Override
	public void activerEcoute()	{
	}
  }
  class GWDSAI_DateDebut_Km extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setRectLibelle(0, 2, 37, 35);
		setRectCompPrincipal(37, 2, 88, 35);
		setQuid(2339956612921616760l);
		setChecksum("1870629414");
		setNom("SAI_DateDebut_Km");
		setType(20002);
		setLibelle(WDChaineMultilangue.getString("Du","Bwn"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(36, 99);
		setTailleInitiale(125, 39);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(2);
		setMotDePasse(false);
		setAncrage(0);
		setTypeSaisie(2);
		// The value is stored as year, month and day, so a snapshot and the current value compare
		// consistently in sortieChamp.
		setFormatMemorise("AAAAMMJJ");
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask","UseDatePickerDateMask")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(37);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("",""));
		setNumTab(19);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(true);
		setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	// Defaults to the first day of the current month
	@Override
	public void init()	{
		super.init();
		// The date starts as today. Only the day is replaced, so the month and year stay current:
		// on 17 March this gives 1 March.
		WDObjet date;		date = new WDDate();
			date.setJour(1);
		WDContexte.getMoiMeme().setValeur(date);
	}
	@Override
	public void entreeChamp()	{
		super.entreeChamp();
		// Records the value on entry, so that on leaving the field a search runs only when the
		// user actually changed the date.
		vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
	}
	// Searches again only if the date was changed
	@Override
	public void sortieChamp()	{
		super.sortieChamp();
		// Leaving the field with an unchanged date skips the search, which avoids reloading the
		// list every time focus merely passes through.
		if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb))	{
			fWD_rechercheKm();
		}
	}
	@Override
	public void activerEcoute()	{
		activerEcouteurFocus();
	}
  }
  class GWDSAI_DateFin_Km extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		setRectLibelle(0, 2, 32, 35);
		setRectCompPrincipal(32, 2, 88, 35);
		setQuid(2339956612921813384l);
		setChecksum("1870826038");
		setNom("SAI_DateFin_Km");
		setType(20002);
		setLibelle(WDChaineMultilangue.getString("au","and"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(164, 99);
		setTailleInitiale(120, 39);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(2);
		setMotDePasse(false);
		setAncrage(0);
		setTypeSaisie(2);
		setFormatMemorise("AAAAMMJJ");
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask","UseDatePickerDateMask")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(38);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("",""));
		setNumTab(20);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(true);
		setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -7.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	// Defaults to the last day of the current month: first day, plus one month, minus one day
	@Override
	public void init()	{
		super.init();
		// The day is set to 1 before the month is incremented. Without this, 31 January plus one
		// month would have no valid day 31 to land on.
		WDObjet date;		date = new WDDate();
			date.setJour(1);
			// On 1 December this rolls over to 1 January of the next year, so December ends
			// correctly on the 31st.
			date.opIncProp(EWDPropriete.PROP_MOIS,null);
			// Stepping back one day from the first of the next month gives the real month length.
			// From 1 March this gives 28 or 29 February, depending on the year.
			date.opDecProp(EWDPropriete.PROP_JOUR,null);
		WDContexte.getMoiMeme().setValeur(date);
	}
	@Override
	public void entreeChamp()	{
		super.entreeChamp();
		// This snapshot is compared in sortieChamp. Each date field keeps its own snapshot, so
		// editing one field never triggers a search through the other.
		vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
	}
	// Searches again only if the date was changed
	@Override
	public void sortieChamp()	{
		super.sortieChamp();
		// The search is only re-run when the end date differs from its value on entry.
		if(WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin))	{
			fWD_rechercheKm();
		}
	}
	@Override
	public void activerEcoute()	{
		activerEcouteurFocus();
	}
  }
  /**
   * Free-text search field. It has no listeners of its own, because activerEcoute is empty, so
   * typing here does not start a search from this class.
   */
  class GWDSAI_RechercheKm extends WDChampSaisieSimple	{
	@Override
	public void initialiserSousObjets()	{
		super.initialiserSousObjets();
	}
	@Override
	public void initialiserObjet()	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
		// Only the input area is laid out. There is no label rectangle because the label is hidden
		// and the hint text serves as the prompt.
		setRectCompPrincipal(0, 2, 260, 44);
		setQuid(2339956612921944456l);
		setChecksum("1870864188");
		setNom("SAI_RechercheKm");
		setType(20001);
		setLibelle(WDChaineMultilangue.getString("&Champ de saisie","&Edit control"));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setTaille(0);
		setNavigable(true);
		setEtatInitial(0);
		setPositionInitiale(7, 52);
		setTailleInitiale(260, 48);
		setValeurInitiale(WDChaineMultilangue.getString("",""));
		setPlan(3);
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setTypeSaisie(0);
		setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
		setTailleMin(0, 0);
		setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		setVisibleInitial(true);
		setAltitude(39);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setIndication(WDChaineMultilangue.getString("Rechercher","Find"));
		setNumTab(21);
		setModeAscenseur(2, 2);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setPersistant(false);
		setClavierEnSaisie(true);
		setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
		setPresenceLibelle(false);
		setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), -2);
		setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
		setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
		setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
		activerEcoute();
		terminerInitialisation();
	}
	@Override
	public void activerEcoute()	{
	}
  }
}
