/*
 * Restarts the camera preview on the listener's surface holder, then clears the listener's
 * wait-for-anchoring flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.media.CameraController;

class HolderReleaseRunnable implements Runnable
{
	final SurfaceAnchorListener	listener;

	HolderReleaseRunnable(SurfaceAnchorListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		CameraController.getInstance().startPreview(listener.holder);
		// The flag is cleared only after startPreview returns normally; if it throws, the flag
		// stays set.
		listener.flagHolder.attenteAncrage = false;
	}
}
