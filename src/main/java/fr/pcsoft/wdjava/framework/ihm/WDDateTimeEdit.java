package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.datetime.DateTimeMask;

/**
 * Champ de saisie d'une date ou d'une heure (typeSaisie 3) : un appui ouvre le sélecteur sur la valeur de son masque
 * (DateTimeClickListener).
 */
public abstract class WDDateTimeEdit extends WDFocusableEdit
{
	/**
	 * Masque de la date ou de l'heure (le masque texte de FieldComponent est celui de conception).
	 */
	DateTimeMask masqueSaisie = null;
}
