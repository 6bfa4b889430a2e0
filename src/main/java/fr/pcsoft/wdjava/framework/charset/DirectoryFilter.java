package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;

/**
 * Implantation de {@link FileFilter} acceptant uniquement les répertoires.
 */
final class DirectoryFilter implements FileFilter {
	@Override
	public boolean accept(final File pathname) {
		return pathname.isDirectory();
	}
}
