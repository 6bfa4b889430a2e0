/*
 * Runs a callback procedure with its parameters and stores its result, or the exception it threw,
 * in slot 0 of a shared array. It then notifies every thread waiting on that array.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class CallbackRunnable implements Runnable
{
	final Object[] result;
	final WDCallback callback;
	final WDObjet[] params;
	
	CallbackRunnable(Object[] pResult, WDCallback pCallback, WDObjet[] pParams)
	{
		result = pResult;
		callback = pCallback;
		params = pParams;
	}

	@Override
	public void run()
	{
		try
		{
			result[0]=callback.executerProcedureCallback(params, 0);
		}
		catch (Exception error)
		{
			result[0]=error;
		}
		finally
		{
			synchronized (result)
			{
				result.notifyAll();
			}
		}
	}
}
