package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ onglet : un conteneur, comme un superchamp, des champs de ses volets (VoletOnglet.ajouterFils).
 */
public class WDOnglet extends WDSuperChamp
{
}
