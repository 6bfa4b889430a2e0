/*
 * Normalises an image name so that null becomes the empty string.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

/**
 * Outils sur les images des champs.
 */
public class ImageUtils
{
	/**
	 * @return le nom de l'image (chaîne vide sans image)
	 */
	public static String getNomImage(String image)
	{
		return image != null ? image : "";
	}
}
