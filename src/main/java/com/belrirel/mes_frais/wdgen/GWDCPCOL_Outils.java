/*
 * Global procedures for the application's local SQLite store; each one wraps its work between
 * initExecProcGlobale and finExecProcGlobale, with the latter in a finally block. Startup goes
 * through fWD_initialiseBaseDeDonnees, which extracts the bundled database if it is absent, runs
 * the version step, binds every HF file to the SQLite connection and seeds currency rows on a
 * first install. The other procedures work on the shared current records of the devise, enveloppe
 * and notedefrais files. They pick image names for status codes, convert amounts by a currency
 * rate, find the reference currency's id, symbol and distance unit, roll note statuses up to an
 * envelope and widen an envelope's date range.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

class GWDCPCOL_Outils extends WDCollProcAndroid {
 
	public static void fWD_initialiseBaseDeDonnees()
	{
		initExecProcGlobale("InitialiseBaseDeDonnées");
		try
		{
			WDObjet vsCnx = new WDHF_Connexion("cnxConnexion");
			WDObjet vsNomFichier = new WDChaineU();
			WDObjet vsCheminFichier = new WDChaineU();
			WDObjet viVersionCourante = new WDEntier();
			WDObjet viVersionDB = new WDEntier();
			WDObjet vbNouvelleDB = new WDBooleen();
			WDObjet viEtatCarteSDCard = new WDEntier();
			
			
			// Initialise les variables
			vsNomFichier.setValeur("Mes_Frais.db");
			// The default location is the app data directory. When the storage card state equals 1
			// it is replaced below, so the same file name is used under AppVendor/MesFrais on the
			// card instead.
			vsCheminFichier.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepDonnees().opPlus(new WDChaineOptionnelle("/")).opPlus(vsNomFichier));
			viVersionCourante.setValeur(1);
			
			viEtatCarteSDCard.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPISys.sysEtatCarteStockage());
			if (viEtatCarteSDCard.opEgal(1)) {
				vsCheminFichier.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle("/")).opPlus("AppVendor/MesFrais").opPlus(new WDChaineOptionnelle("/")).opPlus(vsNomFichier));
			}

			
			// Si le fichier n'existe pas, on l'extrait
			if( ! fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFichierExiste(vsCheminFichier.getString()).getBoolean()) {
				// Indique qu'il s'agit de la première installation
				vbNouvelleDB.setValeur(true);
				// Extrait le fichier
				if( ! fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fExtraitRessource(vsNomFichier.getString(),vsCheminFichier.getString()).getBoolean()) {
					// If copying the bundled resource to the chosen path fails, the program ends
					// with a message in French or English.
					fr.pcsoft.wdjava.api.WDVM.WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU(WDChaineMultilangue.getString("Erreur lors de l'extraction de la base de données.","Error while extracting from the database."))});
				}
			}
			
			// Teste la version de la base de données
			viVersionDB.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist.chargeParametre("DB",new WDEntier(0).getString()));
			// The stored version defaults to 0 when the "DB" parameter was never saved. On a first
			// run 0 differs from the current 1, so fWD_metsAjourDB records 1; later runs read 1
			// and skip the call.
			if( viVersionDB.opDiff(viVersionCourante)) {
				fWD_metsAjourDB(viVersionDB,viVersionCourante);
			}
			// The connection is set up and applied to every file ("*") only after extraction, so
			// hCreationSiInexistant sees the extracted file. fWD_initialiseDevises must come last
			// because it browses devise through this connection.
			vsCnx.setProvider("WinDevSQLite");
			vsCnx.setSource(vsCheminFichier.getString());
			fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hChangeConnexion(new WDChaineU("*"),vsCnx);
			fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
			fWD_initialiseDevises(vbNouvelleDB);
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Maps status codes 1 to 4 to note status image names; any other value, including 0, takes the
	 * final default name.
	 */
	public static WDObjet fWD_donnePictoPourStatut(WDObjet parametreStatut)
	{
		initExecProcGlobale("DonnePictoPourStatut");
		WDObjet result = new WDChaineU();
		try{
			if (parametreStatut.opEgal(1)) {
				result.setValeur("statut_a_envoyer.png");
			}
			else
			if (parametreStatut.opEgal(2)) {
				result.setValeur("statut_en_attente.png");
			}
			else
			if (parametreStatut.opEgal(4)) {
				result.setValeur("statut_refusee.png");
			}
			else
			if (parametreStatut.opEgal(3)) {
				result.setValeur("statut_remboursee.png");
			}
			else {
				result.setValeur("statut_enattente.png");
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

	public static void fWD_metsAjourDB(WDObjet parametreAncienneVersionDB, WDObjet parametreNouvelleVersionDB)
	{
		initExecProcGlobale("MetsAjourDB");
		try{
			WDObjet vlAncienneVersionDB = WDParametre.traiterParametre(parametreAncienneVersionDB, 1, false, 8);
			WDObjet vlNouvelleVersionDB = WDParametre.traiterParametre(parametreNouvelleVersionDB, 2, false, 8);
			// Only a missing or non-positive old version, such as the default 0, causes the new
			// version to be saved; an old version of 1 or more leaves the stored parameter as it
			// is.
			if ( !vlAncienneVersionDB.opSup(0)) {
				fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist.sauveParametre("DB",vlNouvelleVersionDB.getString());
			}
			
		}
		finally{
			finExecProcGlobale();
		}
	}



	public static void fWD_gereFichiersTemporaires()
	{
		initExecProcGlobale("GèreFichiersTemporaires");
		try{
			// Deletes the temporary photo directory named by GWDPMes_Frais.vWD_gsRepTempPhotos
			// when it exists, showing the hourglass only while the deletion runs.
			if( fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepertoireExiste(GWDPMes_Frais.vWD_gsRepTempPhotos.getString()).getBoolean()) {
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(true);
				fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepSupprime(GWDPMes_Frais.vWD_gsRepTempPhotos.getString());
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.sablier(false);
			}
			
			
		}
		finally{
			finExecProcGlobale();
		}
	}


	public static WDObjet fWD_donneMontantConverti(WDObjet parametreMontant, WDObjet parametreIDDevise)
	{
		initExecProcGlobale("DonneMontantConverti");
		WDObjet result = new WDMonetaire();
		WDObjet vmMontant = null;
		WDObjet viIDDevise = null;
		try{
			vmMontant = WDParametre.traiterParametre(parametreMontant, 1, false, 10);
			viIDDevise = WDParametre.traiterParametre(parametreIDDevise, 2, false, 8);
			// The amount comes back unchanged when the currency id is not found or its rate is
			// zero or negative. Otherwise it is multiplied by tauxdeconversion: for example, 100
			// at the French-locale Pound rate 1.1918 gives 119.18.
			result.setValeur(vmMontant);
			// hLitRecherche makes the found row the current devise record, which both the
			// condition and the multiplication then read.
			fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"),fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getRubriqueSansCasseNiAccent("iddevise"),viIDDevise);
			if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise")).getBoolean() && fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").opSup(0)) {
				result.setValeur(vmMontant.opMult(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion")));
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

	public static WDObjet fWD_donneSymboleDeviseDeReference()
	{
		IWDParcours vDeviseReference = null;
		initExecProcGlobale("DonneSymboleDeviseDeRéférence");
		WDObjet result = new WDChaineU();
		try{
			// Starts from the euro sign so that a table with no reference row still yields a
			// symbol. Every row is scanned, and the last row flagged as reference wins.
			result.setValeur(WDChaineMultilangue.getString("€","€"));
			try{
				vDeviseReference = WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
				while (vDeviseReference.testParcours()) {
					if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").opEgal(true)) {
						result.setValeur(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole"));
					}
				}
				
			}
			finally{
				if( vDeviseReference != null) {
					// finParcours runs in finally so the browse is closed even if reading throws.
					vDeviseReference.finParcours();
				}
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}


	public static void fWD_dateEnveloppe(WDObjet parametreIDEnveloppe)
	{
		initExecProcGlobale("DateEnveloppe");
		WDObjet viIDEnveloppe = null;
		try{
			viIDEnveloppe = WDParametre.traiterParametre(parametreIDEnveloppe, 1, false, 8);
			// Reads the envelope, then walks every note with the same idenveloppe and only ever
			// widens datedebut and datefin to cover the note dates. For example, an envelope
			// running from the 10th to the 12th with notes on the 8th and 11th becomes the 8th to
			// the 12th.
			fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe"),fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),viIDEnveloppe);
			if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe")).getBoolean()) {
				fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),viIDEnveloppe);
				while (fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
					if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").opInf(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datedebut"))) {
						fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datedebut").setValeur(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date"));
					}
					if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").opSup(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datefin"))) {
						fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe").getRubriqueSansCasseNiAccent("datefin").setValeur(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date"));
					}
					// hLitSuivant continues the search on the same key value, so hTrouve turns
					// false once no further note matches the id, and that ends the loop.
					fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
				}
				// The envelope is rewritten once after the loop, even when no date moved; if the
				// envelope is not found, nothing is read or written.
				fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("enveloppe"));
			}
			
		}
		finally{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_donneStatutEnveloppe(WDObjet parametreIDEnveloppe)
	{
		initExecProcGlobale("DonneStatutEnveloppe");
		WDObjet result = new WDEntier();
		WDObjet viIDEnveloppe = null;
		try{
			viIDEnveloppe = WDParametre.traiterParametre(parametreIDEnveloppe, 1, false, 8);
			// Starts at 3, so an envelope with no notes reports 3. Each note can then only move
			// the result up the priority order 4, then 1, then 2, then 3, and statuses outside 1
			// to 4 are ignored. For example, notes with statuses 2, 3 and 1 give 2, stay at 2,
			// then become 1.
			result.setValeur(3);
			fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais"),fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getRubriqueSansCasseNiAccent("idenveloppe"),viIDEnveloppe);
			while (fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais")).getBoolean()) {
				WDObjet vStatut = null;
				vStatut = fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut");
				if( vStatut.opEgal(4)) {
					result.setValeur(4);
				}
				else
				if( vStatut.opEgal(1)) {
					if( result.opDiff(4)) {
						result.setValeur(1);
					}
				}
				else
				if( vStatut.opEgal(2)) {
					if( result.opDiff(4) && result.opDiff(1)) {
						result.setValeur(2);
					}
				}
				else
				if( vStatut.opEgal(3)) {
					if( result.opDiff(4) && result.opDiff(1) && result.opDiff(2)) {
						result.setValeur(3);
					}
				}
				fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

	public static void fWD_initialiseDevises(WDObjet parametreNouvelleDB)
	{
		IWDParcours vParcoursDevise = null;
		initExecProcGlobale("InitialiseDevises");
		try{
			// Seeds currencies only in a newly extracted database, so existing installs keep their
			// rates.
			if( parametreNouvelleDB.getBoolean()) {
				// For a French locale, Euro becomes the reference with rate 1 and km. Each rate
				// gives the value of one unit in the reference currency, which is what
				// fWD_donneMontantConverti multiplies by.
				if( GWDCPCOL_Java.EnModeFrançais()) {
					try{
						vParcoursDevise = WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
						while (vParcoursDevise.testParcours()) {
							WDObjet vsNomDevise = fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("nom");
							if( vsNomDevise.opEgal("Euro")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(true);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(1);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("km");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("€");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								// continue skips the remaining name tests once a row has matched.
								// Rows with a name other than Euro, Pound or Dollar are left as
								// they are.
								continue;
							}
							if( vsNomDevise.opEgal("Pound")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(false);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(1.1918);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("mi");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("£");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								continue;
							}
							if( vsNomDevise.opEgal("Dollar")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(false);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(0.7593);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("mi");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("$");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								continue;
							}
							
						}
						
					}
					finally{
						if( vParcoursDevise != null) {
							vParcoursDevise.finParcours();
						}
					}
				}
				else {
					// Same walk for other locales, with Dollar as the reference: for example, 10 €
					// becomes 13.17 $ through the Euro rate of 1.3170.
					try{
						vParcoursDevise = WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
						while (vParcoursDevise.testParcours()) {
							WDObjet vsNomDevise = fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("nom");
							if( vsNomDevise.opEgal("Euro")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(false);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(1.3170);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("km");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("€");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								continue;
							}
							if( vsNomDevise.opEgal("Pound")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(false);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(1.5696);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("mi");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("£");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								continue;
							}
							if( vsNomDevise.opEgal("Dollar")) {
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").setValeur(true);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("tauxdeconversion").setValeur(1);
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance").setValeur("mi");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("symbole").setValeur("$");
								fr.pcsoft.wdjava.api.WDHF.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"));
								continue;
							}
							
						}
						
					}
					finally{
						if( vParcoursDevise != null) {
							vParcoursDevise.finParcours();
						}
					}
				}
			}
			
		}
		finally{
			finExecProcGlobale();
		}
	}

	/**
	 * Same code-to-image mapping as fWD_donnePictoPourStatut, for envelopes, covering the codes 1
	 * to 4 that fWD_donneStatutEnveloppe returns; any other code gives the empty-envelope image.
	 */
	public static WDObjet fWD_donnePictoEnveloppePourStatut(WDObjet parametreStatut)
	{
		initExecProcGlobale("DonnePictoEnveloppePourStatut");
		WDObjet result = new WDChaineU();
		try{
			if (parametreStatut.opEgal(1)) {
				result.setValeur("statut_enveloppe_a_envoyer.png");
			}
			else
			if (parametreStatut.opEgal(2)) {
				result.setValeur("statut_enveloppe_en_attente.png");
			}
			else
			if (parametreStatut.opEgal(4)) {
				result.setValeur("statut_enveloppe_refusee.png");
			}
			else
			if (parametreStatut.opEgal(3)) {
				result.setValeur("statut_enveloppe_remboursee.png");
			}
			else {
				result.setValeur("statut_enveloppe_vide.png");
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

	public static WDObjet fWD_donneIDDeviseDeReference()
	{
		IWDParcours vDeviseReference = null;
		initExecProcGlobale("DonneIDDeviseDeRéférence");
		WDObjet result = new WDEntier();
		try{
			// Returns 0 when no devise row has reference set; if several rows are flagged, the
			// last one browsed wins.
			result.setValeur(0);
			try{
				vDeviseReference = WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
				while (vDeviseReference.testParcours()) {
					if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").opEgal(true)) {
						result.setValeur(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("iddevise"));
					}
				}
				
			}
			finally{
				if( vDeviseReference != null) {
					vDeviseReference.finParcours();
				}
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

	public static WDObjet fWD_donneSymboleDistanceDeReference()
	{
		IWDParcours vDeviseReference = null;
		initExecProcGlobale("DonneSymboleDistanceDeRéférence");
		WDObjet result = new WDChaineU();
		try{
			// Starts from a language-dependent default, then takes the distance unit of the last
			// reference currency row, for example km after a French first install.
			result.setValeur(WDChaineMultilangue.getString("km","€"));
			try{
				vDeviseReference = WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise"), null, true);
				while (vDeviseReference.testParcours()) {
					if( fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("reference").opEgal(true)) {
						result.setValeur(fr.pcsoft.wdjava.api.WDHF.WDAPIHF.getFichierSansCasseNiAccent("devise").getRubriqueSansCasseNiAccent("distance"));
					}
				}
				
			}
			finally{
				if( vDeviseReference != null) {
					vDeviseReference.finParcours();
				}
			}
			return result;
		}
		finally{
			finExecProcGlobale();
		}
		
	}

}
