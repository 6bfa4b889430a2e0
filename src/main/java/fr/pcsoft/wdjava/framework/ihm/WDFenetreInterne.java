package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ fenêtre interne : un champ qui accueille une fenêtre (FenetreInterneManager la gère en conteneur).
 */
public abstract class WDFenetreInterne extends FieldComponent
{
}
