package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class GWDFFEN_Main extends WDFenetre
{
	/**
	 * Current sort order for the kilometre list. It starts unallocated and is only given a value
	 * by a sort button click. Values 3 and 4 are the ones the distance button alternates between.
	 */
	public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref;


	/**
	 * Repeated zone for kilometre entries. Each row holds the labels declared below, and the ATT_
	 * attribute classes tie row values to those labels. The label fields are created when the zone
	 * itself is built, so they exist before any attribute refers to them.
	 */
	class GWDZR_Km_Recherche extends WDZoneRepetee
	{
		public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
		public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
		public GWDLIB_MotifKm mWD_LIB_MotifKm = new GWDLIB_MotifKm();
		public GWDLIB_KmArrive mWD_LIB_KmArrive = new GWDLIB_KmArrive();
		public GWDLIB_KmDepart mWD_LIB_KmDepart = new GWDLIB_KmDepart();
		public GWDLIB_DateKm mWD_LIB_DateKm = new GWDLIB_DateKm();
		public GWDLIB_Distance mWD_LIB_Distance = new GWDLIB_Distance();

		class GWDLIB_Devise extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				// The identifier and checksum pair identify this control to the framework. They
				// are kept exactly as stored, and each control in this file has its own pair.
				setQuid(2339956612919585050L);
				setChecksum("1868505238");
				setNom("LIB_Devise");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				// The label text depends on the language: French shows €, while English shows £.
				setLibelle(WDChaineMultilangue.getString("€","£"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(282, 26);
				setTailleInitiale(11, 20);
				setPlan(3);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				// Maximum size is Integer.MAX_VALUE on both axes, which means the label has no
				// upper size bound. Every control in this file uses the same setting.
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans", (double)-7.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDLIB_Montant extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919650586L);
				setChecksum("1868570774");
				setNom("LIB_Montant");
				setType(3);
				setTypeSaisie(4);
				// The input mask gives two decimal places with a grouped thousands part, which
				// makes the 26.50 caption on the next line a sample value.
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9 999,99","9 999,99")));
				setLibelle(WDChaineMultilangue.getString("26.50","26.50"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(219, 26);
				setTailleInitiale(63, 21);
				setPlan(3);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(15054131, -1, creerPolice("Droid Sans", (double)-7.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDLIB_MotifKm extends WDLibelle
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919781658L);
				setChecksum("1868701846");
				setNom("LIB_MotifKm");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Motif déplacement","ground displacement"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(37, 24);
				setTailleInitiale(180, 23);
				setPlan(3);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				// The ellipsis flag is set only on this label, so long motive texts are cut off
				// within the 180-pixel width instead of wrapping.
				setEllipse(0x8000);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", (double)-9.0,0), 3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Status image for a row. No field in the zone creates an instance of it, and no attribute
		 * binds to it.
		 */
		class GWDIMG_StatutKm extends WDImage
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void activerEcoute()
			{
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setQuid(2339956612919519514L);
				setChecksum("1868441982");
				setNom("IMG_StatutKm");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("20120202","20120202"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(2, 7);
				setTailleInitiale(32, 32);
				// The French initial value is a design-time file path. The English entry is empty,
				// so in English the image starts with no value.
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png",""));
				setPlan(3);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(3, 0, true, 100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", (double)-9.0,0), 0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Nbkm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Nbkm");
				// The attribute is bound to an existing label instance. If the label fields were
				// declared or created after the attribute classes ran, this would bind to null.
				setChampAssocie(mWD_LIB_Distance);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// This enables the zone's listeners rather than the attribute's own, because the
				// call is qualified with the outer zone instance.
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_MotifKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_MotifKm");
				setChampAssocie(mWD_LIB_MotifKm);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_PrixKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_PrixKm");
				// Unlike most attributes in this zone, this one sets no associated field, so its
				// value lives only in the row data and is not shown. The same holds for
				// ATT_StatutKm and ATT_IdKm.
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_StatutKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_StatutKm");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_IdKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_IdKm");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_DeviseKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_DeviseKm");
				setChampAssocie(mWD_LIB_Devise);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_MtKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_MtKm");
				setChampAssocie(mWD_LIB_Montant);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_KmArrive extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_KmArrive");
				setChampAssocie(mWD_LIB_KmArrive);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_KmDepart extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_KmDepart");
				setChampAssocie(mWD_LIB_KmDepart);
				// This attribute maps to the label's caption property (PROP_LIBELLE) rather than
				// its value property, which is what every other bound attribute here uses. Reading
				// or writing ATT_KmDepart therefore goes through a different property.
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_DateKm extends WDAttributZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_DateKm");
				setChampAssocie(mWD_LIB_DateKm);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Km_Recherche.this.activerEcoute();
				terminerInitialisation();
			}
		}
	}

	class GWDLIB_Aucun_Remboursement extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(3408342648318154912L);
			setChecksum("-920765556");
			setNom("LIB_Aucun_Remboursement");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("aucune note remboursée","no expense reimbursed"));
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(91, 89);
			setTailleInitiale(139, 12);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(31);
			// The third anchoring rate is 500, half of the usual 1000, so this message follows
			// only half of the window's change along that axis. Other controls in the file use
			// full rates on that axis.
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(6710886, -1, creerPolice("Droid Sans", (double)-5.0,0), 3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}

	class GWDBTN_Trie_DistanceKm extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		/**
		 * The framework handling runs first through the super call, and only then is the sort
		 * state updated.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Toggle for the distance sort: a current value of 4 becomes 3, and every other value,
			// 1 included, becomes 4. The inner test on 1 therefore changes nothing, because both
			// of its branches assign 4. As a worked case, clicking three times starting from 1
			// gives 4, then 3, then 4.
			if (vWD_gnTrieEncours.opEgal(4) )
			{
				vWD_gnTrieEncours.setValeur(3);
			}
			else
			{
				if (vWD_gnTrieEncours.opEgal(1) )
				{
					vWD_gnTrieEncours.setValeur(4);
				}
				else
				{
					vWD_gnTrieEncours.setValeur(4);
				}
			}
			// The sort runs only after the new value is stored, because fWD_trieKm is called with
			// no argument and so must read vWD_gnTrieEncours itself. Moving this call above the
			// assignments would sort by the previous choice.
			GWDFFEN_Main.this.fWD_trieKm();
		}

		public void activerEcoute()
		{
			// Only this button enables a click listener. The other controls leave activerEcoute
			// empty, so they ignore clicks.
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612916767002L);
			setChecksum("1865687646");
			setNom("BTN_Trie_DistanceKm");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Distance","Distance"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(223, 423);
			setTailleInitiale(97, 32);
			setPlan(3);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(33);
			// The first anchoring rate is 250, so the button moves by a quarter of the change
			// along that axis. Together with the 500 on the third rate, this keeps it placed
			// proportionally along the bottom bar.
			setTauxAncrage(250, 1000, 500, 1000);
			setNumTab(15);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\pictos\\fleche_bas.png"),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", (double)-7.0,0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// These are nine-slice background settings. The array gives one entry per cell in row
			// order, and the four numbers that follow are the slice margins.
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_9_6_10_10"),1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}

	class GWDIMG_SansNom8 extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612916504843L);
			setChecksum("1865427311");
			setNom("IMG_SansNom8");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 415);
			setTailleInitiale(320, 43);
			// The suffix after '?' in this path is passed through as part of the image reference.
			// The same applies to the background path of the button.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bottom_bg.png?_3NP_2_3_8_8"));
			setPlan(3);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(32);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", (double)-9.0,0), 0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}

}
