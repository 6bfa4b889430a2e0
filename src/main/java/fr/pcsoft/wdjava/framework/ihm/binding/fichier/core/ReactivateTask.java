/*
 * Runnable that, when run, sets the given paging binding's active flag back to true and changes
 * nothing else on it.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

/**
 * Réactive une liaison fichier paginée, après que sa vue a pris la position demandée sans elle.
 */
class ReactivateTask implements Runnable
{
	private final AbstractPagingBinding liaison;

	ReactivateTask(AbstractPagingBinding liaison)
	{
		this.liaison = liaison;
	}

	@Override
	public void run()
	{
		liaison.active = true;
	}
}
