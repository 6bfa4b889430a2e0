/*
 * Starts the project from the launcher activity: onCreate registers this activity as the current
 * one, runs the abstract main, then finishes the activity. It finishes whether main returns or
 * ends by throwing WindowError.
 */
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.framework.exception.WindowError;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Activité de lancement de l'application (MAIN/LAUNCHER du manifeste) : sa création exécute main() du projet,
 * qui initialise le projet et ouvre la première fenêtre dans sa propre activité, puis elle se termine.
 */
public abstract class WDAbstractLanceur extends Activity
{
	/**
	 * Point d'entrée du projet.
	 */
	public abstract void main();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered before main runs, so code that main reaches and that asks for the current
		// activity gets this one.
		ActivityRegistry.setCurrentActivity(this);
		try
		{
			main();
		}
		catch (WindowError e)
		{
			// FinProgramme : l'application se termine
		}
		finish();
	}
}
