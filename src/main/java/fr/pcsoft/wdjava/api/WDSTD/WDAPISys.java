/*
 * Reports the external storage state and root path to program code, wrapping Android's Environment
 * results in language values. sysEtatCarteStockage maps the state string to 1 when mounted for
 * writing, 2 when mounted read-only and 0 for every other state, such as removed or unmounted.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.os.Environment;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Fonctions système : la carte de stockage.
 */
public class WDAPISys
{
	// Etats de la carte de stockage
	private static final int CARTE_ABSENTE = 0;
	private static final int CARTE_DISPONIBLE = 1;
	private static final int CARTE_LECTURE_SEULE = 2;

	/**
	 * @return 1 si la carte est montée, 2 si elle l'est en lecture seule, 0 sinon
	 */
	public static WDObjet sysEtatCarteStockage()
	{
		final String etat = Environment.getExternalStorageState();
		return new WDEntier(Environment.MEDIA_MOUNTED.equals(etat) ? CARTE_DISPONIBLE
				: Environment.MEDIA_MOUNTED_READ_ONLY.equals(etat) ? CARTE_LECTURE_SEULE : CARTE_ABSENTE);
	}

	/**
	 * @return le répertoire racine de la carte de stockage
	 */
	public static WDObjet sysRepCarteStockage()
	{
		return new WDChaineU(Environment.getExternalStorageDirectory().getPath());
	}
}
