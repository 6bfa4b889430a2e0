/*
 * Edit field that takes focus; isSaisissable treats it as editable only while its etat is 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie qui reçoit le focus : un champ qui n'est pas saisissable le passe au champ suivant
 * (FocusChangeListener).
 */
public abstract class WDFocusableEdit extends FieldComponent
{
	/**
	 * @return vrai si le champ est actif (ni en affichage seul, ni grisé)
	 */
	public boolean isSaisissable()
	{
		return etat == 0;
	}
}
