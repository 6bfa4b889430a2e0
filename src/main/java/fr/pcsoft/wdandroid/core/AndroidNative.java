/*
 * Blocks the main thread until an awaited message arrives, by pulling messages itself from the
 * thread's queue through reflective calls to MessageQueue.next and Message.recycleUnchecked. A
 * caller takes an id from newMessageId, starts the asynchronous work, then calls waitForMessage
 * with that id. Whoever completes the work posts a message with that what on getHandler. A timeout
 * is signalled by a self-posted message with the same id and arg1 = -1. The two reflected Method
 * objects are looked up on first use and cached in static fields.
 */
package fr.pcsoft.wdandroid.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import fr.pcsoft.wdjava.framework.charset.Cancellable;
import fr.pcsoft.wdjava.framework.thread.MainThreadDispatcher;

import java.lang.reflect.Method;

/**
 * Attente bloquante dans le thread principal : une boucle de messages imbriquée distribue les messages
 * de la file du thread principal jusqu'à l'arrivée du message attendu (réponse d'un dialogue, fin d'une tâche).
 * Le code WL qui attend une réponse (ouiNon, dialogue, saisie, WaitableTask) reprend ainsi à la ligne suivante.
 */
public final class AndroidNative
{
	/**
	 * Last id handed out; newMessageId pre-increments it, so the first id returned is one above
	 * this start value.
	 */
	private static int dernierId = 0x7000;
	private static Method next = null;
	private static Method recycle = null;

	private AndroidNative()
	{
	}

	/**
	 * Handler du thread principal auquel les messages attendus sont envoyés.
	 */
	public static synchronized Handler getHandler()
	{
		return MainThreadDispatcher.getHandler();
	}

	/**
	 * Nouvel identifiant de message (champ what).
	 */
	public static synchronized int newMessageId()
	{
		return ++dernierId;
	}

	/**
	 * Traite les messages du thread principal jusqu'à l'arrivée du message <i>id</i> sur le handler de cette classe.
	 *
	 * @param timeout délai maximum en ms (0 : sans limite).
	 * @param id identifiant du message attendu.
	 * @param traiterMessages vrai pour distribuer les autres messages pendant l'attente.
	 * @param annulation si non null, l'attente cesse dès qu'elle est annulée.
	 * @return vrai si le message est arrivé, faux si l'attente a expiré ou a été annulée.
	 */
	public static boolean waitForMessage(int timeout, int id, boolean traiterMessages, Cancellable annulation)
	{
		final Handler h = getHandler();
		final Message expiration = Message.obtain(h, id);
		// The expiry message shares the awaited id and is told apart only by arg1 = -1, so a real
		// answer must not carry -1 in arg1.
		expiration.arg1 = -1;
		// With a timeout of 0 or less no expiry is posted, so only the awaited message, a null
		// message or cancellation ends the wait.
		if (timeout > 0)
		{
			h.sendMessageDelayed(expiration, timeout);
		}
		final MessageQueue queue = Looper.myQueue();
		try
		{
			// Cancellation is checked only between messages, so a cancelled wait still blocks
			// until the queue hands out its next message.
			while (annulation == null || !annulation.isCancelled())
			{
				final Message m = (Message) getNext().invoke(queue);
				if (m == null)
				{
					// A null message from the queue ends the wait as not arrived.
					return false;
				}
				if (m.getTarget() == h && m.what == id)
				{
					final boolean arrive = m.arg1 != -1;
					// Drops the pending expiry, or any duplicate with this id, so that it cannot
					// end a later wait that reuses the handler.
					h.removeMessages(id);
					getRecycle().invoke(m);
					return arrive;
				}
				// Messages without a target are never dispatched, and with traiterMessages false
				// no message is; all of them are still recycled.
				if (traiterMessages && m.getTarget() != null)
				{
					m.getTarget().dispatchMessage(m);
				}
				getRecycle().invoke(m);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		// Reached only when cancellation stops the loop; the expiry is removed so it cannot end a
		// later wait.
		h.removeMessages(id);
		return false;
	}

	/**
	 * Avant une prise de vue ou un enregistrement : rien à préparer, l'appelant ouvre la caméra et attend la fin
	 * de la capture avec waitForMessage.
	 */
	public static void prepareCapture()
	{
	}

	/**
	 * Resolved once and kept in next; setAccessible is needed because next is not public.
	 */
	private static Method getNext() throws NoSuchMethodException
	{
		if (next == null)
		{
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		}
		return next;
	}

	private static Method getRecycle() throws NoSuchMethodException
	{
		if (recycle == null)
		{
			recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
		}
		return recycle;
	}
}
