package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;

/**
 * Implantation de {@link FileFilter} acceptant uniquement les répertoires.
 */
final class SubdirectoryFilter implements FileFilter {
	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory();
	}
}
