/*
 * Builds a maximised payment-method picker: a header made of a background image, an icon and a
 * two-line title, with four stacked buttons below it. creerChamps creates one instance of each
 * inner control class; initialiserObjet then configures the window and, one control at a time,
 * initialises each control and adds it under its name. A button click writes a fixed code into the
 * typepaiement item of the notedefrais file (card 1, cheque 2, cash 3, wire 4) and closes the
 * window. The activity class reaches the window through the project's static instance rather than
 * holding its own reference.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;

public  class GWDFFEN_Paiement extends WDFenetre
{
	/**
	 * Lowest of the four buttons; a click stores code 4.
	 */
	class GWDBTN_Virement extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window, which is why these controls are inner
			// classes and need an outer GWDFFEN_Paiement instance.
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935746293391L);
			setChecksum("1393650880");
			setNom("BTN_Virement");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Virement bancaire", "Bank wire"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// The buttons sit at x 7 with width 306, leaving 7 px on each side of the 320-px
			// window (7+306+7=320). Their y slots are 98 apart (97, 195, 293, 391), so with a
			// height of 58 each gap is 40 px.
			setPositionInitiale(7, 391);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE, so the control has no practical maximum size.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 500);
			// Tab order follows screen order from top to bottom (CB 1, Cheque 2, Liquide 3,
			// Virement 4), so this button comes last.
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Virement.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Virement.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			// Listeners are activated before terminerInitialisation, the same order every control
			// in this window follows.
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			// Buttons enable only click listening; the image and label controls leave
			// activerEcoute empty.
			activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs first, before this handler's own work.
			super.clicSurBoutonGauche();
			// Assigns the value to the typepaiement item only; this handler does not itself add or
			// save a record.
			WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(4);
			// Closing comes after the assignment, so the item already holds the chosen code when
			// the window goes away.
			WDAPIFenetre.ferme();
		}
		

	}

	/**
	 * Cash button in the third slot (y 293); a click stores code 3.
	 */
	class GWDBTN_Liquide extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935746227855L);
			setChecksum("1393585344");
			setNom("BTN_Liquide");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Liquide", "Cash"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 293);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 500);
			// Third in tab order, matching its vertical position.
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Espèces.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Espèces.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same flow as the wire button: base click, assign code 3, close.
			WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(3);
			WDAPIFenetre.ferme();
		}
		

	}

	/**
	 * Cheque button in the second slot (y 195); a click stores code 2.
	 */
	class GWDBTN_Cheque extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935746162319L);
			setChecksum("1393519808");
			setNom("BTN_Cheque");
			setType(4);
			// Each text is supplied in two language variants, and WDChaineMultilangue picks one of
			// them.
			setLibelle(WDChaineMultilangue.getString("Chèque", "Check"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 195);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Chèque.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Chèque.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Code 2 is written, then the window closes.
			WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(2);
			WDAPIFenetre.ferme();
		}
		

	}

	/**
	 * Top button (y 97), first in tab order; a click stores code 1.
	 */
	class GWDBTN_CB extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935746096783L);
			setChecksum("1393454272");
			setNom("BTN_CB");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Carte bleu", "Credit card"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// 97 is below the 46-px header band, leaving room between the header and the first
			// button.
			setPositionInitiale(7, 97);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Carte bancaire.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\paiement\\mdpi\\Carte bancaire.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0D, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Code 1 is the lowest of the four codes this window writes.
			WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(1);
			WDAPIFenetre.ferme();
		}
		

	}

	/**
	 * Header icon at (0, 4) sized 36 by 36, so it ends at y 40, inside the 46-px header band.
	 */
	class GWDIMG_Application_Icon extends fr.pcsoft.wdjava.framework.ihm.WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935746031247L);
			setChecksum("1393390560");
			setNom("IMG_Application_Icon");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 4);
			setTailleInitiale(36, 36);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png", "C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0D, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Image controls register no listeners, so they react to no clicks.
		 */
		public void activerEcoute()
		{
		}
		

	}

	/**
	 * Header title placed just right of the icon at x 35, taking 210 by 42 px of the band.
	 */
	class GWDLIB_application_titre extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935745965711L);
			setChecksum("1393322744");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// The CR-LF in the text splits the title over two lines within the 42-px height.
			setLibelle(WDChaineMultilangue.getString("Mes Frais \r\nStatut du paiement", "My Expense\r\nStatus of Paiement"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0D, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
		

	}

	/**
	 * Header background covering the full 320-px width and the top 46 px from the origin; the icon
	 * and title are positioned inside this band.
	 */
	class GWDIMG_actionbar_bg extends fr.pcsoft.wdjava.framework.ihm.WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Paiement.this.getWDFenetreThis());
			setQuid(3400119935745900175L);
			setChecksum("1393259488");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 46);
			// The text after the question mark is part of the value passed to the image control
			// and is left as is.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0D, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
		

	}

	/**
	 * Every control field stays null until creerChamps assigns it.
	 */
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;

	public GWDLIB_application_titre mWD_LIB_application_titre;

	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;

	public GWDBTN_CB mWD_BTN_CB;

	public GWDBTN_Cheque mWD_BTN_Cheque;

	public GWDBTN_Liquide mWD_BTN_Liquide;

	public GWDBTN_Virement mWD_BTN_Virement;


	/**
	 * getFenetre returns the window the project's static ms_Project currently holds, so the
	 * activity shows that shared instance instead of creating a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_Paiement;
		}
		
	}
	
	/**
	 * The parameter array is not read; the only action is setting the title of the object
	 * WDContexte.getMoiMeme() returns.
	 */
	public void declarerGlobale(WDObjet[] vWDParam0)
	{
		fr.pcsoft.wdjava.framework.projet.WDContexte.getMoiMeme().setTitre("Mes Frais");
	}
	
	public void activerEcoute()
	{
	}
	
	/**
	 * The window is maximised, has no title bar or action bar, keeps the system bar and scrolls
	 * automatically; the image-and-label band at the top takes the place of a title bar.
	 */
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	public boolean isAvecBarreSysteme()
	{
		return true;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	public boolean isAvecActionBar()
	{
		return false;
	}
	
	/**
	 * An empty name means no template is named for this window.
	 */
	public String getNomGabarit()
	{
		return "";
	}
	
	/**
	 * Controls are created in the same order initialiserObjet later adds them. This method has to
	 * run before initialiserObjet, which dereferences every field.
	 */
	protected void creerChamps()
	{
		mWD_IMG_actionbar_bg=new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre=new GWDLIB_application_titre();
		mWD_IMG_Application_Icon=new GWDIMG_Application_Icon();
		mWD_BTN_CB=new GWDBTN_CB();
		mWD_BTN_Cheque=new GWDBTN_Cheque();
		mWD_BTN_Liquide=new GWDBTN_Liquide();
		mWD_BTN_Virement=new GWDBTN_Virement();
	}
	
	/**
	 * Window-level settings come first. Each control is then initialised and added under the same
	 * name it gave itself in setNom, and terminerInitialisation runs only after all seven controls
	 * are in place.
	 */
	public void initialiserObjet()
	{
		setQuid(3400119935745834639L);
		setChecksum("1398590313");
		setNom("FEN_Paiement");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		// 320 px matches the header and button widths, and the last button ends at 391+58=449,
		// inside the 508-px height.
		setTailleInitiale(320, 508);
		setTitre(WDChaineMultilangue.getString("Mes Frais", "My Expense"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		// The window's own activerEcoute is empty, so the window itself registers no listeners;
		// only the buttons react to input.
		activerEcoute();
		// A control is initialised before it is added, so it is registered fully configured. If
		// creerChamps had not run, this call would throw a NullPointerException.
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre",mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
		mWD_BTN_CB.initialiserObjet();
		ajouter("BTN_CB",mWD_BTN_CB);
		mWD_BTN_Cheque.initialiserObjet();
		ajouter("BTN_Cheque",mWD_BTN_Cheque);
		mWD_BTN_Liquide.initialiserObjet();
		ajouter("BTN_Liquide",mWD_BTN_Liquide);
		mWD_BTN_Virement.initialiserObjet();
		ajouter("BTN_Virement",mWD_BTN_Virement);
		// Called last, after every control has been added.
		terminerInitialisation();
	}
	 
}
