package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;

public class GWDFFEN_Main extends WDFenetre
{
	public GWDSAI_DateFin_Enveloppe mWD_SAI_DateFin_Enveloppe;
	public GWDSAI_DateDebut_Enveloppe mWD_SAI_DateDebut_Enveloppe;
	public GWDZR_Enveloppes mWD_ZR_Enveloppes;
	public GWDSAI_RechercheKm mWD_SAI_RechercheKm;
	public GWDSAI_DateFin_Km mWD_SAI_DateFin_Km;
	public GWDSAI_DateDebut_Km mWD_SAI_DateDebut_Km;
	public GWDSC_Aucun_Km mWD_SC_Aucun_Km;
	public GWDBTN_Trie_DateKm mWD_BTN_Trie_DateKm;
	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;
	public GWDBTN_Trie_DistanceKm mWD_BTN_Trie_DistanceKm;
	public GWDIMG_Trie_Decroissant_actif mWD_IMG_Trie_Decroissant_actif;
	public GWDIMG_Trie_Croissant_actif mWD_IMG_Trie_Croissant_actif;
	public GWDIMG_Trie_Decroissant mWD_IMG_Trie_Decroissant;
	public GWDSAI_Total mWD_SAI_Total;
	public GWDSAI_Recherche mWD_SAI_Recherche;

	public WDObjet vWD_gdDateEnCours_Synthese = WDVarNonAllouee.ref;
	public WDObjet vWD_gnTrieEncours = WDVarNonAllouee.ref;
	public WDObjet vWD_gbPremierClicSurRetour = WDVarNonAllouee.ref;

	/**
	 * Builds one journal file per ticked envelope plus copies of its photos, then opens the email
	 * app with all of them attached.
	 */
	public void fWD_envoyerEmailEnveloppes()
	{
		// Envoyer un email
		initExecProcLocale("EnvoyerEmailEnveloppes");
		WDObjet vWDsJournal = new WDChaineU();
		WDObjet vWDsNomFichierPiecesJointe = new WDChaineU();
		WDObjet vWDsContenu = new WDChaineU();
		WDVarNonAllouee vWDsTitre = WDVarNonAllouee.ref;
		WDVarNonAllouee vWDsTextePieceJointe = WDVarNonAllouee.ref;
		WDObjet vWDbUtiliserPJInterne = new WDChaineU();
		WDVarNonAllouee vWDsCheminAbsolu = WDVarNonAllouee.ref;
		WDObjet vWDbUneSelection = new WDBooleen();
		WDObjet vWDnEnveloppe = new WDEntier();
		try
		{
			WDTableauSimple vWDtlFrais = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDObjet vWDtPJ = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDTableauSimple vWDtDestinataire = new WDTableauSimple(1, new int[]{0}, 0, 16);
			WDEntier vWDNombreEnveloppe = new WDEntier(mWD_ZR_Enveloppes.getOccurrence());
			vWDnEnveloppe.setValeur(1);
			while (vWDnEnveloppe.opInfEgal(vWDNombreEnveloppe))
			{
				if (mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_Sélectionné").getBoolean())
				{
					// Au moins une sélection
					vWDbUneSelection.setValeur(true);
					// Journal d'enveloppe
					WDAPITableau.tableauSupprimeTout(vWDtlFrais);
					// The journal file name is built per envelope from its name and the two date
					// fields, so two selected envelopes with the same name overwrite the same
					// file.
					vWDsJournal.setValeur(GWDPMes_Frais.vWD_gsRepAppli.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Mes_Frais_Enveloppe_%1_%2_%3.csv","My expense_envelope_%1_%2_%3.csv")), new String[]{mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_Nom").getString(),mWD_SAI_DateDebut_Enveloppe.getString(),mWD_SAI_DateFin_Enveloppe.getString()})));
					// Rechercher tous les frais de l'enveloppe
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"), mWD_ZR_Enveloppes.get(vWDnEnveloppe).get("ATT_ID"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean())
					{
						// Enregistrer
						WDAPITableau.tableauAjoute(vWDtlFrais, WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						// Recherche les pièces jointes
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean())
						{
							// Copier le fichier en local
							vWDsNomFichierPiecesJointe.setValeur(GWDPMes_Frais.vWD_gsRepTempPhotos.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(), 12)));
							// A photo is attached only if the copy into the temporary photo folder
							// succeeded; failed copies are skipped silently.
							if (WDAPIFichier.fCopieFichier(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").getString(), vWDsNomFichierPiecesJointe.getString()).getBoolean())
							{
								WDAPITableau.tableauAjoute(vWDtPJ, vWDsNomFichierPiecesJointe);
							}
							// Photo suivante
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"));
						}
						// Occurrence suivante
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
					}
					// A journal file is written and attached only when the envelope has at least
					// one expense; an envelope with none adds nothing.
					if (WDAPITableau.tableauOccurrence(vWDtlFrais).opSup(0))
					{
						vWDsContenu.setValeur(GWDCPpGestionValeurs.fWD_emailConstruitEnveloppe(vWDtlFrais));
						WDAPIFichier.fSauveTexte(vWDsJournal.getString(), vWDsContenu);
						// Ajoute le fichier piece jointe
						WDAPITableau.tableauAjoute(vWDtPJ, vWDsJournal);
					}
				}
				// Enveloppe suivante
				vWDnEnveloppe.opInc();
			}
			// This check comes after the whole scan, so nothing is sent when no envelope is
			// ticked, but the files of ticked envelopes are already written.
			if (!vWDbUneSelection.getBoolean())
			{
				// Au moins une enveloppe doit être sélectionnée
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Veuillez sélectionner au moins une enveloppe.","Select at least one envelope."));
				return;
			}
			// When envelopes are ticked but produced no attachment at all, no email is prepared
			// and no message is shown.
			if (vWDtPJ.getOccurrence().opSup(0))
			{
				// Ajout des fichiers dans les pièces jointes
				WDAPIEmail.NbAttache.setValeur(vWDtPJ.getOccurrence());
				// The envelope counter is reused here as the 1-based attachment index.
				vWDnEnveloppe.setValeur(1);
				IWDParcours parcours1 = null;
				try
				{
					parcours1 = WDParcoursFactory.pourTout(vWDtPJ,WDParcoursFactory.creerVariableParcours(vWDtPJ),null,null,null,2);
					while(parcours1.testParcours())
					{
						WDAPIEmail.Attache.get(vWDnEnveloppe).setValeur(parcours1.getVariableParcours());
						vWDnEnveloppe.opInc();
					}
				}
				finally
				{
					if(parcours1!=null)
					{
						parcours1.finParcours();
					}
				}
				// Sujet et message de l'email
				WDAPIEmail.Sujet.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_SUJET", WDChaineMultilangue.getString("Mes Frais par Enveloppe","My expense")));
				WDAPIEmail.Message.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_CONTENU", WDChaineMultilangue.getString("Veuillez trouver en pièce jointe le compte rendu de mes Notes de Frais.","Please find in attachment the status report of my expense.")));
				// Destinataires séparés par des points-virgules
				vWDbUtiliserPJInterne.setValeur(WDAPIPersist.chargeParametre("PREF_EMAIL_DESTINATAIRE", ""));
				// Recipients are optional; with an empty preference the email app opens without
				// any address filled in.
				if (vWDbUtiliserPJInterne.opDiff(""))
				{
					// The preference holds addresses separated by semicolons; each part becomes
					// one recipient.
					WDAPITableau.chaineVersTableau(vWDbUtiliserPJInterne,vWDtDestinataire,";");
					WDAPIEmail.NbDestinataire.setValeur(WDAPITableau.tableauOccurrence(vWDtDestinataire));
					IWDParcours parcours2 = null;
					try
					{
						WDObjet vWDsDestinaire = WDParcoursFactory.creerVariableParcours(vWDtDestinataire);
						WDEntier vWDnAdresseEmail = new WDEntier();
						parcours2= WDParcoursFactory.pourTout(vWDtDestinataire,vWDsDestinaire,vWDnAdresseEmail,null,null,2);
						while(parcours2.testParcours())
						{
							WDAPIEmail.Destinataire.get(vWDnAdresseEmail).setValeur(parcours2.getVariableParcours());
						}
					}
					finally
					{
						if(parcours2!=null)
						{
							parcours2.finParcours();
						}
					}
				}
				WDAPIEmail.emailLanceAppli();
				// The plan changes only after the email app was launched, not on the early returns
				// above.
				fWD_changePlan();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_annuleRetour()
	{
		// Annuler le retour
		initExecProcLocale("AnnuleRetour");
		try
		{
			// Stops system timer 1 and clears the first-click flag, so the next back press starts
			// the double-press sequence again.
			WDAPITimer.finTimerSys(1);
			vWD_gbPremierClicSurRetour.setValeur(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_rechercheKm()
	{
		// Recherche multi-critères
		IWDParcours parcours3 = null;
		initExecProcLocale("RechercheKm");
		WDObjet vWDnDistance = new WDEntier();
		WDObjet vWDnTotalDistance = new WDEntier();
		WDObjet vWDnKmPrix = new WDMonetaire();
		WDObjet vWDnTotalKmPrix = new WDReel();
		WDObjet vWDnKmPrixConverti = new WDMonetaire();
		WDObjet vWDsDevise = new WDChaineU();
		WDObjet vWDdDateDebut = new WDDate();
		WDObjet vWDdDateFin = new WDDate();
		try
		{
			// Preparer les bornes de dates
			// Date de début
			vWDdDateDebut.setValeur(vWD_gdDateEnCours_Synthese);
			// The start bound is the first day of the month held in gdDateEnCours_Synthese; the
			// end bound below is built separately from the same date.
			vWDdDateDebut.setJour(1);

			// Date de fin
			vWDdDateFin.setValeur(vWD_gdDateEnCours_Synthese);
			// End of month derived from the start date: e.g. 15 March plus one month gives 15
			// April, minus one day gives 14 April, so the end bound is not the last day of the
			// month unless the current date is the 1st.
			vWDdDateFin.opIncProp(EWDPropriete.PROP_MOIS, null);
			vWDdDateFin.opDecProp(EWDPropriete.PROP_JOUR, null);
			mWD_SAI_DateDebut_Km.setValeur(vWDdDateDebut);
			mWD_SAI_DateFin_Km.setValeur(vWDdDateFin);
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemin").setValeur(mWD_SAI_DateDebut_Km);
			WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("pdatemax").setValeur(mWD_SAI_DateFin_Km);
			// Vider la liste
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Km_Recherche);
			// Remise à zéro du total
			mWD_SAI_Total.setValeur(0);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"));
			try
			{
				parcours3 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_liste_km"),null,true);
				while(parcours3.testParcours())
				{
					// A distance is computed only when both odometer readings are positive;
					// otherwise the row keeps distance and price at zero but can still match the
					// search and be listed.
					if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opSup(0) & WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart").opSup(0))
					{
						// Distance is arrival minus departure with no check that arrival is
						// larger, so a reversed pair yields a negative distance that reduces the
						// total.
						vWDnDistance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart")));
						vWDnKmPrix.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("prixkm").opMult(vWDnDistance));
					}
					else
					{
						vWDnDistance.setValeur(0);
						vWDnKmPrix.setValeur(0);
					}
					// Conversion
					vWDnKmPrixConverti.setValeur(GWDCPCOL_Outils.fWD_donneMontantConverti(vWDnKmPrix, WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise")));
					// An empty search text keeps every row; otherwise the text is looked for in
					// the reason, both readings, the computed distance and the converted price, so
					// a number typed by the user can match any of them.
					if ((mWD_SAI_RechercheKm.opEgal("")) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("motifdeplacement"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee"),mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(vWDnDistance,mWD_SAI_RechercheKm,4).opSup(0)) || (WDAPIChaine.chaineOccurrence(vWDnKmPrixConverti,mWD_SAI_RechercheKm,4).opSup(0)))
					{
						// Totals only include rows that passed the search filter, so the shown
						// total always matches the listed rows.
						vWDnTotalDistance.setValeur(vWDnTotalDistance.opPlus(vWDnDistance));
						// Cumul
						vWDnTotalKmPrix.setValeur(vWDnTotalKmPrix.opPlus(vWDnKmPrixConverti));
						// Recherche la devise
						vWDsDevise.setValeur("€");
						if (WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise").opSup(0))
						{
							// Une devise doit être précisé
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("devise"), WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"), WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("iddevise"));
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean())
							{
								// Une devise doit être trouvée, par sécurité
								vWDsDevise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
							}
						}
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Km_Recherche, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("idkmparcouru"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("datedeplacement"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmdepart"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("kmarrivee"),WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("motifdeplacement"),vWDnDistance,WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("prixkm"),vWDnKmPrix,vWDsDevise,WDAPIHF.getFichierSansCasseNiAccent("req_liste_km").getRubriqueSansCasseNiAccent("statut")});
					}
				}
			}
			finally
			{
				if(parcours3!=null)
				{
					parcours3.finParcours();
				}
			}
			// Message si la liste est vide
			if (mWD_ZR_Km_Recherche.getOccurrence().opSup(0))
			{
				// Contenu trouvé
				mWD_SC_Aucun_Km.setVisible(false);
			}
			else
			{
				// Aucun résultat
				mWD_SC_Aucun_Km.setVisible(true);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_trieKm()
	{
		// Trie la liste des distances
		initExecProcLocale("TrieKm");
		try
		{
			// Both buttons are reset first so only the active sort criterion shows a highlighted
			// image.
			mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Decroissant.getString());
			mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Decroissant.getString());
			// Values 1 and 2 sort by date, 3 and 4 by distance, odd ascending and even descending;
			// any other value leaves both buttons with the inactive descending image.
			WDObjet vWD_gnTrieEncours = this.vWD_gnTrieEncours;
			if (vWD_gnTrieEncours.opEgal(1))
			{
				// Date croissante
				mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Km_Recherche.ATT_DateKm");
			}
			else if (vWD_gnTrieEncours.opEgal(2))
			{
				// Date décroissante
				mWD_BTN_Trie_DateKm.setImage(mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Km_Recherche.ATT_DateKm");
			}
			else if (vWD_gnTrieEncours.opEgal(3))
			{
				// Distance croissante
				mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Croissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("+ZR_Km_Recherche.ATT_NbKm");
			}
			else if (vWD_gnTrieEncours.opEgal(4))
			{
				// Distance décroissante
				mWD_BTN_Trie_DistanceKm.setImage(mWD_IMG_Trie_Decroissant_actif.getString());
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Km_Recherche.ATT_NbKm");
			}
			// Applies the sort chosen above to the list of kilometre rows.
			WDAPIZoneRepetee.zoneRepeteeTrie(mWD_ZR_Km_Recherche, false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
