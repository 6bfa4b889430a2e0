package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

/**
 * Note-editing window: its action-bar buttons, image and title label, and the
 * container that groups the photo, amount and VAT fields.
 */
public class GWDFFEN_EditerNote extends WDFenetre
{
       class GWDIMG_Application_Icon extends WDImage
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055979114642L);
             setChecksum("1373581255");
             setNom("IMG_Application_Icon");
             setType(30001);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             setPositionInitiale(0, 4);
             setTailleInitiale(36, 36);
             setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
             setPlan(0);
             setAncrage(0);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(4);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setTransparence(1);
             setParamImage(3  ,  0  ,  true  ,  100);
             setZoneClicage(true);
             setPCodeMultitouch(false);
             setSymetrie(0);
             setPresenceLibelle(false);
             setStyleLibelle(0x00FFFFFF,creerPolice("Droid Sans",-9, 0x0),0);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             // activerEcoute is called before terminerInitialisation in every field of this
             // window, so listeners are in place when setup completes.
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * No listener is registered, so this image reacts to no events.
           */
          public void activerEcoute()
          {
          }
      }

       class GWDIMG_actionbar_bg extends WDImage
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055978721410L);
             setChecksum("1373188023");
             setNom("IMG_actionbar_bg");
             setType(30001);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             setPositionInitiale(0, 0);
             // Sized 320 by 46, this is the full-width strip behind the icon, title and four
             // buttons, which are all 42 pixels tall or less.
             setTailleInitiale(320, 46);
             setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
             setPlan(0);
             setAncrage(8);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             // The background has altitude 2, the lowest in the bar. The title uses 3, the icon 4
             // and the buttons 5 to 8.
             setAltitude(2);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setTransparence(1);
             setParamImage(3  ,  0  ,  true  ,  100);
             setZoneClicage(true);
             setPCodeMultitouch(false);
             setSymetrie(0);
             setPresenceLibelle(false);
             setStyleLibelle(0x00FFFFFF,creerPolice("Droid Sans",-9, 0x0),0);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * No listener is registered, so the bar background reacts to no events.
           */
          public void activerEcoute()
          {
          }
      }

       class GWDLIB_application_titre extends WDLibelle
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055978983554L);
             setChecksum("1373447887");
             setNom("LIB_application_titre");
             setType(3);
             setTypeSaisie(0);
             setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
             // Each string is given in both languages. The \r\n splits the title over two lines
             // within the label's 42-pixel height.
             setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nEditer Note","My Expense\r\nEdit exp"));
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             // The title starts at x = 35, next to the 36-pixel icon placed at x = 0.
             setPositionInitiale(35, 2);
             setTailleInitiale(123, 42);
             setPlan(0);
             setCadrageHorizontal(0);
             setCadrageVertical(1);
             setAncrage(0);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(3);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setEllipse(0);
             setPresenceLibelle(true);
             setStyleLibelle(0x0, 0xFFFFFFFF, creerPolice("Droid Sans",-8, 0x0),3);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * No listener is registered, so the title label reacts to no events.
           */
          public void activerEcoute()
          {
          }
      }

       class GWDBTN_Annuler extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399074643259111597L);
             setChecksum("866857006");
             setNom("BTN_Annuler");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             // The four 32-pixel buttons sit at x = 160, 200, 240 and 280, leaving 8-pixel gaps
             // between them. The last one ends at 312, 8 pixels short of the 320-pixel bar.
             setPositionInitiale(280, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(5);
             setTauxAncrage(1000, 1000, 1000, 1000);
             // The tab order (Annuler 2, Enregistrer 3, Supprimer 4, Camera 5) does not follow the
             // left-to-right order of the buttons.
             setNumTab(2);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             // The button has no foreground image. Its picture comes only from the background
             // image set below.
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * The base click handling runs first, then the window's cancel procedure.
           */
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           GWDFFEN_EditerNote.this.fWD_annulerSaisie() ;
          }
          /**
           * Registering the click listener here is what lets clicSurBoutonGauche fire. Without it
           * the button would not run fAnnulerSaisie.
           */
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       class GWDBTN_Enregistrer extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399075046997206481L);
             setChecksum("878026160");
             setNom("BTN_Enregistrer");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(240, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(6);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(3);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * The base click handling runs first, then the window's save procedure.
           */
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           GWDFFEN_EditerNote.this.fWD_enregistreNote() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       class GWDBTN_Supprimer extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3400920445445902871L);
             setChecksum("-2091050921");
             setNom("BTN_Supprimer");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(160, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(7);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(4);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * The base click handling runs first, then the window's delete procedure.
           */
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           GWDFFEN_EditerNote.this.fWD_supprimeNote() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       class GWDBTN_Camera extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3401225970990621318L);
             setChecksum("955137702");
             setNom("BTN_Camera");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(200, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(8);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(5);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_camera_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_camera_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * The base click handling runs first, then the window's photo-capture procedure.
           */
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           GWDFFEN_EditerNote.this.fWD_capturePhoto() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       class GWDSC_Conteneur extends WDSuperChamp
      {
          	/**
          	 * The children are created with the container, but they stay unconfigured until
          	 * initialiserSousObjets runs.
          	 */
          	public GWDIMG_Photo mWD_IMG_Photo = new GWDIMG_Photo();
          	public GWDSAI_Montant mWD_SAI_Montant = new GWDSAI_Montant();
          	public GWDSAI_TVA1 mWD_SAI_TVA1 = new GWDSAI_TVA1();
          	public GWDSAI_TVA2 mWD_SAI_TVA2 = new GWDSAI_TVA2();
          	public GWDSC_details mWD_SC_details = new GWDSC_details();
          	public GWDBTN_Devise mWD_BTN_Devise = new GWDBTN_Devise();
          	public GWDBTN_AjouteTVA mWD_BTN_AjouteTVA = new GWDBTN_AjouteTVA();
          	public GWDSAI_Taux_TVA_1 mWD_SAI_Taux_TVA_1 = new GWDSAI_Taux_TVA_1();
          	public GWDSAI_Taux_TVA_2 mWD_SAI_Taux_TVA_2 = new GWDSAI_Taux_TVA_2();
          	public GWDBTN_Photo_Suivante mWD_BTN_Photo_Suivante = new GWDBTN_Photo_Suivante();
          	public GWDBTN_Photo_Precedente mWD_BTN_Photo_Precedente = new GWDBTN_Photo_Precedente();
          	public GWDLIB_Aucune_Photo mWD_LIB_Aucune_Photo = new GWDLIB_Aucune_Photo();
          
      	/**
      	 * Each child gets initialiserObjet before it is registered with ajouter, so the container
      	 * only ever holds configured fields.
      	 */
      	public void initialiserSousObjets()
      	{
      		super.initialiserSousObjets() ;
          mWD_IMG_Photo.initialiserObjet();         
          ajouter("IMG_Photo", mWD_IMG_Photo);                
          mWD_SAI_Montant.initialiserObjet();         
          ajouter("SAI_Montant", mWD_SAI_Montant);                
          mWD_SAI_TVA1.initialiserObjet();         
          ajouter("SAI_TVA1", mWD_SAI_TVA1);                
          mWD_SAI_TVA2.initialiserObjet();         
          ajouter("SAI_TVA2", mWD_SAI_TVA2);                
          mWD_SC_details.initialiserObjet();         
          // The registered name is accented ("SC_détails") while the Java member is not. Lookups
          // by name must use the accented form.
          ajouter("SC_détails", mWD_SC_details);                
          mWD_BTN_Devise.initialiserObjet();         
          ajouter("BTN_Devise", mWD_BTN_Devise);                
          mWD_BTN_AjouteTVA.initialiserObjet();         
          ajouter("BTN_AjouteTVA", mWD_BTN_AjouteTVA);                
          mWD_SAI_Taux_TVA_1.initialiserObjet();         
          ajouter("SAI_Taux_TVA_1", mWD_SAI_Taux_TVA_1);                
          mWD_SAI_Taux_TVA_2.initialiserObjet();         
          ajouter("SAI_Taux_TVA_2", mWD_SAI_Taux_TVA_2);                
          mWD_BTN_Photo_Suivante.initialiserObjet();         
          ajouter("BTN_Photo_Suivante", mWD_BTN_Photo_Suivante);                
          mWD_BTN_Photo_Precedente.initialiserObjet();         
          // Same here: the field is registered as "BTN_Photo_Précédente", with accents, though the
          // member is mWD_BTN_Photo_Precedente.
          ajouter("BTN_Photo_Précédente", mWD_BTN_Photo_Precedente);                
          mWD_LIB_Aucune_Photo.initialiserObjet();         
          ajouter("LIB_Aucune_Photo", mWD_LIB_Aucune_Photo);                

    		}    
      	    // Derives the first VAT rate from the VAT amount and the total, then stores and shows it
      	    public void	fWD_calculeTVASimple() {
        initExecProcLocale("CalculeTVASimple");
        WDObjet	WD_wdEB;	

        // A real is used so the division keeps its fractional part until the rounding step.
        WD_wdEB=new WDReel  ();
        try {
            // The rate is only recomputed when the window's gnPositionEnCours equals 1, the amount
            // is above zero and the first rate field is below the amount. Otherwise the method
            // leaves the stored rate, the label and the rate field unchanged. The window is
            // reached through the project's FEN_EditerNote member rather than through the
            // enclosing instance.
            if ((GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnPositionEnCours.opEgal(1) && mWD_SAI_Montant.opSup(0) && mWD_SAI_Taux_TVA_1.opInf(mWD_SAI_Montant)) )
                {
          	 // Derives the rate from the VAT amount and the total, taking the VAT as a share of
          	 // the net amount: TVA1 * 100 / (Montant - TVA1). For example, TVA1 = 20 and Montant =
          	 // 120 give 2000 / 100 = 20, and TVA1 = 5 and Montant = 35 give 500 / 30 = 16.666…
          	 WD_wdEB.setValeur(mWD_SAI_TVA1.opMult(100).opDiv( (mWD_SAI_Montant.opMoins(mWD_SAI_TVA1)) ));
                  	 // Rounds to two decimals before storing, so 16.666… becomes 16.67. Only the
                  	 // tauxtva1 item of notedefrais is assigned here; this method makes no write
                  	 // call.
                  	 WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1").setValeur(WDAPIMath.arrondi(WD_wdEB,2));
                  	 // The label is built from the stored item rather than from WD_wdEB, so it
                  	 // shows the rounded rate in place of %1.
                  	 mWD_SAI_TVA1.setLibelle(WDAPIChaine.chaineConstruit(new WDChaineU("TVA (%1%) :") , new String[]{WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1").getString()}).getString());
                  	 // Copies the same rounded item into the rate field, so the field, the label
                  	 // and the item hold one value.
                  	 mWD_SAI_Taux_TVA_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1"));
                }
        } finally {
                finExecProcLocale();
        }
        }
      }
    }
