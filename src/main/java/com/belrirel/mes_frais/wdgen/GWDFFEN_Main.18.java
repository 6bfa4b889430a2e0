package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.x;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * Window holding a repeating list of envelopes; each row shows a status picture, name, period,
 * amount, currency and a selection switch, with the row context menu taken from mWD_MENU_SansNom2.
 */
public class GWDFFEN_Main extends WDFenetre
{
	public GWDMMENU_SansNom2 mWD_MENU_SansNom2;
	/**
	 * Repeating zone of envelopes. Row attributes are registered before the row fields, so
	 * attributes bound to a field (Nom, Date, Montant, Devise, Selectionne) point at field objects
	 * that already exist as instance fields when initialiserSousObjets runs.
	 */
	class GWDZR_Enveloppes extends WDZoneRepetee
	{
		class GWDATT_ID extends WDAttributZR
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
				// ID has no bound field; it only carries the key passed to the detail window in
				// selectionLigne.
				setNom("ATT_ID");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		class GWDATT_Nom extends WDAttributZR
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
				setNom("ATT_Nom");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Nom);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		class GWDATT_Date extends WDAttributZR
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
				setNom("ATT_Date");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Periode);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
		class GWDATT_Montant extends WDAttributZR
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
				setNom("ATT_Montant");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Montant);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Montant mWD_ATT_Montant = new GWDATT_Montant();
		class GWDATT_Devise extends WDAttributZR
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
				setNom("ATT_Devise");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_LIB_Devise);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Devise mWD_ATT_Devise = new GWDATT_Devise();
		class GWDATT_Statut extends WDAttributZR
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
				setNom("ATT_Statut");
				// Unlike the other attributes, Statut is bound to the statut column of
				// req_liste_notes rather than to a field, so it carries data with no visible
				// control; affichageLigne turns it into a picture.
				setLiaisonFichier("req_liste_notes","statut");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();
		class GWDATT_Selectionne extends WDAttributZR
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
				// Bound to INT_Selection, so ATT_Sélectionné and the switch share one value per
				// row.
				setNom("ATT_Sélectionné");
				setChampAssocie(GWDZR_Enveloppes.this.mWD_INT_Selection);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_Selectionne mWD_ATT_Selectionne = new GWDATT_Selectionne();
		class GWDATT_NbNotes extends WDAttributZR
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
				// NbNotes has neither a bound field nor a file link; its value must be filled in
				// when rows are added, otherwise affichageLigne compares an unset value with zero.
				setNom("ATT_NbNotes");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Enveloppes.this.activerEcoute();
				terminerInitialisation();
			}
		}
		public GWDATT_NbNotes mWD_ATT_NbNotes = new GWDATT_NbNotes();
		class GWDIMG_Statut extends WDImage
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
				setQuid(2339956935068028253l);
				setChecksum("1894403596");
				setNom("IMG_Statut");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(40, 8);
				setTailleInitiale(32, 32);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts_enveloppes\\statut_enveloppe_remboursee.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts_enveloppes\\statut_enveloppe_remboursee.png"));
				setPlan(4);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(3, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Left empty so the picture reacts to no events; clicks fall through to the row
			 * selection of the zone.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDIMG_Statut mWD_IMG_Statut = new GWDIMG_Statut();
		class GWDLIB_Nom extends WDLibelle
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
				setQuid(2339956935068093789l);
				setChecksum("1894466852");
				setNom("LIB_Nom");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Formation", "Training"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(76, 4);
				setTailleInitiale(108, 23);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans",-9.0d,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
		class GWDLIB_Periode extends WDLibelle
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
				setQuid(2339956935068159325l);
				setChecksum("1894532388");
				setNom("LIB_Période");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("du 20/12/2012 au 25/12/2012", "from 20/12/2012 to 25/12/2012"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(76, 27);
				setTailleInitiale(229, 17);
				setPlan(4);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Droid Sans",-7.0d,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Periode mWD_LIB_Periode = new GWDLIB_Periode();
		class GWDLIB_Montant extends WDLibelle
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
				setQuid(2339956935068224861l);
				setChecksum("1894597924");
				setNom("LIB_Montant");
				setType(3);
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
				setLibelle(WDChaineMultilangue.getString("10250.00", "10250.00"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(181, 6);
				setTailleInitiale(75, 21);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans",-8.0d,1), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
		class GWDLIB_Devise extends WDLibelle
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
				setQuid(2339956935068290397l);
				setChecksum("1894663460");
				setNom("LIB_Devise");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("€", "€"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(253, 6);
				setTailleInitiale(16, 20);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans",-8.0d,1), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
		class GWDINT_Selection extends WDInterrupteur
		{
			class GWDINT_Selection_Option_0 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString("", ""));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, x.creerPolice("Droid Sans",-9.0d,0));
					terminerInitialisation();
				}
			}
			public GWDINT_Selection_Option_0 mWD_INT_Selection_Option_0 = new GWDINT_Selection_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The single option must be added before positionnerOptions, which lays out only
				// the options already present.
				ajouterOption(mWD_INT_Selection_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setRectCompPrincipal(0,0,42,42);
				setQuid(2339956935068355933l);
				setChecksum("1894729908");
				setNom("INT_Selection");
				setType(5);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(1, 3);
				setTailleInitiale(42, 42);
				setValeurInitiale("0");
				setPlan(4);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000,1000,1000,1000);
				setNumTab(12);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(false);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 2);
				setCadreExterieur(1,-1,1644825,0,4,4);
				setImageCoche(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio", "C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_CBox.png?E12_A6_Radio"), 6);
				activerEcoute();
				// Sub-objects are created after activerEcoute and before terminerInitialisation,
				// matching the order used by the zone itself.
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void modification()
			{
				super.modification();
				// The attribute is toggled by hand on each switch change, so it only stays in step
				// with the switch if every change goes through this listener; setting the switch
				// value elsewhere without firing modification leaves ATT_Sélectionné inverted.
				mWD_ATT_Selectionne.setValeur(!mWD_ATT_Selectionne.getBoolean());
				// The envelope total is recomputed after the attribute flip, so the calculation
				// must read ATT_Sélectionné, which is already updated at this point.
				GWDFFEN_Main.this.fWD_calculeTotalEnveloppes();
			}
			@Override
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		public GWDINT_Selection mWD_INT_Selection = new GWDINT_Selection();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_Date.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Montant.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Montant);
			mWD_ATT_Devise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Devise);
			mWD_ATT_Statut.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Statut);
			mWD_ATT_Selectionne.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Selectionne);
			mWD_ATT_NbNotes.initialiserObjet();
			ajouterAttributZR(mWD_ATT_NbNotes);
			mWD_IMG_Statut.initialiserObjet();
			ajouterChamp("IMG_Statut", mWD_IMG_Statut);
			mWD_LIB_Nom.initialiserObjet();
			ajouterChamp("LIB_Nom", mWD_LIB_Nom);
			mWD_LIB_Periode.initialiserObjet();
			ajouterChamp("LIB_Période", mWD_LIB_Periode);
			mWD_LIB_Montant.initialiserObjet();
			ajouterChamp("LIB_Montant", mWD_LIB_Montant);
			mWD_LIB_Devise.initialiserObjet();
			ajouterChamp("LIB_Devise", mWD_LIB_Devise);
			mWD_INT_Selection.initialiserObjet();
			ajouterChamp("INT_Selection", mWD_INT_Selection);
			// Runs after every explicit attribute is added, so automatic attributes are only
			// created for fields not already covered.
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// The row rectangle, 317 by 48, is the same size passed to setParamAffichage below;
			// change both together or rows will be clipped or padded.
			setRectCompPrincipal(0,0,317,48);
			setQuid(2339956935067438429l);
			setChecksum("1893823804");
			setNom("ZR_Enveloppes");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper"));
			// The menu object must exist on the window before this zone is initialised, since the
			// reference is read here.
			setMenuContextuel(GWDFFEN_Main.this.mWD_MENU_SansNom2);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 144);
			setTailleInitiale(320, 269);
			setValeurInitiale("");
			setPlan(4);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(50);
			setTauxAncrage(1000,1000,1000,0);
			setNumTab(31);
			setModeAscenseur(1,1);
			setModeSelection(3);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			// Row values are saved when leaving a line, which keeps attribute edits such as the
			// selection flip attached to their row.
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,317,48);
			setBtnEnrouleDeroule(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0d,0), 0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4}, 1, 5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(1,14737632);
			setCouleurCellule(16777215,15724527,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			// initialiserSousObjets is called here, not by the framework before initialiserObjet,
			// so fields and attributes pick up the window set a few lines above.
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			// An envelope without notes gets the picto for status -1
			if (mWD_ATT_NbNotes.opSup(0))
			{
				get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoEnveloppePourStatut(mWD_ATT_Statut));
			}
			else
			{
				get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoEnveloppePourStatut(new WDEntier(-1)));
			}
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// The detail window receives the ID attribute of the clicked row; the row must already
			// be current, hence the call after super.selectionLigne.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_DetailsEnveloppe, new WDObjet[] {mWD_ATT_ID});
		}
		@Override
		public void activerEcoute()
		{
			// Both the selection and the per-row display listeners are needed: without the second,
			// affichageLigne never runs and IMG_Statut keeps its initial picture on every row.
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}
	}
}
