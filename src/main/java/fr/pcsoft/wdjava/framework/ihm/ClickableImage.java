/*
 * Interface for a field that also serves as an image source, adding conversion of positions into
 * image coordinates, saving to a stream, painter lookup and a clickability check.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.framework.image.ImageSource;

import java.io.OutputStream;

public interface ClickableImage extends ChampIHM, ImageSource {
	void convertirPositionDansImage(int [] positions);
	boolean sauverImage(OutputStream output);
	ImagePeintre getImagePeintre(int nIndexPeintre);
	boolean isClicable();
}
