package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;
import fr.pcsoft.wdjava.framework.hf.HFQuery;
import fr.pcsoft.wdjava.framework.hf.HFRecord;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.binding.AbstractBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

public abstract class AbstractFichierBinding extends AbstractBinding {

	/**
	 * Valeur par défaut des tableau des chaines
	 */
	protected static final int VALEUR_DEFAUT = 1 ;

	/**
	 * Taille max de la partie fixe de la zone répétée
	 */
	protected static final int TAILLE_MAX = 100 ;

	/**
	 * Libellé renvoyé en l'absence de champ valeur
	 */
	private static final String LIBELLE_SANS_CHAMP = decodeString(toCharArray(""));

	/////////////////////////////////////////////////////////////////////////////////
	// Propriètés d'execution
	/////////////////////////////////////////////////////////////////////////////////

	/**
	 * attribut métier de la classe
	 */
	protected HFDataFile fichier ;

	/**
	 * Choix du champ valeur
	 */
	protected HFField champValeur ;

	/**
	 * Choix du champ libre.
	 * ( utiliser pour le filtre ( contrôle combo) ou la liaison ( liste) )
	 */
	protected HFField champFiltre ;

	/**
	 * Choix du champ de sélection
	 */
	protected HFField champSelection ;

	/**
	 * Choix du champ lié à la sélection
	 */
	protected HFField champLien ;

	/**
	 * Référence sur la ZR associée
	 */
	protected ZoneRepeteeFichierControle zone = null ;

	/**
	 * Chaines des paramètres de sélection
	 */
	protected String[] chaines = new String[4] ;

	/**
	 * Position du BOO du fichier
	 */
	protected int position= 0 ;

	private WDChaine valeurSaisie= new WDChaine() ;

	/////////////////////////////////////////////////////////////////////////////////
	// Propriètés calculées
	/////////////////////////////////////////////////////////////////////////////////

	/**
	 * Indique que l'ordre de tri est normal
	 */
	protected boolean ordreNormal= true ;

	/**
	 * Indique que le contrôle est en mode ajout
	 */
	protected boolean ajout= false ;

	protected boolean valide= true ;

	/**
	 * Constructeur de la classe
	 * @param zone ZoneRepeteeFichierControle
	 */
	public AbstractFichierBinding( ZoneRepeteeFichierControle zone) {
		super() ;
		this.zone = zone ;
	}

	/**
	 * retourne le libellé de ce contrôle
	 * @return String
	 */
	private String getNomChamp() {
		try {
			if(champValeur != null) {
				return champValeur.getString() ;
			}
		} catch( WDException _e) {
			throw _e  ;
		}
		return LIBELLE_SANS_CHAMP ;
	}


	/**
	 * Décode une chaîne chiffrée par XOR avec une clé tournante
	 * @param _value char[]
	 * @return String
	 */
	private static String decodeString( final char[] _value) {
		final int size= _value.length ;
		for (int i= 0; i<size; i++) {
			final char c = _value[i];
			int iKey;
			switch( i%5) {
			case 0: iKey=0x30; break;
			case 1: iKey=0x16; break;
			case 2: iKey=0x75; break;
			case 3: iKey=0x07; break;
			default: iKey=0x26 ;
			}
			_value[i]= (char)(c^iKey) ;
		}

		return(new String(_value).intern()) ;
	}
	/**
	 * Permet de convertir une chaine en tableau de caractères.
	 * @param _str String
	 * @return char[]
	 */
	private static char[] toCharArray(final String _str) {
		final char[] r = _str.toCharArray();
		if(r.length== 1) {
			r[0] = (char)(r[0]^0x26);
		}
		return r;
	}

	/**
	 * Initilaise le binding
	 */
	protected abstract void initialiser() ;

	/**
	 * Retourne le champ valeur associé au contrôle
	 * @return HFField
	 */
	public HFField getChampValeur() {
		return champValeur ;
	}

	/**
	 * Appelé après la mise à jour du binding
	 */
	protected abstract void apresMiseAJour() ;

	/**
	 * Renvoie la position du prochain élément à afficher
	 *
	 * @return int
	 */
	protected int getColonneCourante() {
		int nbMaxColonne = zone.getNbMaxColonneVisible() ;
		int colonne = getNbElementsTotal()  % zone.getNbMaxColonneVisible() ;
		return (colonne != 0 ? colonne : nbMaxColonne) ;
	}

	/**
	 * Retourne la position courante du fichier
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Ajoute un élément à la ZR
	 * @param data Objet donnée associé
	 * @param libelle libellé de l'élément
	 * @param valide indique si l'élément est valide
	 * @param position position de l'élément
	 * @return int indice de l'élément ajouté
	 *
	 */
	public abstract int ajouterElement(HFRecord data, String libelle,
			boolean valide, int position);



	/**
	 * Retourne l'indice de l'élément sélectionné
	 * @param avecTransco booléen indiquant s'il faut avec ou non la position transcodée
	 * @param avecSejour booléen indiquant s'il faut avec juste la position fichier ou avec la position du bluff
	 * @return la position ou une valeur négative si l'enregistrement n'est pas pas trouvé
	 */
	public abstract int getIndexSelection(boolean avecTransco, boolean avecSejour) ;

	/**
	 * Retourne l'élément à l'indice donné
	 *
	 * @param indice indice de l'élément
	 * @return Object donnée associée
	 */
	public abstract Object getElement(int indice);

	/**
	 * Libère les ressources
	 */
	@Override
	public void liberer() {
		super.liberer() ;

		zone = null ;
		chaines = null ;
		fichier = null ;
		champSelection = null ;
		champValeur = null ;
		champLien = null ;
		champFiltre = null ;
		valeurSaisie = null ;
	}

	/**
	 * Ajoute un enregistrement du fichier
	 * <br>En début/fin de ZR
	 *
	 *
	 * @param offsetFile position de l'enregistrement dans le fichier
	 * @param index position de l'élément dans la ZR
	 *
	 */
	protected void ajouterEnregistrement(int offsetFile, int index) {
		String valeurElt = champValeur.getString() ;
		String valeurLink = null ;

		if(champLien != null) {
			valeurLink = champLien.getString() ;
		}

		// Si le champ filtre est valide
		// On l'ajoute de manière synchrone
		if( champFiltre != null) {
			WDObjet valeur = champFiltre.getValeur() ;
			zone.ajouterEnreg(valeurElt, valeurLink, valeur, offsetFile, index);
		} else {
			zone.ajouterEnreg(valeurElt, valeurLink, offsetFile, index);
		}
	}

	/**
	 * Désélectionne un élément de la ZR
	 *
	 * @param offsetEnr indice de l'élément
	 * @param offsetFile offset dans fichier de l'élément
	 * @param surDestruction Boolean
	 */
	public void deselectionner(int offsetEnr, int offsetFile, boolean surDestruction) {
		// Si l'une des sélections se fait par programmation
		// On met à jour les structures du fichiers
		if(zone.isPositionnementDansFichierEnSelection()) {
			offsetFile = zone.getPositionHFEnreg(offsetEnr) ;

			if(offsetFile >= 0) {
				try {
					fichier.lire(offsetFile, 2) ;
				} catch (WDException e1) {
					throw e1 ;
				}
			}
		}
	}

	/**
	 * Selectionne un element dans la zr
	 *
	 * @param indice indice de l'élément dans la ZR
	 * @param forcerIndice si true [à priori si plusieurs éléments donnée le premier est pris en compte]
	 */
	public abstract void selectionner(int indice, boolean forcerIndice);

	/**
	 * Selectionne un element dans la zr
	 *
	 * @param index index de l'élément
	 * @param action action de sélection
	 * @param appelViaIndex si true demande d'appel via un index (sinon lorsque la valeur des binding est donnée)
	 */
	public abstract void selectionnerAvec(int index, boolean action, boolean appelViaIndex);

	/**
	 * Supprime un enregistrement du fichier associé
	 *
	 * @param offsetFile position de l'enregistrement dans le fichier
	 */
	public void supprimerEnregistrement(Integer offsetFile) {
		try {
			// Controle du fichier
			if(fichier != null
					&& offsetFile >= 0) {
				fichier.lire(offsetFile, 0) ;
				fichier.supprimer(offsetFile, 0) ;
			}
		} catch( WDException _e) {
			throw _e ;
		}
	}

	/**
	 * Initialise les paramètres associés à la classe
	 * @param nomFichier String
	 * @param chaines String[]
	 * @param valeurSaisie String
	 * @param ajout boolean
	 * @param ordreNormal boolean
	 */
	public void setParametres(String nomFichier, String[] chaines, String valeurSaisie, boolean ajout, boolean ordreNormal) {
		try {
			// Description du nom du fichier associé à la zone répétée
			if( !nomFichier.equals("")) {
				fichier = HyperFileFunctions.getDataFileByName( nomFichier);
			}
		} catch( WDException _e) {
			throw _e ;

		}

		this.chaines= chaines ;
		this.valeurSaisie.setValeur( valeurSaisie) ;

		this.ajout= ajout ;
		this.ordreNormal= ordreNormal ;
	}

	protected void initPosition( boolean fromFilter) {
		if( fromFilter) {
			// Si le champ de sélection n'est pas renseigné
			// On utilise le BOO comme référence de tri
			if( chaines[0].equals("")
					&& fichier != null) {
				champSelection= fichier.getRubriquePrincipale() ;
			}
		}
		position =(int)getPositionCourante();
	}

	/**
	 * Contrôle l'enregistrement courant de la liste et lance toutes les actions associtées
	 *
	 * @param valeur à controller
	 * @return boolean
	 */
	public abstract boolean controlerValeur(WDObjet valeur) ;

	/**
	 * Met à jour la valeur saisie.
	 *
	 * @param valeur donnée de la ZR
	 * @param avecValidation validation du champ
	 *
	 * @return boolean
	 */
	public boolean setValeurSaisie(WDObjet valeur, boolean avecValidation) {
		// Mémorisation de la valeur saisie
		try {
			if( valeurSaisie != null) {
				this.valeurSaisie.setValeur( valeur) ;
			}
		} catch( WDException _e) {
			throw _e ;
		}

		// Si l'utilisateur désire mettre à jour le champ de sélection
		if( avecValidation) {
			try {
				if( fichier != null
						&& champSelection != null) {
					// Si la valeur saisie est vide
					// Alors on annule ce qui est en cours
					if( valeurSaisie.equals("") ) {
						fichier.annuler() ;

					} else {
						fichier.parcourir(champSelection, valeurSaisie, true, true) ;
					}

					return true ;
				}
			} catch( WDException _e) {
				throw _e ;
			}
		}

		return false ;
	}

	/**
	 * Selectionne un enregistrement dans le fichier associée.
	 * <br>
	 * <br>Note : Sans passer par la ZR
	 *
	 *
	 *
	 * @param clef Clef à sélectionner
	 * @return True si la sélection s'est bien passé
	 *
	 */
	public boolean selectionnerValeur(String clef) {
		chaines[0]= clef ;

		try {
			if( fichier != null) {
				// on vérifie le sens du tri attendu
				boolean ordreNormal= !clef.startsWith( "") ;
				if( !ordreNormal) {
					clef= clef.substring(1, clef.length()) ;
				}

				// Si le champ est déjà récupéré
				// On n'appel plus la fonction de définition [ le tri est bon ]
				if( champSelection != null
						&& champSelection.getName()
						.equalsIgnoreCase(clef)
						&& this.ordreNormal == ordreNormal) {

					return false ;
				}

				// - Utilisation du BOO comme référence de tri
				// Dans le cas où le champ ne serait pas défini
				if( !clef.equals( "")) {
					// Si on doit changer le sens de tri on le set
					if( this.ordreNormal != ordreNormal) {
						this.ordreNormal= ordreNormal ;
					}
					champSelection= fichier.getRubrique( clef) ;
				} else {
					champSelection= fichier.getRubriquePrincipale() ;
				}
			} else {
				champSelection= null ;
			}

			// Appel de la méthode globale
			initialiserEtat() ;

			// Mise à jour du flag de validité
			if( champSelection == null
					&& fichier != null) {
				valide= false ;
				return false ;
			}


		} catch( WDException _e) {
			throw _e ;
		}
		return true ;
	}

	/**
	 * Supprime un ou plusieurs enregistrements dans la liste
	 *
	 * @param nbEnr nombre d'enregistrement à supprimer
	 * @param prioritaire si <code>true</code> supprime le premier élément de la zone répétée
	 * @return nombre d'enregistrement supprimé
	 */
	public int supprimerEnregistrements(int nbEnr, boolean prioritaire) {
		int cpt ;
		boolean flag = zone.isSelectionParProgrammation() ;

		// On place la ZR en mode sélection programmatique
		zone.setSelectionParProgrammation(true) ;

		try {
			for(cpt = 0 ; cpt < nbEnr && zone.getNbEnregAffiche() > 0 ; ++cpt) {
				// Commence par le premier élément de la ZR
				int position = !prioritaire ? zone.getNbEnregAffiche() - 1 : 0 ;

				// Suppression dans le fichier associé
				Integer offsetFile = new Integer( zone.getPositionHFEnreg(position));
				if(offsetFile.intValue() >= 0) {
					supprimerEnregistrement(offsetFile) ;
				}

				// Suppression de l'élément dans la ZR
				zone.supprimerEnreg(position) ;
			}
		} finally {
			zone.setSelectionParProgrammation(flag);
		}
		return cpt ;
	}

	/**
	 * Retourne le nombre d'éléments affichés
	 *
	 * @param prioritaire si <code>true</code> prend en compte uniquement les éléments visible et non les enregistrements transmis
	 * @return int
	 */
	public int getNbLignesAffichees(boolean prioritaire) {
		int nbColMax = zone.getNbMaxColonneVisible() ;
		int nbLigne = prioritaire
				? (getNbElements() - 1) * nbColMax + getColonneCourante()
						: getNbElements() * nbColMax ;

				return Math.min(nbLigne, getNbElementsTotal()) ;
	}

	/**
	 * Positionne la ZR '|<, >>, >, <, <<, >|'
	 *
	 * @param precedent si <code>true</code> mémorise le libellé courant si l'on va vers une autre valeur
	 * @param charge si <code>true</code> demande de chargement d'un position sur le fichier
	 */
	protected abstract void positionner(boolean precedent, boolean charge);


	///////////////////////////////////////////////////////////////////////////
	// Fonction du contrôle

	/**
	 * Indique si la ZR affiche les éléments dans le sens inverse
	 */
	protected abstract boolean isSensInverse() ;


	/**
	 * Indique que l'élément est dans la page courante
	 *
	 * @param index position de l'élément dans la ZR
	 */
	public boolean isIndexDansPage(int index) {
		// Index >= deb page
		int debPageCoor = getNbEnregistrements() ;

		// Index < fin page
		if( index < debPageCoor) {
			return false ;
		}

		// Si l'index est superieur au nombre d'éléments affiché
		if(index >= debPageCoor + getNbLignesAffichees(isSensInverse())) {
			return false ;
		}

		return true ;
	}

	/**
	 * Charge un fichier
	 *
	 * @param nomFichier nom du fichier
	 * @return true si le chargement s'est bien passe; false sinon
	 * @throws WDException exception dans le cas où le type est invalide
	 */
	public boolean chargerFichier( String nomFichier) throws WDException{
		try {
			initialiserEtat() ;

			if( !nomFichier.equals( "")) {
				fichier = HyperFileFunctions.getDataFileByName( StringUtils.normalize(nomFichier.toLowerCase()));
				// Échec de l'ouverture du fichier
				if(!fichier.ouvrirFichier()) {
					WDErreurManager.throwError(WDAPIHF.hErreurInfo(1070).getString(),
							WDAPIHF.hErreurInfo(1089).getString());
				}
			} else {
				// fichier null
				fichier = null;
				valide = false;
				return false;
			}

			// Contrôle des paramètres
			champLien = (HFField)fichier.getRubrique(chaines[2]) ;

			// Mise à jour du champ de sélection si le champ n'est renseigné
			if( chaines[0].equals("")) {
				champSelection= fichier.getRubriquePrincipale() ;
			} else {
				// on utilise la fonction de sélection de champ
				// pour mettre à jour les informations
				selectionnerValeur( chaines[0]) ;
			}


			champValeur = ((HFField)fichier.getRubrique(chaines[1])) ;

			// Contrôle des paramètres
			if(champSelection == null
					||   (champValeur == null
					&& !chaines[1].equals(""))) {
				valide = false ;
				return false ;
			}

			// on renseigne la clef inexistante
			if( valeurSaisie != null
					&& !valeurSaisie.opEgal("")) {
				fichier.parcourir( champSelection, valeurSaisie, true, true) ;
			}

			// Validation des paramètres
			valide= true ;

			// Chargement du fichier
			zone.initLiaisonFichier() ;

		} catch( WDException _e) {
			throw _e ;
		}
		return true ;
	}

	/**
	 * Retourne l'index de l'element cherché dans la page
	 * @param tailleMax
	 *
	 * @return index de l'element cherché dans la page courante
	 */
	public abstract int getIndexPage(boolean tailleMax) ;

	/**
	 * Met à jour le bloc d'affichage
	 */
	protected abstract void majAffichage() ;

	/**
	 * Met à jour les liaisons du binding
	 */
	protected abstract void majChamps() ;


	/**
	 * Récupère un objet à l'index spécifiée
	 * @param indice
	 */
	public abstract void positionnerSur(int indice) ;


	/////////////////////////////////////////////////////////////////////////////////
	// Getters & Setters
	/////////////////////////////////////////////////////////////////////////////////

	/**
	 * setter sur la propriété du champ filtre
	 */
	public void setChampFiltre( String fieldName) {
		chaines[ 3]= fieldName ;

		champFiltre= null ;
		try {
			if( fichier != null
					&& !fieldName.equals( "")) {
				champFiltre= fichier.getRubrique( fieldName) ;
			}
		} catch( WDException _e) {
			throw _e ;
		}

		majChamps() ;
	}

	/**
	 * Retourne la position du dernier élément de la ZR
	 *
	 * @return int
	 */
	protected int getDernierPosition() {
		return zone.getPositionHFEnreg(zone.getNbEnregAffiche() - 1) ;
	}

	/**
	 * Permet d'associer une donnée à un élément
	 *
	 * @param offsetEnreg offset de l'enregistrement dans la ZR
	 */
	protected Object creerElement(int offsetEnreg) {
		String valeurElt = getNomChamp() ;
		String valeurLink = null ;

		if(champLien != null) {
			valeurLink = champLien.getString() ;
		}

		if(champFiltre != null) {
			return zone.creerElement(valeurElt, valeurLink, champFiltre.getValeur(), offsetEnreg) ;
		}else {
			return zone.creerElement(valeurElt, valeurLink, offsetEnreg) ;
		}
	}

	/**
	 * Selectionne le champ lié
	 */
	public void setChampLien( String chaine) {
		try {
			chaines[ 2]= chaine ;
			champLien= null ;
			if( fichier != null
					&& !chaine.equals( "")) {
				champLien= fichier.getRubrique( chaine) ;

				if(!zone.isExecCodeInit()
						|| champLien == null) {
					return ;
				}

				// Mise à jour des valeurs mémorisées des éléments
				// à partir de la liaison
				for( int i= 0 ;i<zone.getNbEnregAffiche() ;i++) {
					int offsetFile= zone.getPositionHFEnreg( i) ;
					if( offsetFile == -1) {
						continue;
					}

					try {
						fichier.lire( offsetFile, 2) ;

						zone.setValeurMemoriseeElement(i, champLien.getValeur());
					} catch( WDException _e) {
						throw _e ;
					}
				}
			}
		} catch( WDException _e) {
			throw _e ;
		}
	}

	/**
	 * @return the champFiltre
	 */
	public HFField getChampFiltre() {
		return champFiltre;
	}

	/**
	 * @param valeur the position to set
	 */
	public void setPosition(int valeur) {
		this.position = valeur;
	}

	/**
	 * Ajoute un ordre de tri
	 *
	 * @param chaine
	 */
	public abstract void setChampTri(String chaine) ;

	///////////////////////////////////////////////////////////////////////////
	// Accesseurs

	/**
	 * Renvoie le fichier associé à la zone repetee caractère
	 * @return HFDataFile
	 */
	public final HFDataFile getFichier() {
		return fichier;
	}

	public boolean setChampValeur( String chaine) {
		boolean resultat= false ;
		initialiserEtat() ;

		chaines[1]= chaine ;
		champValeur= null ;
		if( fichier != null) {
			if( !chaine.equals( "")) {
				champValeur= fichier.getRubrique(chaine) ;
			} else {
				// Par défaut le champ libellé correspond au champ sélection
				champValeur= champSelection ;
			}
		}

		// Mise à jour du flag de validité
		if( champValeur == null) {
			valide= false ;
		} else {
			resultat= true ;
		}

		return resultat ;
	}

	/**
	 * Renvoie la valeur de saisie en mode ajout
	 * <br>
	 * <br>Si aucune valeur de saisie renvoie une chaîne vide
	 *
	 * @return String
	 */
	public String getValeurSaisie() {
		return valeurSaisie != null
				? valeurSaisie.getString() : "";
	}

	/**
	 * Renvoie le nombre d'éléments
	 * @return int
	 */
	public abstract int getNbElements() ;

	/**
	 * @return the libelle
	 */
	public String getLibelle() {
		String result = "";
		if (champSelection != null) {
			result = champSelection.getName();
		}else if (chaines != null) {
			result = chaines[0];
		}
		// en ordre descendant, le libellé est préfixé
		if(!ordreNormal) {
			result = "" + result;
		}
		return result;
	}

	/**
	 * Initialise l'état du binding
	 */
	protected abstract void initialiserEtat() ;

	/**
	 * Renvoi le BOO du fichier
	 *
	 * @return long numéro d'enregistrement
	 */
	protected abstract long getPositionCourante() ;

	/**
	 * Renvoie le nombre total d'enregistrements
	 * @return int
	 */
	public abstract int getNbEnregistrements() ;

	/**
	 * Renvoie le champ de sélection associé à la zone repetee caractère
	 * @return HFField
	 */
	public HFField getChampSelection() {
		return champSelection;
	}

	/**
	 * Renvoie l'état du contrôle
	 * @return boolean
	 */
	public final boolean isValide() {
		try {
			return valide
					&&  fichier != null ;
		} catch( WDException _e) {
			throw _e ;
		}
	}

	/**
	 * Renvoi l'ordre du fichier
	 * @return boolean
	 */
	public boolean isOrdreNormal() {
		return ordreNormal;
	}

	/**
	 * Mise à jour du binding
	 */
	public void appliquer() throws WDException {
		if( isValide()) {
			try {
				// Si le fichier est une requête
				// On l'ouvre
				if( fichier.isRequete()
						&& !((HFQuery)fichier).isExecutee()) {
					if( !((HFQuery)fichier).execute("", 0, null, false)) {
						WDErreurManager.throwError(WDAPIHF.hErreurInfo(1070).getString(),
								WDAPIHF.hErreurInfo(1089).getString());
					}
				}

				// Mise à jour de la session courante
				HFSession.get().setCurrentRequete( fichier, true) ;

				// Mémorisation de la position courante
				int aSupprimer= fichier.savePosition( champSelection) ;

				// Mise à jour capture
				if( champSelection == null) {
					// Si le champ est vide on prend le BOO
					if( chaines[ 0].equals( "")) {
						champSelection= fichier.getRubriquePrincipale() ;
					} else {
						champSelection= fichier.getRubrique( chaines[ 0]) ;
					}
				}


				// Mise à jour capture
				if( champValeur == null) {
					// La valeur peut être différente du champ de sélection
					// cas plan : référence Codes postaux
					// Sélection sur le code postal et la valeur sur la Ville
					if( !chaines[ 1]
							.equals( chaines[ 0])) {

						champValeur= fichier.getRubrique( chaines[ 1]) ;

					} else {
						champValeur= champSelection ;
					}
				}

				// Mise à jour capture
				if( champLien == null
						&& !chaines[ 2].equals( "")) {

					champLien= fichier.getRubrique( chaines[ 2]) ;
				}

				// Mise à jour capture
				if( champFiltre == null
						&& !chaines[3].equals( "")) {
					champFiltre= fichier.getRubrique( chaines[3]) ;
					majChamps() ;
				}

				// Si une valeur est saisie
				// On se positionne sur celle-ci
				if( !valeurSaisie.opEgal("")) {
					fichier.parcourir(champSelection, valeurSaisie, true, true) ;
				}

				// Chargement du fichier
				initPosition(false) ;
				majAffichage() ;

				// Validation des paramètres
				valide= true ;

				// Chargement du fichier dans la ZR
				zone.initLiaisonFichier() ;

				// Restauration de la position mémorisée
				if(aSupprimer>=0) {
					fichier.lire( aSupprimer, 0) ;
				}
			} catch( WDException _e) {
				throw _e ;
			}
			// appel de l'initialisation de l'objet liee au binding
			apresMiseAJour() ;
		}
	}




	/**
	 * Récupère l'objet de la valeur courante
	 *
	 * @return WDObjet
	 */
	public WDObjet getValeurCourante() {
		int position = ((ChampListe)zone).getIndiceElementCourant() ;

		// si aucun element selectionnee
		try {
			if( !((ChampListe)zone).isValeurEnAjustement()
					&& getChampLien() != null) {
				// retourne la valeur memorisee si le champ de liaison
				// n'est pas null
				if( position > 0) {
					ObjetIHM element =(ObjetIHM)getElement(position - 1) ;
					if( element != null) {
						return element.getValeurMemorisee() ;
					}
				}
				return new WDChaine() ;
			} else {
				WDObjet objetCentral ;
				if( position > 0) {
					objetCentral= new WDEntier( position);
				} else {
					objetCentral= new WDEntier( -1);
				}

				return objetCentral ;
			}
		} catch( WDException _e) {
			throw _e ;
		}
	}

	/**
	 * Remet à jour les propriétés du binding
	 */
	protected abstract void reinitialiser() ;


	/**
	 * Renvoie le nombre total d'élément du fichier
	 * @return int
	 */
	public int getNbElementsTotal() {
		return getPosition() ;
	}

	/**
	 * Renvoie le champ de la liaison associé à la zone repetee caractère
	 * @return HFField
	 */
	public HFField getChampLien() {
		return champLien;
	}

	/**
	 * Renvoie le nom du fichier associé au contrôle
	 * @return String
	 */
	public String getNomFichier() {
		return fichier != null ? fichier.getName() : "" ;
	}

	/**
	 * Renvoie le nom du champ de la liaison associé au contrôle
	 * @return String
	 */
	public String getNomLien() {
		String result= "";
		if( champLien != null){
			result= champLien.getName();
		}else if( chaines != null){
			result= chaines[2];
		}
		return result;
	}

	/**
	 * Récupère le premier offset de l'enregistrement dans le fichier associé au contrôle
	 * @return int
	 */
	protected int getPositionPremier() {
		return zone.getPositionHFEnreg(0) ;
	}

	/**
	 * Renvoie le nom du champ de valeur associé au contrôle
	 * @return String
	 */
	public String getNomChampValeur() {
		String result= "";
		if( champValeur != null) {
			result= champValeur.getName();
		} else if( chaines != null) {
			result= chaines[1];
		}
		return result;
	}

}
