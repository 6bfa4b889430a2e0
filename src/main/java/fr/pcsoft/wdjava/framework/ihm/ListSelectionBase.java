/*
 * Tracks the clicked row of an adapter-backed list as a 1-based index and runs event code on click
 * and long click. This only happens when the field's state is 0 or 1 and actions are not blocked.
 * Long-press listener activation and selection styling do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontFace;

/**
 * Liste avec sélection de ligne<br>
 */
public abstract class ListSelectionBase extends SortedCollection implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
	/**
	 * Ligne sélectionnée
	 */
	protected int	selectedRow	= -1;

	// Désactivation de l'écouteur du long press
	@Override
	protected void activerEcouteurLongPress() {
	}

	protected void setStyleSelection(int aDebut, int aNombre,FontFace aStyle) {
	}

	protected void execPCodeSelectionLigne(int k) 
	{
		appelPCode(33);
	}
	/**
	 * Renvoie la ligne selectionné
	 */
	@Override
	public int getElementSelectionne()
	{
		// selectedRow is 1-based, so 0, negatives or values past the element count reset it to -1;
		// with 5 elements, row 6 returns -1.
		if(selectedRow<=0 || selectedRow>getNbElement()){
			selectedRow=-1;
		}
		return selectedRow;
	}
	/**
	 * Nombre de ligne à afficher 
	 */
	@Override
	public int getNbLigneAffichee()
	{
		// Caps the visible row count at the element count; 10 visible slots with 4 elements gives
		// 4.
		int nb =getNbLigneVisible(true);
		if(getNbElement()<=nb)
			nb =getNbElement();
		return nb;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		// Adapter positions are 0-based, so position 2 stores row 3, even when touch events are
		// blocked.
		selectedRow=position+1;
		if(!isBloqueTouchEvent())
		{
			int etat =_getEtat();
			if(etat==0 ||  etat==1){
				if(!actionsBloquees){
					execPCodeSelectionLigne(position);
					((ObjetIHM)parentIHM).appelPCode(17);
					setModifie(true);
				}
			}
		}
    }
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,long id) {
		selectedRow=position+1;
		if(!isBloqueTouchEvent())
		{
			int etat =_getEtat();
			if(etat==0 ||  etat==1){
				if(!actionsBloquees){
					appelPCode(1122);
				}
			}
			// False leaves the long click unconsumed; true consumes it while touch events are
			// blocked.
			return false;
		}
		return true;
	}
}
