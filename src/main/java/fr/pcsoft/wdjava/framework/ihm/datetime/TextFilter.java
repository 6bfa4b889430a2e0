/*
 * Contract for turning a filtered value inserted at a position into the value the text field
 * keeps.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

/**
 * Filtre de texte : la valeur filtrée, insérée à la position donnée, telle que le champ la garde.
 */
interface TextFilter
{
	String filter(String filteredValue, int nInsertPos, TextInputField field);
}
