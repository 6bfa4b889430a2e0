package fr.pcsoft.wdjava.framework.projet;

/**
 * Le projet : une seule instance, celle de la classe générée du projet.
 * Il garde les langues du projet et la langue (nation) courante.
 */
public class WDProjet
{
	// Nation de chaque langue du projet, par numéro de langue : 1 français (5), 2 anglais (3)
	private static final int[] NATIONS = { 5, 3 };

	private static WDProjet ms_instance = null;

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
