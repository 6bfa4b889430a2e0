package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.view.MenuItem;

/**
 * {@summary Interface d'écoute du cycle de vie des Activity Android.}
 */
public interface LifecycleListener {
	
	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onCreate(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onStart(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onResume(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onPause(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onStop(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 */
	void onFinish(Activity activity);

	/**
	 * Transmet l'Activity Android représentée.
	 * 
	 * @param activity Activity Android représentée.
	 * @param menuItem option de menu sélectionnée.
	 */
	void onSelectOption(Activity activity, MenuItem menuItem);

}
