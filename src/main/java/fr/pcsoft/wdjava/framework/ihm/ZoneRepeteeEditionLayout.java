/*
 * Overlay for editing one row of a repeated zone in place, tracking the edited row's view index
 * and the field being edited. afficherChamp moves this layout into the row's container, copies the
 * item's attribute values into the field's edit clone, aligns its size and position, and shows it.
 * terminerEdition writes the edited value back to the item, resets the tracked row and field,
 * calls appelPCode(20) on the zone and detaches the layout. Moving to another row ends the current
 * edit first.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.util.Iterator;

class ZoneRepeteeEditionLayout extends ZoneRepeteeLayout{
	/**
	 * -1 before any edit and again after terminerEdition.
	 */
	private int indiceVue = -1;
	public FieldComponent m_champEnEdition = null;
	
	public ZoneRepeteeEditionLayout(WDZoneRepetee zoneRepetee,Context context) {
		super(zoneRepetee,context);
	}

	/**
	 * Every child is hidden and the layout is removed from its parent, so the next afficherChamp
	 * starts from a hidden, detached layout.
	 */
	private void masquer() {
		int nb= getChildCount();
		int i=0;
		for(; i<nb; ++i) {
			getChildAt(i).setVisibility(INVISIBLE);
		}
		ViewParent vg=getParent();
		if(vg!=null) {
			((ViewGroup)vg).removeView(this);
		}
	}

	void afficherChamp(int indice, final View viewConteneur,
			final FieldComponent champ) {
		// indice is a view index; the item is read at the converted model index.
		ItemRepete item = (ItemRepete)zoneRepetee.modeleZR.getElement(zoneRepetee.convertirIndiceVueVersModele(indice));
		if(item==null) {
			ErrorLogger.logError(encodedName);
			return;
		}
		
		if(zoneRepetee.isEditionEnCours()) {
			// On the same row, asking again for the current field does nothing; switching to
			// another field first saves the previous field's value into the item.
			if(indice==indiceVue) {
				if(m_champEnEdition==champ) {
					return;
				}
				if( m_champEnEdition!=null)
					appliquerValeursItem(item);
			}
			else {
				// On a different row, the old row's edit is finished and saved before moving.
				terminerEdition();
			}
		}
		
		// Rattache la zone d'édition au conteneur de la ligne
		if(zoneRepetee.layoutEdition.getParent()!=viewConteneur) {
			ViewParent vg = zoneRepetee.layoutEdition.getParent();
			if(vg!=null) {
				((ViewGroup)vg).removeView(zoneRepetee.layoutEdition);
			}
			((VueItemZR)viewConteneur).getConteneur().addView(zoneRepetee.layoutEdition, new FrameLayout.LayoutParams(-1,-1));
			// appelPCode(19) runs only when the layout had to be attached to a different row
			// container.
			zoneRepetee.appelPCode(19);

		}

		// Editing works on the field's clone; with no clone nothing is shown and the tracked row
		// and field stay unchanged.
		FieldComponent champZR = champ.getCloneZR();
		if(champZR!=null) {
			if(champ.attributsZR!=null && champ.attributsZR.size()>0) {
				WDAttributZR c_a = null;
					for(Iterator<WDAttributZR> it=champ.attributsZR.iterator(); it.hasNext(); ) {
					c_a = it.next();
					c_a.affecterValeurChampAssocie(champZR, item.getValeurAttribut(c_a.getIndiceAttribut()));
				}
			}
			// Size and position are copied from the source field only when they differ.
			if(champZR._getLargeur()!=champ._getLargeur() || champZR._getHauteur()!=champ._getHauteur()) {
				champZR.setTailleChamp(champ._getLargeur(),champ._getHauteur(), false);
			}
			if(champZR._getX()!=champ._getX() || champZR._getY() != champ._getY()) {
				champZR.setPositionChamp(champ._getX(), champ._getY(), false);
			}
			indiceVue = indice;
			m_champEnEdition = champ;
			champZR.appliquerVisibilite(true);
			// ligneEnEdition is one-based: view index 0 gives 1.
			zoneRepetee.ligneEnEdition = indice+1;
		}
	}

	// Reporte dans l'item la valeur du premier attribut lié à la valeur du champ en édition
	private void appliquerValeursItem(ItemRepete item) {
		if(item!=null) {
			FieldComponent champZR = m_champEnEdition.getCloneZR();
			// Nothing is written when the field reports no change or has no clone.
			if(!m_champEnEdition.isValeurModifiee() || champZR==null) {
				return;
			}
			
			if(m_champEnEdition.attributsZR!=null) {
				for(Iterator<WDAttributZR> it=m_champEnEdition.attributsZR.iterator(); it.hasNext();) {
					WDAttributZR c_a = it.next();
					if(c_a!=null && c_a.getProprieteAssocie()==EWDPropriete.PROP_VALEUR) {
						item.setValeurAttribut(c_a.getIndiceAttribut(),champZR.getProp(c_a.getProprieteAssocie()));
						break;
					}
				}
			}
		}
	}

	private ItemRepete getItemCourant() {
		ItemRepete item = null;
		// The bounds check covers a row removed since editing began; a miss is reported through
		// ErrorLogger.check and null is returned, which appliquerValeursItem accepts.
		if(indiceVue >=0 && indiceVue < zoneRepetee.modeleZR.getNombreElements()) {
			item = (ItemRepete)zoneRepetee.modeleZR.getElement(zoneRepetee.convertirIndiceVueVersModele(indiceVue));
		}
		ErrorLogger.check(item!=null,encodedName);
		return item;
	}

	public final FieldComponent getChampEnEdition() {
		return m_champEnEdition;
	}
	
	public void viderChampEnEdition() {
		m_champEnEdition = null;
	}
	
	public final int getIndiceVue() {
		return this.indiceVue;
	}
	
	/**
	 * Termine l'édition en cours (par exemple lors d'un changement de ligne).
	 */
	void terminerEdition() {
		if (zoneRepetee.isEditionEnCours()) {
			// When focus is inside this layout, it is moved to the parent before the layout is
			// detached.
			if (findFocus() != null) {
				ViewParent vg = getParent();
				if (vg != null)
					((ViewGroup) vg).requestFocus();
			}
			// The value is saved before indiceVue and the field are reset, since both are needed
			// to find the item and the clone.
			appliquerValeursItem(getItemCourant());
			indiceVue = -1;
			m_champEnEdition = null;
			zoneRepetee.appelPCode(20);
			masquer();
		}
	}
	
	private static String decrypt(char [] t) {
    	int nLen = t.length;
		char a=0;
       	for(int i=0; nLen > i; ++i) {
       		a = t[i];
    		switch(i%5) {
				case 0:a^= 23;break;
				case 1:a^= 119;break;
				case 2:a^= 53;break;
				case 3:a^= 118;break;
				default:a^= 18;break;
	    	}
    		t[i]=a;
    	}
    	return new String(t).intern();
	}
	
    private static char [] toKeyChars(String sChaine) {
		char [] t = sChaine.toCharArray();
		if(t.length < 2) t[0]^=(char)18 ;
		return t;
	}	 

    private final static String encodedName = decrypt(toKeyChars(""));

}
