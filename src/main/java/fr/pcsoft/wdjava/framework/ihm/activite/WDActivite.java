/*
 * Android activity that hands every lifecycle, key, menu, configuration and result callback to
 * ActivityDelegate, passing itself as the listener. The delegate calls back the handle and
 * lifecycle methods here, and these call the Activity super implementations. That way default
 * platform behaviour runs without re-entering the overridden callbacks. The window comes from the
 * subclass on first request and stays cached until release, next to a route-display flag.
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

/**
 * {@summary Activité associée à une WDFenetre.}
 */
public abstract class WDActivite extends Activity implements ActivityListener

{
	/**
	 * Filled lazily by getWDFenetre. It is null before the first request and after release.
	 */
	private WDFenetre window = null;
	private boolean routeActive = false;

	@Override
	public void release()
	{
		// An open window is only unlinked, not released. In both cases the cached reference is
		// dropped, so a later getWDFenetre asks the subclass again.
		if (window != null) {
			if (!window.estOuverte()) {
				window.release();
			}
			window = null;
		}
	}

	@Override
	public final Activity getActivity()
	{
		return this;
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Calls super directly, because calling onActivityResult here would go back through the
		// delegate and loop. The other handle and lifecycle methods follow the same rule.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void handleCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setRouteActive(boolean routeActive)
	{
		this.routeActive = routeActive;
	}

	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handlePrepareOptionsMenu(Menu menu)
	{
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean handleOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void resume()
	{
		super.onResume();
	}

	@Override
	public WDFenetre getWDFenetre()
	{
		// Asks the subclass only while nothing is cached. A null result is not kept, so the next
		// call asks again.
		if (window == null) {
			window = getFenetre();
		}
		return window;
	}

	@Override
	public void destroy()
	{
		super.onDestroy();
	}

	@Override
	public void restart()
	{
		super.onRestart();
	}

	@Override
	public void stop()
	{
		super.onStop();
	}

	/**
	 * Retourne true si l'itinéraire est affiché
	 * @return  booleen
	 */
	@Override
	public boolean isRouteActive()
	{
		return routeActive;
	}

	/**
	 * Renvoie la WDFenetre associée à cette WDActivite.
	 */
	protected abstract WDFenetre getFenetre();

	@Override
	public void pause()
	{
		super.onPause();
	}

	@Override
	public void start()
	{
		super.onStart();
	}

	// Méthodes du cycle de vie déléguées à ActivityDelegate

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Each platform callback below goes through the delegate, which then calls the methods
		// above for the default work.
		ActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		ActivityDelegate.onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ActivityDelegate.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		ActivityDelegate.onDestroy(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return ActivityDelegate.onKeyDown(this, keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return ActivityDelegate.onOptionsItemSelected(this, item);
	}

	@Override
	protected void onPause()
	{
		ActivityDelegate.onPause(this);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return ActivityDelegate.onPrepareOptionsMenu(this, menu);
	}

	@Override
	protected void onRestart()
	{
		ActivityDelegate.onRestart(this);
	}

	@Override
	protected void onResume()
	{
		ActivityDelegate.onResume(this);
	}

	@Override
	protected void onStart()
	{
		ActivityDelegate.onStart(this);
	}

	@Override
	protected void onStop()
	{
		ActivityDelegate.onStop(this);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
	}

	@Override
	public void setTitleColor(int textColor)
	{
		super.setTitleColor(textColor);
	}

}
