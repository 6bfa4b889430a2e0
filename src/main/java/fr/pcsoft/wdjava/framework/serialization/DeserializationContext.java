package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Lecture d'un flux XML : les objets déjà lus, retrouvés par leur identifiant.
 */
public interface DeserializationContext
{
	/**
	 * @return l'objet d'identifiant donné, null s'il n'a pas été lu
	 */
	WDObjet resolveReference(WDObjet identifiant);
}
