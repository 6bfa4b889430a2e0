package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

public class GWDFFEN_Main extends WDFenetre
{
public GWDSAI_DateDebut_Note mWD_SAI_DateDebut_Note;
public GWDSAI_DateFin_Note mWD_SAI_DateFin_Note;
public GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;

////////////////////////////////////////////////////////////
//  BUTTON : BTN_Statut
//  Handled events : Click
//
class GWDBTN_Statut
extends WDBouton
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
    setQuid(3400123213000761886L) ;
    setChecksum("1588073290") ;
    setNom("BTN_Statut") ;
    setType(4) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setNavigable(true) ;
    setEtatInitial(0) ;
    setPositionInitiale(200, 5) ;
    setTailleInitiale(32, 32) ;
    setPlan(2) ;
    setAncrage(4) ;
    setImageEtat(1) ;
    setImageFondEtat(3) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(11) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setNumTab(8);
    // The value 65535 means the button has no access key, as the existing comment says.
    setLettreAppel((char)65535); // Pas de lettre d'appel;
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setBoutonOnOff(false);
    setPresenceLibelle(false);
    setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleSurvol(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleEnfonce(0,creerPolice("Droid Sans", -9, 0));
    setStyleCadreRepos(2,13553358,1644825,0,4,4);
    setStyleCadreSurvol(2,13553358,1644825,0,4,4);
    setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
    setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3"), 3, 0, 1, 1);
    // The click listener must be registered before terminerInitialisation. Without it,
    // clicSurBoutonGauche is never called.
    activerEcoute();
    terminerInitialisation() ;
  }

  @Override
public void activerEcoute()
  {
    activerEcouteurClic();
  }

  /**
   * Button::clicSurBoutonGauche
   */
  public void clicSurBoutonGauche()
  {
    super.clicSurBoutonGauche() ;

    WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
    
    // Identifiants des notes cochées dans la zone répétée
    WDObjet noteId = new WDTableauSimple(1,new int[]{0},0,8);
    WDObjet i = new WDEntier(mWD_ZR_Notes_Recherche.getOccurrence());
    WDObjet i_1 = new WDEntier(1);
    
    // Repeater occurrences are numbered from 1 up to the count, so both ends are inclusive.
    while (i_1.opInfEgal(i)) {
    	if(mWD_ZR_Notes_Recherche.get(i_1).get("ATT_Sélectionné").getBoolean())
    		WDAPITableau.tableauAjoute(noteId,mWD_ZR_Notes_Recherche.get(i_1).get("ATT_ID"));
    	i_1.opInc() ;
    }
    // The status window opens only when at least one id was collected. It receives the ids plus
    // the string "Notes". With no selection, a toast is shown instead.
    if(noteId.getOccurrence().opSup(0))
    	WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Statut
    							, new WDObjet[] {noteId, new WDChaineU("Notes") }) ;
    else
    	WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.",
                "Select at least one expense."));
  }
}
////////////////////////////////////////////////////////////
//  BUTTON : BTN_EmailNoteDeFrais
//  Handled events : Click
//
class GWDBTN_EmailNoteDeFrais
extends WDBouton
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
    setQuid(3400123118497630985L) ;
    setChecksum("1574222879") ;
    setNom("BTN_EmailNoteDeFrais") ;
    setType(4) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setNavigable(true) ;
    setEtatInitial(0) ;
    setPositionInitiale(240, 5) ;
    setTailleInitiale(32, 32) ;
    setPlan(2) ;
    setAncrage(4) ;
    setImageEtat(1) ;
    setImageFondEtat(3) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(10) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setNumTab(7);
    setLettreAppel((char)65535); // Pas de lettre d'appel;
    setTypeBouton(0);
    setTypeActionPredefinie(0);
    setBoutonOnOff(false);
    setPresenceLibelle(false);
    setImage(WDChaineMultilangue.getString("",""), 0, 2) ;
    setLibelleVAlign(1);
    setLibelleHAlign(1);
    setStyleLibelleRepos(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleSurvol(0,creerPolice("Droid Sans", -9, 0));
    setStyleLibelleEnfonce(0,creerPolice("Droid Sans", -9, 0));
    setStyleCadreRepos(2,13553358,1644825,0,4,4);
    setStyleCadreSurvol(2,13553358,1644825,0,4,4);
    setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
    setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"), 3, 0, 1, 1);
    activerEcoute();
    terminerInitialisation() ;
  }

  @Override
public void activerEcoute()
  {
    activerEcouteurClic();
  }

  /**
   * Button::clicSurBoutonGauche
   */
  public void clicSurBoutonGauche()
  {
    super.clicSurBoutonGauche() ;
    WDObjet idfrais = new WDEntier() ;
    WDObjet libelleFrais = new WDChaineU() ;
    WDObjet idcategorie = new WDEntier() ;
    WDObjet boolFraisKmCree = new WDBooleen() ;
    WDObjet montantFraisKm = new WDReel() ;
    WDObjet nbrKm = new WDEntier() ;
    WDObjet i = new WDEntier() ;

    boolFraisKmCree.setValeur(false) ;
    
    // Si sélection vide alors Message
    WDObjet iMaxZR = new WDEntier(mWD_ZR_Notes_Recherche.getOccurrence()) ;
    i.setValeur(1) ;
    while(i.opInfEgal(iMaxZR) && !mWD_ZR_Notes_Recherche.get(i).get("ATT_Sélectionné").getBoolean())
      i.opInc() ;

    // The scan stops at the first checked row, so i only passes the occurrence count when no row
    // is checked. An empty repeater takes the same branch.
    if(i.opSup(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Notes_Recherche)))
          WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une note.",
                      "Select at least one expense."));
    else
    {
      // Parcours des Km parcourus de la période : on s'arrête au premier non rattaché à un frais
      WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("datedeplacement"), mWD_SAI_DateDebut_Note) ;
      // The lookup starts at the start date, so the first record must also be checked against the
      // end date. If the file has no record in range, nothing is asked and no km expense is
      // created. The bitwise & evaluates both sides, which is harmless here because both are plain
      // reads.
      if(
              !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
              &(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opInfEgal(mWD_SAI_DateFin_Note))
              )
      {
        do
        {
          if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
          {
          if(WDAPIDialogue.ouiNon(new WDChaineU(WDChaineMultilangue.getString("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?",
                        "Do you want to calculate the costs miles unaccounted for time ?")),
                        
                new String[] 
             { WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La date d'écriture sera %1 .",
                                 "The date will be writing %1.")),
                         new String[] { WDAPIDate.dateVersChaine(mWD_SAI_DateFin_Note).getString()
                                 }).getString()

             }
             ).getBoolean()
                )
          {
            boolFraisKmCree.setValeur(true) ;
            // The inner loop starts on the unlinked record the outer loop found. It runs until the
            // file ends or a travel date passes the end date. Every unlinked record up to and
            // including the end date ends up on one single expense note.
            do
            {
              if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opEgal(0))
              {
                // Premier Km non rattaché : création de la note de frais
                if(idfrais.opEgal(0))
                {
                  // Libellé de la catégorie 1, sinon libellé par défaut
                  WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"), new WDEntier(1)) ;
                  libelleFrais.setValeur(WDChaineMultilangue.getString("Frais Km","Expense miles"));
                  boolean trouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean() ;
                  // Both the out-of-range test and the found test must pass before the category
                  // name replaces the default label. A failed search can leave the file positioned
                  // on another record.
                  if(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean() & trouve)
                  {
                    idcategorie.setValeur(1) ;
                    libelleFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom")) ;
                  }
                  
                  // Clears the buffer so that no field of a previously read expense leaks into the
                  // new record. Montant starts at 0 and is only raised by the km records added
                  // below. Statut 1 is the same value written into each linked km record.
                  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").setValeur(mWD_SAI_DateFin_Note) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(idcategorie) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference()) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle").setValeur(libelleFrais) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(0) ;
                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1) ;
                  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                  // Reads the id back after hAjoute, because it is the key written into each km
                  // record's idfrais.
                  idfrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")) ;
                  WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Notes_Recherche
                                                , new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"), 
                                                  libelleFrais, 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date"), 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"), 
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"), 
                                                  new WDChaineU(""),
                                                  WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut"), 
                                                  new WDBooleen(false),
                                                  new WDChaineU("")
                                                }) ;
                  
                  // Selects the row just appended, which is now the last occurrence. The
                  // ATT_Montant update below then writes into that row.
                  mWD_ZR_Notes_Recherche.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Notes_Recherche)) ;
                }
                
                WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(idfrais) ;
                WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(1) ;
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
                
                // The distance is kmarrivee minus kmdepart. For example, 1200 minus 1150 gives 50
                // km. At a prixkm of 0.5, that adds 25 to both the running total shown in the
                // toast and the expense note's montant.
                nbrKm.setValeur(nbrKm.opPlus(
                  (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  )) ;
                montantFraisKm.setValeur(montantFraisKm.opPlus(
                  (WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  .opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))
                  )) ;
                // The expense record's montant is built up from the buffer, and hModifie saves it
                // after each km record. If the loop stops early, the saved amount still matches
                // the km records linked so far.
                WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(
                  (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"))
                  .opPlus((WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")))
                  .opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))
                  )) ;
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")) ;
                
                mWD_ZR_Notes_Recherche.mWD_ATT_Montant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant")) ;
              
              } // !!! fin si idfrais = 0
          // Moves past the current km record whether or not it was linked. This keeps the inner
          // loop from reading the same record forever. It also means records already attached to
          // another expense are skipped inside the period instead of ending the scan.
          WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
      
            } while(
                    !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
                    && !(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Note))
                  ) ; // !!! fin tant que
          } // !!! fin creation frais km
          // The break runs whether the user answers yes or no. So the question is asked at most
          // once per click, and only about the first unlinked km record in the period. Answering
          // no leaves every record unlinked.
          break ;
          }
        // The outer loop only advances while records are already linked. It is looking for the
        // first record whose idfrais is 0, and it stops at the end of the file or once a travel
        // date passes the end date.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")) ;
        } while(
                !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()
                && !(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Note))
              ) ; // !!! fin tant que
      }
      // The toast appears only if the user accepted the calculation. It reports the sums of amount
      // and distance collected in the inner loop.
      if(boolFraisKmCree.opEgal(true))
        WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Montant des Frais Km ajouté : %1 pour %2 Km",
                    "Amount of expense miles added : %1 for %2 miles")),
          new String[] { montantFraisKm.getString(), nbrKm.getString()
          }).getString());
      
      // !!! Envoi de la note de frais par email
    	fWD_envoyerEmailNoteDeFrais() ;
      // !!! rafraichit liste
    	fWD_rechercheNotes() ;
    }
  }
}
////////////////////////////////////////////////////////////
//  IMAGE : IMG_Application_Icon
//  Handled events : 
//
class GWDIMG_Application_Icon
extends WDImage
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
    setQuid(3400125120083929130L) ;
    setChecksum("1705763378") ;
    setNom("IMG_Application_Icon") ;
    setType(30001) ;
    setLibelle(WDChaineMultilangue.getString("",""));
    setMenuContextuelSysteme();
    setNote(WDChaineMultilangue.getString("","")) ;
    setEtatInitial(0) ;
    setPositionInitiale(0, 4) ;
    setTailleInitiale(36, 36) ;
    setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png")) ;
    setPlan(0) ;
    setAncrage(0) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(9) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setTransparence((byte)1) ;
    setParamImage(3, 0,true,(byte)100) ;
    setZoneClicage(true);
    setPCodeMultitouch(false);
    setSymetrie(0);
    setPresenceLibelle(false);
    setStyleLibelle(16777215,creerPolice("Droid Sans", -9, 0),0);
    setCadreExterieur(1,-1,1644825,0,4,4);
    activerEcoute();
    terminerInitialisation() ;
  }
  @Override
public void activerEcoute()
  {
  }
}
////////////////////////////////////////////////////////////
//  LIBELLE : Libellé (TITRE)
//  Handled events : 
//
class GWDLIB_application_titre
extends WDLibelle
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
    setQuid(3400125120083798058L) ;
    setChecksum("1705630026") ;
    setNom("LIB_application_titre") ;
    setType(3) ;
    setTypeSaisie(0);
    setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    setLibelle(WDChaineMultilangue.getString("Titre","Title"));
    setNote(WDChaineMultilangue.getString("","")) ;
    setEtatInitial(0) ;
    setPositionInitiale(35, 2) ;
    setTailleInitiale(210, 42) ;
    setPlan(0) ;
    setCadrageHorizontal(0);
    setCadrageVertical(1);
    setAncrage(0) ;
    setTailleMin(0,0) ;
    setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE) ;
    setVisibleInitial(true) ;
    setAltitude(8) ;
    setTauxAncrage(1000, 1000, 1000, 1000) ;
    setEllipse(0);
    setPresenceLibelle(true);
    setStyleLibelle(0,-1,creerPolice("Droid Sans", -8, 0),3);
    setCadreExterieur(1,-1,1644825,0,4,4);
    activerEcoute();
    terminerInitialisation() ;
  }
  @Override
public void activerEcoute()
  {
  }
}
} // Fin classe gen GWDFFEN_Main
