/*
 * Direct-access variant of the file-bound repeated zone. It hands positioning, searching, values
 * and page sizing to a RepeatedZoneCellBinding paging scroller. View indexes are absolute record
 * positions, while model indexes are relative to the start of the loaded page, so each conversion
 * adds or subtracts getDebutPage(). Its adapter is a ModeleDonneesFichier, which exposes the full
 * count while holding one page.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.AllocatedObject;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.PagingBase;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.PagingBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.RepeatedZoneCellBinding;
import fr.pcsoft.wdjava.framework.ihm.ItemRepete;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class WDZoneRepeteeFichierAccesDirect
		extends
		ZoneRepeteeFichier
{

	@Override
	protected int _insererItem( ItemRepete _element, int _position, boolean _bFinRemplissage )
	{
		// Inserts nothing and returns -1. ajouterEnreg in the base class calls the WDZoneRepetee
		// implementation directly, so rows still get added through that path.
		return -1;
	}

	@Override
	protected boolean _modifierItem( ItemRepete _element, int _position )
	{
		return false;
	}

	@Override
	public int chercherElementSurAttribut( WDAttributZR _attribut, String _valeur, boolean _bCaseSensitive, int _nIndiceDepart )
	{
		int nPosRetour = -1;
		Link hc = _attribut.getLiaisonFichier();
		if( hc != null )
		{
			// The search runs in the file through the scroller, on the item of the attribute's
			// file link. Without a link the result stays -1.
			nPosRetour = getScrollerFichier().chercherElement( hc.findItem(), _valeur, _bCaseSensitive, _nIndiceDepart );
		}
		return nPosRetour;
	}

	// la ZR est synchronisée sur "la page" en cours ...
	@Override
	protected int convertirIndiceVueVersModele( int _nIndVue )
	{
		// For example, with the page starting at record 100, view index 105 becomes model index 5.
		return _nIndVue - getScrollerFichier().getDebutPage();
	}

	@Override
	protected int convertirIndiceModeleVersVue( int _nIndModele )
	{
		// The reverse of convertirIndiceVueVersModele: model index 5 on a page starting at 100
		// gives view index 105.
		return _nIndModele + getScrollerFichier().getDebutPage();
	}

	@Override
	protected ArrayAdapter<ItemRepete> creerModeleInterne()
	{
		// Adapter lié aux listes d'éléments
		return new ModeleDonneesFichier( this, ActivityRegistry.getCurrentActivity(), 0 );
	}

	@Override
	protected PagingBase creerScroller()
	{
		return new RepeatedZoneCellBinding( this );
	}

	@Override
	public int getNbEnregAffiche()
	{
		// Counts only the items loaded in the adapter, not every record in the file.
		return ( (ModeleDonneesFichier)gestionModele.getModeleInterne() ).getNbItemsAffiches();
	}

	@Override
	public WDEntier getTypeRemplissage()
	{
		return new WDEntier( 1 );
	}

	@Override
	public void getPosition( int _nIndice )
			throws WDException
	{
		( (PagingBinding)getScrollerFichier() ).setPosition( _nIndice );
	}

	@Override
	public WDChaine getValeurMemorisee()
	{
		return new WDChaine( ((PagingBinding)getScrollerFichier()).getSavedValue());
	}

	@Override
	public AllocatedObject getValeurAffichee()
	{
		return new WDChaine( ((PagingBinding)getScrollerFichier()).getDisplayValue());
	}

	@Override
	public WDObjet getValeur()
	{
		return ( (PagingBinding)getScrollerFichier() ).getValeur();
	}

	@Override
	public int getPosition()
	{
		// 1-based position of the first record of the current page; a page starting at record 0
		// gives 1.
		return getScrollerFichier().getDebutPage() + 1;
	}

	@Override
	public void setValeur( int _nEntier )
	{
		// Passage de 1 à 0 BASED
		_nEntier--;

		// The flag stays set while the scroller moves, and the finally block clears it even if
		// positioning throws.
		valeurEnCoursDeModification = true;
		try
		{
			// Input 3 becomes index 2, and the selection becomes 3. Input 0 becomes -1, and with
			// 10 elements input 11 becomes 10; both give a selection of -1.
			getScrollerFichier().positionner( _nEntier, true, false );
			if( _nEntier < 0 || _nEntier >= getNbElement() )
				indiceSelection = -1;
			else
				indiceSelection = _nEntier+1;
		}
		finally
		{
			valeurEnCoursDeModification = false;
		}
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		// With a stored-value link, the scroller matches the value. Otherwise the value is read as
		// a 1-based row number.
		if( getScrollerFichier().getLiaisonMemorisee() != null )
			getScrollerFichier().setValeur( _valeur );
		else
			setValeur( _valeur.getInt() );
	}

	@Override
	public boolean isAccesDirect()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTailleChamp( int _nLargeur, int _nHauteur, boolean _bJustifie )
	{
		// Captures the size before the change, so the page size is recomputed only when the window
		// exists and the width or height really changed.
		final int l = _getLargeur();
		final int h = _getHauteur();
		super.setTailleChamp( _nLargeur, _nHauteur, _bJustifie );

		if( isFenetreCree() )
		{
			if( _getLargeur() != l || _getHauteur() != h )
			{
				// calcul taille de page
				( (PagingBinding)getScrollerFichier() ).adjustPageSize();
			}
		}
	}

}
