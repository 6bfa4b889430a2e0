package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie vu par les filtres de texte (InputField).
 */
public interface TextInputField extends InputField
{
}
