package fr.pcsoft.wdjava.framework.charset;

import android.os.Message;

import fr.pcsoft.wdandroid.core.AndroidNative;
import fr.pcsoft.wdjava.framework.exception.DefaultException;
import fr.pcsoft.wdjava.framework.ihm.cache.ProgressManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.thread.MainThreadDispatcher;

/**
 * Permet d'exécuter une tâche (sous la forme d'une opération asynchrone).<br>
 * Ce type de tâche permet d'attendre le résultat de cette dernière et donc de bloquer l'appelant.
 */
public abstract class WaitableTask {
	
	private final static String	lookupKey	= decode(toChars(""));
	/**
	 * Permet d'afficher un sablier avec le message spécifié lors de l'attente
	 */
	public static final int OPTION_AFFICHE_SABLIER = 1;
	/**
	 * Permet de lever une exception si la tâche a servie d'un timeout
	 */
	public static final int OPTION_EXCEPTION_TIMEOUT = 2;
	
	// si on est dans le thread principal (UI) on utilise les messages Android
	private final boolean nativeMode;
	private final Object lock;
	
	private int messageId;
	private boolean finished;
	
	private Exception pendingException;
	private Object result;

	
	/**
	 * Initialisation implicite commune à toutes les constructeurs
	 */
	public WaitableTask() {
		super();
		this.nativeMode = MainThreadDispatcher.isMainThread();
		this.messageId = -1;
		this.finished = false;
		this.pendingException = null;
		this.result = null;
		
		this.lock = this.nativeMode == false ? new Object() : null;
	}

	// Déchiffre une chaîne masquée par un XOR cyclique sur 5 clés
	private static String decode(final char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 48;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x35;
		}
		return chars;
	}
	
	/**
	 * Méthode implémentée par les sous-classes pour implémenter cette tâche asynchrone.
	 <br>Lorsque cette tâche a terminé son traitement, elle doit spécifier son résultat et se finir via le méthode {@link #finish()}.<br>
	 Tous les appelants de {@link #waitFor(int, String, int)} seront libérés et s'exécuteront en récupérant le résultat de cette tâche via {@link #getResult()}
	 */
	protected abstract void execute() ;

	/**
	 * Permet de se mettre en attente d'un résultat de la tâche par rapport à un timeout défini.
	 * @param i_timeout  un délai en millisecondes
	 * @param option si on doit afficher un sablier pendant l'attente du résultat.
	 * @param message l'éventuel message à afficher dans le sablier (si activé).
	 * @throws Exception une exception si cela s'est mal passé et surtout si le timeout a été dépassé.
	 */
	public final void waitFor(final int option,final String message,final int i_timeout) throws Exception {
		int i_timeOut = i_timeout ;
		if ( i_timeOut < 0 ) {
			i_timeOut = 0 ;
		}
		
		if ( nativeMode ) {
			messageId = AndroidNative.newMessageId();
		}
		execute();
		
		if ( nativeMode == false ) {
			try {
				synchronized (lock) {				
					// On doit se mettre en attente via un timeout, sauf si la tâche a déjà fini.
					if ( finished == false ) {
						lock.wait(i_timeOut);
					}
				}
			} catch(InterruptedException e) {
			}
		} else {			
			boolean bAfficheSablier = (option & OPTION_AFFICHE_SABLIER)==OPTION_AFFICHE_SABLIER;

			if ( bAfficheSablier ) {				
				// Si le message est vide on prend celui de la projet
				String messageIHM = message.equals("") ? WDProjet.getInstance().getTitreSuivant() : message ;
				if ( messageIHM == null ) {
					messageIHM = "" ; 
				}
				ProgressManager.getInstance().showProgress(messageIHM, false);
			}		
			// Arrivé ici, on peut se mettre en attente
			AndroidNative.waitForMessage(i_timeOut, messageId, true,null);
			if ( bAfficheSablier ) {				
				// On libére du sablier, si besoin
				ProgressManager.getInstance().hideProgress();
			}
		}
		
		// On vérifie si l'exécution s'est bien déroulée
		if ( pendingException != null ) {
			throw pendingException ;
		}
		if ( finished == false &&  (option & OPTION_EXCEPTION_TIMEOUT)==OPTION_EXCEPTION_TIMEOUT) {
			// La tâche ne s'est pas terminé dans le temps imparti.
			throw new DefaultException(WDMSG.getFormattedMessage(lookupKey));
		}
	}
	/**
	 * Spécifier une exception si besoin.<br>
	 * Cette méthode ne <b>lève pas</b> l'exception et ne fait que la positionner mais n'arrête pas l'appelant via {@link #waitFor(int, String, int)}.
	 */
	protected void setException(Exception pendingException) {
		this.pendingException = pendingException;
	}
	/**
	 * Spécifier le résultat de cette tâche (succés, échec ...).
	 */
	public final void setResult(Object result) {
		this.result = result;
	}
	/**
	 * Permet de spécifier si cette {@link  WaitableTask}a terminé son exécution.<br>
	 * La bonne pratique est d'appeler cette méthode lorsque {@link WaitableTask#execute()} a fini son exécution.
	 * Dans ce cas, tous les appelants en attente via {@link #waitFor(int, String, int)} seront libérés.<br>
	 * Lorsqu'ils seront libérés, ils appelleront {@link #getResult()} pour analyser le résultat de cette tâche. 
	 * <br>
	 * Cette méthode peut être appelée plusieurs fois et ne produira un effet que la première fois.
	 */
	public void finish() {
		if ( isFinished() == false) {
			if ( nativeMode == false) {
				synchronized (lock) {
					finished = true ;
					lock.notifyAll();
				}
			} else {
				finished = true ;
				Message.obtain(AndroidNative.getHandler(), messageId).sendToTarget();
			}
		}
	}
	
	/**
	 * Récupérer le résultat de cette tâche
	 */
	public final Object getResult() {
		return result;
	}
	
	/**
	 * Lorsque la tâche a terminé son traitement
	 */
	public boolean isFinished() {
		return finished;
	}


}
