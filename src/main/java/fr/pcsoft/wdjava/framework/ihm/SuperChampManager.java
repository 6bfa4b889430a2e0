/*
 * Container manager whose container field is the super-field it was built with.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SuperChampManager extends WDConteneurManager
{
	final WDSuperChamp	superChamp;

	SuperChampManager(WDSuperChamp superChamp)
	{
		this.superChamp = superChamp;
	}

	@Override
	public FieldComponent getChampConteneur()
	{
		return superChamp;
	}
}
