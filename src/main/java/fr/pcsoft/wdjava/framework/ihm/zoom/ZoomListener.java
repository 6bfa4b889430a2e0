/*
 * Receives the fling and scroll gestures that the zoom handling passes on.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

/**
 * Ecouteur des gestes sur une image zoomable que le zoom ne consomme pas.
 */
public interface ZoomListener
{
	void onFling(int vitesseX, int vitesseY);

	void onScroll(int distanceX, int distanceY);
}
