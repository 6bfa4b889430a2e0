package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

public class GWDFFEN_Main extends WDFenetre {

  /**
   * Sort state shared by both sort buttons. The amount button writes only 3 or 4 and the date
   * button only 1 or 2, so the last button clicked decides which pair the field holds.
   */
  public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref;


  // Description des controles
  class GWDLIB_Remboursements extends WDLibelle {
    /**
     * Adds no sub-objects of its own. It only forwards to the base class.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    /**
     * Sets every property of the label before terminerInitialisation, which stays the last call.
     */
    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Libelle
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3402721375955666656L);
      setChecksum("1387278664");
      setNom("LIB_Remboursements");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
      setLibelle(WDChaineMultilangue.getString("Remboursements : 0.00","Reimbursements : 0.00"));
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(59,111);
      setTailleInitiale(203,17);
      setPlan(1);
      setCadrageHorizontal(1);
      setCadrageVertical(0);
      setAncrage(8);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(20);
      setTauxAncrage(1000,1000,1000,1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(-201326592,-1,creerPolice("Droid Sans",-7.0,0),3);
      setCadreExterieur(1,-1,1644825,0,4,4);

      // Runs even though the override below is empty, so this label registers no event listener.
      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Left empty on purpose. The label reacts to no event, unlike the buttons, which register a
     * click listener.
     */
    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Label whose text starts as a fixed month, both in French and in English.
   */
  class GWDLIB_MoisEnCours extends WDLibelle {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    /**
     * Same build order as the other controls: window, identity, geometry, style, listener, then
     * terminerInitialisation.
     */
    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Libelle
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3402721375955404512L);
      setChecksum("1387016520");
      setNom("LIB_MoisEnCours");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
      setLibelle(WDChaineMultilangue.getString("Janvier 2012","January 2012"));
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(21,57);
      setTailleInitiale(278,21);
      setPlan(1);
      setCadrageHorizontal(1);
      setCadrageVertical(1);
      setAncrage(8);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(19);
      setTauxAncrage(1000,1000,1000,1000);
      setEllipse(0);
      setPresenceLibelle(true);
      setStyleLibelle(15054131,-1,creerPolice("Droid Sans",-9.0,1),3);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * The four sort arrow images share size, image settings and style. They differ only in position,
   * altitude and picture file.
   */
  class GWDIMG_Trie_Decroissant_actif extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400929263899829917L);
      setChecksum("-1204978686");
      setNom("IMG_Trie_Décroissant_actif");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      // The vertical position of -71 puts this image above the window origin at start.
      setPositionInitiale(50,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas_actif.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas_actif.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(18);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Same setup as the other arrow images, with the upward arrow picture.
   */
  class GWDIMG_Trie_Croissant_actif extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400929263899567773L);
      setChecksum("-1205240830");
      setNom("IMG_Trie_Croissant_actif");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(74,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut_actif.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut_actif.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(17);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Upward arrow without the active variant of the picture.
   */
  class GWDIMG_Trie_Croissant extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925848836686957L);
      setChecksum("-1769122121");
      setNom("IMG_Trie_Croissant");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(21,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_haut.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(16);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Downward arrow without the active variant. Its horizontal start of -3 is also outside the
   * window origin.
   */
  class GWDIMG_Trie_Decroissant extends WDImage {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Image
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925668446576503L);
      setChecksum("-1770606185");
      setNom("IMG_Trie_Décroissant");
      setType(30001);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setEtatInitial(0);
      setPositionInitiale(-3,-71);
      setTailleInitiale(16,16);
      setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"));
      setPlan(0);
      setAncrage(0);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(15);
      setTauxAncrage(1000,1000,1000,1000);
      setTransparence(1);
      setParamImage(6,0,true,100);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setSymetrie(0);
      setPresenceLibelle(false);
      setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
      setCadreExterieur(1,-1,1644825,0,4,4);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }


  /**
   * Button that toggles the amount sort between the states 3 and 4.
   */
  class GWDBTN_Trie_Montant extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400925500918236772L);
      setChecksum("-1795223235");
      setNom("BTN_Trie_Montant");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("Montant","Amount"));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(223,423);
      setTailleInitiale(87,32);
      setPlan(2);
      setAncrage(5);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(14);
      // Anchoring rates differ from the default 1000s used by the labels and images, so this
      // button follows the window resize only in part.
      setTauxAncrage(250,1000,500,1000);
      setNumTab(11);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(true);
      // The picture is drawn next to the text, which keeps its own horizontal alignment of 4.
      setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Base click handling runs first. The sort state changes next, and the sort runs last.
     */
    @Override
    public void clicSurBoutonGauche() {
      // Kept first so base button behaviour is not skipped by the sort logic below.
      super.clicSurBoutonGauche();
      // The value 4 flips to 3. Any other value, including 1 or one left by the date button,
      // becomes 4. A click coming from the date sort therefore always starts at 4.
      if (vWD_gnTrieEncours.opEgal(4)) {
        vWD_gnTrieEncours.setValeur(3);
      } else {
        if (vWD_gnTrieEncours.opEgal(1)) {
          vWD_gnTrieEncours.setValeur(4);
        } else {
          vWD_gnTrieEncours.setValeur(4);
        }
      }
      // Called only after the state is written, so the sort sees the new value.
      fWD_trieNote();
    }

    /**
     * Registers the click listener. Without it clicSurBoutonGauche is never reached.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }


  /**
   * Button that toggles the date sort between the states 1 and 2.
   */
  class GWDBTN_Trie_Date extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400924951145583018L);
      setChecksum("-1812063229");
      setNom("BTN_Trie_Date");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("Date","Date"));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(147,423);
      setTailleInitiale(68,32);
      setPlan(2);
      setAncrage(5);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(13);
      // Same partial anchoring as the amount button, so both sort buttons share the bottom area
      // when resizing.
      setTauxAncrage(250,1000,500,1000);
      setNumTab(10);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(true);
      setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Same order as the amount button: base handling, state change, sort.
     */
    @Override
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // The value 2 flips to 1. Every other value, including 3 or 4 from the amount button,
      // becomes 2. The sort switches from amount to date at state 2.
      if (vWD_gnTrieEncours.opEgal(2)) {
        vWD_gnTrieEncours.setValeur(1);
      } else {
        if (vWD_gnTrieEncours.opEgal(1)) {
          vWD_gnTrieEncours.setValeur(2);
        } else {
          vWD_gnTrieEncours.setValeur(2);
        }
      }
      // Runs after the state is updated, so it always sorts by the value just set.
      fWD_trieNote();
    }

    /**
     * Required for the click handler above to fire.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }


  /**
   * Icon-only button that opens a new expense note. It has an empty label, and setPresenceLibelle
   * is false.
   */
  class GWDBTN_NouvelleNote1 extends WDBouton {
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
    }


    public void initialiserObjet() {
      super.initialiserObjet();

      // Construction du controle [getWDFenetreThis()] : Bouton
      setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
      setQuid(3400590885467002064L);
      setChecksum("-639471788");
      setNom("BTN_NouvelleNote1");
      setType(4);
      setLibelle(WDChaineMultilangue.getString("",""));
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("",""));
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(280,5);
      setTailleInitiale(32,32);
      setPlan(2);
      setAncrage(4);
      setImageEtat(1);
      setImageFondEtat(3);
      setTailleMin(0,0);
      setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(12);
      setTauxAncrage(1000,1000,1000,1000);
      setNumTab(9);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setPresenceLibelle(false);
      // The foreground image is empty, so the visible icon comes only from the background image
      // set below.
      setImage(WDChaineMultilangue.getString("",""),0,2);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
      setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
      setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
      setStyleCadreRepos(2,13553358,1644825,0,4,4);
      setStyleCadreSurvol(2,13553358,1644825,0,4,4);
      setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
      setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"),3,0,1,1);

      activerEcoute();  // Meme si classe de base

      terminerInitialisation();
    }

    /**
     * Base click handling runs before a new expense note is started.
     */
    @Override
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // The sort state is not touched here, so it keeps whatever value the sort buttons last set.
      fWD_nouvelleNoteDeFrais();
    }

    /**
     * Without this listener the new note action cannot be triggered by a click.
     */
    @Override
    public void activerEcoute() {
      activerEcouteurClic();
    }
  }

}
