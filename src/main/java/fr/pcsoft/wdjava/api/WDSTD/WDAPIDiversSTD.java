package fr.pcsoft.wdjava.api.WDSTD;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

import java.io.File;

/**
 * Ouvre un fichier avec l'application associée à son type.
 */
public class WDAPIDiversSTD
{
	public static void lanceAppliAssociee(String chemin)
	{
		final File fichier = FileUtils.toFile(chemin);
		final String nom = fichier.getName();
		// With no dot, lastIndexOf gives -1 and the whole name is used as the extension.
		final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nom.substring(nom.lastIndexOf('.') + 1).toLowerCase());
		final Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(fichier), type != null ? type : "*/*");
		ActivityRegistry.getActivityOrCurrent(true).startActivity(intent);
	}
}
