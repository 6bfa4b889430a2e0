/*
 * Shows a full-screen status picker and writes the chosen status code to expense notes and their
 * mileage lines in the notedefrais and kmparcouru data files. When the window opens,
 * declarerGlobale stores an optional array of note identifiers and an optional file-name string as
 * window globals. Each of the four buttons calls fWD_changeStatut with a fixed integer code. That
 * method either walks the identifier array, updating each note it finds and every kmparcouru row
 * with the same idfrais, or, with no identifiers, works on the record already current in one of
 * those files. The window then closes itself; in the array case the main window may first be asked
 * to redraw its plan.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

@SuppressWarnings("unused")
public class GWDFFEN_Statut extends WDFenetre
{
	/**
	 * Handles to the seven controls: creerChamps builds them and initialiserObjet then configures
	 * each one, so they are null before creerChamps runs.
	 */
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDBTN_AEnvoyer mWD_BTN_AEnvoyer;
	public GWDBTN_EnAttente mWD_BTN_EnAttente;
	public GWDBTN_Refuse mWD_BTN_Refuse;
	public GWDBTN_Rembourse mWD_BTN_Rembourse;
	/**
	 * Identifiers of the notes to update, taken from the first open parameter or set to NULL when
	 * none is given; until declarerGlobale runs it holds the unallocated marker.
	 */
	public WDObjet vWD_gtabIDNote = WDVarNonAllouee.ref;
	/**
	 * Picks which current record the single-record path of fWD_changeStatut updates: the text
	 * "Note" targets notedefrais, and any other value, including the default empty string, targets
	 * kmparcouru.
	 */
	public WDObjet vWD_gsMonFichier = WDVarNonAllouee.ref;

	/**
	 * Writes the status code to the statut field of the affected records, then closes the window.
	 * With a non-empty gtabIDNote, each identifier is looked up in notedefrais by idfrais; when
	 * found, the note is rewritten and then the kmparcouru rows with the same idfrais. For
	 * example, with gtabIDNote holding 5 and 7 and code 3, note 5 and its lines get 3, then note 7
	 * and its lines; an identifier with no note is skipped silently. Without identifiers, the
	 * record already positioned in the file chosen by gsMonFichier is used.
	 */
	public void fWD_changeStatut(WDObjet parametre_vWD_changeStatut)
	{
		
		// Registers the local procedure with the runtime; the finally block's finExecProcLocale
		// pairs with it even when a data call throws.
		initExecProcLocale("ChangeStatut");
		try
		{
			// Normalises the incoming status object as the first parameter before it is copied
			// into any field.
			parametre_vWD_changeStatut = WDParametre.traiterParametre(parametre_vWD_changeStatut, 1, false, 8);
			// Both tests matter: a window opened without a first parameter holds NULL here, an
			// empty array has zero occurrences, and either case sends control to the single-record
			// branch.
			if (vWD_gtabIDNote.isNotNull() && WDAPITableau.tableauOccurrence(vWD_gtabIDNote).opSup(0))
			{
				// POUR TOUT Occurrence DE @tabIDNote
				IWDParcours wdParcours2 = null;
				try
				{
					// Builds the loop variable and the iterator over the array; wdParcours2 stays
					// null if either call throws, which the finally block checks.
					WDObjet wdParcours2_1 = WDParcoursFactory.creerVariableParcours(vWD_gtabIDNote);
					wdParcours2 = WDParcoursFactory.pourTout(vWD_gtabIDNote, wdParcours2_1, null, null, null, 2);
					// Each pass exposes the current identifier through getVariableParcours, which
					// feeds the notedefrais key search.
					while (wdParcours2.testParcours())
					{
						// LIT DANS notedefrais RECHERCHE
						// idfrais = PourTout::Occurrence
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), wdParcours2.getVariableParcours());
						// SI TROUVE(notedefrais)
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
						{
							// MODIFIE(notedefrais)
							WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(parametre_vWD_changeStatut);
							// hModifie writes the note, with its new status, back to notedefrais;
							// the kmparcouru search below reads idfrais from this same current
							// record.
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
							// modifie les lignes de cette note de frais
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
							// trouveKM is false when no mileage row carries this note's idfrais,
							// and the loop below then runs zero times.
							boolean trouveKM = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
							// The loop may start only when a matching row was found and the file
							// pointer is not outside the file; the single & evaluates both sides,
							// which has no side effect here because both are plain booleans.
							boolean suiteKM = WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() == false & trouveKM != false;
							// Relies on hLitSuivant following the idfrais key, so all rows of one
							// note come right after the first match; the loop ends at the first
							// row whose idfrais differs or when the read goes past the end.
							while (suiteKM != false)
							{
								WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(parametre_vWD_changeStatut);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
								// Example: rows with idfrais 5, 5, 6 and note 5. After the second
								// row, the next read lands on 6, opDiff is true and suiteKM
								// becomes false. Past the last row, hEnDehors is true and the
								// ternary yields false without comparing.
								suiteKM = WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() == false ? !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opDiff(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")) : false;
							}
						}
					}
				}
				finally
				{
					// Covers the case where creerVariableParcours or pourTout threw before the
					// iterator was assigned; finParcours ends the iteration.
					if (wdParcours2 != null)
					{
						wdParcours2.finParcours();
					}
				}

				// re-déclenche l'affichage du plan 
				if (GWDPMes_Frais.ms_Project.mWD_FEN_Main.getEtat().opEgal(0)) 
				{
					// The redraw runs only when the project's main window reports a state equal to
					// 0; the single-record branch never reaches this call.
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
				}
			}
			else // S'il n'y a qu'une note de frais
			{
				// opEgal compares the string parameter with "Note"; with the default empty string
				// the else branch is taken.
				if (vWD_gsMonFichier.opEgal("Note"))
				{
					// Sets statut on whichever notedefrais record is current when the window is
					// called; no search is made here, so the caller must have positioned that file
					// beforehand.
					WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(parametre_vWD_changeStatut);
					
					// modifie les lignes de cette note de frais
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
					// The same mileage-line walk as in the array branch, keyed on the current
					// note's idfrais.
					boolean trouveKM = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
					boolean suiteKM = WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() == false & trouveKM != false;
					while (suiteKM != false)
					{
						WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(parametre_vWD_changeStatut);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						suiteKM = WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() == false ? !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opDiff(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")) : false;
					}
				} else {
					// Sets the status only on the kmparcouru record already current, with no
					// search or loop.
					WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(parametre_vWD_changeStatut);
				}
			}
			
			// Reached on every path, including when no record matched, so each click is a one-shot
			// choice that closes the current window.
			WDAPIFenetre.ferme();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Activity tied to this window; getFenetre returns the single instance held by the project
	 * object, so the activity always reaches that shared window instead of building another.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPMes_Frais.ms_Project.mWD_FEN_Statut;
		}
		
	}

	/**
	 * Background image of the top bar; it listens to no events, since its activerEcoute is empty.
	 */
	class GWDIMG_actionbar_bg extends WDImage
	{
		public GWDIMG_actionbar_bg()
		{
		}

		public void  activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the control to the enclosing window before the remaining setters;
			// GWDFFEN_Statut.this is the outer instance that owns the control.
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400117281318915710l);
			setChecksum("1256063333");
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Title label whose two-line caption has a French and an English text, chosen through
	 * WDChaineMultilangue.
	 */
	class GWDLIB_application_titre extends WDLibelle
	{
		public GWDLIB_application_titre()
		{
		}

		public void  activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400117281318981246l);
			setChecksum("1256126589");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nStatut du Traitement", "My Expense\r\nStatus"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8d, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Small icon image placed at the left of the title bar, beside the label.
	 */
	class GWDIMG_Application_Icon extends WDImage
	{
		public GWDIMG_Application_Icon()
		{
		}

		public void  activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400117281319046782l);
			setChecksum("1256194405");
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9d, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Button that applies status code 1, labelled "A envoyer"; its click handler only fires once
	 * activerEcoute has turned on the click listener.
	 */
	class GWDBTN_AEnvoyer extends WDBouton
	{
		public GWDBTN_AEnvoyer()
		{
		}

		public void  activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Runs the base click behaviour first, then applies code 1; the window closes afterwards
		 * inside fWD_changeStatut.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// statut "A envoyer"
			fWD_changeStatut(new WDEntier(1));
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400117392994711047l);
			setChecksum("1262707176");
			setNom("BTN_AEnvoyer");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("A envoyer", "To send"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 97);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_a_envoyer.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_a_envoyer.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_bleu.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_bleu.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Button for code 2, "En attente", placed at y 197, 100 below the first button; it mirrors the
	 * first button apart from label, images, position, tab order and code.
	 */
	class GWDBTN_EnAttente extends WDBouton
	{
		public GWDBTN_EnAttente()
		{
		}

		public void  activerEcoute()
		{
			activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			// Code 2 is wrapped in a WDEntier so fWD_changeStatut receives a framework object, as
			// the other buttons do.
			super.clicSurBoutonGauche();
			// statut "En attente"
			fWD_changeStatut(new WDEntier(2));
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400118415266830414l);
			setChecksum("1332610333");
			setNom("BTN_EnAttente");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("En attente", "Pending"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 197);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_en_attente.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_en_attente.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_orange.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_orange.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Button for code 4, "Refusé"; the codes do not follow screen order, since this third button
	 * sends 4 and the fourth sends 3.
	 */
	class GWDBTN_Refuse extends WDBouton
	{
		public GWDBTN_Refuse()
		{
		}

		public void  activerEcoute()
		{
			activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// statut "Refusé"
			fWD_changeStatut(new WDEntier(4));
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400118514053067062l);
			setChecksum("1334599196");
			setNom("BTN_Refusé");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Refusé", "Refused"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 297);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_refusee.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_refusee.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_rouge.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_rouge.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Button for code 3, "Remboursé", the last button on screen and in tab order.
	 */
	class GWDBTN_Rembourse extends WDBouton
	{
		public GWDBTN_Rembourse()
		{
		}

		public void  activerEcoute()
		{
			activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// statut "Remboursé"
			fWD_changeStatut(new WDEntier(3));
			
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Statut.this.getWDFenetreThis());
			setQuid(3400118595659626892l);
			setChecksum("1336780421");
			setNom("BTN_Remboursé");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Remboursé", "Reimbursed"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 397);
			setTailleInitiale(306, 58);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 500);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_remboursee.png", "C:\\Mes Projets Mobile\\Mes Frais\\images\\statuts\\mdpi\\statut_remboursee.png"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8d, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_vert.PNG?E3_3NP_9_6_10_10", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_vert.PNG?E3_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	}

	/**
	 * Empty constructor; controls are built later in creerChamps and configured in
	 * initialiserObjet.
	 */
	public GWDFFEN_Statut()
	{
	}

	/**
	 * Receives the open parameters: index 0 becomes gtabIDNote and index 1 becomes gsMonFichier.
	 * Missing parameters fall back to NULL and an empty string, so opening the window with no
	 * arguments sends fWD_changeStatut into its single-record kmparcouru path.
	 */
	public void declarerGlobale(WDObjet[] tableauParametres)
	{
		super.declarerGlobale(tableauParametres);
		int nombreParametre;
		// A null array counts as zero parameters, so both defaults apply.
		if (tableauParametres != null)
		{
			nombreParametre = tableauParametres.length;
		}
		else
		{
			nombreParametre = 0;
		}
		if (nombreParametre > 0)
		{
			vWD_gtabIDNote = tableauParametres[0];
		}
		else
		{
			vWD_gtabIDNote = WDObjet.NULL;
		}
		// Both globals are registered under their names before the conversions below reassign the
		// fields.
		ajouterVariableGlobale("gtabIDNote", vWD_gtabIDNote);
		if (1 < nombreParametre)
		{
			vWD_gsMonFichier = tableauParametres[1];
		}
		else
		{
			vWD_gsMonFichier = new WDChaineU("");
		}
		ajouterVariableGlobale("gsMonFichier", vWD_gsMonFichier);
		// Converts the first parameter with the array rules and the second with the scalar rules;
		// after this the fields may hold different objects from those registered above.
		vWD_gtabIDNote = WDParametre.traiterParametreTableau(vWD_gtabIDNote, 1, false, new int[]{0}, 8, null);
		vWD_gsMonFichier = WDParametre.traiterParametre(vWD_gsMonFichier, 2, false, 16);
		// Sets the title of the current context to "Mes Frais", separate from the two-language
		// title set in initialiserObjet.
		WDContexte.getMoiMeme().setTitre("Mes Frais");
	}

	public void  activerEcoute()
	{
	}

	/**
	 * Creates the seven controls as inner-class instances; this must run before initialiserObjet,
	 * which uses these fields.
	 */
	protected void  creerChamps()
	{
		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_BTN_AEnvoyer = new GWDBTN_AEnvoyer();
		mWD_BTN_EnAttente = new GWDBTN_EnAttente();
		mWD_BTN_Refuse = new GWDBTN_Refuse();
		mWD_BTN_Rembourse = new GWDBTN_Rembourse();
	}

	/**
	 * Configures the window itself, then initialises each control and adds it under its name.
	 * terminerInitialisation comes last, so every control exists when the window finishes setup.
	 */
	public void initialiserObjet()
	{
		setQuid(3400117281318850174l);
		setChecksum("1261394158");
		setNom("FEN_Statut");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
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
		// Each control is initialised before it is added, so ajouter always receives a configured
		// object.
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre",mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
		mWD_BTN_AEnvoyer.initialiserObjet();
		ajouter("BTN_AEnvoyer",mWD_BTN_AEnvoyer);
		mWD_BTN_EnAttente.initialiserObjet();
		ajouter("BTN_EnAttente",mWD_BTN_EnAttente);
		mWD_BTN_Refuse.initialiserObjet();
		ajouter("BTN_Refusé",mWD_BTN_Refuse);
		mWD_BTN_Rembourse.initialiserObjet();
		ajouter("BTN_Remboursé",mWD_BTN_Rembourse);
		terminerInitialisation();
	}

	/**
	 * Window style flags: shown maximised, with no title bar or action bar, with the system bar
	 * and automatic scrolling.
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
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * Returns an empty template name, so no named template is applied to this window.
	 */
	@Override
	public String getNomGabarit()
	{
		return "";
	}

}
