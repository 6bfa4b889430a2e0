/*
 * Content provider that only serves files. openFile maps a URI's last path segment to a file of
 * that name in the application's cache directory and opens it with the access that the caller's
 * mode string asks for. All other operations do nothing: queries and inserts give null, and
 * deletes and updates report 0 rows.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fichier où l'application de capture écrit la photo prise (content://&lt;paquet&gt;.capture/&lt;nom&gt;, dans le cache de
 * l'application) : l'appareil photo n'a pas accès aux fichiers de l'application, il reçoit ce fichier par l'URI.
 */
public class CaptureProvider extends ContentProvider
{
	@Override
	public boolean onCreate()
	{
		// There is nothing to set up, so the provider reports itself ready.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public String getType(Uri uri)
	{
		// Every URI is reported as JPEG, whatever the file holds.
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
