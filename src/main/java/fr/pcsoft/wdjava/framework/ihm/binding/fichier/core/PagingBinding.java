/*
 * Concrete paged binding that moves the page by showing an index: showLast, moveToIndex and
 * ensureVisible all reach showIndex. After the base move, showIndex posts a RefreshTask, or for a
 * non-visible move it clears active and posts a ReactivateTask. adjustPageSize fits the loaded
 * rows to the displayable count.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

/**
 * Liaison fichier avec pagination des enregistrements affiches.
 */
public class PagingBinding extends fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.AbstractPagingBinding {
	
	public PagingBinding(ZoneRepeteeFichierControle zone) {
		super(zone);
	}

	@Override
	protected int getSpan() {
		// Records from the first visible index to the estimated end: 100 estimated and 30 first
		// visible give 70.
		return getEstimatedCount()-getFirstVisibleIndex();
	}
	
	/**
	 * Ajuste le nombre d'enregistrement
	 */
	public void adjustPageSize() {
		if(!isBound()) {
			return;
		}
		boolean selection=zone.isSelectionParProgrammation();
		zone.setSelectionParProgrammation(true);
		try {
			int val = zone.getNbEnregAffiche();
	
			int maxVal=getDisplayableCount(isAtEnd());
			// With too few rows, the cursor is put one record past the last row and the page is
			// filled. With too many, rows are dropped one at a time, always keeping at least one.
			if (val<maxVal) {
				int pos=getLastRowPosition();
				if (pos>=0) {
					dataFile.restorePosition(pos,2);
					// on se decale pour lire les suivant
					dataFile.readNext(current,ascending,true,1L,0L);
				}
				// charge les enregistrements "physiques"
				fillRows(true,true);
				syncSelection();
			} else if (val>maxVal) {
				while (val>maxVal && zone.getNbEnregAffiche()>1) {
					removeRows(1,false);
					val=zone.getNbEnregAffiche();
				}
			}
		} finally {
			zone.setSelectionParProgrammation(selection);
		}
	}
	
	/**
	 * Se place sur la ligne donnée (à partir de 1).
	 */
	public void setPosition(int ligne) {
		// Lines count from 1 and positionner counts from 0.
		positionner(ligne - 1, true, true);
	}

	/**
	 * @return la valeur de la zone : la valeur mémorisée de sa ligne en cours, sinon le numéro de cette ligne (0 sans
	 * ligne en cours)
	 */
	public WDObjet getValeur() {
		int ligne = ((ChampListe)zone).getIndiceElementCourant();
		// No current row gives 0, and a negative index is raised to 0.
		return last != null && ligne > 0 ? new WDChaineU(getSavedValue()) : new WDEntier(Math.max(ligne, 0));
	}

	@Override
	public void showIndex(int index,boolean visible) {
		if(visible) {
			super.showIndex(index,visible);
			zone.getCompPrincipal().post(new RefreshTask(this));
		} else {
			active=false;
			super.showIndex(index,visible);
			zone.getCompPrincipal().post(new ReactivateTask(this));
		}
	}
	
	@Override
	public void ensureVisible(int lastIndex,boolean first,boolean force) {
		int max=getRecordCount();
		if (lastIndex >=0 && lastIndex<max) {
			int premierEnregVisible = getFirstVisibleIndex();
			// With force, the first visible index is left as it is; without force, only indexes
			// off the page are shown.
			if (force && lastIndex==premierEnregVisible) {
				return;
			}
			if (force || !(lastIndex>=premierEnregVisible && lastIndex<(premierEnregVisible+zone.getNbEnregAffiche()))) {
				showIndex(lastIndex,true);
			}
		}
	}
		
	@Override
	public void showLast(boolean force) {
		if(isAtEnd()&&!force)
			return;
		// An empty list still shows index 0.
		int index=getRecordCount()-1;
		showIndex(Math.max(0,index), true);
	}

	@Override
	public boolean moveToIndex(int index) {
		boolean moved=false;
		// Shows the index only when it is not already first, and reports whether it moved.
		if (index!=zone.getPremierEnregVisible()) {
			showIndex(index,true);
			moved=true;
		} 
		return moved;
	}
}
