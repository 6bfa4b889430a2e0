/*
 * Visitor that asks each ObjetIHM to save its value and ignores screen-file mappers.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SaveValueListener implements ActionVisitor
{
	final WDConteneurManager	conteneurManager;

	SaveValueListener(WDConteneurManager conteneurManager)
	{
		this.conteneurManager = conteneurManager;
	}

	@Override
	public void visit(ObjetIHM objetIHM)
	{
		objetIHM.sauverValeur();
	}

	@Override
	public void visit(ScreenFileMapper screenFileMapper)
	{
		// Ne rien faire
	}
}
