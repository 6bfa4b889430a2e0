/*
 * Writes a JPEG thumbnail of an image or video file. createThumbnail resolves the destination,
 * which is either the given path or one derived from the source. It opens the source as a raw
 * resource stream or as a plain file and decodes it as a bitmap; when decoding fails, it asks
 * ThumbnailUtils for a video frame instead. Failures surface as MediaException built from the
 * messages table, and the finally block closes both streams and recycles both bitmaps on every
 * path.
 */
package fr.pcsoft.wdjava.framework.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.ResourceUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaThumbnails {
	/***
	 * Taille par défaut des miniatures générées.
	 */
	private static final int							DEFAULT_SIZE			= 96;

	private static final String[]						messages				= new String[] {
			decodeString(encodedChars("")),
			decodeString(encodedChars("")),
			decodeString(encodedChars("")),
			decodeString(encodedChars("")),
			decodeString(encodedChars(""))
	};

	// ================================================================
	/**
	 * Calcule le nom du fichier miniature pour un fichier donné.
	 * 
	 * @param sPathSource
	 *            fichier source
	 * @return Le chemin de la miniature
	 */
	private static final String buildThumbnailPath(final String sPathSource) {
		return FileUtils.getPathPart(sPathSource, 7) + messages[0];
	}

	// ================================================================

	public static final void createThumbnail(String pathSource, String pathDest, int w, int h) throws MediaException {
		// A null or an empty pathDest both fall back to the derived path.
		final String pathDestThumb = pathDest != null && !pathDest.equals("") ? pathDest : buildThumbnailPath(pathSource);

		Bitmap obitmap = null;
		Bitmap thumbBitmap = null;
		FileOutputStream ofile = null;
		InputStream inputStream = null;

		try {
			File sourceFile = FileUtils.toFile(pathSource);

			if (!sourceFile.exists()) {
				throw new MediaException(WDMSG.formatText(messages[2], pathSource), WDMSG.getFormattedMessage(messages[3]));
			}

			inputStream = ResourceUtils.openRawStream(pathSource);
			// A null from openRawStream means the path is read as an ordinary file.
			if (inputStream == null) {
				inputStream = new FileInputStream(sourceFile);
			}

			obitmap = BitmapFactory.decodeStream(inputStream);
			if (obitmap != null) {
				int iWidth = w;
				int iHeight = h;

				// If either dimension is zero or negative, the height is fixed at 96 and the width
				// follows the source aspect ratio: a 640x480 image gives 96 * 1.333 = 128, so the
				// thumbnail is 128x96.
				if (iWidth <= 0 || iHeight <= 0) {
					iHeight = DEFAULT_SIZE;
					iWidth = (int) (DEFAULT_SIZE * Float.valueOf((float) obitmap.getWidth() / obitmap.getHeight()));
				}
				// OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle obitmap, which is why the
				// finally block checks isRecycled before recycling it.
				thumbBitmap = ThumbnailUtils.extractThumbnail(obitmap, iWidth, iHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			} else {
				// A source that does not decode as a bitmap is tried as a video, and MICRO_KIND
				// uses the fixed ThumbnailUtils size, ignoring w and h.
				thumbBitmap = ThumbnailUtils.createVideoThumbnail(sourceFile.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
				if (thumbBitmap == null) {
					throw new MediaException(WDMSG.getFormattedMessage(messages[1]));
				}
			}

			if (thumbBitmap != null) {
				ofile = new FileOutputStream(pathDestThumb);
				// The JPEG is written at quality 100, and FileOutputStream replaces any file
				// already at the destination.
				thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ofile);
				ofile.flush();
			}
		} catch (IOException e) {
			// An IOException from opening or writing the streams is reported with messages[4] and
			// the underlying message.
			throw new MediaException(WDMSG.getFormattedMessage(messages[4]), e.getMessage());
		} finally {
			// Each close has its own try, so a failure closing the input still lets the output
			// close and the bitmaps be recycled.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ignored) {}

			try {
				if (ofile != null) {
					ofile.close();
				}
			} catch (IOException ignored) {}

			if (obitmap != null && !obitmap.isRecycled()) {
				obitmap.recycle();
			}

			if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
				thumbBitmap.recycle();
			}
		}
	}

	private static String decodeString(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int k;
			switch (i % 5) {
				case 0:
					k = 0x10;
					break;
				case 1:
					k = 0x3d;
					break;
				case 2:
					k = 0x1d;
					break;
				case 3:
					k = 0x3e;
					break;
				default:
					k = 0x55;
					break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	private static char[] encodedChars(String t) {
		char[] chars = t.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x55;
		}
		return chars;
	}
}
