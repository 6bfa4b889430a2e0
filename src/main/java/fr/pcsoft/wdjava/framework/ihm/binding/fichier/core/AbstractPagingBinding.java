/*
 * Keeps a repeating zone's visible rows in step with a paged read of a data file, so that only the
 * records on screen are loaded as rows. Scrolling, searching and index selection first move the
 * file cursor and then refill the rows. onScroll chooses between scrollDown, scrollUp and a reload
 * from the first or last record, then resyncs the selection. Every path ends in fillRows, which
 * reads from the current file position and adds one row per record until the zone is full or the
 * file runs out. The shared state is the cursor held by dataFile and the flags locked and shifted.
 * Subclasses supply getSpan, showLast and moveToIndex.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFItem;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;
import fr.pcsoft.wdjava.framework.ihm.cache.GestionCache;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Liaison fichier avec pagination des enregistrements affiches.
 */
public abstract class AbstractPagingBinding extends PagingBase {
	/**
	 * Keys of the error messages: getElementAt and goToIndex join 1 and 0 for an unbound or empty
	 * list, getElementAt uses 2 for a missing row, and goToIndex uses 3 for an index out of range.
	 */
	private static final String[] messageKeys = {decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))};
	
	/**
	 * Holds the last argument given to getDisplayableCount; scrollUp reads it through isLocked to
	 * cap how many rows it removes.
	 */
	boolean locked=false;

	/**
	 * Cleared by a subclass during a non-visible showIndex and read through isActive.
	 */
	protected boolean active=true;

	/**
	 * Vrai si la lecture a ete decalee d'une ligne apres un positionnement en fin de liste
	 */
	private boolean shifted=false;
	
	public AbstractPagingBinding(ZoneRepeteeFichierControle zone) {
		super(zone);
	}

	/**
	 * Remonte la liste d'un nombre de lignes donne
	 */
	private void scrollUp(int count) {
		// Lines become records: with 3 columns per line, scrolling up 2 lines moves 6 records.
		int offset=count*zone.getNbMaxColonneVisible();
		// When locked, removal is capped at the visible records, less the empty cells of the last
		// line; with 3 columns, 4 visible lines, 1 record on the last line and an offset of 6, the
		// result is min(6,12)-(3-1)=4.
		int removeCount=isLocked() ? Math.min(offset, getVisibleRowCount()*zone.getNbMaxColonneVisible())-(zone.getNbMaxColonneVisible()-getLastRowColumnCount()) : offset;
		if (!zone.isVide()) {
			int pos=getFirstRowPosition();
			// If the first row has no saved position or that position cannot be restored, the
			// whole page is rebuilt from the first record, advanced to the first visible index.
			if (pos<0 || !dataFile.restorePosition(pos,2)) {
				removeRows(zone.getNbEnregAffiche(),true);
				dataFile.readFirst(current,ascending,true,16384L);
				if (getFirstVisibleIndex()>0) {
					dataFile.readNext(current,ascending,true,getFirstVisibleIndex(),0L);
				}
				fillRows(true,true);
				return;
			}
			removeRows(removeCount,false);
			// Reads backward from the first row; after an end-of-list positioning, one extra line
			// of columns is skipped to make up for the shift.
			int skip=shifted ? offset+zone.getNbMaxColonneVisible()*1 : offset;
			dataFile.readNext(current,!ascending,true,skip,0L);
		}
		fillRows(false,true);
	}

	/**
	 * Descend la liste d'un nombre de lignes donne
	 */
	private void scrollDown(int count) {
		int offset=count*zone.getNbMaxColonneVisible();
		if (!zone.isVide()) {
			int pos=getLastRowPosition();
			// The last row's position is restored. The skip is the offset less the value returned
			// by removeRows, plus one to step past that row's own record.
			if (pos>=0 && dataFile.restorePosition(pos,2)) {
				int skip=offset-removeRows(offset,true)+1;
				dataFile.readNext(current,ascending,true,skip,0L);
			} else {
				removeRows(zone.getNbEnregAffiche(),true);
				dataFile.readFirst(current,ascending,true,16384L);
				// An empty file leaves the zone cleared.
				if (dataFile.isOutOfRange()) {
					resetRows();
				} else if (getFirstVisibleIndex()>0) {
					dataFile.readNext(current,ascending,true,getFirstVisibleIndex(),0L);
				}
			}
		}
		fillRows(true,true);
	}

	public final boolean isActive() {
		return active;
	}

	protected boolean isLocked() {
		return locked;
	}

	protected abstract int getSpan();
	
	/**
	 * Retourne la valeur mémorisée de la cellule courante
	 * @return
	 */
	public String getSavedValue() {
		// getIndiceElementCourant counts from 1 and getElementAt from 0, hence the -1.
		return ((ObjetIHM)getElementAt(((ChampListe)zone).getIndiceElementCourant() - 1))._getValeurMemorisee();
	}

	/**
	 * Retourne la valeur affichée de la cellule courante
	 * @return
	 */
	public String getDisplayValue() {
		return ((ObjetIHM)getElementAt(((ChampListe)zone).getIndiceElementCourant() - 1))._getValeurAffichee();
	}

	@Override
	public int findIndex(HFItem maxNode,String searchedValue, boolean supAsc, int occurence) {
		if(!isBound())
			return -1;

		// The search uses maxNode when it is given, otherwise the current key.
		HFItem node = maxNode == null ? current : maxNode;
		if (node==null)
			return -1;

		int optionSearch = supAsc?0:4096;

		if (dataFile.getRubrique(node.getKey()) != null) {
			HFField cursor = (HFField)node;
			// The position is saved so the cursor can be put back after the search; -1 means
			// nothing is restored.
			int occurenceFilter = dataFile.savePosition(cursor);
			dataFile.seek(cursor, new WDChaine(searchedValue), ascending, true, optionSearch);
			// veut dire on se deplace "n" fois apres la premiere occurence
			while (occurence > 1 && dataFile.isFound()) {
				// For occurence 3, two more records are read after the first hit; the loop stops
				// early when a read finds nothing.
				occurence--;
				dataFile.readNext(cursor, ascending, true, 1L, 0L);
			}
			dataFile.setRubriqueCourante(cursor);

			int index = -1;
			if (dataFile.isFound()) {
				// The position is recomputed only when the search key differs from the current
				// key. A hit at 0 becomes 1, so the result counts from 1, and -1 means not found.
				index = computeIndex(cursor!=current,false);
				// ajoute le 0
				if (index>=0) index++;
			}			 
			
			if (occurenceFilter!=-1) {
				dataFile.restorePosition(occurenceFilter, 0);
			} 
			return index;
		}
		return -1;
	}
	
	@Override
	public int computeIndex(boolean calculIndex, boolean supAsc) {
		if (calculIndex) 
			dataFile.updatePosition(current,16384);
		
		// With no file error, an invalid record is replaced by the first record; if there is none,
		// the list is shown empty and -1 is returned.
		if (!dataFile.hasError()) {
			if (!dataFile.isRecordValid() && !dataFile.readFirst(current,ascending,true,16384L)) {
				((ChampListe)zone).listeAffiche(1);
				return -1;
			}
		}

		int indexBrut;
		try {
			// The position comes back on a scale of 0 to 1000. On error code 70019 the first
			// record is read and the call is retried; any other exception propagates.
			indexBrut=dataFile.getPercentPosition(current,1041);
		} catch (WDException e) {
			if (dataFile.hasError() && WDException.getCode()==70019) {
				if (!dataFile.readFirst(current,ascending,true,16384L)) {
					// le fichier est vide !
					((ChampListe)zone).listeAffiche(1);
					return -1;
				}
				indexBrut=dataFile.getPercentPosition(current,1041);
			} else throw e;
		}
		
		// In descending order the scale is reversed, so 250 becomes 750.
		if (!ascending) {
			// on inverse le pourcentage !
			indexBrut=1000-indexBrut;
		}
		int index;
		if (indexBrut>-1) {
			// Estimates the index: 500 on 80 estimated records gives 40, then 39 in ascending
			// order or 41 in descending order.
			index=indexBrut*getEstimatedCount()/1000;
			index=ascending?index-1:index+1;
			boolean add=false;

			// For small values, the exact index is found by counting the records before the
			// cursor, and the cursor is then restored. add marks this exact count so the page is
			// aligned below.
			if (index<1000) {
				// compte les enregistrements precedents
				int prevIndex=dataFile.savePosition(current);
				dataFile.readNext(current,!ascending,true,1L,0L);
				index=0;
				while (!dataFile.isOutOfRange()) {
					index++;
					dataFile.readNext(current,!ascending,true,1L,0L);
				}
				dataFile.restorePosition(prevIndex,0);
				add=true;
			}
			// gestion de la fin de liste
			if (zone.getNbEnregAffiche()+index>getRecordCount()) {
				// A large value is corrected by counting down from the last index once for each
				// record that follows the cursor.
				int lastIndex=getRecordCount()-1;
				if(index>=1000) {
					// on sauve !
					int indexPrio=dataFile.savePosition(current);
					index=lastIndex;
					do {
						dataFile.readNext(current,ascending,true,1L,0L);
						if (dataFile.isOutOfRange()) {
							break;
						}
						index--;
					} while(true);
					dataFile.restorePosition(indexPrio,0);
				}
				// If there are more records than fit on a page, the last page is shown and the
				// cache is invalidated; otherwise the list is rebuilt from the first record.
				if (getRecordCount()>getDisplayableCount(true)) {
					showLast(true);
					GestionCache.invalider();
					return index;
				}
				else {
					removeRows(zone.getNbEnregAffiche(),true);
					dataFile.readFirst(current,ascending,true,16384L);
					if (dataFile.isOutOfRange()) {
						resetRows();
						return index;
					}
				}
				fillRows(true,true);
				return index;
			}
			if (add) {
				// on se positionne sur le bord de liste d'affichage
				int align=index%zone.getNbMaxColonneVisible();
				if (align>0) {
					dataFile.readNext(current,!ascending,true,align,0L);
				}
			}
			removeRows(zone.getNbEnregAffiche(),true);
			fillRows(true,true);
			showIndex(index,false);
		} else {
			((ChampListe)zone).listeAffiche(1);
			index=-1;
		}
		return index;
	}
	
	@Override
	public Object getElementAt(int index) {
		// verifie si la liaison est activee 
		if (getRecordCount()==0 || !isBound()) {
			WDErreurManager.throwError(
					WDMSG.getFormattedMessage(messageKeys[1])+"\n"+
					WDMSG.formatText(messageKeys[0],zone.getNomChampLie(),String.valueOf(index+1)));
		}
		Object element=null;
		// verifie si l'index se trouve dans les limites d'enregistrement
		if (index>=0 && index<getRecordCount()) {
			int premier=getFirstVisibleIndex();
			// Rows on the page are taken from the zone; any other row is read by stepping index
			// records from the first one.
			if (index>=premier && index<zone.getNbEnregAffiche()+premier) {
				element=zone.getElement(index-premier);
			} else {
				// on se place sur la premiere ligne
				dataFile.readFirst(current,ascending,true,16384L);
				if (index>0) {
					dataFile.readNext(current,ascending,true,index,0L);
				}
				if (!dataFile.isOutOfRange()) {
					element=readElement(index);
				}
			}
		}
		// An index outside 0 to count-1, or a read past the file, raises the missing-row error.
		if (element==null) {
			WDErreurManager.throwError(WDMSG.formatText(messageKeys[2],String.valueOf(index+1),zone.getNomChampLie()));
		}
		return element;
	}

	@Override
	public boolean seekValue(WDObjet value) {
		if (last == null || !isBound())
			return false;
		
		// The seek runs on the last key. On a hit, the index is recomputed and the page moved,
		// then the saved position is restored; the current key becomes the active key either way.
		int save = dataFile.savePosition(last);
		dataFile.seek(last,value,ascending,true,0L);
		dataFile.setRubriqueCourante(current);
		boolean moved = false;
		if (dataFile.isFound()) {
			computeIndex(current!=last,true);
			moved = true;
			dataFile.restorePosition(save,0);
		}
		return moved;
	}

	@Override
	public boolean updateBuffer(WDObjet buffer,boolean forceUpdate) {
		boolean b=super.updateBuffer(buffer, forceUpdate);
		if (b) {
			// Listeners are notified only when the base update succeeded.
			notifyChange("");
		}
		return b;
	}
	
	@Override
	public boolean applyPrefix(String prefixe) {
		boolean b=super.applyPrefix(prefixe);
		// Notification is also skipped until the zone's init code has run; applyFilter and
		// applyValue follow the same rule.
		if (b && zone.isExecCodeInit()) {
			notifyChange("");
		}
		return b;
	}
	
	@Override
	public int getDisplayableCount(boolean visible) {
		// Each call stores the flag in locked, which changes how scrollUp later removes rows.
		locked=visible;
		return super.getDisplayableCount(visible);
	}

	/**
	 * Traite le deplacement de la liste de la position precedente vers la nouvelle position
	 */
	public void onScroll(int position, int previousPosition) {
		if (!isBound())
			return;
		// Programmatic selection is forced on during the move and restored on every exit,
		// including the early return and exceptions.
		boolean previous=zone.isSelectionParProgrammation();
		zone.setSelectionParProgrammation(true);
		if (previousPosition==position) {
			zone.setSelectionParProgrammation(previous);
			return;
		}
		try {
			if (position!=0) {
				// At the end of the list, the page is reread backward from the last record and
				// shifted is set, so the next scrollUp and fillRows allow for one line of columns.
				if (isAtEnd()) {
					shifted=true;
					removeRows(zone.getNbEnregAffiche(),false);
					dataFile.readFirst(current,!ascending,true,24576L);
					zone.gestionSaisieCascade();
					// Reads backward and inserts each record at index 0, so the rows come out in
					// order.
					fillRows(false,false);
				} else {
					if (previousPosition<position) {
						scrollDown(position-previousPosition);
					} else if (previousPosition>position) {
						scrollUp(previousPosition-position);
					}
					shifted=false;
				}
			} else {
				// Position 0 rebuilds the page from the first record.
				removeRows(zone.getNbEnregAffiche(),true);
				dataFile.readFirst(current,ascending,true,24576L);
				fillRows(true,true);
				zone.gestionSaisieCascade();
				shifted=false;
			}
			syncSelection();
		} finally {
			zone.setSelectionParProgrammation(previous);
		}
	}
	
	/**
	 * Remplit la liste d'affichage a partir de la position courante du fichier
	 */
	@Override
	protected void fillRows(boolean bStart, boolean forward) {
		if (!isBound())
			return;
		
		// Once the cursor is outside the file, reloadRows decides how to repopulate instead.
		if(dataFile.isOutOfRange()) {
			reloadRows(bStart);
			return;
		}

		boolean sInvert = ascending;
		if (!forward) sInvert=!ascending;
		// Upper bound on the records to add, reduced by one line of columns when shifted.
		int optionsSearch = getDisplayableCount(isAtEnd());
		int visibleCount = getVisibleRowCount();
		if (shifted) {
			optionsSearch -= zone.getNbMaxColonneVisible()*1;
		}

		// The first pass uses the current record and later passes read one record each. The loop
		// stops when one more row would exceed the visible lines, when the bound is reached, or
		// when the file runs out.
		for (int i = 0; zone.getNbLigneAfficheApresAjout(1) <= visibleCount && i < optionsSearch; i++) {
			if (i > 0) {
				dataFile.readNext(current,sInvert,true,1L,0L);
			}
			if (dataFile.isOutOfRange()) // on verifie si l'on a deborde de la plage d'acces du fichier
				break;
			int startIndex=dataFile.savePosition(current);
			// Each row is appended when bStart, placed at i for a forward partial fill, or placed
			// at 0 when reading backward. Its saved position is kept so that scrolls can restore
			// it.
			addRow(forward ? (bStart ? zone.getNbEnregAffiche() : i) : 0,startIndex);
		}
	}

	@Override
	public boolean applyFilter(String value) throws WDException {
		boolean b=super.applyFilter(value);
		if (b && zone.isExecCodeInit()) {
			notifyChange("");
		}
		return b;
	}
	
	@Override
	protected void reload() {
		// on positionne le lecteur sur le premier enregistrement
		dataFile.readFirst(current,ascending,true,16384L);
		fillRows(true,true);
	}

	@Override
	public void selectIndex(int index) {
		zone.setSelectionParProgrammation(true);
		if (dataFile!=null && current!=null) {
			prepareRead(true);

			if (index>=0) {
				removeRows(zone.getNbEnregAffiche(), true);
				dataFile.readFirst(current,ascending,true,16384L);

				// position sur le debut de la ligne contenant l'index
				int idx=index%zone.getNbMaxColonneVisible();
				idx=index-idx;
				if (idx>0) {
					dataFile.readNext(current,ascending,true,idx,0L);
				}
				if (!moveToIndex(idx)) {
					fillRows(true,true);
					syncSelection();
				}
				refreshDisplay();
			}
		}
		// Resets to false rather than to the earlier value.
		zone.setSelectionParProgrammation(false);
	}

	/**
	 * Recharge les lignes lorsque la lecture est sortie du fichier
	 */
	protected void reloadRows(boolean bStart) {
		boolean previous=zone.isSelectionParProgrammation();
		zone.setSelectionParProgrammation(true);

		try {
		// An empty zone filling from the start is read backward from the last record, skipping
		// getSpan records; running off the file at either step clears the rows.
		if (zone.isVide() && bStart) {
			int startIndex=getSpan();
			dataFile.readFirst(current,!ascending,true,16384L);
			if (dataFile.isOutOfRange()) {
				resetRows();
				return;
			}
			if (startIndex>0) {
				dataFile.readNext(current,!ascending,true,startIndex,0L);
				if (dataFile.isOutOfRange()) {
					resetRows();
					return;
				}
			}
			fillRows(bStart,true);
			return;
		}
		// A non-empty zone with bStart is left as it is.
		if (bStart)
			return;
		// Otherwise the page is reread backward, starting from one record before the first visible
		// index.
		int startIndex=getFirstVisibleIndex()-1;
		dataFile.readFirst(current,ascending,true,16384L);
		if (!dataFile.isOutOfRange()) {
			if (startIndex>0) {
				dataFile.readNext(current,ascending,true,startIndex,0L);
			}
			fillRows(false,false);
			return;
		}
		resetRows();
		} finally {
			zone.setSelectionParProgrammation(previous);
		}
	}

	public abstract void showLast(boolean force);

	public abstract boolean moveToIndex(int index);
	
	@Override 
	public boolean applyValue(String value) {
		boolean found=super.applyValue(value);
		if (found && zone.isExecCodeInit()) {
			notifyChange("");
		}
		return found;
	}
	
	/**
	 * Utilisé pour ramener la fenetre d'enregistrement sur l'index indique par l'utilisateur
	 */
	public void goToIndex(int index) {
		// The index counts from 1 here, and -1 means the current element. Valid values go to
		// ensureVisible counted from 0, while an empty list and an out-of-range index raise
		// different errors.
		if (index==-1) 
			index=((ChampListe)zone).getIndiceElementCourant();
		int max=getRecordCount();
		if (index>0 && index<=max) {
			ensureVisible(index-1,false,true);
		} else if (max==0) {
			WDErreurManager.throwError(
					WDMSG.getFormattedMessage(messageKeys[1])+"\n"+
					WDMSG.formatText(messageKeys[0],zone.getNomChampLie(),String.valueOf(index)));
		} else {
			// l'index est en dehors des limites de la liste !
			WDErreurManager.throwError(WDMSG.formatMessage(messageKeys[3],""+index,zone.getNomChampLie(),"",String.valueOf(max)));
		}
	}

	@Override
	protected void resetRows() {
		removeRows(zone.getNbEnregAffiche(),true);
		scrollOffset=0;
	}
	
	/**
	 * Each char is XORed in place with a mask picked by its position modulo 5, and the result is
	 * interned.
	 */
	private static String decodeString(char[] str) {
		int len=str.length;
		for(int i=0;len>i;i++) {
			char c=str[i];
			int mask;
			switch (i%5) {
			case 0:
				mask=108;
				break;
			case 1:
				mask=7;
				break;
			case 2:
				mask=49;
				break;
			case 3:
				mask=86;
				break;
			default:
				mask=79;
				break;
			}
			str[i]=(char) (mask^c);
		}
		return new String(str).intern();
	}

	/**
	 * A one-char string has its char XORed with 0x4f before decodeString.
	 */
	private static char[] prepareChars(String s) {
		char[] str=s.toCharArray();
		if (str.length== 1) {
			str[0]^=0x4f;
		}
		return str;
	}
}
