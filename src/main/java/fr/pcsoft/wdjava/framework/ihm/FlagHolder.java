/*
 * Holds a window layout, fixed at construction, and a flag that starts false and can be changed
 * later.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Aperçu de la caméra posé dans une fenêtre : la vue de la fenêtre, et si l'aperçu attend que la fenêtre soit
 * ancrée pour démarrer (SurfaceAnchorListener le démarre alors).
 */
class FlagHolder
{
	final WDWindowLayout layout;
	boolean attenteAncrage = false;

	FlagHolder(WDWindowLayout layout)
	{
		this.layout = layout;
	}
}
