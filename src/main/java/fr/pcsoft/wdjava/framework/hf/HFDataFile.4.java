package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.StringSplitter;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Fichier de données HyperFile.
 */
public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi {

  private static final String[] strings;

  /**
   * Déchiffre une chaîne en appliquant un XOR avec une clé cyclique de 5
   * valeurs.
   */
  private static String decodeChars(char[] b) {
    // The key repeats every 5 characters, and b is changed in place before being interned.
    int n = b.length;
    for (int i = 0; n > i; i++) {
      char c = b[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 72;
          break;
        case 1:
          key = 27;
          break;
        case 2:
          key = 48;
          break;
        case 3:
          key = 20;
          break;
        default:
          key = 68;
          break;
      }
      b[i] = (char) (key ^ c);
    }
    return new String(b).intern();
  }

  private static char[] prepareChars(String s) {
    char[] b = s.toCharArray();
    // Only a one-character string has its single character XORed with 0x44.
    if (b.length < 2) {
      b[0] ^= 0x44;
    }
    return b;
  }

  /**
   * Champs du fichier de données.
   */
  protected LinkedHashMap columns = new LinkedHashMap();
  protected Object[] values = null;
  /**
   * Valeurs des champs de l'enregistrement courant.
   */
  protected Object[] rowValues = null;
  /**
   * Position de l'enregistrement en cours.
   */
  protected int currentIndex = 0;
  /**
   * Identifie si l'enregistrement en cours a été modifié ou non.
   */
  protected boolean modified = false;
  /**
   * Détermine si l'enregistrement courant est valide ou non.
   */
  protected boolean valid = true;
  protected String defaultValue = "";
  protected Filtre currentKey = null;
  protected boolean concatener = false;
  protected HFField parentElement = null;

  /**
   * Abréviation associée au fichier de données.
   */
  private String abreviation = null;
  /**
   * Connexion associée au fichier.
   */
  protected WDHFRemote fichierHandle = null;
  /**
   * Mode de connexion (2 : RMI).
   */
  protected byte mode = 0;
  /**
   * -1 means no handle is held; releaseLocks then does nothing.
   */
  long handle;
  protected boolean ouvertureSeule;
  protected HFDataFile parent;

  private int typeBase;

  /**
   * Starts at 0, so getCachedCount asks the connection only once this holds -1.
   */
  private int cachedCount;

  /**
   * Se positionne sur un enregistrement.
   * 
   * @return <code>true</code> si l'enregistrement a été trouvé et que
   *         <code>modified</code> est vrai.
   */
  private boolean seekRecord(long position, int flags) {
    boolean trouve = false;
    WDHFRemote h = getConnexion();
    try {
      if (mode == 2) {
        RmiState rs = h.getRecordByRange(handle, position, flags);
        trouve = applyRemoteState(rs, rs.isPending());
      } else {
        trouve = getWDHF().readRecord(handle, position, flags);
        if (trouve) {
          /**
           * On va stocker les informations de l'enregistrement
           */
          loadRecord();
        }
        // Both flags are refreshed even when the read found nothing.
        modified = getWDHF().isModified(handle);
        valid = getWDHF().isValid(handle);
      }
      if (!trouve) {
        HyperFileFunctions.showError(getConnexion());
      }
    } catch (IOFailureException e) {
      WDErreurManager.handleThrowable(e);
    } catch (WDSerializableException e2) {
      WDErreurManager.showError(e2);
    }
    // True only when the record was found and is marked as modified; a found but unmodified record
    // also gives false.
    return trouve && modified ? true : false;
  }

  /**
   * Keeps the second field of each row of a prefixed string. For prefix + "a|1/b|2", with "|" as
   * field and "/" as row separator, the result is {"1","2"}; rows with one field are skipped.
   */
  private String[] splitValues(String s) {
    String buf = "";
    // Empty input and input without the prefix leave buf empty.
    if (!s.equals("") && s.charAt(0) == HyperFileApi.CHAR_PREFIX) {
      String[] rows = StringSplitter.split(s.substring(1, s.length()),
          String.valueOf(HyperFileApi.SEPARATOR_ROW));
      for (int i = 0; i < rows.length; i++) {
        String[] row = StringSplitter.split(rows[i], String.valueOf(HyperFileApi.SEPARATOR_FIELD));
        if (row.length > 1) {
          if (buf.equals(""))
            buf = row[1];
          else
            buf += HyperFileApi.SEPARATOR_FIELD + row[1];
        }
      }
    }
    return StringSplitter.split(buf, String.valueOf(HyperFileApi.SEPARATOR_FIELD));
  }

  /**
   * Libère les handles posés sur le fichier et sur ses champs.
   */
  private void releaseLocks() {
    if (fichierHandle != null && handle != -1) {
      if (mode == 2) {
        try {
          getConnexion().releaseHandle(handle);
        } catch (IOFailureException e) {
          WDErreurManager.handleThrowable(e);
        } catch (WDSerializableException e2) {
          WDErreurManager.showError(e2);
        }
      } else {
        /**
         * On libère les handles des champs
         */
        long[] memos = new long[columns.size()];
        int i = 0;
        // Only fields whose memo handle is not -1 are collected, so the first i slots of memos are
        // filled.
        for (HFField c : (Collection<HFField>) columns.values()) {
          if (c.getMemoHandle() != -1) {
            memos[i] = c.getColumnHandle();
            c.setColumnHandle(-1);
            i++;
          }
        }
        long[] libMemos = null;
        // The array is trimmed to the i filled slots so releaseMemos never sees unused zero
        // entries.
        if (i < memos.length) {
          libMemos = new long[i];
          System.arraycopy(memos, 0, libMemos, 0, i);
        } else {
          libMemos = memos;
        }
        try {
          // Memo handles are released before the record lock is dropped.
          getWDHF().releaseMemos(libMemos);
          getWDHF().unlock(handle);
        } catch (WDException e) {
          WDErreurManager.throwError(e.getMessage());
        } finally {
          // The handle is reset even when a release fails, so a second call does nothing.
          handle = -1;
        }
      }
    }
  }

  /**
   * Relit la valeur d'un champ, ou de tout l'enregistrement courant si
   * <code>c</code> est <code>null</code>.
   */
  private boolean refreshField(HFField c) {
    boolean trouve = false;
    WDHFRemote h = getConnexion();
    try {
      if (mode == 2) {
        RmiState rs = null;
        if (c == null)
          rs = h.getRecordHandle(handle);
        else
          rs = h.getRecordByPos(handle, c.getIndex());
        if (rs != null) {
          trouve = rs.isPending();
          if (trouve) {
            if (c == null) {
              rowValues = rs.getValues();
            } else {
              rowValues[c.getIndex()] = rs.getValues()[0];
            }
          }
        }
        if (!trouve) {
          HyperFileFunctions.showError(h);
        }
      } else {
        if (c == null) {
          trouve = getWDHF().readCurrentRecord(handle);
          if (trouve) {
            loadRecord();
          }
        } else {
          long z = c.getColumnHandle();
          try {
            trouve = getWDHF().readField(handle, z);
          } catch (IllegalArgumentException e) {
            z = getWDHF().getFieldHandle(handle, c.getName());
            c.setColumnHandle(z);
            trouve = getWDHF().readField(handle, z);
          }
          if (trouve) {
            rowValues[c.getIndex()] = getWDHF().getFieldValue(handle, c);
          }
        }
      }
      if (!trouve) {
        HyperFileFunctions.showError(getConnexion());
      }
    } catch (IOFailureException e) {
      WDErreurManager.handleThrowable(e);
    } catch (WDSerializableException e2) {
      WDErreurManager.showError(e2);
    }
    return trouve;
  }

  /**
   * @param alias
   * @return <code>true</code> si le nom donné est global ou en cas d'erreur,
   *         <code>false</code> sinon.
   */
  private boolean checkGlobalName(String alias) {
    // Starts as true, so a failed call also reports the name as global; the error is shown only
    // when the connection answers false.
    boolean ok = true;
    try {
      ok = getConnexion().isNameGlobal(alias);
    } catch (IOFailureException e) {
      WDErreurManager.handleThrowable(e);
    } catch (WDSerializableException e2) {
      WDErreurManager.showError(e2);
    }
    if (!ok) {
      HyperFileFunctions.showError(getConnexion());
    }
    return ok;
  }

  private void refreshCurrentField() {
    if (currentKey != null) {
      HFField field = (HFField) getField(currentKey.getFieldName());
      // Moves the binding of the current key's field to currentIndex and marks it refreshed.
      if (field != null && field.isBound() && field.getBinding() != null) {
        field.getBinding().setPosition(currentIndex);
        field.getBinding().setRefreshed(true);
      }
    }
  }

  private final void reportSimpleError(String error) {
    reportError(error, "", 0, "");
  }

  public String getDescription() {
    return buildDescription(true, (HFDBAccess) null);
  }

  public final boolean isSpecialType() {
    return typeBase == 17;
  }

  public long getCurrentLong() {
    long value;
    if (isOuvert()) {
      // -1 stays the result when the call fails; a closed file gives 0.
      value = -1;
      try {
        value = getConnexion().getLongByHandle(handle);
        if (value == -1) {
          HyperFileFunctions.showError(getConnexion());
        }
      } catch (IOFailureException e) {
        WDErreurManager.handleThrowable(e);
      } catch (WDSerializableException e2) {
        WDErreurManager.showError(e2);
      }
    } else {
      value = 0;
    }
    return value;
  }

  public int getCachedCount() {
    // -1 means not loaded yet. A closed file caches 0; a failed call keeps -1, so the next call
    // tries again.
    if (cachedCount == -1) {
      if (isOuvert()) {
        try {
          // The long is cut down to an int.
          cachedCount = (int) getConnexion().getLongAt(getHandle(), 97);
        } catch (IOFailureException e) {
          WDErreurManager.handleThrowable(e);
        } catch (WDSerializableException e2) {
          WDErreurManager.showError(e2);
        }
      } else {
        cachedCount = 0;
      }
    }
    return cachedCount;
  }

  public HFField getParentElement() {
    return parentElement;
  }

  public Object[] collectValues() {
    // Virtual fields keep null in their slot; each index must be below the column count.
    Object[] result = new Object[columns.size()];
    for (HFField c : (Collection<HFField>) columns.values()) {
      if (!c.isVirtual()) {
        result[c.getIndex()] = c.getValue();
      }
    }
    return result;
  }

  public final boolean isAppendable() {
    return this.concatener;
  }

  public int getQuotaValue() {
    // Stays -1 when the call fails; any negative value shows the connection error, and a closed
    // file gives 0.
    int r = -1;
    if (isOuvert()) {
      try {
        r = getConnexion().getQuotaByHandle(handle);
      } catch (IOFailureException e) {
        WDErreurManager.handleThrowable(e);
      } catch (WDSerializableException e2) {
        WDErreurManager.showError(e2);
      }
      if (r < 0) {
        HyperFileFunctions.showError(getConnexion());
      }
    } else {
      r = 0;
    }
    return r;
  }

  public Object[] getValues() {
    return values;
  }

  public final long getHandle() {
    return getNumeroFichier(true);
  }

  public HFDBAccess getDBAccess() {
    return getAccess("", false, false).getDBAccess();
  }

  public final String getAbreviation() {
    // A missing abbreviation reads as an empty string.
    return this.abreviation == null ? "" : this.abreviation;
  }

  @Override
  public WDEntier getType() {
    return new WDEntier(72);
  }

  public final String getDefaultValue() {
    return defaultValue;
  }

  public final boolean hasParent() {
    return parent != null;
  }

  public boolean hasFichierHandle() {
    return fichierHandle != null;
  }

  public final boolean isReadOnlyOpen() {
    return ouvertureSeule;
  }

  WDHF getWDHF() {
    try {
      // Only a connection that is a WDHF passes; any other raises the error.
      return (WDHF) getConnexion();
    } catch (ClassCastException cce) {
      WDErreurManager.throwError(WDMSG.getFormattedMessage(strings[29]));
    }
    // Reached only if throwError returns.
    return null;
  }

  public int countByIndex(int index) {
    // Returned as is when the file is not open; a failed call gives -1.
    int r = 524288;
    if (isOuvert()) {
      try {
        r = getConnexion().countByHandle(handle, index);
      } catch (IOFailureException e) {
        r = -1;
        WDErreurManager.handleThrowable(e);
      } catch (WDSerializableException e2) {
        r = -1;
        WDErreurManager.showError(e2);
      }
      if (r < 0) {
        HyperFileFunctions.showError(getConnexion());
      }
    }
    return r;
  }
}
