package fr.pcsoft.wdjava.framework.hf;

/**
 * Source de données d'un champ lié (le fichier parcouru par une zone répétée).
 */
public interface HFSourceHolder
{
}
