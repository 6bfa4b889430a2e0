/*
 * Compares only the last path component, ignoring case, so "b.txt" sorts before "C.txt" and
 * same-named files in different folders compare equal.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.util.Comparator;

/**
 * Ordre des fichiers par leur nom, sans tenir compte de la casse.
 */
final class FileNameComparator implements Comparator<File>
{
	@Override
	public int compare(File premier, File second)
	{
		return premier.getName().compareToIgnoreCase(second.getName());
	}
}
