/*
 * accept ignores its argument and returns true, so a listing filtered with it keeps every entry.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;

/**
 * Implantation de {@link FileFilter} acceptant fichiers et répertoires.
 */
final class AllFilesFilter implements FileFilter
{
	@Override
	public boolean accept(File pathname)
	{
		return true;
	}
}
