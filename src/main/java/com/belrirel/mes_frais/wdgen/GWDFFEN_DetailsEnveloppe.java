/*
 * Shows the expense notes attached to one envelope and lets the user detach a note or delete the
 * whole envelope. The window receives the envelope id as its first parameter in declarerGlobale
 * and stores it in vWD_gnIDEnveloppe. fWD_chargeEnveloppe then reads the "enveloppe" record and
 * shows its name in the title label. It fills the looper ZR_Notes with one row per "notedefrais"
 * record carrying that id, resolving each note's category name and currency symbol along the way.
 * Row display, row selection, the looper's context menu and the delete button all act on the
 * current row or on vWD_gnIDEnveloppe. The context menu and the delete button rebuild the list
 * through fWD_chargeEnveloppe or close the window.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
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
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window class whose field objects are created in creerChamps, wired up in initialiserObjet and
 * filled with data from declarerGlobale, so those three must run in that order.
 */
public class GWDFFEN_DetailsEnveloppe extends WDFenetre {
	/**
	 * Context menu attached to ZR_Notes through setMenuContextuel; it holds a single option, built
	 * in initialiserSousObjets.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		/**
		 * Menu option that acts on the looper row that is current when the menu is opened, using
		 * that row's ATT_ID value.
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean bEstOptionUnique)
			{
				super(bEstOptionUnique);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds the option to the enclosing window instance so that the option's handler
				// can reach mWD_ZR_Notes and fWD_chargeEnveloppe.
				setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
				
				// Propriétés
				setConteneurMenu(GWDMMENU_SansNom1.this); 
				setQuid(3403204713582644574L); 
				setNom("OPT_Supprimer"); 
				setType(40001); 
				// WDChaineMultilangue.getString picks the French or English text of each pair, so
				// both variants must be kept in step when the label changes.
				setLibelle(WDChaineMultilangue.getString("Supprimer la note de l'enveloppe", "Delete the expense from the envelope")); 
				setEtat(0); 
				setImage(""); 
				setVisible(true); 
				setCochee(false); 
				setNumero(2); 
				setAffichageDansActionBar(false); 
				
				// Autres initialisations
				activerEcoute();
			} // initialiserObjet()

			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
// Détache la note sélectionnée de l'enveloppe puis recharge la liste
WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),mWD_ZR_Notes.mWD_ATT_ID);
// hLitRecherche positions the "notedefrais" file on the note whose idfrais equals the current
// row's hidden ID. If hTrouve reports no exact match, nothing is changed and the list is not
// reloaded.
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
{ 
	// Writes 0 into idenveloppe, the same value the delete button writes when it keeps notes. The
	// note then no longer matches the key that fWD_chargeEnveloppe searches on.
	WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
	// hModifie saves the edited in-memory record, so it must come after setValeur. Without it the
	// change stays local and the reload would still list the note.
	WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
	// The reload empties the looper and rebuilds it from the file, so the detached note's row
	// disappears.
	fWD_chargeEnveloppe();
}
			}
			public void activerEcoute() {
				activerEcouteurSelectionMenu(); 
			} // activerEcoute
		} // Fin classe GWDMOPT_Supprimer

		/**
		 * The option object exists as soon as the menu is constructed, but it is only configured
		 * when initialiserSousObjets runs.
		 */
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
		public GWDMMENU_SansNom1()
		{
			super();
		} // Fin constructeur GWDMMENU_SansNom1
		@Override
		public void initialiserSousObjets() {
			// The option is initialised before ajouterMenu so that it is added with its name,
			// label and listener already set.
			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);
		} // initialiserSousObjets()
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
			
			// Propriétés
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.000000, 0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.000000, 0));
			// Sub-objects are initialised last, after setFenetre, because the option reads the
			// window through the same outer instance.
			initialiserSousObjets();
		} // initialiserObjet()
} // Fin classe GWDMMENU_SansNom1

	/**
	 * Looper listing the envelope's notes. Each row holds six attributes whose order must match
	 * the value array passed to zoneRepeteeAjouteLigne in fWD_chargeEnveloppe.
	 */
	class GWDZR_Notes extends WDZoneRepetee
	{
		
		public GWDZR_Notes()
		{ 				super();
	
		}
			/**
			 * Attributes carry the row values: ID and Statut are held without a visible control of
			 * their own, while the other four feed labels.
			 */
			public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
			public GWDATT_Categorie mWD_ATT_Categorie = new GWDATT_Categorie();
			public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
			public GWDATT_Montant mWD_ATT_Montant = new GWDATT_Montant();
			public GWDATT_Devise mWD_ATT_Devise = new GWDATT_Devise();
			public GWDATT_Statut mWD_ATT_Statut = new GWDATT_Statut();
			/**
			 * Controls drawn in each row. Their displayed values come from the attributes bound to
			 * them or, for the status picture, from affichageLigne.
			 */
			public GWDIMG_Statut mWD_IMG_Statut = new GWDIMG_Statut();
			public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
			public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
			public GWDLIB_Montant mWD_LIB_Montant = new GWDLIB_Montant();
			public GWDLIB_Devise mWD_LIB_Devise = new GWDLIB_Devise();
			@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Attributes are added in the order ID, Categorie, Date, Montant, Devise, Statut. Rows
			// are filled positionally, so reordering these lines shifts every value into the wrong
			// column.
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Categorie.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Categorie);
			mWD_ATT_Date.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Date);
			mWD_ATT_Montant.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Montant);
			mWD_ATT_Devise.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Devise);
			mWD_ATT_Statut.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Statut);
	mWD_IMG_Statut.initialiserObjet();
	// Controls are registered under string names. affichageLigne looks up "IMG_Statut" by this
	// exact name, so the two spellings must stay identical, and the same applies to the accented
	// "LIB_Catégorie".
	ajouterChamp("IMG_Statut", mWD_IMG_Statut);
	mWD_LIB_Categorie.initialiserObjet();
	ajouterChamp("LIB_Catégorie", mWD_LIB_Categorie);
	mWD_LIB_Date.initialiserObjet();
	ajouterChamp("LIB_Date", mWD_LIB_Date);
	mWD_LIB_Montant.initialiserObjet();
	ajouterChamp("LIB_Montant", mWD_LIB_Montant);
	mWD_LIB_Devise.initialiserObjet();
	ajouterChamp("LIB_Devise", mWD_LIB_Devise);
	
			creerAttributAuto();
			} // initialiserSousObjets();
			@Override
			public void initialiserObjet()
		{
	super.initialiserObjet();
	setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
	
	// Propriétés
	setRectCompPrincipal(0, 0, 320, 48); 
	setQuid(3403202303921601949L); 
	setChecksum("390368643"); 
	setNom("ZR_Notes"); 
	setType(30); 
	setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper")); 
	// mWD_MENU_SansNom1 is already constructed here because creerChamps builds every field before
	// initialiserObjet runs. It is only initialised later, once the window has finished with
	// ZR_Notes.
	setMenuContextuel(GWDFFEN_DetailsEnveloppe.this.mWD_MENU_SansNom1);
	setNote(WDChaineMultilangue.getString("", "")); 
	setNavigable(true); 
	setEtatInitial(0); 
	setPositionInitiale(0, 48); 
	setTailleInitiale(320, 458); 
	setValeurInitiale(""); 
	setPlan(0); 
	setAncrage(10); 
	setTailleMin(0, 0); 
	setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
	setVisibleInitial(true); 
	setAltitude(4); 
	setTauxAncrage(1000, 1000, 1000, 1000); 
	setNumTab(1); 
	setModeAscenseur(1, 1); 
	setModeSelection(3); 
	setSaisieEnCascade(false); 
	setLettreAppel(65535); 
	setEnregistrementSortieLigne(true); 
	setPersistant(false); 
	setParamAffichage(0, 1, 317, 48); 
	setBtnEnrouleDeroule(true); 
	// Propriétés du groupe IHM
	setPresenceLibelle(false); 
	
	setStyleLibelle(16777215, creerPolice("Droid Sans", -9.000000, 0), 0); 
	setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
	setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5); 
	setStyleSeparateurVerticaux(true, 1644825); 
	setStyleSeparateurHorizontaux(1, 14737632); 
	setCouleurCellule(16777215, 15724527, 0, 47102); 
	setDessinerLigneVide(false);
	
	// Autres initialisations
				activerEcoute();
				// Properties and listeners are set before sub-objects are initialised, and
				// terminerInitialisation comes last once the attributes and row controls exist.
				initialiserSousObjets();
				terminerInitialisation();
		} // initialiserObjet()
			@Override
		public void affichageLigne() {
			super.affichageLigne();
			// code déclenché par l'événement "Quand une ligne de la zone répétée est affichée" : ZR_Notes
get(this).get("IMG_Statut").setValeur(GWDCPCOL_Outils.fWD_donnePictoPourStatut(mWD_ATT_Statut));
		} // affichageLigne()

			@Override
		public void selectionLigne() {
			super.selectionLigne();
			// code déclenché par l'événement "Quand une ligne de la zone répétée est sélectionnée(e)" : ZR_Notes
WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote,new WDObjet[]{mWD_ATT_ID});
		} // selectionLigne()

		@Override
		public void activerEcoute() {
			// Both listeners are needed: one drives selectionLigne and the other drives
			// affichageLigne.
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		} // activerEcoute()
			/**
			 * Row label whose value is set through ATT_Devise, which carries the currency symbol
			 * resolved in fWD_chargeEnveloppe, or "€" when no currency is found.
			 */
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
					setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
					
					// Propriétés
					setQuid(3403202303922322845L); 
					setChecksum("391077227"); 
					setNom("LIB_Devise"); 
					setType(3); 
					setTypeSaisie(0); 
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0"))); 
					setLibelle(WDChaineMultilangue.getString("€", "€")); 
					setNote(WDChaineMultilangue.getString("", "")); 
					setEtatInitial(0); 
					setPositionInitiale(252, 14); 
					setTailleInitiale(16, 20); 
					setPlan(0); 
					setCadrageHorizontal(2); 
					setCadrageVertical(0); 
					setAncrage(4); 
					setTailleMin(0, 0); 
					setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
					setVisibleInitial(true); 
					setAltitude(5); 
					setTauxAncrage(1000, 1000, 1000, 1000); 
					setEllipse(0); 
					setPresenceLibelle(true); 
					
					setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.000000, 1), 3); 
					setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
					
					// Autres initialisations
					activerEcoute();
					terminerInitialisation();
				} // initialiserObjet()
				@Override
				public void activerEcoute() {
					} // activerEcoute()
				} // Fin Classe GWDLIB_Devise

			/**
			 * Row label for the note's amount, fed by ATT_Montant from the note's montant item.
			 */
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
					setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
					
					// Propriétés
					setQuid(3403202303922257309L); 
					setChecksum("391011691"); 
					setNom("LIB_Montant"); 
					setType(3); 
					setTypeSaisie(4); 
					// Numeric display mask applied to the amount value passed in through
					// ATT_Montant.
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99"))); 
					setLibelle(WDChaineMultilangue.getString("10250.00", "10250.00")); 
					setNote(WDChaineMultilangue.getString("", "")); 
					setEtatInitial(0); 
					setPositionInitiale(179, 14); 
					setTailleInitiale(75, 21); 
					setPlan(0); 
					setCadrageHorizontal(2); 
					setCadrageVertical(0); 
					setAncrage(4); 
					setTailleMin(0, 0); 
					setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
					setVisibleInitial(true); 
					setAltitude(4); 
					setTauxAncrage(1000, 1000, 1000, 1000); 
					setEllipse(0); 
					setPresenceLibelle(true); 
					
					setStyleLibelle(15054131, -1, creerPolice("Droid Sans", -8.000000, 1), 3); 
					setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
					
					// Autres initialisations
					activerEcoute();
					terminerInitialisation();
				} // initialiserObjet()
				@Override
				public void activerEcoute() {
					} // activerEcoute()
				} // Fin Classe GWDLIB_Montant

			/**
			 * Row label for the note's date, fed by ATT_Date from the note's date item.
			 */
			class GWDLIB_Date extends WDLibelle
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
					setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
					
					// Propriétés
					setQuid(3403202303922191773L); 
					setChecksum("390946155"); 
					setNom("LIB_Date"); 
					setType(3); 
					setTypeSaisie(2); 
					// Values are stored as year, month and day digits and shown through the system
					// date mask, so the date item must use that stored form to display correctly.
					setFormatMemorise("AAAAMMJJ"); 
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseSystemMask", "UseSystemMask"))); 
					setLibelle(WDChaineMultilangue.getString("20120202", "20120202")); 
					setNote(WDChaineMultilangue.getString("", "")); 
					setEtatInitial(0); 
					setPositionInitiale(44, 28); 
					setTailleInitiale(88, 17); 
					setPlan(0); 
					setCadrageHorizontal(0); 
					setCadrageVertical(0); 
					setAncrage(0); 
					setTailleMin(0, 0); 
					setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
					setVisibleInitial(true); 
					setAltitude(3); 
					setTauxAncrage(1000, 1000, 1000, 1000); 
					setEllipse(0); 
					setPresenceLibelle(true); 
					
					setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -7.000000, 0), 3); 
					setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
					
					// Autres initialisations
					activerEcoute();
					terminerInitialisation();
				} // initialiserObjet()
				@Override
				public void activerEcoute() {
					} // activerEcoute()
				} // Fin Classe GWDLIB_Date

			/**
			 * Row label for the category name chosen in fWD_chargeEnveloppe, which is French,
			 * English or a fallback text.
			 */
			class GWDLIB_Categorie extends WDLibelle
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
					setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
					
					// Propriétés
					setQuid(3403202303922126237L); 
					setChecksum("390880619"); 
					setNom("LIB_Catégorie"); 
					setType(3); 
					setTypeSaisie(0); 
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0"))); 
					setLibelle(WDChaineMultilangue.getString("Repas", "Meal")); 
					setNote(WDChaineMultilangue.getString("", "")); 
					setEtatInitial(0); 
					setPositionInitiale(44, 4); 
					setTailleInitiale(130, 23); 
					setPlan(0); 
					setCadrageHorizontal(0); 
					setCadrageVertical(0); 
					setAncrage(8); 
					setTailleMin(0, 0); 
					setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
					setVisibleInitial(true); 
					setAltitude(2); 
					setTauxAncrage(1000, 1000, 1000, 1000); 
					setEllipse(32768); 
					setPresenceLibelle(true); 
					
					setStyleLibelle(0, -1, creerPolice("Droid Sans", -9.000000, 0), 3); 
					setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
					
					// Autres initialisations
					activerEcoute();
					terminerInitialisation();
				} // initialiserObjet()
				@Override
				public void activerEcoute() {
					} // activerEcoute()
				} // Fin Classe GWDLIB_Categorie

			/**
			 * Status picture of a row; the initial image is replaced on every row by
			 * affichageLigne.
			 */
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
					setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
					
					// Propriétés
					setQuid(3403202303922060701L); 
					setChecksum("390817363"); 
					setNom("IMG_Statut"); 
					setType(8); 
					setLibelle(WDChaineMultilangue.getString("", "")); 
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", "")); 
					setEtatInitial(0); 
					setPositionInitiale(6, 8); 
					setTailleInitiale(32, 32); 
					setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\statut_a_envoyer.png")); 
					setPlan(0); 
					setAncrage(0); 
					setTailleMin(0, 0); 
					setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
					setVisibleInitial(true); 
					setAltitude(1); 
					setTauxAncrage(1000, 1000, 1000, 1000); 
					setTransparence(1); 
					setParamImage(3, 0, true, 100); 
					setZoneClicage(false); 
					setPCodeMultitouch(false); 
					setSymetrie(0); 
					setPresenceLibelle(false); 
					
					setStyleLibelle(16777215, creerPolice("Droid Sans", -9.000000, 0), 0); 
					setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
					
					// Autres initialisations
					activerEcoute();
					terminerInitialisation();
				} // initialiserObjet()
				@Override
				public void activerEcoute() {
					} // activerEcoute()
				} // Fin Classe GWDIMG_Statut

	/**
	 * Binds the amount value of each row to the value of LIB_Montant, so filling the attribute
	 * fills the label.
	 */
	class GWDATT_Montant extends WDAttributZR
	{
		
		public GWDATT_Montant()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_Montant"); 
	setChampAssocie(GWDZR_Notes.this.mWD_LIB_Montant);
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	// Each attribute re-activates the looper's listeners while it initialises.
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_Montant

	class GWDATT_Date extends WDAttributZR
	{
		
		public GWDATT_Date()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_Date"); 
	// Binds the date value of each row to the value of LIB_Date.
	setChampAssocie(GWDZR_Notes.this.mWD_LIB_Date);
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_Date

	class GWDATT_Categorie extends WDAttributZR
	{
		
		public GWDATT_Categorie()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_Catégorie"); 
	// Binds the category text of each row to the value of LIB_Catégorie.
	setChampAssocie(GWDZR_Notes.this.mWD_LIB_Categorie);
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_Categorie

	class GWDATT_ID extends WDAttributZR
	{
		
		public GWDATT_ID()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_ID"); 
	// The ID attribute is linked to a data source item instead of a control. The row keeps the
	// note's idfrais without showing it, and both the menu option and selectionLigne read it.
	setLiaisonFichier("req_liste_notes","idfrais");
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_ID

	class GWDATT_Statut extends WDAttributZR
	{
		
		public GWDATT_Statut()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_Statut"); 
	// No associated control, so the status is stored per row and read only by affichageLigne.
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_Statut

	class GWDATT_Devise extends WDAttributZR
	{
		
		public GWDATT_Devise()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	// Propriétés
	setNom("ATT_Devise"); 
	// Binds the currency symbol of each row to the value of LIB_Devise.
	setChampAssocie(GWDZR_Notes.this.mWD_LIB_Devise);
	setProprieteAssocie(EWDPropriete.PROP_VALEUR);
	
	GWDZR_Notes.this.activerEcoute(); 
	
	// Autres initialisations
	terminerInitialisation();
		} // initialiserObjet()
	} // fin classe atttributZZ GWDATT_Devise

		} // Fin classe banalisee de GWDZR_Notes

	/**
	 * Action-bar button that deletes the displayed envelope after two confirmations.
	 */
	class GWDBTN_Supprimer extends WDBouton
	{
		
		public GWDBTN_Supprimer()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
	
	// Propriétés
	setQuid(3403527426316948154L); 
	setChecksum("-1943561213"); 
	setNom("BTN_Supprimer"); 
	setType(4); 
	setLibelle(WDChaineMultilangue.getString("", "")); 
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", "")); 
	setNavigable(true); 
	setEtatInitial(0); 
	setPositionInitiale(280, 5); 
	setTailleInitiale(32, 32); 
	setPlan(0); 
	setAncrage(4); 
	setImageEtat(1); 
	setImageFondEtat(3); 
	setTailleMin(0, 0); 
	setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
	setVisibleInitial(true); 
	setAltitude(5); 
	setTauxAncrage(1000, 1000, 1000, 1000); 
	setNumTab(2); 
	setLettreAppel(65535); 
	setTypeBouton(0); 
	setTypeActionPredefinie(0); 
	setBoutonOnOff(false); 
	// Propriétés du groupe IHM
	setPresenceLibelle(false); 
	setImage(WDChaineMultilangue.getString("", ""), 0, 2); 
	setLibelleVAlign(1); 
	setLibelleHAlign(1); 
	
	setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.000000, 0)); 
	setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.000000, 0)); 
	setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.000000, 0)); 
	setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4); 
	setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4); 
	setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4); 
	// Propriétés du groupe Image
	setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3"), 3, 0, 1, 1); 
// Autres initialisations
activerEcoute();
terminerInitialisation();
	} // initialiserObjet()

@Override
public void clicSurBoutonGauche() {
// The first dialog confirms deleting the envelope. The second asks whether the notes inside it are
// deleted (answer 1) or detached (answer 2). The envelope record is then removed, the main
// window's fWD_changePlan is called, and this window closes.
super.clicSurBoutonGauche();
// code déclenché par le clic gauche sur le bouton : BTN_Supprimer
WDObjet reponse = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette enveloppe ?", "Do you want to delete this envelope?"), new String[]{WDChaineMultilangue.getString("&Supprimer", "&Delete"),WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[]{1,2}, 0, 1, 1, "");
// Only answer 1 goes on. The answer-2 branch below is empty, so the envelope and its notes stay
// untouched.
if (reponse.opEgal(1)) {
WDObjet reponse_notes = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous aussi supprimer les notes de frais qu'elle contient ?", "Do you want to delete the expense accounts included in it?"), new String[]{WDChaineMultilangue.getString("&Supprimer", "&Delete"),WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[]{1,2}, 0, 1, 1, "");
if(reponse_notes.opEgal(1))
{
	// Deletes every note of the envelope. hLitRecherchePremier positions on the first match, and
	// each pass deletes the current record and then reads the next one in idenveloppe order.
	// hTrouve turns false once the next record no longer carries this id.
	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
	while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
	{
		WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
		WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
	}
}
else if(reponse_notes.opEgal(2))
{
	// Detaches every note by setting idenveloppe to 0. Each pass restarts the search, so with
	// three attached notes the loop runs three times and the fourth search finds nothing.
	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
	while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
	{
		WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
		// La note détachée ne correspond plus : on recherche la suivante encore rattachée
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
	}
}

// The envelope record is deleted only if its id is found. This step runs after either note branch.
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean())
{
	WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
	
}		
// Calls fWD_changePlan on the project's main window before this window closes.
GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
// Closes the current window, which is this details window.
WDAPIFenetre.ferme();
}
else if (reponse.opEgal(2)) {}
} // clicSurBoutonGauche

		@Override
		public void activerEcoute() {
			activerEcouteurClic(); 
	} // activerEcoute()
	} // fin classe IHM GWDBTN_Supprimer

	/**
	 * Title label; fWD_chargeEnveloppe replaces its design text with the envelope's name.
	 */
	class GWDLIB_application_titre extends WDLibelle
	{
		
		public GWDLIB_application_titre()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
	
	// Propriétés
	setQuid(3403201938817642304L); 
	setChecksum("358616761"); 
	setNom("LIB_application_titre"); 
	setType(3); 
	setTypeSaisie(0); 
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0"))); 
	setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nListe des Enveloppes", "My Expense\r\nList Envelope")); 
	setNote(WDChaineMultilangue.getString("", "")); 
	setEtatInitial(0); 
	setPositionInitiale(35, 2); 
	setTailleInitiale(190, 42); 
	setPlan(0); 
	setCadrageHorizontal(0); 
	setCadrageVertical(1); 
	setAncrage(8); 
	setTailleMin(0, 0); 
	setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
	setVisibleInitial(true); 
	setAltitude(2); 
	setTauxAncrage(1000, 1000, 1000, 1000); 
	setEllipse(0); 
	setPresenceLibelle(true); 
	
	setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.000000, 0), 3); 
	setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
	
	// Autres initialisations
	activerEcoute();
	terminerInitialisation();
		} // initialiserObjet()
		@Override
		public void activerEcoute() {
			} // activerEcoute()
	} // fin classe IHM GWDLIB_application_titre

	/**
	 * Application icon shown at the left of the header strip.
	 */
	class GWDIMG_Application_Icon extends WDImage
	{
		
		public GWDIMG_Application_Icon()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
	
	// Propriétés
	setQuid(3403201938817707840L); 
	setChecksum("358684577"); 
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
	setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
	setVisibleInitial(true); 
	setAltitude(3); 
	setTauxAncrage(1000, 1000, 1000, 1000); 
	setTransparence(1); 
	setParamImage(3, 0, true, 100); 
	setZoneClicage(true); 
	setPCodeMultitouch(false); 
	setSymetrie(0); 
	setPresenceLibelle(false); 
	
	setStyleLibelle(16777215, creerPolice("Droid Sans", -9.000000, 0), 0); 
	setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
	
	// Autres initialisations
	activerEcoute();
	terminerInitialisation();
		} // initialiserObjet()
		@Override
		public void activerEcoute() {
			} // activerEcoute()
	} // fin classe IHM GWDIMG_Application_Icon

	/**
	 * Background image stretched behind the header strip at the top of the window.
	 */
	class GWDIMG_actionbar_bg extends WDImage
	{
		
		public GWDIMG_actionbar_bg()
		{ 				super();
	
		}
	@Override
		public void initialiserSousObjets() {
		super.initialiserSousObjets();
	
	    } // initialiserSousObjets();
		@Override
		public void initialiserObjet()
		{
	super.initialiserObjet();
	setFenetre(GWDFFEN_DetailsEnveloppe.this.getWDFenetreThis());
	
	// Propriétés
	setQuid(3403201938817576768L); 
	setChecksum("358553505"); 
	setNom("IMG_actionbar_bg"); 
	setType(30001); 
	setLibelle(WDChaineMultilangue.getString("", "")); 
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", "")); 
	setEtatInitial(0); 
	setPositionInitiale(0, 0); 
	setTailleInitiale(320, 46); 
	setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8")); 
	setPlan(0); 
	setAncrage(8); 
	setTailleMin(0, 0); 
	setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE); 
	setVisibleInitial(true); 
	setAltitude(1); 
	setTauxAncrage(1000, 1000, 1000, 1000); 
	setTransparence(1); 
	setParamImage(3, 0, true, 100); 
	setZoneClicage(true); 
	setPCodeMultitouch(false); 
	setSymetrie(0); 
	setPresenceLibelle(false); 
	
	setStyleLibelle(16777215, creerPolice("Droid Sans", -9.000000, 0), 0); 
	setCadreExterieur(1, -1, 1644825, 0, 4, 4); 
	
	// Autres initialisations
	activerEcoute();
	terminerInitialisation();
		} // initialiserObjet()
		@Override
		public void activerEcoute() {
			} // activerEcoute()
	} // fin classe IHM GWDIMG_actionbar_bg

	
	/**
	 * These fields stay null until creerChamps runs. initialiserObjet, the looper's menu wiring
	 * and the event handlers all dereference them.
	 */
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	public GWDBTN_Supprimer mWD_BTN_Supprimer;
	public GWDZR_Notes mWD_ZR_Notes;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	/**
	 * Rebuilds the looper from the files for the envelope id in vWD_gnIDEnveloppe. If that
	 * envelope no longer exists, the window closes instead. The try/finally makes
	 * finExecProcLocale run even if a read throws.
	 */
	public void fWD_chargeEnveloppe() {
initExecProcLocale("ChargeEnveloppe");
try
{
// Two work values are declared once and overwritten for each note before its row is added.
WDObjet vWD_Categorie = new WDChaineU ();
WDObjet vWD_Devise = new WDChaineU ();

// The looper is emptied first, so calling this method again (for example after a note is detached)
// does not duplicate rows.
WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Notes);
// Exact lookup of the envelope by id. A miss takes the else branch, which closes the window
// without listing anything.
WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean())
{
	// The title label shows the envelope's "nom" item.
	mWD_LIB_application_titre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
	// Walks every note whose idenveloppe equals the window's id. The loop ends when hTrouve
	// reports that the next record no longer matches.
	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),vWD_gnIDEnveloppe);
	while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
	{
		// Looks up the category by the current note's idcategorie; a miss leads to the "Aucune
		// catégorie" text.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie"));
		if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean())
		{
			// In test mode the French "nom" is always used. Otherwise GWDCPCOL_Java.EnModeFrançais
			// picks "nom" when it returns true and "nomus" when it returns false.
			if(!WDAPIVM.enModeTest().getBoolean())
			{
				if(GWDCPCOL_Java.EnModeFrançais())
				{
					vWD_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
				}
				else
				{
					vWD_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus"));
				}
			}
			else
			{
				vWD_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
			}
		}
		else
		{
			vWD_Categorie.setValeur(WDChaineMultilangue.getString("Aucune catégorie", "No category"));
		}
		
		// Looks up the currency by the note's iddevise; a miss leaves "€" as the symbol.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"),WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"));
		if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
		{
			vWD_Devise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
		}
		else
		{
			vWD_Devise.setValeur(WDChaineMultilangue.getString("€", "€"));
		}
		// Values are positional: idfrais, category text, date, amount, currency symbol and status.
		// They map onto ATT_ID through ATT_Statut in the order added in initialiserSousObjets.
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Notes,new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"), vWD_Categorie, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant"), vWD_Devise, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")});
		// Moves to the next note in idenveloppe key order so that the loop's hTrouve test can end
		// the walk.
		WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
	}
	
}
else
{
	WDAPIFenetre.ferme();
}


}
finally
{
	finExecProcLocale();
}	
}


/**
 * Envelope id read by fWD_chargeEnveloppe and by the delete button. It stays unallocated until
 * declarerGlobale assigns it from the first window parameter.
 */
public WDObjet vWD_gnIDEnveloppe = WDVarNonAllouee.ref ;

@Override
public void activerEcoute() 
{ 
} // activerEcoute()




/**
 * Window options: maximised, no title bar, system bar shown, no automatic scrollbar and no action
 * bar.
 */
@Override
public boolean isMaximisee() 
{ 
return true; 
}

@Override
public boolean isAvecBarreDeTitre() 
{ 
return false; 
}

@Override
public boolean isAvecBarreSysteme() 
{ 
return true; 
}

@Override
public boolean isAvecAscenseurAuto() 
{ 
return false; 
}

@Override
public boolean isAvecActionBar() 
{ 
return false; 
}

/**
 * Empty template name, so the window uses no template.
 */
@Override
public String getNomGabarit() 
{ 
return ""; 
}

/**
 * Builds every field object before initialiserObjet runs. The menu is constructed here too, so
 * ZR_Notes can reference it during its own initialisation.
 */
@Override
protected void creerChamps() 
{ 
mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
mWD_LIB_application_titre = new GWDLIB_application_titre();
mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
mWD_ZR_Notes = new GWDZR_Notes();
mWD_BTN_Supprimer = new GWDBTN_Supprimer();
mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
}


/**
 * The envelope id is the first parameter and any further parameters are ignored. With no
 * parameters the id becomes null and erreurPassageParametreFenetre(0, 0) is reported.
 */
@Override
public void declarerGlobale(WDObjet[] pParametres) 
{ 
super.declarerGlobale(pParametres);
int nNbParam = (pParametres != null ? pParametres.length : 0);
if (nNbParam > 0) {
vWD_gnIDEnveloppe = pParametres[0];
}
else {
vWD_gnIDEnveloppe = null;
erreurPassageParametreFenetre(nNbParam,0);
}

// Publishes the id as the window variable "gnIDEnveloppe". It is then normalised through
// WDParametre.traiterParametre.
ajouterVariableGlobale("gnIDEnveloppe", vWD_gnIDEnveloppe);

//intialisation variable globale
vWD_gnIDEnveloppe=WDParametre.traiterParametre(vWD_gnIDEnveloppe,1, false, 8) ; 
// Sets the title of the current context object returned by WDContexte.getMoiMeme.
WDContexte.getMoiMeme().setTitre("Mes Frais");
// Loading happens only after the parameter is processed, so the lookups use the final id value.
fWD_chargeEnveloppe();
}

/**
 * Sets the window properties and listeners first. It then initialises each field and adds it under
 * its name in creation order, attaches the context menu last, and closes with
 * terminerInitialisation.
 */
@Override
public void initialiserObjet()
{
// Propriétés
setQuid(3403201938817511232L); 
setChecksum("363884330"); 
setNom("FEN_DétailsEnveloppe"); 
setType(1); 
setMenuContextuelSysteme();
setNote(WDChaineMultilangue.getString("", "")); 
setCouleur(0); 
setCouleurFond(0xffffff); 
setPositionInitiale(0, 0); 
setTailleInitiale(320, 508); 
setTitre(WDChaineMultilangue.getString("Mes Frais", "My Expense")); 
setTailleMin(-1, -1); 
setTailleMax(20000, 20000); 
setVisibleInitial(true); 
setPersistant(true); 
setGFI(true); 
setAnimationFenetre(0); 
setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1); 
activerEcoute();

{

// Each field is initialised before it is added, so it is registered with its name and properties
// already set.
mWD_IMG_actionbar_bg.initialiserObjet();
ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
mWD_LIB_application_titre.initialiserObjet();
ajouter("LIB_application_titre",mWD_LIB_application_titre);
mWD_IMG_Application_Icon.initialiserObjet();
ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
mWD_ZR_Notes.initialiserObjet();
ajouter("ZR_Notes",mWD_ZR_Notes);
mWD_BTN_Supprimer.initialiserObjet();
ajouter("BTN_Supprimer",mWD_BTN_Supprimer);

mWD_MENU_SansNom1.initialiserObjet();
ajouterMenuContextuel(mWD_MENU_SansNom1);
}
terminerInitialisation();
}

/**
 * Activity wrapper whose getFenetre returns the window instance stored in the project's
 * mWD_FEN_DetailsEnveloppe field, so the activity and the project share one window object.
 */
public static class WDActiviteFenetre extends WDActivite
{
@Override
protected WDFenetre getFenetre() {
return GWDPMes_Frais.ms_Project.mWD_FEN_DetailsEnveloppe;
}
}

}
