/*
 * Contract for an object tied to an Android Activity and to its WDFenetre window.
 * OnCreateRunnable, OnStartRunnable and OnStopRunnable call getActivity and getWDFenetre on it to
 * forward lifecycle events to that window.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public interface ActivityListener
{
	void release();

	void handleConfigurationChanged(Configuration newConfig);

	void handleActivityResult(int requestCode, int resultCode, Intent data);

	void handleCreate(Bundle savedInstanceState);

	boolean handleKeyDown(int keyCode, KeyEvent event);

	boolean handlePrepareOptionsMenu(Menu menu);

	boolean handleOptionsItemSelected(MenuItem item);

	WDFenetre getWDFenetre();

	void pause();

	void resume();

	void destroy();

	void restart();

	void start();

	void stop();

	/**
	 * The runnables read this when they run, not when they are built, so they get the Activity
	 * held at that moment.
	 */
	Activity getActivity();
	
	void setRouteActive(boolean active);

	boolean isRouteActive();
}
