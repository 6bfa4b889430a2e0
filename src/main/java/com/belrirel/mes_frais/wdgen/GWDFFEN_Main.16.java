package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

// Main window controls: images, labels, input fields and a combo box, with their initialisation
// and handlers that save the edited settings.
public class GWDFFEN_Main extends WDFenetre
{

	/**
	 * A decorative image whose setup is all fixed layout and style values. It has no handlers.
	 */
	class GWDIMG_SansNom7 extends WDImage
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		/**
		 * Registers no listener, so this separator image raises no events.
		 */
		@Override
		public void activerEcoute() 
		{
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275787998L);
setChecksum("1900401136");
setNom("IMG_SansNom7");
setType(30001);
setLibelle(WDChaineMultilangue.getString("" , ""));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// A 320 x 2 bottom separator at y 404, just after the content field (283 + 119 = 402).
setPositionInitiale(0,  404);
setTailleInitiale(320,  2);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setAncrage(8);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(63);
setTauxAncrage(1000,  1000,  1000,  1000);
setTransparence(1);
setParamImage(1,  0,  true,  100);
setZoneClicage(true);
setPCodeMultitouch(false);
setSymetrie(0);
setPresenceLibelle(false);
setStyleLibelle(16777215,  creerPolice("Droid Sans" , -9.0 , 0) , 0);
setCadreExterieur(1,  12763842 ,  1644825 , 0,  4,  4);

			// The listener is registered before terminerInitialisation in every control here. That
			// ordering is kept throughout this window.
			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_Parmametres_Email_Texte extends WDChampSaisieMultiLigne
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		/**
		 * Registering the modification listener is what makes modification() run. Without it this
		 * field would never be saved.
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
// The caption takes the first 21 px and the input the next 96 px (21 + 96 = 117), inside the 119
// px height set below.
setRectCompPrincipal(0,  21,  306,  96);
setQuid(2339957360275656926L);
setChecksum("1900275186");
setNom("SAI_Parmametres_Email_Texte");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Contenu par d\u00e9faut :" , "Default content:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(7,  283);
setTailleInitiale(306,  119);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(62);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(40);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Saves the field's text under "PREF_EMAIL_CONTENU" each time the modification event fires. The
 * key string is the only link to the stored entry, so renaming it writes to a different entry.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_CONTENU", WDContexte.getMoiMeme().getString());
}

	}



	class GWDSAI_Parmametres_Email_Sujet extends WDChampSaisieSimple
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
setRectCompPrincipal(0,  21,  306,  40);
setQuid(2339957360275525838L);
setChecksum("1900136240");
setNom("SAI_Parmametres_Email_Sujet");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Sujet par d\u00e9faut :" , "Default subject:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(7,  222);
setTailleInitiale(306,  63);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(61);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(39);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Same pattern as the content field, under "PREF_EMAIL_SUJET". The base handler runs first, then
 * the current text is read from the control raising the event.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_SUJET", WDContexte.getMoiMeme().getString());
}

	}



	class GWDIMG_SansNom4 extends WDImage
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275263694L);
setChecksum("1899876832");
setNom("IMG_SansNom4");
setType(30001);
setLibelle(WDChaineMultilangue.getString("" , ""));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// A 320 x 2 separator at y 154, between the e-mail caption and the recipients field at 161.
setPositionInitiale(0,  154);
setTailleInitiale(320,  2);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setAncrage(8);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(60);
setTauxAncrage(1000,  1000,  1000,  1000);
setTransparence(1);
setParamImage(1,  0,  true,  100);
setZoneClicage(true);
setPCodeMultitouch(false);
setSymetrie(0);
setPresenceLibelle(false);
setStyleLibelle(16777215,  creerPolice("Droid Sans" , -9.0 , 0) , 0);
setCadreExterieur(1,  12763842 ,  1644825 , 0,  4,  4);

			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_Parmametres_Email_Destinataire extends WDChampSaisieSimple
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  0,  306,  21);
setRectCompPrincipal(0,  21,  306,  40);
setQuid(2339957360275132622L);
setChecksum("1899743024");
setNom("SAI_Parmametres_Email_Destinataire");
setType(20001);
setLibelle(WDChaineMultilangue.getString("Destinataires par d\u00e9faut :" , "Default recipients:"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
// The fields stack vertically. Recipients span 161 + 63 = 224, subject starts at 222, and content
// starts at 283 (222 + 63 = 285). Each field overlaps the previous one by 2 px, so moving one
// means shifting the ones below it.
setPositionInitiale(7,  161);
setTailleInitiale(306,  63);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(0);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(59);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("Adresses e-mail s\u00e9par\u00e9es par des \";\"" , "Email addresses separated by \";\""));
setNumTab(38);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" , "")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , 0);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Same pattern, under "PREF_EMAIL_DESTINATAIRE". The text is stored as typed; the ";"-separated
 * hint is not enforced here.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_EMAIL_DESTINATAIRE", WDContexte.getMoiMeme().getString());
}

	}



	class GWDLIB_SansNom2 extends WDLibelle
	{

		/**
		 * A static caption with no listeners. It only labels the e-mail block that starts below
		 * it.
		 */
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setQuid(2339957360275001550L);
setChecksum("1899612408");
setNom("LIB_SansNom2");
setType(3);
setTypeSaisie(0);
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" , "0")));
setLibelle(WDChaineMultilangue.getString("E-mail :" , "Email:"));
setNote(WDChaineMultilangue.getString("" , ""));
setEtatInitial(0);
// The caption spans y 130 to 151, just under the km amount field (94 + 36 = 130) and above the
// separator at 154.
setPositionInitiale(5,  130);
setTailleInitiale(116,  21);
setPlan(5);
setCadrageHorizontal(0);
setCadrageVertical(0);
setAncrage(0);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(58);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setPresenceLibelle(true);
setStyleLibelle(3355443,  -1 ,  creerPolice("Droid Sans" , -9.0 , 1) , 3);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);

			activerEcoute();
			terminerInitialisation();
		}

	}



	class GWDSAI_PrixKm extends WDChampSaisieSimple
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

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
// The caption takes x 0 to 155 and the input takes 155 to 311 (155 + 156), exactly the 311 width
// set below. Widening one requires shrinking the other.
setRectLibelle(0,  2,  155,  32);
setRectCompPrincipal(155,  2,  156,  32);
setQuid(2339957360274870462L);
setChecksum("1899527325");
setNom("SAI_PrixKm");
setType(20004);
setLibelle(WDChaineMultilangue.getString("Montant du Km :" , "Amount mi"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setTaille(0);
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(2,  94);
setTailleInitiale(311,  36);
setValeurInitiale(WDChaineMultilangue.getString("" , ""));
setPlan(5);
setCadrageHorizontal(2);
setMotDePasse(false);
setAncrage(8);
setTypeSaisie(1);
// The input mask and the display mask are both "999,999", identical in both languages, so entry
// and display use the same format.
setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999,999" , "999,999")));
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(57);
setTauxAncrage(1000,  1000,  1000,  1000);
setEllipse(0);
setIndication(WDChaineMultilangue.getString("" , ""));
setNumTab(37);
setModeAscenseur(2,  2);
setEffacementAutomatique(true);
setFinSaisieAutomatique(false);
setLettreAppel(65535);
setSelectionEnAffichage(true);
setPersistant(false);
setClavierEnSaisie(true);
setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("999,999" , "999,999")));
setPresenceLibelle(true);
setStyleLibelle(0,  creerPolice("Droid Sans" , -8.0 , 0) , -2);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10" , new int[]{1,4,1,4,2,4,1,4,1} , new int[]{10,10,10,10},5,  5);
setStyleSaisie(0,  -1 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Stores the amount under "PREF_PRIX_KM" as the control's string form, not as a number.
 */
@Override
public void modification()
{
	super.modification();
	WDAPIPersist.sauveParametre("PREF_PRIX_KM", WDContexte.getMoiMeme().getString());
}

	}



	/**
	 * Combo box that stores the chosen start page. Because activerEcoute registers only the
	 * selection listener, the value is written when a line is selected, not while the list is
	 * scrolled.
	 */
	class GWDCOMBO_PageAccueil extends WDCombo
	{

		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() 
		{
			activerEcouteurSelection();
		}


		@Override
		public void initialiserObjet() 
		{
			super.initialiserObjet();

setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
setRectLibelle(0,  2,  110,  40);
setRectCompPrincipal(110,  2,  206,  40);
setNom("COMBO_PageAccueil");
setType(10002);
setLibelle(WDChaineMultilangue.getString("Page d'accueil" , "Symbol distance :"));
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("" , ""));
setNavigable(true);
setEtatInitial(0);
setPositionInitiale(2,  48);
setTailleInitiale(316,  44);
// The initial value "1" is set before the contents exist. The combo only holds entries once the
// next line has run.
setValeurInitiale(WDChaineMultilangue.getString("1" , "1"));
setPlan(5);
setCadrageHorizontal(0);
setAncrage(0);
// Three entries separated by "\r\n". The French and English lists must keep the same count and
// order so that one stored value means the same page in both languages.
setContenuInitial(WDChaineMultilangue.getString("Synth\u00e8se\r\nNote de Frais\r\nFrais Km" , "Summary\r\nExpense\r\nExpense miles"));
setTriee(false);
setTailleMin(0,  0);
setTailleMax(Integer.MAX_VALUE,  Integer.MAX_VALUE);
setVisibleInitial(true);
setAltitude(56);
setTauxAncrage(1000,  1000,  1000,  1000);
// Tab numbers 36 to 40 run top to bottom: combo, km amount, recipients, subject, content. Keep
// them consecutive when inserting a control.
setNumTab(36);
setLettreAppel(65535);
setRetourneValeurProgrammation(false);
setPersistant(false);
setPresenceLibelle(true);
setStyleLibelle(-201326592,  creerPolice("Droid Sans" , -8.0 , 0) , -2);
setCadreExterieur(1,  -1 ,  1644825 , 0,  4,  4);
setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Combo.png?E5_3NP_8_8_46_8" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{8,46,8,8},5,  5);
setStyleElement(0,  16185078 ,  creerPolice("Droid Sans" , -8.0 , 0) , 48);
setStyleSelection(0,  47102 ,  creerPolice("Droid Sans" , -8.0 , 0));

			activerEcoute();
			terminerInitialisation();
		}

/**
 * Persists the combo's current value under "PREF_PAGE_ACCUEIL". It stores whatever getString
 * returns for the control, so reordering the three entries in setContenuInitial changes what an
 * already stored value refers to.
 */
@Override
public void selectionLigne()
{
	// The base handler runs before the value is read, so the saved string reflects the selection
	// just made.
	super.selectionLigne();
	WDAPIPersist.sauveParametre("PREF_PAGE_ACCUEIL", WDContexte.getMoiMeme().getString());
}

	}

}
