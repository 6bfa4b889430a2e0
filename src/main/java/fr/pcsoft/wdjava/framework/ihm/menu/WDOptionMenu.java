/*
 * Menu option holding its parent container and an order number read by WDMenuContextuel. When
 * executerPCode receives the menu selection type, it runs selectionOptionMenu; any other type goes
 * to ObjetIHM.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;

/**
 * Option d'un menu : libellé, état, visibilité, numéro d'ordre ; sa sélection lance selectionOptionMenu.
 */
public class WDOptionMenu extends ObjetIHM
{
	private MenuContainer menuParent = null;
	/**
	 * Package-visible so that WDMenuContextuel can use it as the popup item order.
	 */
	int numero = 0;

	/**
	 * @param creationLocale vrai pour une option créée avec son menu
	 */
	public WDOptionMenu(boolean creationLocale)
	{
	}

	@Override
	protected void executerPCode(int type)
	{
		// Only the menu selection type is handled here; all other types keep the base behaviour.
		if (type == PCODE_SELECTION_MENU)
		{
			selectionOptionMenu();
		}
		else
		{
			super.executerPCode(type);
		}
	}

	/**
	 * Sélection de l'option.
	 */
	public void selectionOptionMenu()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
	}

	public void setConteneurMenu(MenuContainer menu)
	{
		this.menuParent = menu;
	}

	public MenuContainer getMenuParent()
	{
		return menuParent;
	}

	public void setNumero(int numero)
	{
		this.numero = numero;
	}

	public void setImage(String image)
	{
	}

	public void setCochee(boolean cochee)
	{
	}

	public void setAffichageDansActionBar(boolean actionBar)
	{
	}
}
