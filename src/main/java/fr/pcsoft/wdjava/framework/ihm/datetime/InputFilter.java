/*
 * Contract for turning text typed at a position into the text the input control receives.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputControl;

/**
 * Filtre de saisie : le texte tapé à la position donnée, tel que le champ le reçoit.
 */
interface InputFilter
{
	String filter(String text, int position, InputControl field);
}
