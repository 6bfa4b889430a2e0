/*
 * Holds a mutable listing cursor whose accessors are static and take the state explicitly; a new
 * state has null entries, index 0 and filesOnly false until the setters run.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;

/**
 * État d'une recherche de fichiers en cours (fListeFichier pas à pas) : les fichiers trouvés, le rang du
 * suivant, et si seuls les fichiers (pas les dossiers) sont rendus.
 */
class SearchState
{
	private File[] entries;
	private int index;
	private boolean filesOnly;

	static SearchState create()
	{
		return new SearchState();
	}

	static File[] getEntries(SearchState state)
	{
		return state.entries;
	}

	static void setEntries(SearchState state, File[] entries)
	{
		state.entries = entries;
	}

	static int getIndex(SearchState state)
	{
		return state.index;
	}

	static void setIndex(SearchState state, int index)
	{
		state.index = index;
	}

	/**
	 * Nothing bounds the index here; it can move past entries.length, so readers must compare
	 * before indexing.
	 */
	static void advanceIndex(SearchState state)
	{
		state.index++;
	}

	static boolean isFilesOnly(SearchState state)
	{
		return state.filesOnly;
	}

	static void setFilesOnly(SearchState state, boolean filesOnly)
	{
		state.filesOnly = filesOnly;
	}
}
