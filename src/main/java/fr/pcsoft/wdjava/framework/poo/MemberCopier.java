/*
 * For each member visited, finds the member of the same name in the target object and gives it the
 * visited member's value.
 */
package fr.pcsoft.wdjava.framework.poo;

/**
 * Copie chaque membre parcouru dans le membre de même nom d'un autre objet de la classe.
 */
class MemberCopier extends WDClasse.Membre
{
	private final WDClasse m_cible;

	MemberCopier(WDClasse cible)
	{
		m_cible = cible;
	}

	@Override
	protected void action()
	{
		WDClasse.Membre membre = new WDClasse.Membre();
		// Scans the target's members by index until getMembreByIndex returns false. Names must
		// match exactly, case included, and only the first match receives the value. A null source
		// member copies nothing.
		for (int i = 0; m_refMembre != null && m_cible.getMembreByIndex(i, membre); i++)
		{
			if (membre.m_strNomMembre.equals(m_strNomMembre))
			{
				membre.m_refMembre.setValeur(m_refMembre);
				return;
			}
		}
	}
}
