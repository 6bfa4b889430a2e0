/*
 * Contract between a file-bound repeated zone and the code that fills and pages it. It covers
 * adding rows with their record index, reaching the paging scroller, counting visible rows and
 * columns, mapping a displayed row to its file position, and the flags for selection and init
 * state.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.PagingBase;

public interface ZoneRepeteeFichierControle
{
	void ajouterEnreg( String _libelleColonne1, String _libelleColonne2, int _image, int _nPosition );

	void ajouterEnreg( String _libelleColonne1, String _libelleColonne2, WDObjet _valMemorisee, int _image, int _nPosition );

	/**
	 * The last argument is the record's position in the file; ZoneRepeteeFichier keeps it on the
	 * row for later reads and deletions.
	 */
	void ajouterEnreg( Object[] _tableauObjets, Object _valMemorisee, int _nPosition, int _nIndiceEnreg );

	Object creerElement( String _sLibelle, String _sImage, int _image );

	Object creerElement( String _sLibelle, String _sImage, WDObjet _valMemorisee, int _image );

	void execCodeInit(); 

	void gestionSaisieCascade();

	View getCompPrincipal();

	Object getElement( int _nIndice );

	int getHauteurElement();

	Object getModeleDonnees();

	int getNbEnregAffiche();

	int getNbLigneAffiche();

	int getNbLigneAfficheApresAjout( int _nElements );

	int getNbMaxColonneVisible();

	int getNbMaxLigneVisible();

	String getNomChampLie();

	/**
	 * ZoneRepeteeFichier returns -1 when the row is out of range or not tied to a record.
	 */
	int getPositionHFEnreg( int _nLigne );

	int getPremierEnregVisible();

	PagingBase getScrollerFichier();

	void initLiaisonFichier();

	/**
	 * True once the init step has started, even if scroller initialization then failed.
	 */
	boolean isExecCodeInit(); 

	boolean isOrientationVerticale();

	boolean isPositionnementDansFichierEnSelection();

	boolean isSansSelection();

	boolean isSelectionParProgrammation();

	boolean isVide();

	void majAffichage();

	void setPremierEnregVisible( int i );

	void setSelectionParProgrammation( boolean _b );

	void setValeurMemoriseeElement( int nIndiceItem, WDObjet _wdObjetvaleur );

	/**
	 * ZoneRepeteeFichier clears the item's index before removing it from the model.
	 */
	void supprimerEnreg( int _nIndEnregEnTete );
}
