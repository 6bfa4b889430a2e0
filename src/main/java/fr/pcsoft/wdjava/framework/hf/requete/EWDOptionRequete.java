/*
 * Keys of the option map that each query tree element carries; an element holds at most one text
 * value per option.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

/**
 * Options portées par un élément de requête : sens du tri, rang de la rubrique dans le SELECT, forme
 * d'une sous-requête, d'un IN, d'un BETWEEN ou d'un LIKE.
 */
public enum EWDOptionRequete
{
	TRI,
	INDEX_RUB,
	SELECT,
	TYPE_SOUS_REQUETE,
	OPERATEUR_SOUS_REQUETE,
	NOT_IN,
	NOT_BETWEEN,
	NOT_LIKE,
	LIKE_COMMENCE_PAR,
	LIKE_FINI_PAR,
	LIKE_CONTIENT,
	LIKE_CASE_SENSITIVE
}
