/*
 * Container manager whose container field is the internal window it was built with.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreInterneManager extends WDConteneurManager
{
	final WDFenetreInterne	fenetreInterne;

	FenetreInterneManager(WDFenetreInterne fenetreInterne)
	{
		this.fenetreInterne = fenetreInterne;
	}

	@Override
	public FieldComponent getChampConteneur()
	{
		return fenetreInterne;
	}
}
