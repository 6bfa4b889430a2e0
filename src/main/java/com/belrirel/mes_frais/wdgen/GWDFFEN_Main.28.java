package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.x;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class GWDFFEN_Main extends WDFenetre {
    public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

    /**
     * Looper listing notes; each row shows category, date, amount, currency and envelope labels
     * plus a status picture and a selection switch, and opening a row hands its ATT_ID to
     * FEN_EditerNote.
     */
    class GWDZR_Notes_Recherche extends WDZoneRepetee {
        /**
         * Only ATT_ID, ATT_Statut and ATT_Sélectionné are instantiated as fields; affichageLigne,
         * selectionLigne and the selection switch read these three per row.
         */
        public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
        public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();
        /**
         * Per-row selection flag, toggled by INT_Selection and read when the window recomputes its
         * total.
         */
        public GWDATT_Selectionne mWD_ATT_Selectionne = new GWDATT_Selectionne();
        public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
        public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
        public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
        public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
        public GWDLIB_EnveloppeAssociee mWD_LIB_EnveloppeAssociee = new GWDLIB_EnveloppeAssociee();

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 317, 48);
            setQuid(3400121318781790289L);
            setChecksum("1449690644");
            setNom("ZR_Notes_Recherche");
            setType(30);
            setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper"));
            // The window's menu must already be assigned before this looper is initialised,
            // otherwise the context menu set here is whatever that field holds at that moment.
            setMenuContextuel(GWDFFEN_Main.this.mWD_MENU_SansNom1);
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 144);
            setTailleInitiale(320, 270);
            setValeurInitiale("");
            setPlan(2);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000, 1000, 1000, 0);
            setNumTab(3);
            setModeAscenseur(1, 1);
            // Selection mode 3 is kept together with the selection listener below; selectionLigne
            // is what opens the editor, so a mode that raises no selection event would stop rows
            // from opening.
            setModeSelection(3);
            setSaisieEnCascade(false);
            setLettreAppel(65535);
            // Row values are saved when leaving a row, which keeps the per-row attributes written
            // by the switch handler attached to the row they were set on.
            setEnregistrementSortieLigne(true);
            setPersistant(false);
            setParamAffichage(0, 1, 317, 48);
            setBtnEnrouleDeroule(true);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",
                    new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
            setStyleSeparateurVerticaux(true, 1644825);
            setStyleSeparateurHorizontaux(1, 14737632);
            setCouleurCellule(16777215, 15724527, 0, 47102);
            setDessinerLigneVide(false);
            // Listeners are activated before the sub-objects are initialised, and the sub-objects
            // then activate them again through their own activerEcoute calls.
            activerEcoute();
            // Sub-objects are initialised after the looper's own settings so they can use the
            // window and menu set above; terminerInitialisation then closes the setup last.
            initialiserSousObjets();
            terminerInitialisation();
        }

        // Shows the picture matching the note's status on each displayed row.
        @Override
        public void affichageLigne() {
            // The base row display runs first so the attributes, ATT_Statut included, hold the
            // values of the row being drawn before the picture is chosen from them.
            super.affichageLigne();
            get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoPourStatut(mWD_ATT_Statut));
        }

        // Opens the selected note for editing.
        @Override
        public void selectionLigne() {
            // The base handler runs first so the current row is set before ATT_ID is read for it.
            super.selectionLigne();
            // Passes the row's ATT_ID attribute as the single parameter of the child window, so
            // the editor receives the identifier of the clicked row, not of any earlier selection.
            WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, new WDObjet[]{mWD_ATT_ID});
        }

        @Override
        public void activerEcoute() {
            // Selection opens the editor and row display sets the status picture; dropping either
            // listener silently disables the matching handler.
            activerEcouteurSelection();
            activerEcouteurAffichageLigne();
        }

        class GWDIMG_Statut extends WDImage {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782249041L);
                setChecksum("1450139364");
                setNom("IMG_Statut");
                setType(30001);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuelSysteme();
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(41, 8);
                setTailleInitiale(32, 32);
                // The design-time picture is only the initial value; affichageLigne replaces it on
                // every displayed row with the picture for that row's status.
                setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png",
                        "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png"));
                setPlan(2);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setTransparence(1);
                setParamImage(3, 0, true, 100);
                setZoneClicage(true);
                setPCodeMultitouch(false);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            /**
             * Empty on purpose: the picture reacts to no event of its own, and the row selection
             * is handled by the looper.
             */
            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Categorie extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782314577L);
                setChecksum("1450202620");
                setNom("LIB_Catégorie");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("Repas", "Meal"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(76, 3);
                setTailleInitiale(108, 23);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(8);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(2);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(0, -1, creerPolice("Droid Sans", -9.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDATT_ID extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_ID");
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                // Each attribute re-runs the looper's activerEcoute while initialising, which
                // registers the selection and row-display listeners again; the looper's own
                // listeners therefore do not depend on which of them is initialised last.
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Statut extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Statut");
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Selectionne extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Sélectionné");
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Categorie extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Catégorie");
                // Bound to LIB_Catégorie, so writing this attribute for a row sets that label's
                // value on the same row; ATT_ID, ATT_Statut, ATT_Sélectionné and ATT_IDDevise have
                // no bound control and only hold data.
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Categorie);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Date extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Date");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Date);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Montant extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Montant");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Montant);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_IDDevise extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_IDDevise");
                // No bound control: the currency identifier is kept per row for code to read,
                // while the visible symbol goes through ATT_Devise.
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Devise extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Devise");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_Devise);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_Enveloppe extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Enveloppe");
                setChampAssocie(GWDZR_Notes_Recherche.this.mWD_LIB_EnveloppeAssociee);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_Notes_Recherche.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDLIB_Date extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782380113L);
                setChecksum("1450268156");
                setNom("LIB_Date");
                setType(3);
                setTypeSaisie(2);
                // The date is stored as year, month, day digits, as the sample label "20120202"
                // shows, and is shown through the system date mask.
                setFormatMemorise("AAAAMMJJ");
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseSystemMask", "UseSystemMask")));
                setLibelle(WDChaineMultilangue.getString("20120202", "20120202"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(76, 28);
                setTailleInitiale(88, 17);
                setPlan(2);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(3);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -7.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Montant extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782445649L);
                setChecksum("1450333692");
                setNom("LIB_Montant");
                setType(3);
                setTypeSaisie(4);
                // The mask groups thousands with a space and uses a comma for decimals, so the
                // sample "10250.00" displays as "10 250,00".
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
                // Design-time sample only; the bound ATT_Montant attribute supplies the real
                // amount per row.
                setLibelle(WDChaineMultilangue.getString("10250.00", "10250.00"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(181, 14);
                setTailleInitiale(75, 21);
                setPlan(0);
                setCadrageHorizontal(2);
                setCadrageVertical(0);
                setAncrage(4);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(4);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.0, 1), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_Devise extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3400121318782511185L);
                setChecksum("1450399228");
                setNom("LIB_Devise");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                // Design-time sample; the bound ATT_Devise attribute replaces this symbol per row.
                setLibelle(WDChaineMultilangue.getString("€", "€"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(253, 14);
                setTailleInitiale(16, 20);
                setPlan(0);
                setCadrageHorizontal(2);
                setCadrageVertical(0);
                setAncrage(4);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(5);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.0, 1), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        class GWDLIB_EnveloppeAssociee extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setQuid(3403819259930412622L);
                setChecksum("1527109435");
                setNom("LIB_EnveloppeAssociée");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("enveloppe", "envelope"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(166, 31);
                setTailleInitiale(68, 12);
                setPlan(2);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(8);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(7);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(0, -1, creerPolice("Droid Sans", -5.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {}
        }

        /**
         * Single-option switch drawn as a checkbox image; changing it marks or unmarks the row and
         * refreshes the window's total.
         */
        class GWDINT_Selection extends WDInterrupteur {
            public GWDINT_Selection_Option_0 mWD_INT_Selection_Option_0 = new GWDINT_Selection_Option_0();

            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
                // The option must be added before positionnerOptions, which lays out only the
                // options already added.
                ajouterOption(mWD_INT_Selection_Option_0);
                positionnerOptions();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
                setRectCompPrincipal(0, 0, 42, 42);
                setQuid(3400128724140357607L);
                setChecksum("-2010337314");
                setNom("INT_Selection");
                setType(5);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuelSysteme();
                setNote(WDChaineMultilangue.getString("", ""));
                setNavigable(true);
                setEtatInitial(0);
                setPositionInitiale(1, 3);
                setTailleInitiale(42, 42);
                // Starts unchecked on every row, matching a row flag that has not been toggled
                // yet.
                setValeurInitiale("0");
                setPlan(2);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(6);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setNumTab(12);
                setNombreColonne(1);
                setLettreAppel(65535);
                setColonneProportionnelle(true);
                setPersistant(false);
                setLibelleMultiligne(false);
                setHauteurOptionAuto(true);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 2);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                setImageCoche(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio",
                        "C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio"), 6);
                activerEcoute();
                // Sub-objects, here the single checkbox option, are set up after the switch's own
                // geometry and style so positionnerOptions uses the final size.
                initialiserSousObjets();
                terminerInitialisation();
            }

            // Toggles the row's selection flag and recomputes the total.
            @Override
            public void modification() {
                // The framework's own modification handling runs first so the switch's value is
                // already updated before the row flag and the total are touched.
                super.modification();
                // Flips the stored flag rather than reading the switch value, so the attribute and
                // the switch stay in step only if every change goes through this handler; setting
                // the switch from code without firing modification leaves them out of step.
                GWDZR_Notes_Recherche.this.mWD_ATT_Selectionne.setValeur(!GWDZR_Notes_Recherche.this.mWD_ATT_Selectionne.getBoolean());
                // The total is recomputed after the flag is flipped, so fWD_calculeTotal sees the
                // new selection state of this row; swapping these two lines would total the
                // previous state.
                GWDFFEN_Main.this.fWD_calculeTotal();
            }

            @Override
            public void activerEcoute() {
                // Only modification is listened to, so toggling is the sole event that updates the
                // row flag and the total.
                activerEcouteurModification();
            }

            /**
             * The lone checkbox option of INT_Selection; its empty label and zero height leave the
             * switch image as the only visible part.
             */
            class GWDINT_Selection_Option_0 extends WDCaseACocher {
                @Override
                public void initialiserSousObjets() {
                    super.initialiserSousObjets();
                }

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setLibelle(WDChaineMultilangue.getString("", ""));
                    // Zero height with automatic option height on the switch lets the switch size
                    // the option itself.
                    setHauteurOption(0);
                    setStyleLibelleOption(16777215, x.creerPolice("Droid Sans", -9.0, 0));
                    terminerInitialisation();
                }
            }
        }
    }
}
