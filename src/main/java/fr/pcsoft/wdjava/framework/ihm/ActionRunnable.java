/*
 * Runs a field's p-code event for an action code: 0 and 1 always call events 1102 and 1105; 2
 * calls 1111 only while long click is active; 5 and 6 call 1102 and 1105 only for multitouch
 * p-code; other codes do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ActionRunnable implements Runnable
{
	final FieldComponent	champ;
	final int				action;

	ActionRunnable(FieldComponent champ, int action)
	{
		this.champ = champ;
		this.action = action;
	}

	@Override
	public void run()
	{
		switch (action)
		{
			case 0:
				champ.appelPCode(1102);
				break;
			case 1:
				champ.appelPCode(1105);
				break;
			case 2:
				if (champ.longClickActif)
					champ.appelPCode(1111);
				break;
			case 5:
				if (champ.isPCodeMultitouch())
					champ.appelPCode(1102);
				break;
			case 6:
				if (champ.isPCodeMultitouch())
					champ.appelPCode(1105);
				break;
			default:
		}
	}
}
