/*
 * Declares the remote operation set for the HF layer as a flat list of calls. Each call takes and
 * returns primitives, strings, byte arrays, or the RmiState, RmiValueRef, RmiLabeledValue and
 * WDChaine types. Many methods take long handle or fichier arguments, and several return a long,
 * among them openHandle, createHandle, openFileWithIndexes and declarerFichier. Many methods come
 * in families that share a parameter prefix and differ only by one argument type, most often
 * String versus byte[]. Every method declares IOFailureException. Most also declare
 * WDSerializableException, while closeHandle, releaseHandle and update declare WDException
 * instead.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiLabeledValue;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiValueRef;
import fr.pcsoft.wdjava.framework.rmi.WDRemote;

/**
 * Cloneable is a marker and adds no method, so this interface exposes no public clone(). Copying
 * is reachable through copy(), which is declared further down.
 */
public interface WDHFRemote extends WDRemote , Cloneable
{
	/**
	 * Interface methods are implicitly public and abstract. Adding a method here forces every
	 * implementing class to add it before it compiles.
	 */
	int queryIntByIndex( int index ) throws IOFailureException, WDSerializableException;
	int queryIntPair( int first,  int second ) throws IOFailureException, WDSerializableException;
	int queryIntByHandle( long handle,  int first,  int second ) throws IOFailureException, WDSerializableException;
	/**
	 * All seven parameters are Strings passed by position, so the compiler cannot catch a swapped
	 * argument order.
	 */
	int connectServer( String first,  String second,  String third,  String fourth,  String fifth,  String sixth,  String seventh ) throws IOFailureException, WDSerializableException;
	/**
	 * openHandle and createHandle both return a long. createHandle takes three long arguments
	 * before its int mode.
	 */
	long openHandle( long handle,  int mode,  boolean flag ) throws IOFailureException, WDSerializableException;
	long createHandle( long first,  long second,  long third,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * Declares only IOFailureException. declarerFichier has the same (String, RmiValueRef[]) shape
	 * but also declares WDSerializableException, so a caller switching between the two must change
	 * its catch clauses.
	 */
	long openFileWithIndexes( String name,  RmiValueRef[] values ) throws IOFailureException ;
	/**
	 * Takes an RmiState as its first argument and returns an RmiState. The range variant below
	 * replaces the single long handle with a start and an end value.
	 */
	RmiState findRecord( RmiState pStateInput,  int index,  long handle,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState findRecordRange( RmiState pStateInput,  int index,  long start,  long end,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * The selectRecords family shares a leading (boolean, long, int) and a trailing int mode. The
	 * variants add, just before the mode, a long, a String or a byte[].
	 */
	RmiState selectRecords( boolean flag,  long handle,  int index,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState selectRecordsRange( boolean flag,  long handle,  int index,  long value,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState selectRecordsByName( boolean pInit,  long handle,  int index,  String pIndex,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState selectRecordsByBytes( boolean pInit,  long handle,  int index,  byte[] pIndex,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * The return type is Object, so callers must check or cast the result themselves.
	 */
	Object readValue( String pIndex,  String name ) throws IOFailureException, WDSerializableException;
	String getTextByCode( int pIndex,  String text,  boolean pWithMeta ) throws IOFailureException, WDSerializableException;
	String getTextByHandle( long handle,  int pIndex ) throws IOFailureException, WDSerializableException;
	/**
	 * buildQueryString and buildQueryBytes take the same arguments except the fourth, which is a
	 * String here and a byte[] in the bytes variant.
	 */
	String buildQueryString( long handle,  long id,  String name,  String pQueryText,  String option ) throws IOFailureException, WDSerializableException;
	String buildQueryBytes( long handle,  long id,  String name,  byte[] pQueryBytes,  String option ) throws IOFailureException, WDSerializableException;
	/**
	 * The encodeBlob variants share the (long handle, long id, byte[]) prefix. One adds two
	 * Strings, and the pair form adds a second byte[] and an option String.
	 */
	String encodeBlob( long handle,  long id,  byte[] pContent ) throws IOFailureException, WDSerializableException;
	String encodeBlobWithKeys( long handle,  long id,  byte[] pContent,  String first,  String second ) throws IOFailureException, WDSerializableException;
	String encodeBlobPair( long handle,  long id,  byte[] pChunk,  byte[] other,  String option ) throws IOFailureException, WDSerializableException;
	String joinNames( long handle,  long id,  String[] names ) throws IOFailureException, WDSerializableException;
	String getNameByHandle( long handle,  String pIndex ) throws IOFailureException, WDSerializableException;
	String formatEntry( long handle,  String first,  String second,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringByIndex( String pIndex,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringFlagged( String pIndex,  boolean flag ) throws IOFailureException, WDSerializableException;
	String getStatusText( boolean first,  boolean second ) throws IOFailureException, WDSerializableException;

	/**
	 * A void method: any failure can only reach the caller as one of its declared exceptions.
	 */
	void deleteItem( String pDeleteText ) throws IOFailureException, WDSerializableException;

	void setEntry( String pName,  int mode,  String value ) throws IOFailureException, WDSerializableException;

	boolean isReady() throws IOFailureException, WDSerializableException;
	boolean isHandleValid( long handle ) throws IOFailureException, WDSerializableException;
	boolean checkEntry( long handle,  int mode,  String name ) throws IOFailureException, WDSerializableException;
	boolean checkEntries( long handle,  int mode,  String[] names ) throws IOFailureException, WDSerializableException;
	/**
	 * isSameHandle compares two long values supplied by the caller, through the remote call rather
	 * than by local equality.
	 */
	boolean isSameHandle( long first,  long second ) throws IOFailureException, WDSerializableException;
	boolean matchHandle( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * The matchHandle family keeps (long handle, long id, int mode). The variants append either a
	 * single name String or a String[] of names.
	 */
	boolean matchHandleWithName( long handle,  long id,  int mode,  String name ) throws IOFailureException, WDSerializableException;
	boolean matchHandleWithNames( long handle,  long id,  int mode,  String[] names ) throws IOFailureException, WDSerializableException;
	boolean checkNamed( long handle,  String name,  int mode ) throws IOFailureException, WDSerializableException;
	boolean checkNamedTriple( long handle,  String first,  String second,  String third,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * Takes nine parameters with several Strings in a row. validateStringsFull repeats the same
	 * names and order but takes pHandle as a String instead of a long.
	 */
	boolean checkNamedFull( long pHandle,  String pName,  String pKey,  String pValue,  String first,  String second,  int mode,  String third,  int option ) throws IOFailureException, WDSerializableException;
	boolean validateRecord( RmiState pStateInput,  long handle,  int mode ) throws IOFailureException, WDSerializableException;
	boolean validateRecordRange( RmiState pStateInput,  long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	boolean validateStrings( String first,  String second,  String third,  String fourth,  String fifth ) throws IOFailureException, WDSerializableException;
	boolean validateStringsFull( String pHandle,  String pName,  String pKey,  String pValue,  String first,  String second,  int mode,  String third,  int option ) throws IOFailureException, WDSerializableException;
	/**
	 * The count family returns int. Its overloads are keyed by a (handle, mode) pair, two longs,
	 * or a single name String.
	 */
	int countByHandle( long handle,  int mode ) throws IOFailureException, WDSerializableException;
	int countPair( long first,  long second ) throws IOFailureException, WDSerializableException;
	int countByName( String pName ) throws IOFailureException, WDSerializableException;
	/**
	 * getChaine and buildCompositeValue both take (long, long, String[]) and return a WDChaine.
	 * joinNames and getStringFromNames take the same arguments but return a plain String.
	 */
	WDChaine getChaine( long handle,  long id,  String[] names ) throws IOFailureException, WDSerializableException;
	/**
	 * The getRecord family returns an RmiState. getRecordFromRecord also takes an input RmiState,
	 * and the filtered variants repeat the selectRecords pattern of a boolean, a long, an int, an
	 * optional String or byte[], and a mode.
	 */
	RmiState getRecordByIndex( long handle,  int index,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState getRecordFromRecord( RmiState pState,  int index,  long handle,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState getRecordFiltered( boolean flag,  long handle,  int index,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState getRecordByNameFilter( boolean flag,  long handle,  int index,  String pName,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState getRecordByBytesFilter( boolean flag,  long handle,  int index,  byte[] data,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringByHandle( long handle ) throws IOFailureException, WDSerializableException;
	String getStringByRange( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringFromBytes( long handle,  long id,  byte[] pBuffer ) throws IOFailureException, WDSerializableException;
	String getStringByNameIndex( String pName,  int mode ) throws IOFailureException, WDSerializableException;

	boolean isOpen() throws IOFailureException, WDSerializableException;
	boolean isIndexValid( int index ) throws IOFailureException, WDSerializableException;
	boolean hasEntry( long handle,  String pName ) throws IOFailureException, WDSerializableException;
	boolean hasEntryTriple( long pHandle,  String pName,  String pKey,  String pValue,  int mode ) throws IOFailureException, WDSerializableException;
	boolean hasRecord( RmiState pStateInput,  long handle,  int mode ) throws IOFailureException, WDSerializableException;
	boolean hasNamedPair( String pName,  String pIndex ) throws IOFailureException, WDSerializableException;

	int getCount() throws IOFailureException, WDSerializableException;


	/**
	 * The parameter named pStateInput is a long here, whereas in findRecord and validateRecord a
	 * parameter of that name is an RmiState.
	 */
	RmiState getRecordByPos( long pStateInput,  int mode ) throws IOFailureException, WDSerializableException;
	RmiState getRecordFilteredPos( boolean flag,  long handle,  int index,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringAt( int index ) throws IOFailureException, WDSerializableException;
	String getStringFromNames( long handle,  long id,  String[] names ) throws IOFailureException, WDSerializableException;

	/**
	 * setStringAt and setLongByName both take (String, int) and return nothing.
	 */
	void setStringAt( String pIndex,  int mode ) throws IOFailureException, WDSerializableException;

	boolean isHandleActive( long handle ) throws IOFailureException, WDSerializableException;
	boolean isRangeActive( long handle,  long id ) throws IOFailureException, WDSerializableException;
	boolean isRangeActiveWithFlag( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	boolean isNamedActive( long handle,  String pName ) throws IOFailureException, WDSerializableException;
	boolean isNameActive( String pName ) throws IOFailureException, WDSerializableException;
	boolean isNamePairActive( String pName,  String pIndex ) throws IOFailureException, WDSerializableException;
	/**
	 * getIndexInRange and getIndexByNames return int, keyed either by (long, long, int) or by two
	 * Strings.
	 */
	int getIndexInRange( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	int getIndexByNames( String pName,  String pIndex ) throws IOFailureException, WDSerializableException;
	/**
	 * The offset family returns a long, looked up by (handle, mode), (handle, name) or a name
	 * alone.
	 */
	long getOffset( long handle,  int mode ) throws IOFailureException, WDSerializableException;
	long getOffsetByName( long handle,  String pName ) throws IOFailureException, WDSerializableException;
	long getOffsetByText( String pName ) throws IOFailureException, WDSerializableException;
	RmiState getRecordHandle( long pStateInput ) throws IOFailureException, WDSerializableException;
	RmiState getRecordHandleFiltered( boolean flag,  long handle,  int index,  int mode ) throws IOFailureException, WDSerializableException;
	boolean isIndexFlagged( int index ) throws IOFailureException, WDSerializableException;
	boolean isRangeFlagged( long handle,  long id ) throws IOFailureException, WDSerializableException;
	/**
	 * Returns a raw byte array; decoding its contents is up to the caller.
	 */
	byte[] getBytesByName( String pName,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * Takes no arguments and returns a String array.
	 */
	String[] listNames() throws IOFailureException, WDSerializableException;
	long getLongAt( long handle,  int mode ) throws IOFailureException, WDSerializableException;
	long getLongByName( String pName ) throws IOFailureException, WDSerializableException;

	void setLongByName( String pIndex,  int mode ) throws IOFailureException, WDSerializableException;

	boolean isDirty() throws IOFailureException, WDSerializableException;
	boolean isLongFlagged( long handle ) throws IOFailureException, WDSerializableException;
	boolean isLongRangeFlagged( long handle,  long id ) throws IOFailureException, WDSerializableException;
	boolean isLongRangeMatch( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	boolean isNamePairFlagged( String pName,  String pIndex ) throws IOFailureException, WDSerializableException;
	int getFlags() throws IOFailureException, WDSerializableException;
	long getLongByHandle( long handle ) throws IOFailureException, WDSerializableException;
	/**
	 * getRecordByRange returns an RmiState for a (long, long, int) key, the same key shape that
	 * getLongRange and getStringByRange use for other result types.
	 */
	RmiState getRecordByRange( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;
	String getStringFlag( String pIndex,  int mode ) throws IOFailureException, WDSerializableException;

	void flushName( String pName ) throws IOFailureException, WDSerializableException;

	boolean isPairFlagged( long handle,  long id ) throws IOFailureException, WDSerializableException;
	long getLongRange( long handle,  long id,  int mode ) throws IOFailureException, WDSerializableException;

	void setRange( long handle,  long id ) throws IOFailureException, WDSerializableException;

	boolean isGlobalFlag() throws IOFailureException, WDSerializableException;
	boolean isHandleGlobal( long handle ) throws IOFailureException, WDSerializableException;
	boolean isNameGlobal( String pName ) throws IOFailureException, WDSerializableException;

	void resetName( String pName ) throws IOFailureException, WDSerializableException;

	boolean isResetPending() throws IOFailureException, WDSerializableException;
	boolean isHandleReset( long handle ) throws IOFailureException, WDSerializableException;

	void clearName( String pName ) throws IOFailureException, WDSerializableException;

	boolean isCleared() throws IOFailureException, WDSerializableException;
	boolean isHandleCleared( long handle ) throws IOFailureException, WDSerializableException;
	int getIndex() throws IOFailureException, WDSerializableException;

	/**
	 * Declares WDException rather than WDSerializableException. Code that calls closeHandle,
	 * releaseHandle or update must handle WDException.
	 */
	void closeHandle( long handle ) throws IOFailureException, WDException;
	void closeName( String pName ) throws IOFailureException, WDSerializableException;

	boolean isClosed() throws IOFailureException, WDSerializableException;
	boolean isHandleClosed( long handle ) throws IOFailureException, WDSerializableException;

	int getLength() throws IOFailureException, WDSerializableException;

	long getLengthByHandle( long handle ) throws IOFailureException, WDSerializableException;

	String getMessage() throws IOFailureException, WDSerializableException;

	/**
	 * The two exceptions are listed in the reverse order, which has no effect on callers.
	 */
	RmiLabeledValue[] getItemsByHandle( long handle ) throws  WDSerializableException, IOFailureException;


	boolean isDone() throws IOFailureException, WDSerializableException;
	boolean isHandleDone( long handle ) throws IOFailureException, WDSerializableException;
	int getOrder() throws IOFailureException, WDSerializableException;
	boolean isOrderHandle( long handle ) throws IOFailureException, WDSerializableException;
	int getPositionByHandle( long handle ) throws IOFailureException, WDSerializableException;

	void pause() throws IOFailureException, WDSerializableException;

	int getQuotaByHandle( long handle ) throws IOFailureException, WDSerializableException;
	String getQuery() throws IOFailureException, WDSerializableException;
	/**
	 * Returns the same interface type, so calls can be chained on the result. Like copy, isRemote
	 * and isStopped, it declares only IOFailureException.
	 */
	WDHFRemote getSubInterface() throws IOFailureException;

	void releaseHandle( long handle ) throws IOFailureException, WDException;

	void stopHandle( long handle ) throws IOFailureException, WDSerializableException;
	boolean isStopped() throws IOFailureException;
	String getTitle() throws IOFailureException, WDSerializableException;

	void update() throws IOFailureException, WDException;
	boolean isRemote() throws IOFailureException;
	String getInfo( int info ) throws IOFailureException, WDSerializableException;
	/**
	 * close() takes no argument. It is distinct from closeFile(long), closeHandle(long) and
	 * closeName(String).
	 */
	void close() throws IOFailureException, WDSerializableException;
	WDHFRemote copy() throws IOFailureException;
	long getIdFichier( String name ) throws IOFailureException, WDSerializableException;
	/**
	 * Returns a long, in the same way openFileWithIndexes does for the same argument types.
	 */
	long declarerFichier( String name,  RmiValueRef[] rubriques ) throws IOFailureException, WDSerializableException;
	boolean isNouvelEnregistrement( long fichier ) throws IOFailureException, WDSerializableException;
	String getDatabaseName( long fichier ) throws IOFailureException, WDSerializableException;
	String buildClause( long fichier,  String modele,  String base,  int type ) throws IOFailureException, WDSerializableException;
	/**
	 * activerFiltre and desactiverFiltre share the single-long signature and return a boolean.
	 */
	boolean activerFiltre( long fichier ) throws IOFailureException, WDSerializableException;
	boolean desactiverFiltre( long fichier ) throws IOFailureException, WDSerializableException;
	/**
	 * setFilter and filterCondition have the same (long, String) signature and both return a
	 * String.
	 */
	String setFilter( long fichier,  String condition ) throws IOFailureException, WDSerializableException;
	String filterCondition( long fichier,  String condition ) throws IOFailureException, WDSerializableException;
	/**
	 * filterEqual and filterGeneric take a String[] of values. Their Binary variants take a single
	 * byte[] instead.
	 */
	String filterEqual( long fichier,  long rubrique,  String[] valeurs ) throws IOFailureException, WDSerializableException;
	String filterEqualBinary( long fichier,  long rubrique,  byte[] valeur ) throws IOFailureException, WDSerializableException;
	String filterGeneric( long fichier,  long rubrique,  String[] valeurs ) throws IOFailureException, WDSerializableException;
	String filterGenericBinary( long fichier,  long rubrique,  byte[] valeur ) throws IOFailureException, WDSerializableException;
	WDChaine buildCompositeValue( long fichier,  long rubrique,  String[] valeurs ) throws IOFailureException, WDSerializableException;
	boolean addField( long fichier,  long rubrique,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * addRecord and addRecordByKey return an int. The key variant adds a second long argument.
	 */
	int addRecord( long fichier ) throws IOFailureException, WDSerializableException;
	int addRecordByKey( long fichier,  long rubrique ) throws IOFailureException, WDSerializableException;
	boolean saveRecord( long fichier,  long enregistrement,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * Overloads the RmiState updateRecord below, and resolution depends on the second argument's
	 * static type. With an int variable r, updateRecord(f, r, o) picks the (long, int, int) form,
	 * because it is more specific than widening int to long. Only a long second argument reaches
	 * this boolean form.
	 */
	boolean updateRecord( long fichier,  long enregistrement,  int options ) throws IOFailureException, WDSerializableException;
	RmiState updateRecord( long fichier,  int rubrique,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * supprimerEnregistrement returns a boolean, while deleteRecord is void. Both take one long,
	 * and their different names keep them from clashing as overloads.
	 */
	boolean supprimerEnregistrement( long enregistrement ) throws IOFailureException, WDSerializableException;
	void deleteRecord( long fichier ) throws IOFailureException, WDSerializableException;
	boolean isRecordPresent( long fichier,  long enregistrement ) throws IOFailureException, WDSerializableException;
	int countRecords( long fichier,  int mode ) throws IOFailureException, WDSerializableException;
	/**
	 * The four evaluerMemo overloads differ only in whether initiale and nouvelle are a String or
	 * a byte[]. Passing a bare null literal for either of them is ambiguous and does not compile
	 * without a cast.
	 */
	String evaluerMemo( long fichier,  String rubrique,  String initiale,  String nouvelle,  String description ) throws IOFailureException, WDSerializableException;
	String evaluerMemo( long fichier,  String rubrique,  byte[] initiale,  String nouvelle,  String description ) throws IOFailureException, WDSerializableException;
	String evaluerMemo( long fichier,  String rubrique,  String initiale,  byte[] nouvelle,  String description ) throws IOFailureException, WDSerializableException;
	String evaluerMemo( long fichier,  String rubrique,  byte[] initiale,  byte[] nouvelle,  String description ) throws IOFailureException, WDSerializableException;
	/**
	 * readRecord returns a boolean. readRecordField takes an extra int rubrique and returns an
	 * RmiState.
	 */
	boolean readRecord( RmiState etat,  long fichier,  long position,  int options ) throws IOFailureException, WDSerializableException;
	RmiState readRecordField( RmiState etat,  int rubrique,  long fichier,  long position,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * The execute and write families start with a boolean, long fichier and int rubrique and end
	 * with int options. Each AndUpdate twin has exactly the same parameter list as its base
	 * method.
	 */
	RmiState execute( boolean ajout,  long fichier,  int rubrique,  int options ) throws IOFailureException, WDSerializableException;
	RmiState executeAndUpdate( boolean ajout,  long fichier,  int rubrique,  int options ) throws IOFailureException, WDSerializableException;
	RmiState executeAt( boolean relire,  long fichier,  int rubrique,  long position,  int options ) throws IOFailureException, WDSerializableException;
	RmiState executeAtFirst( boolean relire,  long fichier,  int rubrique,  int options ) throws IOFailureException, WDSerializableException;
	RmiState executeAtFirstAndUpdate( boolean relire,  long fichier,  int rubrique,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * writeText and writeBinary differ only in the value type, String versus byte[], and the same
	 * holds for their AndUpdate forms.
	 */
	RmiState writeText( boolean ajout,  long fichier,  int rubrique,  String valeur,  int options ) throws IOFailureException, WDSerializableException;
	RmiState writeTextAndUpdate( boolean ajout,  long fichier,  int rubrique,  String valeur,  int options ) throws IOFailureException, WDSerializableException;
	RmiState writeBinary( boolean ajout,  long fichier,  int rubrique,  byte[] valeur,  int options ) throws IOFailureException, WDSerializableException;
	RmiState writeBinaryAndUpdate( boolean ajout,  long fichier,  int rubrique,  byte[] valeur,  int options ) throws IOFailureException, WDSerializableException;
	/**
	 * Returns a boolean, unlike the void closeHandle and closeName.
	 */
	boolean closeFile( long fichier ) throws IOFailureException, WDSerializableException;
}
