/*
 * Structures convert their members to and from a separated string through these two methods.
 */
package fr.pcsoft.wdjava.framework.poo;

/**
 * Structure : une valeur, copiée et non désignée par une instance ; ses membres passent par une chaîne.
 */
public interface WDInstanceMarker
{
	void chaineVersMembre(String[] valeurs);

	String membresVersChaine(String separateur);
}
