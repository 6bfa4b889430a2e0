package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.media.CameraController;

class HolderReleaseRunnable implements Runnable
{
	final SurfaceAnchorListener	listener;

	HolderReleaseRunnable(SurfaceAnchorListener listener)
	{
		this.listener = listener;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void run()
	{
		CameraController.getInstance().startPreview(listener.holder);
		FlagHolder._access$002(listener.flagHolder, false);
	}
}
