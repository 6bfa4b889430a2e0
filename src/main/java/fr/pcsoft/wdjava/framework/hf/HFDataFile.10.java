package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Column map keyed by normalized lower-case name. It also holds the last committed row (values)
 * and the working row (rowValues), kept as separate copies.
 */
public class HFDataFile
    extends WDDataAccess
    implements HFDataSource, HyperFileApi
{
    private static final String[] strings;
    protected LinkedHashMap columns = new LinkedHashMap();
    protected HFField currentColumn = null;
    protected boolean modified = false;
    protected boolean valid = true;
    /**
     * Row from the last successful read, save or fetch. setValues stores it by reference.
     */
    protected Object[] values = null;
    /**
     * Working row, filled with defaults on first use by the read and save methods.
     */
    protected Object[] rowValues = null;
    protected Filtre currentKey = null;
    protected boolean filtreActif = false;

    protected HFField parentElement = null;

    protected boolean autoRefresh = false;

    /**
     * Value 2 sends updateRecord through the remote handle; any other value uses the local HF
     * calls.
     */
    protected byte mode = 0;

    long fileId;

    private boolean nouvelEnregistrement;

    public String setFilter(HFField field, WDObjet minValue,
                            WDObjet maxValue, String condition)
    {
        if (field != null)
        {
            if (field.needsConversion() == true)
            {
                WDObjet convertedMin = convertValue(field, minValue);
                WDObjet convertedMax = convertValue(field, maxValue);
                minValue = convertedMin;
                maxValue = convertedMax;
            }
        }

        String keyName = null;

        if (isOuvert() == true)
        {
            // A missing or null upper bound is set to the lower one, so a single value filters as
            // an exact range.
            if (maxValue == null || maxValue.isValeurNull() == true)
            {
                maxValue = minValue;
            }
            try
            {
                if (field != null)
                {
                    try
                    {
                        keyName = evaluateMemo(field, minValue, maxValue, condition);
                    }
                    catch (IllegalArgumentException retryException)
                    {
                        field.declare(getHandleFichier(), fileId);
                        keyName = evaluateMemo(field, minValue, maxValue, condition);
                    }
                }
                else
                {
                    keyName = getHandleFichier().setFilter(fileId, condition);
                }

                // A null or empty key name means the handle set no filter, so currentKey and
                // filtreActif keep their previous values.
                if (keyName != null && keyName.equals("") == false)
                {
                    ((HFField) getField(keyName)).setUsed(true);
                    String minText = "";
                    if (minValue != null && minValue.isValeurNull() == false)
                    {
                        minText = minValue.getString();
                    }
                    String maxText = "";
                    if (maxValue != null && maxValue.isValeurNull() == false)
                    {
                        maxText = maxValue.getString();
                    }

                    // The open branch stores an empty criteria string; only the closed branch
                    // records built SQL.
                    currentKey = new Filtre("", condition, keyName, minText, maxText);
                    filtreActif = true;
                }
            }
            catch (IOFailureException ioException)
            {
                WDErreurManager.reportException(ioException);
            }
            catch (WDSerializableException serializableException)
            {
                WDErreurManager.showError(serializableException);
            }
            // Also reached after a caught exception, since keyName then stays null.
            if (keyName == null || keyName.equals(""))
            {
                HyperFileFunctions.showError(getHandleFichier());
            }
        }
        else
        {
            StringBuffer criteria = new StringBuffer("");
            if (field != null)
            {
                if (minValue != null && minValue.isValeurNull() == false)
                {
                    String minString = minValue.getString();
                    criteria.append("(");
                    if (field.needsConversion() == false)
                    {
                        // Escape characters in the bound are replaced by the field's min and max
                        // fillers before any transform. This happens only when the field did not
                        // already convert the value at the top of the method.
                        minString = StringUtils.replace(minString, String.valueOf(this.escapeFrom), field.getMinFiller().toString());
                        minString = StringUtils.replace(minString, String.valueOf(this.escapeTo), field.getMaxFiller().toString());
                        if (field.hasTransform() == true)
                        {
                            minString = field.transform(new WDChaine(minString)).toString();
                        }
                    }
                    if (maxValue != null && maxValue.isValeurNull() == false)
                    {
                        String maxString = maxValue.getString();
                        // A bound starting with rawPrefix goes through formatCriteria as written.
                        // Every other bound is rendered by buildFieldSql for this field.
                        if (minString.startsWith(String.valueOf(this.rawPrefix)))
                        {
                            criteria.append(formatCriteria(minString, 16, true, null));
                        }
                        else
                        {
                            criteria.append(buildFieldSql(field, minString, 16, true, false));
                        }
                        criteria.append(HFDataFile.strings[2]);

                        if (field.needsConversion() == false)
                        {
                            maxString = StringUtils.replace(maxString, String.valueOf(this.escapeFrom), field.getMinFiller().toString());
                            maxString = StringUtils.replace(maxString, String.valueOf(this.escapeTo), field.getMaxFiller().toString());
                            if (field.hasTransform() == true)
                            {
                                maxString = field.transform(new WDChaine(maxString)).toString();
                            }
                        }
                        if (maxString.startsWith(String.valueOf(this.rawPrefix)))
                        {
                            criteria.append(formatCriteria(maxString, 32, true, null));
                        }
                        else
                        {
                            criteria.append(buildFieldSql(field, maxString, 32, true, false));
                        }
                    }
                    else
                    {
                        if (minString.startsWith(String.valueOf(this.rawPrefix)))
                        {
                            criteria.append(formatCriteria(minString, 1, true, null));
                        }
                        else
                        {
                            criteria.append(buildFieldSql(field, minString, 1, true, false));
                        }
                    }
                    criteria.append(")");
                }
                else
                {
                    // Without a lower bound the field is dropped, so the key is chosen later from
                    // the fields the condition names.
                    field = null;
                }
            }
            else
            {
                field = null;
            }

            if (condition.equals("") == false)
            {
                LinkedList usedFields = new LinkedList();
                String parsedCondition = parseCondition(condition, usedFields);
                // An unparsable condition returns "" and leaves the current filter untouched.
                if (parsedCondition.equals(""))
                {
                    return "";
                }
                if (criteria.toString().equals("") == false)
                {
                    criteria.append(HFDataFile.strings[44]).append(parsedCondition).append(")");
                }
                else
                {
                    criteria.append("(").append(parsedCondition).append(")");
                }
                // Every field named in the condition must exist in this file, or an error is
                // raised naming it.
                for (String fieldName : (LinkedList<String>) usedFields)
                {
                    if (getField(fieldName) == null)
                    {
                        raiseError(WDMSG.format(HFDataFile.strings[28],
                                                fieldName,
                                                getFileName()));
                    }
                }
                WDHF_Connexion connexion = getConnexion2("", true, true);
                if (connexion == null)
                {
                    return "";
                }
                // The combined criteria are run once as a query; a failed execution raises an
                // error.
                String query = connexion.getDBAccess().buildQuery(HFDataFile.strings[7],
                                                                  buildDefaultSql((HFField) null,
                                                                                  true),
                                                                  HFDataFile.strings[45] +
                                                                  criteria.toString(), "", 1);

                if (connexion.getDBAccess().execute(query, false) == false)
                {
                    raiseError(WDMSG.getMessage(HFDataFile.strings[43]));
                }
                if (field == null)
                {
                    if (usedFields.isEmpty() == false)
                    {
                        // Stops on the primary field, otherwise keeps the highest ranked one
                        HFField bestField = (HFField) getField((String) usedFields.get(0));
                        Iterator iterator = usedFields.iterator();
                        HFField candidate;
                        do
                        {
                            if (iterator.hasNext() == false)
                            {
                                candidate = bestField;
                                break;
                            }
                            candidate = (HFField) getField((String) iterator.next());
                            if (candidate.isPrimary() == true)
                            {
                                break;
                            }
                            if (candidate.getRank() > bestField.getRank())
                            {
                                bestField = candidate;
                            }
                        }
                        while (true);
                        // A composite winner is never used as the key; the main field replaces it.
                        if (candidate.isComposite() == true)
                        {
                            field = getRubriquePrincipale();
                        }
                        else
                        {
                            field = candidate;
                        }
                    }
                    else
                    {
                        field = getRubriquePrincipale();
                    }
                }
            }
            String resultKey = "";
            // The field stays null only when neither a lower bound nor a condition was given. In
            // that case "" is returned and no filter is recorded.
            if (field != null)
            {
                resultKey = field.getName();
                field.setUsed(true);
                String minText = "";
                if (minValue != null && minValue.isValeurNull() == false)
                {
                    minText = minValue.getString();
                }
                String maxText = "";
                if (maxValue != null && maxValue.isValeurNull() == false)
                {
                    maxText = maxValue.getString();
                }
                currentKey = new Filtre(criteria.toString(), condition,
                                        resultKey, minText, maxText);

                filtreActif = true;
            }
            return resultKey;
        }
        // May be null when the handle call threw.
        return keyName;
    }

    public String joinValues(Object[] fields, boolean qualified)
    {
        String str_final = "";
        try
        {
            if (fields == null ||
                fields.length == 0)
            {
                return "";
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append(HFDataFile.strings[23]);

            // remaining counts down to 0 on the last field, so no separator follows it. A field
            // rendering as "" gets no separator after it.
            for (int i = 0, remaining = fields.length - 1; i < fields.length; remaining--, ++i)
            {
                // Every element must be an HFField.
                String sql = ((HFField)
                    fields[i]).toSql(qualified);
                buffer.append(sql);
                if (remaining > 0 && !sql.equals(""))
                {
                    buffer.append(HFDataFile.strings[24]);
                }
            }
            str_final = buffer.toString();
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }

        return str_final;
    }

    public void addElement(HFField element)
    {
        String key = StringUtils.normalize(element.getName().toLowerCase());
        try
        {
            // The index is the map size before insertion, so columns are numbered from 0 in
            // insertion order. A name already present replaces the earlier entry but still takes
            // the current size as index.
            element.setIndex(columns.size());
            columns.put(key, element);
            // If several primary fields are added, the last one becomes currentColumn.
            if (element.isPrimary() == true)
            {
                currentColumn = element;
            }
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }
        element.setFile(this);
    }

    public void setModified(boolean isModified)
    {
        modified = isModified;
    }

    public boolean readValues(long options)
    {
        boolean result = false;
        boolean lockFlag = false;
        // Bit 256 or bit 1024 asks for a lock; bit 64 asks for a refresh after the read.
        if ((options & 256) == 256 || (options & 1024) == 1024)
        {
            lockFlag = true;
        }
        boolean refreshFlag = (options & 64) == 64;

        try
        {
            // Defaults are set before the open check, so both paths leave a non-null working row.
            if (rowValues == null)
            {
                rowValues = getDefaultValues();
            }
            if (isOuvert() == true)
            {
                return fetchValue((int) options, lockFlag);
            }
            // A file in autoRefresh state cannot be read by this path; the error is raised before
            // reading.
            if (autoRefresh)
            {
                raiseError(WDMSG.format(HFDataFile.strings[18],
                                        getFileName()));
            }

            result = readRecord(rowValues, lockFlag);
            if (result == true)
            {
                // values gets a copy, so later edits to rowValues do not change the committed row.
                setValues(copyArray(rowValues), false);
            }
            if (result == true)
            {
                beginUpdate(refreshFlag);
            }
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }

        return result;
    }

    public boolean fetchRecord(long recordNumber, long options)
    {
        boolean result = false;
        if (isOuvert() == true)
        {
            return fetchOpenRecord(recordNumber, (int) options);
        }
        // A closed file has a single record, so only record number 0 is accepted.
        if (recordNumber != 0)
        {
            raiseError(WDMSG.format(HFDataFile.strings[19],
                                    String.valueOf(recordNumber)));
        }
        else
        {
            if (values == null)
            {
                raiseError(WDMSG.format(HFDataFile.strings[5],
                                        getFileName()));
                return result;
            }
            // Restores the working row from a copy of the committed one. values itself is not
            // shared.
            rowValues = copyArray(values);
            result = true;
        }

        return result;
    }

    public void setParentElement(HFField parent)
    {
        parentElement = parent;
    }

    public void setValues(Object[] newValues, boolean copyToRow)
    {
        try
        {
            values = newValues;
            // Loading a row always clears the new-record flag.
            nouvelEnregistrement = false;
            if (copyToRow == true)
            {
                rowValues = copyArray(newValues);
            }
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }
    }

    public final boolean hasPrimaryElement()
    {
        try
        {
            return currentColumn != null;
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }
    }

    public boolean updateRecord(int index, int flags)
    {
        boolean result = false;
        WDHFRemote fileHandle = getHandleFichier();
        try
        {
            if (mode == 2)
            {
                RmiState rmiState = fileHandle.updateRecord(fileId, index, flags);
                result = applyRemoteState(rmiState,
                                          rmiState.isPending());
            }
            else
            {
                result = getHF().updateRecord(fileId,
                                              index,
                                              flags);

                // Records are reloaded only on success. The modified and valid flags are refreshed
                // from HF whether or not the update succeeded.
                if (result == true)
                {
                    chargerEnregistrements();
                }
                modified = getHF().isModified(fileId);
                valid = getHF().isValid(fileId);
            }
            // Also reached after a remote update reports failure.
            if (result == false)
            {
                HyperFileFunctions.showError(getHandleFichier());
            }
        }
        catch (IOFailureException ioException)
        {
            WDErreurManager.reportException(ioException);
        }
        catch (WDSerializableException serializableException)
        {
            WDErreurManager.showError(serializableException);
        }

        return result;
    }

    public boolean saveRecord2(long recordNumber, long options)
    {
        boolean result = false;
        boolean lockFlag = false;
        // Same option bits as readValues: 256 or 1024 lock, 64 refreshes.
        if ((options & 256) == 256 || (options & 1024) == 1024)
        {
            lockFlag = true;
        }
        boolean refreshFlag = (options & 64) == 64;

        try
        {
            if (rowValues == null)
            {
                rowValues = getDefaultValues();
            }
            if (isOuvert() == true)
            {
                return saveOpenRecord(recordNumber, (int) options);
            }
            // Nothing can be saved before a row has been read or set; a message is reported and
            // false returned.
            if (values == null)
            {
                WDErreurManager.reportMessage(WDMSG.format(HFDataFile.strings[5],
                                                           getFileName()));

                return result;
            }
            // Only record 0 is valid on a closed file. Negative numbers are reported with code
            // 70500; positive ones raise an error.
            if (recordNumber != 0)
            {
                if (recordNumber < 0)
                {
                    reportError(70500,
                                WDMSG.format(HFDataFile.strings[41], String.valueOf(recordNumber)), "");
                }
                else
                {
                    raiseError(WDMSG.format(HFDataFile.strings[19],
                                            String.valueOf(recordNumber)));
                }
            }
            if (autoRefresh)
            {
                raiseError(WDMSG.format(HFDataFile.strings[18],
                                        getFileName()));
            }
            result = inserer(lockFlag);
            if (result == true)
            {
                // On a successful insert the committed row becomes a copy of the working row.
                setValues(copyArray(rowValues), false);
                beginUpdate(refreshFlag);
            }
        }
        catch (WDSerializableException exception)
        {
            throw exception;
        }

        return result;
    }

    @Override
    public WDObjet chercherSousElement(String name)
    {
        return (WDObjet) getField(name);
    }

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public int insertRecord(HFField keyField)
    {
        int recordIndex = -1;
        if (isOuvert() == true)
        {
            try
            {
                recordIndex = -1;
                if (keyField == null)
                {
                    recordIndex = getHandleFichier().addRecord(fileId);
                }
                else
                {
                    long fieldId = keyField.getId();
                    try
                    {
                        recordIndex = getHandleFichier().addRecordByKey(fileId,
                                                                        fieldId);
                    }
                    catch (IllegalArgumentException retryException)
                    {
                        keyField.declare(getHandleFichier(), fileId);
                        recordIndex = getHandleFichier().addRecordByKey(fileId,
                                                                        fieldId);
                    }
                }
                // -1 means the handle added nothing. Any other index is registered with an empty
                // record reference.
                if (recordIndex != -1)
                {
                    Integer recordKey = new Integer(recordIndex);
                    storeValue(recordKey, HFRecordRef.createEmpty());
                }
                else
                {
                    HyperFileFunctions.showError(getHandleFichier());
                }
            }
            catch (IOFailureException ioException)
            {
                // An I/O failure always returns -1, whatever the handle returned.
                recordIndex = -1;
                WDErreurManager.reportException(ioException);
            }
            catch (WDSerializableException serializableException)
            {
                WDErreurManager.showError(serializableException);
            }
        }
        else
        {
            // A closed file snapshots its flags, committed row and filter into a reference keyed
            // by the next session counter.
            HFRecordRef recordRef = new HFRecordRef(this,
                                                    modified, valid, values, currentKey,
                                                    filtreActif);
            recordIndex = HFSession.get().nextCounter();
            Integer recordKey = new Integer(recordIndex);
            storeValue(recordKey, recordRef);
            // With a key field only that field saves its context; otherwise every column does.
            if (keyField != null)
            {
                keyField.saveContext(recordKey);
            }
            else
            {
                for (HFField column : (Collection<HFField>) columns.values())
                {
                    column.saveContext(recordKey);
                }
            }
        }
        return recordIndex;
    }

    public void deleteRecord()
    {
        // Deleting is a no-op on a closed file.
        if (!isOuvert())
        {
            return;
        }
        try
        {
            getHandleFichier().deleteRecord(fileId);
        }
        catch (IOFailureException ioException)
        {
            WDErreurManager.reportException(ioException);
        }
        catch (WDSerializableException serializableException)
        {
            WDErreurManager.showError(serializableException);
        }
    }

    public boolean validateElement(String name)
    {
        boolean result = false;

        try
        {
            HFDataFile parent = getParent();
            // Without a parent the element is not validated and false is returned.
            if (parent != null)
            {
                result = parent.cancelRequetes(false,
                                               name);
            }
        }
        catch (WDException exception)
        {
            // A WDException is rethrown as an error captioned with strings[20].
            WDErreurManager.throwError(exception.getMessage(),
                                       exception.getMessageDetail(),
                                       WDMSG.getCaption(HFDataFile.strings[20]));
        }

        return result;
    }
}
