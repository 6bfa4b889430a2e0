/*
 * Gives each thread its own execution context and its own service registry, both kept in
 * ThreadLocal fields and created the first time that thread reads them, so processing run on one
 * thread never touches another thread's context.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.util.IReleasable;
import fr.pcsoft.wdjava.framework.util.WDContext;

/**
 * Accès au contexte d'exécution (pile des traitements, erreurs) et aux services du thread courant :
 * chaque thread a les siens.
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDContexte> ms_contexte = ThreadLocal.withInitial(WDContexte::new);
	private static final ThreadLocal<WDContext> ms_services = ThreadLocal.withInitial(WDContext::new);

	/**
	 * @return le contexte d'exécution du thread courant
	 */
	public static WDContexte getContexte()
	{
		return ms_contexte.get();
	}

	/**
	 * @return les services du thread courant, où la session d'accès aux données s'inscrit à sa création
	 */
	public static WDContext getCtxManagerThreadPrincipal()
	{
		return ms_services.get();
	}

	/**
	 * @return le service demandé du thread courant, créé s'il n'existe pas encore
	 */
	public static <T extends IReleasable> T getContexte(Class<T> service)
	{
		// Delegates to getOrCreateService on the current thread's registry, so the service is
		// created once per thread and class and then reused there.
		return ms_services.get().getOrCreateService(service);
	}
}
