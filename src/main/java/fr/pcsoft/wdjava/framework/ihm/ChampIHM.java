package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ d'une fenêtre vu par les fonctions qui le manipulent (image cliquable).
 */
public interface ChampIHM
{
}
