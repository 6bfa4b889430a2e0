package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi{
	private final static String[] STRINGS;
	protected LinkedHashMap columns = new LinkedHashMap<>();
	protected int currentIndex = 0;
	protected boolean fini = false;
	protected boolean modified = false;
	protected boolean valid = true;
	protected Object[] values = null;
	protected Object[] rowValues = null;
	protected Object[] backupValues = null;
	protected Filtre currentKey = null;
	protected boolean filtreActif = false;
	protected HashMap cacheValeurs = null;
	protected boolean countEnabled;
	public boolean readFirstRecords(HFField oRubrique, boolean drapeau, boolean drapeau_0_, long l) {
		if (oRubrique == null)
			return false;
		if (this.isOuvert())
			return this.executeRequest(oRubrique, drapeau, drapeau_0_, (int) l);
		// Options de lecture portées par les bits 0x2000 et 0x4000
		boolean bool = (0x2000L & l) == 8192L;
		boolean bool_3_ = (0x4000L & l) == 16384L;
		if (oRubrique.getCursor() != null) {
			RecordCursor recordcursor = oRubrique.getCursor();
			if (bool) {
				String string = recordcursor.getFilterText();
				// The loaded cursor is reused only when it has no filter text, runs in the
				// requested direction and still has rows. Otherwise the query below is rebuilt.
				if (string == null && drapeau == recordcursor.isForward() && recordcursor.hasMore()) {
					// Réutilisation du curseur déjà chargé
					Object[] objects = drapeau == recordcursor.isForward() ? recordcursor.fetchRows(this) : recordcursor.fetchRowReverse(this);
					if (objects != null) {
						this.setValues(objects, drapeau_0_);
						return true;
					}
					return false;
				}
			} else {
				recordcursor.setStart(this.currentIndex);
				oRubrique.setCursor(null);
			}
		}
		WDHF_Connexion wdhf_connexion = this.getConnexion2("", true, true);
		if (wdhf_connexion == null)
			return false;
		String string = wdhf_connexion.getDBAccess().buildSelectList(this);
		String string_5_ = this.buildDefaultSql(oRubrique, drapeau);
		String string_6_ = "";
		String string_7_ = "";
		Object[] objects = this.getOrdreRubriques(oRubrique);
		if (objects != null && objects.length > 0) {
			// The filter clause is added only when a filter is active and either its key is this
			// field's key or bit 0x4000 forces it. A different current key clears the field's
			// current flag.
			if (this.isFiltreActif() && (this.currentKey.getKeyName().equals(oRubrique.getKey()) || bool_3_)) {
				oRubrique.setCurrent(true);
				string_6_ = STRINGS[45] + this.currentKey.getKeyValue();
			} else if (this.currentKey != null && !oRubrique.getKey().equals(this.currentKey.getKeyName()))
				oRubrique.setCurrent(false);
			string_7_ = this.joinValues(objects, drapeau);
		}
		RecordCursor recordcursor = new RecordCursor(oRubrique, this.currentIndex);
		int i = recordcursor.getSize();
		// The cursor size is passed as the row limit only when counting is enabled, and -1
		// otherwise. Line 85 mirrors this with setUnlimited.
		int i_8_ = !this.countEnabled ? -1 : i;
		String string_9_ = wdhf_connexion.getDBAccess().buildQuery(string, string_5_, string_6_, string_7_, i_8_);
		boolean bool_11_ = this.prepareRecord(string_9_, wdhf_connexion, true);
		if (!bool_11_)
			return false;
		// The cursor is attached to the field only after the query has prepared, so a failed
		// preparation never leaves a new cursor on it.
		oRubrique.setCursor(recordcursor);
		recordcursor.setForward(drapeau);
		int i_12_ = recordcursor.getSize();
		int i_13_ = wdhf_connexion.getDBAccess().readRows(this, recordcursor);
		// No row read, or -1 on a connection error, ends the read with the record reset to
		// unmodified and valid.
		if (i_13_ < i_12_ && i_13_ <= 0) {
			if (i_13_ == -1)
				this.reportConnectionError(wdhf_connexion, "");
			this.modified = false;
			this.valid = true;
			return false;
		}
		recordcursor.setUnlimited(!this.countEnabled);
		Object[] objects_14_ = recordcursor.fetchRows(this);
		if (objects_14_ == null)
			return false;
		this.setValues(objects_14_, drapeau_0_);
		// The result is the modified flag as it stands after setValues, not a plain true.
		boolean bool_15_ = this.modified;
		return bool_15_;
	}
	public boolean readRecords(HFField oRubrique, boolean drapeau, boolean drapeau_20_, long l, long l_21_) {
		if (oRubrique == null)
			return false;
		if (this.isOuvert()) {
			return this.executeRequestAt(oRubrique, drapeau, drapeau_20_, l, (int) l_21_);
		}
		RecordCursor recordcursor = oRubrique.getCursor();
		if (recordcursor == null)
			this.reportMessage(WDMSG.formatMessage(STRINGS[6], oRubrique.getKey(), this.getFullName()));
		// This is true when the requested direction matches the cursor's. For example, a reverse
		// cursor read with drapeau false walks forward in cursor order.
		boolean bool = !recordcursor.isForward() ? !drapeau : drapeau;
		// A cursor positioned at or past currentIndex still holds usable rows, so it is read from
		// memory first.
		if (recordcursor.getPosition() >= this.currentIndex) {
			Object[] objects;
			if (l == 1L) {
				if (bool)
					objects = recordcursor.fetchNextRow(this);
				else
					objects = recordcursor.fetchPrevRow(this);
			} else if (bool)
				objects = recordcursor.fetchRowsAtReverse((int) l, this);
			else
				objects = recordcursor.fetchRowsAt((int) l, this);
			if (objects != null) {
				this.setValues(objects, drapeau_20_);
				boolean bool_26_ = true;
				return bool_26_;
			}
			if (recordcursor.isAtEnd() && recordcursor.hasMore())
				return false;
			if ((bool && recordcursor.hasMore()) || (!bool && recordcursor.getDirection() == 0)
					|| (recordcursor.isLocked() && !recordcursor.isCountable())) {
				// Curseur épuisé : on ne relance la lecture que s'il reste un filtre ou un curseur verrouillé comptable
				String string = recordcursor.getFilterText();
				if (string == null && (!recordcursor.isLocked() || !recordcursor.isCountable())) {
					boolean bool_28_ = false;
					return bool_28_;
				}
			}
			recordcursor.setStart(this.currentIndex);
			recordcursor.setLimit(-1);
			recordcursor.setForward(drapeau);
		} else {
			recordcursor.setStart(this.currentIndex);
			recordcursor.setLimit(-1);
			recordcursor.setForward(drapeau);
			// Once the read is finished, the restart point comes from backupValues when present,
			// otherwise from the current values.
			if (this.fini) {
				if (this.backupValues != null)
					recordcursor.setParams(this.backupValues);
				else
					recordcursor.setParams(this.values);
			}
		}
		recordcursor.setOpen(false);
		WDHF_Connexion wdhf_connexion = this.getConnexion2("", true, true);
		if (wdhf_connexion == null)
			return false;
		String string = wdhf_connexion.getDBAccess().buildSelectList(this);
		String string_44_ = this.buildDefaultSql(oRubrique, recordcursor.isForward());
		String string_45_ = "";
		String string_46_ = "";
		Object[] objects = this.getOrdreRubriques(oRubrique);
		if (objects != null && objects.length > 0) {
			Object[] objects_47_;
			if (recordcursor.getParams() == null)
				objects_47_ = this.values;
			else
				objects_47_ = recordcursor.getParams();
			if (objects_47_ == null)
				return false;
			string_45_ = this.buildParameterList(objects, recordcursor.isForward(),
					objects_47_);
			if (this.isFiltreActif() && oRubrique.isKeyPart())
				string_45_ += STRINGS[2]
						+ this.currentKey.getKeyValue();
			string_46_ = this.joinValues(objects, recordcursor.isForward());
		}
		long l_49_;
		String string_50_;
		if (l > 1L) {
			recordcursor.setCounting(false);
			// Up to 100 rows are skipped inside the data query. For l=5 the skip is 4; for l=250
			// it is 100.
			l_49_ = l <= 100L ? l - 1L : 100L;
		} else
			l_49_ = 0L;
		if (l > 1L) {
			// This is what remains beyond the skip. l=5 leaves 0, which gives a plain query. l=250
			// leaves 149, which first needs a key lookup.
			l -= l_49_ + 1L;
			long l_51_ = recordcursor.getSize();
			SqlOperand sqloperand_52_ = wdhf_connexion.getDBAccess();
			if (sqloperand_52_.isOptional())
				string_50_ = sqloperand_52_.buildPagedQuery(string, string_44_, string_45_, string_46_,
						l, l_51_, this.getRubriquePrincipale().getSqlName(), drapeau);
			else if (l == 0L)
				string_50_ = sqloperand_52_.buildQuery(string, string_44_, string_45_, string_46_, (int) l_51_);
			else {
				// Only the key columns, joined by STRINGS[24], are selected, limited to l rows.
				// The keys found there become the parameters of the real query.
				StringBuffer stringbuffer = new StringBuffer(" ");
				for (int i_53_ = 0; i_53_ < objects.length; i_53_++) {
					if (i_53_ > 0)
						stringbuffer.append(STRINGS[24]);
					stringbuffer.append(((HFField) objects[i_53_]).getSqlName());
				}
				String string_54_ = sqloperand_52_.buildQuery(stringbuffer.toString(), string_44_,
						string_45_, string_46_, (int) l);
				boolean bool_11_ = this.prepareRecord(string_54_, wdhf_connexion, true);
				if (!bool_11_)
					return false;
				Object[] objects_55_ = sqloperand_52_.fetchKeyValues(objects, this.columns.size(), (int) l);
				if (objects_55_ == null) {
					this.modified = false;
					this.valid = true;
					// A null result with index 0 just means no row; any other index is reported as
					// a connection error.
					if (sqloperand_52_.getIndex() != 0)
						this.reportConnectionError(wdhf_connexion, "");
					return false;
				}
				string_45_ = this.buildParameterList(objects, drapeau, objects_55_);
				string_50_ = sqloperand_52_.buildQuery(string, string_44_, string_45_, string_46_, (int) l_51_);
			}
		} else
			string_50_ = wdhf_connexion.getDBAccess().buildQuery(string, string_44_, string_45_, string_46_,
					recordcursor.getSize());
		boolean bool_11_ = this.prepareRecord(string_50_, wdhf_connexion, true);
		if (!bool_11_)
			return false;
		int i_56_ = recordcursor.getSize();
		int i_57_ = wdhf_connexion.getDBAccess().readRows(this, recordcursor);
		if (i_57_ < i_56_) {
			if (i_57_ <= 0) {
				if (i_57_ == -1)
					this.reportConnectionError(wdhf_connexion, "");
				this.modified = false;
				this.valid = true;
				return false;
			}
			if (l_49_ == 0L) {
				if (i_57_ <= 0) {
					this.valid = true;
					return false;
				}
			} else if (i_57_ <= 1L + l_49_) {
				this.valid = true;
				return false;
			}
		}
		if (l_49_ > 0L)
			recordcursor.setLimit((int) (l_49_ - 1L));
		objects = recordcursor.fetchNextRow(this);
		if (objects == null)
			return false;
		this.setValues(objects, drapeau_20_);
		boolean bool_58_ = this.modified;
		return bool_58_;
	}
	/**
	 * Reprend l'état de l'enregistrement courant depuis un état RMI.
	 * <p>
	 * L'état modifié/valide est mis à jour et, si demandé, les valeurs de l'enregistrement.
	 * </p>
	 *
	 * @param oRmiState état RMI de l'enregistrement.
	 * @param bModeRequeteDistante {@code true} si les valeurs doivent aussi être reprises.
	 * @return l'indicateur d'attente porté par l'état RMI, {@code false} s'il est absent.
	 */
	public boolean applyRemoteState(RmiState oRmiState, boolean bModeRequeteDistante) {
		boolean bRet = false;
		if (oRmiState != null) {
			bRet = oRmiState.isPending();
			modified = oRmiState.isLoaded();
			valid = oRmiState.isDirty();
			if (bModeRequeteDistante && oRmiState.getValues() != null) {
				rowValues = oRmiState.getValues();
			}
		}
		return bRet;
	}
	/**
	 * Restaure les valeurs, l'état modifié/valide et optionnellement la clé courante
	 * depuis un enregistrement de référence.
	 */
	public boolean applySnapshot(Integer oIdxRubrique, HFRecordRef oSource,
			int iRmiFlags) {
		boolean bApplique = true;
		// Bit 8 restores the current key and filter state. Bit 2 keeps the cached entry for this
		// field index.
		boolean bUpdateCurrent = (iRmiFlags & 8) == 8;
		boolean bCacheEnregistrement = (iRmiFlags & 2) == 2;

      // A new source record is handed to updateRecord with the same flags, instead of being
      // copied.
      if (oSource.isNew()) {
         bApplique = updateRecord(oIdxRubrique.intValue(), iRmiFlags);
      } else {
         valid = oSource.isValid();
         modified = oSource.isModified();
         setValues(oSource.getRecordValues(), true);
         // Reprise de la clé courante et de l'état du filtre
         if(bUpdateCurrent) {
            currentKey = oSource.getFilter();
            filtreActif = oSource.isFiltered();
         }
         HFField oRubrique;
         for(Iterator oIter = columns.values().iterator();oIter.hasNext() ; ) {
            oRubrique = (HFField) oIter.next();
            oRubrique.loadState(oIdxRubrique, currentIndex, bCacheEnregistrement);
            // The current flag of each field is reset only when a current key was restored.
            if(bUpdateCurrent && currentKey!=null) {
               // Mise à jour ou non de la clé courante
               oRubrique.setCurrent(oRubrique.getKey().equals(currentKey.getKeyName()));
            }
         }
      }
      // Libération des informations de l'enregistrement courant
      if(!bCacheEnregistrement) {
         cacheValeurs.remove(oIdxRubrique);
      }
		return bApplique;
	}
}
