package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * Main window. It owns the sort state vWD_gnTrieEncours, the date sort button and the repeating
 * zone that lists the kilometre entries.
 */
public class GWDFFEN_Main extends WDFenetre {
   /**
    * Button whose processing is started when a row of ZR_Km_Recherche is selected. It must refer
    * to a live button by the time a row can be selected.
    */
   public GWDBTN_ModifDeplacement mWD_BTN_ModifDeplacement;
   /**
    * Sort state for the kilometre list. It starts unallocated, so the first click on
    * BTN_Trie_DateKm takes the else branch and sets it to 2. After that each click swaps it
    * between 1 and 2.
    */
   public WDObjet vWD_gnTrieEncours= WDVarNonAllouee.ref;
      /**
       * Sort button for the date column. It only swaps the shared sort state and asks the window
       * to sort again.
       */
      class GWDBTN_Trie_DateKm extends WDBouton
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
         setQuid(2339956612920371529l);
         setChecksum("1869292173");
         setNom("BTN_Trie_DateKm");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("Date","Date"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(147,423);
         setTailleInitiale(68,32);
         setPlan(3);
         setAncrage(5);
         setImageEtat(1);
         setImageFondEtat(3);
         setTailleMin(0,0);
         setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(35);
         setTauxAncrage(250,1000,500,1000);
         setNumTab(17);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
         setLibelleVAlign(1);
         setLibelleHAlign(4);
         setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-7d,0));
         setStyleCadreRepos(2,13553358,1644825,0,4,4);
         setStyleCadreSurvol(2,13553358,1644825,0,4,4);
         setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
         setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
         setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);
         // Listening is turned on before terminerInitialisation, so the click listener is in place
         // once the button is marked ready.
         activerEcoute();
         terminerInitialisation();
      }

      /**
       * Click handler of the date sort button. The sort direction is kept in the window rather
       * than the button, so other code in the window reads the same state.
       */
      @Override
      public void clicSurBoutonGauche()
      {
         // The framework handling runs first, then the sort state is toggled.
         super.clicSurBoutonGauche();
         WDObjet valeur =GWDFFEN_Main.this.vWD_gnTrieEncours;
         // Toggles the sort state. 2 becomes 1 and 1 becomes 2. Any other value, including the
         // first unallocated one, becomes 2, so the state always ends up as 1 or 2 before the sort
         // runs.
         if (valeur.opEgal(2))
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 1
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(1) ;
         }
         else if (valeur.opEgal(1))
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 2
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(2) ;
         }
         else
         {
            // GWD notation : GWDFFEN_Main.gnTrieEncours = 2
            GWDFFEN_Main.this.vWD_gnTrieEncours.setValeur(2) ;
         }
         
         // GWD notation : fTrieKm()
         GWDFFEN_Main.this.fWD_trieKm() ;
      }

      @Override
      public void activerEcoute()
      {
         // Clic gauche
         activerEcouteurClic();
      }      
   }
      /**
       * Repeating zone listing kilometre entries. Its attributes carry the row values and its
       * labels display them.
       */
      class GWDZR_Km_Recherche extends WDZoneRepetee
   {
            /**
             * Attribute with no bound field. It only carries a value for each row.
             */
            class GWDATT_IdKm extends WDAttributZR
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
                          setNom("ATT_IdKm");
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            // Every attribute calls the zone's activerEcoute. Together with the zone's own call,
            // the selection and row display listeners are turned on once per attribute plus once
            // more.
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_DateKm extends WDAttributZR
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
                          setNom("ATT_DateKm");
                          // The label object already exists because the field initialisers ran
                          // when the zone was constructed. Its own initialiserObjet has not run
                          // yet, since the labels are initialised further down, after all
                          // attributes.
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_DateKm);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_KmDepart extends WDAttributZR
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
                          setNom("ATT_KmDepart");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_KmDepart);
                          // Unlike the other bound attributes, this one is bound to the caption
                          // property of its label rather than the value property.
                          setProprieteAssocie(EWDPropriete.PROP_LIBELLE);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_KmArrive extends WDAttributZR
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
                          setNom("ATT_KmArrive");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_KmArrive);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_MotifKm extends WDAttributZR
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
                          setNom("ATT_MotifKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_MotifKm);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_Nbkm extends WDAttributZR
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
                          setNom("ATT_Nbkm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Distance);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            /**
             * Like ATT_IdKm, this attribute has no bound field, so its value is held per row
             * without being shown.
             */
            class GWDATT_PrixKm extends WDAttributZR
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
                          setNom("ATT_PrixKm");
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_MtKm extends WDAttributZR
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
                          setNom("ATT_MtKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Montant);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
            class GWDATT_DeviseKm extends WDAttributZR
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
                          setNom("ATT_DeviseKm");
                          setChampAssocie(GWDZR_Km_Recherche.this.mWD_LIB_Devise);
                          setProprieteAssocie(EWDPropriete.PROP_VALEUR);                            
            GWDZR_Km_Recherche.this.activerEcoute();
            terminerInitialisation();
         }
      }
      public GWDATT_IdKm mWD_ATT_IdKm = new GWDATT_IdKm() ;
      public GWDATT_DateKm mWD_ATT_DateKm = new GWDATT_DateKm() ;
      public GWDATT_KmDepart mWD_ATT_KmDepart = new GWDATT_KmDepart() ;
      public GWDATT_KmArrive mWD_ATT_KmArrive = new GWDATT_KmArrive() ;
      public GWDATT_MotifKm mWD_ATT_MotifKm = new GWDATT_MotifKm() ;
      public GWDATT_Nbkm mWD_ATT_Nbkm = new GWDATT_Nbkm() ;
      public GWDATT_PrixKm mWD_ATT_PrixKm = new GWDATT_PrixKm() ;
      public GWDATT_MtKm mWD_ATT_MtKm = new GWDATT_MtKm() ;
      public GWDATT_DeviseKm mWD_ATT_DeviseKm = new GWDATT_DeviseKm() ;
      public GWDATT_StatutKm mWD_ATT_StatutKm = new GWDATT_StatutKm() ;
      public GWDIMG_StatutKm mWD_IMG_StatutKm = new GWDIMG_StatutKm() ;
      public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise() ;
      public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant() ;
      public GWDLIB_MotifKm mWD_LIB_MotifKm = new GWDLIB_MotifKm() ;
      public GWDLIB_KmArrive mWD_LIB_KmArrive = new GWDLIB_KmArrive() ;
      public GWDLIB_KmDepart mWD_LIB_KmDepart = new GWDLIB_KmDepart() ;
      public GWDLIB_DateKm mWD_LIB_DateKm = new GWDLIB_DateKm() ;
      public GWDLIB_Distance mWD_LIB_Distance = new GWDLIB_Distance() ;
      
               /**
                * Each attribute and field is initialised first and then registered with the zone.
                * The registration order follows the order of these calls.
                */
               @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
            // The attribute's own initialiserObjet runs before it is added, so its name and bound
            // property are set when the zone receives it.
            mWD_ATT_IdKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_IdKm);
            
            mWD_ATT_DateKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_DateKm);
            
            mWD_ATT_KmDepart.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_KmDepart);
            
            mWD_ATT_KmArrive.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_KmArrive);
            
            mWD_ATT_MotifKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_MotifKm);
            
            mWD_ATT_Nbkm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_Nbkm);
            
            mWD_ATT_PrixKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_PrixKm);
            
            mWD_ATT_MtKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_MtKm);
            
            mWD_ATT_DeviseKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_DeviseKm);
            
            mWD_ATT_StatutKm.initialiserObjet();
            // On ajoute la référence de l'attribut dans la zone répétée
            this.ajouterAttributZR(mWD_ATT_StatutKm);
            
            // Fields are registered by name. This name is the key used when a field is looked up
            // in the zone.
            mWD_IMG_StatutKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("IMG_StatutKm",mWD_IMG_StatutKm);            
            mWD_LIB_Devise.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Devise",mWD_LIB_Devise);            
            mWD_LIB_Montant.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Montant",mWD_LIB_Montant);            
            mWD_LIB_MotifKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_MotifKm",mWD_LIB_MotifKm);            
            mWD_LIB_KmArrive.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_KmArrive",mWD_LIB_KmArrive);            
            mWD_LIB_KmDepart.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_KmDepart",mWD_LIB_KmDepart);            
            mWD_LIB_DateKm.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_DateKm",mWD_LIB_DateKm);            
            mWD_LIB_Distance.initialiserObjet();
            // On ajoute la référence du champ dans la zone répétée
            this.ajouterChamp("LIB_Distance",mWD_LIB_Distance);            
                        
            // Automatic attributes are created only after all explicit attributes and fields have
            // been registered.
            creerAttributAuto();
         }
         
         /**
          * Sets up the zone, then its listeners, then its sub-objects, and marks it finished last.
          */
         @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         this.setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
         // The row size here, 317 by 49, matches the row size given to setParamAffichage. In a
         // zone 270 high, 270 / 49 gives about 5.5 rows visible at once.
         setRectCompPrincipal(0,0,317,49);
         setQuid(2339956612918798618l);
         setChecksum("1867731118");
         setNom("ZR_Km_Recherche");
         setType(30);
         setLibelle(WDChaineMultilangue.getString("Zone répétée",""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("",""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(0,144);
         setTailleInitiale(320,270);
         setValeurInitiale("");
         setPlan(3);
         setAncrage(5);
         setTailleMin(0,0);
         setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(34);
         setTauxAncrage(0,1000,500,1000);
         setNumTab(16);
         setModeAscenseur(1,1);
         setModeSelection(3);
         setSaisieEnCascade(false);
         setLettreAppel(65535);
         setEnregistrementSortieLigne(true);
         setPersistant(false);
         setParamAffichage(0,1,317,49);
         setBtnEnrouleDeroule(true);
         setPresenceLibelle(false);
         setStyleLibelle(0,creerPolice("Droid Sans",-7d,0),4);
         setCadreExterieur(1,-1,-251658240,-218103808,4,4);
         setStyleSeparateurVerticaux(true,0);
         setStyleSeparateurHorizontaux(1,0);
         setCouleurCellule(16777215,15269887,-176160768,-184549376);
         setDessinerLigneVide(false);
         // Listeners are turned on before the sub-objects are created. The attributes call
         // activerEcoute again while they initialise.
         activerEcoute();

         // Initialisation des sous-objets
         initialiserSousObjets();
         // Must stay after initialiserSousObjets, so the zone is marked finished only once all
         // rows' attributes and fields exist.
         terminerInitialisation();
      }
      
      /**
       * Called by the framework each time a row is drawn. The base display runs first, so the
       * row's attributes already hold their values when the picture is chosen.
       */
      @Override
      public void affichageLigne()
      {
         super.affichageLigne();
         
         // Affiche le picto correspondant au statut de la ligne
         get(this).get("IMG_Statutkm").setValeur(GWDCPCOL_Outils.fWD_donnePictoPourStatut(mWD_ATT_StatutKm)) ;
      }
      
      @Override
      public void selectionLigne()
      {
         super.selectionLigne();
         // Selecting a row starts processing 18 of BTN_ModifDeplacement. The row selection then
         // runs through the same code as that button, instead of logic of its own.
         WDAPIVM.executeTraitement(GWDFFEN_Main.this.mWD_BTN_ModifDeplacement,18);
      }
      
      /**
       * Only selection and row display are listened to. Without activerEcouteurAffichageLigne,
       * affichageLigne would not run and no status pictures would be set.
       */
      @Override
      public void activerEcoute()
      {
         // Sélection
         activerEcouteurSelection();
         
         // Affichage d'une nouvelle ligne
         activerEcouteurAffichageLigne();
         
      }
      
                  /**
                   * Date label of a row. The caption 20100112 is only a design-time sample in the
                   * stored format.
                   */
                  class GWDLIB_DateKm extends WDLibelle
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
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919978266l);
               setChecksum("1868898454");
               setNom("LIB_DateKm");
               setType(3);
               setTypeSaisie(2);
               // Dates are stored as year, month, day. For example 20100112 is 12 January 2010.
               // The display follows the system mask set below.
               setFormatMemorise("AAAAMMJJ");
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseSystemMask","UseSystemMask")));
               setLibelle(WDChaineMultilangue.getString("20100112","20100112"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(37,4);
               setTailleInitiale(78,17);
               setPlan(3);
               setCadrageHorizontal(0);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(7);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            /**
             * Left empty on purpose. The labels react to nothing themselves, and all events are
             * handled by the zone.
             */
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Distance label of a row. It is right aligned, with a nine digit grouped mask.
                   */
                  class GWDLIB_Distance extends WDLibelle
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
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2340745129553838479l);
               setChecksum("1162102322");
               setNom("LIB_Distance");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999 999","999 999 999")));
               setLibelle(WDChaineMultilangue.getString("10","10"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(254,2);
               setTailleInitiale(61,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(8);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Arrival odometer label. Its mask allows up to nine digits in groups of three,
                   * for example 85010 shows as 85 010.
                   */
                  class GWDLIB_KmArrive extends WDLibelle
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
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919847194l);
               setChecksum("1868767382");
               setNom("LIB_KmArrive");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999 999","999 999 999")));
               setLibelle(WDChaineMultilangue.getString("85010","85010"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(186,4);
               setTailleInitiale(66,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(5);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   
      
                  /**
                   * Departure odometer label. Its mask "999 999" allows at most six digits,
                   * whereas the arrival label allows nine.
                   */
                  class GWDLIB_KmDepart extends WDLibelle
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
               setFenetre( GWDFFEN_Main.this.getWDFenetreThis() );
               setQuid(2339956612919912730l);
               setChecksum("1868832918");
               setNom("LIB_KmDepart");
               setType(3);
               setTypeSaisie(1);
               setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999","999 999")));
               setLibelle(WDChaineMultilangue.getString("85000","85000"));
               setNote(WDChaineMultilangue.getString("",""));
               setEtatInitial(0);
               setPositionInitiale(117,4);
               setTailleInitiale(66,17);
               setPlan(3);
               setCadrageHorizontal(2);
               setCadrageVertical(0);
               setAncrage(0);
               setTailleMin(0,0);
               setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
               setVisibleInitial(true);
               setAltitude(6);
               setTauxAncrage(1000,1000,1000,1000);
               setEllipse(0);
               setPresenceLibelle(true);
               setStyleLibelle(8421504,-1,creerPolice("Droid Sans",-7d,0),3);
               setCadreExterieur(1,-1,1644825,0,4,4);
               activerEcoute();
               terminerInitialisation();
            }
            
            @Override
            public void activerEcoute()
            {
            }
         }
   }
}
