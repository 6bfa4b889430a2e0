package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

/**
 * Window class. Each control is an inner class, so it can only be created through a window
 * instance, and it binds itself to that window in initialiserObjet.
 */
public class GWDFFEN_Main extends WDFenetre {
	/**
	 * Button that opens the publisher's site. It is the only control here on plan 6, while the
	 * other three are on plan 7.
	 */
	class GWDBTN_SansNom6 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the browser is launched, so the default click behaviour
			// is kept.
			super.clicSurBoutonGauche();
			//Action sur clic gauche : ouvre le site de l'éditeur dans le navigateur
			WDAPIDivers.navigateurLanceAppli("http://www.editeur.example");
		}
		@Override
		public void activerEcoute()
		{
			// Only the click listener is enabled, which is what makes clicks reach
			// clicSurBoutonGauche.
			activerEcouteurClic();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs first, and every property set below then overrides its
			// defaults.
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341529957281203891l);
			setChecksum("925718250");
			//Nom
			setNom("BTN_SansNom6");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("MonEditeur", "MonEditeur"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(2, 216);
			//Taille initiale
			setTailleInitiale(316, 29);
			//Plan du contrôle
			setPlan(6);
			//Ancrage
			setAncrage(9);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(108);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(68);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(16737843, creerPolice("MV Boli", -11d, 1));
			// The rest, hover and pressed states share the same colour and font, so the label does
			// not change when hovered or pressed.
			setStyleLibelleSurvol(16737843, creerPolice("MV Boli", -11d, 1));
			setStyleLibelleEnfonce(16737843, creerPolice("MV Boli", -11d, 1));
			//Style du cadre
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			// The frame is identical in all three states as well.
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			//Image de fond du bouton
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property and after the listeners have been enabled.
			terminerInitialisation();
		}
	}

	/**
	 * Image control. It reacts to no events of its own.
	 */
	class GWDIMG_SAV extends WDImage
	{
		/**
		 * Left empty on purpose, so the activerEcoute call in initialiserObjet registers nothing
		 * for this image.
		 */
		@Override
		public void activerEcoute()
		{
		}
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
			setQuid(2341209080561502757l);
			setChecksum("1212628390");
			setNom("IMG_SAV");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(355, 38);
			setTailleInitiale(72, 72);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(7);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(107);
			setTauxAncrage(1000, 1000, 1000, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			//Style du libellé
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11d, 0), 0);
			//Style du cadre
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property has been set.
			terminerInitialisation();
		}
	}

	/**
	 * Button labelled "7". A click switches the main window to plan 7, where this button,
	 * BTN_SansNom4 and IMG_SAV are placed.
	 */
	class GWDBTN_SansNom5 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			//Action sur clic gauche
			GWDPMes_Frais.ms_Project.mWD_FEN_Main.setPlan(7);
		}
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341209080561240613l);
			setChecksum("1212364422");
			//Nom
			setNom("BTN_SansNom5");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("7", "7"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(135, 50);
			//Taille initiale
			setTailleInitiale(58, 48);
			//Plan du contrôle
			setPlan(7);
			//Ancrage
			setAncrage(4);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(106);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(67);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11d, 0));
			// Unlike BTN_SansNom6, the label colour differs between the rest, hover and pressed
			// states.
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11d, 0));
			//Style du cadre
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			// Only the pressed state uses a different second frame value.
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			//Image de fond du bouton
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property and after the listeners have been enabled.
			terminerInitialisation();
		}
	}

	/**
	 * Button labelled "Créer Categ". This class defines no click handler and does not override
	 * activerEcoute.
	 */
	class GWDBTN_SansNom4 extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs first, and the values below override its defaults.
			super.initialiserObjet();
			//Description de la fenêtre du bouton
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			//Identifiant Quid
			setQuid(2341209080561109541l);
			setChecksum("1212233350");
			//Nom
			setNom("BTN_SansNom4");
			//Type
			setType(4);
			//Libellé
			setLibelle(WDChaineMultilangue.getString("Créer Categ", "Créer Categ"));
			//Menu contextuel
			setMenuContextuelSysteme();
			//Note
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			//Position initiale
			setPositionInitiale(2, 50);
			//Taille initiale
			setTailleInitiale(129, 48);
			//Plan du contrôle
			setPlan(7);
			//Ancrage
			setAncrage(4);
			//Image de l'état initial
			setImageEtat(1);
			//Image de l'état de repos de fond
			setImageFondEtat(1);
			//Taille min au design
			setTailleMin(0, 0);
			//Taille max 
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			//Altitude initiale
			setAltitude(105);
			setTauxAncrage(1000, 1000, 500, 1000);
			//Onglet
			setNumTab(66);
			//Lettre d'appel
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			//Image
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			//Alignement du libellé
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			//Style initial
			//Style du libellé
			setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleSurvol(8421504, creerPolice("MS Shell Dlg", -11d, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("MS Shell Dlg", -11d, 0));
			//Style du cadre
			setStyleCadreRepos(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreSurvol(2, -234881024, -201326592, 0, 4, 4);
			setStyleCadreEnfonce(2, 0, -201326592, 0, 4, 4);
			//Image de fond du bouton
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			//Activation des écouteurs du contrôle
			activerEcoute();
			// This must stay last, after every property has been set.
			terminerInitialisation();
		}
	}

}
