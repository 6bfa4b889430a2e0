package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;

/*
 * Controls of the main window: the envelope search field and its button,
 * the status, e-mail and new-envelope buttons, and a 2-pixel-high image.
 */
public class GWDFFEN_Main extends WDFenetre
{
	public GWDZR_Enveloppes mWD_ZR_Enveloppes;

	/**
	 * Search field; it shows the hint "Rechercher"/"Find", and its text is used by the search that
	 * the Go button starts.
	 */
	class GWDSAI_Recherche_Demande extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 260, 44);
			setQuid(2339956935064816973l);
			setChecksum("1891189580");
			setNom("SAI_Recherche_Demande");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("&Champ de saisie","&Edit control"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 52);
			setTailleInitiale(260, 48);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(4);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			// The input mask is set to the string "0" in both languages.
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			setTailleMin(0, 0);
			// The maximum size uses Integer.MAX_VALUE in each direction, so the control's growth
			// is not capped.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(46);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("Rechercher","Find"));
			setNumTab(28);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
			setPresenceLibelle(false);
			setStyleLibelle(0x00FFFFFF, creerPolice("Droid Sans", -9.0, 0), ~0x00000001);
			setCadreExterieur(1, -1, 0x00191919, 0, 4, 4);
			setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
			setStyleSaisie(0, 0xFFFFFFFF, creerPolice("Droid Sans", -9.0, 0));

			// Listeners are enabled before terminerInitialisation, once every property above has
			// been set.
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * No listener is enabled here, so typing in the field starts no search; only the Go button
		 * calls fWD_rechercheEnveloppes.
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * The "Go" button placed to the right of the search field.
	 */
	class GWDBTN_Rechercher_Demande extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065341277l);
			setChecksum("1891714796");
			setNom("BTN_Rechercher_Demande");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go","Go"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(270, 54);
			setTailleInitiale(42, 38);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(47);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(29);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0x00333333, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 3, 3, 3, 3);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"), 1, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Runs the envelope search each time the button is clicked, after the base click handling.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			fWD_rechercheEnveloppes();
		}
	}

	class GWDBTN_Email1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935064554813l);
			setChecksum("1890928332");
			setNom("BTN_Email1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(240, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(44);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(26);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"), 3, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Starts sending the envelopes by e-mail after the base click handling.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			fWD_envoyerEmailEnveloppes();
		}
	}

	/**
	 * Button showing the edit icon; clicking it opens the status window for the selected
	 * envelopes.
	 */
	class GWDBTN_Statut1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935064685885l);
			setChecksum("1891059404");
			setNom("BTN_Statut1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(200, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			// This button starts hidden, unlike the others in the window; it appears only if other
			// code makes it visible.
			setVisibleInitial(false);
			setAltitude(45);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(27);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3"), 3, 0, 1, 1);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		/**
		 * Gathers the envelopes ticked in mWD_ZR_Enveloppes, checks that they hold expense
		 * records, and opens the status window for them; each failing check shows a toast and
		 * stops.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
			WDVarNonAllouee varNonAllouee1 = WDVarNonAllouee.ref;
			WDObjet occurrenceEnveloppe = new WDBooleen();
			// Both arrays start with one dimension of size 0 and grow through tableauAjoute, so
			// their occurrence counts equal the number of items added.
			WDTableauSimple dataSelectionneTableau = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
			WDObjet dataFraisTableau = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
			WDEntier dataPInfEnveloppe = new WDEntier(mWD_ZR_Enveloppes.getOccurrence());
			// The row index starts at 1 because rows of mWD_ZR_Enveloppes are read from 1 up to
			// the row count.
			WDObjet occurrenceFrais = new WDEntier(1);
			// Collect the IDs of the selected envelopes
			for (; occurrenceFrais.opInfEgal(dataPInfEnveloppe); occurrenceFrais.opInc()) {
				if(mWD_ZR_Enveloppes.get(occurrenceFrais).get("ATT_Sélectionné").getBoolean()){
					WDAPITableau.tableauAjoute(dataSelectionneTableau, mWD_ZR_Enveloppes.get(occurrenceFrais).get("ATT_ID"));
					occurrenceEnveloppe.setValeur(true);
				}
			}

			// Only the array of selected IDs decides the empty case; occurrenceEnveloppe is set
			// while collecting but never read here, so a change to it alone has no effect on this
			// branch.
			if (WDAPITableau.tableauOccurrence(dataSelectionneTableau).opInfEgal(0)) {
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une enveloppe.","Select at least one envelope."));

			} else {
				IWDParcours parcours = null;
				try {
					parcours = WDParcoursFactory.pourTout(dataSelectionneTableau, WDParcoursFactory.creerVariableParcours(dataSelectionneTableau), null , null, null, 2);
					while (parcours.testParcours()) {
						// For each selected envelope ID, this positions on the first "notedefrais"
						// record whose "idenveloppe" equals it; the inner loop then walks the
						// records that follow while hTrouve reports a match.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), parcours.getVariableParcours());
						// hLitSuivant must stay at the end of this loop, since it moves the
						// position that hTrouve checks; without it the same record is added again
						// and the loop never ends.
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
							// dataFraisTableau only serves as a count of expense records across
							// all selected envelopes; it is not passed to the status window.
							WDAPITableau.tableauAjoute(dataFraisTableau, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}
					}
				} finally {
					// The finally block ends the iteration even when a read throws, so the
					// iterator is never left open after a failed search.
					if(parcours!=null)
						parcours.finParcours();
				}

				// The status window opens only when at least one selected envelope has an expense
				// record; if every selected envelope is empty, a toast is shown instead and
				// nothing opens.
				if (dataFraisTableau.getOccurrence().opSup(0)) {
					// The status window receives the selected envelope IDs and the text
					// "Enveloppes" as its two parameters, not the expense IDs gathered above.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Statut, new WDObjet[] { dataSelectionneTableau, new WDChaineU("Enveloppes") });
				} else {
					WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Ces enveloppes ne contiennent aucune note de frais.","These envelopes contain no expense account."));

				}
			}
		}
	}

	/**
	 * Button showing the add icon; clicking it opens the envelope list window.
	 */
	class GWDBTN_NouvelleEnveloppe extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065472349l);
			setChecksum("1891845868");
			setNom("BTN_NouvelleEnveloppe");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280, 5);
			setTailleInitiale(32, 32);
			setPlan(4);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(48);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(30);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0x00CECECE, 0x00191919, 0, 4, 4);
			setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"), 3, 0, 1, 1);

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

			// Opens the envelope list window with a null first parameter and true as the second.
			WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[] { WDObjet.NULL , new WDBooleen(true) });
		}
	}

	class GWDIMG_SansNom5 extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956935065603421l);
			setChecksum("1891978764");
			setNom("IMG_SansNom5");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(0, 142);
			// The image is 320 by 2 pixels at y 142, so it spans the window's width as a thin
			// line.
			setTailleInitiale(320, 2);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(4);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(49);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0x00C2C2C2, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, 0x00C2C2C2, 0x00191919, 0, 4, 4);

			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
}
