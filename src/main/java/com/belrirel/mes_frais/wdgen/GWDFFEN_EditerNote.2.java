package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Edit window for the current "notedefrais" record. Every procedure pairs initExecProcLocale with
 * finExecProcLocale in a finally block, so the pair stays balanced even when a call throws.
 */
public class GWDFFEN_EditerNote extends WDFenetre {
	public GWDIMG_Miniature mWD_IMG_Miniature;
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDSC_Action mWD_SC_Action;
	public GWDSC_Conteneur mWD_SC_Conteneur;
	/**
	 * Photos shown in this window, in display order. New captures are appended at the end.
	 */
	public WDObjet vWD_gtabPhotos = WDVarNonAllouee.ref;
	/**
	 * Iterated as file paths by fWD_supprimePhotosASupprimer, which deletes each one from the
	 * photo file and from disk.
	 */
	public WDObjet vWD_gtabPhotosASupprimer = WDVarNonAllouee.ref;
	/**
	 * 1-based position in vWD_gtabPhotos. fWD_affichePhoto reads it to decide which navigation
	 * buttons to show.
	 */
	public WDObjet vWD_gnIndicePhotoEnCours = WDVarNonAllouee.ref;
	
	public void fWD_rafraichitCategorie()	{
		initExecProcLocale("RafraîchitCatégorie");
		try {
			// Moves "categorie" to the record linked by the note's idcategorie. The fields read
			// below come from that record.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()) {
				// Outside test mode the French or US column is picked by language. Test mode
				// always uses the French columns.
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
				// Visibility depends only on the French label being non-empty, even when the US
				// label is the one displayed.
				if (WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").opDiff("")) {
					if (! WDAPIVM.enModeTest().getBoolean()) {
						if (GWDCPCOL_Java.EnModeFrançais()) {
							mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial")).opPlus(" :").getString());
						}
						else {
							mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus")).opPlus(" :").getString());
						}
					}
					else {
						mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setLibelle((WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial")).opPlus(" :").getString());
					}
					mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(true);
				}
				else {
					mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(false);
				}
			}
			else {
				// No linked category also hides the special field.
				mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Categorie.setValeur(WDChaineMultilangue.getString("Aucune catégorie","No category"));
				mWD_SC_Conteneur.mWD_SC_details.mWD_SAI_Special.setVisible(false);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_rafraichitStatut()	{
		initExecProcLocale("RafraîchitStatut");
		try {
			mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Statut.setValeur(GWDCPpGestionValeurs.fWD_recupereStatut(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut")));
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_rafraichitClient()	{
		initExecProcLocale("RafraîchitClient");
		try {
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
	public void fWD_rafraichitPaiement()	{
		initExecProcLocale("RafraîchitPaiement");
		try {
			mWD_SC_Conteneur.mWD_SC_details.mWD_BTN_Paiement.setValeur(GWDCPpGestionValeurs.fWD_recupereTypePaiement(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("typepaiement")));
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_rafraichitDevise()	{
		initExecProcLocale("RafraîchitDevise");
		try {
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("devise"),WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"),WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean()) {
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
			}
			else {
				// Shows "€" when the note's currency record is not found.
				mWD_SC_Conteneur.mWD_BTN_Devise.setValeur(WDChaineMultilangue.getString("€","€"));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * The id is read before the record is deleted, so the unlink loop below still has the id of
	 * the removed note.
	 */
	public void fWD_supprimeNote()	{
		initExecProcLocale("SupprimeNote");
		WDObjet vWDVAR_recupIdFrais = WDVarNonAllouee.ref;
		vWDVAR_recupIdFrais = new WDEntier();
		try {
			vWDVAR_recupIdFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
			// Button 1 ("Supprimer") returns 1. Any other answer leaves the note untouched.
			if ((WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer cette fiche Km ?","Do you want to delete this expense account miles?"), new String[]{
				WDChaineMultilangue.getString("&Supprimer","&Delete")
				,WDChaineMultilangue.getString("&Ne pas supprimer","D&on't delete")
			}, new int[]{1,2}, 0, 1, 1, "").opEgal(1))) {
				if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
					// A note with id 0 or less has no kmparcouru rows to unlink.
					if (vWDVAR_recupIdFrais.opSup(0)) {
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("idfrais"),vWDVAR_recupIdFrais);
						boolean vWDVAR_bkmATrouve = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean();
						if (!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()) & vWDVAR_bkmATrouve) {
							// Linked mileage rows are kept and detached by setting idfrais to 0,
							// not deleted. The loop stops at the end of the file or at the first
							// row whose idfrais differs.
							do {
								WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(0);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							} while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opDiff(vWDVAR_recupIdFrais));
						}
					}
					// The main window's view is refreshed before this window closes, so it no
					// longer lists the deleted note.
					GWDPMes_Frais.ms_Project.getFEN_Main().fWD_changePlan();
					WDAPIFenetre.ferme();
				}
				else {
					// Only a failed hSupprime reaches here. The window stays open and shows the HF
					// error text.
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
	 * Returns true only when the camera returned a non-empty path. fWD_remplacephoto relies on
	 * this result before it removes anything.
	 */
	public WDObjet fWD_capturePhoto()	{
		initExecProcLocale("CapturePhoto");
		WDObjet vWDVAR_sCheminRetourCamera = WDVarNonAllouee.ref;
		WDVarNonAllouee vWDVAR_Item = WDVarNonAllouee.ref;
		vWDVAR_sCheminRetourCamera = new WDChaineU();
		try {
			WDObjet vWDVAR_capture = new GWDCSTPhoto();
			vWDVAR_sCheminRetourCamera.setValeur(WDAPICamera.videoLanceAppli(2));
			if (vWDVAR_sCheminRetourCamera.opDiff("")) {
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_sChemin.setValeur(vWDVAR_sCheminRetourCamera);
				((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_bDepuisDonnees.setValeur(false);
				// The thumbnail is written before the photo is added and shown, so
				// fWD_affichePhoto can find it.
				fWD_creeMiniature(((GWDCSTPhoto)vWDVAR_capture.getValeur()).mWD_sChemin);
				WDAPITableau.tableauAjoute(vWD_gtabPhotos,vWDVAR_capture);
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
	 * Prefers the thumbnail file when one exists, but reads the rotation from the full-size path.
	 */
	public void fWD_affichePhoto(WDObjet vWDparam_chemin)	{
		initExecProcLocale("AffichePhoto");
		WDObjet vWDVAR_Chemin = WDVarNonAllouee.ref;
		WDObjet vWDVAR_compteur = WDVarNonAllouee.ref;
		vWDVAR_Chemin = new WDChaineU();
		vWDVAR_compteur = new WDEntier();
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			mWD_SC_Conteneur.mWD_BTN_Photo_Precedente.setVisible(false);
			mWD_SC_Conteneur.mWD_BTN_Photo_Suivante.setVisible(false);
			if (WDAPIFichier.fFichierExiste(fWD_donneNomMiniature(vWDparam_chemin).getString()).getBoolean()) {
				vWDVAR_Chemin.setValeur(fWD_donneNomMiniature(vWDparam_chemin));
			}
			else {
				vWDVAR_Chemin.setValeur(vWDparam_chemin);
			}
			vWDVAR_compteur.setValeur(GWDCPCOL_Java.DonneRotationImage(vWDparam_chemin.getString()));
			// The hourglass covers only the rotation step. Photos with rotation 0 are assigned
			// directly.
			if (vWDVAR_compteur.opDiff(0)) {
				WDAPIDivers.sablier(true);
				mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(vWDVAR_Chemin);
				WDAPIDessin.dRotation(mWD_SC_Conteneur.mWD_IMG_Photo, vWDVAR_compteur.getDouble());
				WDAPIDivers.sablier(false);
			}
			else {
				mWD_SC_Conteneur.mWD_IMG_Photo.setValeur(vWDVAR_Chemin);
			}
			// Index is 1-based. With 3 photos, index 1 shows only "next", index 3 only "previous",
			// and index 2 both. With 0 or 1 photo both stay hidden.
			if ((vWD_gtabPhotos.getOccurrence()).opSup(1)) {
				if (vWD_gnIndicePhotoEnCours.opSup(1)) {
					mWD_SC_Conteneur.mWD_BTN_Photo_Precedente.setVisible(true);
				}
				if (vWD_gnIndicePhotoEnCours.opInf(vWD_gtabPhotos.getOccurrence())) {
					mWD_SC_Conteneur.mWD_BTN_Photo_Suivante.setVisible(true);
				}
			}
			mWD_SC_Conteneur.mWD_LIB_Aucune_Photo.setVisible(false);
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_afficheModifieurPhoto(WDObjet vWDparam_btnPhoto)	{
		initExecProcLocale("AfficheModifieurPhoto");
		try {
			vWDparam_btnPhoto = WDParametre.traiterParametre(vWDparam_btnPhoto, 1, false, 1);
			if (vWDparam_btnPhoto.getBoolean()) {
				// Puts the action pane's top 3 pixels above the bottom of the action bar. Example:
				// bar at line 0 with height 56 gives line 53.
				mWD_SC_Action.setLigne((((mWD_IMG_actionbar_bg.getLigne()).opPlus(mWD_IMG_actionbar_bg.getHauteur())).opMoins(3)).getInt());
				WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Action,"X",mWD_SC_Action.getColonne().getInt(),0);
			}
			else {
				// Hiding slides the pane to X = -width, just off the left edge. Showing slides it
				// back to X = 0.
				WDAPIDivers.animationJoueSurProprieteChamp(mWD_SC_Action,"X",mWD_SC_Action.getColonne().getInt(),(new WDEntier(0).opMoins(mWD_SC_Action.getLargeur())).getInt());
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * Registers an existing photo without creating a thumbnail or displaying it. An empty path is
	 * ignored.
	 */
	public void fWD_chargePhoto(WDObjet vWDparam_chemin)	{
		initExecProcLocale("ChargePhoto");
		WDVarNonAllouee vWDVAR_Item = WDVarNonAllouee.ref;
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			WDObjet vWDVAR_capture = new GWDCSTPhoto();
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
	 * therefore ends up last, and nothing is removed if the capture is cancelled.
	 */
	public void fWD_remplacephoto()	{
		initExecProcLocale("Remplacephoto");
		try {
			if (fWD_capturePhoto().getBoolean()) {
				WDAPITableau.tableauSupprime(vWD_gtabPhotos,vWD_gnIndicePhotoEnCours);
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	public void fWD_supprimePhotosASupprimer()	{
		initExecProcLocale("SupprimePhotosASupprimer");
		IWDParcours vWDA_parcours = null;
		WDObjet vWDV_parcLocal = WDVarNonAllouee.ref;
		try {
			vWDV_parcLocal = (WDParcoursFactory.creerVariableParcours(vWD_gtabPhotosASupprimer));
			vWDA_parcours = (WDParcoursFactory.pourTout(vWD_gtabPhotosASupprimer, vWDV_parcLocal, null, null, null, 2));
			while(vWDA_parcours.testParcours()) {
				// The photo record is deleted only if found. The image and its thumbnail are
				// deleted from disk either way.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("chemin"),vWDA_parcours.getVariableParcours());
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("photo")).getBoolean()) {
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
				WDAPIFichier.fSupprime(vWDA_parcours.getVariableParcours().getString());
				WDAPIFichier.fSupprime(fWD_donneNomMiniature(vWDA_parcours.getVariableParcours()).getString());
			}
		}
		finally {
			try {
				// Releases the iteration even when the loop body throws.
				if(vWDA_parcours!=null)vWDA_parcours.finParcours();
			}
			finally {
				finExecProcLocale();
			}
		}
	}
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
	 * Uses the mWD_IMG_Miniature control as a drawing surface. It loads the image, saves it as
	 * JPEG under the thumbnail name, then clears the control.
	 */
	public void fWD_creeMiniature(WDObjet vWDparam_chemin)	{
		initExecProcLocale("CréeMiniature");
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			mWD_IMG_Miniature.setValeur(vWDparam_chemin);
			WDAPIDessin.dSauveImageJPEG(mWD_IMG_Miniature, fWD_donneNomMiniature(vWDparam_chemin).getString());
			mWD_IMG_Miniature.setValeur("");
		}
		finally {
			finExecProcLocale();
		}
	}
	/**
	 * This is the only place the thumbnail name is built. fWD_creeMiniature, fWD_affichePhoto and
	 * fWD_supprimePhotosASupprimer all depend on it producing the same name for the same path.
	 */
	public WDObjet fWD_donneNomMiniature(WDObjet vWDparam_chemin)	{
		initExecProcLocale("DonneNomMiniature");
		WDObjet vWDFP_NomMiniature = WDVarNonAllouee.ref;
		vWDFP_NomMiniature = new WDChaineU();
		try {
			vWDparam_chemin = WDParametre.traiterParametre(vWDparam_chemin, 1, false, 16);
			// "mini.jpg" is appended directly to the extracted path, with no separator added.
			vWDFP_NomMiniature.setValeur((WDAPIFichier.fExtraitChemin(vWDparam_chemin.getString(), 7)).opPlus("mini.jpg"));
		}
		finally {
			finExecProcLocale();
		}
		return vWDFP_NomMiniature;
	}
}
