/*
 * Adapter for a direct-access repeated zone. It reports the zone's full element count to the list
 * while holding only the items of the current page. The EcouteurDefilement registered in the
 * constructor reads and updates the page offset and the notification-block flag that the overrides
 * below depend on.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.ihm.ItemRepete;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

class ModeleDonneesFichier
		extends
			WDZoneRepetee.ModeleDonneesZR
{
	final WDZoneRepeteeFichierAccesDirect zoneAccesDirect;
	// lus et modifiés par EcouteurDefilement
	int decalage				= 0;
	boolean notificationBloquee	= false;
	
	public ModeleDonneesFichier( final WDZoneRepeteeFichierAccesDirect _zr, Context _context, int _colonne )
	{
		_zr.super( _context, _colonne );
		zoneAccesDirect = _zr;

		// gestion défilement/scroll ZR
		_zr.listeVue.setOnScrollListener( new EcouteurDefilement( this, _zr ) );
	}

	public int getNbItemsAffiches()
	{
		return super.getCount();
	}
	
	@Override
	public ItemRepete getItem( int indice )
	{
		// The bounds check uses the loaded page size, not getCount(), so an index past the loaded
		// page returns null.
		return indice >= 0 && indice < super.getCount() ? super.getItem( indice ) : null;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		if( !notificationBloquee )
			super.notifyDataSetChanged();
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{	
		// Converts an absolute list position into a page position. For example, position 105 with
		// an offset of 100 reads page item 5.
		return super.getView( position - decalage, convertView, parent );
	}

	@Override
	public int getCount()
	{
		// Total record count from the zone, which can be larger than the number of items held.
		return zoneAccesDirect.getNbElement();
	}
}
