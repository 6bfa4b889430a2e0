package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFDataFile
		extends
			WDDataAccess
		implements
			HFDataSource,
			HyperFileApi
{	
	protected LinkedHashMap columns = new LinkedHashMap();// Les colonnes de la source de donnees
	protected HFField currentColumn = null;				// La colonne courante
	protected int currentIndex = 0;								// L'indice courant
	protected boolean fini = false;
	protected boolean modified = false;						// Etat du flag de modification
	protected boolean valid = true;								// Etat de validite du fichier
	protected Object[] values = null;							// Les valeurs
	protected Object[] rowValues = null;
	protected Object[] backupValues = null;
	/**
	 * Mode 2 sends every read, write and execute through the remote access object; any other value
	 * uses the local engine.
	 */
	protected byte mode = 0;

	long handle;
	
	/**
	 * Returns true only when the write succeeded and the file is flagged as modified, so a write
	 * that changed nothing reports false.
	 */
	private boolean writeField(HFField column, WDObjet value, boolean isInsert, boolean update,int applyUCS) {
		boolean result = false;
		WDHFRemote remote = getHandleFichier();
		try {
			switch (mode) {
			case 2:
				RmiState etat;
				if (update) {
					if (value.isMemoBinaire())
						etat = remote.writeBinaryAndUpdate(isInsert, handle, column.getIndex(),
								value.getDonneeBinaire(),applyUCS);
					else
						etat = remote.writeTextAndUpdate(isInsert, handle, column.getIndex(),
								value.getString(),applyUCS);
				}
				else {
					if (value.isMemoBinaire())
						etat = remote.writeBinary(isInsert, handle, column.getIndex(),
								value.getDonneeBinaire(),applyUCS);
					else
						etat = remote.writeText(isInsert, handle, column.getIndex(),
								value.getString(),applyUCS);
				}
				result = applyRemoteState(etat, etat.isPending());
				break;
			default:
				long occ = column.getHandle();
				if (update)	{
					try {
						result = getWDHF().writeValueAndUpdate(isInsert, handle,
								occ, value, applyUCS);
					} catch (IllegalArgumentException e) {
						// Handle de rubrique invalide : on le recalcule avant de reessayer
						occ = getWDHF().getFieldHandle(handle, column.getName());
						column.setHandle(occ);
						result = getWDHF().writeValueAndUpdate(isInsert, handle,
								occ, value, applyUCS);
					}
				}
				else {
					try {
						result = getWDHF().writeValue(isInsert, handle, 
								occ, value, applyUCS);
					} catch (IllegalArgumentException e) {
						occ = getWDHF().getFieldHandle(handle, column.getName());
						column.setHandle(occ);
						result = getWDHF().writeValue(isInsert, handle, 
								occ, value, applyUCS);
					}
				}
				// Records are reloaded only after a successful write-and-update, so a failed write
				// leaves the buffered rows untouched.
				if (result && update)
					chargerEnregistrements();

				// Both flags are re-read after every local write, including failed ones.
				modified = getWDHF().isModified(handle);
				valid = getWDHF().isValid(handle);
			}
			if (!result) {
				HyperFileFunctions.showError(getHandleFichier());
			}
		} catch (WDSerializableException e) {
			WDErreurManager.showError(e);
		} catch (IOFailureException e) {
			WDErreurManager.throwFatalError(e);
		}

		return ((result) && (modified));
	}
	
	private boolean executeRequest(HFField column, boolean isInsert, boolean mode, int applyUCS) {
		boolean result = false;
	        WDHFRemote remote = getHandleFichier();
		try {
			RmiState etat;
			switch (this.mode) {
			case 2:
				if (mode)
					etat = remote.executeAndUpdate(isInsert, handle, column.getIndex(), applyUCS);
				else
					etat = remote.execute(isInsert, handle, column.getIndex(), applyUCS);
				result = applyRemoteState(etat, etat.isPending());
				break;
			default:
				long occ = column.getHandle();
				if (mode) {
					try {
						result = getWDHF().executeAndUpdate(isInsert, handle, 
								occ, applyUCS);
					} catch (IllegalArgumentException e) {
						occ = getWDHF().getFieldHandle(handle, column.getName());
						column.setHandle(occ);
						result = getWDHF().executeAndUpdate(isInsert, handle, 
								occ, applyUCS);
					}
				}
				else {
					try {
						result = getWDHF().execute(isInsert, handle,
								occ, applyUCS);
					} catch (IllegalArgumentException e) {
						occ = getWDHF().getFieldHandle(handle, column.getName());
						column.setHandle(occ);
						result = getWDHF().execute(isInsert, handle,
								occ, applyUCS);
					}
				}
				if (result && mode)
					chargerEnregistrements();
			
				modified = getWDHF().isModified(handle);
				valid = getWDHF().isValid(handle);
			}
			if (!result)
				HyperFileFunctions.showError(getHandleFichier());
		} catch (WDSerializableException e) {
			WDErreurManager.showError(e);
		} catch (IOFailureException e) {
			WDErreurManager.throwFatalError(e);
		}
	
		return ((result) && (modified));
	}
	
	private boolean executeRequestAt(HFField column, boolean reload, boolean mode, long position, int applyUCS) {
		boolean result = false;
	        WDHFRemote remote = getHandleFichier();
		try {
			switch (this.mode) {
			case 2:
				RmiState etat;
				// Position 1 uses the dedicated "first" calls; any other position goes through
				// executeAt, which takes no update flag on the remote side.
				if (position == 1)
					if (mode)
						etat = remote.executeAtFirstAndUpdate(reload, handle, column
								.getIndex(), applyUCS);
					else
						etat = remote.executeAtFirst(reload, handle, column
								.getIndex(), applyUCS);
				else
					etat = remote.executeAt(reload, handle, column
							.getIndex(), position, applyUCS);
				// Unlike the other remote calls, the result here does not depend on the pending
				// state.
				result = applyRemoteState(etat, true);
				break;
			default:
				long occ = column.getHandle();
				if (position == 1)
					if (mode) {
						try {
							result = getWDHF().executeAtFirstAndUpdate(reload, handle, 
									occ, applyUCS);
						} catch (IllegalArgumentException e) {
							occ = getWDHF().getFieldHandle(handle, column.getName());
							column.setHandle(occ);
							result = getWDHF().executeAtFirstAndUpdate(reload, handle, 
									occ, applyUCS);
						}
					}
					else {
						try {
							result = getWDHF().executeAtFirst(reload, handle, 
									occ, applyUCS);
						} catch (IllegalArgumentException e) {
							occ = getWDHF().getFieldHandle(handle, column.getName());
							column.setHandle(occ);
							result = getWDHF().executeAtFirst(reload, handle, 
									occ, applyUCS);
						}
					}
				else {
					try {
						result = getWDHF().executeAt(reload, handle,
								occ, position, applyUCS);
					} catch (IllegalArgumentException e) {
						occ = getWDHF().getFieldHandle(handle, column.getName());
						column.setHandle(occ);
						result = getWDHF().executeAt(reload, handle,
								occ, position, applyUCS);
					}
				}
				if (result && mode)
					chargerEnregistrements();

				modified = getWDHF().isModified(handle);
				valid = getWDHF().isValid(handle);
			}
			if (!result)
				HyperFileFunctions.showError(getHandleFichier());
		} catch (WDSerializableException e) {
			WDErreurManager.showError(e);
		} catch (IOFailureException e) {
			WDErreurManager.throwFatalError(e);
		}
		
		return ((result) && (modified));
	}

	private ArrayList listeTampon; 
	/**
	 * Returns true only if at least one entry was cancelled, so an empty or null list gives false.
	 * The name must not be null when the list has entries.
	 */
	private boolean cancelRequetes(boolean annulAll,String nom) {
		boolean retour = true;
		boolean annule = false;
		if( listeTampon != null && listeTampon.size() > 0 ) {
			if( !nom.equals("") ) {
				// Normalized and lowercased the same way addRequete stores names, so comparisons
				// match.
				nom=StringUtils.normalize(nom).toLowerCase();
			}

			HFSession h = HFSession.get();
			HFDataFile c;
			if( listeTampon.isEmpty() == true ) {
				return retour;
			}
			Iterator iterator = listeTampon.iterator();
			String t ;

			while (iterator.hasNext()) {
				t = iterator.next().toString();
				c = h.getStatementByName(t); 
				if( c != null ) {
					if( annulAll == true || t.equalsIgnoreCase( nom ) ) {
						// Entries buffered by the matched statement are cancelled before it is
						// removed from the session.
						c.cancelRequetes(true,"");
						if( c.isRequete() == true ) {
							h.removeRequete(t);
						} else {
							h.removeStatement(t);
						}

						// Removal goes through the iterator so the loop can continue without a
						// ConcurrentModificationException.
						iterator.remove();

						annule = true;
						// Cancelling all keeps going; a named cancel stops at the first match.
						if( annulAll == true ) {
							continue;
						}

						break;
					}
				}
			}
		}
		retour = annule;
		return retour;
	}
	/**
	 * Counts whitespace starting just after offset. With "a  b" and offset 0, positions 1 and 2
	 * are spaces, so the count is 2.
	 */
	private int countLeadingWhitespace(String str, int offset) {
		int pos = offset + 1;
		int count = 0;
		int len;

		len = str.length();
		while ((pos >= 0) && (pos < len) && Character.isWhitespace(str.charAt(pos))) {
			pos++;
			count++;
		}

		return count;
	}

	private void addRequete(HFDataFile base) {
		if( listeTampon == null ) {
			listeTampon = new ArrayList();
		}
		// The name is kept lowercased and normalized for the case-insensitive lookup in
		// cancelRequetes.
		listeTampon.add(StringUtils.normalize(base.N().toLowerCase()));
		if( base.isRequete() == true ) {
			HFSession.get().addQuery((HFQuery) base);
		} else{
			HFSession.get().addStatement(base);
		}
	}
	private boolean fetchValues(long nPos, int applyUCS) {
		boolean result = false;
	        WDHFRemote remote = getHandleFichier();
		try {
			switch (mode) {
			
			case 2:
				RmiState etat = new RmiState();
				// The remote state writes into the same row array the local path fills.
				etat.setValues(rowValues);
				if (currentColumn != null) {
					// With a current column, only that field is read, and its value comes back as
					// the first element.
					etat = remote.readRecordField(etat, currentColumn.getIndex(), handle, nPos, applyUCS);
					if (etat != null) {
						result = etat.isPending();
						if (result) {
							rowValues[currentColumn.getIndex()] = etat.getValues()[0];
						}
					} else {
						result = false;
					}
				} else {
					result = remote.readRecord(etat, handle, nPos, applyUCS);
				}
				break;
			default:
				// Columns and the row array are bound before each read so the engine fills
				// rowValues in column order.
				getWDHF().bindValues(handle, columns.values().toArray(), rowValues);
				result = getWDHF().readRecord(handle, nPos, applyUCS);
				if (result) {
					if (currentColumn != null) {
						try {
							// Type 24 is read as a long; every other type is read as an int.
							if( currentColumn.getType() == 24 ) {
								rowValues[currentColumn.getIndex()] = new Long(getWDHF().getLongValue(currentColumn.getHandle()));
							} else {
								rowValues[currentColumn.getIndex()] = new Integer(getWDHF().getIntValue(currentColumn.getHandle()));
							}
						} catch (IllegalArgumentException e) {
							// A stale handle is resolved again and the read is retried once.
							currentColumn.resolveHandle(getHandleFichier(), handle);
							if( currentColumn.getType() == 24 ) {
								rowValues[currentColumn.getIndex()] = new Long(getWDHF().getLongValue(currentColumn.getHandle()));
							} else {
								rowValues[currentColumn.getIndex()] = new Integer(getWDHF().getIntValue(currentColumn.getHandle()));
							}
						}
					}
				}
			}
			if (!result) {
				HyperFileFunctions.showError(getHandleFichier());
			}
		} catch (WDSerializableException e) {
			WDErreurManager.showError(e);
		} catch (IOFailureException e) {
			WDErreurManager.throwFatalError(e);
		}

		return result;
	}
	/**
	 * Shallow copy: the elements are shared, and null gives null.
	 */
	private Object[] copyArray(Object[] tabData) {
		if( tabData == null ) {
			return null;
		}

		Object[] tabRes = new Object[tabData.length];

		System.arraycopy(tabData, 0, tabRes, 0, tabData.length);

		return tabRes;
	}

	private void beginUpdate(boolean insert) {
		this.currentIndex++;
		this.fini = insert;

		// Keeps a reference to the current array, not a copy.
		backupValues = values;
	}
}
