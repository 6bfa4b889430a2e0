/*
 * Builds the screen that creates or edits one record of the "devise" data file: symbol, name,
 * conversion rate, distance unit and reference flag. creerChamps must run before initialiserObjet,
 * which configures each nested control class and registers it under its name. declarerGlobale then
 * takes the record identifier from the first window parameter, with none or 0 meaning a new
 * currency, sets the title, and for an existing record reads it and copies its columns into the
 * controls. The Valider button writes the controls back with an add or a modify, refreshes the
 * currency list window and closes; Annuler only closes. The identifier field vWD_gnIDDevise is
 * shared by parameter handling, the reference switch check and the save.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_EditionDevise extends WDFenetre
{
	/**
	 * Identifier of the currency being edited. It starts unallocated and declarerGlobale replaces
	 * it with the first window parameter or with an integer 0. The switch handler and the Valider
	 * click both compare it with 0 to tell a new record from an existing one.
	 */
	public WDObjet vWD_gnIDDevise = WDVarNonAllouee.ref;

		/**
		 * Symbol entry bound to the "symbole" column of "devise" through setLiaisonFichier, so
		 * fichierVersEcran and ecranVersFichier move its value without extra code; the Valider
		 * click tests it for emptiness.
		 */
		class GWDSAI_Symbole extends WDChampSaisieSimple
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
				// Attaches the control to the enclosing window instance, the one whose bound
				// controls the file copy routines read and write.
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				// The label width 89 plus the input width 191 gives 280, which matches the initial
				// width passed to setTailleInitiale.
				setRectLibelle(0, 2,89, 36);
				setRectCompPrincipal(89, 2,191, 36);
				setQuid(3403446586611898951L);
				setChecksum("-1774184838");
				setNom("SAI_Symbole");
				setType(20001);
				setLibelle(WDChaineMultilangue.getString("Symbole :", "Symbol:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 46);
				setTailleInitiale(280, 40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// This binding makes the symbol part of the screen-to-file copy in the Valider
				// click and the file-to-screen copy in declarerGlobale.
				setLiaisonFichier("devise","symbole");
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0,0), -2);
				setCadreExterieur(1, -1,1644825,0,4,4);
				setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0,0));
				activerEcoute();
				// Called after every setter and after activerEcoute, so the control is only
				// finished once fully configured.
				terminerInitialisation();
			}
			
			
			/**
			 * Registers no listener, so typing in this field runs no code in this window.
			 */
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Name entry bound to the "nom" column; same geometry as the symbol field, placed 39 units
		 * lower (y 46 to 85).
		 */
		class GWDSAI_Nom extends WDChampSaisieSimple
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setRectLibelle(0, 2,89, 36);
				setRectCompPrincipal(89, 2,191, 36);
				setQuid(3403446861490459976L);
				setChecksum("-1773530693");
				setNom("SAI_Nom");
				setType(20001);
				setLibelle(WDChaineMultilangue.getString("Nom :", "Name:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 85);
				setTailleInitiale(280, 40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// Binding to "nom" puts the name into the same automatic screen/file copies as the
				// other bound entries.
				setLiaisonFichier("devise","nom");
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0,0), -2);
				setCadreExterieur(1, -1,1644825,0,4,4);
				setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Conversion-rate entry bound to "tauxdeconversion"; unlike the two text entries it uses a
		 * different type, input type and input mask, and right-side alignment setting.
		 */
		class GWDSAI_TauxDeConversion extends WDChampSaisieSimple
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				// Label 163 wide plus input 117 wide again totals the 280-unit field width,
				// leaving more room for the longer label text.
				setRectLibelle(0, 2,163, 36);
				setRectCompPrincipal(163, 2,117, 36);
				setQuid(3403446934505314587L);
				setChecksum("-1773073636");
				setNom("SAI_TauxDeConversion");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("Taux de conversion : ", "Conversion rate: "));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 123);
				setTailleInitiale(280, 40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("devise","tauxdeconversion");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999,9999999", "999999,9999999")));
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(3);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0,0), -2);
				setCadreExterieur(1, -1,1644825,0,4,4);
				setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4,1,4,2,4,1,4,1}, new int[]{10,10,10,10}, 5, 5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0,0));
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Save button; its click handler holds all of the window's write logic.
		 */
		class GWDBTN_Valider extends WDBouton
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setQuid(3403447269519264266L);
				setChecksum("-1766618516");
				setNom("BTN_Valider");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Valider", "Validate"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 251);
				setTailleInitiale(135, 36);
				setPlan(0);
				setAncrage(9);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(500, 1000, 1000, 1000);
				setNumTab(6);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(3355443, creerPolice("Droid Sans",-8.0, 1));
				setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 1));
				setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 1));
				setStyleCadreRepos(    2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(   2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(  2, 13553358, 1644825, 0, 4, 4);
				setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 3, 3, 3, 3);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
				// Without this listener registration clicSurBoutonGauche would never be called for
				// this button.
				activerEcouteurClic();
			}
			
			/**
			 * Saves in this order: check the symbol, optionally clear every reference flag,
			 * position on the record, copy screen to file, set the distance column, then add or
			 * modify, refresh the list window and close.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// opEgalSouple compares loosely against the empty string; on a match the user gets
				// an error and focus is handed back to the symbol field through repriseSaisie.
				if (mWD_SAI_Symbole.opEgalSouple(""))
				{
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez entrer un symbole.", "Enter a symbol."));
					WDAPIDivers.repriseSaisie(mWD_SAI_Symbole);
				}
				// get(1) reads the switch's first option, the single check box added in
				// initialiserSousObjets.
				if (mWD_INT_Reference.get(1).getBoolean())
				{
					//Si cette devise est la nouvelle devise de référence, on retire le statut de référence à toutes les devises
					IWDParcours parcours=null;
					try
					{
						// Walks every record of "devise"; for each one the reference column is set
						// to false and hModifie writes the current record, including the one being
						// edited.
						parcours=WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
						while (parcours.testParcours())
						{
						 // For an existing currency the flag cleared here is written back to true
						 // later, because ecranVersFichier copies the checked switch into the
						 // bound "reference" column before hModifie.
						 WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(false);
						 WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("devise"));
						}
					}
					finally
					{
						// parcours stays null if pourTout itself fails, so finParcours is only
						// called on a walk that was actually started, even when the loop exits by
						// exception.
						if (parcours!=null)
						{
							parcours.finParcours();
						}
					}
					
				}
				// Positions the file on the record whose iddevise equals the window's identifier,
				// so the hModifie further down targets that record.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), vWD_gnIDDevise);
				// Copies every bound control (symbol, name, rate, reference) into the file's
				// current buffer, reading the window instance held by the project object; the
				// combo has no binding, so distance is set by hand next.
				WDAPIFenetre.ecranVersFichier(GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise, WDAPIHF.getFichierSansCasseNiAccent("devise"));
				// The combo list is "km" then "mi", so value 2 selects "mi" and 1, or any other
				// value, stores "km".
				if (mWD_COMBO_Distance.opEgal(2))
				{
					WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("mi");
				}
				else
				{
					WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("km");
				}
					
				// Identifier 0 means a new currency. Its reference column is written from the
				// check box before the add.
				if (vWD_gnIDDevise.opEgal(0))
				{
					// A new record gets its reference flag from the check box; hAjoute then adds
					// the buffer as a new record.
					WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(mWD_INT_Reference.get(1).getBoolean());
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("devise"));
				}
				else
				{
					// Writes the buffer over the record found by hLitRecherche for an existing
					// identifier.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("devise"));
				}
				
				// Asks the currency list window, reached through the project object, to reload its
				// currencies so the change shows once this window closes.
				GWDPMes_Frais.ms_Project.getFEN_ListeDevises().fWD_rafraichitDevises();
				// Closes the current window, ending the edit.
				WDAPIFenetre.ferme();
			}
		}
		
		
		/**
		 * Cancel button: closes the window without writing, since only the Valider click copies
		 * controls to the file.
		 */
		class GWDBTN_Annuler extends WDBouton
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setQuid(3403447406958905327L);
				setChecksum("-1765930895");
				setNom("BTN_Annuler");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Annuler", "Cancel"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(155, 251);
				setTailleInitiale(135, 36);
				setPlan(0);
				setAncrage(13);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(500, 1000, 500, 1000);
				setNumTab(7);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(4);
				setStyleLibelleRepos(3355443, creerPolice("Droid Sans",-8.0, 1));
				setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 1));
				setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 1));
				setStyleCadreRepos(    2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(   2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(  2, 13553358, 1644825, 0, 4, 4);
				setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 3, 3, 3, 3);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// No file call happens here, so any edits left in the controls are discarded.
				WDAPIFenetre.ferme();
			}
		}
		
		
		/**
		 * Decorative image 320 wide and 2 high placed at x -11, so it extends from -11 to 309 and
		 * overhangs the 300-wide window on both sides, just below the title.
		 */
		class GWDIMG_SansNom2 extends WDImage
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setQuid(3403447789221241391L);
				setChecksum("-1755682262");
				setNom("IMG_SansNom2");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(-11, 41);
				setTailleInitiale(320, 2);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(1, 0,true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(12763842, creerPolice("Droid Sans", -9.0,0), 0);
				setCadreExterieur(1, 12763842,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Title label; its initial text is overwritten in declarerGlobale with the new or edit
		 * wording depending on the identifier.
		 */
		class GWDLIB_Titre extends WDLibelle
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setQuid(3403447832174004403L);
				setChecksum("-1752594480");
				setNom("LIB_Titre");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Nouvelle devise", "New currency"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(8, 10);
				setTailleInitiale(271, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -9.0, 1), 3);
				setCadreExterieur(1, -1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Small explanatory label placed under the conversion rate field, with a smaller font size
		 * than the other labels.
		 */
		class GWDLIB_SansNom1 extends WDLibelle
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setQuid(3403529324724916927L);
				setChecksum("-1911137286");
				setNom("LIB_SansNom1");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("(par rapport à la devise de référence)", "(in relation to the reference currency)"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(9, 158);
				setTailleInitiale(201, 12);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", -5.0, 0), 3);
				setCadreExterieur(1, -1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
			}
		
		}
		
		
		/**
		 * Distance unit combo with the two entries "km" and "mi"; initial value "1" selects "km".
		 * It has no file binding, so declarerGlobale and the Valider click translate between its
		 * index and the "distance" column.
		 */
		class GWDCOMBO_Distance extends WDCombo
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
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setRectLibelle(0, 2,163, 40);
				setRectCompPrincipal(163, 2,117, 40);
				setNom("COMBO_Distance");
				setType(10002);
				setLibelle(WDChaineMultilangue.getString("Symbole distance :", "Symbol distance :"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 168);
				setTailleInitiale(280, 44);
				setValeurInitiale(WDChaineMultilangue.getString("1", "1"));
				setPlan(0);
				setCadrageHorizontal(0);
				setAncrage(0);
				// The entries are separated by a carriage return and line feed, giving index 1 for
				// "km" and 2 for "mi".
				setContenuInitial(WDChaineMultilangue.getString("km\r\nmi", "km\r\nmi"));
				setTriee(false);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(10);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(4);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, creerPolice("Droid Sans", -9.0,0), -2);
				setCadreExterieur(1, -1,1644825,0,4,4);
				setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8", new int[]{1, 4,1,2,2,2,1,4,1}, new int[]{8,46,8,8}, 5, 5);
				setStyleElement(0, 16185078, creerPolice("Droid Sans", -9.0, 0), 48);
				setStyleSelection(0, 47102, creerPolice("Droid Sans", -9.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			
			
			/**
			 * No listener, so changing the unit runs no code until the save.
			 */
			@Override
			public void activerEcoute()
			{
			}
		
			
		}
		
		
		/**
		 * Switch bound to the "reference" column; it holds a single check box option, read
		 * everywhere as get(1).
		 */
		class GWDINT_Reference extends WDInterrupteur
		{
			class GWDINT_Reference_Option_0 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString("Devise de référence", "Reference currency"));
					setHauteurOption(0);
					setStyleLibelleOption(0, FieldComponent.creerPolice("Droid Sans", -8.0, 0));
					terminerInitialisation();
				}
				
				
			}
			
			/**
			 * Created when the switch object is constructed, so it already exists when
			 * initialiserSousObjets adds it.
			 */
			@SuppressWarnings("hiding")
			public  GWDINT_Reference_Option_0  mWD_INT_Reference_Option_0 = new GWDINT_Reference_Option_0();
			
			/**
			 * The option must be added with ajouterOption before positionnerOptions lays the
			 * options out.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption(mWD_INT_Reference_Option_0);
				positionnerOptions();
			}
			
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditionDevise.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0,196, 42);
				setQuid(3403455000584421364L);
				setChecksum("-1642591962");
				setNom("INT_Référence");
				setType(5);
				setLibelle(WDChaineMultilangue.getString("Interrupteur", "Check box"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(9, 204);
				setTailleInitiale(196, 42);
				setValeurInitiale("0");
				setPlan(0);
				// This binding is what lets ecranVersFichier write the check box into "reference"
				// during the save.
				setLiaisonFichier("devise","reference");
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(5);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0,0), 2);
				setCadreExterieur(1, -1,1644825,0,4,4);
				setImageCoche(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio", "##SYSTEM##C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio"),6);
				activerEcoute();
				// Called from this method after the switch is configured, so the option is
				// attached and positioned before terminerInitialisation.
				initialiserSousObjets();
				terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute()
			{
				// Registers the change listener so modification runs each time the box is toggled.
				activerEcouteurModification();
			}
			
			/**
			 * Keeps a reference currency in place: for a stored currency (identifier above 0)
			 * unchecking is refused and the box is set back to true. Example: identifier 3, user
			 * unchecks, get(1) is false, the condition holds, an error shows and the box is
			 * rechecked. For identifier 0 unchecking passes silently; checking always shows the
			 * conversion-rate reminder.
			 */
			@Override
			public void modification()
			{
				super.modification();
				if ((vWD_gnIDDevise.opSup(0)) && (!get(1).getBoolean()))
				{
					// L'utilisateur a tenté de déselectionner cette devise
					// Impossible : on doit toujours avoir une devise de référence
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Sélectionner d'abord une nouvelle devise de référence avant de désélectionner celle ci.", "Select a new reference currency before deselecting this one."));
					get(1).setValeur(true);
				}
				else
				{
					if (get(1).getBoolean())
					{
						WDAPIDialogue.info(WDChaineMultilangue.getString("Pensez à modifier les taux de conversion des autres devises.", "Don't forget to modify the conversion rates of the other currencies."));
					}
				}
			}
		}
		
		
	/**
	 * Control fields stay null until creerChamps assigns them.
	 */
	@SuppressWarnings("hiding")
	public  GWDSAI_Symbole  mWD_SAI_Symbole;
	@SuppressWarnings("hiding")
	public  GWDSAI_Nom  mWD_SAI_Nom;
	@SuppressWarnings("hiding")
	public  GWDSAI_TauxDeConversion  mWD_SAI_TauxDeConversion;
	@SuppressWarnings("hiding")
	public  GWDBTN_Valider  mWD_BTN_Valider;
	@SuppressWarnings("hiding")
	public  GWDBTN_Annuler  mWD_BTN_Annuler;
	@SuppressWarnings("hiding")
	public  GWDIMG_SansNom2  mWD_IMG_SansNom2;
	@SuppressWarnings("hiding")
	public  GWDLIB_Titre  mWD_LIB_Titre;
	@SuppressWarnings("hiding")
	public  GWDLIB_SansNom1  mWD_LIB_SansNom1;
	@SuppressWarnings("hiding")
	public  GWDCOMBO_Distance  mWD_COMBO_Distance;
	@SuppressWarnings("hiding")
	public  GWDINT_Reference  mWD_INT_Reference;
	
	/**
	 * Instantiates every control; this must happen before initialiserObjet, which dereferences
	 * each of these fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SAI_Symbole = new GWDSAI_Symbole();
		mWD_SAI_Nom = new GWDSAI_Nom();
		mWD_SAI_TauxDeConversion = new GWDSAI_TauxDeConversion();
		mWD_BTN_Valider = new GWDBTN_Valider();
		mWD_BTN_Annuler = new GWDBTN_Annuler();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_INT_Reference = new GWDINT_Reference();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_COMBO_Distance = new GWDCOMBO_Distance();
		
	}
	
	
	/**
	 * Together with the following overrides, tells the framework the window is not maximised, has
	 * no title bar or action bar, but has the system bar and automatic scrolling.
	 */
	@Override
	public boolean isMaximisee() {
		return false;
	}
	
	
	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}
	
	
	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}
	
	
	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	
	
	@Override
	public boolean isAvecActionBar() {
		return false;
	}
		
	
	/**
	 * Sets the window's own properties (300 by 301), then initialises each control and registers
	 * it with ajouter under the same name the control gives itself in setNom.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3403446453457527714L);
		setChecksum("-1781260833");
		setNom("FEN_EditionDevise");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(300, 301);
		setTitre(WDChaineMultilangue.getString("Devise", "Currency"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4,0,1);
		activerEcoute();
		mWD_SAI_Symbole.initialiserObjet();
		ajouter("SAI_Symbole",mWD_SAI_Symbole);
		mWD_SAI_Nom.initialiserObjet();
		ajouter("SAI_Nom",mWD_SAI_Nom);
		mWD_SAI_TauxDeConversion.initialiserObjet();
		ajouter("SAI_TauxDeConversion",mWD_SAI_TauxDeConversion);
		mWD_BTN_Valider.initialiserObjet();
		ajouter("BTN_Valider",mWD_BTN_Valider);
		mWD_BTN_Annuler.initialiserObjet();
		ajouter("BTN_Annuler",mWD_BTN_Annuler);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_LIB_Titre.initialiserObjet();
		ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_INT_Reference.initialiserObjet();
		// The registration name keeps the accented spelling used in the switch's setNom, so both
		// must change together.
		ajouter("INT_Référence",mWD_INT_Reference);
		mWD_LIB_SansNom1.initialiserObjet();
		ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
		mWD_COMBO_Distance.initialiserObjet();
		ajouter("COMBO_Distance",mWD_COMBO_Distance);

		// Runs last, after every control has been initialised and registered.
		terminerInitialisation();
	}
	
	
	@Override
	public void activerEcoute()
	{
	}
	
	
	/**
	 * Receives the window parameters, sets up the identifier and fills the screen for editing; it
	 * reads mWD_LIB_Titre and the combo, so the controls must already be initialised.
	 */
	@Override
	public void declarerGlobale(WDObjet [] plistParametre)
	{
		super.declarerGlobale(plistParametre);
		//Parametre passe en parametre de cette fenetre
		if((plistParametre != null ? plistParametre.length : 0) > 0)
		{
			// A null parameter array and an empty one both count as length 0 and fall through to
			// the default integer 0.
			vWD_gnIDDevise = plistParametre[0];
		}
		else
		{
			//parametre par defaut
			this.vWD_gnIDDevise = new WDEntier(0);
		}
		// Exposes the identifier as a window global named "gnIDDevise".
		ajouterVariableGlobale("gnIDDevise", vWD_gnIDDevise );
		// Passes the value through the framework's parameter handling with the arguments shown;
		// the returned object replaces the field used by the comparisons below.
		vWD_gnIDDevise = WDParametre.traiterParametre(vWD_gnIDDevise,1,false,8);
		if (vWD_gnIDDevise.opEgal(0))
		{ // il n'y a pas d'iddevise > on veut créer une nouvelle devise
			mWD_LIB_Titre.setValeur(WDChaineMultilangue.getString("Nouvelle devise", "New currency"));
		}
		else
		{
			//Sinon, on veut éditer une devise donnée
			mWD_LIB_Titre.setValeur(WDChaineMultilangue.getString("Edition de la devise", "Editing the currency"));
			// Reads the record with this identifier so fichierVersEcran can copy its bound columns
			// into the symbol, name, rate and reference controls.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), vWD_gnIDDevise);
			WDAPIFenetre.fichierVersEcran(GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise, WDAPIHF.getFichierSansCasseNiAccent("devise"));
			// The combo is unbound, so it is set here: "mi" selects index 2, and any other stored
			// value, including "km" or empty, selects index 1.
			if (WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").opEgal("mi"))
			{
				mWD_COMBO_Distance.setValeur(2);
			}
			else
			{
				mWD_COMBO_Distance.setValeur(1);
			}
			
		}
		
	}

	/**
	 * Returns the fixed template name string the framework asks this window for.
	 */
	@Override
	public String getNomGabarit() {
		return "150 ActivAndroid 2";
	}

	/**
	 * Activity wrapper whose getFenetre returns the window instance held by the project object,
	 * the same instance passed to fichierVersEcran and ecranVersFichier.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise;
		}
	}
	

}
