package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.x;

public class GWDFFEN_Main extends WDFenetre
{	
	//***************************************
	// COMPOSANTS
	//***************************************

	// Zones répétées
	public GWDZR_Enveloppes mWD_ZR_Enveloppes;
	public GWDZR_Notes_Recherche mWD_ZR_Notes_Recherche;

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
		return  false;	
	}

	@Override
	public boolean isAvecActionBar()
	{ 
		return false;
	}

	@Override
	public String getNomGabarit()
	{ 
		return "";
	}	

	
	/**
	 * Lets a checked exception be thrown without declaring it, because the type parameter T is
	 * inferred at the call site.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
		throw (T) t;
	}

	
	
	/**
	 * The activity always returns the FEN_Main instance held by the project object, not a window
	 * created here.
	 */
	public static class WDActiviteFenetre extends WDActivite {

		@Override
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_Main;  			
		} 
		
	}
	
	
	/**
	 * MENU_SansNom2 (ZR_Enveloppes)
	 */
	class GWDMMENU_SansNom2 extends WDMenuContextuel
	{
		// Contenu du menu
		public GWDMOPT_SansNom1 mWD_OPT_SansNom1 = new GWDMOPT_SansNom1(true);
		public GWDMOPT_Tout_deselectionner1 mWD_OPT_Tout_deselectionner1 = new GWDMOPT_Tout_deselectionner1(true);
		public GWDMOPT_Supprimer_cette_enveloppe mWD_OPT_Supprimer_cette_enveloppe = new GWDMOPT_Supprimer_cette_enveloppe(true);

		/**
		 * The order of the ajouterMenu calls sets the order of the options in the menu: Select
		 * all, Deselect all, then Delete.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_SansNom1.initialiserObjet();
			ajouterMenu(mWD_OPT_SansNom1);

			mWD_OPT_Tout_deselectionner1.initialiserObjet();
			ajouterMenu(mWD_OPT_Tout_deselectionner1);

			mWD_OPT_Supprimer_cette_enveloppe.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer_cette_enveloppe);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The window is set before the options are built, because each option's
			// initialiserObjet also binds itself to this window.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("MENU_SansNom2");
			setType(40001);
			// This menu uses a font size of -22, while the notes menu below uses -11.
			setStyleOptionRepos(-16777215, -16777215, x.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, x.creerPolice("Tahoma", -22.0, 0));
			initialiserSousObjets();
		}

		/**
		 * OPT_SansNom1
		 */
		class GWDMOPT_SansNom1 extends WDOptionMenu
		{
			public GWDMOPT_SansNom1(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533736159034345L);
				setNom("OPT_SansNom1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout s\u00e9lectionner", "Select all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(6);
				setAffichageDansActionBar(false);
				// Registers the selection listener last, after the label, state and visibility
				// have been set.
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// The row count is read once before the loop, and rows are numbered from 1, so the
				// loop covers rows 1 through the count; with no rows the body never runs.
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Enveloppes.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Both the ATT_Sélectionné attribute and the INT_Selection checkbox are set,
					// so the stored selection flag and the visible check mark stay in step.
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("ATT_Sélectionné").setValeur(true);
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("INT_Selection").setValeur(true);

					indice.opInc();
				}
			}

		}

		/**
		 * OPT_Tout_désélectionner1
		 */
		class GWDMOPT_Tout_deselectionner1 extends WDOptionMenu
		{
			public GWDMOPT_Tout_deselectionner1(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533865008541242L);
				setNom("OPT_Tout_d\u00e9s\u00e9lectionner1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout d\u00e9s\u00e9lectionner", "Deselect all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(7);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Enveloppes.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Clears the same two fields that Select all sets, for every row from 1 to the
					// count read at the start.
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("ATT_Sélectionné").setValeur(false);
					GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(indice).get("INT_Selection").setValeur(false);

					indice.opInc();
				}
			}

		}


		/**
		 * OPT_Supprimer_cette_enveloppe
		 */
		class GWDMOPT_Supprimer_cette_enveloppe extends WDOptionMenu
		{
			public GWDMOPT_Supprimer_cette_enveloppe(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom2.this);
				setQuid(3403533916548292284L);
				setNom("OPT_Supprimer_cette_enveloppe");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer cette enveloppe", "Delete this envelope"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(8);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// On demande la confirmation de la supression
				WDObjet compteur = new WDEntier();
				// Button 1 is delete and button 2 is keep; only an answer equal to 1 goes on to
				// touch the data.
				WDObjet reponse = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette enveloppe ?", "Do you want to delete this envelope?"), new String[] {
					WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
					WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[] {1, 2}, 0, 1, 1, "");
				if (reponse.opEgal(1)) {
					// The envelope is taken from the current row of ZR_Enveloppes, the one the
					// context menu was opened on, through its ATT_ID attribute.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
					// Counts the notes whose idenveloppe equals the ATT_ID of the current envelope
					// row, reading forward while hTrouve still reports a match.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
						compteur.opInc();
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
					}
					// The second question is only asked when at least one note is linked to the
					// envelope; with zero notes the flow goes straight to deleting the envelope.
					if (compteur.opSup(0)) {
						WDObjet reponseNotes = WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous aussi supprimer les notes de frais qu\'elle contient ?", "Do you want to delete the expense accounts included in it?"), new String[] {
							WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
							WDChaineMultilangue.getString("&Ne pas supprimer", "Do&n't delete")}, new int[] {1, 2}, 0, 1, 1, "");
						if (reponseNotes.opEgal(1)) {
							// The search is started again because the counting loop above has
							// already moved the notedefrais cursor past the last match; without
							// this second positioning nothing would be deleted.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
							while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
								WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							}
						} else if (reponseNotes.opEgal(2)) {
							// Choosing to keep the notes detaches them instead: each note linked
							// to this envelope gets idenveloppe set to 0 and is written back, so
							// no kept note still points at the deleted envelope.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
							while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
								WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							}
						}
					}
					// Runs on both answers to the notes question, and also when the envelope holds
					// no notes, so the envelope record itself is always deleted once the first
					// dialogue returns 1.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), GWDFFEN_Main.this.mWD_ZR_Enveloppes.get(GWDFFEN_Main.this.mWD_ZR_Enveloppes).get("ATT_ID"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()) {
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
					}
					// Reloads the envelope list so that the deleted row disappears from
					// ZR_Enveloppes.
					GWDFFEN_Main.this.fWD_rechercheEnveloppes();
				} else if (reponse.opEgal(2)) {
				}
			}

		}

	}

	/**
	 * MENU_SansNom1 (ZR_Notes_Recherche)
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		// Contenu du menu
		public GWDMOPT_ToutSelectionner mWD_OPT_ToutSelectionner = new GWDMOPT_ToutSelectionner(true);
		public GWDMOPT_Tout_deselectionner mWD_OPT_Tout_deselectionner = new GWDMOPT_Tout_deselectionner(true);
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);



		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_ToutSelectionner.initialiserObjet();
			ajouterMenu(mWD_OPT_ToutSelectionner);

			mWD_OPT_Tout_deselectionner.initialiserObjet();
			ajouterMenu(mWD_OPT_Tout_deselectionner);

			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, x.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, x.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}

		/**
		 * OPT_ToutSélectionner
		 */
		class GWDMOPT_ToutSelectionner extends WDOptionMenu
		{
			public GWDMOPT_ToutSelectionner(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3401326190178644176L);
				setNom("OPT_ToutS\u00e9lectionner");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout s\u00e9lectionner", "Select all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Same rule as for the envelope list: the attribute and the checkbox are set
					// together on every row of ZR_Notes_Recherche.
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("ATT_Sélectionné").setValeur(true);
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("INT_Selection").setValeur(true);

					indice.opInc();
				}
			}
		}

		/**
		 * OPT_Tout_désélectionner
		 */
		class GWDMOPT_Tout_deselectionner extends WDOptionMenu
		{
			public GWDMOPT_Tout_deselectionner(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}

			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3402724717621225155L);
				setNom("OPT_Tout_d\u00e9s\u00e9lectionner");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Tout d\u00e9s\u00e9lectionner", "Deselect all"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDEntier nombreOccurrences = new WDEntier(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.getOccurrence());
				WDObjet indice = new WDEntier(1);
				while ((indice.opInfEgal(nombreOccurrences))) {
					// Clears both selection fields on every row of ZR_Notes_Recherche.
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("ATT_Sélectionné").setValeur(false);
					GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(indice).get("INT_Selection").setValeur(false);

					indice.opInc();
				}
			}

		}

		/**
		 * OPT_Supprimer
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu
		{
			public GWDMOPT_Supprimer(boolean isWDObjetReference) {
				super(isWDObjetReference);
			}
			//---------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403533143305363362L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Supprimer cette note", "Delete this expense"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}


			// GESTION DE L'EVENEMENT: Sélection
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// On demande la confirmation de la supression
				if (WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette fiche Km ?", "Do you want to delete this expense account miles?"), new String[] {
					WDChaineMultilangue.getString("&Supprimer", "&Delete"), 
					WDChaineMultilangue.getString("&Ne pas supprimer", "D&on't delete")}, new int[] {1, 2}, 0, 1, 1, "").opEgal(1)) {
					// Looks up the note by idfrais using the ATT_ID of the current row in
					// ZR_Notes_Recherche. If no record matches, nothing is deleted and no message
					// is shown.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), GWDFFEN_Main.this.mWD_ZR_Notes_Recherche.get(GWDFFEN_Main.this.mWD_ZR_Notes_Recherche).get("ATT_ID"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
						// The list is refreshed only when the deletion succeeds; on failure the
						// HFSQL error text is shown and the list is left as it was.
						if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
							GWDFFEN_Main.this.fWD_rechercheNotes();
						} else {
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la note de frais.", "Error while deleting the expense account."), new String[] {WDAPIHF.hErreurInfo().getString()});
						}
					}
				}
			}
		}
	}


	/**
	 * LIB_Libellé
	 */
	class GWDLIB_Libelle extends WDLibelle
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
			setQuid(2346659612953403271L);
			setChecksum("1063839579");
			setNom("LIB_Libellé");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setLibelle(WDChaineMultilangue.getString("Trier par", "Sort by"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(6, 426);
			setTailleInitiale(80, 28);
			setPlan(3);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			// The label has no minimum size, and 134217727 is used as its maximum width and
			// height.
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(109);
			setTauxAncrage(0, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1, creerPolice("Droid Sans", -9.0, 0), 3);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Initialisation is only finished after activerEcoute, which has an empty body here,
			// so the label reacts to no events.
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


}
