/*
 * Non-fatal error handler that makes a failing function return a preset value. The context and
 * pcode passed in are not kept.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.HandlerErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;

/**
 * Traitement automatique des erreurs non fatales d'un PCode : la fonction en erreur rend la valeur donnée.
 */
class PCodeErreurAuto extends HandlerErreurNonFatale
{
	private final int m_nTypeGestion;
	private final Object m_parametre;

	PCodeErreurAuto(WDContexte contexte, int typeGestion, Object parametre, WDContexte.PCode pcode)
	{
		m_nTypeGestion = typeGestion;
		m_parametre = parametre;
	}

	@Override
	public int getTypeGestion()
	{
		return m_nTypeGestion;
	}

	@Override
	public void traiterErreur(WDErreurNonFatale erreur)
	{
		// Only a WDObjet parameter becomes the return value; anything else, null included, gives
		// null.
		erreur.setValeurRetour(m_parametre instanceof WDObjet ? (WDObjet) m_parametre : null);
	}
}
