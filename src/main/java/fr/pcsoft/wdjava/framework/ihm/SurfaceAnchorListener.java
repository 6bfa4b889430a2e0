/*
 * One-shot anchoring listener. When the window's anchoring completes, it posts a holder-release
 * task to the main thread, then unregisters itself from the parent window so it does not fire
 * again.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.framework.thread.MainThreadDispatcher;

class SurfaceAnchorListener extends WDFenetre.EcouteurAncrageFenetre
{
	final SurfaceHolder	holder;

	final FlagHolder	flagHolder;

	SurfaceAnchorListener(FlagHolder flagHolder, SurfaceHolder holder)
	{
		super();
		this.flagHolder =flagHolder;
		this.holder =holder;
	}

	@Override
	public void onAncrage()
	{
		MainThreadDispatcher.runOnMainThread(new HolderReleaseRunnable(this));

		((WDFenetre) flagHolder.layout.fenetre.parentIHM).supprimerEcouteurAncrageFenetre(this);
	}
}
