package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFFEN_Main extends WDFenetre
{
	public GWDSAI_DateDebut_Km mWD_SAI_DateDebut_Km;
	public GWDSAI_DateFin_Km mWD_SAI_DateFin_Km;
	public GWDSAI_DateFin_Note mWD_SAI_DateFin_Note;
	public GWDZR_Km_Recherche mWD_ZR_Km_Recherche;

	/**
	 * Les boutons de la fenêtres {@code FFEN_Main}.
	 */
	class GWDBTN_StatutDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the button to the enclosing window instance, before the rest of the setup
			// refers to that window.
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922468759L);
			setChecksum("1871389403");
			setNom("BTN_StatutDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(200,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(43);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(25);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\calcul.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\calcul.png?E3"),3,0,1,1);
// Registers the click listener before initialisation is closed, so that clicSurBoutonGauche gets
// called.
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.framework.WDObjet vWD_iIdFrais=new fr.pcsoft.wdjava.framework.WDEntier();//I
			fr.pcsoft.wdjava.framework.WDObjet vWD_sLibelle=new fr.pcsoft.wdjava.framework.WDChaineU();//S
			fr.pcsoft.wdjava.framework.WDObjet vWD_iIDCategorie=new fr.pcsoft.wdjava.framework.WDEntier();//I
			fr.pcsoft.wdjava.framework.WDObjet vWD_fMontant=new fr.pcsoft.wdjava.framework.WDReel();//F
			fr.pcsoft.wdjava.framework.WDObjet vWD_iKmParcouru=new fr.pcsoft.wdjava.framework.WDEntier();//I
			// Positions the kmparcouru file on the first trip whose date matches or follows the
			// start date. The loops below then read forward in date order from that record.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"),WDAPIHF.getRubriqueSansCasseNiAccent("datedeplacement"),mWD_SAI_DateDebut_Km);
			// The scan runs only if that search landed on a record dated no later than the end
			// date. Otherwise no trip lies in the period, the amount stays 0 and the "already
			// recorded" toast is shown.
			if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opInfEgal(mWD_SAI_DateFin_Km))
			{
				// Walks the trips in the period until it reaches the first one whose idfrais is
				// greater than zero. Only that record triggers the confirmation question.
				do
				{
					if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opSup(0))
					{
						// The question is asked once per click. Answering no leaves every record
						// untouched, so the amount stays 0 and the "already recorded" toast is
						// shown.
						if(WDAPIDialogue.ouiNon(new WDChaineU(WDChaineMultilangue.getString("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?","Do you want to calculate the costs miles unaccounted for time ?")), new String[] {WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La date d'écriture sera %1 .","The date will be writing %1.")), new String[] {WDAPIDate.dateVersChaine(mWD_SAI_DateFin_Note).getString()}).getString()}).getBoolean())
						{
							vWD_fMontant.setValeur(0);
							// This inner pass starts on the record that stopped the outer scan.
							// Its upper bound is the note date field, not the trip end date. Only
							// records with idfrais greater than zero are changed.
							do
							{
								if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").opSup(0))
								{
									// vWD_iIdFrais is 0 only until the first note is created.
									// Every later trip in the same pass is attached to that one
									// notedefrais record instead of getting its own.
									if(vWD_iIdFrais.opEgal(0))
									{
										// The label defaults to the fixed "Frais Km" text and the
										// category stays 0 unless category 1 exists. When it
										// exists, its id and name are used.
										WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("categorie"),WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie"),new WDEntier(1));
										vWD_sLibelle.setValeur(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Frais Km","Expense miles"));
										boolean vBTrouve=WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean();
										if(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("categorie")).getBoolean()) & vBTrouve)
										{
											vWD_iIDCategorie.setValeur(1);
											vWD_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom"));
										}
										// Clears the record buffer before filling it, so no field
										// is carried over from a record read earlier. The note is
										// created with amount 0 and status 1, then grows as each
										// trip is added.
										WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("date").setValeur(mWD_SAI_DateFin_Note);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idcategorie").setValeur(vWD_iIDCategorie);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("iddevise").setValeur(GWDCPCOL_Outils.fWD_donneIDDeviseDeReference());
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle").setValeur(vWD_sLibelle);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(0);
										WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("statut").setValeur(1);
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
										// Read back after hAjoute so that the trips below point to
										// the identifier of the record just added.
										vWD_iIdFrais.setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idfrais"));
									}
									WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").setValeur(vWD_iIdFrais);
									// Marks the trip with status 2 and links it to the note, then
									// saves it before the totals are updated.
									WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("statut").setValeur(2);
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
									// The distance of a trip is its arrival minus its departure
									// reading. For example, 1200 to 1350 km is 150 km.
									vWD_iKmParcouru.setValeur(vWD_iKmParcouru.opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart"))));
									// The cost is distance times price per km. For example, 150 km
									// at 0.5 gives 75, added to the running total shown in the
									// final toast.
									vWD_fMontant.setValeur(vWD_fMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")).opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
									// The same cost is added to the note buffer and saved after
									// every trip. The stored note amount therefore always equals
									// the sum of the trips linked so far.
									WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").setValeur(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("montant").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmarrivee").opMoins(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("kmdepart")).opMult(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("prixkm"))));
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
								}
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
							}
							while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Note));
						}
						// Leaves the outer scan after the first matching record, whether the user
						// accepted or not. The inner loop has already done all the work.
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
				}
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("datedeplacement").opSup(mWD_SAI_DateFin_Km));
			}
			// A zero total covers three cases: no trip in the period, a refusal of the question,
			// or trips whose distances or prices add up to nothing.
			if(vWD_fMontant.opEgal(0))
			{
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Tous les frais Km ont déjà été comptabilisé pour cette période !","All costs have been recorded miles for this period !"),1);
			}
			else
			{
				WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Montant des Frais Km ajouté : %1 pour %2 Km","Amount of expense miles added : %1 for %2 miles")), new String[] {vWD_fMontant.getString(),vWD_iKmParcouru.getString()}).getString());
				// Reloads the trip list so that the new status and links are visible.
				fWD_rechercheKm();
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_EmailDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922337687L);
			setChecksum("1871258331");
			setNom("BTN_EmailDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(240,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(42);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(24);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_action_email.png?E3"),3,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// All the work is done by the window method, so this handler only forwards the click.
			fWD_envoyerEmailFraisKm();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_NouveauDeplacement extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922206615L);
			setChecksum("1871127259");
			setNom("BTN_NouveauDeplacement");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280,5);
			setTailleInitiale(32,32);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(41);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(23);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
			setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3","C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"),3,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// Does nothing when the list is empty. Row 1 is taken as the reference trip.
			if(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Km_Recherche).opSup(0))
			{
				// A zero arrival reading on row 1 means that trip is not finished. The user is
				// sent to complete it, identified by its id, before starting a new one.
				if(mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(1).opEgal(0))
				{
					WDAPIToast.toastAffiche("Avant de saisir une nouvelle fiche, veuillez saisir les Km arrivées de celle ci !",1);
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new fr.pcsoft.wdjava.framework.WDObjet[] {mWD_ZR_Km_Recherche.mWD_ATT_IdKm.get(1),new fr.pcsoft.wdjava.framework.WDEntier(0)});
				}
				else
				{
					// Opens the edit window with id 0 and passes the arrival reading of row 1 as
					// its second parameter.
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ouvreFille(GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru,new fr.pcsoft.wdjava.framework.WDObjet[] {new fr.pcsoft.wdjava.framework.WDEntier(0),mWD_ZR_Km_Recherche.mWD_ATT_KmArrive.get(1)});
				}
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	class GWDBTN_RechercherKm extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			setQuid(2339956612922075543L);
			setChecksum("1870996187");
			setNom("BTN_RechercherKm");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Go","Go"));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("",""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(270,54);
			setTailleInitiale(42,38);
			setPlan(3);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(40);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(22);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleLibelleSurvol(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleLibelleEnfonce(3355443,creerPolice("Droid Sans",-8.0,0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},3,3,3,3);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3","C:\\Mes Projets Mobile\\Mes Frais\\images\\btn\\btn_gris.PNG?E3_3NP_3_3_3_3"),1,0,1,1);
activerEcoute();
			terminerInitialisation();}
		
		public void clicSurBoutonGauche()
		{	
			super.clicSurBoutonGauche();
			// Runs the same refresh that the calculation button triggers after adding expenses.
			fWD_rechercheKm();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
}
