/*
 * Member visitor that resets each member it is given.
 */
package fr.pcsoft.wdjava.framework.poo;

/**
 * Remet chaque membre parcouru à la valeur de départ de son type.
 */
class MemberResetter extends WDClasse.Membre
{
	MemberResetter(WDClasse objet)
	{
	}

	@Override
	protected void action()
	{
		if (m_refMembre != null)
		{
			// nouvelleInstance gives a fresh value of the member's type, which is then copied in.
			// Null members are skipped.
			m_refMembre.setValeur(m_refMembre.nouvelleInstance());
		}
	}
}
