package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

/*
 * This file shows part of the class GWDFFEN_EditerNote. The rest of the class is in other files.
 * This part holds the container for the note editor's currency button and the details panel,
 * with the buttons that clear the client, project and payment fields.
 *
 * Members used here and declared elsewhere in the class:
 *   public void fWD_choixDevise()
 *   public void initialiserSousObjets()
 *   public void initialiserObjet()
 *   public void activerEcoute()
 */
public class GWDFFEN_EditerNote extends WDFenetre {
  /**
   * Container holding the currency button of the note editor.
   */
  class GWDSC_Conteneur extends WDSuperChamp {
    /**
     * Button labelled with the euro sign that opens the currency choice.
     */
    class GWDBTN_Devise extends WDBouton {

      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
      }

      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        // Ties the button to the enclosing window instance rather than to this container.
        setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
        setQuid(3399091836087062159L);
        setChecksum("940725683");
        setNom("BTN_Devise");
        setType(4);
        setLibelle(WDChaineMultilangue.getString("\u20ac","\u20ac"));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("",""));
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(279,55);
        setTailleInitiale(32,34);
        setPlan(0);
        setAncrage(4);
        setImageEtat(1);
        setImageFondEtat(3);
        setTailleMin(0,0);
        // 0x7fffffff is Integer.MAX_VALUE, so no width or height is too large for this limit.
        setTailleMax(0x7fffffff,0x7fffffff);
        setVisibleInitial(true);
        setAltitude(6);
        setTauxAncrage(1000,1000,1000,1000);
        setNumTab(5);
        setLettreAppel(65535);
        // Integer division: 0/5 evaluates to 0, so the button type passed is 0.
        setTypeBouton(0/5);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setPresenceLibelle(true);
        setImage(WDChaineMultilangue.getString("",""),0,2);
        setLibelleVAlign(1);
        setLibelleHAlign(4);
        setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleCadreRepos(2,13553358,1644825,0,4,4);
        setStyleCadreSurvol(2,13553358,1644825,0,4,4);
        setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
        setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
        setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
        // Registers the click listener before terminerInitialisation; without it
        // clicSurBoutonGauche is never called.
        activerEcoute();
        terminerInitialisation();
      }

      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // The base click handling runs first, then the choice is passed to the enclosing window.
        GWDFFEN_EditerNote.this.fWD_choixDevise() ;
      }

      @Override
      public void activerEcoute() {
        activerEcouteurClic();
        }
    }

    /**
     * Details panel holding the note's input fields, labels and the buttons that clear category,
     * status, envelope, customer, project and payment.
     */
    class GWDSC_details extends WDSuperChamp {
      /**
       * All children are built when the panel is built, but none is configured until
       * initialiserSousObjets runs.
       */
      public GWDSAI_Date mWD_SAI_Date = new GWDSAI_Date();
      public GWDBTN_Categorie mWD_BTN_Categorie = new GWDBTN_Categorie();
      public GWDSAI_Titre mWD_SAI_Titre = new GWDSAI_Titre();
      public GWDBTN_Client mWD_BTN_Client = new GWDBTN_Client();
      public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
      public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
      public GWDLIB_SansNom3 mWD_LIB_SansNom3 = new GWDLIB_SansNom3();
      public GWDBTN_Projet mWD_BTN_Projet = new GWDBTN_Projet();
      public GWDLIB_SansNom4 mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
      public GWDBTN_Statut mWD_BTN_Statut = new GWDBTN_Statut();
      public GWDLIB_SansNom5 mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
      public GWDBTN_Paiement mWD_BTN_Paiement = new GWDBTN_Paiement();
      public GWDSAI_Commentaires mWD_SAI_Commentaires = new GWDSAI_Commentaires();
      public GWDSAI_Special mWD_SAI_Special = new GWDSAI_Special();
      public GWDBTN_Enveloppe mWD_BTN_Enveloppe = new GWDBTN_Enveloppe();
      public GWDLIB_Envelopper mWD_LIB_Envelopper = new GWDLIB_Envelopper();
      public GWDBTN_EffaceCateg mWD_BTN_EffaceCateg = new GWDBTN_EffaceCateg();
      public GWDBTN_EffaceStatut mWD_BTN_EffaceStatut = new GWDBTN_EffaceStatut();
      public GWDBTN_EffaceEnveloppe mWD_BTN_EffaceEnveloppe = new GWDBTN_EffaceEnveloppe();
      public GWDBTN_EffaceClient mWD_BTN_EffaceClient = new GWDBTN_EffaceClient();
      public GWDBTN_EffaceProjet mWD_BTN_EffaceProjet = new GWDBTN_EffaceProjet();
      public GWDBTN_EffacePaiement mWD_BTN_EffacePaiement = new GWDBTN_EffacePaiement();
      /**
       * Clears the note's project. The three clear buttons share x = 100 and sit at y = 518, 559
       * and 601, with tab numbers 13, 14, 15 and altitudes 20, 21, 22 for customer, project and
       * payment.
       */
      class GWDBTN_EffaceProjet extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639817246935949L);
          setChecksum("861635368");
          setNom("BTN_EffaceProjet");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,559);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(21);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(14);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // Zero in idprojet stands for "no project", matching the label set next; only the field
          // value changes, and nothing is written to the file here.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet").setValeur(0);
          // The label is set directly rather than recomputed, so the field and the button can show
          // different values if this text is changed alone.
          mWD_BTN_Projet.setValeur(WDChaineMultilangue.getString("Aucun projet","No project"));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * Clears the note's customer and resets the customer button's label.
       */
      class GWDBTN_EffaceClient extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639692692133688L);
          setChecksum("860884662");
          setNom("BTN_EffaceClient");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,518);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(20);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(13);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // Zero in idclient stands for "no customer", matching the label set next; only the field
          // value changes, and nothing is written to the file here.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
          // Literal French and English labels; keep them in step with the zero written to idclient
          // above.
          mWD_BTN_Client.setValeur(WDChaineMultilangue.getString("Aucun client","No customer"));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * Clears the note's payment type and refreshes the payment button from the cleared field.
       */
      class GWDBTN_EffacePaiement extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639950391608155L);
          setChecksum("862321429");
          setNom("BTN_EffacePaiement");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,601);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(22);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(15);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // Zero marks "no payment type"; only the field of the current notedefrais record changes
          // here, and no write call follows in this handler.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(0);
          // The label is computed from the field just set to 0, so this must stay after the line
          // above; swapping them would show the old payment type.
          mWD_BTN_Paiement.setValeur(GWDCPpGestionValeurs.fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * Left empty so the panel registers no listener of its own; its child buttons register
       * theirs in their own activerEcoute.
       */
      @Override
      public void activerEcoute() {
      }

      /**
       * Each child is initialised before it is added. The names passed to ajouter keep their
       * accents ("BTN_Catégorie", "SAI_Spécial") and differ from the Java field names, so any
       * lookup by name must use these strings.
       */
      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
        mWD_SAI_Date.initialiserObjet();
        ajouter("SAI_Date",mWD_SAI_Date);
        mWD_BTN_Categorie.initialiserObjet();
        ajouter("BTN_Catégorie",mWD_BTN_Categorie);
        mWD_SAI_Titre.initialiserObjet();
        ajouter("SAI_Titre",mWD_SAI_Titre);
        mWD_BTN_Client.initialiserObjet();
        ajouter("BTN_Client",mWD_BTN_Client);
        mWD_LIB_SansNom1.initialiserObjet();
        ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
        mWD_LIB_SansNom2.initialiserObjet();
        ajouter("LIB_SansNom2",mWD_LIB_SansNom2);
        mWD_LIB_SansNom3.initialiserObjet();
        ajouter("LIB_SansNom3",mWD_LIB_SansNom3);
        mWD_BTN_Projet.initialiserObjet();
        ajouter("BTN_Projet",mWD_BTN_Projet);
        mWD_LIB_SansNom4.initialiserObjet();
        ajouter("LIB_SansNom4",mWD_LIB_SansNom4);
        mWD_BTN_Statut.initialiserObjet();
        ajouter("BTN_Statut",mWD_BTN_Statut);
        mWD_LIB_SansNom5.initialiserObjet();
        ajouter("LIB_SansNom5",mWD_LIB_SansNom5);
        mWD_BTN_Paiement.initialiserObjet();
        ajouter("BTN_Paiement",mWD_BTN_Paiement);
        mWD_SAI_Commentaires.initialiserObjet();
        ajouter("SAI_Commentaires",mWD_SAI_Commentaires);
        mWD_SAI_Special.initialiserObjet();
        ajouter("SAI_Spécial",mWD_SAI_Special);
        mWD_BTN_Enveloppe.initialiserObjet();
        ajouter("BTN_Enveloppe",mWD_BTN_Enveloppe);
        mWD_LIB_Envelopper.initialiserObjet();
        ajouter("LIB_Envelopper",mWD_LIB_Envelopper);
        mWD_BTN_EffaceCateg.initialiserObjet();
        ajouter("BTN_EffaceCateg",mWD_BTN_EffaceCateg);
        mWD_BTN_EffaceStatut.initialiserObjet();
        ajouter("BTN_EffaceStatut",mWD_BTN_EffaceStatut);
        mWD_BTN_EffaceEnveloppe.initialiserObjet();
        ajouter("BTN_EffaceEnveloppe",mWD_BTN_EffaceEnveloppe);
        mWD_BTN_EffaceClient.initialiserObjet();
        ajouter("BTN_EffaceClient",mWD_BTN_EffaceClient);
        mWD_BTN_EffaceProjet.initialiserObjet();
        ajouter("BTN_EffaceProjet",mWD_BTN_EffaceProjet);
        mWD_BTN_EffacePaiement.initialiserObjet();
        ajouter("BTN_EffacePaiement",mWD_BTN_EffacePaiement);
      }

      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
        setQuid(3399091831791046225L);
        setChecksum("939693460");
        setNom("SC_détails");
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("",""));
        setNumTab(4);
        setEtatInitial(0);
        setPositionInitiale(0,263);
        // Same 320 by 500 as the useful size set below.
        setTailleInitiale(320,500);
        setValeurInitiale("");
        setPlan(0);
        setAncrage(10);
        setTailleMin(0,0);
        setTailleMax(0x7fffffff,0x7fffffff);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000,1000,1000,1000);
        setPersistant(false);
        setTailleUtile(320,500);
        setCadreExterieur(1,-1,1644825,0,4,4);
        activerEcoute();
        // Children are set up and added after the panel's own settings and before
        // terminerInitialisation, so they exist once the panel counts as initialised.
        initialiserSousObjets();
        terminerInitialisation();
      }
    }

  }

}// class GWDFFEN_EditerNote
