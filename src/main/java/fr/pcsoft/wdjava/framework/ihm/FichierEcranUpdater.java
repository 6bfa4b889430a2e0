/*
 * Visitor that loads the named file's data onto the screen for each ScreenFileMapper it visits and
 * ignores plain ObjetIHM. Each visited mapper must also be a FieldComponent, or the cast throws.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FichierEcranUpdater implements ActionVisitor
{
	final String				nomFichier;
	final WDConteneurManager	conteneurManager;

	FichierEcranUpdater(WDConteneurManager conteneurManager, String nomFichier)
	{
		this.conteneurManager = conteneurManager;
		this.nomFichier = nomFichier;
	}

	@Override
	public void visit(ObjetIHM objetIHM)
	{
		// Ne rien faire
	}

	@Override
	public void visit(ScreenFileMapper screenFileMapper)
	{
		((FieldComponent) screenFileMapper).fichierVersEcran(nomFichier);
	}
}
