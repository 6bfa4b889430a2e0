package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ vu par la navigation entre les champs.
 */
public interface UIField
{
	void prendreFocus();
}
