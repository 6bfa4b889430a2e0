/*
 * Used while walking an object's members. For each member it works out an item name and copies the
 * value one way between the member and the file buffer.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.hf.FichierHF;

import java.util.Locale;

/**
 * Lie chaque membre parcouru à la rubrique de même nom (sans casse ni accent) d'un fichier : la rubrique
 * reçoit le membre si modif, sinon le membre reçoit la rubrique.
 */
class MemberBinder extends WDClasse.Membre
{
	private final FichierHF m_fichier;
	private final boolean m_bModif;

	MemberBinder(WDClasse objet, FichierHF fichier, boolean modif)
	{
		m_fichier = fichier;
		m_bModif = modif;
	}

	@Override
	protected void action()
	{
		// Strips a leading mWD_, then normalizes and lower-cases with the root locale, so mWD_Nom
		// looks for nom.
		String nom = StringUtils.normalize(m_strNomMembre.replaceFirst("^mWD_", "")).toLowerCase(Locale.ROOT);
		WDObjet rubrique = m_fichier.getRubriqueSansCasseNiAccent(nom);
		if (m_bModif)
		{
			// When modif is true the member is written into the item; when it is false the item is
			// loaded into the member.
			rubrique.setValeur(m_refMembre);
		}
		else
		{
			m_refMembre.setValeur(rubrique);
		}
	}
}
