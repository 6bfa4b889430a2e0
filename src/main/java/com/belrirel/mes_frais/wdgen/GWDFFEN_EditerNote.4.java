package com.belrirel.mes_frais.wdgen;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

/**
 * This is the note editing window, holding the photo list, the paths queued for deletion and the
 * index of the photo currently shown.
 */
public class GWDFFEN_EditerNote extends WDFenetre
{
    public GWDIMG_Photo_Defaut mWD_IMG_Photo_Defaut;
    public GWDSC_Conteneur mWD_SC_Conteneur;
    /**
     * The photo list, the deletion list and the current index start as the shared unallocated
     * reference. The handlers read them through GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, not
     * through this instance.
     */
    public WDObjet vWD_gtabPhotos = WDVarNonAllouee.ref;
    /**
     * This list holds the paths of deleted photos; entries are only ever appended here, on delete.
     */
    public WDObjet vWD_gtabPhotosASupprimer = WDVarNonAllouee.ref;
    /**
     * The index is 1-based. It is reset to 1, only decremented while above 1, and set to count + 1
     * when adding.
     */
    public WDObjet vWD_gnIndicePhotoEnCours = WDVarNonAllouee.ref;

    /**
     * This is the action bar over the photo: add, view, delete, replace and back buttons on a
     * background image.
     */
    class GWDSC_Action extends WDSuperChamp
    {

        /**
         * This is the action bar background image; it reacts to no events.
         */
        class GWDIMG_SansNom2 extends WDImage
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                // The control is bound to the enclosing window instance, which an inner class can
                // only reach through GWDFFEN_EditerNote.this.
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401251720771804982L );
                setChecksum( "-1887577631" );
                setNom( "IMG_SansNom2" );
                setType( 30001 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setEtatInitial( 0 );
                setPositionInitiale( -313, 50 );
                setTailleInitiale( 253, 51 );
                setValeurInitiale( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg2.png?_3NP_2_9_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg2.png?_3NP_2_9_8_8" ) );
                setPlan( 0 );
                setAncrage( 0 );
                setTailleMin( 0, 0 );
                // Integer.MAX_VALUE on both axes leaves the size with no upper bound.
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 1 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setTransparence( 1 );
                setParamImage( 6, 0, true, 100 );
                setZoneClicage( true );
                setPCodeMultitouch( false );
                setSymetrie( 0 );
                setPresenceLibelle( false );
                setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9D, 0 ), 0 );
                setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
                // The listeners are set up before terminerInitialisation; for this image
                // activerEcoute is empty, so no handler is attached.
                activerEcoute();
                terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }


        /**
         * This button adds a new photo at the end of the list.
         */
        class GWDBTN_AjoutePhoto extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3402801873124476100L );
                setChecksum( "-2015921622" );
                setNom( "BTN_AjoutePhoto" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -255, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 6 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                // Tab order across the bar is Camera 1, Supprimer 2, Afficher 3, Back 7, then this
                // button at 10.
                setNumTab( 10 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            /**
             * This handler picks the slot for the new photo, captures it, then closes the
             * modifier.
             */
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The current index is set one past the last photo before capturing, so the new
                // photo takes the next slot. With 3 photos the index becomes 4; with an empty list
                // it becomes 1.
                GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opPlus( 1 ));
                // This runs after the index update so the capture works on the new slot.
                fWD_capturePhoto();
                // As with every action in the bar, the photo modifier is closed once the action
                // has run.
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                // This registers the click listener, which is how taps reach clicSurBoutonGauche.
                activerEcouteurClic();
            }

        }


        /**
         * This button closes the photo modifier without touching the photo list.
         */
        class GWDBTN_Back extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401253387366959711L );
                setChecksum( "-1739735186" );
                setNom( "BTN_Back" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "<", "<" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -109, 58 );
                setTailleInitiale( 30, 30 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 5 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 7 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                // Back is the only button in the bar with a visible label, the "<" set above.
                setPresenceLibelle( true );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 4 );
                setStyleLibelleRepos( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleLibelleSurvol( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleLibelleEnfonce( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond9Images( new int[] {
                    1, 2, 1, 2, 2, 2, 1, 2, 1
                }, 3, 3, 3, 3 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3" ), 1, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * This button shows the current photo.
         */
        class GWDBTN_Afficher extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252566901530843L );
                setChecksum( "-1866410709" );
                setNom( "BTN_Afficher" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -304, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 4 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 3 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_view_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_view_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The photo is displayed first, then the modifier is hidden.
                fWD_visualisePhoto();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * This button deletes the current photo and moves the display to a remaining one.
         */
        class GWDBTN_Supprimer extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252055790604216L );
                setChecksum( "-1876229231" );
                setNom( "BTN_Supprimer" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -157, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 3 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 2 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            /**
             * Removal is ordered so the right path is queued and the index stays valid whatever
             * the list size.
             */
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // Deleting is skipped when the list is empty; with zero photos the click only
                // hides the photo modifier.
                if(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opSup( 0 ))
                {
                    // The path is queued for deletion before the entry is removed, because
                    // afterwards the current index points at a different photo or past the end of
                    // the list.
                    fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauAjoute(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotosASupprimer, ((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
                    // Removal shifts every later photo down one slot, so the index now names the
                    // photo that followed the deleted one.
                    fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauSupprime(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos, GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours);
                    // At least one photo remains, so a neighbouring one is displayed; otherwise
                    // the view is reset below.
                    if(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opSupEgal( 1 ))
                    {
                        // Step back one slot so the photo before the deleted one is shown. This
                        // also keeps the index in range when the last photo was removed: with 3
                        // photos at index 3, deleting leaves 2 photos and the index becomes 2. At
                        // index 1 it stays 1 and shows the photo that moved up into slot 1.
                        if(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opSup( 1 ))
                            GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opDec();
                        fWD_affichePhoto(((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
                    } else
                    {
                        // No photo is left: the default image and the "no photo" label are shown,
                        // and the index goes back to 1 so it never stays past the end of an empty
                        // list.
                        mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(mWD_IMG_Photo_Defaut);
                        mWD_SC_Conteneur.mWD_LIB_Aucune_Photo.setVisible(true);
                        GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.setValeur(1);
                    }
                }
                // The modifier is hidden on every path, including when nothing was deleted.
                fWD_afficheModifieurPhoto(new WDBooleen(false));
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * This button replaces the current photo.
         */
        class GWDBTN_Camera extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252055790473144L );
                setChecksum( "-1876360303" );
                setNom( "BTN_Camera" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -206, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 2 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 1 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The replacement runs before the modifier is closed, as for the other actions.
                fWD_remplacephoto();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }

    }

}
