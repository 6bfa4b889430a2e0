/*
 * Edits one record of the notedefrais file and the photos linked to it, in a window whose input
 * fields are bound to the record's columns. declarerGlobale takes the note id (0 for a new note),
 * allocates the photo list, the deletion queue and the current photo index, and loads the record.
 * After that, init and priseDeFocus lay out the VAT block and refresh the labels for the category,
 * currency, envelope, status, customer, project and payment from the record buffer. Camera
 * captures go into gtabPhotos with a thumbnail; they are browsed and replaced through the sliding
 * SC_Action bar, and the paths of removed photos are queued in gtabPhotosASupprimer. Saving
 * deletes the queued files, copies the screen into the buffer, adds or modifies the note, moves
 * the new photos to names built from the note id and records them in the photo file. Cancelling
 * only deletes the files captured in this session.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Edit window for the current "notedefrais" record. Every procedure pairs initExecProcLocale with
 * finExecProcLocale in a finally block, so the pair stays balanced even when a call throws.
 *
 *  fenetre d'édition/creation de Note de Frais
 *
 * This is the note editing window, holding the photo list, the paths queued for deletion and the
 * index of the photo currently shown.
 *
 * Note-editing window: its action-bar buttons, image and title label, and the
 * container that groups the photo, amount and VAT fields.
 *
 * This part holds the container for the note editor's currency button and the details panel,
 * with the buttons that clear the client, project and payment fields.
 *
 * The note-editing window. The container of the detail fields holds the buttons,
 * labels and input fields of the note.
 *
 * Window for editing an expense note. Each input field is bound to a column of "notedefrais"
 * through setLiaisonFichier, so renaming a column means changing the matching string here.
 */
@SuppressWarnings("all")
public class GWDFFEN_EditerNote extends WDFenetre
{
	/**
	 *  ID unique de la note de frais associée
	 */
	public WDObjet vWD_gnIDNote = WDVarNonAllouee.ref;
	/**
	 * Photos shown in this window, in display order. New captures are appended at the end.
	 *
	 *  Tableau des Photos liées à cette note
	 *
	 * The photo list, the deletion list and the current index start as the shared unallocated
	 * reference. The handlers read them through GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, not
	 * through this instance.
	 *
	 * Starts as the unallocated placeholder. The photo click compares its occurrence count with
	 * zero to choose between editing the existing photos and capturing a new one.
	 */
	public WDObjet vWD_gtabPhotos = WDVarNonAllouee.ref;
	/**
	 * Iterated as file paths by fWD_supprimePhotosASupprimer, which deletes each one from the
	 * photo file and from disk.
	 *
	 *  tableau des photos à supprimer dans cette note
	 *
	 * This list holds the paths of deleted photos; entries are only ever appended here, on delete or replace.
	 */
	public WDObjet vWD_gtabPhotosASupprimer = WDVarNonAllouee.ref;
	/**
	 * 1-based position in vWD_gtabPhotos. fWD_affichePhoto reads it to decide which navigation
	 * buttons to show.
	 *
	 *  Indice de la photo en cours d'affichage
	 *
	 * The index is 1-based. It is reset to 1, only decremented while above 1, and set to count + 1
	 * when adding.
	 */
	public WDObjet vWD_gnIndicePhotoEnCours = WDVarNonAllouee.ref;
	/**
	 *  position en cours dans les détails d'une note
	 */
	public WDObjet vWD_gnPositionEnCours = WDVarNonAllouee.ref;
	/**
	 * Envelope of the note when loaded, compared on save with its current envelope.
	 *
	 *  ID d'origine des enveloppes de la note
	 */
	public WDObjet vWD_gnIDEnveloppesOrigine = WDVarNonAllouee.ref;

	/**
	 * Sliding bar of photo actions. It waits at negative X and fWD_afficheModifieurPhoto animates
	 * its X to bring it in or push it back out.
	 */
	public GWDSC_Action mWD_SC_Action;
	/**
	 * Scrolling content of the window. Every procedure reaches the amount and VAT fields, the
	 * photo controls and the details panel through this member.
	 */
	public GWDSC_Conteneur mWD_SC_Conteneur;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	/**
	 * Group holding the second VAT amount and both rate fields. fWD_changePositionDetails shows it
	 * for two VAT lines and hides it for one. initialiserObjet initialises it before SC_Conteneur
	 * because those fields pass it to setGroupe while they initialise.
	 */
	public WDGroupe mWD_GR_TVA_Plus;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	/**
	 * Image control placed outside the visible area. fWD_creeMiniature loads a photo into it only
	 * to write the thumbnail file. It also answers clicks the same way IMG_Photo does.
	 */
	public GWDIMG_Miniature mWD_IMG_Miniature;
	/**
	 * Keeps the default picture. SC_Action's delete button copies it back into IMG_Photo when the
	 * last photo of the list is removed.
	 */
	public GWDIMG_Photo_Defaut mWD_IMG_Photo_Defaut;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	/**
	 * Action-bar button that captures a new photo into the slot after the last one.
	 */
	public GWDBTN_Camera mWD_BTN_Camera;
	public GWDBTN_Enregistrer mWD_BTN_Enregistrer;
	/**
	 * Deletes the whole note. fWD_chargeNoteDeFrais hides it when the window opens for a new note,
	 * because there is no record to delete yet.
	 */
	public GWDBTN_Supprimer mWD_BTN_Supprimer;
	/**
	 * Second route to fWD_annulerSaisie. It sits at negative coordinates, outside the visible
	 * area.
	 */
	public GWDBTN_Retour mWD_BTN_Retour;

	/**
	 * Opens the currency list as a child window. Nothing is read back here. The currency button's
	 * text is rebuilt by fWD_rafraichitDevise, which priseDeFocus calls each time this window
	 * regains focus.
	 */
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
	 * Cancels the edit. It removes from disk only the photos captured during this session, then
	 * closes without writing the record. Paths queued in vWD_gtabPhotosASupprimer are left alone,
	 * so stored photos that were removed on screen stay on disk and in the photo file.
	 */
	public void fWD_annulerSaisie()
	{
		initExecProcLocale("AnnulerSaisie");
		try
		{
			// Shows the busy cursor while files are deleted. It is switched off again before the
			// window closes.
			WDAPIDivers.sablier(true);
			IWDParcours parcours = null;
			try
			{
				// Walks every GWDCSTPhoto entry of the list. The loop variable holds the current
				// entry, and each access casts it back to GWDCSTPhoto.
				parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), null, null, null, 2);
				while (parcours.testParcours())
				{
					// Seules les photos non encore enregistrées sont supprimées
					if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
					{
						// The full-size file is the path returned by the camera. Only captures
						// have mWD_bDepuisDonnees false, so files already recorded for the note
						// are never touched here.
						fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
						// The thumbnail is deleted by the name fWD_donneNomMiniature derives from
						// the same path, the name that fWD_creeMiniature used when it wrote the
						// file.
						fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
					}
				}
			}
			finally
			{
				// Releases the iteration even if a deletion throws. parcours stays null when
				// pourTout itself fails, hence the check.
				if (null != parcours)
				{
					parcours.finParcours();
				}
			}
			WDAPIDivers.sablier(false);
			// Closes the window with the buffer unsaved. Any changes made to the notedefrais
			// buffer through the detail buttons are simply not written.
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Validates and saves the note. It deletes the queued photos, copies the screen into the
	 * notedefrais buffer, then either adds the record or modifies it. Photos captured in this
	 * session are moved to names built from the note id and recorded in the photo file. Both
	 * envelopes involved are refreshed and the main window is redrawn before the window closes. A
	 * failed validation or a failed add or modify returns early, leaving the window open.
	 */
	public void fWD_enregistreNote()
	{
		// The outer try only converts any throwable into an unchecked exception, so checked
		// exceptions from the framework can escape a method that declares none.
		try
		{
			IWDParcours parcours = null;
			initExecProcLocale("EnregistreNote");
			// Target path of the photo being moved. It is rebuilt for every entry of the loop.
			WDObjet vLWD_cheminImage = new WDChaineU();
			try
			{
				// A zero total is refused. The error is shown and repriseSaisie sends the input
				// back to the amount field.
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
				// The category is checked in the record buffer, not on screen. It is chosen
				// through a child window and lives only in the buffer's idcategorie column. The
				// return happens before the busy cursor is shown and before anything is written to
				// disk or to the file.
				if (WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").opEgal(0))
				{
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez choisir une cat\u00e9gorie.", "Choose a category."));
					return;
				}
				// Busy cursor for the file copies and database writes that follow. It is switched
				// off at the end, after the window has been closed.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(true);
				// Queued deletions run before any new name is computed. Removing the replaced
				// files first frees their names on disk, so the free-name search in the modify
				// branch can reuse them.
				fWD_supprimePhotosASupprimer();
				// Copies every control bound with setLiaisonFichier (amount, VAT amounts and
				// rates, date, title, special value) into the buffer. Columns set directly by the
				// detail buttons, such as idclient or idenveloppe, keep their buffer values and
				// are saved with them.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ecranVersFichier(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				// A note id of 0 means the window was opened without a parameter, so the record is
				// added. Any other id means the record loaded by fWD_chargeNoteDeFrais is
				// modified.
				if (vWD_gnIDNote.opEgal(0))
				{
					// Adds the note. The photo names and photo records below then read idfrais
					// from the buffer after this add, so the files and the photo rows carry the
					// key of the new note.
					if ((WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
					{
						try
						{
							// Indice de l'occurrence en cours du parcours
							WDEntier vLWD_indice = new WDEntier();
							// vLWD_indice receives the position of each entry in the list. It
							// forms part of the file name, which makes names unique within one
							// save of a new note.
							parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), vLWD_indice, null, null, 2);
							while (parcours.testParcours())
							{
								// Target name is the data directory, "/", the note's idfrais, "_",
								// the entry index and ".jpg". For idfrais 12 and index n it gives
								// <data dir>/12_n.jpg.
								vLWD_cheminImage
									.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")).opPlus("_").opPlus(vLWD_indice).opPlus(".jpg"));
								// Only captures are moved. For a new note every entry comes from
								// the camera, since fWD_chargePhoto only runs for a stored note.
								if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
								{
									// Copy-then-delete moves the capture. On a failed copy the
									// source stays where it is, the system error text is shown,
									// and the loop goes on with the next photo.
									if ((fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString(), vLWD_cheminImage.getString())).getBoolean())
									{
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
										// The thumbnail is moved alongside its photo, to the name
										// derived from the new path. fWD_affichePhoto keeps
										// finding it there.
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString(), fWD_donneNomMiniature(vLWD_cheminImage).getString());
										fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
										// The photo row links the new path to the note through
										// idfrais. It is added only after the full-size copy
										// succeeded.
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
						// Refreshes the envelope the note now belongs to, but only when it has one
						// (idenveloppe above 0).
						if ((WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").opSup(0)))
						{
							GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
						}
						// Also refreshes the envelope the note had when it was loaded, so moving a
						// note out of an envelope updates both. fWD_chargeNoteDeFrais sets this
						// value only for an existing note.
						if (vWD_gnIDEnveloppesOrigine.opSup(0))
						{
							GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
						}
						// Lets the main window rebuild its view so it shows the new note before
						// this window closes.
						GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
					}
					else {
						// The add failed. The window stays open with all photos still in place, so
						// the user can retry.
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de l'ajout de la note de frais.", "Error while adding the expense account."));
						return;
					}
				}
				else {
					// Modify branch. Captures are moved as for a new note, but names already on
					// disk are skipped and paths already recorded are not recorded again.
					try
					{
						// Indice de l'occurrence en cours du parcours
						WDEntier vLWD_indice = new WDEntier();
						// Same walk over the photo list as in the add branch, with the entry index
						// again used in the name.
						parcours = WDParcoursFactory.pourTout(vWD_gtabPhotos, WDParcoursFactory.creerVariableParcours(vWD_gtabPhotos), vLWD_indice, null, null, 2);
						while (parcours.testParcours())
						{
							// Starting name uses the entry index, for example <data dir>/12_2.jpg
							// for the second entry of note 12.
							vLWD_cheminImage
							.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")).opPlus("_").opPlus(vLWD_indice).opPlus(".jpg"));
							if (!(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_bDepuisDonnees).getBoolean())
							{
								// The suffix starts at the entry index and only grows, so earlier
								// entries keep the smaller numbers.
								WDEntier vLWD_suffixe = new WDEntier();
								vLWD_suffixe.setValeur(vLWD_indice);
								// Moves the name past files already present. If 12_2.jpg and
								// 12_3.jpg exist, the suffix goes 3, then 4, and the photo becomes
								// 12_4.jpg.
								while ((fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFichierExiste(vLWD_cheminImage.getString())).getBoolean())
								{
									vLWD_suffixe.opInc();
									vLWD_cheminImage.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais")).opPlus("_").opPlus(vLWD_suffixe).opPlus(".jpg"));
								}
								// Same move as in the add branch: copy to the free name, then
								// delete the capture and move its thumbnail.
								if ((fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString(), vLWD_cheminImage.getString())).getBoolean())
								{
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin.getString());
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fCopieFichier(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString(), fWD_donneNomMiniature(vLWD_cheminImage).getString());
									fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fSupprime(fWD_donneNomMiniature(((GWDCSTPhoto)parcours.getVariableParcours().getValeur()).mWD_sChemin).getString());
									// Named as when adding a note, moved past any name already on disk. A path such as "12_0.jpg"
									// may already be recorded for this note, so the record is
									// looked up by path first.
									WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("chemin"), vLWD_cheminImage);
									// La photo n'est ajoutée que si son chemin n'est pas déjà enregistré
									if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
									{
										// Fills and adds the photo row only when no row with this
										// path exists yet, so a name reused after a queued
										// deletion gets exactly one row.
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
					// Writes the note's buffer over its record. Photo files have already been
					// moved and their rows added at this point, and they stay even when this write
					// fails and the method returns.
					if (!(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
					{
						// The modify failed. The error is shown and the window stays open.
						fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la modification de la note de  frais.", "Error while modifying the expense account."));
						return;
					}
					// Current envelope of the note, refreshed when set. When the envelope did not
					// change, it is the same id as gnIDEnveloppesOrigine and is refreshed twice.
					if ((WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").opSup(0)))
					{
						GWDCPCOL_Outils.fWD_dateEnveloppe(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
					}
					// Envelope the note had at load time, refreshed when it was set (above 0).
					if (vWD_gnIDEnveloppesOrigine.opSup(0))
					{
						GWDCPCOL_Outils.fWD_dateEnveloppe(vWD_gnIDEnveloppesOrigine);
					}
					// Main window redraw and close, as in the add branch.
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
				}
				// Switches the busy cursor off on the paths that reach the end, after the window
				// has been closed.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(false);
			}
			finally
			{
				finExecProcLocale();
			}
		}
		catch (Throwable e)
		{
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Moves the details panel to suit one or two VAT lines and records the choice in
	 * gnPositionEnCours. fWD_calculeTVASimple only derives a rate while that position is 1.
	 */
	public void fWD_changePositionDetails(WDObjet nPosition, WDObjet bSansAnimation)
	{
		initExecProcLocale("ChangePositionD\u00e9tails");
		try
		{
			// Converts the raw parameters into framework values before they are read.
			WDObjet vWD_nPosition = WDParametre.traiterParametre(nPosition, 1, false, 8);
			WDObjet vWD_bSansAnimation = WDParametre.traiterParametre(bSansAnimation, 2, false, 1);
			WDObjet vLWD_ligneFinalTVA1 = new WDEntier();
			// Recorded first, so a modification event fired during the animation already sees the
			// new position.
			vWD_gnPositionEnCours.setValeur(vWD_nPosition);
			// Position 2 means two VAT lines. The panel slides down to just under the second rate
			// field.
			if (vWD_nPosition.opEgal(2))
			{
				// Target Y is the bottom of SAI_Taux_TVA_2. With the initial layout that is 221 +
				// 40 = 261, so the panel moves from its row to 261.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Conteneur.mWD_SC_details, "Y", mWD_SC_Conteneur.mWD_SC_details.getLigne().getInt(), mWD_SC_Conteneur.mWD_SAI_Taux_TVA_2.getLigne().opPlus(mWD_SC_Conteneur.mWD_SAI_Taux_TVA_2.getHauteur()).getInt());
				// Drops any computed "TVA (x%) :" caption written by fWD_calculeTVASimple, since
				// the rates now have their own fields.
				mWD_SC_Conteneur.mWD_SAI_TVA1.setLibelle(WDChaineMultilangue.getString("TVA :", "VAT:"));
				mWD_GR_TVA_Plus.setVisible(true);
			}
			else {
				// Any other position means one VAT line. The group is hidden and the panel moves
				// up over the space it left.
				mWD_GR_TVA_Plus.setVisible(false);
				// Target Y is four pixels below the top of the first rate field. With the initial
				// layout that is 137 + 4 = 141, which covers the hidden rate and second VAT rows.
				vLWD_ligneFinalTVA1.setValeur(mWD_SC_Conteneur.mWD_SAI_Taux_TVA_1.getLigne().opPlus(4));
				// init passes true so the window opens already laid out. Button clicks go through
				// the one-argument overload, which animates.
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
	 * One-argument form used by buttons. It always animates by passing false for bSansAnimation.
	 */
	public void fWD_changePositionDetails(WDObjet nPosition)
	{
		fWD_changePositionDetails(nPosition, new WDBooleen(false));
	}

	/**
	 * Fills the window from the record whose id is gnIDNote, or prepares a blank record for a new
	 * note. Either way it ends by refreshing every label that shows a linked record.
	 * declarerGlobale calls it last, after the photo list and the photo index exist, because
	 * loading appends to the list and shows the first photo.
	 */
	public void fWD_chargeNoteDeFrais()
	{
		initExecProcLocale("ChargeNoteDeFrais");
		try
		{
			WDObjet vLWD_filtreLecture = new WDChaineU();
			WDObjet vLWD_chemin = new WDChaineU();
			// Only a positive id is looked up. 0, the default when no parameter is passed, takes
			// the new-note branch.
			if (vWD_gnIDNote.opSup(0))
			{
				// Positions the notedefrais buffer on the note. The later save modifies this same
				// buffer.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), vWD_gnIDNote);
				if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"))).getBoolean())
				{
					// The id was not found. The method returns before the label refreshes, leaving
					// the controls with their initial values.
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.erreur("Impossible de charger la note.");
					return;
				}
				// Copies the record's bound columns into the controls. It targets the current
				// window from the context rather than the project's member.
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.fichierVersEcran(fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre(), WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				// Restricts the photo file to the rows whose idfrais equals the note id. The
				// filter returned is passed to every read that follows.
				vLWD_filtreLecture.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"), vWD_gnIDNote));
				// Reads the first photo of the note. When there is none, the buffer is out of
				// range and hEnDehors is true.
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), vLWD_filtreLecture);
				// La première photo est celle affichée
				if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
				{
					// Keeps the first path so that photo can be shown after the loop. This matches
					// gnIndicePhotoEnCours, which starts at 1.
					vLWD_chemin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin"));
				}
				// Appends every photo of the note as a stored entry (mWD_bDepuisDonnees true).
				// Those entries are never copied on save or deleted on cancel.
				while (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("photo"))).getBoolean())
				{
					fWD_chargePhoto(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("chemin"));
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), vLWD_filtreLecture);
				}
				// With no photo the path stays empty and IMG_Photo keeps its default picture.
				if (vLWD_chemin.opDiff(""))
				{
					fWD_affichePhoto(vLWD_chemin);
				}
				// Remembered so the save can refresh the envelope the note leaves as well as the
				// one it joins.
				vWD_gnIDEnveloppesOrigine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
			}
			else {
				// Clears the buffer so no column of a previously read note leaks into the new one.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				// Two-line title, the application name then "new note", in the language chosen by
				// WDChaineMultilangue.
				mWD_LIB_application_titre.setValeur(new WDChaineU(WDChaineMultilangue.getString("Mes Frais", "My account")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Nouvelle note", "New note")));
				// A note that is not saved yet has nothing to delete.
				mWD_BTN_Supprimer.setVisible(false);
				// New notes default to the current date. The date field is bound to the date
				// column, so the save stores this value unless the user changes it.
				mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Date.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateDuJour());
				// Initial status, payment type and currency are written straight into the buffer.
				// The detail buttons show them through the refresh calls below.
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(3);
				// The currency defaults to the id returned by
				// GWDCPCOL_Outils.fWD_donneIDDeviseDeReference.
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference());
			}
			// The same refresh set that priseDeFocus runs. Each one reads a column of the
			// notedefrais buffer and looks up the linked record.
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
	
	/**
	 * Shows the note's category on its button and, when the category defines a special label,
	 * shows SAI_Special with that caption. The category is looked up by the idcategorie column of
	 * the buffer.
	 */
	public void fWD_rafraichitCategorie()	{
		initExecProcLocale("RafraîchitCatégorie");
		try {
			// A missing category (idcategorie 0 or unknown) leaves hTrouve false and takes the "no
			// category" branch.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()) {
				// Outside test mode the name follows GWDCPCOL_Java.EnModeFrançais: nom in French,
				// nomus otherwise. Test mode always uses nom.
				if (! WDAPIVM.enModeTest().getBoolean()) {
					if (GWDCPCOL_Java.EnModeFrançais()) {
						mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
					}
					else {
						mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus"));
					}
				}
				else {
					mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Categorie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
				}
				// An empty libellespecial means the category has no extra field, and SAI_Special
				// is hidden.
				if (WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").opDiff("")) {
					if (! WDAPIVM.enModeTest().getBoolean()) {
						if (GWDCPCOL_Java.EnModeFrançais()) {
							// Caption is the label plus " :". A label "Km" becomes "Km :". The US
							// label comes from libellespecialus when the app is not in French.
							mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial")).opPlus(" :").getString());
						}
						else {
							mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus")).opPlus(" :").getString());
						}
					}
					else {
						mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial")).opPlus(" :").getString());
					}
					// SAI_Special stays bound to valeurspeciale whether shown or not. Hiding it
					// does not clear the value.
					mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(true);
				}
				else {
					mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(false);
				}
			}
			else {
				// Same text and hidden special field as BTN_EffaceCateg produces, so both routes
				// leave the same state.
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Categorie.setValeur(WDChaineMultilangue.getString("Aucune catégorie","No category"));
				mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(false);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the status label for the buffer's statut value, as returned by
	 * GWDCPpGestionValeurs.fWD_recupereStatut.
	 */
	public void fWD_rafraichitStatut()	{
		initExecProcLocale("RafraîchitStatut");
		try {
			mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")));
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the customer's name for the buffer's idclient, or "no customer" when nothing matches.
	 */
	public void fWD_rafraichitClient()	{
		initExecProcLocale("RafraîchitClient");
		try {
			// idclient 0 finds no row, which is how BTN_EffaceClient's reset shows as "no
			// customer".
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Client.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"));
			}
			else {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Client.setValeur(WDChaineMultilangue.getString("Aucun client","No customer"));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the project's name for the buffer's idprojet, or "no project" when nothing matches.
	 */
	public void fWD_rafraichitProjet()	{
		initExecProcLocale("RafraîchitProjet");
		try {
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("projet"),WDAPIHF.getRubriqueSansCasseNiAccent("idprojet"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("projet")).getBoolean()) {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Projet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("projet").getRubriqueSansCasseNiAccent("nom"));
			}
			else {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Projet.setValeur(WDChaineMultilangue.getString("Aucun projet","No project"));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the payment label for the buffer's typepaiement value, as returned by
	 * GWDCPpGestionValeurs.fWD_recupereTypePaiement.
	 */
	public void fWD_rafraichitPaiement()	{
		initExecProcLocale("RafraîchitPaiement");
		try {
			mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Paiement.setValeur(GWDCPpGestionValeurs.fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")));
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the currency symbol for the buffer's iddevise on BTN_Devise, next to the amount.
	 */
	public void fWD_rafraichitDevise()	{
		initExecProcLocale("RafraîchitDevise");
		try {
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"),WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean()) {
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
			}
			else {
				// Fallback when iddevise matches no currency. It is the same symbol the button
				// starts with.
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDChaineMultilangue.getString("€","€"));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Deletes the current note after confirmation, then sets idfrais to 0 on the kmparcouru rows
	 * that referenced it, refreshes the main window and closes.
	 */
	public void fWD_supprimeNote()	{
		initExecProcLocale("SupprimeNote");
		WDObjet vWDVAR_recupIdFrais = WDVarNonAllouee.ref;
		vWDVAR_recupIdFrais = new WDEntier();
		try {
			// The id is copied before hSupprime, which acts on the buffer. The copy is what the
			// kmparcouru search uses afterwards.
			vWDVAR_recupIdFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
			// Two-button dialog. The first button returns 1 and is the only answer that deletes.
			if ((WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette fiche Km ?","Do you want to delete this expense account miles?"), new String[]{
				WDChaineMultilangue.getString("&Supprimer","&Delete")
				,WDChaineMultilangue.getString("&Ne pas supprimer","D&on't delete")
			}, new int[]{1,2}, 0, 1, 1, "").opEgal(1))) {
				// Deletes the record the buffer is on. On failure the window stays open and the
				// error text from hErreurInfo is shown.
				if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
					// A zero id never had linked kmparcouru rows, so the search is skipped.
					if (vWDVAR_recupIdFrais.opSup(0)) {
						// Positions on the first kmparcouru row whose idfrais is the deleted
						// note's id.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),vWDVAR_recupIdFrais);
						boolean vWDVAR_bkmATrouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
						// Enters the loop only when the search found a row and the buffer is not
						// out of range.
						if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()) & vWDVAR_bkmATrouve) {
							do {
								// Detaching the row (idfrais 0) keeps the travelled-distance
								// record while dropping its link to the deleted note.
								WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(0);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
								// Moves to the next row in the order of the search, and the loop
								// continues while rows still carry the deleted id.
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							} while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opDiff(vWDVAR_recupIdFrais));
						}
					}
					// Main window redraw, then close, as after a save.
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					WDAPIFenetre.ferme();
				}
				else {
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la suppression de la note de frais.","Error while deleting the expense account."), new String[]{
						WDAPIHF.hErreurInfo().getString()
					});
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Runs the device camera application and, when it returns a file, appends that file to
	 * gtabPhotos as a capture (mWD_bDepuisDonnees false), writes its thumbnail and shows it.
	 * Returns true on a capture and false when the camera returned an empty path.
	 * fWD_remplacephoto relies on that result to decide whether to remove the old photo.
	 */
	public WDObjet fWD_capturePhoto()	{
		initExecProcLocale("CapturePhoto");
		WDObjet vWDVAR_sCheminRetourCamera = WDVarNonAllouee.ref;
		WDVarNonAllouee vWDVAR_Item = WDVarNonAllouee.ref;
		vWDVAR_sCheminRetourCamera = new WDChaineU();
		try {
			WDObjet vWDVAR_capture = new GWDCSTPhoto();
			// The camera application returns the path of the picture it took, or an empty string
			// when nothing was taken.
			vWDVAR_sCheminRetourCamera.setValeur(WDAPICamera.videoLanceAppli(2));
			if (vWDVAR_sCheminRetourCamera.opDiff("")) {
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_sChemin.setValeur(vWDVAR_sCheminRetourCamera);
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_bDepuisDonnees.setValeur(false);
				// The thumbnail is written before the entry is appended and shown, so
				// fWD_affichePhoto finds it and displays the small file.
				fWD_creeMiniature(((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_sChemin);
				// New entries go to the end of the list. Callers set gnIndicePhotoEnCours to count
				// + 1 beforehand, so after this append the index points at the new photo.
				WDAPITableau.tableauAjoute(vWD_gtabPhotos,vWDVAR_capture);
				// Example: with two photos the callers set the index to 3. After the append the
				// count is 3, so "previous" shows and "next" stays hidden.
				fWD_affichePhoto(vWDVAR_sCheminRetourCamera);
				return new WDBooleen(true);
			}
			else {
				return new WDBooleen(false);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows one photo in IMG_Photo and works out which navigation buttons apply. The file comes
	 * from the path given, and the button states from gnIndicePhotoEnCours and the list size.
	 * Callers must set the index before calling.
	 */
	public void fWD_affichePhoto(WDObjet vWDparam_chemin)	{
		initExecProcLocale("AffichePhoto");
		WDObjet vWDVAR_Chemin = WDVarNonAllouee.ref;
		WDObjet vWDVAR_compteur = WDVarNonAllouee.ref;
		vWDVAR_Chemin = new WDChaineU();
		vWDVAR_compteur = new WDEntier();
		try {
			// The path arrives as a framework value and is converted before use.
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			// Both arrows are hidden first, then only the ones that lead somewhere are shown
			// again.
			mWD_SC_Conteneur.mWD_BTN_Photo_Precedente.setVisible(false);
			mWD_SC_Conteneur.mWD_BTN_Photo_Suivante.setVisible(false);
			// The thumbnail is preferred when it exists on disk, so a photo without one falls back
			// to the full-size file.
			if (WDAPIFichier.fFichierExiste(fWD_donneNomMiniature(vWDparam_chemin).getString()).getBoolean()) {
				vWDVAR_Chemin.setValeur(fWD_donneNomMiniature(vWDparam_chemin));
			}
			else {
				vWDVAR_Chemin.setValeur(vWDparam_chemin);
			}
			// The rotation is read from the full-size file even when the thumbnail is displayed.
			vWDVAR_compteur.setValeur(GWDCPCOL_Java.DonneRotationImage(vWDparam_chemin.getString()));
			// A non-zero angle rotates the displayed image by that amount, with the busy cursor
			// on. A zero angle just loads the file.
			if (vWDVAR_compteur.opDiff(0)) {
				WDAPIDivers.sablier(true);
				mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(vWDVAR_Chemin);
				WDAPIDessin.dRotation(mWD_SC_Conteneur.mWD_IMG_Photo, vWDVAR_compteur.getDouble());
				WDAPIDivers.sablier(false);
			}
			else {
				mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(vWDVAR_Chemin);
			}
			// The arrows matter only with two photos or more. With a single photo both stay
			// hidden.
			if ((vWD_gtabPhotos.getOccurrence()).opSup(1)) {
				// Example: with three photos, index 1 shows only "next", index 2 shows both
				// arrows, and index 3 shows only "previous".
				if (vWD_gnIndicePhotoEnCours.opSup(1)) {
					mWD_SC_Conteneur.mWD_BTN_Photo_Precedente.setVisible(true);
				}
				if (vWD_gnIndicePhotoEnCours.opInf(vWD_gtabPhotos.getOccurrence())) {
					mWD_SC_Conteneur.mWD_BTN_Photo_Suivante.setVisible(true);
				}
			}
			// Any photo shown hides the "no photo" caption. SC_Action's delete button shows it
			// again when the list empties.
			mWD_SC_Conteneur.mWD_LIB_Aucune_Photo.setVisible(false);
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Slides SC_Action in (true) or out (false) by animating its X property.
	 */
	public void fWD_afficheModifieurPhoto(WDObjet vWDparam_btnPhoto)	{
		initExecProcLocale("AfficheModifieurPhoto");
		try {
			vWDparam_btnPhoto = WDParametre.traiterParametre(vWDparam_btnPhoto, 1, false, 1);
			if (vWDparam_btnPhoto.getBoolean()) {
				// Before sliding in, the bar's row is set to just under the action-bar background,
				// overlapping it by 3 pixels. With the background at row 0 and 46 high that is row
				// 43.
				mWD_SC_Action.setLigne((((mWD_IMG_actionbar_bg.getLigne()).opPlus(mWD_IMG_actionbar_bg.getHauteur())).opMoins(3)).getInt());
				// Animates X from where the bar is now to 0, the left edge.
				WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Action,"X",mWD_SC_Action.getColonne().getInt(),0);
			}
			else {
				// Slides the bar out to -width. With its 256 width it ends at X -256, entirely
				// left of the window.
				WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Action,"X",mWD_SC_Action.getColonne().getInt(),(new WDEntier(0).opMoins(mWD_SC_Action.getLargeur())).getInt());
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Appends a photo already stored for the note (mWD_bDepuisDonnees true). Such an entry is
	 * never moved on save nor deleted on cancel.
	 */
	public void fWD_chargePhoto(WDObjet vWDparam_chemin)	{
		initExecProcLocale("ChargePhoto");
		WDVarNonAllouee vWDVAR_Item = WDVarNonAllouee.ref;
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			WDObjet vWDVAR_capture = new GWDCSTPhoto();
			// An empty path adds nothing, so a photo row with a blank chemin leaves the list
			// unchanged.
			if (vWDparam_chemin.opDiff("")) {
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_sChemin.setValeur(vWDparam_chemin);
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_bDepuisDonnees.setValeur(true);
				WDAPITableau.tableauAjoute(vWD_gtabPhotos,vWDVAR_capture);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Replacing means appending a new capture and then removing the current entry. The new photo
	 * therefore ends up last, where the current index then points, and nothing is removed if the
	 * capture is cancelled.
	 */
	public void fWD_remplacephoto()	{
		initExecProcLocale("Remplacephoto");
		try {
			// The current entry is only touched after a successful capture. A cancelled camera
			// leaves the list and the index as they were.
			if (fWD_capturePhoto().getBoolean()) {
				// The old path is queued rather than deleted at once, so the file survives until
				// the save, and a cancel keeps it.
				WDAPITableau.tableauAjoute(vWD_gtabPhotosASupprimer,((GWDCSTPhoto)vWD_gtabPhotos.get(vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
				// Removes the current entry, shifting later entries down one place. The new
				// capture, which was last, stays last.
				WDAPITableau.tableauSupprime(vWD_gtabPhotos,vWD_gnIndicePhotoEnCours);
				// Example: with three photos and index 2, the capture makes four, removing entry 2
				// leaves three, and the index becomes 3, the new photo.
				vWD_gnIndicePhotoEnCours.setValeur(WDAPITableau.tableauOccurrence(vWD_gtabPhotos));
				// Shows the new photo again with the final index, so the arrows match the new
				// position.
				fWD_affichePhoto(((GWDCSTPhoto)vWD_gtabPhotos.get(vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Carries out the deletions queued by photo replacement and photo deletion. For each path it
	 * removes the photo row if one exists, then deletes the file and its thumbnail. Only
	 * fWD_enregistreNote calls it, so until a save the queued files stay on disk.
	 */
	public void fWD_supprimePhotosASupprimer()	{
		initExecProcLocale("SupprimePhotosASupprimer");
		IWDParcours vWDA_parcours = null;
		WDObjet vWDV_parcLocal = WDVarNonAllouee.ref;
		try {
			// The loop variable holds one path string per queued entry.
			vWDV_parcLocal = (WDParcoursFactory.creerVariableParcours(vWD_gtabPhotosASupprimer));
			vWDA_parcours = (WDParcoursFactory.pourTout(vWD_gtabPhotosASupprimer, vWDV_parcLocal, null, null, null, 2));
			while(vWDA_parcours.testParcours()) {
				// A path recorded in the photo file has its row deleted. A capture that was never
				// saved has no row and skips this.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("chemin"),vWDA_parcours.getVariableParcours());
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean()) {
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
				// The files are deleted whether or not a row was found, which covers captures that
				// were replaced before any save.
				WDAPIFichier.fSupprime(vWDA_parcours.getVariableParcours().getString());
				WDAPIFichier.fSupprime(fWD_donneNomMiniature(vWDA_parcours.getVariableParcours()).getString());
			}
		}
		finally {
			// The nested finally still balances initExecProcLocale when finParcours itself throws.
			try {
				if(vWDA_parcours!=null)vWDA_parcours.finParcours();
			}
			finally {
				finExecProcLocale();
			}
		}
	}
	/**
	 * Shows the envelope's name for the buffer's idenveloppe, or "no envelope" when nothing
	 * matches. idenveloppe 0, set by BTN_EffaceEnveloppe, gives the latter.
	 */
	public void fWD_rafraichitEnveloppe()	{
		initExecProcLocale("RafraîchitEnveloppe");
		try {
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("enveloppe"),WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()) {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Enveloppe.setValeur(WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("nom"));
			}
			else {
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Enveloppe.setValeur(WDChaineMultilangue.getString("Aucune enveloppe","No envelope"));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Writes the thumbnail of a photo. The photo is loaded into the off-screen IMG_Miniature and
	 * saved as JPEG under the name fWD_donneNomMiniature gives.
	 */
	public void fWD_creeMiniature(WDObjet vWDparam_chemin)	{
		initExecProcLocale("CréeMiniature");
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			// The picture is drawn in IMG_Miniature's 90 by 120 frame, and what dSauveImageJPEG
			// saves is taken from this control.
			mWD_IMG_Miniature.setValeur(vWDparam_chemin);
			WDAPIDessin.dSauveImageJPEG(mWD_IMG_Miniature, fWD_donneNomMiniature(vWDparam_chemin).getString());
			// Unloads the image so the control does not keep the full-size photo.
			mWD_IMG_Miniature.setValeur("");
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Derives the thumbnail file name from a photo path: part of the path taken by fExtraitChemin,
	 * followed by "mini.jpg". Creating, showing, moving and deleting thumbnails all go through
	 * this method, so changing the rule loses track of every thumbnail already written.
	 */
	public WDObjet fWD_donneNomMiniature(WDObjet vWDparam_chemin)	{
		initExecProcLocale("DonneNomMiniature");
		WDObjet vWDFP_NomMiniature = WDVarNonAllouee.ref;
		vWDFP_NomMiniature = new WDChaineU();
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			// Returns the extracted part of the path with "mini.jpg" appended.
			vWDFP_NomMiniature.setValeur((WDAPIFichier.fExtraitChemin(vWDparam_chemin.getString(), 7)).opPlus("mini.jpg"));
		}
		finally {
			finExecProcLocale();
		}
		return vWDFP_NomMiniature;
	}

	/**
	 * Receives the window's parameters and sets up its globals in order. The note id comes first,
	 * then the photo list, the deletion queue, the photo index, the details position and the
	 * original envelope. It ends by loading the note, which needs all of them to exist.
	 */
	@Override
	public void declarerGlobale(WDObjet[] _tVWDParamTemp) {
		super.declarerGlobale(_tVWDParamTemp);
		// The first parameter, when present, is the note id. Without one the window works on a new
		// note (id 0).
		if (((_tVWDParamTemp != null) ? _tVWDParamTemp.length : 0) >0) {
			vWD_gnIDNote=_tVWDParamTemp[0];
		} else {
			vWD_gnIDNote=new WDEntier(0);
		}
		// Each global is registered under the name the window's procedures use, so the name
		// strings here must stay as they are.
		ajouterVariableGlobale("gnIDNote",vWD_gnIDNote);
		vWD_gnIDNote=WDParametre.traiterParametre(vWD_gnIDNote,1,false,8);
		WDContexte.getMoiMeme().setTitre("Mes Frais");
		// One-dimensional list, empty at start. The allocator creates a GWDCSTPhoto whenever the
		// framework needs a new element, and isDynamique false keeps its elements as plain values.
		vWD_gtabPhotos=new WDTableauSimple(1,new int[] { 0 },0,new IWDAllocateur() {
			@Override
			public WDObjet creerInstance() {
				return new GWDCSTPhoto();
			}

			@Override
			public Class getClasseWD() {
				return GWDCSTPhoto.class;
			}

			@Override
			public int getTypeWL() {
				return 36;
			}

			@Override
			public boolean isDynamique() {
				return false;
			}
		});
		ajouterVariableGlobale("gtabPhotos",vWD_gtabPhotos);
		// Queue of paths to delete on save. It is also one-dimensional and empty at start.
		vWD_gtabPhotosASupprimer=new WDTableauSimple(1,new int[] { 0 },0,16);
		ajouterVariableGlobale("gtabPhotosASupprimer",vWD_gtabPhotosASupprimer);
		vWD_gnIndicePhotoEnCours=new WDEntier();
		// Index 1 matches the first photo shown by fWD_chargeNoteDeFrais. It is also where the
		// index returns after the list empties.
		vWD_gnIndicePhotoEnCours.setValeur(1);
		ajouterVariableGlobale("gnIndicePhotoEnCours",vWD_gnIndicePhotoEnCours);
		vWD_gnPositionEnCours=new WDEntier();
		// Starting position 1 (one VAT line) is also what init applies, so fWD_calculeTVASimple
		// works from the first edit.
		vWD_gnPositionEnCours.setValeur(1);
		ajouterVariableGlobale("gnPositionEnCours",vWD_gnPositionEnCours);
		// Stays at its default value for a new note. Only the load of an existing note sets it.
		vWD_gnIDEnveloppesOrigine=new WDEntier();
		ajouterVariableGlobale("gnIDEnveloppesOrigine",vWD_gnIDEnveloppesOrigine);
		// Loading comes last because it appends photos and reads the photo index allocated just
		// above.
		fWD_chargeNoteDeFrais();
	}

	/**
	 * After the base init, lays out the details panel for one VAT line straight away, with no
	 * animation.
	 */
	@Override
	public void init() {
		super.init();
		fWD_changePositionDetails(new WDEntier(1),new WDBooleen(true));
	}

	/**
	 * Rebuilds every linked label from the notedefrais buffer whenever the window gets focus back,
	 * and pushes the photo action bar out. Whatever the buffer holds at that moment is what the
	 * buttons show.
	 */
	@Override
	public void priseDeFocus() {
		super.priseDeFocus();
		fWD_rafraichitDevise();
		fWD_rafraichitCategorie();
		fWD_rafraichitStatut();
		fWD_rafraichitEnveloppe();
		fWD_rafraichitClient();
		fWD_rafraichitProjet();
		fWD_rafraichitPaiement();
		// Closes the photo bar so it is never left open over the form.
		fWD_afficheModifieurPhoto(new WDBooleen(false));
	}

	/**
	 * Registers the focus listener that makes priseDeFocus run.
	 */
	@Override
	public void activerEcoute() {
		activerEcouteurFocus();
	}

	/**
	 * Window layout flags. It opens maximised, without a title bar, with the system bar and with
	 * automatic scrollbars.
	 */
	@Override
	public boolean isMaximisee() {
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	/**
	 * No template is applied to this window.
	 */
	@Override
	public String getNomGabarit() {
		return "";
	}

	/**
	 * No system action bar. The window draws its own top bar with IMG_actionbar_bg, the title
	 * label and the icon buttons.
	 */
	@Override
	public boolean isAvecActionBar() {
		return false;
	}

	/**
	 * Creates the window's top-level controls. initialiserObjet then initialises and registers
	 * each of them.
	 */
	@Override
	protected void creerChamps() {
		// Created first so that it exists before any field of SC_Conteneur adds itself to it.
		mWD_GR_TVA_Plus=new WDGroupe();
		mWD_SC_Conteneur=new GWDSC_Conteneur();
		mWD_IMG_actionbar_bg=new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre=new GWDLIB_application_titre();
		mWD_IMG_Application_Icon=new GWDIMG_Application_Icon();
		mWD_BTN_Annuler=new GWDBTN_Annuler();
		mWD_BTN_Enregistrer=new GWDBTN_Enregistrer();
		mWD_BTN_Supprimer=new GWDBTN_Supprimer();
		mWD_BTN_Camera=new GWDBTN_Camera();
		mWD_SC_Action=new GWDSC_Action();
		mWD_IMG_Photo_Defaut=new GWDIMG_Photo_Defaut();
		mWD_IMG_Miniature=new GWDIMG_Miniature();
		mWD_BTN_Retour=new GWDBTN_Retour();
	}

	/**
	 * Sets the window's properties, then initialises each top-level control and registers it under
	 * the name the framework looks it up by. It finishes with terminerInitialisation.
	 */
	@Override
	public void initialiserObjet() {
		setQuid(3399074338311512547L);
		setChecksum("867334086");
		setNom("FEN_EditerNote");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0,0);
		// Design size is 320 by 508. isMaximisee makes the window fill the screen.
		setTailleInitiale(320,508);
		setTitre(WDChaineMultilangue.getString("Notes de frais","Expense account"));
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		// Registers the focus listener before the controls are set up.
		activerEcoute();
		// The VAT group is initialised before SC_Conteneur, whose rate and second VAT fields join
		// it from their own initialiserObjet.
		mWD_GR_TVA_Plus.init("GR_TVA_Plus");
		ajouter("GR_TVA_Plus",mWD_GR_TVA_Plus);
		// Initialising the container also initialises and registers its children through
		// initialiserSousObjets.
		mWD_SC_Conteneur.initialiserObjet();
		ajouter("SC_Conteneur",mWD_SC_Conteneur);
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg",mWD_IMG_actionbar_bg);
		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre",mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon",mWD_IMG_Application_Icon);
		mWD_BTN_Annuler.initialiserObjet();
		ajouter("BTN_Annuler",mWD_BTN_Annuler);
		mWD_BTN_Enregistrer.initialiserObjet();
		ajouter("BTN_Enregistrer",mWD_BTN_Enregistrer);
		mWD_BTN_Supprimer.initialiserObjet();
		ajouter("BTN_Supprimer",mWD_BTN_Supprimer);
		mWD_BTN_Camera.initialiserObjet();
		ajouter("BTN_Camera",mWD_BTN_Camera);
		mWD_SC_Action.initialiserObjet();
		ajouter("SC_Action",mWD_SC_Action);
		mWD_IMG_Photo_Defaut.initialiserObjet();
		ajouter("IMG_Photo_Défaut",mWD_IMG_Photo_Defaut);
		mWD_IMG_Miniature.initialiserObjet();
		ajouter("IMG_Miniature",mWD_IMG_Miniature);
		mWD_BTN_Retour.initialiserObjet();
		ajouter("BTN_Retour",mWD_BTN_Retour);
		// Closes the window's setup once every control has been registered.
		terminerInitialisation();
	}

	/**
	 *  relance une exception quelconque sans la déclarer
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable is thrown as is, checked or not,
		// without a throws clause. The RuntimeException return type lets a caller write "throw
		// rethrow(e)".
		throw (T) thrown;
	}

	/**
	 * Activity wrapper the platform starts for this window. It hands back the window instance held
	 * by the project.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote;
		}
	}

	/**
	 *  bouton de retour : annule la saisie en cours
	 */
	class GWDBTN_Retour extends WDBouton {
		/**
		 * Hidden back button. It sits at negative coordinates and, when clicked, runs the same
		 * cancel as BTN_Annuler.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3403831337644715082L);
			setChecksum("1793378811");
			setNom("BTN_Retour");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour","Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-383,-112);
			setTailleInitiale(156,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(7);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleSurvol(8421504,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleLibelleEnfonce(16777215,creerPolice("MS Shell Dlg",-11.0,0));
			setStyleCadreRepos(2,-234881024,-201326592,0,4,4);
			setStyleCadreSurvol(2,-234881024,-201326592,0,4,4);
			setStyleCadreEnfonce(2,0,-201326592,0,4,4);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// The base handler runs first, then the cancel. The cancel deletes this session's
			// captures and closes the window.
			super.clicSurBoutonGauche();
			GWDFFEN_EditerNote.this.fWD_annulerSaisie();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 *  contient la miniature
	 */
	class GWDIMG_Miniature extends WDImage {
		/**
		 * Off-screen image used as the canvas for thumbnails. It has the same size as IMG_Photo.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3403829537856980629L);
			setChecksum("1596942787");
			setNom("IMG_Miniature");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			// Negative position keeps it outside the visible area while fWD_creeMiniature loads
			// and saves through it.
			setPositionInitiale(-193,-177);
			setTailleInitiale(90,120);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		/**
		 * With photos in the list the click opens the photo bar. With none it goes straight to the
		 * camera, as IMG_Photo does.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			if (GWDFFEN_EditerNote.this.vWD_gtabPhotos.getOccurrence().opSup(0)) {
				GWDFFEN_EditerNote.this.fWD_afficheModifieurPhoto(new WDBooleen(true));
			} else {
				GWDFFEN_EditerNote.this.fWD_capturePhoto();
			}
		}
	}

	/**
	 *  Affiche la photo par défaut de la fenetre.
	 */
	class GWDIMG_Photo_Defaut extends WDImage {
		/**
		 * Carrier of the default picture. It is drawn outside the visible area and has no click
		 * listener.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3401289178484256638L);
			setChecksum("-584905670");
			setNom("IMG_Photo_Défaut");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setEtatInitial(0);
			setPositionInitiale(6,-177);
			setTailleInitiale(90,120);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setParamImage(6,0,true,100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * No listener, so clicks on it do nothing.
		 */
		@Override
		public void activerEcoute() {
		}
	}

    /**
     * This is the action bar over the photo: add, view, delete, replace and back buttons on a
     * background image.
     *
     *  conteneur des actions sur la photo
     */
    class GWDSC_Action extends WDSuperChamp
    {
		/**
		 * Inside SC_Action, the names GWDBTN_Camera and GWDBTN_Supprimer mean the nested classes
		 * below, not the window's top-bar buttons of the same names. Here they replace and delete
		 * the current photo.
		 */
		public GWDIMG_SansNom2 mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		public GWDBTN_Camera mWD_BTN_Camera = new GWDBTN_Camera();
		public GWDBTN_Supprimer mWD_BTN_Supprimer = new GWDBTN_Supprimer();
		public GWDBTN_Afficher mWD_BTN_Afficher = new GWDBTN_Afficher();
		public GWDBTN_Back mWD_BTN_Back = new GWDBTN_Back();
		public GWDBTN_AjoutePhoto mWD_BTN_AjoutePhoto = new GWDBTN_AjoutePhoto();

		@Override
		public void initialiserSousObjets() {
			// Each child is initialised and then registered under its name. The order is the order
			// they are added to the bar.
			super.initialiserSousObjets();
			mWD_IMG_SansNom2.initialiserObjet();
			ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
			mWD_BTN_Camera.initialiserObjet();
			ajouter("BTN_Camera",mWD_BTN_Camera);
			mWD_BTN_Supprimer.initialiserObjet();
			ajouter("BTN_Supprimer",mWD_BTN_Supprimer);
			mWD_BTN_Afficher.initialiserObjet();
			ajouter("BTN_Afficher",mWD_BTN_Afficher);
			mWD_BTN_Back.initialiserObjet();
			ajouter("BTN_Back",mWD_BTN_Back);
			mWD_BTN_AjoutePhoto.initialiserObjet();
			ajouter("BTN_AjoutePhoto",mWD_BTN_AjoutePhoto);
		}

		@Override
		public void initialiserObjet() {
			// The bar starts at X -313 with a width of 256, so it is out of view until
			// fWD_afficheModifieurPhoto slides it in.
			super.initialiserObjet();
			setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
			setQuid(3401251810966859904L);
			setChecksum("-1886821312");
			setNom("SC_Action");
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(6);
			setEtatInitial(0);
			setPositionInitiale(-313,48);
			setTailleInitiale(256,55);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000,1000,1000,1000);
			setPersistant(false);
			setTailleUtile(256,55);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
			// Children are set up after the bar's own properties and listeners, and before
			// terminerInitialisation closes the setup.
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		/**
		 *  ouverture de la photo en cours
		 */
		public void fWD_visualisePhoto() {
			// Opens the current photo in the device's viewer. A copy is made in the temporary
			// photo directory and that copy is launched, so the viewer never touches the note's
			// own file.
			initExecProcLocale("VisualisePhoto");
			WDObjet vWD_wsFichierADupliquer=new WDChaineU();
			WDObjet vWD_wsCheminYDeck=new WDChaineU();
			try {
				// The index can be past the end, for example after BTN_AjoutePhoto set it to count
				// + 1 and the capture was cancelled. The source path then stays empty.
				if (GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opInfEgal(WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos))) {
					vWD_wsFichierADupliquer.setValeur(((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
				}
				// The copy goes to the temporary photo directory, "/", then the part of the source
				// path returned by fExtraitChemin.
				vWD_wsCheminYDeck.setValeur(GWDPMes_Frais.vWD_gsRepTempPhotos.opPlus(new WDChaineOptionnelle("/")).opPlus(WDAPIFichier.fExtraitChemin(vWD_wsFichierADupliquer.getString(),12)));
				if (WDAPIFichier.fCopieFichier(vWD_wsFichierADupliquer.getString(),vWD_wsCheminYDeck.getString()).getBoolean()) {
					// The copy is opened with the application associated with its type. A failed
					// copy only shows an error.
					WDAPIDiversSTD.lanceAppliAssociee(vWD_wsCheminYDeck.getString());
				} else {
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors de la récupération de l'image.","Error while retrieving the image."));
				}
			} finally {
				finExecProcLocale();
			}
		}

        /**
         * Background picture of the bar. It has the lowest altitude and no listener.
         */
        class GWDIMG_SansNom2 extends WDImage
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401251720771804982L );
                setChecksum( "-1887577631" );
                setNom( "IMG_SansNom2" );
                setType( 30001 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setEtatInitial( 0 );
                setPositionInitiale( -313, 50 );
                setTailleInitiale( 253, 51 );
                setValeurInitiale( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg2.png?_3NP_2_9_8_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg2.png?_3NP_2_9_8_8" ) );
                setPlan( 0 );
                setAncrage( 0 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 1 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setTransparence( 1 );
                setParamImage( 6, 0, true, 100 );
                setZoneClicage( true );
                setPCodeMultitouch( false );
                setSymetrie( 0 );
                setPresenceLibelle( false );
                setStyleLibelle( 16777215, creerPolice( "Droid Sans", -9D, 0 ), 0 );
                setCadreExterieur( 1, -1, 1644825, 0, 4, 4 );
                activerEcoute();
                terminerInitialisation();
            }

            public void activerEcoute()
            {
            }

        }


        /**
         * Adds a photo after the last one, then closes the bar.
         */
        class GWDBTN_AjoutePhoto extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3402801873124476100L );
                setChecksum( "-2015921622" );
                setNom( "BTN_AjoutePhoto" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -255, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 6 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 10 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The index is set to count + 1 before capturing. Once fWD_capturePhoto appends,
                // that is the position of the new photo.
                GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opPlus( 1 ));
                // The capture and the bar close run whether or not the camera returned a picture.
                fWD_capturePhoto();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * Closes the bar without doing anything else.
         */
        class GWDBTN_Back extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401253387366959711L );
                setChecksum( "-1739735186" );
                setNom( "BTN_Back" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "<", "<" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -109, 58 );
                setTailleInitiale( 30, 30 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 5 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 7 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( true );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 4 );
                setStyleLibelleRepos( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleLibelleSurvol( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleLibelleEnfonce( 3355443, creerPolice( "Droid Sans", -8D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond9Images( new int[] {
                    1, 2, 1, 2, 2, 2, 1, 2, 1
                }, 3, 3, 3, 3 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3" ), 1, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * Opens the current photo in the external viewer, then closes the bar.
         */
        class GWDBTN_Afficher extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252566901530843L );
                setChecksum( "-1866410709" );
                setNom( "BTN_Afficher" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -304, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 4 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 3 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_view_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_view_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                fWD_visualisePhoto();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * Removes the current photo from the list and queues its file for deletion on save.
         */
        class GWDBTN_Supprimer extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252055790604216L );
                setChecksum( "-1876229231" );
                setNom( "BTN_Supprimer" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -157, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 3 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 2 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // With no photo there is nothing to remove, and the click only closes the bar.
                if(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opSup( 0 ))
                {
                    // Queues the path before removing the entry, while the index still points at
                    // it.
                    fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauAjoute(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotosASupprimer, ((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
                    // Later entries shift down one place, so the same index now holds the next
                    // photo.
                    fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauSupprime(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos, GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours);
                    if(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos).opSupEgal( 1 ))
                    {
                        // The index steps back only when it is above 1. From index 3 of 3 the list
                        // drops to 2 and the index to 2. From index 1 of 3 it stays 1 and shows
                        // the former second photo.
                        if(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opSup( 1 ))
                            GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.opDec();
                        // Shows the photo now at the index and recomputes the arrows for the
                        // shorter list.
                        fWD_affichePhoto(((GWDCSTPhoto)GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.get(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
                    } else
                    {
                        // The list is empty. The default picture comes back, the "no photo"
                        // caption shows, and the index returns to 1 for the next capture.
                        mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(mWD_IMG_Photo_Defaut);
                        mWD_SC_Conteneur.mWD_LIB_Aucune_Photo.setVisible(true);
                        GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnIndicePhotoEnCours.setValeur(1);
                    }
                }
                // The bar closes in every case.
                fWD_afficheModifieurPhoto(new WDBooleen(false));
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }


        /**
         * Replaces the current photo with a new capture through fWD_remplacephoto.
         */
        class GWDBTN_Camera extends WDBouton
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_EditerNote.this.getWDFenetreThis() );
                setQuid( 3401252055790473144L );
                setChecksum( "-1876360303" );
                setNom( "BTN_Camera" );
                setType( 4 );
                setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ) );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( -206, 57 );
                setTailleInitiale( 32, 32 );
                setPlan( 0 );
                setAncrage( 0 );
                setImageEtat( 1 );
                setImageFondEtat( 3 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 2 );
                setTauxAncrage( 1000, 1000, 1000, 1000 );
                setNumTab( 1 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setPresenceLibelle( false );
                setImage( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "", "" ), 0, 2 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 1 );
                setStyleLibelleRepos( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleSurvol( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleLibelleEnfonce( 0, creerPolice( "Droid Sans", -9D, 0 ) );
                setStyleCadreRepos( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreSurvol( 2, 13553358, 1644825, 0, 4, 4 );
                setStyleCadreEnfonce( 2, 13553358, 1644825, 0, 4, 4 );
                setImageFond( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_edit.png?E3" ), 3, 0, 1, 1 );
                activerEcoute();
                terminerInitialisation();
            }

            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The bar closes after the replacement, whether or not a picture was taken.
                fWD_remplacephoto();
                fWD_afficheModifieurPhoto( new WDBooleen( false ) );
            }

            public void activerEcoute()
            {
                activerEcouteurClic();
            }

        }

    }
       /**
        * Application icon on the left of the top bar. It is purely decorative and has no listener.
        */
       class GWDIMG_Application_Icon extends WDImage
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055979114642L);
             setChecksum("1373581255");
             setNom("IMG_Application_Icon");
             setType(30001);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             setPositionInitiale(0, 4);
             setTailleInitiale(36, 36);
             setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png","C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
             setPlan(0);
             setAncrage(0);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(4);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setTransparence(1);
             setParamImage(3  ,  0  ,  true  ,  100);
             setZoneClicage(true);
             setPCodeMultitouch(false);
             setSymetrie(0);
             setPresenceLibelle(false);
             setStyleLibelle(0x00FFFFFF,creerPolice("Droid Sans",-9, 0x0),0);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             activerEcoute();
             terminerInitialisation();
          }
          public void activerEcoute()
          {
          }
      }

       /**
        * Background of the top bar, 320 by 46. fWD_afficheModifieurPhoto places SC_Action just
        * under it using its row and height.
        */
       class GWDIMG_actionbar_bg extends WDImage
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055978721410L);
             setChecksum("1373188023");
             setNom("IMG_actionbar_bg");
             setType(30001);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             setPositionInitiale(0, 0);
             setTailleInitiale(320, 46);
             setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
             setPlan(0);
             setAncrage(8);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(2);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setTransparence(1);
             setParamImage(3  ,  0  ,  true  ,  100);
             setZoneClicage(true);
             setPCodeMultitouch(false);
             setSymetrie(0);
             setPresenceLibelle(false);
             setStyleLibelle(0x00FFFFFF,creerPolice("Droid Sans",-9, 0x0),0);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             activerEcoute();
             terminerInitialisation();
          }
          public void activerEcoute()
          {
          }
      }

       /**
        * Title label of the top bar. fWD_chargeNoteDeFrais replaces its text for a new note.
        */
       class GWDLIB_application_titre extends WDLibelle
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399128055978983554L);
             setChecksum("1373447887");
             setNom("LIB_application_titre");
             setType(3);
             setTypeSaisie(0);
             setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
             setLibelle(WDChaineMultilangue.getString("Mes Frais\r\nEditer Note","My Expense\r\nEdit exp"));
             setNote(WDChaineMultilangue.getString("",""));
             setEtatInitial(0);
             setPositionInitiale(35, 2);
             setTailleInitiale(123, 42);
             setPlan(0);
             setCadrageHorizontal(0);
             setCadrageVertical(1);
             setAncrage(0);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(3);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setEllipse(0);
             setPresenceLibelle(true);
             setStyleLibelle(0x0, 0xFFFFFFFF, creerPolice("Droid Sans",-8, 0x0),3);
             setCadreExterieur(1, 0xFFFFFFFF, 0x00191919, 0, 4, 4);
             activerEcoute();
             terminerInitialisation();
          }
          public void activerEcoute()
          {
          }
      }

       /**
        * Cancel button of the top bar.
        */
       class GWDBTN_Annuler extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399074643259111597L);
             setChecksum("866857006");
             setNom("BTN_Annuler");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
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
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_cancel_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           // The cancel deletes this session's captures and closes the window without saving.
           GWDFFEN_EditerNote.this.fWD_annulerSaisie() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       /**
        * Save button of the top bar.
        */
       class GWDBTN_Enregistrer extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3399075046997206481L);
             setChecksum("878026160");
             setNom("BTN_Enregistrer");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(240, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(6);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(3);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_done.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           // Starts the full validation and save.
           GWDFFEN_EditerNote.this.fWD_enregistreNote() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       /**
        * Delete-note button of the top bar. fWD_chargeNoteDeFrais hides it for a new note.
        */
       class GWDBTN_Supprimer extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3400920445445902871L);
             setChecksum("-2091050921");
             setNom("BTN_Supprimer");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(160, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(7);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(4);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_delete_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           // The delete asks for confirmation before anything is removed.
           GWDFFEN_EditerNote.this.fWD_supprimeNote() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

       /**
        * Camera button of the top bar. It adds a photo after the last one without opening
        * SC_Action.
        */
       class GWDBTN_Camera extends WDBouton
      {
          public void initialiserSousObjets()
          {
          	super.initialiserSousObjets();
          }
          public void initialiserObjet()
          {
             super.initialiserObjet();
             setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
             setQuid(3401225970990621318L);
             setChecksum("955137702");
             setNom("BTN_Camera");
             setType(4);
             setLibelle(WDChaineMultilangue.getString("",""));
             setMenuContextuelSysteme();
             setNote(WDChaineMultilangue.getString("",""));
             setNavigable(true);
             setEtatInitial(0);
             setPositionInitiale(200, 5);
             setTailleInitiale(32, 32);
             setPlan(0);
             setAncrage(4);
             setImageEtat(1);
             setImageFondEtat(3);
             setTailleMin(0, 0);
             setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
             setVisibleInitial(true);
             setAltitude(8);
             setTauxAncrage(1000, 1000, 1000, 1000);
             setNumTab(5);
             setLettreAppel(65535);
             setTypeBouton(0);
             setTypeActionPredefinie(0);
             setBoutonOnOff(false);
             setPresenceLibelle(false);
             setImage(WDChaineMultilangue.getString("",""), 0, 2);
             setLibelleVAlign(1);
             setLibelleHAlign(1);
             setStyleLibelleRepos(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleSurvol(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-9, 0x0));
             setStyleCadreRepos(2,0x00CECECE,0x00191919, 0, 4, 4);
             setStyleCadreSurvol(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setStyleCadreEnfonce(2,0x00CECECE ,0x00191919, 0, 4, 4);
             setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_camera_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_camera_holo_light.png?E3"), 3, 0, 1, 1);
             activerEcoute();
             terminerInitialisation();
          }
          /**
           * The base click handling runs first, then the window's photo-capture procedure, on the slot
           * after the last photo (as SC_Action's BTN_AjoutePhoto).
           */
          public void clicSurBoutonGauche()
          {
      		super.clicSurBoutonGauche();
           GWDFFEN_EditerNote.this.vWD_gnIndicePhotoEnCours.setValeur(WDAPITableau.tableauOccurrence(GWDFFEN_EditerNote.this.vWD_gtabPhotos).opPlus(1));
           GWDFFEN_EditerNote.this.fWD_capturePhoto() ;
          }
          public void activerEcoute()
          {
             activerEcouteurClic();
          }
      }

	/**
	 * Container holding the currency button of the note editor.
	 *
	 * Super-field holding the details sub-container plus the amount, VAT and photo controls. Each
	 * control is an inner class, so it reaches the enclosing window through
	 * GWDFFEN_EditerNote.this.
	 */
	class GWDSC_Conteneur extends WDSuperChamp
	{
		/**
		 * VAT rate of the first VAT line, under its amount. It belongs to GR_TVA_Plus: with a single
		 * VAT line, SC_détails moves up over it (fWD_changePositionDetails) and SAI_TVA1's caption
		 * shows the rate instead.
		 */
		class GWDSAI_Taux_TVA_1 extends WDChampSaisieSimple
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
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				// Joins GR_TVA_Plus, so it hides and shows with the second VAT line.
				setGroupe(mWD_GR_TVA_Plus);
				setRectLibelle(0,2,86,36);
				setRectCompPrincipal(86,2,99,36);
				setNom("SAI_Taux_TVA_1");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("Taux :","Rate:"));
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				// Its row (137) is the reference fWD_changePositionDetails uses for the one-line
				// layout: the details panel goes to 137 + 4.
				setPositionInitiale(98,137);
				setTailleInitiale(185,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				// Bound to tauxtva1. fWD_calculeTVASimple also writes the computed rate into this
				// column of the buffer and into this field.
				setLiaisonFichier("notedefrais","tauxtva1");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99,99", "99,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * VAT rate of the second VAT line, under its amount, in the GR_TVA_Plus group.
		 */
		class GWDSAI_Taux_TVA_2 extends WDChampSaisieSimple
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
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				// Joins GR_TVA_Plus with the second VAT amount.
				setGroupe(mWD_GR_TVA_Plus);
				setRectLibelle(0,2,86,36);
				setRectCompPrincipal(86,2,129,36);
				setNom("SAI_Taux_TVA_2");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("Taux 2 :","Rate 2:"));
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				// Its bottom (221 + 40 = 261) is where fWD_changePositionDetails moves the details
				// panel in the two-line layout.
				setPositionInitiale(98,221);
				setTailleInitiale(215,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("notedefrais","tauxtva2");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99,99", "99,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * Button right of SAI_TVA1 that adds the second VAT line.
		 */
		class GWDBTN_AjouteTVA extends WDBouton
		{
			/**
			 * The "+" button that switches the form to two VAT lines.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The one-argument form animates the panel down.
				GWDFFEN_EditerNote.this.fWD_changePositionDetails(new WDEntier(2));
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setNom("BTN_AjouteTVA");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("+","+"));
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(286,97);
				setTailleInitiale(27,36);
				setPlan(0);
				setAncrage(8);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000,1000,1000,1000);
				setLettreAppel(0xFFFF);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleCadreRepos(2,13553358,1644825,0,4,4);
				setStyleCadreSurvol(2,13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
				setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * Previous photo of the note, over the bottom of IMG_Photo; shown by fWD_affichePhoto when there is one.
		 */
		class GWDBTN_Photo_Precedente extends WDBouton
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			/**
			 * Steps back one photo. The button is only visible when the index is above 1, so the
			 * index stays at least 1.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				vWD_gnIndicePhotoEnCours.opDec();
				fWD_affichePhoto(((GWDCSTPhoto)vWD_gtabPhotos.get(vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setNom("BTN_Photo_Précédente");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("<","<"));
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(6,145);
				setTailleInitiale(44,30);
				setPlan(0);
				setAncrage(8);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				// Hidden until fWD_affichePhoto finds a previous photo.
				setVisibleInitial(false);
				setAltitude(7);
				setTauxAncrage(1000,1000,1000,1000);
				setLettreAppel(0xFFFF);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleCadreRepos(2,13553358,1644825,0,4,4);
				setStyleCadreSurvol(2,13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
				setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * Next photo of the note, over the bottom of IMG_Photo; shown by fWD_affichePhoto when there is one.
		 */
		class GWDBTN_Photo_Suivante extends WDBouton
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			/**
			 * Steps forward one photo. The button is only visible when the index is below the
			 * count, so the index never passes the end.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				vWD_gnIndicePhotoEnCours.opInc();
				fWD_affichePhoto(((GWDCSTPhoto)vWD_gtabPhotos.get(vWD_gnIndicePhotoEnCours).getValeur()).mWD_sChemin);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setNom("BTN_Photo_Suivante");
				setType(4);
				setLibelle(WDChaineMultilangue.getString(">",">"));
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(52,145);
				setTailleInitiale(44,30);
				setPlan(0);
				setAncrage(8);
				setImageEtat(1);
				setImageFondEtat(3);
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				// Hidden until fWD_affichePhoto finds a next photo.
				setVisibleInitial(false);
				setAltitude(8);
				setTauxAncrage(1000,1000,1000,1000);
				setLettreAppel(0xFFFF);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""),0,2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
				setStyleCadreRepos(2,13553358,1644825,0,4,4);
				setStyleCadreSurvol(2,13553358,1644825,0,4,4);
				setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
				setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
				activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * Shown over the photo area when the note has no photo.
		 */
		class GWDLIB_Aucune_Photo extends WDLibelle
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
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setNom("LIB_Aucune_Photo");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Aucune photo","No photo"));
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				// Sits over the photo area and is visible at start. fWD_affichePhoto hides it and
				// SC_Action's delete button shows it again.
				setPositionInitiale(6,105);
				setTailleInitiale(90,20);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
          	/**
          	 * Children of the scrolling content. They are created with the container and set up in
          	 * initialiserSousObjets.
          	 */
          	public GWDIMG_Photo mWD_IMG_Photo = new GWDIMG_Photo();
          	public GWDSAI_Montant mWD_SAI_Montant = new GWDSAI_Montant();
          	public GWDSAI_TVA1 mWD_SAI_TVA1 = new GWDSAI_TVA1();
          	public GWDSAI_TVA2 mWD_SAI_TVA2 = new GWDSAI_TVA2();
          	public GWDSC_details mWD_SC_details = new GWDSC_details();
          	public GWDBTN_Devise mWD_BTN_Devise = new GWDBTN_Devise();
          	public GWDBTN_AjouteTVA mWD_BTN_AjouteTVA = new GWDBTN_AjouteTVA();
          	public GWDSAI_Taux_TVA_1 mWD_SAI_Taux_TVA_1 = new GWDSAI_Taux_TVA_1();
          	public GWDSAI_Taux_TVA_2 mWD_SAI_Taux_TVA_2 = new GWDSAI_Taux_TVA_2();
          	public GWDBTN_Photo_Suivante mWD_BTN_Photo_Suivante = new GWDBTN_Photo_Suivante();
          	public GWDBTN_Photo_Precedente mWD_BTN_Photo_Precedente = new GWDBTN_Photo_Precedente();
          	public GWDLIB_Aucune_Photo mWD_LIB_Aucune_Photo = new GWDLIB_Aucune_Photo();
          
      	/**
      	 * The note's scrolling content, under the action bar down to the window's foot; its useful
      	 * height reaches the foot of SC_détails. Set up as its twin in FEN_EditerKmParcouru.
      	 */
      	public void initialiserObjet()
      	{
      		super.initialiserObjet();
      		setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
      		setNom("SC_Conteneur");
      		setMenuContextuelSysteme();
      		setNote(WDChaineMultilangue.getString("", ""));
      		setNumTab(1);
      		setEtatInitial(0);
      		setPositionInitiale(0, 48);
      		setTailleInitiale(320, 460);
      		setValeurInitiale("");
      		setPlan(0);
      		setAncrage(10);
      		setTailleMin(0, 0);
      		setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      		setVisibleInitial(true);
      		setAltitude(1);
      		setTauxAncrage(1000, 1000, 1000, 1000);
      		setPersistant(false);
      		setTailleUtile(320, 720);
      		setCadreExterieur(1, 0xFFFFFFFF, 1644825, 0, 4, 4);
      		activerEcoute();
      		initialiserSousObjets();
      		terminerInitialisation();
      	}

      	/**
      	 * Initialises each child and registers it under its name. The details panel is registered
      	 * as "SC_détails", the name the framework uses for it.
      	 */
      	public void initialiserSousObjets()
      	{
      		super.initialiserSousObjets() ;
          mWD_IMG_Photo.initialiserObjet();         
          ajouter("IMG_Photo", mWD_IMG_Photo);                
          mWD_SAI_Montant.initialiserObjet();         
          ajouter("SAI_Montant", mWD_SAI_Montant);                
          mWD_SAI_TVA1.initialiserObjet();         
          ajouter("SAI_TVA1", mWD_SAI_TVA1);                
          mWD_SAI_TVA2.initialiserObjet();         
          ajouter("SAI_TVA2", mWD_SAI_TVA2);                
          mWD_SC_details.initialiserObjet();         
          ajouter("SC_détails", mWD_SC_details);                
          mWD_BTN_Devise.initialiserObjet();         
          ajouter("BTN_Devise", mWD_BTN_Devise);                
          mWD_BTN_AjouteTVA.initialiserObjet();         
          ajouter("BTN_AjouteTVA", mWD_BTN_AjouteTVA);                
          mWD_SAI_Taux_TVA_1.initialiserObjet();         
          ajouter("SAI_Taux_TVA_1", mWD_SAI_Taux_TVA_1);                
          mWD_SAI_Taux_TVA_2.initialiserObjet();         
          ajouter("SAI_Taux_TVA_2", mWD_SAI_Taux_TVA_2);                
          mWD_BTN_Photo_Suivante.initialiserObjet();         
          ajouter("BTN_Photo_Suivante", mWD_BTN_Photo_Suivante);                
          mWD_BTN_Photo_Precedente.initialiserObjet();         
          ajouter("BTN_Photo_Précédente", mWD_BTN_Photo_Precedente);                
          mWD_LIB_Aucune_Photo.initialiserObjet();         
          ajouter("LIB_Aucune_Photo", mWD_LIB_Aucune_Photo);                

    		}    
      	    // Derives the first VAT rate from the VAT amount and the total, then stores and shows it
      	    public void	fWD_calculeTVASimple() {
        // Recomputes the first VAT rate from the VAT amount and the total, for the single-line
        // layout only.
        initExecProcLocale("CalculeTVASimple");
        WDObjet	WD_wdEB;	

        WD_wdEB=new WDReel  ();
        try {
            // The rate is only recomputed when the window's gnPositionEnCours equals 1, the amount
            // is above zero and the first VAT amount is below the amount. Otherwise the method
            // leaves the stored rate, the label and the rate field unchanged. The window is
            // reached through the project's FEN_EditerNote member rather than through the
            // enclosing instance.
            if ((GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gnPositionEnCours.opEgal(1) && mWD_SAI_Montant.opSup(0) && mWD_SAI_TVA1.opInf(mWD_SAI_Montant)) )
                {
          	 // The rate is VAT × 100 / (total − VAT). The guard keeps VAT below the total, so the
          	 // divisor is above zero. Total 120 and VAT 20 give 2000 / 100 = 20.
          	 WD_wdEB.setValeur(mWD_SAI_TVA1.opMult(100).opDiv( (mWD_SAI_Montant.opMoins(mWD_SAI_TVA1)) ));
                  	 // Rounded to two decimals before storing. Total 100 and VAT 15 give 1500 / 85
                  	 // = 17.647…, stored as 17.65.
                  	 WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1").setValeur(WDAPIMath.arrondi(WD_wdEB,2));
                  	 // The stored rate replaces %1 in the caption. A rate of 20 gives "TVA (20%)
                  	 // :".
                  	 mWD_SAI_TVA1.setLibelle(WDAPIChaine.chaineConstruit(new WDChaineU("TVA (%1%) :") , new String[]{WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1").getString()}).getString());
                  	 // The rate field is updated too, so it matches the buffer even though it is
                  	 // hidden in this layout.
                  	 mWD_SAI_Taux_TVA_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("tauxtva1"));
                }
        } finally {
                finExecProcLocale();
        }
        }
    /**
     * Currency button right of the amount. It shows the symbol set by fWD_rafraichitDevise.
     */
    class GWDBTN_Devise extends WDBouton {

      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
      }

      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
        setQuid(3399091836087062159L);
        setChecksum("940725683");
        setNom("BTN_Devise");
        setType(4);
        setLibelle(WDChaineMultilangue.getString("\u20ac","\u20ac"));
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("",""));
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(279,55);
        setTailleInitiale(32,34);
        setPlan(0);
        setAncrage(4);
        setImageEtat(1);
        setImageFondEtat(3);
        setTailleMin(0,0);
        setTailleMax(0x7fffffff,0x7fffffff);
        setVisibleInitial(true);
        setAltitude(6);
        setTauxAncrage(1000,1000,1000,1000);
        setNumTab(5);
        setLettreAppel(65535);
        setTypeBouton(0/5);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setPresenceLibelle(true);
        setImage(WDChaineMultilangue.getString("",""),0,2);
        setLibelleVAlign(1);
        setLibelleHAlign(4);
        setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
        setStyleCadreRepos(2,13553358,1644825,0,4,4);
        setStyleCadreSurvol(2,13553358,1644825,0,4,4);
        setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
        setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
        setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
        activerEcoute();
        terminerInitialisation();
      }

      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Opens the currency list. The symbol is refreshed when this window regains focus.
        GWDFFEN_EditerNote.this.fWD_choixDevise() ;
      }

      @Override
      public void activerEcoute() {
        activerEcouteurClic();
        }
    }

		/**
		 * Controls nested here reach their siblings through GWDSC_details.this. Renaming or
		 * removing the member fields at the end of this class breaks those click handlers.
		 *
		 * Details panel holding the note's input fields, labels and the buttons that clear category,
		 * status, envelope, customer, project and payment.
		 */
		class GWDSC_details extends WDSuperChamp
		{
			/**
			 * Status of the note, right of BTN_EffaceStatut.
			 */
			class GWDBTN_Statut extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}

				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Opens the status child window with a null first argument and the string
					// "Note".
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Statut, new WDObjet[]{WDObjet.NULL,new WDChaineU("Note")});
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("BTN_Statut");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Statut","Status"));
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,390);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(3);
					setTauxAncrage(1000,1000,1000,1000);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}
			}
			/**
			 * Customer of the note, right of BTN_EffaceClient.
			 */
			class GWDBTN_Client extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}

				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Opens the customer list with "Note" as its argument.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeClients, new WDObjet[]{new WDChaineU("Note")});
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("BTN_Client");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Client","Customer"));
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,516);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(5);
					setTauxAncrage(1000,1000,1000,1000);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}
			}
			/**
			 * Project of the note, right of BTN_EffaceProjet.
			 */
			class GWDBTN_Projet extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}

				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Opens the project list with "Note" as its argument.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeProjets, new WDObjet[]{new WDChaineU("Note")});
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("BTN_Projet");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Projet","Project"));
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,557);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(6);
					setTauxAncrage(1000,1000,1000,1000);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}
			}
			/**
			 * Payment type of the note, right of BTN_EffacePaiement.
			 */
			class GWDBTN_Paiement extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}

				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Opens the payment child window, with no argument.
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_Paiement);
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("BTN_Paiement");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Paiement","Payment"));
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,599);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(7);
					setTauxAncrage(1000,1000,1000,1000);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}
			}
			/**
			 * Caption of BTN_Catégorie.
			 */
			class GWDLIB_SansNom1 extends WDLibelle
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("LIB_SansNom1");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Catégorie :","Category:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,353);
					setTailleInitiale(90,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(17);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Caption of BTN_Client.
			 */
			class GWDLIB_SansNom2 extends WDLibelle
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("LIB_SansNom2");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Client :","Customer:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,521);
					setTailleInitiale(90,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(18);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Caption of BTN_Projet.
			 */
			class GWDLIB_SansNom3 extends WDLibelle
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("LIB_SansNom3");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Projet :","Project:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,562);
					setTailleInitiale(90,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(19);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Caption of BTN_Statut.
			 */
			class GWDLIB_SansNom4 extends WDLibelle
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("LIB_SansNom4");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Statut :","Status:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,395);
					setTailleInitiale(90,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(20);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Caption of BTN_Paiement.
			 */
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setNom("LIB_SansNom5");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Paiement :","Payment:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,604);
					setTailleInitiale(90,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(21);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
      /**
       * Children of the details panel. The clear buttons reach the choice buttons through these
       * fields.
       */
      public GWDSAI_Date mWD_SAI_Date = new GWDSAI_Date();
			public GWDBTN_Categorie mWD_BTN_Categorie=new GWDBTN_Categorie();
      public GWDSAI_Titre mWD_SAI_Titre = new GWDSAI_Titre();
      public GWDBTN_Client mWD_BTN_Client = new GWDBTN_Client();
      public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
      public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
      public GWDLIB_SansNom3 mWD_LIB_SansNom3 = new GWDLIB_SansNom3();
      public GWDBTN_Projet mWD_BTN_Projet = new GWDBTN_Projet();
      public GWDLIB_SansNom4 mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
			public GWDBTN_Statut mWD_BTN_Statut=new GWDBTN_Statut();
      public GWDLIB_SansNom5 mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
      public GWDBTN_Paiement mWD_BTN_Paiement = new GWDBTN_Paiement();
      public GWDSAI_Commentaires mWD_SAI_Commentaires = new GWDSAI_Commentaires();
			public GWDSAI_Special mWD_SAI_Special=new GWDSAI_Special();
			public GWDBTN_Enveloppe mWD_BTN_Enveloppe=new GWDBTN_Enveloppe();
      public GWDLIB_Envelopper mWD_LIB_Envelopper = new GWDLIB_Envelopper();
      public GWDBTN_EffaceCateg mWD_BTN_EffaceCateg = new GWDBTN_EffaceCateg();
      public GWDBTN_EffaceStatut mWD_BTN_EffaceStatut = new GWDBTN_EffaceStatut();
      public GWDBTN_EffaceEnveloppe mWD_BTN_EffaceEnveloppe = new GWDBTN_EffaceEnveloppe();
      public GWDBTN_EffaceClient mWD_BTN_EffaceClient = new GWDBTN_EffaceClient();
      public GWDBTN_EffaceProjet mWD_BTN_EffaceProjet = new GWDBTN_EffaceProjet();
      public GWDBTN_EffacePaiement mWD_BTN_EffacePaiement = new GWDBTN_EffacePaiement();
      /**
       * Clears the note's project.
       */
      class GWDBTN_EffaceProjet extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639817246935949L);
          setChecksum("861635368");
          setNom("BTN_EffaceProjet");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,559);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(21);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(14);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // idprojet is not bound to a control. It lives only in the buffer, and the save writes
          // it with the rest of the record.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idprojet").setValeur(0);
          // Same text fWD_rafraichitProjet shows when no project matches, so a later refresh keeps
          // it.
          mWD_BTN_Projet.setValeur(WDChaineMultilangue.getString("Aucun projet","No project"));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * Clears the note's customer.
       */
      class GWDBTN_EffaceClient extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639692692133688L);
          setChecksum("860884662");
          setNom("BTN_EffaceClient");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,518);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(20);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(13);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // Setting idclient to 0 makes fWD_rafraichitClient find no customer, which matches the
          // label set here.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
          mWD_BTN_Client.setValeur(WDChaineMultilangue.getString("Aucun client","No customer"));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * Resets the payment type.
       */
      class GWDBTN_EffacePaiement extends WDBouton {

        @Override
        public void initialiserSousObjets() {
          super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
          setQuid(2346639950391608155L);
          setChecksum("862321429");
          setNom("BTN_EffacePaiement");
          setType(4);
          setLibelle(WDChaineMultilangue.getString("-","-"));
          setMenuContextuelSysteme();
          setNote(WDChaineMultilangue.getString("",""));
          setNavigable(true);
          setEtatInitial(0);
          setPositionInitiale(100,601);
          setTailleInitiale(24,25);
          setPlan(0);
          setAncrage(0);
          setImageEtat(1);
          setImageFondEtat(3);
          setTailleMin(0,0);
          setTailleMax(0x7fffffff,0x7fffffff);
          setVisibleInitial(true);
          setAltitude(22);
          setTauxAncrage(1000,1000,1000,1000);
          setNumTab(15);
          setLettreAppel(65535);
          setTypeBouton(0/5);
          setTypeActionPredefinie(0);
          setBoutonOnOff(false);
          setPresenceLibelle(true);
          setImage(WDChaineMultilangue.getString("",""),0,2);
          setLibelleVAlign(1);
          setLibelleHAlign(4);
          setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8d,0));
          setStyleCadreRepos(2,13553358,1644825,0,4,4);
          setStyleCadreSurvol(2,13553358,1644825,0,4,4);
          setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
          setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
          setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
          activerEcoute();
          terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
          super.clicSurBoutonGauche();
          // Unlike the customer and project buttons, the label is not a fixed text. It is asked
          // from GWDCPpGestionValeurs for the value 0.
          WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement").setValeur(0);
          mWD_BTN_Paiement.setValeur(GWDCPpGestionValeurs.fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")));
        }

        @Override
        public void activerEcoute() {
          activerEcouteurClic();
        }
      }

      /**
       * The panel itself has no listener. Each child registers its own.
       */
      @Override
      public void activerEcoute() {
      }

      /**
       * Initialises each child and registers it under its name. Captions come right after the
       * buttons they describe.
       */
      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
        mWD_SAI_Date.initialiserObjet();
        ajouter("SAI_Date",mWD_SAI_Date);
        mWD_BTN_Categorie.initialiserObjet();
        ajouter("BTN_Catégorie",mWD_BTN_Categorie);
        mWD_SAI_Titre.initialiserObjet();
        ajouter("SAI_Titre",mWD_SAI_Titre);
        mWD_BTN_Client.initialiserObjet();
        ajouter("BTN_Client",mWD_BTN_Client);
        mWD_LIB_SansNom1.initialiserObjet();
        ajouter("LIB_SansNom1",mWD_LIB_SansNom1);
        mWD_LIB_SansNom2.initialiserObjet();
        ajouter("LIB_SansNom2",mWD_LIB_SansNom2);
        mWD_LIB_SansNom3.initialiserObjet();
        ajouter("LIB_SansNom3",mWD_LIB_SansNom3);
        mWD_BTN_Projet.initialiserObjet();
        ajouter("BTN_Projet",mWD_BTN_Projet);
        mWD_LIB_SansNom4.initialiserObjet();
        ajouter("LIB_SansNom4",mWD_LIB_SansNom4);
        mWD_BTN_Statut.initialiserObjet();
        ajouter("BTN_Statut",mWD_BTN_Statut);
        mWD_LIB_SansNom5.initialiserObjet();
        ajouter("LIB_SansNom5",mWD_LIB_SansNom5);
        mWD_BTN_Paiement.initialiserObjet();
        ajouter("BTN_Paiement",mWD_BTN_Paiement);
        mWD_SAI_Commentaires.initialiserObjet();
        ajouter("SAI_Commentaires",mWD_SAI_Commentaires);
        mWD_SAI_Special.initialiserObjet();
        ajouter("SAI_Spécial",mWD_SAI_Special);
        mWD_BTN_Enveloppe.initialiserObjet();
        ajouter("BTN_Enveloppe",mWD_BTN_Enveloppe);
        mWD_LIB_Envelopper.initialiserObjet();
        ajouter("LIB_Envelopper",mWD_LIB_Envelopper);
        mWD_BTN_EffaceCateg.initialiserObjet();
        ajouter("BTN_EffaceCateg",mWD_BTN_EffaceCateg);
        mWD_BTN_EffaceStatut.initialiserObjet();
        ajouter("BTN_EffaceStatut",mWD_BTN_EffaceStatut);
        mWD_BTN_EffaceEnveloppe.initialiserObjet();
        ajouter("BTN_EffaceEnveloppe",mWD_BTN_EffaceEnveloppe);
        mWD_BTN_EffaceClient.initialiserObjet();
        ajouter("BTN_EffaceClient",mWD_BTN_EffaceClient);
        mWD_BTN_EffaceProjet.initialiserObjet();
        ajouter("BTN_EffaceProjet",mWD_BTN_EffaceProjet);
        mWD_BTN_EffacePaiement.initialiserObjet();
        ajouter("BTN_EffacePaiement",mWD_BTN_EffacePaiement);
      }

      @Override
      public void initialiserObjet() {
        // The panel starts at row 263 with a useful height of 500. fWD_changePositionDetails moves
        // it up or down with the VAT layout, and the content scrolls.
        super.initialiserObjet();
        setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
        setQuid(3399091831791046225L);
        setChecksum("939693460");
        setNom("SC_détails");
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("",""));
        setNumTab(4);
        setEtatInitial(0);
        setPositionInitiale(0,263);
        setTailleInitiale(320,500);
        setValeurInitiale("");
        setPlan(0);
        setAncrage(10);
        setTailleMin(0,0);
        setTailleMax(0x7fffffff,0x7fffffff);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000,1000,1000,1000);
        setPersistant(false);
        setTailleUtile(320,500);
        setCadreExterieur(1,-1,1644825,0,4,4);
        activerEcoute();
        initialiserSousObjets();
        terminerInitialisation();
      }
			/**
			 * Caption of BTN_Enveloppe.
			 */
			class GWDLIB_Envelopper extends WDLibelle
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3403207282230128791L);
					setChecksum("831788269");
					setNom("LIB_Envelopper");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setLibelle(WDChaineMultilangue.getString("Enveloppe :","Envelope:"));
					setNote(WDChaineMultilangue.getString("",""));
					setEtatInitial(0);
					setPositionInitiale(7,435);
					setTailleInitiale(97,20);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setAncrage(0);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(16);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setPresenceLibelle(true);
					setStyleLibelle(0,-1,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Extra field whose caption comes from the category. fWD_rafraichitCategorie and
			 * BTN_EffaceCateg decide whether it is visible.
			 */
			class GWDSAI_Special extends WDChampSaisieSimple
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,0,305,21);
					setRectCompPrincipal(0,21,305,48);
					setQuid(3400535789239294049L);
					setChecksum("-1026720455");
					setNom("SAI_Sp\u00e9cial");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("Sp\u00e9cial :","Special:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(8,698);
					setTailleInitiale(305,71);
					setValeurInitiale(WDChaineMultilangue.getString("",""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					// Bound to valeurspeciale, so it is saved with the record by ecranVersFichier
					// even while hidden.
					setLiaisonFichier("notedefrais","valeurspeciale");
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(14);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("",""));
					setNumTab(8);
					setModeAscenseur(2,2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
					setPresenceLibelle(true);
					setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{1,4,1,4,2,4,1,4,1},new int[]{10,10,10,10},5,5);
					setStyleSaisie(0,-1,creerPolice("Droid Sans",-8.0,0));
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Multi-line comments field, with "Commentaires" shown as the hint when it is empty.
			 */
			class GWDSAI_Commentaires extends WDChampSaisieMultiLigne
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectCompPrincipal(0,2,306,61);
					setQuid(3399091831791898193L);
					setChecksum("940535958");
					setNom("SAI_Commentaires");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("","Text"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(7,640);
					setTailleInitiale(306,65);
					setValeurInitiale(WDChaineMultilangue.getString("",""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					setTailleMin(0,0);
					setTailleMax(134217727,134217727);
					setVisibleInitial(true);
					setAltitude(13);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("Commentaires","Comments"));
					setNumTab(7);
					setModeAscenseur(2,1);
					setEffacementAutomatique(false);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
					setPresenceLibelle(true);
					setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),-2);
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{1,4,1,4,2,4,1,4,1},new int[]{10,10,10,10},5,5);
					setStyleSaisie(0,-1,creerPolice("Droid Sans",-8.0,0));
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			/**
			 * Detaches the note from its envelope.
			 */
			class GWDBTN_EffaceEnveloppe extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346639460756964822L);
					setChecksum("853949726");
					setNom("BTN_EffaceEnveloppe");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(100,431);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(19);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(12);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche(  );
					{
						// Detach the note from its envelope
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idenveloppe").setValeur(0);
						GWDSC_details.this.mWD_BTN_Enveloppe.setValeur(WDChaineMultilangue.getString("Aucune enveloppe","No envelope"));
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Resets the note's status.
			 */
			class GWDBTN_EffaceStatut extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346639087094395888L);
					setChecksum("853535457");
					setNom("BTN_EffaceStatut");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(100,392);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(18);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(11);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					// The label comes from GWDCPpGestionValeurs for the value 0, as in
					// fWD_rafraichitStatut.
					super.clicSurBoutonGauche(  );
					{
						// Reset the status and show its label again
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(0);
						GWDSC_details.this.mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")));
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Clears the note's category. fWD_enregistreNote refuses to save while idcategorie is
			 * 0.
			 */
			class GWDBTN_EffaceCateg extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(2346638846575450131L);
					setChecksum("852758220");
					setNom("BTN_EffaceCateg");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("-","-"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(100,350);
					setTailleInitiale(24,25);
					setPlan(0);
					setAncrage(0);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(17);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(10);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(4);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche(  );
					{
						// Clear the category and hide the category-specific field
						WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(0);
						GWDSC_details.this.mWD_BTN_Categorie.setValeur(WDChaineMultilangue.getString("Aucune cat\u00e9gorie","No category"));
						GWDSC_details.this.mWD_SAI_Special.setVisible(false);
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Opens the envelope list.
			 */
			class GWDBTN_Enveloppe extends WDBouton
			{
				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets(  );
				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet(  );
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3403207282229997719L);
					setChecksum("831657653");
					setNom("BTN_Enveloppe");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Enveloppe","Envelope"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("",""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,430);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0,0);
					setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(15);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(9);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("",""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleSurvol(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleLibelleEnfonce(0x00333333,creerPolice("Droid Sans",-8.0,0));
					setStyleCadreRepos(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreSurvol(2,0x00CECECE,0x00191919,0,4,4);
					setStyleCadreEnfonce(2,0x00CECECE,0x00191919,0,4,4);
					setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					this.terminerInitialisation();
				}
				@Override
				public void clicSurBoutonGauche()
				{
					// Passes a null first argument, false and "Note" to the envelope list.
					super.clicSurBoutonGauche(  );
					{
						// Let the user pick an envelope for the note
						WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeEnveloppes, new WDObjet[]{WDObjet.NULL,new WDBooleen(false),new WDChaineU("Note")});
					}
				}
				@Override
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}
			/**
			 * Title of the note.
			 */
			class GWDSAI_Titre extends WDChampSaisieSimple 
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,2,117,36);
					setRectCompPrincipal(117,2,189,36);
					setQuid(3399091831791242833L);
					setChecksum("939872740");
					setNom("SAI_Titre");
					setType(20001);
					setLibelle(WDChaineMultilangue.getString("Titre :","Title:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(7,303);
					setTailleInitiale(306,40);
					setValeurInitiale(WDChaineMultilangue.getString("", ""));
					setPlan(0);
					setCadrageHorizontal(0);
					setMotDePasse(false);
					// Bound to the libelle column of notedefrais.
					setLiaisonFichier("notedefrais","libelle");
					setAncrage(8);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(3);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("", ""));
					setNumTab(2);
					setModeAscenseur(2, 2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
					setPresenceLibelle(true);
					setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
					setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
					activerEcoute();
					terminerInitialisation();
				}
			} // Fin de la classe GWDSAI_Titre
			/**
			 * Opens the category list. The chosen category shows when this window regains focus.
			 */
			class GWDBTN_Categorie extends WDBouton 
			{
				@Override
				public void initialiserSousObjets()  
				{
					super.initialiserSousObjets();
				}

				@Override
				public void activerEcoute() 
				{
					activerEcouteurClic();
				}

				@Override
				public void initialiserObjet() 
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setQuid(3399091831791177297L);
					setChecksum("939808116");
					setNom("BTN_Cat\u00E9gorie");
					setType(4);
					setLibelle(WDChaineMultilangue.getString("Cat\u00E9gorie","Category"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(126,348);
					setTailleInitiale(187,30);
					setPlan(0);
					setAncrage(8);
					setImageEtat(1);
					setImageFondEtat(3);
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(2);
					setTauxAncrage(1000,1000,1000,1000);
					setNumTab(3);
					setLettreAppel(0xFFFF);
					setTypeBouton(0);
					setTypeActionPredefinie(0);
					setBoutonOnOff(false);
					setPresenceLibelle(true);
					setImage(WDChaineMultilangue.getString("", ""),0,2);
					setLibelleVAlign(1);
					setLibelleHAlign(5);
					setStyleLibelleRepos(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleSurvol(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleLibelleEnfonce(3355443, creerPolice("Droid Sans", -8.0, 0)) ;
					setStyleCadreRepos(2,13553358,1644825,0,4,4);
					setStyleCadreSurvol(2,13553358,1644825,0,4,4);
					setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
					setImageFond9Images(new int [] {1,2,1,2,2,2,1,2,1},3,21,3,3);
					setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris_combo.png?E3_3NP_3_3_21_3"),1,0,1,1);
					activerEcoute();
					terminerInitialisation();
				}

				@Override
				public void clicSurBoutonGauche()  
				{
					super.clicSurBoutonGauche();
					// Ouvre la liste des categories pour une note
					WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie, new WDObjet [] {new WDChaineU("Note")});
				}
			} // Fin de la classe GWDBTN_Categorie
			/**
			 * Date of the note. A new note gets today's date from fWD_chargeNoteDeFrais.
			 */
			class GWDSAI_Date extends WDChampSaisieSimple 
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
					setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
					setRectLibelle(0,2,82,36);
					setRectCompPrincipal(82,2,133,36);
					setQuid(3399091831791111761L);
					setChecksum("939834590");
					setNom("SAI_Date");
					setType(20002);
					setLibelle(WDChaineMultilangue.getString("Date :","Date:"));
					setMenuContextuelSysteme();
					setNote(WDChaineMultilangue.getString("", ""));
					setTaille(0);
					setNavigable(true);
					setEtatInitial(0);
					setPositionInitiale(98,263);
					setTailleInitiale(215,40);
					setValeurInitiale(WDChaineMultilangue.getString("", ""));
					setPlan(0);
					setCadrageHorizontal(2);
					setMotDePasse(false);
					// Bound to the date column. The value is kept in the "AAAAMMJJ" format set
					// just below.
					setLiaisonFichier("notedefrais","date");
					setAncrage(8);
					setTypeSaisie(2);
					setFormatMemorise("AAAAMMJJ");
					setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("UseDatePickerDateMask", "UseDatePickerDateMask")));
					setTailleMin(0, 0);
					setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
					setVisibleInitial(true);
					setAltitude(1);
					setTauxAncrage(1000,1000,1000,1000);
					setEllipse(0);
					setIndication(WDChaineMultilangue.getString("", ""));
					setNumTab(1);
					setModeAscenseur(2, 2);
					setEffacementAutomatique(true);
					setFinSaisieAutomatique(false);
					setLettreAppel(0xFFFF);
					setSelectionEnAffichage(true);
					setPersistant(false);
					setClavierEnSaisie(true);
					setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
					setPresenceLibelle(true);
					setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
					setCadreExterieur(1,-1,1644825,0,4,4);
					setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
					setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
					activerEcoute();
					terminerInitialisation();
				}
			} // Fin de la classe GWDSAI_Date
		} // Fin de la classe GWDSC_details
		/**
		 * Second VAT amount. It belongs to GR_TVA_Plus and is visible only in the two-line layout.
		 */
		class GWDSAI_TVA2 extends WDChampSaisieSimple 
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
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setGroupe(mWD_GR_TVA_Plus);
				setRectLibelle(0,2,82,36);
				setRectCompPrincipal(82,2,133,36);
				setQuid(3399091831789866561L);
				setChecksum("938542929");
				setNom("SAI_TVA2");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("TVA 2 :","VAT 2:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,179);
				setTailleInitiale(215,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				// Bound to montanttva2. Hiding the group does not clear it.
				setLiaisonFichier("notedefrais","montanttva2");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999,99", "999999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(3);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
		} // Fin de la classe GWDSAI_TVA2
		/**
		 * First VAT amount. Its changes trigger the rate computation.
		 */
		class GWDSAI_TVA1 extends WDChampSaisieSimple 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
				// The modification listener makes modification() run on each edit.
				activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setRectLibelle(0,2,86,36);
				setRectCompPrincipal(86,2,99,36);
				setQuid(3399091831789735474L);
				setChecksum("938411842");
				setNom("SAI_TVA1");
				setType(20004);
				setLibelle(WDChaineMultilangue.getString("TVA :","VAT:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,95);
				setTailleInitiale(185,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				// Bound to montanttva1, the VAT amount fWD_calculeTVASimple divides by.
				setLiaisonFichier("notedefrais","montanttva1");
				setAncrage(8);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999,99", "999999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Recomputes the rate after each change of the VAT amount. fWD_calculeTVASimple does
			 * nothing outside the one-line layout.
			 */
			@Override
			public void modification() 
			{
				super.modification();
				fWD_calculeTVASimple();
			}
		} // Fin de la classe GWDSAI_TVA1
		/**
		 * Total of the note. fWD_enregistreNote refuses to save while it is 0.
		 */
		class GWDSAI_Montant extends WDChampSaisieSimple 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
				// Its changes also trigger the rate computation, since the total is part of the
				// formula.
				activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setRectLibelle(0,2,86,36);
				setRectCompPrincipal(86,2,99,36);
				setQuid(3399091831789604386L);
				setChecksum("938280754");
				setNom("SAI_Montant");
				setType(20005);
				setLibelle(WDChaineMultilangue.getString("Total :","Total:"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(98,54);
				setTailleInitiale(185,40);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				// Bound to the montant column.
				setLiaisonFichier("notedefrais","montant");
				setAncrage(8);
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999,99", "999 999,99")));
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000,1000,1000,1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xFFFF);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice("Droid Sans", -8.0, 0), -2) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				setCadreInterne9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int [] {1,4,1,4,2,4,1,4,1},new int [] {10,10,10,10},5,5);
				setStyleSaisie(0, -1, creerPolice("Droid Sans", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Recomputes the rate after each change of the total, as SAI_TVA1 does.
			 */
			@Override
			public void modification() 
			{
				super.modification();
				fWD_calculeTVASimple();
			}
		} // Fin de la classe GWDSAI_Montant
		/**
		 * Main photo area of the form. It starts with the default picture and shows thumbnails
		 * through fWD_affichePhoto.
		 */
		class GWDIMG_Photo extends WDImage 
		{
			@Override
			public void initialiserSousObjets()  
			{
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() 
			{
				// Click listener for the capture-or-edit choice.
				activerEcouteurClic();
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_EditerNote.this.getWDFenetreThis());
				setQuid(3399091831789342242L);
				setChecksum("937974885");
				setNom("IMG_Photo");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(6,55);
				setTailleInitiale(90,120);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png","C:\\Mes Projets Mobile\\Mes Frais\\images\\photo_defaut.png"));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000,1000,1000,1000);
				setTransparence(1);
				setParamImage(6,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 0) ;
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()  
			{
				super.clicSurBoutonGauche();
				// S'il y a deja des photos, on les propose a la modification, sinon on en capture une
				if( GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote.vWD_gtabPhotos.getOccurrence().opSup(0) )
				{
					fWD_afficheModifieurPhoto(new WDBooleen(true));
				}
				else
				{
					// With an empty list, gnIndicePhotoEnCours is still 1, so after the append it
					// points at the single new photo.
					fWD_capturePhoto();
				}
			}
		} // Fin de la classe GWDIMG_Photo
	} // Fin de la classe GWDSC_Conteneur

} // Fin de la classe GWDFFEN_EditerNote
