package fr.pcsoft.wdjava.framework.hf;

/**
 * Rubrique d'une source de données, telle qu'une liaison la trouve.
 */
public interface HFItem
{
	/**
	 * @return le nom de la rubrique, clé de parcours du fichier
	 */
	String getKey();
}
