/*
 * Lists which gestures may zoom an image.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

/**
 * Gestes de zoom d'une image : aucun, simple (double appui, défilement), multitouch (pincement).
 */
public enum ZoomMode
{
	AUCUN, SIMPLE, MULTITOUCH
}
