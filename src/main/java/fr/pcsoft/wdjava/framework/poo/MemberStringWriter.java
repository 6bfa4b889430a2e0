/*
 * Appends each member visited, as a string, to a shared buffer.
 */
package fr.pcsoft.wdjava.framework.poo;

/**
 * Écrit chaque membre parcouru à la suite d'une chaîne, séparés par le séparateur.
 */
class MemberStringWriter extends WDClasse.Membre
{
	private final int[] m_compteur;
	private final StringBuffer m_sb;
	private final String m_strSeparateur;

	MemberStringWriter(WDClasse objet, int[] compteur, StringBuffer sb, String separateur)
	{
		m_compteur = compteur;
		m_sb = sb;
		m_strSeparateur = separateur;
	}

	@Override
	protected void action()
	{
		// The counter lives in a shared one-element array, so the separator goes before every
		// member except the first. For example, with ";" and members 1, a and null, the result is
		// 1;a; because null is written as an empty string.
		if (m_compteur[0]++ > 0)
		{
			m_sb.append(m_strSeparateur);
		}
		m_sb.append(m_refMembre != null ? m_refMembre.getString() : "");
	}
}
