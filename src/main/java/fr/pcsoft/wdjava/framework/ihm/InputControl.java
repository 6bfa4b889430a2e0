package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie vu par les filtres de saisie (InputField).
 */
public interface InputControl extends InputField
{
}
