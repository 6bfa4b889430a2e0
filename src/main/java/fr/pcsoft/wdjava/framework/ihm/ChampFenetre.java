package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.u.Releasable;

public interface ChampFenetre extends ScreenFileMapper, Releasable
{
	/** Déclare les variables globales depuis un SC */
	void declarerGlobale(WDObjet[] tabValGlob);

	ObjetIHM getChampFenetreInterne();

	@Override
	void release();

}
