package fr.pcsoft.wdjava.framework.ihm.zr;

/**
 * Rupture (haut ou bas) d'une zone répétée, que ses affichages (RuptureAffichage) montrent entre les lignes.
 */
public class WDRuptureZR
{
}
