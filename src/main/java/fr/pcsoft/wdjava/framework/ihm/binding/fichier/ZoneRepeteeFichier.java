/*
 * Base for repeated zones filled from a data file. Rows are ElementFichier items carrying record
 * indexes, and a paging scroller built by the subclass in the constructor handles reading,
 * positioning, filtering and the file and field bindings. Before a row's display code runs, its
 * record is read into the source file. Selecting a row also selects it in the scroller. postInit
 * marks the init code as run and initializes the scroller, while release frees the scroller and
 * sets it to null.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSourceHolder;
import fr.pcsoft.wdjava.framework.ihm.ChampLieFichier;
import fr.pcsoft.wdjava.framework.ihm.ItemRepete;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.PagingBase;
import fr.pcsoft.wdjava.framework.ihm.cache.GestionCache;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZoneRepetee;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe de base des zones répétées liées à des fichiers
 */
public abstract class ZoneRepeteeFichier
		extends
			WDZoneRepetee
		implements
			ZoneRepeteeFichierControle,
			ChampLieFichier
{
	// indique si le code INIT a été exécuté
	private boolean								execCodeInitEffectue	= false;
	private boolean								enregistrementSortieLigne = true;
	// scroller de haut niveau pour navigation dans un fichier
	protected PagingBase scrollerFichier		= null;
	/**
	 * Message templates, picked by index at each use: 3 for scroller setup failures, 2 and 1 for a
	 * deletion on an empty zone, 0 for an index out of range.
	 */
	private static final String[] messagesChiffres = {
		decoderChaine(preparerChaine("")), //$NON-NLS-1$
		decoderChaine(preparerChaine("")), //$NON-NLS-1$
		decoderChaine(preparerChaine("")), //$NON-NLS-1$
		decoderChaine(preparerChaine("")), //$NON-NLS-1$
	};

	public ZoneRepeteeFichier()
	{
		// creerScroller is abstract and runs during this constructor. Subclass overrides therefore
		// run before the subclass's own fields are assigned and must not rely on them.
		scrollerFichier = creerScroller();
	}

	/**
	 * Changes the array in place by XOR with a key that repeats every five positions, then returns
	 * the interned string.
	 */
	private static String decoderChaine(char[] chaine) {
		for (int i = 0, n = chaine.length; i < n; ++i) {
			char c = chaine[i];
			int j = i % 5;
			chaine[i] = (char)(c ^ (j == 0 ? 108 : (j == 1 ? 74 : (j == 2 ? 81 : (j == 3 ? 54 : 6)))));
		}
		return new String(chaine).intern();
	}

	/**
	 * Only a one-character input is XORed with 6 here; any other length is returned unchanged.
	 */
	private static char[] preparerChaine(String chaine) {
		char[] characters = chaine.toCharArray();
		if (characters.length == 1)
			characters[0] = (char) (characters[0] ^ 6);
		return characters;
	}

	@Override
	public int _getOccurrence()
	{
		PagingBase scroller = getScrollerFichier();
		// Returns 0 once release has cleared the scroller.
		if( scroller == null )
			return 0;
		// Outside direct access, the count is the larger of the file's record count and the loaded
		// item count: 50 records with 60 items gives 60. In direct access the model holds one
		// page, so only the record count is used.
		if( !isAccesDirect() )
			return Math.max( scroller.getNbEnregistrements(), gestionModele.getNbItems() );
		return scroller.getNbEnregistrements();
	}

	@Override
	protected void setEnregistrementSortieLigne( boolean _b )
	{
		enregistrementSortieLigne = _b;
	}

	@Override
	public boolean isSansSelection()
	{
		return true;
	}

	@Override
	public boolean isOrientationVerticale()
	{
		return true;
	}

	@Override
	public boolean isMemoire()
	{
		return false;
	}

	@Override
	public boolean isPositionnementDansFichierEnSelection()
	{
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void execPCodeSelectionLigne( int _nIndLigne )
	{
		// Converts the view row to a model index and selects it in the scroller before running the
		// inherited selection code.
		int indice = convertirIndiceVueVersModele( _nIndLigne );
		getScrollerFichier().selectionner( indice, indice, true );
		super.execPCodeSelectionLigne( _nIndLigne );
	}
	
	/**
	 * Intercepte l'affichage de ligne pour lire l'enregistrement correspondant à la demande d'affichage
	 * {@inheritDoc}
	 */
	@Override
	protected void execPCodeAffichageLigne( ItemRepete _item )
	{
		if( _item.isItemFichier() )
		{
			// Reads the row's record into the source before the display code runs. Items not tied
			// to a file skip the read.
			int indice = ( (ElementFichier)_item ).getIndice();
			HFDataFile source = getScrollerFichier().getSource();
			source.lire( indice, 2 );
		}
		super.execPCodeAffichageLigne( _item );
	}

	@Override
	public WDObjet get( int _nIndice )
	{
		// Converts the 1-based index to the scroller's 0-based element index, so index 1 fetches
		// element 0.
		return (ItemRepete)getScrollerFichier().getElementAt( _nIndice - 1 );
	}

	@Override
	public Object creerElement( String _sLibelle, String _sImage, int _nIndiceImage )
	{
		return null;
	}

	@Override
	public Object creerElement( String _sLibelle, String _sImage, WDObjet _wdObjetMemorise, int _nIndiceImage )
	{
		return null;
	}

	@Override
	public void ajouterEnreg( String _sLibelle, String _sCompAssocie, int _nIndiceImage, int _nPosition )
	{
	}

	@Override
	public void ajouterEnreg( String _sLibelle, String _sCompAssocie, WDObjet _wdValeurMemorisee, int _nIndiceImage, int _nPosition )
	{
	}

	@Override
	protected void postInit()
	{
		// Set before initialization, so it stays true even when the scroller fails. setFiltre
		// passes this flag on to the scroller.
		this.execCodeInitEffectue = true;

		try
		{
			getScrollerFichier().initialiser();
		}
		catch( WDException e )
		{
			// An exception without detail text is reported with an empty detail.
			String err = e.getMessageDetail() != null ? e.getMessageDetail() : ""; //$NON-NLS-1$
			WDErreurManager.throwErrorWithDetail( WDMSG.formatText( messagesChiffres[3], this.getNom().getString(), e.getMessage() ), err );
		}
	}

	/*
	 * Gestion liaison avec fichier de donnée + scroller
	 */

	/**
	 * Crée le scroller de haut niveau pour le fichier
	 */
	protected abstract PagingBase creerScroller();

	/**
	 * Retourne le scroller de haut niveau pour le fichier
	 */
	@Override
	public final PagingBase getScrollerFichier()
	{
		return scrollerFichier;
	}

	@Override
	public void release()
	{
		super.release();

		// Guarded so a second release does nothing. Afterwards getScrollerFichier returns null.
		if( scrollerFichier != null )
		{
			scrollerFichier.liberer();
			scrollerFichier = null;
		}
	}

	@Override
	public void setRubriqueParcourue( String _sRubrique )
	{
		getScrollerFichier().setRubriqueParcourue( _sRubrique );
	}

	protected void editionTerminee( int _nPosition )
	{
	}

	protected void setSourceRemplissage( String _sFichier, String _sRubriqueMemorisee, String _sRubriqueAffichee,
			boolean _bModeFichier, String _sFiltre, boolean _bFiltreGenerique )
	{
		try
		{
			// The stored field fills the first two slots of the four-name array, followed by the
			// displayed field and an empty name.
			getScrollerFichier().setSourceRemplissage( _sFichier, new String[] { _sRubriqueMemorisee, _sRubriqueMemorisee, _sRubriqueAffichee,
					"" }, _sFiltre, _bFiltreGenerique, _bModeFichier ); //$NON-NLS-1$
		}
		catch( WDException e )
		{
			WDErreurManager.throwError( WDMSG.formatText( messagesChiffres[3], _getNom(), e.getMessage() ) );
		}
	}

	/**
	 * Retourne le nom du champ lié
	 */
	@Override
	public String getNomChampLie()
	{
		return this._getNom();
	}

	@Override
	public void initLiaisonFichier()
	{

	}

	@Override
	public int getNbElement()
	{
		return _getOccurrence();
	}

	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier( _getOccurrence() );
	}

	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen( _getOccurrence() == 0 );
	}

	@Override
	public HFSourceHolder getMaSource()
	{
		if( getScrollerFichier().getSource() != null )
			return getScrollerFichier().getSource();
		return super.getMaSource();
	}

	@Override
	public int getNbMaxColonneVisible()
	{
		return this.getNbColonneZR();
	}

	@Override
	public int getNbMaxLigneVisible()
	{
		// Height divided by row height, rounded up so a partly visible row counts: 250 px with 100
		// px rows gives 3.
		return (int)Math.ceil( (double)_getHauteur() / (double)this.getHauteurElement() );
	}

	@Override
	public void gestionSaisieCascade()
	{

	}

	@Override
	public void supprimerTout()
	{

	}

	@Override
	public boolean isExecCodeInit()
	{
		return this.execCodeInitEffectue;
	}

	@Override
	public void majAffichage()
	{

	}

	@Override
	public int getNbEnregAffiche()
	{
		return gestionModele.getNbItems();
	}

	@Override
	public Object getElement( int indice )
	{
		// An index outside the loaded items returns null without reaching the model.
		if( indice < 0 || indice >= getNbEnregAffiche() )
			return null;
		return (ItemRepete)gestionModele.getItem( indice );
	}

	@Override
	public int getPositionHFEnreg( int indice )
	{
		// Returns -1 for an index out of range, an item not tied to a file, or a row whose record
		// index was never set.
		if( indice < 0 || indice >= getNbEnregAffiche() )
			return -1;

		Object o = gestionModele.getItem( indice );
		if( o != null && ( (ItemRepete)o ).isItemFichier() )
		{
			return ( (ElementFichier)o ).getIndice();
		}
		return -1;
	}

	// ----- deux méthodes simples sur le nombre d'éléments par ligne et nombre de ligne nécessaire
	@Override
	public int getNbLigneAffiche()
	{
		// Items divided by columns, rounded up: 7 items over 3 columns need 3 rows.
		return (int)Math.ceil( (double)getNbEnregAffiche() / (double)getNbMaxColonneVisible() );
	}

	@Override
	public int getNbLigneAfficheApresAjout( int _nElements )
	{
		// Same calculation with the planned additions included: 7 items plus 2 over 3 columns
		// gives 3 rows.
		return (int)Math.ceil( (double)( getNbEnregAffiche() + _nElements ) / (double)getNbMaxColonneVisible() );
	}

	// ----- taille en pixel d'une ligne
	@Override
	public int getHauteurElement()
	{
		return _getHauteurLigne();
	}

	@Override
	public boolean isVide()
	{
		return getNbEnregAffiche() == 0;
	}

	@Override
	public void execCodeInit()
	{
		appelPCode( 14 );
	}

	@Override
	public void listeAffiche( int indice )
	{
		// Converts the 1-based index to the scroller's 0-based index.
		getScrollerFichier().afficherIndice( indice - 1 );
	}

	@Override
	public void listeAffiche( String _sValeur )
	{
		getScrollerFichier().afficherValeur( _sValeur );
	}

	@Override
	public void _tableEnregistre()
	{
	}

	@Override
	public void setValeurMemoriseeElement( int indice, WDObjet valeur )
	{
		// Ignores an out-of-range index or a null item. The value is stored as its string form.
		if( indice < 0 || indice >= getNbEnregAffiche() )
			return;

		ItemRepete o = (ItemRepete)gestionModele.getItem( indice );
		if( o != null)
			o.setValeurMemorisee( valeur.getString() );
	}

	/**
	 * Filtre d'appli pour la liste
	 */
	@Override
	public void setFiltre( WDObjet _filtre )
	{
		// Tells the scroller whether the init code has already run.
		getScrollerFichier().setFiltre( _filtre, execCodeInitEffectue );
	}

	/**
	 * Retourne le filtre d'appli en cours
	 */
	@Override
	public WDChaine getFiltre()
	{
		return new WDChaine( getScrollerFichier().getFiltre() );
	}

	@Override
	public void setFichierParcouru( String _sFichier )
	{
		getScrollerFichier().setFichierParcouru( _sFichier );
	}

	@Override
	public WDChaine getFichierParcouru()
	{
		return new WDChaine( getScrollerFichier().getFichierParcouru() );
	}

	@Override
	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine( getScrollerFichier().getRubriqueParcourue() );
	}

	@Override
	public WDChaine getRubriqueMemorisee()
	{
		return new WDChaine( getScrollerFichier().getRubriqueMemorisee() );
	}

	@Override
	public void setRubriqueMemorisee( String _sRubrique )
	{
		getScrollerFichier().setRubriqueMemorisee( _sRubrique );
	}

	/**
	 * Modifie la rubrique affichée liée à la liste/ZR
	 */
	@Override
	public void setRubriqueAffichee( String _sRubrique )
	{
		getScrollerFichier().setRubriqueAffichee( _sRubrique );
	}

	/**
	 * Retourne la rubrique affichée liée à la liste/ZR
	 */
	@Override
	public WDChaine getRubriqueAffichee()
	{
		return new WDChaine( getScrollerFichier().getRubriqueAffichee() );
	}

	@Override
	public void supprimerElementSelectionne()
	{
	}

	@Override
	public void setPremierEnregVisible( int _indice )
	{
		// The index is a list position and goes straight to the list view.
		listeVue.setSelection(_indice);
	}

	@Override
	public int getPremierEnregVisible()
	{
		return listeVue.getFirstVisiblePosition();
	}

	@Override
	public void supprimerEnreg( int _nEnregHF )
	{
		// Clears the item's index before removing it from the model.
		ItemRepete item = (ItemRepete)getElement( _nEnregHF );
		item.setIndiceItem(-1, false);
		gestionModele.supprimerItem( _nEnregHF );
	}

	@Override
	public void supprimerElementA( int _indiceHF )
		throws WDException
	{		
		// -1 refers to the selected element.
		if (_indiceHF == -1) {
			supprimerElementSelectionne();
			return;
		}
		
		// Accepts 1-based indexes from 1 to getNbElement() and converts them to 0-based.
		if ((_indiceHF - 1 >= 0 && _indiceHF - 1 < getNbElement())){
			_indiceHF--;

			boolean actualiser = false;
			boolean estAccesDirect = isAccesDirect();
			
			PagingBase scroller = getScrollerFichier();
			// First visible position, used as the page top for the index arithmetic below and for
			// the final refresh.
			int previousPageTop = getPremierEnregVisible();
			
			HFDataFile source = scroller.getSource();
			HFField memo = scroller.getRubriqueCle();
			
			// In direct access, a record outside the loaded page has no model row, so the file is
			// navigated from a row that is on the page.
			if (estAccesDirect && !scroller.isDansPage( _indiceHF)){
				// l'élément n'est pas sur la page : déplacement depuis le premier élément lu de la page
				ItemRepete sel = (ItemRepete)getElement(0);
				int i = 0;
				// Skips leading rows whose record index is -1; i counts how many were skipped.
				while(sel.isItemFichier() && ((ElementFichier)sel).getIndice() == -1)
					sel = (ItemRepete)getElement(++i);

				if (sel.isItemFichier())
				{
					int previousIndice = ((ElementFichier)sel).getIndice();
					source.lire(previousIndice, 2);
					// Distance from the anchor row to the target. For example, target 120 with
					// page top 100 and 2 skipped rows gives 18 steps forward.
					int diff = _indiceHF - (previousPageTop + i);
					source.deplacer(memo, diff > 0, true, Math.abs(diff), 0L);
					
					if( source.trouve() )
					{
						// The current field is switched to the key field for the delete and then
						// restored, so later navigation on the source uses its previous field.
						final HFField bookmarkField = source.getRubriqueCourante();
						source.setRubriqueCourante( memo );
						source.supprimer( 0L, 0L );
						source.setRubriqueCourante( bookmarkField );

						// décrémente le nombre d'enregistrements
						scroller.setNbEnregistrements( scroller.getNbEnregistrements() - 1 );

						// rafraichissement auto ZR
						actualiser = true;

						// reposition dans le buffer
						scroller.afficherIndice( _indiceHF);
						
						// The cache is invalidated after the file has changed.
						GestionCache.invalider();
					}
				}
			}
			else
			{
				// indice dans la page
				if (estAccesDirect)
					_indiceHF = _indiceHF - previousPageTop;
				
				// réalise d'abord la suppression de l'élément en lecture
				ItemRepete item = (ItemRepete)getElement(_indiceHF);
				// Rows are given in page-relative terms in direct access: 105 with page top 100
				// gives 5. Only a row tied to a record deletes from the file, but the model row is
				// removed in every case.
				if (item.isItemFichier())
				{
					int indice = ((ElementFichier)item).getIndice();

					if (indice != -1)
					{
						// Reads the record by its index so the delete applies to it. The field
						// swap then works as in the branch above.
						source.lire(indice, 0);
						HFField bookmarkField = source.getRubriqueCourante();
						source.setRubriqueCourante( memo );
						source.supprimer( 0L, 0L );
						source.setRubriqueCourante( bookmarkField );

						// décrémente le nombre d'enregistrements
						scroller.setNbEnregistrements( scroller.getNbEnregistrements() - 1 );

						// rafraichissement auto ZR
						actualiser = true;
					}
				}

				// suppression de l'élément de la ZR dans le modèle
				( (ModeleZoneRepetee)getModeleDonnees() ).supprimerItem(_indiceHF, false);

				// reposition dans le buffer
				if (estAccesDirect)
					scroller.afficherIndice( _indiceHF + previousPageTop);
			}
			
			// Refreshes from the saved page top only when a record was really deleted.
			if (actualiser)
				scroller.rafraichir(previousPageTop, false);
		} else 
			if (isVide()){
				WDErreurManager.throwError(WDMSG.getFormattedMessage(messagesChiffres[2]) + "\n" //$NON-NLS-1$ 
						+ WDMSG.formatText(messagesChiffres[1], _getNom(), String.valueOf(_indiceHF)));
			} else {
				WDErreurManager.throwError(WDMSG.formatMessage(messagesChiffres[0], String.valueOf(_indiceHF), _getNom(), "", //$NON-NLS-1$
						String.valueOf(getNbElement())));
			}
	}

	@Override
	public void ajouterEnreg( Object[] _wdObjetListe, Object _wdValeurMemorisee, int _nPosition, int _nIndiceEnreg )
	{
		// Builds the row from its column values and stored value, then tags it with its record
		// index.
		ElementFichier el = new ElementFichier( this, (WDObjet[])_wdObjetListe, _wdValeurMemorisee);
		el.setIndice( _nIndiceEnreg );
		// Calls WDZoneRepetee's _insererItem directly, bypassing subclass overrides such as the
		// direct-access one that inserts nothing.
		super._insererItem( el, _nPosition, false);
	}
}
