package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;

/**
 * Window for editing an expense note. Each input field is bound to a column of "notedefrais"
 * through setLiaisonFichier, so renaming a column means changing the matching string here.
 */
public class GWDFFEN_EditerNote extends WDFenetre 
{
	/**
	 * SAI_TVA2 passes this field to setGroupe when it initialises. Java reads its value at that
	 * moment, so whatever it holds then is what the field joins.
	 */
	public WDGroupe mWD_GR_TVA_Plus;
	/**
	 * Starts as the unallocated placeholder. The photo click compares its occurrence count with
	 * zero to choose between editing the existing photos and capturing a new one.
	 */
	public WDObjet vWD_gtabPhotos = WDVarNonAllouee.ref;

	/**
	 * Super-field holding the details sub-container plus the amount, VAT and photo controls. Each
	 * control is an inner class, so it reaches the enclosing window through
	 * GWDFFEN_EditerNote.this.
	 */
	class GWDSC_Conteneur extends WDSuperChamp 
	{
		class GWDSC_details extends WDSuperChamp 
		{
			class GWDSAI_Titre extends WDChampSaisieSimple 
			{
				@Override
				public void initialiserSousObjets()  
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute() 
				{
				}

				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,2,117,36);
					// The label and input rectangles fill the control's width: 117 + 189 = 306,
					// which is the width passed to setTailleInitiale. Keep them in step when
					// resizing.
					setRectCompPrincipal(117,2,189,36);
					setQuid(3399091831791242833L);
					setChecksum("939872740");
					setNom("SAI_Titre");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("Titre :","Title:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(7,303);
					setTailleInitiale(306,40);
					setValeurInitiale(WDChaineMultilangue.getString("", ""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					setLiaisonFichier("notedefrais","libelle");
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(3);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("", ""));
					// Tab order inside the details sub-container is SAI_Date (1), SAI_Titre (2),
					// BTN_Catégorie (3), the same top-to-bottom order as their positions 263, 303,
					// 348.
					setNumTab(2);
					setModeAscenseur(2, 2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
					setPresenceLibelle(true);
					setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
					setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
					// activerEcoute is called before terminerInitialisation. For this field it is
					// an empty override, so no event handler is attached.
					activerEcoute();
					terminerInitialisation();
				}
			} // Fin de la classe GWDSAI_Titre
			class GWDBTN_Categorie extends WDBouton 
			{
				@Override
				public void initialiserSousObjets()  
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute() 
				{
					// Registers the click that leads to clicSurBoutonGauche below.
					activerEcouteurClic();
				}

				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3399091831791177297L);
					setChecksum("939808116");
					setNom("BTN_Cat\u00E9gorie");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Cat\u00E9gorie","Category"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,348);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(2);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(3);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}

				@Override
				public void clicSurBoutonGauche()  
				{
					super.clicSurBoutonGauche();
					// Ouvre la liste des categories pour une note
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie, new WDObjet [] {new WDChaineU("Note")});
				}
			} // Fin de la classe GWDBTN_Categorie
			class GWDSAI_Date extends WDChampSaisieSimple 
			{
				@Override
				public void initialiserSousObjets()  
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute() 
				{
				}

				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,2,82,36);
					// 82 + 133 = 215, the width given to setTailleInitiale below.
					setRectCompPrincipal(82,2,133,36);
					setQuid(3399091831791111761L);
					setChecksum("939834590");
					setNom("SAI_Date");
					setType(20002);
					setLibelle(WDChaineMultilangue.getString("Date :","Date:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(98,263);
					setTailleInitiale(215,40);
					setValeurInitiale(WDChaineMultilangue.getString("", ""));
					setPlan(0);
					setCadrageHorizontal(2);
					setMotDePasse(false);
					setLiaisonFichier("notedefrais","date");
					setAncrage(8);
					setTypeSaisie(2);
					// The stored value uses the AAAAMMJJ order (year, month, day) whatever the
					// picker shows, so code reading the "date" column must expect that layout.
					setFormatMemorise("AAAAMMJJ");
					// The mask string is the same in both languages, so it does not change with
					// the display language.
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(1);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("", ""));
					setNumTab(1);
					setModeAscenseur(2, 2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
					setPresenceLibelle(true);
					setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
					setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
					activerEcoute();
					terminerInitialisation();
				}
			} // Fin de la classe GWDSAI_Date
		} // Fin de la classe GWDSC_details
		class GWDSAI_TVA2 extends WDChampSaisieSimple 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				// Only SAI_TVA2 is attached to a group. The other controls are positioned directly
				// in their container.
				setGroupe(mWD_GR_TVA_Plus);
				setRectLibelle(0,2,82,36);
				// 82 + 133 = 215, matching setTailleInitiale.
				setRectCompPrincipal(82,2,133,36);
				setQuid(3399091831789866561L);
				setChecksum("938542929");
				setNom("SAI_TVA2");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("TVA 2 :","VAT 2:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,179);
				setTailleInitiale(215,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				// Unlike SAI_TVA1, this field registers no modification listener, so editing it
				// alone does not call fWD_calculeTVASimple.
				setLiaisonFichier("notedefrais","montanttva2");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999,99", "999999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(3);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
		} // Fin de la classe GWDSAI_TVA2
		class GWDSAI_TVA1 extends WDChampSaisieSimple 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			/**
			 * Only controls that register a listener here have a matching handler: modification
			 * below. SAI_TVA2 and SAI_Titre register nothing.
			 */
			@Override
			public void activerEcoute() 
			{
				activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setRectLibelle(0,2,86,36);
				// 86 + 99 = 185, matching setTailleInitiale.
				setRectCompPrincipal(86,2,99,36);
				setQuid(3399091831789735474L);
				setChecksum("938411842");
				setNom("SAI_TVA1");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("TVA :","VAT:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,95);
				setTailleInitiale(185,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("notedefrais","montanttva1");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999,99", "999999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void modification() 
			{
				super.modification();
				fWD_calculeTVASimple();
			}
		} // Fin de la classe GWDSAI_TVA1
		class GWDSAI_Montant extends WDChampSaisieSimple 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
				activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setRectLibelle(0,2,86,36);
				// 86 + 99 = 185, matching setTailleInitiale.
				setRectCompPrincipal(86,2,99,36);
				setQuid(3399091831789604386L);
				setChecksum("938280754");
				setNom("SAI_Montant");
				setType(20005);
				setLibelle(WDChaineMultilangue.getString("Total :","Total:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,54);
				setTailleInitiale(185,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("notedefrais","montant");
				setAncrage(8);
				setTypeSaisie(4);
				// This mask contains a space between digit groups. The VAT masks do not, so the
				// total and the VAT fields accept differently shaped text.
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				// In the outer container the tab order is SAI_Montant (1), SAI_TVA1 (2), SAI_TVA2
				// (3), following their vertical positions 54, 95, 179.
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void modification() 
			{
				super.modification();
				fWD_calculeTVASimple();
			}
		} // Fin de la classe GWDSAI_Montant
		class GWDIMG_Photo extends WDImage 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
				// Registers the click handled by clicSurBoutonGauche below.
				activerEcouteurClic();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setQuid(3399091831789342242L);
				setChecksum("937974885");
				setNom("IMG_Photo");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(6,55);
				setTailleInitiale(90,120);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png"));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(6,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()  
			{
				super.clicSurBoutonGauche();
				// S'il y a deja des photos, on les propose a la modification, sinon on en capture une
				if( GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.getOccurrence().opSup(0) )
				{
					// The true argument is passed to fWD_afficheModifieurPhoto only on the branch
					// where photos already exist.
					fWD_afficheModifieurPhoto(new WDBooleen(true));
				}
				else
				{
					fWD_capturePhoto();
				}
			}
		} // Fin de la classe GWDIMG_Photo
	} // Fin de la classe GWDSC_Conteneur
} // Fin de la classe GWDFFEN_EditerNote
