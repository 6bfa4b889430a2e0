/*
 * Static selection holder. Both fields name the same two-element array, so a start or end written
 * through one is read through the other; -1 means unset.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

/**
 * Hôte des filtres de saisie d'un champ : un filtre y pose le début et la fin de la sélection à donner au champ
 * après son passage.
 */
class TextFieldHost
{
	static final int[] positions = {-1, -1};
	static final int[] selectionRange = positions;
}
