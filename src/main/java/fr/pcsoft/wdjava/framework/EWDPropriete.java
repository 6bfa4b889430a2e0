/*
 * Language properties that getProp and setProp switch on; WDDate handles PROP_JOUR and PROP_MOIS
 * itself.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Propriétés du langage (..Valeur, ..Mois, ...) lues et écrites par getProp / setProp.
 */
public enum EWDPropriete
{
	PROP_VALEUR,
	PROP_MOIS,
	PROP_JOUR,
	PROP_LIBELLE,
	PROP_VISIBLE,
	PROP_ETAT
}
