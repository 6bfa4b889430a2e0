package fr.pcsoft.wdjava.framework.hf;

/**
 * Classes de la couche d'accès aux données, et les caractères qui délimitent les parties des textes
 * qu'elles composent pour elles-mêmes (valeurs de clés composées, listes de lignes et de champs,
 * critères de filtre).
 */
public interface HyperFileApi
{
	char SEPARATOR_ROW = '\n';
	char SEPARATOR_FIELD = '\t';
	char CHAR_PREFIX = '\u0001';
	char COMPOSITE_PREFIX = '\u0002';
	char COMPONENT_SEPARATOR = '\u0003';
	char VALUE_SEPARATOR = '\u0004';
	char MIN_MARKER = '\u0005';
	char MAX_MARKER = '\u0006';
	char SEPARATEUR_CHOIX = '\u0003';
	char SEPARATEUR_VALEUR = '\u0004';
	char SUFFIXE_FILTRE = '*';
	char SUFFIXE_FILTRE_ALT = '%';
	char expressionPrefix = '=';
}
