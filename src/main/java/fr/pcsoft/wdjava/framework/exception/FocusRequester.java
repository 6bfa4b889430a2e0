/*
 * Runnable that calls prendreFocus() on the held ObjetIHM; it also keeps a FocusError reference
 * alongside.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;

class FocusRequester implements Runnable
{
	final FocusError owner;
	final ObjetIHM	 obj;

	FocusRequester(FocusError owner, ObjetIHM obj)
	{
		this.owner=owner;
		this.obj=obj;
	}
	@Override
	public void run()
	{
		obj.prendreFocus();
	}

}
