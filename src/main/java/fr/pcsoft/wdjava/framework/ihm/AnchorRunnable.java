/*
 * Runs the window's anchoring pass with the given width and height deltas and clears its
 * in-progress flag. It then notifies each registered anchoring listener once the layout has been
 * applied.
 */
package fr.pcsoft.wdjava.framework.ihm;

class AnchorRunnable implements Runnable
{
	final WDWindowLayout	layout;

	final int				nModifLargeur;

	final int				nModifHauteur;

	AnchorRunnable(WDWindowLayout layout, int nModifLargeur, int nModifHauteur)
	{
		super();
		this.layout =layout;
		this.nModifLargeur =nModifLargeur;
		this.nModifHauteur =nModifHauteur;
	}

	@Override
	public void run()
	{
		layout.fenetre.appliquerAncrage(nModifLargeur, nModifHauteur, 0, 0);
		layout.fenetre.ancrageEnCours =false;

		if (layout.fenetre.ecouteursAncrage != null) {
			for (WDFenetre.EcouteurAncrageFenetre ecouteur : layout.fenetre.ecouteursAncrage) {
				ecouteur.onAncrage();
			}
		}
	}
}
