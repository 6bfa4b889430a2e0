package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.context.WDContext;
import fr.pcsoft.wdjava.framework.hf.FileBrowser;

/**
 * Interface définissant les méthodes qui permettent de gérer un thread au dessus de la classe Thread
 */
public interface WDThread
{
	WDContext getContext();
	void setContext(FileBrowser pContext);

	boolean hasFlag(final int pFlags);

	<T extends FileBrowser> T getData();

	WDThread getParentThread();
}
