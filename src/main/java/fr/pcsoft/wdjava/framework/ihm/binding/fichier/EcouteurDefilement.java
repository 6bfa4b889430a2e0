/*
 * Scroll listener for a direct-access file repeater. Both callbacks do nothing, so scrolling never
 * reads from the file. It keeps the data model and the zone it was built with.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.AbsListView;

/**
 * Défilement d'une zone répétée en accès direct : toutes ses lignes forment une seule page, déjà chargée, il
 * n'y a rien à lire en défilant.
 */
class EcouteurDefilement implements AbsListView.OnScrollListener
{
	final ModeleDonneesFichier modele;
	final WDZoneRepeteeFichierAccesDirect zone;

	EcouteurDefilement(ModeleDonneesFichier modele, WDZoneRepeteeFichierAccesDirect zone)
	{
		this.modele = modele;
		this.zone = zone;
	}

	@Override
	public void onScrollStateChanged(AbsListView vue, int etat)
	{
	}

	@Override
	public void onScroll(AbsListView vue, int premier, int nombre, int total)
	{
	}
}
