/*
 * Adapts an ArrayAdapter of ItemRepete, created by the repeated zone, to the ModeleZR interface,
 * so each list operation maps onto the adapter. Removing one element or clearing all first ends
 * any edit in progress, so the editing layout is not left on a row that disappears.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

import java.util.Comparator;

class ModeleInterneAdapter extends ModeleZR {
	private final ArrayAdapter<ItemRepete> modele;
	final WDZoneRepetee zoneRepetee;
	
	ModeleInterneAdapter(WDZoneRepetee zoneRepetee) {
		this.zoneRepetee = zoneRepetee;
		modele = zoneRepetee.creerModeleInterne();
	}

	@Override
	public int getNombreElements() {
		return modele.getCount();
	}

	@Override
	public void supprimerElement(int indice) {
		if(zoneRepetee.isEditionEnCours()) {
			// The edited row is tracked as a view index, so it is converted to a model index
			// before comparing with the removed position.
			if(zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.layoutEdition.getIndiceVue())==indice) {
				zoneRepetee.layoutEdition.terminerEdition();
			}			
		}		
		modele.remove(modele.getItem(indice));
	}

	@Override
	public void ajouterElement(Object element) {
		modele.add((ItemRepete)element);
	}

	@Override
	public void insererElement(Object element, int indice) {
		modele.insert((ItemRepete)element,indice);
	}

	@Override
	public void remplacerElement(Object element, int indice, boolean bModeleTrie) {
		// Outside sorted mode, automatic notifications are paused for the insert and remove pair;
		// finally restores them even if a step throws.
		if(!bModeleTrie)
			modele.setNotifyOnChange(false);
		try {
			// The new item is inserted at indice, which pushes the old one to indice+1, where it
			// is then removed.
			modele.insert((ItemRepete)element,indice);
			ItemRepete ancienElement = modele.getItem(indice+1);
			if(ancienElement!=null) {
				modele.remove(ancienElement);
			}
		}
		finally {
			if(!bModeleTrie)
				modele.setNotifyOnChange(true);
		}
	}

	@Override
	public void trier(Comparator cmp) {
		modele.sort(cmp);
	}

	@Override
	public Object getElement(int indice) {
		return modele.getItem(indice);
	}


	@Override
	public void initialiser() {
	}

	@Override
	public void vider() {
		if(zoneRepetee.isEditionEnCours()) {
			zoneRepetee.layoutEdition.terminerEdition();
		}		
		super.vider();
		modele.clear();
	}

	@Override
	public Object getListe() {
		return modele;
	}

	@Override
	public void notifierChangement(int debut, int fin) {
		modele.notifyDataSetChanged();
	}	
}
