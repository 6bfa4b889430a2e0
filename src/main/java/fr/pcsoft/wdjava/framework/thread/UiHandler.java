/*
 * Handler bound to the main looper, so work posted to it runs on the UI thread; only this package
 * can construct one.
 */
package fr.pcsoft.wdjava.framework.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler du thread principal (celui de l'interface), où les threads postent ce qui doit s'y exécuter.
 */
public class UiHandler extends Handler
{
	UiHandler()
	{
		super(Looper.getMainLooper());
	}
}
