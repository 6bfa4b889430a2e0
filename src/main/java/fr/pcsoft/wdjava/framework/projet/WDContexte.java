package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.thread.WDThread;
import fr.pcsoft.wdjava.framework.exception.HandlerErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.ContextWindow;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.poo.FormatteurValeur;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.IReleasable;
import fr.pcsoft.wdjava.framework.IActionFinPCode;

import java.util.LinkedList;

/**
 * Gestion des appels des procédures de contexte d'exécution du projet.
 */
public class WDContexte implements IReleasable {
	public static class PCode {

		// //////////////////////////////////////////////////////////////////////
		// Caractéristique
		// //////////////////////////////////////////////////////////////////////
		/**
		 * Séparateur utilisé dans la méthode {@link #toString()}.
		 */
		private static final String separateur = dechiffrer(convertirChaine(""));

		int type = 14;
		ObjetIHM objet = null;
		String nom = null;
		HandlerErreurNonFatale gestionErreur = null;
		IActionFinPCode actionFin = null;

		public PCode(int p_type, ObjetIHM p_objet) {
			type = p_type;
			objet = p_objet;
		}

		/**
		 * Déchiffrement d'une constante de chaîne stockée en tableau de
		 * caractères (algo ^).
		 * 
		 * @param tableau
		 *            tableau de caractères chiffrés
		 * 
		 * @return String
		 */
		private static String dechiffrer(char[] tableau) {
			for (int i = 0, longueur = tableau.length; longueur > i; i++) {
				int masque = 16; // Masque par defaut
				switch (i % 5) {
				case 0: {
					masque = 98;
					break;
				}
				case 1: {
					masque = 74;
					break;
				}
				case 2: {
					masque = 18;
					break;
				}
				case 3: {
					masque = 50;
					break;
				}
				}
				tableau[i] = (char) (tableau[i] ^ masque);
			}
			// Retourner une constante String
			return new String(tableau).intern();
		}

		/**
		 * Conversion d'une chaîne en tableau de caractères pour dechiffrer une
		 * constante texte.
		 * 
		 * @param chaine
		 *            chaîne à convertir.
		 * 
		 * @return Le tableau de caractères associé à la chaîne.
		 */
		private static char[] convertirChaine(String chaine) {
			char[] tableau = chaine.toCharArray();
			// Chaîne courte : masque appliqué au premier caractère
			if (tableau.length == 1) {
				tableau[0] ^= 16;
			}
			return tableau;
		}

		public final int getId() {
			return this.type;
		}

		public ObjetIHM getObjetAPCode() {
			return objet;
		}

		public void release() {
			objet = null;
			gestionErreur = null;
			actionFin = null;
		}

		@Override
		public String toString() {
			return type + separateur + (objet != null ? objet._getNom() : "") + separateur + nom;
		}
	}

	private static final int ETAT_ARRETE = 5;

	// Constantes d'états d'exécution du code.
	private static final int ETAT_ATTENTE = 2;
	private static final int ETAT_FIN = 6;
	private static final int ETAT_INIT = 0;
	private static final int ETAT_SUSPENDU = 4;
	private static final int ETAT_TERMINE = 3;
	private static final int ETAT_ACTIF = 1;
	private static final String[] libelles = { dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")),
			dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")), dechiffrer(convertirChaine("")) };

	/**
	 * Recherche l'objet du pcode ; si le pcode n'en a pas, on remonte la pile
	 * jusqu'au premier pcode qui en possède un.
	 * 
	 * @param p_pcode
	 *            P code en cours de traitement.
	 * @param p_niveau
	 *            Niveau du pcode pour lequel on veut récupérer l'objet.
	 * 
	 * @return ObjetIHM
	 */
	private ObjetIHM findObjetPCode(PCode p_pcode, int p_niveau) {
		ObjetIHM t_objetInstruction = p_pcode.objet;
		if (t_objetInstruction == null) {
			p_niveau++;
			int t_taille = pcodes.size();
			while (t_objetInstruction == null && p_niveau < t_taille) {
				t_objetInstruction = ((PCode) pcodes.get(p_niveau)).objet;
				p_niveau++;
			}
		}
		return t_objetInstruction;
	}

	/**
	 * Permet de récupérer le libellé détaillé du pcode passé en paramètre.
	 * 
	 * @param p_pcode
	 *            P code en cours de traitement.
	 * @param p_objetInstruction
	 *            Objet auquel s'applique l'appel du PCode.
	 * 
	 * @return String
	 */
	private String getLibellePCode(PCode p_pcode, ObjetIHM p_objetInstruction) {
		String t_libelle = "";
		String t_nomFenetre = null;
		if (p_objetInstruction != null) {
			t_nomFenetre = p_objetInstruction.getNomComplet().getString();
		} else {
			WDProjet t_projet = WDProjet.getInstance();
			t_nomFenetre = t_projet.getNom();
		}
		switch (p_pcode.type) {
		case 2: {
			t_libelle = WDMSG.formatMessage(libelles[15], t_nomFenetre);
			break;
		}
		case 3: {
			t_libelle = WDMSG.formatMessage(libelles[21], t_nomFenetre);
			break;
		}
		case 5:
		case 13:
			t_libelle = WDMSG.formatMessage(libelles[7], t_nomFenetre);
			break;
		case 9: {
			t_libelle = WDMSG.formatMessage(libelles[6], FormatteurValeur.formaterNom(p_pcode.nom));
			break;
		}
		case 10: {
			t_libelle = WDMSG.formatMessage(libelles[50], FormatteurValeur.formaterNom(p_pcode.nom));
			break;
		}
		case 11: {
			t_libelle = WDMSG.formatMessage(libelles[14], t_nomFenetre);
			break;
		}
		case 12: {
			t_libelle = WDMSG.formatMessage(libelles[5], t_nomFenetre);
			break;
		}
		case 14: {
			t_libelle = WDMSG.formatMessage(libelles[2], t_nomFenetre);
			break;
		}
		case 15: {
			t_libelle = WDMSG.formatMessage(libelles[25], t_nomFenetre);
			break;
		}
		case 16: {
			t_libelle = WDMSG.formatMessage(libelles[34], t_nomFenetre);
			break;
		}
		case 17: {
			t_libelle = WDMSG.formatMessage(libelles[24], t_nomFenetre);
			break;
		}
		case 18: {
			t_libelle = WDMSG.formatMessage(libelles[51], t_nomFenetre);
			break;
		}
		case 19: {
			t_libelle = WDMSG.formatMessage(libelles[40], t_nomFenetre);
			break;
		}
		case 20: {
			t_libelle = WDMSG.formatMessage(libelles[47], t_nomFenetre);
			break;
		}
		case 21: {
			t_libelle = WDMSG.formatMessage(libelles[16], t_nomFenetre);
			break;
		}
		case 22: {
			t_libelle = "";
			break;
		}
		case 23: {
			t_libelle = "";
			break;
		}
		case 24: {
			t_libelle = "";
			break;
		}
		case 25: {
			t_libelle = "";
			break;
		}
		case 26: {
			t_libelle = WDMSG.formatMessage(libelles[17], t_nomFenetre);
			break;
		}
		case 27: {
			t_libelle = WDMSG.formatMessage(libelles[41], t_nomFenetre);
			break;
		}
		case 28: {
			t_libelle = "";
			break;
		}
		case 29: {
			t_libelle = "";
			break;
		}
		case 30: {
			t_libelle = WDMSG.formatMessage(libelles[13], t_nomFenetre);
			break;
		}
		case 31: {
			t_libelle = WDMSG.formatMessage(libelles[10], t_nomFenetre);
			break;
		}
		case 32: {
			t_libelle = WDMSG.formatMessage(libelles[49], t_nomFenetre);
			break;
		}
		case 33: {
			t_libelle = WDMSG.formatMessage(libelles[31], t_nomFenetre);
			break;
		}
		case 34: {
			t_libelle = "";
			break;
		}
		case 35: {
			t_libelle = WDMSG.formatMessage(libelles[8], t_nomFenetre);
			break;
		}
		case 36: {
			t_libelle = WDMSG.formatMessage(libelles[28], t_nomFenetre);
			break;
		}
		case 116: {
			t_libelle = WDMSG.formatMessage(libelles[33], t_nomFenetre);
			break;
		}
		case 117: {
			t_libelle = WDMSG.formatMessage(libelles[30], t_nomFenetre);
			break;
		}
		case 118: {
			t_libelle = WDMSG.formatMessage(libelles[39], t_nomFenetre);
			break;
		}
		case 120: {
			t_libelle = WDMSG.formatMessage(libelles[27], t_nomFenetre);
			break;
		}
		case 124: {
			t_libelle = WDMSG.formatMessage(libelles[32], t_nomFenetre);
			break;
		}
		case 1101: {
			t_libelle = WDMSG.formatMessage(libelles[18], t_nomFenetre);
			break;
		}
		case 1102: {
			t_libelle = WDMSG.formatMessage(libelles[22], t_nomFenetre);
			break;
		}
		case 1103: {
			t_libelle = WDMSG.formatMessage(libelles[19], t_nomFenetre);
			break;
		}
		case 1104: {
			t_libelle = WDMSG.formatMessage(libelles[35], t_nomFenetre);
			break;
		}
		case 1105: {
			t_libelle = WDMSG.formatMessage(libelles[26], t_nomFenetre);
			break;
		}
		case 1106: {
			t_libelle = WDMSG.formatMessage(libelles[9], t_nomFenetre);
			break;
		}
		case 1107: {
			t_libelle = WDMSG.formatMessage(libelles[11], t_nomFenetre);
			break;
		}
		case 1108: {
			t_libelle = WDMSG.formatMessage(libelles[48], t_nomFenetre);
			break;
		}
		case 1109: {
			t_libelle = WDMSG.formatMessage(libelles[37], t_nomFenetre);
			break;
		}
		case 1110: {
			t_libelle = WDMSG.formatMessage(libelles[29], t_nomFenetre);
			break;
		}
		case 1111: {
			t_libelle = WDMSG.formatMessage(libelles[38], t_nomFenetre);
			break;
		}
		case 1112: {
			t_libelle = WDMSG.formatMessage(libelles[23], t_nomFenetre);
			break;
		}
		case 1114: {
			t_libelle = WDMSG.formatMessage(libelles[36], t_nomFenetre);
			break;
		}
		case 1115: {
			t_libelle = WDMSG.formatMessage(libelles[45], t_nomFenetre);
			break;
		}
		case 1116: {
			t_libelle = WDMSG.formatMessage(libelles[42], t_nomFenetre);
			break;
		}
		case 1117: {
			t_libelle = WDMSG.formatMessage(libelles[44], t_nomFenetre);
			break;
		}
		case 1118: {
			t_libelle = WDMSG.formatMessage(libelles[46], t_nomFenetre);
			break;
		}
		case 1119: {
			t_libelle = WDMSG.formatMessage(libelles[20], FormatteurValeur.formaterNom(p_pcode.nom));
			break;
		}
		case 1120: {
			t_libelle = WDMSG.formatMessage(libelles[43], FormatteurValeur.formaterNom(p_pcode.nom));
			break;
		}
		case 1121: {
			t_libelle = WDMSG.formatMessage(libelles[12], FormatteurValeur.formaterNom(p_pcode.nom));
			break;
		}
		default:
			break;
		}
		return t_libelle;
	}

	/**
	 * Vérification si le thread en cours d'exécution a été arreté ou non.
	 */
	private final void verifierArret() {
		if (execEnCours == true) {
			if (arretDemande) {
				arreterThread(null);
			}
			execEnCours = false;
		}
	}

	/**
	 * Arrêt du thread passé en paramètre.
	 * 
	 * @param p_threadAArreter
	 *            <b>Type : Thread</b><br>
	 *            Thread à arrêter.
	 */
	private final void arreterThread(Thread p_threadAArreter) {
		if (p_threadAArreter == null) {
			p_threadAArreter = Thread.currentThread();
		}

		if (p_threadAArreter instanceof WDThread) {
			// Si c'est le thread en cours qui doit s'arréter on créer une erreur
			// de stop thread.
			// Seul le thread en cours peut déclencher ce type d'ordre.
			if (Thread.currentThread() == p_threadAArreter) {
				throw new ThreadDeath();
			}
		} else {
			// Dans le cas où le thread à arrêter n'est pas un thread de type
			// WDThread
			// alors c'est que l'on est dans le cas d'un arrêt du Thread de l'IHM
			// donc on doit
			// arrêter toute l'application.
			final WDProjet t_projet = WDProjet.getInstance();
			t_projet.terminerApplication();

		}
	}

	/**
	 * Permet d'indiquer le démarrage effet de l'exécution du code.
	 */
	private final void demarrerExecution() {
		execEnCours = true;
	}

	/**
	 * Fenêtre dont dépend l'objet en cours.
	 * 
	 * @return Objet fenetre, propriétaire de la source en cours d'exécution.
	 */
	public static ObjetIHM getMaFenetre() {
		return (ObjetIHM) WDAppelContexte.getContexte().getFenetreEnCours();
	}

	/**
	 * Source ayant provoqué l'appel d'une procédure.
	 * 
	 * @return Objet procédure.
	 */
	public static WDObjet getMaSource() {
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	/**
	 * Information sur le nom de l'objet en cours d'exécution.
	 * 
	 * @return Retourne l'objet utilisé par l'instruction en cours d'exécution.
	 */
	public static ObjetIHM getMoiMeme() {
		return WDAppelContexte.getContexte().getObjetEnCours();
	}

	/**
	 * Information sur le nom de l'objet parent de l'objet en cours d'exécution.
	 * 
	 * @return Retourne l'objet parent l'objet utilisé par l'instruction en
	 *         cours d'exécution.
	 */
	public static ObjetIHM getMonParent() {
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	/**
	 * Déchiffrement d'une constante de chaîne stockée en tableau de
	 * caractères (algo ^).
	 * 
	 * @param tableau
	 *            tableau de caractères chiffrés
	 * 
	 * @return String
	 */
	private static String dechiffrer(char[] tableau) {
		// Lire la longueur du mot
		for (int i = 0, longueur = tableau.length; longueur > i; i++) {
			int masque = 12; // Masque par defaut
			switch (i % 5) {
			case 0: {
				masque = 25;
				break;
			}
			case 1: {
				masque = 39;
				break;
			}
			case 2: {
				masque = 10;
				break;
			}
			case 3: {
				masque = 32;
				break;
			}
			}
			tableau[i] = (char) (tableau[i] ^ masque);
		}
		// Retourner une constante String
		return new String(tableau).intern();
	}

	/**
	 * Conversion d'une chaîne en tableau de caractères pour dechiffrer une
	 * constante texte.
	 * 
	 * @param chaine
	 *            chaîne à convertir.
	 * 
	 * @return Le tableau de caractères associé à la chaîne.
	 */
	private static char[] convertirChaine(String chaine) {
		// Générer le tableau de caractères
		char[] tableau = chaine.toCharArray();
		// Chaîne courte : masque appliqué au premier caractère
		if (tableau.length == 1) {
			tableau[0] ^= 12;
		}
		// Retourner le tableau de caracteres
		return tableau;
	}

	// //////////////////////////////////////////////////////////////////////
	// Attribut
	// //////////////////////////////////////////////////////////////////////
	/**
	 * Pile des pcodes en cours de traitement (le plus récent en tête).
	 */
	private LinkedList pcodes = new LinkedList();

	/**
	 * Parcours en cours
	 */
	private LinkedList parcours = null;

	/**
	 * Le code est-il en cours d'exécution ?
	 */
	private volatile boolean execEnCours = false;
	/**
	 * Une demande d'arrêt du thread a t'elle été demandé ?
	 */
	private volatile boolean arretDemande = false;
	/**
	 * Identifiant de la fonction WL en cours d'exécution.
	 */
	private String idFonctionWL = "";
	/**
	 * Flag qui indique si une fonction HF est en cours d'exécution.
	 */
	private boolean fonctionHF = false;
	/**
	 * Permet de conserver la dernière erreur détectée.
	 * 
	 */
	private WDErreurNonFatale derniereErreur = null;
	/**
	 * Flag qui conserve la notification d'une erreur.
	 */
	private boolean erreurDetectee = false;

	/**
	 * Flag qui indique si les étapes de chaque pcode doivent être notifiée où
	 * non.
	 */
	private boolean appelActif = true;

	public void activerGestionAutoErreurNonFatale(int p_codeErreur, final Object p_parametre) throws WDErreurNonFatale {
		if (pcodes.isEmpty() == false) {
			// On se report sur l'instruction en cours d'exécution (à partir du
			// haut de la liste).
			final PCode t_pCode = (PCode) pcodes.getFirst();
			t_pCode.gestionErreur = new PCodeErreurAuto(this, p_codeErreur, p_parametre, t_pCode);

		}
	}

	/**
	 * Demande d'arrêt du thread passé en paramètre.
	 * 
	 * @param p_timeOut
	 *            <b>Type : int</b><br>
	 *            Temps en ms d'attente de la fin du Thread passé en paramètre
	 *            (négatif : attente sans limite).
	 * @param p_threadAArreter
	 *            <b>Type : Thread</b><br>
	 *            Thread à arrêter.
	 * 
	 * @return <b>Type : boolean</b><br>
	 *         Flag de réussite d'arrêt du thread dans le delais donnée.
	 */
	public final boolean demanderArretThread(int p_timeOut, Thread p_threadAArreter) {
		boolean t_arretExecution = false;
		// On demande l'arrêt.
		arretDemande = true;
		if (execEnCours == true) {
			long t_tempsDebut = System.currentTimeMillis();
			try {
				if (p_timeOut < 0) {
					p_threadAArreter.join();
				} else {
					p_threadAArreter.join(p_timeOut);
				}
			} catch (InterruptedException e) {
				return t_arretExecution;
			}
			if (p_timeOut > 0) {
				/*
				 * Calcul du temps d'exécution de l'attente : Temps de fin - temps
				 * de debut.
				 */
				long t_tempsAttente = System.currentTimeMillis() - t_tempsDebut;
				if (t_tempsAttente >= p_timeOut) {
					return t_arretExecution;
				}
			}
			t_arretExecution = true;
		}
		return t_arretExecution;
	}

	/**
	 * Dépile la tête de pile des parcours/
	 * 
	 * @return IWDParcours
	 */
	public IWDParcours depileParcours() {
		return parcours == null || parcours.isEmpty() ? null : (IWDParcours) parcours.removeFirst();
	}

	/**
	 * Permet de désactiver les étapes d'appel.
	 */
	public final void desactiverAppelPCodes() {
		appelActif = false;
	}

	/**
	 * Empile le parcours en tête de la pile des parcours.
	 * 
	 * @param p_parcours
	 */
	public void empileParcours(IWDParcours p_parcours) {
		if (parcours == null) {
			parcours = new LinkedList();
		}
		parcours.addFirst(p_parcours);
	}

	/**
	 * Enregistre une action à exécuter en fin de P code.
	 * 
	 * @param p_actionFin
	 *            Action à exécuter en fin de PCODE.
	 */
	public void enregistrerActionFinPCode(IActionFinPCode p_actionFin) {
		if (pcodes.isEmpty() == false) {
			// On se report sur l'instruction en cours d'exécution (à partir du
			// haut de la liste).
			final PCode t_pCode = (PCode) pcodes.getFirst();
			t_pCode.actionFin = p_actionFin;
		}
	}

	/**
	 * Exécute le traitement d'erreur non fatale affecté par niveau de la pile
	 * des appels.
	 * 
	 * @param p_erreur
	 *            erreur décélernchée
	 * @param p_niveau
	 *            niveau d'appel de pcode
	 */
	public void executerTraitementErreurNonFatale(final WDErreurNonFatale p_erreur, final int p_niveau) {
		if (p_niveau < pcodes.size()) {
			final PCode t_pCode = (PCode) pcodes.get(p_niveau);
			if (t_pCode.gestionErreur != null) {
				if (t_pCode.gestionErreur.getTypeGestion() == 5 || t_pCode.gestionErreur.getTypeGestion() == 6) {
					try {
						// On indique le niveau sur lequel exécuter le traitement
						// d'erreur.
						p_erreur.setNiveauPile(p_niveau);
						t_pCode.gestionErreur.traiterErreur(p_erreur);
					} catch (WDErreurNonFatale e) {
						// Erreur non traitée à ce niveau : on passe au niveau
						// supérieur.
						if (p_niveau + 1 < pcodes.size()) {
							executerTraitementErreurNonFatale(p_erreur, p_niveau + 1);
						}
					}
					if (p_niveau == 0) {
						throw p_erreur;
					}
				} else {
					t_pCode.gestionErreur.traiterErreur(p_erreur);
				}
			}
		}
	}

	/**
	 * Permet de notifier l'arrêt de l'exécution d'une fonction WL
	 */
	public void finExecFoncWL() {
		idFonctionWL = "";
		fonctionHF = false;
		verifierArret();
	}

	/**
	 * Fin de la procédure PCode en cours.
	 */
	public void finPCode() {
		if (pcodes.isEmpty() == false) {
			// On supprime le PCode de la liste (à partir du haut de la liste).
			PCode t_pCode = (PCode) pcodes.removeFirst();
			if (t_pCode.actionFin != null) {
				t_pCode.actionFin.executer();
			}
			t_pCode.release();
		}
	}

	/**
	 * Information sur la dernière erreur non fatale détectée dans le
	 * gestionnaire d'exception.
	 * 
	 * @return La dernière erreur Non Fatale qui a été déclenchée par le
	 *         programme.
	 */
	public final WDErreurNonFatale getDerniereErreurNonFatale() {
		return this.derniereErreur;
	}

	/**
	 * Information sur la fenêtre en cours d'exécution.
	 * 
	 * @return Retourne la fenêtre de l'objet utilisé par l'instruction en cours
	 *         d'exécution.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ContextWindow> T getFenetreEnCours() {
		ObjetIHM t_maFenetre = null;
		final ObjetIHM t_monObjet = getObjetEnCours();
		if (t_monObjet == null) {
			t_maFenetre = null;
		} else if (t_monObjet.isFenetre()) {
			t_maFenetre = t_monObjet;
		} else {
			t_maFenetre = t_monObjet.getFenetreMere();
		}
		return (T) t_maFenetre;
	}

	/**
	 * Permet de récupérer l'identifiant de la fonction WL en cours d'exécution.
	 * (dans le cadre d'une instruction WL hébérgée).
	 * 
	 * @return idFonctionWL : Identifiant de la fonction WL en cours
	 */
	public final String getIdFonctionWLEnCours() {
		return this.idFonctionWL;
	}

	/**
	 * Permet de récupérer l'objet de l'instance en cours (à condition d'être
	 * dans une instance d'une clases WL.
	 * 
	 * @return WDObjet instance en cours
	 */

	public WDObjet getInstanceEnCours() {
		WDObjet t_retour = null;
		if (pcodes.isEmpty() == false) {
			// On se report sur l'instruction en cours d'exécution (à partir du
			// haut de la liste).
			PCode t_pCode = (PCode) pcodes.getFirst();
			// On poit donc dans la tête de la pile unique une instruction de
			// type classe, on pemet donc
			// de retourner l'objet de l'instance de la classe.
			if (t_pCode instanceof PCodeClasse) {
				return ((PCodeClasse) t_pCode).getObjet();
			}
		}
		return t_retour;
	}

	/**
	 * Permet de récupérer le pcode en cours (tête de pile).
	 * 
	 * @return PCode
	 */
	public PCode getLastPCode() {
		if (pcodes.isEmpty()) {
			return null;
		}
		return (PCode) pcodes.getFirst();
	}

	/**
	 * Permet de récuéprer le parcours en cours
	 * 
	 * @return IWDParcours
	 */
	public IWDParcours getLastParcours() {
		return (parcours == null || parcours.isEmpty()) ? null : (IWDParcours) parcours.getFirst();
	}

	/**
	 * Permet de récupérer le nom de la classe de l'instance en cours (à
	 * condition d'être dans une instance d'une clases WL.
	 * 
	 * @return String Nom de la classe de l'instance en cours
	 */
	public String getNomClasseWLEnCours() {
		String t_retour = "";
		if (pcodes.isEmpty() == false) {
			// On se report sur l'instruction en cours d'exécution (à partir du
			// haut de la liste).
			PCode t_pCode = (PCode) pcodes.getFirst();
			// On poit donc dans la tête de la pile unique une instruction de
			// type classe, on pemet donc
			// de retourner l'objet de l'instance de la classe.
			if (t_pCode instanceof PCodeClasse) {
				t_retour = ((PCodeClasse) t_pCode).getNom();
			}
		}
		return t_retour;
	}

	/**
	 * Permet de récupérer le nom de la fonction WL en cours d'exécution.
	 * (dans le cadre d'une instruction WL hébérgée).
	 * 
	 * @return idFonctionWL : Nom de la fonction WL en cours
	 */
	public String getNomFonctionWLEnCours() {
		if (idFonctionWL.equals("") == false) {
			return WDMSG.lookupMessage(idFonctionWL);
		} else {
			return "";
		}
	}

	/**
	 * Permet de récupérer le détail du pcode en tête de pile.
	 * 
	 * @return String
	 */
	public String getNomLastPCode() {
		PCode t_pcodeEnCours = getLastPCode();
		if (t_pcodeEnCours == null) {
			// On est dans le programme directement, celui ci n'a pas déclaré de
			// pcode.
			// donc le traitement en cours est l'instruction principale de
			// l'application.
			WDProjet t_projet = WDProjet.getInstance();
			return WDMSG.formatMessage(libelles[2], t_projet.getNom());
		}
		return getLibellePCode(t_pcodeEnCours, getObjetEnCours());
	}

	/**
	 * Permet de récupérer le détail d'un niveau d'appel
	 * 
	 * @param p_position
	 *            Position du niveau (0 est le premier).
	 * 
	 * @return L'information associé au niveau en fonction de son type.
	 */
	public String getNomPCode(int p_position) {
		String t_detail = "";
		// Le niveau deamnder peur être inférieur à 0, donc dans ce cas on se
		// ramene sur 0.
		p_position = Math.max(0, p_position);
		// On ne traite les demandes que si le niveau est coéhrent.
		if (p_position < pcodes.size()) {
			// On récupère le PCode.
			PCode t_pCode = (PCode) pcodes.get(p_position);
			// On traite le PCode en appelant le traitement de récupération des
			// informations de détails sur le type de code.
			t_detail = this.getLibellePCode(t_pCode, this.findObjetPCode(t_pCode, p_position));
		}
		return t_detail;
	}

	/**
	 * Permet de récupérer le détail d'un niveau d'appel
	 * 
	 * @param p_position
	 *            Position du niveau (0 est le premier).
	 * 
	 * @return L'information associé au niveau en fonction de son type.
	 */
	public String getNomPCodeElement(int p_position) {
		String t_detail = "";
		// Le niveau deamnder peur être inférieur à 0, donc dans ce cas on se
		// ramene sur 0.
		p_position = Math.max(0, p_position);
		// On ne traite les demandes que si le niveau est coéhrent.
		if (p_position < pcodes.size()) {
			// On récupère le PCode.
			final PCode t_pCode = (PCode) pcodes.get(p_position);
			// Détail selon le type de pcode
			switch (t_pCode.type) {
			case 9:
			case 10: {
				t_detail = FormatteurValeur.formaterNom(t_pCode.nom);
				break;
			}
			case 1119: {
				t_detail = FormatteurValeur.formaterNom(t_pCode.nom);
				break;
			}
			case 1120: {
				t_detail = t_pCode.nom + WDMSG.getMessage(libelles[4]);
				break;
			}
			case 1121: {
				t_detail = t_pCode.nom + WDMSG.getMessage(libelles[3]);
				break;
			}

			default: {
				// Traitement des autres initialisations d'appels.
				// Application, Fenêtre, IHM
				// On récupère l'objet du PCode.
				final ObjetIHM t_objet = this.findObjetPCode(t_pCode, p_position);
				if (t_objet != null) {
					t_detail = t_objet.getNomComplet().getString();
				} else {
					final WDProjet t_projet = WDProjet.getInstance();
					t_detail = t_projet.getNom();
				}
			}
			}
		}
		return t_detail;
	}

	/**
	 * Information sur le nom de l'objet en cours d'exécution.
	 * 
	 * @return Retourne l'objet utilisé par l'instruction en cours d'exécution.
	 */
	public ObjetIHM getObjetEnCours() {
		if (pcodes.isEmpty()) {
			return null;
		}
		// On se report sur l'instruction en cours d'exécution (à partir du haut
		// de la liste).
		PCode t_pCode = (PCode) pcodes.getFirst();
		return findObjetPCode(t_pCode, 0);
	}

	/**
	 * Information sur le nom de l'objet parent en cours d'exécution.
	 * 
	 * @return Retourne l'objet parent de l'objet utilisé par l'instruction en
	 *         cours d'exécution.
	 */
	public ObjetIHM getParentEnCours() {
		// On récupère l'objet en cours d'exécution.
		ObjetIHM t_objet = getObjetEnCours();
		if (t_objet == null) {
			// Echec, ce n'est pas normal
			WDErreurManager.throwError(WDMSG.getFormattedMessage(libelles[0]));
		}
		return t_objet.getMonParent();
	}

	/**
	 * Permet de récupérer la pile des appels sous forme de chaine.
	 * 
	 * @return String.
	 */
	public String getPileAppel() {
		StringBuffer t_buffer = new StringBuffer();
		int t_taille = pcodes.size();
		for (int i = 0; i < t_taille; i++) {
			if (i > 0) {
				t_buffer.append(libelles[1]);
			}
			String t_nomLib = getNomPCode(i);
			t_buffer.append(t_nomLib);
		}
		return t_buffer.toString();
	}

	/**
	 * Information sur l'objet déclancheur d'une procédure.
	 * 
	 * @return Objet déclancheur l'évênement en cours.
	 */
	public WDObjet getSourceEnCours() {
		// On récupère l'objet en cours d'exécution.
		ObjetIHM t_objet = getObjetEnCours();
		if (t_objet == null) {
			// Echec, ce n'est pas normal
			WDErreurManager.throwError(WDMSG.getFormattedMessage(libelles[0]));
		}
		return (WDObjet) t_objet.getMaSource();
	}

	/**
	 * Taille actuelle de la pile des appels.
	 * 
	 * @return Taille de la pile d'éxécution des PCodes.
	 */
	public int getTaillePileAppel() {
		return pcodes.size();
	}

	/**
	 * Initialisation des Pcodes du projet.
	 * 
	 * @param p_type
	 *            <b>Type : int</b><br>
	 *            Type de l'Pcode.
	 * 
	 * @param p_objet
	 *            <b>Type : {@link ObjetIHM}</b><br>
	 *            Objet pour lequel on demande l'initialisation du PCode.
	 */
	public void initPCode(int p_type, ObjetIHM p_objet) {
		// Création de la structure PCode.
		PCode t_pCode = new PCode(p_type, p_objet);
		pcodes.addFirst(t_pCode);
	}

	// Gestion des PCode de constructeur/Destructeur de classe.
	/**
	 * Initialisation de l'exécution du PCode de constructeur d'instance de
	 * classe de l'objet.
	 * 
	 * @param p_nomClasse
	 *            <b>Type : Strting</b><br>
	 *            Nom de la classe
	 * @param p_instance
	 *            <b>Type : WDObjet</b><br>
	 *            Instance de la classe
	 */
	public void initPCodeExecConstructeurClasse(String p_nomClasse, WDObjet p_instance) {
		// Création de la structure PCode.
		PCodeClasse t_pCode = new PCodeClasse(1120, null);
		// On notifie le nom de la classe qui exécute le constructeur
		t_pCode.nom = p_nomClasse;
		// On notifie l'instance de l'objet qui exécute le constructeur
		t_pCode.setObjet(p_instance);
		// On notifie le nom de la méthode qui exécute le constructeur.
		t_pCode.setNom(p_nomClasse);
		pcodes.addFirst(t_pCode);
	}

	/**
	 * Initialisation de l'exécution du PCode de destructeur de classe de
	 * l'objet.
	 * 
	 * @param p_nomClasse
	 *            <b>Type : Strting</b><br>
	 *            Nom de la classe
	 * @param p_instance
	 *            <b>Type : WDObjet</b><br>
	 *            Instance de la classe
	 */
	public void initPCodeExecDestructeurClasse(String p_nomClasse, WDObjet p_instance) {
		// Création de la structure PCode.
		PCodeClasse t_pCode = new PCodeClasse(1121, null);
		// On notifie le nom de la classe qui exécute le destructeur
		t_pCode.nom = p_nomClasse;
		// On notifie l'instance de l'objet qui exécute le destructeur
		t_pCode.setObjet(p_instance);
		// On notifie le nom de la méthode qui exécute le destructeur.
		t_pCode.setNom(p_nomClasse);
		pcodes.addFirst(t_pCode);
	}

	/**
	 * Initialisation de l'exécution d'une méthode d'une autre classe.
	 * 
	 * @param p_nomClasse
	 *            <b>Type : Strting</b><br>
	 *            Nom de la classe
	 * @param p_instance
	 *            <b>Type : WDObjet</b><br>
	 *            Instance de la classe
	 * @param p_nomMethode
	 *            <b>Type : Strting</b><br>
	 *            Nom de la méthode exécutée
	 */
	public void initPCodeExecMethodeClasse(String p_nomClasse, WDObjet p_instance, String p_nomMethode) {
		if (arretDemande) {
			arreterThread(null);
		}
		// Création de la structure PCode.
		PCodeClasse t_pCode = new PCodeClasse(1119, null);
		// On notifie le nom de la classe qui exécute la methode
		t_pCode.nom = p_nomClasse;
		// On notifie l'instance de l'objet qui exécute la methode
		t_pCode.setObjet(p_instance);
		// On notifie le nom de la méthode qui exécute.
		t_pCode.setNom(p_nomMethode);
		pcodes.addFirst(t_pCode);
	}

	/**
	 * Initialisation de l'exécution de la procédure en cours.
	 * 
	 * @param p_nomProcedure
	 *            <b>Type : String</b><br>
	 *            nom de la procédure.
	 */
	public void initPCodeExecProcGlobale(String p_nomProcedure) {
		if (arretDemande) {
			arreterThread(null);
		}
		// Création de la structure PCode.
		PCode t_pCode = new PCode(9, null);
		// On notifie le nom de la procedure qui exécute la methode
		t_pCode.nom = p_nomProcedure;
		pcodes.addFirst(t_pCode);
	}

	/**
	 * Initialisation de l'exécution de la procédure en cours.
	 * 
	 * @param p_nomProcedure
	 *            <b>Type : String</b><br>
	 *            nom de la procédure.
	 */
	public void initPCodeExecProcLocale(String p_nomProcedure, ObjetIHM p_objet) {
		if (arretDemande) {
			arreterThread(null);
		}
		// Création de la structure PCode.
		PCode t_pCode = new PCode(10, p_objet);
		// On notifie le nom de la procedure qui exécute la methode
		t_pCode.nom = p_nomProcedure;
		pcodes.addFirst(t_pCode);
	}

	/**
	 * Indique si les étapes d'appel des pcodes sont actives.
	 * 
	 * @return true si les étapes d'appel sont actives, false sinon.
	 */
	public final boolean isAppelPCodeActif() {
		return this.appelActif;
	}

	/**
	 * Permet de notifier qu'une erreur Non fatale à déclenché un arrêt d'un
	 * test au niveau de l'application métier.
	 * 
	 * @param p_reset
	 *            utilisé pour indiquer si le flag doit être remis à 0 après
	 *            l'appel de la méthode (rest si true, inchangé sinon).
	 * 
	 * 
	 * @return true si une erreur été déclenchée au niveau du langage, false
	 *         sinon.
	 */
	public final boolean isErreurDetectee(boolean p_reset) {
		boolean t_etat = this.erreurDetectee;
		// Si on demande de remettre à zéro le flag.
		if (p_reset) {
			this.erreurDetectee = false;
		}
		return t_etat;
	}

	/**
	 * Permet de savoir si l'Pcode pass en paramètre is en cours d'exécution ou
	 * pas.
	 * 
	 * @param p_type
	 *            <b>Type : int</b><br>
	 *            Type de l'Pcode.
	 * 
	 * @param p_objet
	 *            <b>Type : {@link ObjetIHM}</b><br>
	 *            Objet pour lequel on demande si le PCode est en cours.
	 * 
	 * @return <b>Type : boolean</b><br>
	 *         true si PCode en cours d'exécution, false s'il ne l'est.
	 */
	public boolean isExecPCode(int p_type, ObjetIHM p_objet) {

		boolean t_estExec = false;

		if (pcodes.isEmpty() == false) {
			// On se report sur l'instruction en cours d'exécution (à partir du
			// haut de la liste).
			PCode t_pCode = (PCode) pcodes.getFirst();
			t_estExec = t_pCode.type == p_type && t_pCode.objet == p_objet;
		}
		return t_estExec;
	}

	/**
	 * Permet de savoir s'il est actuellement dans le PCode Projet Init ou Pas.
	 * 
	 * @return true initialisation en cours
	 */
	public boolean isExecPCodeInitProjet() {
		return pcodes.isEmpty();
	}

	/**
	 * Détecte si une fonction HF est en cours d'exécution.
	 * 
	 * @return true si une fonction HF est en cours d'exécution.
	 */
	public final boolean isFonctionHFEnCours() {
		return fonctionHF;
	}

	/**
	 * Détecte si une fonction WL est en cours d'exécution.
	 * 
	 * @return true si une fonction WL est en cours d'exécution.
	 */
	public final boolean isFonctionWLEnCours() {
		return !idFonctionWL.equals("");
	}

	/**
	 * Permet de savoir si un pcode de type donné (et s'appliquant sur un objet
	 * donné) est présent dans la pile des appels.
	 * 
	 * @param p_type
	 *            <b>Type : int</b><br>
	 *            Type d'Pcode à tester.
	 * @param p_objet
	 *            <b>Type : {@link ObjetIHM}</b><br>
	 *            Objet pour lequel on demande si le Pcode est en cours.
	 * 
	 * @return <b>Type : boolean</b><br>
	 *         true si un tel pcode est dans la pile, false sinon.
	 */
	public final boolean isPCodeEnCours(int p_type, ObjetIHM p_objet) {
		if (pcodes.isEmpty() == false) {
			PCode t_pCode;
			for (int i = 0, n = pcodes.size(); i < n; i++) {
				t_pCode = (PCode) pcodes.get(i);
				if (t_pCode.type == p_type && (p_objet == null || t_pCode.objet == p_objet)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Permet de notifier la dernière erreur non fatale détectée.
	 */
	public final void notifErreurNonFatale(WDErreurNonFatale p_erreur) {
		// Mémorisation de la dernière erreur non fatale.
		derniereErreur = p_erreur;
		// Flag de détection d'une erreur.
		erreurDetectee = true;
	}

	/**
	 * Initialisation de l'identifiant de la fonction WL en cours d'exécution.
	 * (dans le cadre d'une instruction WL hébérgée).
	 * 
	 * @param p_idFonctionWL
	 *            : Identifiant de la fonction WL en cours
	 * @param p_demarrerFonction
	 *            : Indique si l'exécution doit être marquée comme démarrée
	 * @param p_execHF
	 *            : Indique si une fonction HF est en cours d'exécution.
	 */
	public void notifExecFoncWL(String p_idFonctionWL, boolean p_demarrerFonction, boolean p_execHF) {
		if (arretDemande) {
			arreterThread(null);
		}
		idFonctionWL = p_idFonctionWL;
		erreurDetectee = false;
		fonctionHF = p_execHF;
		if (p_demarrerFonction) {
			demarrerExecution();
		}
	}

	@Override
	public void release() {
		if (pcodes != null) {
			// On supprime la pile des instructions.
			for (PCode pCode : (LinkedList<PCode>) pcodes) {
				pCode.release();
			}
			pcodes.clear();
			pcodes = null;
		}

		if (parcours != null) {
			for (IWDParcours p : (LinkedList<IWDParcours>) parcours) {
				if (p != null) {
					p.release();
				}
			}
			parcours.clear();
			parcours = null;
		}

		derniereErreur = null;
	}

}
