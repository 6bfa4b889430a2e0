/*
 * Shows the customers stored in the client data file in a looper and lets the user add one through
 * an input dialog, rename one with a per-row button, delete one through a context menu, or pick
 * one by selecting its row. Picking writes the row's id into the idclient item of notedefrais or
 * kmparcouru, chosen by the first window parameter held in gsFichierSource, and then closes the
 * window. Deleting first resets idclient to 0 in each matching notedefrais and kmparcouru record
 * and then removes the client. Each add, rename or delete ends in fWD_rafraichitClients, which
 * re-runs the looper and shows the empty-list label when no row is left.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The window's own initialiserObjet dereferences every field below, so creerChamps must have
 * assigned them before it runs; otherwise the first child call fails on a null reference.
 */
public class GWDFFEN_ListeClients extends WDFenetre {
	public GWDIMG_actionbar_bg mWD_IMG_actionbar_bg;
	public GWDLIB_application_titre mWD_LIB_application_titre;
	public GWDIMG_Application_Icon mWD_IMG_Application_Icon;
	/**
	 * Holds the customer looper; the Supprimer menu option reads its mWD_ATT_ID to know which
	 * customer to delete.
	 */
	public GWDZR_Clients mWD_ZR_Clients;
	public GWDBTN_NouvelleNote mWD_BTN_NouvelleNote;
	public GWDLIB_Aucun mWD_LIB_Aucun;
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	/**
	 * Starts as an unallocated reference and is replaced in declarerGlobale by the first window
	 * parameter, or by an empty string when none is passed; selectionLigne compares it with "Note"
	 * to choose the target file.
	 */
	public WDObjet vWD_gsFichierSource = WDVarNonAllouee.ref;
	public GWDFFEN_ListeClients() {
		super();
	}

	/**
	 * Looper bound to the client file, with one row per customer; its ID and Nom attributes carry
	 * the current row's idclient and nom, and its row-display and row-selection handlers drive the
	 * edit button's visibility and the pick-and-close behaviour.
	 */
	class GWDZR_Clients extends WDZoneRepeteeFichierAccesDirect {
		/**
		 * These four members are built when the looper itself is constructed, in this order, so
		 * they already exist when initialiserSousObjets later initialises and registers them.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDLIB_NomClient mWD_LIB_NomClient = new GWDLIB_NomClient();
		public GWDBTN_Editer mWD_BTN_Editer = new GWDBTN_Editer();
		class GWDATT_ID extends WDAttributZR {
			public GWDATT_ID() {
				super();
			}
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ID");
				// Links the attribute to the idclient item of the client file; it has no field, so
				// the id is kept per row without being displayed.
				setLiaisonFichier("client","idclient") ;
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Registers the enclosing looper's selection and row-display listeners rather than
				// listeners of the attribute itself.
				GWDZR_Clients.this.activerEcoute();
				terminerInitialisation();
			}

		}
		
		class GWDATT_Nom extends WDAttributZR {
			public GWDATT_Nom() {
				super();
			}
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_Nom");
				setLiaisonFichier("client","nom") ;
				// Ties the attribute to the row label, so the nom value read for each row is what
				// LIB_NomClient displays.
				setChampAssocie(mWD_LIB_NomClient);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Clients.this.activerEcoute();
				terminerInitialisation();
			}

		}
		
		
		/**
		 * Per-row label that shows the customer's name; it is bound to the same client nom item as
		 * ATT_Nom.
		 */
		class GWDLIB_NomClient extends WDLibelle {
			public GWDLIB_NomClient() {
				super();
			}

			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
				setQuid(3403201685378795938L);
				setChecksum("322840800");
				setNom("LIB_NomClient");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0")));
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Nom du client", "Customer name"));
				setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(10, 14);
				setTailleInitiale(268, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setLiaisonFichier("client", "nom");
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Left empty, so the label reacts to no events.
			 */
			public void activerEcoute() {
			}

		}

		/**
		 * Per-row button that renames the customer of that row after asking for a new name.
		 */
		class GWDBTN_Editer extends WDBouton {
			public GWDBTN_Editer() {
				super();
			}

			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
				setQuid(3403201685378861474L);
				setChecksum("322906792");
				setNom("BTN_Editer");
				setType(4);
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Editer", "Edit"));
				setMenuContextuelSysteme();
				setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(280, 8);
				setTailleInitiale(32, 32);
				setPlan(0);
				setAncrage(4);
				setImageEtat(1);
				setImageFondEtat(2);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(false);
				setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
				setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
				setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2", "C:\\Mes Projets Mobile\\Mes Frais\\images\\context\\ic_context_edit.png?E2"), 3, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Nothing is written unless the dialog returns 1 (OK) and the name is not empty;
			 * cancel (2) and an empty name both leave the file unchanged.
			 */
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				
				
				
				// Pre-fills the dialog with the row's current name, so the user edits the existing
				// value instead of typing it again.
				WDObjet vLocNom = new WDChaineU();
				vLocNom.setValeur(mWD_ATT_Nom);
				// Buttons OK and Annuler are mapped to return values 1 and 2, and vLocNom is
				// passed in so it receives the text typed by the user.
				WDObjet vLocRetour = WDAPIDialogue.saisie(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Edition du client :", "Customer edit:"), new String[] {
				    fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("OK", "OK"), fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Annuler", "Cancel") }, new int[] {
				    1, 2 }, 0, 1, 1, "", vLocNom);

				if (vLocRetour.opEgal(1)) {
				    if (vLocNom.opDiff("")) {
						// Positions the client file on the record whose idclient equals the row's
						// ID before assigning the new name, so hModifie writes to that record.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), mWD_ATT_ID);
						WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom").setValeur(vLocNom);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client"));
				        // Refreshing re-reads the client file, so the renamed customer shows its
				        // new name in the list.
				        fWD_rafraichitClients();
					}
				}
				else if (vLocRetour.opEgal(2)) {
				}
	}

			/**
			 * Only a click listener is needed, which is what makes clicSurBoutonGauche run.
			 */
			public void activerEcoute() {
				activerEcouteurClic();
			}

		}

		public GWDZR_Clients() {
			super();
		}

		/**
		 * Each attribute and field is initialised before it is added to the looper, and
		 * creerAttributAuto runs last, after all explicit attributes are in place.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ATT_ID.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Nom.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Nom);
			mWD_LIB_NomClient.initialiserObjet();
			ajouterChamp("LIB_NomClient", mWD_LIB_NomClient);
			mWD_BTN_Editer.initialiserObjet();
			ajouterChamp("BTN_Editer", mWD_BTN_Editer);
			creerAttributAuto();
		}

		/**
		 * Attributes and row fields are initialised near the end, through initialiserSousObjets,
		 * after the looper's own layout and data source are set, and terminerInitialisation comes
		 * last.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 320, 48);
			setQuid(3403201685378599330L);
			setChecksum("322656504");
			setNom("ZR_Clients");
			setType(30);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("&Zone répétée", "&Looper"));
			// mWD_MENU_SansNom1 is already assigned here because creerChamps creates every field
			// before any initialiserObjet runs, although the menu's own initialisation only
			// happens later at the end of the window's initialiserObjet.
			setMenuContextuel(mWD_MENU_SansNom1);
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 460);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			// Rows are read from the client file, with the nom item given as the second argument.
			setSourceRemplissage("client","nom", "", true, "",false);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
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
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Mes Frais\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 14737632);
			setCouleurCellule(-1, -1, 0, 47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Runs per displayed row; a row whose ID is 0 gets no edit button, for example a row with
		 * idclient 0 shows only the name.
		 */
		public void affichageLigne() {
			super.affichageLigne();
			
			if (mWD_ATT_ID.opEgal(0)){
		    	get(this).get("BTN_Editer").setVisible(false);
		    }
			
		}

		/**
		 * Selecting a row is the pick action: the row's id goes to the calling context and the
		 * window closes at once.
		 */
		public void selectionLigne() {
			super.selectionLigne();
			
			// Vérification s'il s'agit d'une note de frais
			if (vWD_gsFichierSource.opEgal("Note")) {
				// Only the item in memory is assigned; no hModifie or hAjoute is called here, so
				// the value is left in the notedefrais buffer for code outside this window.
				WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient").setValeur(mWD_ATT_ID);
			} else {
				WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient").setValeur(mWD_ATT_ID);
			}
			
		    // Closing happens on every selection, so the list cannot be used to select several
		    // customers in a row.
		    WDAPIFenetre.ferme();
		}

		/**
		 * These two listeners are what make selectionLigne and affichageLigne run.
		 */
		public void activerEcoute() {
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}

	}

	/**
	 * Static title label of the header bar; it has no events.
	 */
	class GWDLIB_application_titre extends WDLibelle {
		public GWDLIB_application_titre() {
			super();
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setQuid(3403201685378468258L);
			setChecksum("322513120");
			setNom("LIB_application_titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0")));
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Mes Frais\r\nGestion des Clients", "My Expense\r\nManaging the Customers"));
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(35, 2);
			setTailleInitiale(210, 42);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
		}

	}
	/**
	 * Header background image; together with the icon and title it forms the bar drawn above the
	 * looper.
	 */
	class GWDIMG_actionbar_bg extends WDImage {
		public GWDIMG_actionbar_bg() {
			super();
		}
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setQuid(3403201685378402722L);
			setChecksum("322449864");
			setNom("IMG_actionbar_bg");
			setType(30001);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 46);
			setValeurInitiale(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\ab_bg.png?_3NP_5_11_9_8"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Application icon shown at the left of the header.
	 */
	class GWDIMG_Application_Icon extends WDImage {
		public GWDIMG_Application_Icon() {
			super();
		}
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setQuid(3403201685378533794L);
			setChecksum("322580936");
			setNom("IMG_Application_Icon");
			setType(30001);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 4);
			setTailleInitiale(36, 36);
			setValeurInitiale(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png", "C:\\Mes Projets Mobile\\Mes Frais\\LogoMesFrais36.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
		}

	}
	/**
	 * Header button that adds a customer; despite its name it calls fWD_nouveauClient.
	 */
	class GWDBTN_NouvelleNote extends WDBouton {
		public GWDBTN_NouvelleNote() {
			super();
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setQuid(3403201685378927010L);
			setChecksum("322972328");
			setNom("BTN_NouvelleNote");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(280, 5);
			setTailleInitiale(32, 32);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(3);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(false);
			setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3", "C:\\Mes Projets Mobile\\Mes Frais\\images\\action_bar\\pictos\\ic_menu_add_holo_light.png?E3"), 3, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Delegates all work to fWD_nouveauClient, which prompts for the name, adds the record and
		 * refreshes the list.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			fWD_nouveauClient() ;
		}

		public void activerEcoute() {
			activerEcouteurClic();
		}

	}

	/**
	 * Empty-list message; it starts hidden and only fWD_rafraichitClients shows it, when the
	 * looper has no rows.
	 */
	class GWDLIB_Aucun extends WDLibelle {
		public GWDLIB_Aucun() {
			super();
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setQuid(3403531674312763407L);
			setChecksum("-1670401171");
			setNom("LIB_Aucun");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0")));
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Aucun client", "No customer"));
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(97, 231);
			setTailleInitiale(126, 20);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(6);
			// The last two rates differ from the other fields, so when the window is resized this
			// label is moved by half of the change, which keeps it centred.
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
		}

	}

	/**
	 * Context menu of the customer looper; its single option deletes the customer of the current
	 * row.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel {
		public GWDMMENU_SansNom1() {
			super();
		}

		/**
		 * mWD_OPT_Supprimer already exists here because it is a field initialiser of this class,
		 * set when the menu is constructed.
		 */
		public void initialiserSousObjets() {
			mWD_OPT_Supprimer.initialiserObjet();
			ajouterMenu(mWD_OPT_Supprimer);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
			setNom("MENU_SansNom1");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, FieldComponent.creerPolice("Tahoma", -22.0, 0));
			// Sub-objects are initialised last, after the menu's own name and option styles are in
			// place.
			initialiserSousObjets();
		}
		/**
		 * Delete option; the true passed to its constructor is forwarded unchanged to the
		 * framework constructor.
		 */
		class GWDMOPT_Supprimer extends WDOptionMenu {
			public GWDMOPT_Supprimer(boolean pIsCocheHorsMenu) {
				super(pIsCocheHorsMenu);
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_ListeClients.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_SansNom1.this);
				setQuid(3403201685379058082L);
				setNom("OPT_Supprimer");
				setType(40001);
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Supprimer", "Delete"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			/**
			 * Deletion happens in three steps: detach notes, detach mileage records, then delete
			 * the client; the two detach walks run whether or not the client is found afterwards.
			 */
			public void selectionOptionMenu() {

				super.selectionOptionMenu();
				{

				// Détachement des notes de frais liées au client
				IWDParcours vLocParcours = null;
				// The finally block ends the walk even when a read or write inside it throws, so
				// the notedefrais walk is never left open.
				try {
				    // Walks every notedefrais record; each turn of the loop loads the next record
				    // into the file buffer that the items below read and write.
				    vLocParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"), null, true);

				    while (vLocParcours.testParcours()) {
						// Compares each record with the customer of the looper's current row, the
						// one on which the menu was opened.
						if(WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient").opEgal(mWD_ZR_Clients.mWD_ATT_ID)) {
						    // 0 is the value used for "no customer", the same value that hides the
						    // edit button in affichageLigne; hModifie then writes it to the
						    // current record of the walk.
						    WDAPIHF.getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
						    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("notedefrais"));
						}
				    }
				} finally {
				    if (vLocParcours != null) {
						vLocParcours.finParcours();
				    }
				}
				
				// Détachement des kilométrages liés au client
				vLocParcours = null;
				// Same detach pass as above, applied to kmparcouru.
				try {
					vLocParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"), null, true);
				    while (vLocParcours.testParcours()) {
						if(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient").opEgal(mWD_ZR_Clients.mWD_ATT_ID)) {
						    WDAPIHF.getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
						    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kmparcouru"));
						}
				    }
				} finally {
				    if (vLocParcours != null) {
						vLocParcours.finParcours();
				    }
				}
				
				// Effacement du client.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), mWD_ZR_Clients.mWD_ATT_ID);
				
				// Deleting and refreshing only when the record was found keeps hSupprime from
				// acting on whatever record the buffer held before.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("client"));
					fWD_rafraichitClients();
				}
				}
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}

		}

		/**
		 * Created with the menu itself; initialiserSousObjets later initialises it and adds it to
		 * the menu.
		 */
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
	}

	/**
	 * Only constructs the field objects; no configuration happens here, which is done in
	 * initialiserObjet.
	 */
	protected void creerChamps() {
		mWD_IMG_actionbar_bg = new GWDIMG_actionbar_bg();
		mWD_LIB_application_titre = new GWDLIB_application_titre();
		mWD_IMG_Application_Icon = new GWDIMG_Application_Icon();
		mWD_ZR_Clients = new GWDZR_Clients();
		mWD_BTN_NouvelleNote = new GWDBTN_NouvelleNote();
		mWD_LIB_Aucun = new GWDLIB_Aucun();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
	}

	/**
	 * When pParametres is null or empty, gsFichierSource becomes an empty string, so
	 * selectionLigne falls back to kmparcouru; otherwise the first parameter is used and any
	 * further ones are ignored.
	 */
	public void declarerGlobale(WDObjet[] pParametres) {
		super.declarerGlobale(pParametres) ;
		int vIndice = (pParametres != null ? pParametres.length : 0) ;
		if(vIndice>0) {
			vWD_gsFichierSource = pParametres[0] ;
		}
		else {
			vWD_gsFichierSource = new fr.pcsoft.wdjava.framework.WDChaineU("");
		}
		// Registers the variable by name as a window global before traiterParametre processes it
		// with the flags given on the next line.
		ajouterVariableGlobale("gsFichierSource",vWD_gsFichierSource) ;
		vWD_gsFichierSource = WDParametre.traiterParametre(vWD_gsFichierSource,1,false,16) ;
		// Sets the title of the running context, not of this window, which gets its own title in
		// initialiserObjet.
		WDContexte.getMoiMeme().setTitre("Mes Frais");
	}

	public void activerEcoute() {
	}

	/**
	 * Window properties are set first, then each child is initialised and registered under its
	 * name in display order, and the context menu is registered last, before
	 * terminerInitialisation closes the sequence.
	 */
	public void initialiserObjet() {
		setQuid(3403201685378206114L);
		setChecksum("327649617");
		setNom("FEN_ListeClients");
		setType(1);
		setMenuContextuelSysteme();
		setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 508);
		setTitre(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Clients", "Customers"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 1, 0, 1);
		activerEcoute();
		// Each child must be initialised before ajouter registers it, so it is added with its
		// position, size and bindings already set.
		mWD_IMG_actionbar_bg.initialiserObjet();
		ajouter("IMG_actionbar_bg", mWD_IMG_actionbar_bg);

		mWD_LIB_application_titre.initialiserObjet();
		ajouter("LIB_application_titre", mWD_LIB_application_titre);
		mWD_IMG_Application_Icon.initialiserObjet();
		ajouter("IMG_Application_Icon", mWD_IMG_Application_Icon);
		mWD_ZR_Clients.initialiserObjet();
		ajouter("ZR_Clients", mWD_ZR_Clients);
		mWD_BTN_NouvelleNote.initialiserObjet();
		ajouter("BTN_NouvelleNote", mWD_BTN_NouvelleNote);
		mWD_LIB_Aucun.initialiserObjet();
		ajouter("LIB_Aucun", mWD_LIB_Aucun);
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		terminerInitialisation();
	}

	/**
	 * These fixed answers make the window maximised, with no title bar, no automatic scrollbar, no
	 * action bar and no template, while keeping the system bar.
	 */
	public boolean isMaximisee() {
		return true;
	}

	public boolean isAvecBarreDeTitre() {
		return false;
	}

	public boolean isAvecBarreSysteme() {
		return true;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isAvecActionBar() {
		return false;
	}

	public String getNomGabarit() {
		return "";
	}

	/**
	 * Called after every add, rename and delete; the init and fin calls bracket the procedure so
	 * finExecProcLocale runs even if the redisplay throws.
	 */
	public void fWD_rafraichitClients() {
	initExecProcLocale("RafraichitClients");
	try {
	    // "Reexecute" makes the looper read the client file again instead of redrawing the rows it
	    // already holds, so added, renamed and deleted customers are reflected.
	    WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Clients, new WDChaineU("Reexecute"));

	    // With 0 rows the empty-list label is shown, and with one or more rows it is hidden again,
	    // so it never stays visible after a customer is added.
	    if (mWD_ZR_Clients.getOccurrence().opEgal(0)) {
	    	mWD_LIB_Aucun.setVisible(true);
	    } else {
	    	mWD_LIB_Aucun.setVisible(false);
	    }
	} finally {
	    finExecProcLocale();
	}

}

	/**
	 * Prompts for a name and adds a client record only when the user presses OK (1) with a
	 * non-empty name; Annuler (2) or an empty name adds nothing and skips the refresh.
	 */
	public void fWD_nouveauClient() {
	initExecProcLocale("NouveauClient");
	try {
	       WDObjet vLocNom = new fr.pcsoft.wdjava.framework.WDChaineU();
	   	    WDObjet vLocRetour = WDAPIDialogue.saisie(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Nom du client : ", "Customer name: "), new String[] { fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("OK", "OK"), fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Annuler", "Cancel") }, new int[] { 1, 2 }, 0, 1, 1, "", vLocNom);

	       if (vLocRetour.opEgal(1)) {
	           if (vLocNom.opDiff("")) {
		   	    	// Only nom is assigned before hAjoute; no other item of the client buffer is
		   	    	// set by this method.
		   	    	WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom").setValeur(vLocNom);
		   			WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent( "client") ) ;
	   			    fWD_rafraichitClients();
	           }
	       }
	       else if (vLocRetour.opEgal(2)) {
	       }
	} finally {
	    finExecProcLocale();
	}

}

	/**
	 * Activity entry point for this window; it does not create the window but returns the one held
	 * by the project object in mWD_FEN_ListeClients.
	 */
	public static class WDActiviteFenetre extends WDActivite{
		protected WDFenetre getFenetre() {
			return GWDPMes_Frais.ms_Project.mWD_FEN_ListeClients;
		}
	}

}
