/*
 * Holds the single project object, which the generated project class extends: its constructor
 * publishes it through getInstance, and the subclass registers windows, global variables, queries
 * and files and sets its languages, then initialiserProjet and lancerProjet start it. Language
 * numbers index NATIONS to give nations, and the current nation drives getRangLangueCourante.
 * Several getters return fixed defaults for the project to override, and shutdown runs the
 * listeners in the order they were added.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.os.Build;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ressource.ResourceManager;
import fr.pcsoft.wdjava.framework.util.GlobalVariableStore;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Le projet : une seule instance, celle de la classe générée du projet.
 * Il garde les langues du projet et la langue (nation) courante.
 */
public class WDProjet implements GlobalVariableStore
{
	// Nation de chaque langue du projet, par numéro de langue : 1 français (5), 2 anglais (3)
	private static final int[] NATIONS = { 5, 3 };

	/**
	 * Set by the constructor, so it is null until a project is built, and the last one built wins.
	 */
	private static WDProjet ms_instance = null;

	/**
	 * Nom du projet, donné à son initialisation.
	 */
	protected String m_strNom = "";
	/**
	 * Starts as an empty array, not null, so getNomCollectionProcedure can be iterated before
	 * setNomCollectionProcedure is called.
	 */
	private String[] m_tabCollections = {};

	/**
	 * These defaults match setLangueProjet({1}, …, 1): one language, French, with nation
	 * NATIONS[0] = 5.
	 */
	private int[] m_tabLangues = { 1 };
	private int m_nLangueDefaut = 1;
	private int m_nNationCourante = NATIONS[0];

	public WDProjet()
	{
		ms_instance = this;
	}

	public static WDProjet getInstance()
	{
		return ms_instance;
	}

	/**
	 * @param langues numéros des langues du projet
	 * @param alphabets alphabet de chaque langue
	 * @param langueDefaut numéro de la langue par défaut, courante au lancement
	 */
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut)
	{
		m_tabLangues = langues;
		m_nLangueDefaut = langueDefaut;
		// Language numbers start at 1 and index NATIONS after subtracting one, so only 1 and 2 are
		// valid; e.g. default 2 sets nation 3, and 3 throws ArrayIndexOutOfBoundsException.
		m_nNationCourante = NATIONS[langueDefaut - 1];
	}

	/**
	 * @return la nation courante (5 français, 3 anglais)
	 */
	public int getLangueCourante()
	{
		return m_nNationCourante;
	}

	public void setLangueCourante(int nation)
	{
		// Stored without a check: a nation that no project language has is accepted, and
		// getRangLangueCourante then falls back to the default language.
		m_nNationCourante = nation;
	}

	/**
	 * @return le rang (0 pour la première) de la langue courante parmi celles du projet ; celui de la langue par
	 *         défaut si le projet n'a pas la nation courante
	 */
	public int getRangLangueCourante()
	{
		// Trace with languages {1, 2} and default 1: nation 3 returns 1 at the second entry,
		// nation 5 returns 0, and a nation such as 7 matches nothing and returns the default's
		// rank, 0; if the default is absent too, 0 comes back.
		int rang = 0;
		for (int i = 0; i < m_tabLangues.length; i++)
		{
			if (NATIONS[m_tabLangues[i] - 1] == m_nNationCourante)
			{
				return i;
			}
			if (m_tabLangues[i] == m_nLangueDefaut)
			{
				rang = i;
			}
		}
		return rang;
	}

	public String getNom()
	{
		return m_strNom;
	}

	/**
	 * @param collections les classes des collections de procédures globales du projet
	 */
	public void setNomCollectionProcedure(String[] collections)
	{
		m_tabCollections = collections;
	}

	public String[] getNomCollectionProcedure()
	{
		return m_tabCollections;
	}

	/**
	 * @return faux : les chaînes du projet sont en Unicode (surchargé par le projet)
	 */
	public boolean isModeAnsi()
	{
		return false;
	}

	/**
	 * @return vrai si la version d'Android est au moins celle donnée (numéro d'API)
	 */
	public boolean isVersionCompatible(int version)
	{
		// E.g. isVersionCompatible(21) is true on API level 21 and above.
		return Build.VERSION.SDK_INT >= version;
	}

	/**
	 * @return le fichier où écrire les erreurs fatales, ou null pour les afficher
	 */
	public File getFichierErrWL()
	{
		return null;
	}

	private final List<Runnable> m_ecouteursFermeture = new ArrayList<Runnable>();

	/**
	 * @param ecouteur lancé quand l'application se termine
	 */
	public void ajouterEcouteurFermeture(Runnable ecouteur)
	{
		m_ecouteursFermeture.add(ecouteur);
	}

	/**
	 * Met fin à l'application : ses écouteurs de fermeture sont lancés, le lancement du projet la ferme.
	 */
	public void terminerApplication()
	{
		// Listeners run in the order they were added; one that adds another listener during this
		// loop makes the ArrayList iterator throw ConcurrentModificationException.
		for (Runnable ecouteur : m_ecouteursFermeture)
		{
			ecouteur.run();
		}
	}

	/**
	 * @return vrai dans l'émulateur d'Android
	 */
	public boolean isExecDansEmulateur()
	{
		return Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
	}

	/**
	 * @return le masque des dates du projet (surchargé par le projet, par langue)
	 */
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/**
	 * @return le titre de la prochaine boîte de dialogue, ou null si le projet n'en donne pas
	 */
	public String getTitreSuivant()
	{
		return null;
	}

	/**
	 * @return le masque des heures du projet
	 */
	public String getFormatMasqueHeure()
	{
		return "HH:MM";
	}

	/**
	 * @return les noms des 7 jours (lundi premier) séparés par ';', ou null si le projet n'en donne pas
	 */
	public String getJourSemaine()
	{
		return null;
	}

	/**
	 * @return les noms des 12 mois séparés par ';', ou null si le projet n'en donne pas
	 */
	public String getMoisAnnee()
	{
		return null;
	}

	// Données : l'analyse, ses requêtes et la gestion des fichiers

	/** Systèmes où une bibliothèque native se chargerait. */
	public static final boolean OS_MAC = System.getProperty("os.name", "").startsWith("Mac");
	/**
	 * These are read once, when the class loads. OS_UNIX is true for any name not starting with
	 * Windows, so it is also true on Mac. A missing os.name reads as empty, which makes OS_UNIX
	 * true and OS_MAC and OS_WINDOWS false.
	 */
	public static final boolean OS_UNIX = !System.getProperty("os.name", "").startsWith("Windows");
	public static final boolean JRE_64 = System.getProperty("os.arch", "").contains("64");
	public static final boolean OS_WINDOWS = System.getProperty("os.name", "").startsWith("Windows");

	private String m_sNomAnalyse = "";
	private boolean m_bModeMultiUtilisateur = false;
	private boolean m_bCreationAutoFichierDonnees = false;
	/**
	 * Keyed by the lowercased, normalized logical name; a second query with the same key replaces
	 * the first.
	 */
	private final HashMap<String, WDDescRequeteWDR> m_mapRequetes = new HashMap<>();

	public void setNomAnalyseProjet(String nom)
	{
		m_sNomAnalyse = nom;
	}

	public String getNomAnalyseProjet()
	{
		return m_sNomAnalyse;
	}

	/**
	 * @return le texte de l'analyse : la ressource brute qui porte son nom
	 */
	public InputStream ouvrirFluxAnalyseProjet()
	{
		Activity activite = ActivityRegistry.getCurrentActivity();
		// getIdentifier returns 0 when no raw resource bears the analysis name, and
		// openRawResource(0) then throws Resources.NotFoundException.
		return activite.getResources().openRawResource(activite.getResources().getIdentifier(m_sNomAnalyse, "raw", activite.getPackageName()));
	}

	/**
	 * Enregistre un fichier joint au projet (image, base de données) sous son nom de conception.
	 */
	public void ajouterFichierAssocie(String nom, int idRessource)
	{
		ResourceManager.register(nom, idRessource, "");
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		m_mapRequetes.put(StringUtils.normalize(requete.getNomLogique().toLowerCase()), requete);
	}

	/**
	 * @param nom nom de la requête, sans casse ni accent
	 */
	public WDDescRequeteWDR getRequeteWDR(String nom)
	{
		// The key is used as given: it must already be in the lowercased, StringUtils.normalize
		// form the map was filled with, otherwise null comes back.
		return m_mapRequetes.get(nom);
	}

	/**
	 * @param multiUtilisateur vrai pour une gestion des fichiers en multi-utilisateur
	 */
	public void setModeGestionFichier(boolean multiUtilisateur)
	{
		m_bModeMultiUtilisateur = multiUtilisateur;
	}

	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return m_bModeMultiUtilisateur;
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
		m_bCreationAutoFichierDonnees = creation;
	}

	public boolean isCreationAutoFichierDonnees()
	{
		return m_bCreationAutoFichierDonnees;
	}

	public String getNomApplication()
	{
		return "";
	}

	/**
	 * @return le dossier des fichiers de l'application
	 */
	public String getRepertoireExecution()
	{
		// getRepertoireApplication returns this same path.
		return StorageDirs.getDataDir().getPath();
	}

	public String getRepertoireApplication()
	{
		return getRepertoireExecution();
	}

	public String getPackageRacine()
	{
		return ActivityRegistry.getCurrentActivity().getPackageName();
	}

	/**
	 * @return le paramètre de lancement de ce rang : une application Android n'en reçoit pas
	 */
	public String getParametreLigneCommande(int rang)
	{
		return "";
	}

	// Fenêtres, variables globales, lancement

	private final Map<String, WDFenetre> m_fenetres = new HashMap<String, WDFenetre>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<String, WDObjet>();

	/**
	 * Enregistre une fenêtre du projet sous le nom qui sert à l'ouvrir.
	 */
	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		// A second window under the same name replaces the first.
		m_fenetres.put(nom, fenetre);
	}

	@Override
	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		// A second variable under the same name replaces the first; chercherVariableGlobale
		// returns null for a name never added.
		m_variablesGlobales.put(nom, variable);
	}

	@Override
	public WDObjet chercherVariableGlobale(String nom)
	{
		return m_variablesGlobales.get(nom);
	}

	/**
	 * Initialise le projet (son nom ; une application Android n'a pas de paramètres de lancement) puis exécute
	 * son code d'initialisation.
	 */
	public void initialiserProjet(String nom, String description, String[] parametres)
	{
		// The name is stored before initProjet runs, so overriding initialisation code already
		// sees it through getNom; description and parametres are not kept.
		m_strNom = nom;
		initProjet();
	}

	/**
	 * Code d'initialisation du projet (surchargé par le projet).
	 */
	public void initProjet()
	{
	}

	/**
	 * Ouvre la première fenêtre du projet, depuis l'activité en cours (l'activité de lancement).
	 */
	public void lancerProjet(String nomFenetre)
	{
		// The window must have been registered with ajouterFenetre under this name; otherwise
		// getFenetre gives null and this throws NullPointerException.
		getFenetre(nomFenetre).ouvrir(ActivityRegistry.getCurrentActivity(), null);
	}

	/**
	 * @return la fenêtre du projet de ce nom
	 */
	public WDFenetre getFenetre(String nomFenetre)
	{
		return m_fenetres.get(nomFenetre);
	}

	/**
	 * @return une caractéristique de la plateforme de conception (surchargé par le projet)
	 */
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}
}
