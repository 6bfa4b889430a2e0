package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_EditerNote extends WDFenetre
{
	public WDObjet vWD_gnIDNote = WDVarNonAllouee.ref;
	public WDObjet vWD_gtabPhotos = WDVarNonAllouee.ref;
	public WDObjet vWD_gtabPhotosASupprimer = WDVarNonAllouee.ref;
	public WDObjet vWD_gnIndicePhotoEnCours = WDVarNonAllouee.ref;
	public WDObjet vWD_gnPositionEnCours = WDVarNonAllouee.ref;
	/**
	 * Envelope of the note when loaded, compared on save with its current envelope.
	 */
	public WDObjet vWD_gnIDEnveloppesOrigine = WDVarNonAllouee.ref;

	public GWDSC_Action mWD_SC_Action;
	public GWDSC_Conteneur mWD_SC_Conteneur;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public WDGroupe mWD_GR_TVA_Plus;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	public GWDIMG_Miniature mWD_IMG_Miniature;
	public GWDIMG_Photo_Defaut mWD_IMG_Photo_Defaut;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDBTN_Camera mWD_BTN_Camera;
	public GWDBTN_Enregistrer mWD_BTN_Enregistrer;
	public GWDBTN_Supprimer mWD_BTN_Supprimer;
	public GWDBTN_Retour mWD_BTN_Retour;

	public void fWD_choixDevise()
	{
		initExecProcLocale("ChoixDevise");
		try
		{
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Drops the photos taken in this window without touching recorded ones, then closes.
	 */
	public void fWD_annulerSaisie()
	{
		initExecProcLocale("AnnulerSaisie");
		try
		{
			WDAPIDivers.sablier(true);
			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), null, null, null, 2);
				while (parcours.testParcours())
				{
					// Seules les photos non encore enregistrées sont supprimées
					if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
					{
						// Only photos taken in this window are removed, the image and its
						// thumbnail. Recorded photos stay on disk.
						fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
						fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
					}
				}
			}
			finally
			{
				if (null != parcours)
				{
					parcours.finParcours();
				}
			}
			WDAPIDivers.sablier(false);
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Adds the note when gnIDNote is 0, otherwise modifies it. New photos are moved next to the
	 * data under names built from the note id. The window closes only on success.
	 */
	public void fWD_enregistreNote()
	{
		try
		{
			IWDParcours parcours = null;
			initExecProcLocale("EnregistreNote");
			WDObjet vLWD_cheminImage = new WDChaineU();
			try
			{
				if (mWD_SC_Conteneur.mWD_SAI_Montant.opEgal(0))
				{
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez saisir un montant.", "Choose an amount."));
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_Montant);
				}
				if (mWD_SC_Conteneur.mWD_SAI_Montant.opEgal(0))
				{
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez saisir un montant.", "Choose an amount."));
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.repriseSaisie(mWD_SC_Conteneur.mWD_SAI_Montant);
				}
				// Checked on the record buffer, not on a control. Returning here leaves files and
				// records untouched.
				if (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").opEgal(0))
				{
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez choisir une cat\u00e9gorie.", "Choose a category."));
					return;
				}
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(true);
				// Photos marked for removal are deleted before anything is written.
				fWD_supprimePhotosASupprimer();
				// Screen values must reach the notedefrais buffer before hAjoute or hModifie
				// writes it.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ecranVersFichier(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				if (vWD_gnIDNote.opEgal(0))
				{
					if ((WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
					{
						try
						{
							// Indice de l'occurrence en cours du parcours
							WDEntier vLWD_indice = new WDEntier();
							parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), vLWD_indice, null, null, 2);
							while (parcours.testParcours())
							{
								// Destination is the data directory plus "idfrais_index.jpg", e.g.
								// note 12, loop index 3 gives ".../12_3.jpg". The name follows the
								// photo's position in gtabPhotos, not the source file. The loop
								// runs only after hAjoute succeeded, so the path uses the idfrais
								// of the stored record.
								vLWD_cheminImage
									.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")).opPlus("_").opPlus(vLWD_indice).opPlus(".jpg"));
								// Photos that came from the data are already in place and are
								// skipped.
								if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
								{
									// The source is deleted only after its copy succeeds. The
									// thumbnail is copied alongside but its result is not checked.
									// The photo record is written only in this branch, so a failed
									// copy leaves no record.
									if ((fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString(), vLWD_cheminImage.getString())).getBoolean())
									{
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString(), fWD_donneNomMiniature(vLWD_cheminImage).getString());
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
										WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").setValeur(vLWD_cheminImage);
										WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("idfrais").setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("photo"));
									}
									else {
										fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.erreurInfo().getString());
									}
								}
							}
						}
						finally
						{
							if (null != parcours)
							{
								parcours.finParcours();
							}
						}
						// Both the note's current envelope and the one it had when loaded are
						// refreshed, since editing may move the note between envelopes. A value of
						// 0 or less means no envelope.
						if ((WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").opSup(0)))
						{
							GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
						}
						if (vWD_gnIDEnveloppesOrigine.opSup(0))
						{
							GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
						}
						// The main window is refreshed before this one closes so it shows the
						// saved note.
						GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
					}
					else {
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de l'ajout de la note de frais.", "Error while adding the expense account."));
						return;
					}
				}
				else {
					try
					{
						// Indice de l'occurrence en cours du parcours
						WDEntier vLWD_indice = new WDEntier();
						parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), vLWD_indice, null, null, 2);
						while (parcours.testParcours())
						{
							vLWD_cheminImage
							.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")).opPlus("_").opPlus(vLWD_indice).opPlus(".jpg"));
							if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
							{
								if ((fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString(), vLWD_cheminImage.getString())).getBoolean())
								{
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString(), fWD_donneNomMiniature(vLWD_cheminImage).getString());
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
									// Same naming as when adding a note. A path such as "12_0.jpg"
									// may already be recorded for this note, so the record is
									// looked up by path first.
									WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("chemin"), vLWD_cheminImage);
									// La photo n'est ajoutée que si son chemin n'est pas déjà enregistré
									if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
									{
										WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin").setValeur(vLWD_cheminImage);
										WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("idfrais").setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("photo"));
									}
								}
								else {
									fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.erreurInfo().getString());
								}
							}
						}
					}
					finally
					{
						if (null != parcours)
						{
							parcours.finParcours();
						}
					}
					// hModifie runs only after the photos are copied and recorded. If it fails,
					// the window stays open and those files and records remain.
					if (!(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
					{
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la modification de la note de  frais.", "Error while modifying the expense account."));
						return;
					}
					if ((WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").opSup(0)))
					{
						GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
					}
					if (vWD_gnIDEnveloppesOrigine.opSup(0))
					{
						GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
					}
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
				}
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(false);
			}
			finally
			{
				finExecProcLocale();
			}
		}
		catch (Throwable e)
		{
			// Checked exceptions from the steps above are passed on unchecked.
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Position 2 shows the extra VAT group and moves the details below the second VAT rate field.
	 * Any other value hides the group and places the details 4 below the first rate field. For
	 * example, a rate field at Y 100 gives Y 104.
	 */
	public void fWD_changePositionDetails(WDObjet nPosition, WDObjet bSansAnimation)
	{
		initExecProcLocale("ChangePositionD\u00e9tails");
		try
		{
			WDObjet vWD_nPosition = WDParametre.traiterParametre(nPosition, 1, false, 8);
			WDObjet vWD_bSansAnimation = WDParametre.traiterParametre(bSansAnimation, 2, false, 1);
			WDObjet vLWD_ligneFinalTVA1 = new WDEntier();
			// Stored before the layout changes so other code can read the current position.
			vWD_gnPositionEnCours.setValeur(vWD_nPosition);
			if (vWD_nPosition.opEgal(2))
			{
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Conteneur.mWD_SC_details, "Y", mWD_SC_Conteneur.mWD_SC_details.getLigne().getInt(), mWD_SC_Conteneur.mWD_SAI_Taux_TVA_2.getLigne().opPlus(mWD_SC_Conteneur.mWD_SAI_Taux_TVA_2.getHauteur()).getInt());
				mWD_SC_Conteneur.mWD_SAI_TVA1.setLibelle(WDChaineMultilangue.getString("TVA :", "VAT:"));
				mWD_GR_TVA_Plus.setVisible(true);
			}
			else {
				mWD_GR_TVA_Plus.setVisible(false);
				vLWD_ligneFinalTVA1.setValeur(mWD_SC_Conteneur.mWD_SAI_Taux_TVA_1.getLigne().opPlus(4));
				// Without animation the details jump straight to their final line.
				if (vWD_bSansAnimation.getBoolean())
				{
					mWD_SC_Conteneur.mWD_SC_details.setLigne(vLWD_ligneFinalTVA1.getInt());
				}
				else {
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Conteneur.mWD_SC_details, "Y", mWD_SC_Conteneur.mWD_SC_details.getLigne().getInt(), vLWD_ligneFinalTVA1.getInt());
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Same as the two-argument form with animation.
	 */
	public void fWD_changePositionDetails(WDObjet nPosition)
	{
		fWD_changePositionDetails(nPosition, new WDBooleen(false));
	}

	/**
	 * A gnIDNote above 0 loads that note and its photos. Otherwise the window starts a new note
	 * with today's date, statut 1, typepaiement 3 and the reference currency.
	 */
	public void fWD_chargeNoteDeFrais()
	{
		initExecProcLocale("ChargeNoteDeFrais");
		try
		{
			WDObjet vLWD_filtreLecture = new WDChaineU();
			WDObjet vLWD_chemin = new WDChaineU();
			if (vWD_gnIDNote.opSup(0))
			{
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), vWD_gnIDNote);
				// If no note has this id, the window keeps its empty controls and the refreshes
				// below are skipped.
				if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
				{
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur("Impossible de charger la note.");
					return;
				}
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.fichierVersEcran(fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre(), WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				// Only the photos of this note are read. The first one found is the one displayed.
				vLWD_filtreLecture.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), vWD_gnIDNote));
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), vLWD_filtreLecture);
				// La première photo est celle affichée
				if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
				{
					vLWD_chemin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin"));
				}
				while (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
				{
					fWD_chargePhoto(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin"));
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), vLWD_filtreLecture);
				}
				// An empty path means the note has no photo, so nothing is displayed.
				if (vLWD_chemin.opDiff(""))
				{
					fWD_affichePhoto(vLWD_chemin);
				}
				// Kept so that saving can also refresh the envelope the note is leaving.
				vWD_gnIDEnveloppesOrigine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
			}
			else {
				// Clears the buffer so a new note does not inherit the last record read, before
				// defaults are set.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				// Only a new note gets this title, and it cannot be deleted yet.
				mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais", "My account")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Nouvelle note", "New note")));
				mWD_BTN_Supprimer.setVisible(false);
				mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Date.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateDuJour());
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(3);
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference());
			}
			// Runs for both new and loaded notes, once the buffer holds the values to show.
			fWD_rafraichitDevise();
			fWD_rafraichitEnveloppe();
			fWD_rafraichitCategorie();
			fWD_rafraichitStatut();
			fWD_rafraichitClient();
			fWD_rafraichitProjet();
			fWD_rafraichitPaiement();
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
