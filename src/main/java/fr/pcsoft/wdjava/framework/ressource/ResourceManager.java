/*
 * Maps file names to Android resource ids and serves those resources as drawables, streams, URIs
 * or copied files. register stores each name in a static map keyed in lower case, and may copy the
 * resource to disk at once through extractResource. getResourceId does the lookup that openStream,
 * extractResource and getUri rely on. Resources come from the activity returned by
 * ActivityRegistry, so one must exist when these methods run. The texts used as formats, prefixes
 * and messages are static fields filled once by the static initializer.
 */
package fr.pcsoft.wdjava.framework.ressource;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResourceManager {
	/**
	 * Texts looked up by position: index 0 is the resource-name format in getDrawable, 3 a prefix
	 * stripped in getResourceId, 5 the start of URIs in getUri, and the others log or error
	 * messages.
	 */
	private static final String strings[];
	/**
	 * Path prefixes that extractResource tests cheminCopie against and replaces with a storage
	 * directory path.
	 */
	private static final String cachePrefix;
	private static final String externalPrefix;
	private static final String internalPrefix;
	  
	/**
	 * Dictionnaire des identifiant de ressource <br>
	 * <ul>
	 * <li>Clé : nom du fichier</li>
	 * <li>Valeur : identifiant de la ressource</li>
	 * </ul>
	 */
	private static final HashMap<String,Integer> resourceIds = new HashMap<String,Integer>();
	
	public static final Drawable getDrawable(String nomImage) {
		Resources res = ActivityRegistry.getCurrentActivity().getResources();
		try {
			// The full resource name is strings[0] formatted with the project's root package and
			// the image name; getIdentifier returns 0 when no such resource exists.
			int resourceId = res.getIdentifier(StringUtils.format(strings[0], new String[]{WDProjet.getInstance().getPackageRacine(), nomImage}), null,null);
			if (resourceId > 0) {
				return res.getDrawable(resourceId);
			} 
			// An unknown image is only logged, so callers must handle a null return.
			ErrorLogger.log(strings[1]+nomImage);
		} catch (Resources.NotFoundException e) {
			throw e;
		}
		return null;
	}
	
	/**
	 * @param nomFichier String
	 * @param resourceId int
	 * @param cheminCopie String
	 */
	public static final void register(String nomFichier, int resourceId, String cheminCopie) {
		try {
			// The key is lowercased so lookups are case-insensitive; registering the same name
			// again replaces the earlier id.
			resourceIds.put(nomFichier.toLowerCase(), new Integer(resourceId));
			// The copy is attempted only for a non-empty path, and a failed copy is logged rather
			// than thrown, so the registration still stands.
			if (StringUtils.isEmpty(cheminCopie) == false) {
				try {
					extractResource(nomFichier, cheminCopie);
				} catch(ErrorException e) {
					ErrorLogger.log(strings[4] + nomFichier, e);
				}
			}
		} catch (Resources.NotFoundException e) {
			throw e;
		}
	}
	
	public static final void extractResource(String nomFichier, String cheminCopie) throws ErrorException {
		int resourceId = getResourceId(nomFichier);
		// -1 from getResourceId means the name was never registered.
		if (resourceId == -1) {
			throw new ErrorException(WDMSG.formatMessage(strings[6], nomFichier),WDMSG.getMessage(strings[7]));
		}
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			if (cheminCopie.equals("")) {
				cheminCopie = nomFichier;
			} else {
				// Traitement du chemin d'accès au fichier
				for (int i = 0; i < 3; i++) {
					String prefixe;
					File sm;
					// The prefixes are tried in order: internal (i=0 goes to default), cache (1),
					// then external (2). The first one that starts cheminCopie is replaced by that
					// directory's normalized path and the loop stops. A null directory turns the
					// prefix into an empty string.
					switch (i) {
						default:
							prefixe = internalPrefix;
							sm = StorageDirs.getInternalDir();
							break;
						case 1:
							prefixe = cachePrefix;
							sm = StorageDirs.getCacheDir();
							break;
						case 2:
							prefixe = externalPrefix;
							sm = StorageDirs.getExternalDir();
							break;
					}
					if (cheminCopie.startsWith(prefixe)) {
						String strSdCard = "";
						if (sm != null) {
							strSdCard = FileUtils.normalizePath(sm.getPath(), false);	
						}
						cheminCopie = StringUtils.replace(cheminCopie, prefixe, strSdCard);
						break;
					} 
				}
			}
			InputStream is = ActivityRegistry.getCurrentActivity().getResources().openRawResource(resourceId);
			File monFichier = FileUtils.toFile(cheminCopie);
			// When the target is an existing directory, the file goes inside it, named by a part
			// of nomFichier taken with getPathPart.
			if (monFichier.exists() && monFichier.isDirectory()) {
				monFichier = new File(monFichier, FileUtils.getPathPart(nomFichier,12));
			}
			File monDossier = monFichier.getParentFile();
			if (monDossier != null) {
				// Missing parent folders are created first so the FileOutputStream can open the
				// file.
				if (monDossier.exists() == false) {
					monDossier.mkdirs();
				}
			}
			monFichier.createNewFile();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(new FileOutputStream(monFichier));
			// Copies in 4096-byte chunks until read stops returning positive counts.
			byte octets[] = new byte[1024 * 4];
			int len = 0;
			while ((len = bis.read(octets)) > 0) {
				bos.write(octets, 0, len);
			}
			bos.flush();
		} catch(IOException e) {
			throw new ErrorException(WDMSG.formatMessage(strings[6], nomFichier),e.getMessage());
		} catch(Resources.NotFoundException e) {
			throw new ErrorException(WDMSG.formatMessage(strings[6], nomFichier),WDMSG.getMessage(strings[7]));
		} finally {
			// Close errors are ignored so they cannot hide an exception already thrown from the
			// try block.
			if (bos != null) { 
				try{
					bos.close();
				}catch(IOException e){
					;
				}
			}
			if (bis != null) {
				try{
					bis.close();
				}catch(IOException e){
					;
				}
			}
		}
	}
	
	public static final InputStream openStream(String nomFichier) {
		int resid = getResourceId(nomFichier);
		// Returns null both for an unregistered name and for a failure to open, which is logged.
		if (resid >= 0) {
			try {
				return ActivityRegistry.getCurrentActivity().getResources().openRawResource(resid);	
			} catch (Exception e) {
				ErrorLogger.log(strings[2] + nomFichier, e);
			}
		} 
		return null;
	}
	
	public static final int getResourceId(String nomFichier) {
		try {
			if (resourceIds != null) {
				// For example, after register("Logo.png", ...), a call with "logo.PNG" finds the
				// same id. When the name begins with strings[3], that prefix is removed before
				// lowercasing.
				nomFichier = nomFichier.startsWith(strings[3])?nomFichier.substring(strings[3].length()):nomFichier;
				Integer resid = resourceIds.get(nomFichier.toLowerCase());
				if (resid != null) {
					return resid.intValue();	
				}
			}
		} catch (Resources.NotFoundException e) {
			throw e;
		}
		return -1;
	}
	
	public static final Uri getUri(String nomFichier) {
		// Recherche dans les ressources
		int idResource = ResourceManager.getResourceId(nomFichier);
		Uri uri = null;
		// The three cases are tried in order: a registered id gives a URI built from strings[5],
		// the root package and the id; a network URL is parsed as is; an existing local file gives
		// a file URI. Anything else gives null.
		if (idResource > 0) {
			try {
				uri = Uri.parse(strings[5] + WDProjet.getInstance().getPackageRacine() + "" + idResource);
			} catch (Resources.NotFoundException e) {
				throw e;
			}
		} else {
			try {
				if (URLUtil.isNetworkUrl(nomFichier)) {
					return Uri.parse(nomFichier);
				}
			} catch (Resources.NotFoundException e) {
				throw e;
			}
			
			File fichier = FileUtils.toFile(nomFichier);
			try {
				if (fichier.exists()) {
					uri = Uri.fromFile(fichier);
				}
			} catch (Resources.NotFoundException e) {
				throw e;
			}
		}
		return uri;
	}

	// XOR-decodes the chars with a repeating 5-char key
	private static String decode (char[] chars) {
	      char[] xorWith = new char[]{'h','#','q','9','\u001F'};
	      for (int i = 0, length = chars.length; length > i; i++) {
	         // The array is changed in place; the result is interned so equal texts share one
	         // instance.
	         chars[i] ^= xorWith[i % 5];
	      }
	      return new String(chars).intern();
	}

	// Converts to a char array; a single char is XORed with 0x1F
	private static char[] toCharArray (String str) {
	      char[] chars = str.toCharArray();
	      if (chars.length == 1) {
	         chars[0] = (char)(chars[0]^'\u001F');
	      }
	      return chars;
	}

	static {
		cachePrefix = decode(toCharArray(""));
		externalPrefix = decode(toCharArray(""));
		internalPrefix = decode(toCharArray(""));
		String mystrings[] = new String[8];
		mystrings[0] = decode(toCharArray(""));
		mystrings[1] = decode(toCharArray(""));
		mystrings[2] = decode(toCharArray(""));
		mystrings[3] = decode(toCharArray(""));
		mystrings[4] = decode(toCharArray(""));
		mystrings[5] = decode(toCharArray(""));
		mystrings[6] = decode(toCharArray(""));
		mystrings[7] = decode(toCharArray(""));
		// Assigned only once all eight entries are set, since the static block runs before any
		// method can read them.
		strings = mystrings;
	}

}
