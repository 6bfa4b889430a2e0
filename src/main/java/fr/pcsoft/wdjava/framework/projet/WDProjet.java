package fr.pcsoft.wdjava.framework.projet;

import android.os.Build;

import java.io.File;

/**
 * Le projet : une seule instance, celle de la classe générée du projet.
 * Il garde les langues du projet et la langue (nation) courante.
 */
public class WDProjet
{
	// Nation de chaque langue du projet, par numéro de langue : 1 français (5), 2 anglais (3)
	private static final int[] NATIONS = { 5, 3 };

	private static WDProjet ms_instance = null;

	/**
	 * Nom du projet, donné à son initialisation.
	 */
	protected String m_strNom = "";
	private String[] m_tabCollections = {};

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
		m_nNationCourante = nation;
	}

	/**
	 * @return le rang (0 pour la première) de la langue courante parmi celles du projet ; celui de la langue par
	 *         défaut si le projet n'a pas la nation courante
	 */
	public int getRangLangueCourante()
	{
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
		return Build.VERSION.SDK_INT >= version;
	}

	/**
	 * @return le fichier où écrire les erreurs fatales, ou null pour les afficher
	 */
	public File getFichierErrWL()
	{
		return null;
	}

	/**
	 * Met fin à l'application : le lancement du projet la ferme.
	 */
	public void terminerApplication()
	{
	}

	/**
	 * @return le masque des dates du projet (surchargé par le projet, par langue)
	 */
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/**
	 * @return les noms des 12 mois séparés par ';', ou null si le projet n'en donne pas
	 */
	public String getMoisAnnee()
	{
		return null;
	}
}
