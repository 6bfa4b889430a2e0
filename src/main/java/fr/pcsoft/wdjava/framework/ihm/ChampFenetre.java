package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.util.IReleasable;

public interface ChampFenetre extends ScreenFileMapper, IReleasable
{
	/** Déclare les variables globales depuis un SC */
	void declarerGlobale(WDObjet[] tabValGlob);

	ObjetIHM getChampFenetreInterne();

	@Override
	void release();

}
