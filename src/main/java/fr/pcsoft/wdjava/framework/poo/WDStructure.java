package fr.pcsoft.wdjava.framework.poo;

/**
 * Structure du langage : une classe dont les variables sont des valeurs (copiées, non désignées).
 */
public abstract class WDStructure extends WDClasse implements WDInstanceMarker
{
}
