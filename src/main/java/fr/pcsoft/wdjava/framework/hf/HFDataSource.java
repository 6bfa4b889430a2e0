/*
 * Gives the underlying data file and lookups of fields or columns by name; the generic result
 * takes whatever type the call site expects.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Source de données (fichier ou requête) qui porte des rubriques.
 */
public interface HFDataSource
{
	HFDataFile getSourceDonnees();

	/**
	 * @return la rubrique de ce nom, quels que soient sa casse et ses accents, ou null
	 */
	<T extends HFItem> T getField(String nom);

	<T extends HFItem> T getColumn(String nom);
}
