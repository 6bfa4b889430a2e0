/*
 * Runnable that releases the given option menu cache when run, for use as a close callback.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

/**
 * Libère le cache des options de menu quand sa fenêtre se ferme.
 */
public class WindowCloseListener implements Runnable
{
	private final OptionMenuCache cache;

	public WindowCloseListener(OptionMenuCache cache)
	{
		this.cache = cache;
	}

	@Override
	public void run()
	{
		cache.release();
	}
}
