/*
 * Base of the data-access objects, with a default for every data-source member. The getters throw
 * the UnsupportedOperationException built by membreInconnu, while release does nothing, isFichier
 * is false and chercherSousElement finds nothing. A subclass overrides only the members it
 * supports, so reading any other member fails with the type name and the member name.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Objet de la couche d'accès aux données : connexion, fichier, requête ou rubrique. Il déclare les
 * propriétés d'une source de données (..Nom, ..NomPhysique, ..Filtre, ...) ; un objet qui n'en est pas
 * une lève l'erreur "membre inconnu" pour elles.
 */
public abstract class WDDataAccess extends WDObjet
{
	public void release()
	{
	}

	private RuntimeException membreInconnu(String membre)
	{
		// The message is the object's type name, " : " and the member name, and callers throw what
		// this returns; getElement passes the element name itself as the member.
		return new UnsupportedOperationException(getNomType() + " : " + membre);
	}

	public boolean isFichier()
	{
		return false;
	}

	public void setConnexion(String nomConnexion)
	{
		throw membreInconnu("setConnexion");
	}

	public WDChaine getConnexion()
	{
		throw membreInconnu("getConnexion");
	}

	public WDChaine getNom()
	{
		throw membreInconnu("getNom");
	}

	public WDChaine getNomDecrit()
	{
		throw membreInconnu("getNomDecrit");
	}

	public WDChaine getNomPhysique()
	{
		throw membreInconnu("getNomPhysique");
	}

	public WDChaine getNomPhysiqueDecrit()
	{
		throw membreInconnu("getNomPhysiqueDecrit");
	}

	public String getNomSourceDonnees()
	{
		throw membreInconnu("getNomSourceDonnees");
	}

	public WDChaine getAbreviation()
	{
		throw membreInconnu("getAbreviation");
	}

	public WDChaine getBaseDeDonnees()
	{
		throw membreInconnu("getBaseDeDonnees");
	}

	public WDObjet getBorneMax()
	{
		throw membreInconnu("getBorneMax");
	}

	public WDObjet getBorneMin()
	{
		throw membreInconnu("getBorneMin");
	}

	public WDChaine getConditionFiltre()
	{
		throw membreInconnu("getConditionFiltre");
	}

	public WDBooleen getFiltreAvecBornes()
	{
		throw membreInconnu("getFiltreAvecBornes");
	}

	public WDChaine getRubriqueFiltree()
	{
		throw membreInconnu("getRubriqueFiltree");
	}

	public WDEntier getNbRubrique()
	{
		throw membreInconnu("getNbRubrique");
	}

	public WDEntier getNbRubriqueCle()
	{
		throw membreInconnu("getNbRubriqueCle");
	}

	public WDEntier getNbRubriqueMemo()
	{
		throw membreInconnu("getNbRubriqueMemo");
	}

	public WDBooleen getNouvelEnregistrement()
	{
		throw membreInconnu("getNouvelEnregistrement");
	}

	public WDBooleen getNullSupporte()
	{
		throw membreInconnu("getNullSupporte");
	}

	public WDObjet getElement(String nom)
	{
		throw membreInconnu(nom);
	}

	public WDObjet chercherSousElement(String nom)
	{
		// null means there is no sub-element of that name; callers must test for it, whereas
		// getElement throws instead.
		return null;
	}

	public String getMessageAccesPropieteInterdite(String nomPropriete)
	{
		// Both message builders default to the bare property name; subclasses can wrap it in their
		// own wording.
		return nomPropriete;
	}

	public String getMessageLecturePropieteInterdite(String nomPropriete)
	{
		return nomPropriete;
	}
}
