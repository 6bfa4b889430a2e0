package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.UIElement;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;

/**
 * Classe de base pour la gestion du focus
 */
public abstract class FocusBase
{
	/**
	 * Control against which the traversal is done.
	 */
	private UIElement component = null;
	/**
	 * Indicateur de navigation (true -> Navigation autorisée, false -> Navigation interdite)
	 */
	protected boolean navigable = true;

	public final UIElement getComponent()
	{
		return component;
	}

	public final void setComponent(UIElement component)
	{
		this.component = component;
	}

	/**
	 * Définition si la navigation est permise ou non.
	 *
	 * @param nav
	 *            true pour autoriser la navigation, false pour interdire
	 */
	public void setNavigable(boolean nav)
	{
		navigable = nav;
	}

	/**
	 * Méthode renvoyant la fenêtre associée au focus en cours.
	 *
	 * @return la fenêtre en cours
	 */
	public UIWindow getWindow()
	{
		UIElement obj = getComponent();
		UIWindow window = null;
		if (obj != null) {
			if (obj.isFenetre()) {
				window = (UIWindow) obj;
			} else {
				window = (UIWindow) obj.getFenetreMere();
			}
		}
		return window;
	}
}
