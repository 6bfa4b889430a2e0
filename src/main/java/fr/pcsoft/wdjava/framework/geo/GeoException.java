/*
 * Both constructors pass their text straight to AbstractDetailException; the second one also
 * passes the extra message.
 */
package fr.pcsoft.wdjava.framework.geo;

import fr.pcsoft.wdjava.framework.exception.AbstractDetailException;

/**
 * Exception des fonctions géographiques (géocodage, cartes, itinéraires).
 */
public class GeoException extends AbstractDetailException {
	public GeoException(String sDetailText) {
		super(sDetailText);
	}

	/**
	 * @param from message complémentaire
	 */
	public GeoException(String sDetailText, String from) {
		super(sDetailText, from);
	}
}
