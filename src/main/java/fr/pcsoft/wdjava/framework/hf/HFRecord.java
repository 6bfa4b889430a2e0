package fr.pcsoft.wdjava.framework.hf;

/**
 * Enregistrement d'un fichier de données, donnée d'un élément qu'une liaison fichier ajoute à son champ.
 */
public class HFRecord
{
}
