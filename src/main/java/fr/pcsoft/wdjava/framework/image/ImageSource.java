package fr.pcsoft.wdjava.framework.image;

import android.graphics.drawable.BitmapDrawable;

/**
 * Source d'une image : ce qui donne l'image qu'un champ montre.
 */
public interface ImageSource
{
	BitmapDrawable getImage();
}
