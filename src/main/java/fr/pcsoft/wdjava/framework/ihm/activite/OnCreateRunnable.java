/*
 * Runnable that calls the window's activity_onCreate with the listener's Activity, which is
 * fetched only when run executes.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

final class OnCreateRunnable implements Runnable
{
	final WDFenetre window;
	final ActivityListener activity;

	OnCreateRunnable(WDFenetre window, ActivityListener activity)
	{
		this.window = window;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		window.activity_onCreate(activity.getActivity());
	}
}
