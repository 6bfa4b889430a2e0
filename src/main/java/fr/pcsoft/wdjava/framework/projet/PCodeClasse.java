/*
 * Code unit for a class method. It carries the instance to call the method on and the method name;
 * the name starts empty and the instance null until they are set.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;

/**
 * Traitement (PCode) d'une méthode de classe : l'instance et le nom de la méthode.
 */
class PCodeClasse extends WDContexte.PCode
{
	private WDObjet m_instance = null;
	private String m_strNomMethode = "";

	PCodeClasse(int type, ObjetIHM objet)
	{
		super(type, objet);
	}

	void setObjet(WDObjet instance)
	{
		m_instance = instance;
	}

	WDObjet getObjet()
	{
		return m_instance;
	}

	void setNom(String nomMethode)
	{
		m_strNomMethode = nomMethode;
	}

	String getNom()
	{
		return m_strNomMethode;
	}
}
