package fr.pcsoft.wdjava.framework.hf;

/**
 * Rubrique d'une source de données, telle qu'une liaison la trouve.
 */
public interface HFItem
{
}
