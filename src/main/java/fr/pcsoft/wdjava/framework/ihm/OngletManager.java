/*
 * Container manager whose container field is its tab field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class OngletManager extends WDConteneurManager
{
	final WDOnglet	onglet;

	OngletManager(WDOnglet onglet)
	{
		this.onglet = onglet;
	}

	@Override
	public FieldComponent getChampConteneur()
	{
		return onglet;
	}
}
