package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

/*
 * The note-editing window. The container of the detail fields holds the buttons,
 * labels and input fields of the note.
 */
public class GWDFFEN_EditerNote extends WDFenetre
{
	class GWDSC_Conteneur extends WDSuperChamp
	{
		/**
		 * Controls nested here reach their siblings through GWDSC_details.this. Renaming or
		 * removing the member fields at the end of this class breaks those click handlers.
		 */
		class GWDSC_details extends WDSuperChamp
		{
			class GWDLIB_Envelopper extends WDLibelle
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3403207282230128791L);
					setChecksum("831788269");
					setNom("LIB_Envelopper");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Enveloppe :","Envelope:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,435);
					setTailleInitiale(97,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(16);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					this.terminerInitialisation();
				}
				/**
				 * Left empty, so the label registers no event listener.
				 */
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Single-line input bound to valeurspeciale. The category clear button hides it.
			 */
			class GWDSAI_Special extends WDChampSaisieSimple
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,0,305,21);
					// The label takes the top 21 pixels, and the input starts right below it at
					// y=21 with a height of 48. Both sit inside the 305 by 71 control set further
					// down.
					setRectCompPrincipal(0,21,305,48);
					setQuid(3400535789239294049L);
					setChecksum("-1026720455");
					setNom("SAI_Sp\u00e9cial");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("Sp\u00e9cial :","Special:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(8,698);
					setTailleInitiale(305,71);
					setValeurInitiale(WDChaineMultilangue.getString("",""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					// Binds the field to valeurspeciale in notedefrais, the same file the clear
					// buttons write idcategorie, statut and idenveloppe into.
					setLiaisonFichier("notedefrais","valeurspeciale");
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(14);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("",""));
					// Tab order across these controls runs Commentaires 7, Special 8, Enveloppe 9,
					// then the clear buttons 10 to 12.
					setNumTab(8);
					setModeAscenseur(2,2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
					setPresenceLibelle(true);
					setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{1,4,1,4,2,4,1,4,1},new int[]{10,10,10,10},5,5);
					setStyleSaisie(0,-1,creerPolice("Droid Sans",-8.0,0));
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			class GWDSAI_Commentaires extends WDChampSaisieMultiLigne
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					// With no separate label rectangle, the input starts at y=2 and is 61 high
					// within the 306 by 65 control.
					setRectCompPrincipal(0,2,306,61);
					setQuid(3399091831791898193L);
					setChecksum("940535958");
					setNom("SAI_Commentaires");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("","Text"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(7,640);
					setTailleInitiale(306,65);
					setValeurInitiale(WDChaineMultilangue.getString("",""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setTailleMin(0,0);
					setTailleMax(134217727,134217727);
					setVisibleInitial(true);
					setAltitude(13);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("Commentaires","Comments"));
					setNumTab(7);
					setModeAscenseur(2,1);
					setEffacementAutomatique(false);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
					setPresenceLibelle(true);
					setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),-2);
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{1,4,1,4,2,4,1,4,1},new int[]{10,10,10,10},5,5);
					setStyleSaisie(0,-1,creerPolice("Droid Sans",-8.0,0));
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Clear button for the envelope. It writes 0 into idenveloppe and resets the Enveloppe
			 * button text.
			 */
			class GWDBTN_EffaceEnveloppe extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346639460756964822L);
					setChecksum("853949726");
					setNom("BTN_EffaceEnveloppe");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					// The clear buttons sit at x=100 and are 24 wide, ending at 124. The Enveloppe
					// button starts at 126, which leaves a 2-pixel gap. Their rows are at y=350,
					// 392 and 431, the last one below the Enveloppe button at 430.
					setPositionInitiale(100,431);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(19);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(12);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					// The base click handling runs first, then the note-specific code.
					super.clicSurBoutonGauche(  );
					{
						// Detach the note from its envelope
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
						// The label is written as literal text rather than derived from the field,
						// so it has to be kept in step by hand with idenveloppe being 0. Nothing
						// in this handler saves the record.
						GWDSC_details.this.mWD_BTN_Enveloppe.setValeur(WDChaineMultilangue.getString("Aucune enveloppe","No envelope"));
					}
				}
				@Override
				public void activerEcoute()
				{
					// Only the buttons with click code register a click listener. The label and
					// the input fields leave activerEcoute empty.
					activerEcouteurClic();
				}
			}
			/**
			 * Clear button for the status. Its label comes from
			 * GWDCPpGestionValeurs.fWD_recupereStatut rather than from a literal.
			 */
			class GWDBTN_EffaceStatut extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346639087094395888L);
					setChecksum("853535457");
					setNom("BTN_EffaceStatut");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(100,392);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(18);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(11);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche(  );
					{
						// Reset the status and show its label again
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(0);
						// The field is reset before it is read back, so the label shows the text
						// for status 0. Swapping these two lines would display the old status
						// while the record holds 0.
						GWDSC_details.this.mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")));
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Clear button for the category. It also hides SAI_Special.
			 */
			class GWDBTN_EffaceCateg extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346638846575450131L);
					setChecksum("852758220");
					setNom("BTN_EffaceCateg");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(100,350);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(17);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(10);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche(  );
					{
						// Clear the category and hide the category-specific field
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(0);
						// Same pattern as the envelope: idcategorie is set to 0 and the button
						// text is set to match, with no read-back from the field.
						GWDSC_details.this.mWD_BTN_Categorie.setValeur(WDChaineMultilangue.getString("Aucune cat\u00e9gorie","No category"));
						// Only visibility changes here. SAI_Special stays bound to
						// notedefrais.valeurspeciale, so whatever it held remains in the record
						// after the category is cleared.
						GWDSC_details.this.mWD_SAI_Special.setVisible(false);
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Opens the envelope list as a child window. The envelope clear button resets this
			 * button's text to "Aucune enveloppe".
			 */
			class GWDBTN_Enveloppe extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3403207282229997719L);
					setChecksum("831657653");
					setNom("BTN_Enveloppe");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Enveloppe","Envelope"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,430);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(15);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(9);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche(  );
					{
						// Let the user pick an envelope for the note
						WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[]{WDObjet.NULL,new WDBooleen(false),new WDChaineU("Note")});
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * The clear handlers address these members. Categorie and Statut are relabelled,
			 * Enveloppe is relabelled and SAI_Special is hidden from there.
			 */
			public GWDBTN_Categorie mWD_BTN_Categorie=new GWDBTN_Categorie();
			public GWDBTN_Statut mWD_BTN_Statut=new GWDBTN_Statut();
			public GWDSAI_Special mWD_SAI_Special=new GWDSAI_Special();
			public GWDBTN_Enveloppe mWD_BTN_Enveloppe=new GWDBTN_Enveloppe();
		}
	}
}
