package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

/**
 * Main window; each inner class builds one control, and these controls are laid out in a single
 * column 316 wide starting at x=2, with a row of small captions along y=496.
 */
public class GWDFFEN_Main extends WDFenetre
{


	class GWDLIB_Libelle7 extends WDLibelle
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

			// Binding to the outer window must come before the other setters, since every control
			// here resolves its owning window through this inner-class reference.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339958752197509475L);
			setChecksum("-2042250543");
			setNom("LIB_Libell\u00e97");
			setType(3);
			setTypeSaisie(0);
			// The same value is passed for both languages, so switching language never changes the
			// mask.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// getString takes the French text first and the English text second; keep that order
			// when editing any caption in this window.
			setLibelle(WDChaineMultilangue.getString("Venez visiter notre site web", "Visit our website"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// Position and size pin this caption directly under the email button: 359 + 30 = 389,
			// so y=390 leaves a one-pixel gap.
			setPositionInitiale(2, 390);
			setTailleInitiale(316, 22);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(83);
			// Every control in this window uses the same anchoring rates (1000, 1000, 500, 1000);
			// change them together or resizing will pull the column apart.
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			// This listener hook is empty, so the caption reacts to no input; activerEcoute runs
			// before terminerInitialisation in every control here.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	/**
	 * Button whose caption shows the contact address; a click opens the device mail client with a
	 * message already filled in.
	 */
	class GWDBTN_SansNom2 extends WDBouton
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
			setQuid(2339958752197378388L);
			setChecksum("-2042381174");
			setNom("BTN_SansNom2");
			setType(4);
			// The caption and the recipient set in clicSurBoutonGauche are separate literals; if
			// the address changes, both must be edited.
			setLibelle(WDChaineMultilangue.getString("contact@company.example", "contact@company.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			// y=359 follows the two-line caption above it: 326 + 40 = 366 would overlap, so the
			// button sits over that caption's lower part unless one of them moves.
			setPositionInitiale(2, 359);
			setTailleInitiale(316, 30);
			setPlan(6);


			setAncrage(9);

			setImageEtat(1);
			setImageFondEtat(1);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(82);
			setTauxAncrage(1000, 1000, 500, 1000);

			// Tab order number; it only matters relative to the other navigable controls of the
			// window.
			setNumTab(48);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);

			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);

			setLibelleVAlign(0);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));
			setStyleLibelleSurvol(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));
			setStyleLibelleEnfonce(16737843,
					creerPolice("MS Shell Dlg", -8.0, 5));

			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);

			// Nine-slice background: the array gives one mode per cell, read row by row as
			// corners, edges and centre, followed by the slice margins.
			setImageFond9Images(new int[]
					{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);


			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);

			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * The parent handler runs first so default click handling still happens before the mail
		 * fields are filled.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The count must be set before the indexed Destinataire entry is written; index 1 is
			// the first recipient, so the two must agree.
			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.get(1).setValeur("contact@company.example");

			WDAPIEmail.Sujet.setValeur("Demande d'information depuis Mes Frais");
			// Clearing the body and the attachment count on each click keeps values left in the
			// shared WDAPIEmail state by an earlier message from leaking into this one.
			WDAPIEmail.Message.setValeur("");

			WDAPIEmail.NbAttache.setValeur(0);

			// This only opens the mail application with the fields filled; the user still sends or
			// cancels there.
			WDAPIEmail.emailLanceAppli();

		}

		@Override
		public void activerEcoute()
		{
			// Only controls that react to a click enable the click listener; captions keep an
			// empty hook.
			activerEcouteurClic();
		}
	}


	class GWDLIB_Libelle5 extends WDLibelle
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
			setQuid(2339958752197247316L);
			setChecksum("-2042512702");
			setNom("LIB_Libell\u00e95");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// The \r\n forces the line break; the 40-pixel height is sized for those two lines.
			setLibelle(WDChaineMultilangue.getString("Vous avez un projet d'application ? \r\nAlors n'h\u00e9sitez pas, contactez nous",
					"You have an application project? \r\nSo do not hesitate, contact us"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 326);
			setTailleInitiale(316, 40);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(81);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle6 extends WDLibelle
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
			setQuid(2339958752197116244L);
			setChecksum("-2042643774");
			setNom("LIB_Libell\u00e96");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Long caption that wraps; its 97-pixel height holds the wrapped lines, with y=231
			// leaving room below the 21-pixel line at y=199.
			setLibelle(WDChaineMultilangue.getString("dont le seul but, est de mettre en avant nos comp\u00e9tences pour d\u00e9velopper des applications : Iphone, Ipad, Android, Windows Phone, Mobile Mobile, Windows 8",
					"whose sole purpose, is to showcase our skills to develop applications for Iphone, Ipad, Android, Windows Phone, Windows Mobile, Windows 8"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 231);
			setTailleInitiale(316, 97);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(80);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle2 extends WDLibelle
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
			setQuid(2339958752196985172L);
			setChecksum("-2042774846");
			setNom("LIB_Libell\u00e92");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// The English text holds two zero-width spaces, so comparing it with plain text will
			// not match even though it renders the same.
			setLibelle(WDChaineMultilangue.getString("est une application r\u00e9alis\u00e9e par",
					"is an application made \u200b\u200bby"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 199);
			setTailleInitiale(316, 21);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(79);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1,
					creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	class GWDLIB_Libelle1 extends WDLibelle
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
			setQuid(2339958752196723028L);
			setChecksum("-2043036990");
			setNom("LIB_Libell\u00e91");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais", "Mes Frais"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 165);
			setTailleInitiale(316, 38);
			setPlan(6);


			setCadrageHorizontal(1);
			setCadrageVertical(1);

			setAncrage(9);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(78);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			// The title uses a larger font at size -12 instead of -8, which is why this caption is
			// 38 pixels high.
			setStyleLibelle(-201326592, -1,
					creerPolice("MV Boli", -12.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}


	/**
	 * Logo image; a click opens the company site in the browser.
	 */
	class GWDIMG_BELRIREL extends WDImage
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
			setQuid(2339958752196460852L);
			setChecksum("-2043296886");
			setNom("IMG_BELRIREL");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(71, 50);
			setTailleInitiale(178, 133);
			// The value is a path on the machine where the window was designed; the same path is
			// given for both languages.
			setValeurInitiale(WDChaineMultilangue.getString(
					"C:\\Mes Projets Mobile\\Mes Frais\\logo_Bleu.png",
					"C:\\Mes Projets Mobile\\Mes Frais\\logo_Bleu.png"));
			setPlan(6);

			// Anchoring 10 differs from the value 9 used by the column controls, so the logo
			// follows its own rule when the window resizes.
			setAncrage(10);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(77);
			setTauxAncrage(1000, 1000, 500, 1000);

			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(2960685,
					creerPolice("Trebuchet MS", -11.0, 0), 0);
			setCadreExterieur(1, -1, 5000268, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The parent handler runs first, then the browser is opened; no return value is
			// checked, so a failure to open it is not reported here.
			WDAPIDivers.navigateurLanceAppli("http://www.company.example");

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}


	/**
	 * This and the following four captions form a bottom row at y=496 on plan 0, while the column
	 * controls above use plan 6.
	 */
	class GWDLIB_SansNom9 extends WDLibelle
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
			setQuid(2339958563197867356L);
			setChecksum("-2063331682");
			setNom("LIB_SansNom9");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Kms", "Miles"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// Row x positions, left to right: Notes 57, this one 110, Enveloppes 161, Paramètres
			// 215, A propos 269; widths 46 or 51 keep them apart, for example 110 + 46 = 156 <
			// 161.
			setPositionInitiale(110, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			// Anchoring 5 and vertical alignment 0 differ from the column captions, so this row
			// moves with its own anchor instead of the column's.
			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(76);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom8 extends WDLibelle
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
			setQuid(2339958563197736269L);
			setChecksum("-2063462769");
			setNom("LIB_SansNom8");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("A propos", "About"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(269, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(75);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom7 extends WDLibelle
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
			setQuid(2339958563197605197L);
			setChecksum("-2063593841");
			setNom("LIB_SansNom7");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Param\u00e8tres", "Parameters"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(215, 496);
			setTailleInitiale(51, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(74);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom6 extends WDLibelle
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
			setQuid(2339958563197474125L);
			setChecksum("-2063724913");
			setNom("LIB_SansNom6");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Enveloppes", "Envelopes"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(161, 496);
			setTailleInitiale(51, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(73);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	class GWDLIB_SansNom5 extends WDLibelle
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
			setQuid(2339958563197343053L);
			setChecksum("-2063855985");
			setNom("LIB_SansNom5");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Notes", "Notes"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(57, 496);
			setTailleInitiale(46, 12);
			setPlan(0);


			setCadrageHorizontal(1);
			setCadrageVertical(0);

			setAncrage(5);

			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(72);
			setTauxAncrage(1000, 1000, 500, 1000);

			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(3355443, -1,
					creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


}
