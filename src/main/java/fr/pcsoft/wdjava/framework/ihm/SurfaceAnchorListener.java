package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.framework.ihm.execution.Executeur;

class SurfaceAnchorListener extends WDFenetre.EcouteurAncrageFenetre
{
	final SurfaceHolder	holder;

	final FlagHolder	flagHolder;

	SurfaceAnchorListener(FlagHolder flagHolder, SurfaceHolder holder)
	{
		super();
		this.flagHolder =flagHolder;
		this.holder =holder;
	}

	@Override
	public void onAncrage()
	{
		Executeur.executer(new HolderReleaseRunnable(this));

		((WDFenetre) flagHolder.layout.fenetre.parentIHM).supprimerEcouteurAncrageFenetre(this);
	}
}
