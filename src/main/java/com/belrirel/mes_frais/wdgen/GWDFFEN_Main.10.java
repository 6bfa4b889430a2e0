package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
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
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFFEN_Main extends WDFenetre
{
    public		WDObjet		vWD_gdDateEnCours_Synthese	= WDVarNonAllouee.ref;
    public		WDObjet		vWD_gsMaDateDeb	= WDVarNonAllouee.ref;
    public		WDObjet		vWD_gsMaDateFin	= WDVarNonAllouee.ref;

    /**
     * BTN_SansNom1: imports the mileage entries from MesFrais.csv.
     */
    class GWDBTN_SansNom1 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341209080560978469L);
            setChecksum("1212102278");
            // Propriétés de la classe
            setNom("BTN_SansNom1");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Histo Km", "Histo"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(197, 50);
            setTailleInitiale(58, 48);
            setPlan(7);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(104);
            setTauxAncrage(1000, 1000, 500, 1000);
            setNumTab(65);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleLibelleSurvol(0x808080, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleLibelleEnfonce(0xFFFFFF, creerPolice("MS Shell Dlg", -8.0, 0));
            setStyleCadreRepos(2, 0xF2000000, 0xF4000000, 0, 4, 4);
            setStyleCadreSurvol(2, 0xF2000000, 0xF4000000, 0, 4, 4);
            setStyleCadreEnfonce(2, 0, 0xF4000000, 0, 4, 4);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDObjet gsEnTete = new WDChaineU();
            WDObjet ghFichier = new WDEntier();
            WDObjet gsLigne = new WDChaineU();
            gsEnTete.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().getString()).opPlus("BelriRel/MesFrais"));
            WDAPIToast.toastAffiche(gsEnTete.getString(), 1);
            if (WDAPIFichier.fFichierExiste(WDAPIChaine.completeRep(gsEnTete.getString()).opPlus("MesFrais.csv").getString()).getBoolean())
            {
                if (WDAPIDialogue.ouiNon("Lancer la recup").getBoolean())
                {
                    ghFichier.setValeur(WDAPIFichier.fOuvre(WDAPIChaine.completeRep(gsEnTete.getString()).opPlus("MesFrais.csv").getString(), 1));
                    while(true) 
                    {
                        gsLigne.setValeur(WDAPIFichier.fLitLigne(ghFichier.getInt()));
                        // "\u0004" marks the end of the file
                        if (gsLigne.opEgal("\u0004"))
                        {
                            break;
                        }
                        // Only lines with a starting mileage above zero are imported
                        if (WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 3, new WDChaineU(";"))).opSup(0))
                        {
                            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(gsLigne, 1, new WDChaineU(";")).getString()));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("motifdeplacement").setValeur(WDAPIChaine.extraitChaine(gsLigne, 2, new WDChaineU(";")));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 3, new WDChaineU(";"))));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(gsLigne, 4, new WDChaineU(";"))));
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm").setValeur(0.605);
                            WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(1);
                            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
                        }
                    }
                    WDAPIFichier.fFerme(ghFichier.getInt());
                    WDAPIDialogue.info("Termine");
                }
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    /**
     * BTN_SansNom4
     */
    class GWDBTN_SansNom4 extends WDBouton
    {
        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    /**
     * BTN_Fm_Mois_Precedent2: goes back one month.
     */
    class GWDBTN_Fm_Mois_Precedent2 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341096618083024529L);
            setChecksum("-1842199383");
            // Propriétés de la classe
            setNom("BTN_Fm_Mois_Pr\u00e9c\u00e9dent2");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("<", "<"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(2, 102);
            setTailleInitiale(32, 32);
            setPlan(2);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(3);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(103);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(64);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 }, 3, 3, 3,3);
            setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            vWD_gdDateEnCours_Synthese.opDecProp(EWDPropriete.PROP_MOIS, null);
            fWD_rechercheNotes();
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    /**
     * SAI_DateDebut_Note: start date of the notes search, the first day of the current month by default.
     */
    class GWDSAI_DateDebut_Note extends WDChampSaisieSimple
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectLibelle(0,2,37,35);
            setRectCompPrincipal(37,2,88,35);
            setQuid(2341096618082893457L);
            setChecksum("-1842238445");
            // Propriétés de la classe
            setNom("SAI_DateDebut_Note");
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
            setPlan(2);
            setCadrageHorizontal(2);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(2);
            setFormatMemorise("AAAAMMJJ");
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(102);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", ""));
            setNumTab(63);
            setModeAscenseur(2, 2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            setPresenceLibelle(true);
            setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
            setCadreExterieur(1, 0xFFFFFFFF, 0x191919, 0, 4, 4);
            setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1,4,1,4,2,4,1,4,1 }, new int[] { 10,10,10,10 } , 5, 5);
            setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -7.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void init()
        {
            super.init();
            WDObjet dPremierDuMois = new WDDate();
            dPremierDuMois.setJour(1);
            WDContexte.getMoiMeme().setValeur(dPremierDuMois);
        }

        @Override
        public void entreeChamp()
        {
            super.entreeChamp();
            vWD_gsMaDateDeb.setValeur(WDContexte.getMoiMeme());
        }

        @Override
        public void sortieChamp()
        {
            super.sortieChamp();
            if (WDContexte.getMoiMeme().opDiff(vWD_gsMaDateDeb))
            {
                fWD_rechercheNotes();
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }

    /**
     * SAI_DateFin_Note: end date of the notes search, the last day of the current month by default.
     */
    class GWDSAI_DateFin_Note extends WDChampSaisieSimple
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectLibelle(0,2,32,35);
            setRectCompPrincipal(32,2,88,35);
            setQuid(2341096618082696833L);
            setChecksum("-1842435069");
            // Propriétés de la classe
            setNom("SAI_DateFin_Note");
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
            setPlan(2);
            setCadrageHorizontal(2);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(2);
            setFormatMemorise("AAAAMMJJ");
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(101);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", ""));
            setNumTab(62);
            setModeAscenseur(2, 2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            setPresenceLibelle(true);
            setStyleLibelle(0x191919, creerPolice("Droid Sans", -7.0, 0), -2);
            setCadreExterieur(1, 0xFFFFFFFF, 0x191919, 0, 4, 4);
            setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1,4,1,4,2,4,1,4,1 }, new int[] { 10,10,10,10 } , 5, 5);
            setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -7.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void init()
        {
            super.init();
            // First day of next month, minus one day
            WDObjet dFinDuMois = new WDDate();
            dFinDuMois.setJour(1);
            dFinDuMois.opIncProp(EWDPropriete.PROP_MOIS, null);
            dFinDuMois.opDecProp(EWDPropriete.PROP_JOUR, null);
            WDContexte.getMoiMeme().setValeur(dFinDuMois);
        }

        @Override
        public void entreeChamp()
        {
            super.entreeChamp();
            vWD_gsMaDateFin.setValeur(WDContexte.getMoiMeme());
        }

        @Override
        public void sortieChamp()
        {
            super.sortieChamp();
            if (WDContexte.getMoiMeme().opDiff(vWD_gsMaDateFin))
            {
                fWD_rechercheNotes();
            }
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurFocus();
        }
    }

    /**
     * BTN_Km_Mois_Suivant2: goes forward one month.
     */
    class GWDBTN_Km_Mois_Suivant2 extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setQuid(2341096618082500225L);
            setChecksum("-1842723687");
            // Propriétés de la classe
            setNom("BTN_Km_Mois_Suivant2");
            setType(4);
            setLibelle(WDChaineMultilangue.getString(">", ">"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(284, 102);
            setTailleInitiale(32, 32);
            setPlan(2);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(3);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(100);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(61);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setStyleLibelleRepos(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(0x333333, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 }, 3, 3, 3,3);
            setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            vWD_gdDateEnCours_Synthese.opIncProp(EWDPropriete.PROP_MOIS, null);
            fWD_rechercheNotes();
        }

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
}
