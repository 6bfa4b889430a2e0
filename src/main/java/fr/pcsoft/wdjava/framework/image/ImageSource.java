package fr.pcsoft.wdjava.framework.image;

/**
 * Source d'une image : un champ dont on lit ou enregistre l'image.
 */
public interface ImageSource
{
}
