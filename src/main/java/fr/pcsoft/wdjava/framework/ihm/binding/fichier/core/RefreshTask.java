/*
 * Runnable that, when run, calls refreshDisplay on the given paging binding, so posting it delays
 * the row redraw until it executes.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

/**
 * Redessine les lignes d'une liaison fichier paginée, après que sa vue a pris la position demandée.
 */
class RefreshTask implements Runnable
{
	private final AbstractPagingBinding liaison;

	RefreshTask(AbstractPagingBinding liaison)
	{
		this.liaison = liaison;
	}

	@Override
	public void run()
	{
		liaison.refreshDisplay();
	}
}
