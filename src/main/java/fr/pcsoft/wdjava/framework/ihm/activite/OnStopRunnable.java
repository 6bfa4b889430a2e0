/*
 * Runnable that calls activity_onStop, taking both the window and the Activity from the listener
 * at run time.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

final class OnStopRunnable implements Runnable
{
	final ActivityListener activity;

	OnStopRunnable(ActivityListener activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.getWDFenetre().activity_onStop(activity.getActivity());
	}
}
