/*
 * Describes one attribute column of a repeated zone: the field property that shows it, the file
 * item it may be bound to, and the default for rows that have no value. attacher must run before
 * any value access, because getValeur, setValeur and get all go through the zone. Each of them
 * builds an AttributItemZR on the fly and turns the zone's 1-based current row into a 0-based row
 * index.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.link.ItemLink;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

/**
 * Attribut de zone répétée : une valeur par ligne, montrée par une propriété (valeur, libellé, visibilité) d'un
 * champ de la ligne, ou liée à une rubrique. Employé comme valeur, c'est sa valeur à la ligne en cours.
 */
public class WDAttributZR extends ObjetIHM
{
	/**
	 * These stay null and -1 until attacher is called.
	 */
	WDZoneRepetee zone = null;
	int indice = -1;
	private FieldComponent champAssocie = null;
	private EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
	private String fichierLie = null;
	private String rubriqueLiee = null;
	/**
	 * Valeur d'une ligne qui n'en a pas reçu : la propriété du champ associé à l'initialisation.
	 */
	WDObjet defaut = null;

	/**
	 * Rattache l'attribut à sa zone répétée, à l'indice donné (à partir de 0) parmi ses attributs.
	 */
	public void attacher(WDZoneRepetee zone, int indice)
	{
		this.zone = zone;
		this.indice = indice;
	}

	/**
	 * Retient pour défaut la propriété associée du champ, telle qu'initialisée.
	 */
	public void memoriserDefaut()
	{
		// Reads the property chosen by setProprieteAssocie, so call it after both setChampAssocie
		// and setProprieteAssocie. Without an associated field, the default becomes null.
		defaut = champAssocie != null ? champAssocie.getProp(propriete).getValeur() : null;
	}

	public WDObjet getDefaut()
	{
		return defaut;
	}

	public int getIndiceAttribut()
	{
		return indice;
	}

	public void setChampAssocie(FieldComponent champ)
	{
		this.champAssocie = champ;
		// Registers this attribute in the field's own list. The field must not be null, and each
		// call adds another entry.
		champ.attributsZR.add(this);
	}

	/**
	 * Le champ donné (le champ associé ou sa copie) montre la valeur d'une ligne, à défaut la valeur par défaut.
	 */
	public void affecterValeurChampAssocie(FieldComponent champ, WDObjet valeur)
	{
		final WDObjet v = valeur != null ? valeur : defaut;
		// When there is neither a row value nor a default, the field keeps whatever the property
		// already held.
		if (v != null)
		{
			champ.setProp(propriete, v);
		}
	}

	public FieldComponent getChampAssocie()
	{
		return champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		this.propriete = propriete;
	}

	public EWDPropriete getProprieteAssocie()
	{
		return propriete;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		this.fichierLie = fichier;
		this.rubriqueLiee = rubrique;
	}

	public String getFichierLie()
	{
		return fichierLie;
	}

	public String getRubriqueLiee()
	{
		return rubriqueLiee;
	}

	/**
	 * @return la liaison de l'attribut à sa rubrique, ou null
	 */
	public Link getLiaisonFichier()
	{
		// Builds a new ItemLink on each call. With no file name there is no link, whatever the
		// item name is.
		return fichierLie != null ? new ItemLink(fichierLie, rubriqueLiee) : null;
	}

	/**
	 * @return la valeur de l'attribut à la ligne en cours
	 */
	@Override
	public WDObjet getValeur()
	{
		return get(zone.getIndiceEnCours());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// For example, current row 3 writes row index 2, which matches what get(3) reads.
		new AttributItemZR(this, zone.getIndiceEnCours() - 1).setValeur(valeur);
	}

	/**
	 * @return la valeur de l'attribut à la ligne donnée (à partir de 1)
	 */
	@Override
	public WDObjet get(int ligne)
	{
		return new AttributItemZR(this, ligne - 1).getValeur();
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}
}
