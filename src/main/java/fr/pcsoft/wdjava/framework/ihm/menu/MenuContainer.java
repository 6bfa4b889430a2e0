package fr.pcsoft.wdjava.framework.ihm.menu;

/**
 * Conteneur d'options de menu.
 */
public interface MenuContainer
{
}
