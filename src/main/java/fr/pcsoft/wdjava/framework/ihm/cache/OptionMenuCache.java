package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuContainer;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * Classe permettant de mettre en cache les WDOptionMenu.
 * </p>
 * 
 */
public class OptionMenuCache {

	/**
	 * Instance en cours
	 */
	static OptionMenuCache instance = null;

	/**
	 * Le menu parent.
	 */
	private MenuContainer menuParent = null;

	/**
	 * La liste des menus.
	 */
	private ArrayList<WeakReference<WDOptionMenu>> menus = null;

	/**
	 * Constructeur.
	 */
	private OptionMenuCache( MenuContainer menuParent ) {

		// On conserve le parent.
		this.menuParent = menuParent;

		// Création de la liste.
		menus = new ArrayList<WeakReference<WDOptionMenu>>();

		// On s'enregistre auprès de la fenêtre mère.
		ParentWindow win = (ParentWindow) ( (ObjetIHM) menuParent ).getFenetreMere();
		if( win != null ) {
			win.ajouterEcouteurFermeture( new WindowCloseListener( this ) );
		}

		// On recherche les différents menus ajoutés à la fenêtre.
		Iterator iterateurOptionMenu = win != null ? ( (WDFenetre) win ).getIterateurOptionMenu() : null;
		if( iterateurOptionMenu != null ) {
			WDOptionMenu menu = null;
			while( iterateurOptionMenu.hasNext() ) {
				menu = (WDOptionMenu) iterateurOptionMenu.next();
				if( ( menu.getMenuParent() == menuParent ) ) {
					menus.add( new WeakReference<WDOptionMenu>( menu ) );
				}
			}
		}
	}

	/**
	 * Permet de connaitre l'instance du cache correspondant au menuParent. <br>
	 * Si l'instance est différente, alors on recrée une nouvelle instance.
	 * 
	 * @param menuParent
	 *            le menuParent
	 * @return {@link OptionMenuCache}
	 */
	public static final synchronized OptionMenuCache getInstance( MenuContainer menuParent ) {
		if( ( instance != null ) && ( instance.menuParent == menuParent ) ) {
			return instance;
		}
		// On libère l'ancienne.
		if( instance != null ) {
			instance.release();
		}
		instance = new OptionMenuCache( menuParent );
		return instance;
	}

	/**
	 * Permet de connaitre le nombre de menus.
	 * 
	 * @return le nombre de menus
	 */
	public int getMenuCount() {
		return ( menus != null ? menus.size() : 0 );
	}

	/**
	 * Permet de connaitre le menu en fonction de son indice (base 1) ou nul si aucun.
	 * 
	 * @param indice
	 *            l'indice permettant de connaitre le menu (base 1).
	 * @return {@link WDOptionMenu}
	 */
	public synchronized WDOptionMenu getMenu( int indice ) throws IndexOutOfBoundsException {

		WeakReference<WDOptionMenu> ref = null;
		if( menus != null ) {

			// Récupération du menu.
			ref = menus.get( indice - 1 );
			if( ref != null ) {
				return ref.get();
			}
		}
		return null;
	}

	/**
	 * Permet de libérer les ressources.
	 */
	public void release() {
		menuParent = null;

		// Liste des menus.
		if( menus != null ) {
			Iterator<WeakReference<WDOptionMenu>> iterator = menus.iterator();
			while( iterator.hasNext() ) {
				WeakReference<WDOptionMenu> weakReference = iterator.next();
				if( weakReference != null ) {
					weakReference.clear();
				}
			}
			menus.clear();
			menus = null;
		}
	}

}
