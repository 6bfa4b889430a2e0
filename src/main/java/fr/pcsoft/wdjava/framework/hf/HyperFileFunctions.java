/*
 * Static entry points through which the framework works with HyperFile files, queries, fields and
 * connections. Each entry point takes the session from HFSession.get() and usually clears it with
 * reset(). It then resolves the target file or query with getDataFile or getQuery and the field
 * with getRubrique, and hands the work to HFDataFile, HFQuery, HFField or WDHF_Connexion.
 * Resolving a file has a side effect: the file becomes the session's current query, and
 * findRubrique looks up field names only there. For that reason most methods resolve the file
 * before the field. Many methods treat an empty file name as "every file", and failures go to
 * WDErreurManager, sometimes after an HFError is stored in the session for getErrorCode.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.sqlite.AnalyseSQLite;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.rmi.IWDServeurRMI;
import fr.pcsoft.wdjava.framework.rmi.WDNaming;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Fonctions HyperFile appelees par le framework : acces aux fichiers, rubriques, requetes
 * et connexions de la session HyperFile courante.
 */
public class HyperFileFunctions implements HyperFileApi {

	/**
	 * Message and literal table used by position throughout the class; each entry is built once,
	 * at class initialization, by passing a prepareChars result through decode. Removing or
	 * reordering an entry shifts every later index, and all indexed uses below would then point at
	 * different text.
	 */
	static private final String[] tbMsg={
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars(""))
	};

	/**
	 * With an empty file name, the pair (pIndex, pPos) is sent straight to the session's data
	 * access. On an IOFailureException the failure is reported and 0 is returned. Any other name
	 * is resolved as a file or query, and the file answers the same pair.
	 */
	public static final int readInt(WDObjet pFichier, int pIndex, int pPos)
	{
		int iRet=0;
		HFSession agent=HFSession.get();
		agent.reset();
		if (pFichier.getString().equals("")) {
			try {
				iRet=agent.getDataAccess().queryIntPair(pIndex,pPos);
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			}
		}else {
			HFDataFile f=getDataFile(agent,pFichier,true);
			iRet=f.getIntProperty(pIndex,pPos);
		}
		return iRet;
	}

	/**
	 * The field is resolved without loading and before the file, so a field given by name is
	 * looked up in whatever query was current before this call. The file is then resolved and
	 * becomes current. A null pRubrique reaches indexOf as null.
	 */
	public static final int getFieldIndex(WDObjet pFichierOuRubrique, WDObjet pRubrique)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		if (pRubrique!=null)
			pRubrique=getRubrique(agent,pRubrique,false);
		return getDataFile(agent,pFichierOuRubrique,true).indexOf((HFField)pRubrique);
	}

	public static final long getLongValue(WDObjet pfileOrField, int index)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The empty string, null and false passed here are fixed arguments; callers can only
		// choose the file and the index.
		return getDataFile(agent,pfileOrField,true).getLongValue(index,"",null,false);
	}

	/**
	 * Returns a HyperFile access. When a project name is given, the access comes from a remote
	 * server found through WDNaming. Otherwise a local WDHF is created and the project analysis
	 * file is copied next to it. Afterwards the access is checked against that analysis file and
	 * opened in single- or multi-user mode.
	 */
	public static final WDHFRemote openHF(String pNomProjetSansExtension)
	{
		IWDServeurRMI hf=null;
		WDHFRemote agent=null;
		String nomFichier=WDProjet.getInstance().getNomAnalyseProjet();
		// Full path of the analysis file: the analysis name followed by a fixed suffix. It is used
		// both for the copy and for the hasNamedPair check below.
		String nomFullFic=nomFichier+tbMsg[18];
		if (!pNomProjetSansExtension.equals("")) {
			// The host name is built from the project name; the lookup key appends one more fixed
			// fragment. Both lookup failure branches report the same message containing the host
			// and leave hf null, so the local path runs.
			String hote=tbMsg[15]+pNomProjetSansExtension+"";
			try {
				hf=(IWDServeurRMI)WDNaming.lookup(hote+tbMsg[17]);
			} catch(NoSuchMethodError e) {
				WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[19],hote));
				hf=null;
			} catch (Exception e) {
				WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[19],hote));
				hf=null;
			}
		}
		boolean bOk=true;
		if (hf!=null) {
			try {
				// If getHF fails, the failure is reported and agent stays null when the checks
				// below are reached.
				agent=hf.getHF();
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			}
		} else {
			// Local access: initialize() must run before any query on the new WDHF.
			agent=new WDHF();
			try {
				((WDHF)agent).initialize();
			} catch(NoSuchMethodError e) {
				throw e;
			}
			if ((nomFichier!=null) && !nomFichier.equals("")) {
				File f=new File(nomFullFic);
				boolean bCopie=true;
				// An existing analysis file is kept only in debug mode when the first command-line
				// parameter matches a fixed value. In every other case it is deleted, and a copy
				// happens only if the delete succeeded. A failed delete leaves bCopie false while
				// bOk stays true, so the file already on disk is used.
				if (f.exists()) {
					if ((ErrorLogger.isDebugMode()) && (WDProjet.getInstance().getParametreLigneCommande(1).equals(tbMsg[20]))) {
						bCopie=false;
					} else {
						bCopie=f.delete();
					}
				}
				// le fichier est recopie s'il n'existait pas ou s'il a pu etre supprime
				if (bCopie) {
					bOk=FileUtils.copyResourceToFile(nomFullFic);
				}
			}
		}
		if (bOk) {
			try {
				// A running access with no analysis file on disk is returned as is, without the
				// analysis check or the mode query.
				if (!agent.isStopped() && !new File(nomFullFic).exists()) {
					return agent;
				}
				// The access must recognize the analysis file. Otherwise the error combines the
				// file name with the access's own message and detail strings.
				if (!agent.hasNamedPair(nomFullFic, "")) {
					WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[16],nomFullFic)+"\n"+agent.getStringAt(1070),agent.getStringAt(1089));
				}
				// The first argument differs by file-sharing mode: 1031 in multi-user mode, 1030
				// otherwise; the second argument is 1020 in both.
				if (WDProjet.getInstance().isModeGestionFichierMultiUtilisateur()) {
					agent.queryIntPair(1031, 1020);
				}else {
					agent.queryIntPair(1030, 1020);
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		}else {
			// Reached only when copyResourceToFile returned false.
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[16],nomFullFic));
		}
		return agent;
	}

	/**
	 * Retourne la connexion designee par son nom ou par la connexion elle-meme.
	 *
	 * @param pAgentHF
	 * @param pConnection le nom de la connexion ou la connexion
	 *
	 * @return la connexion correspondante
	 */
	public static final WDHF_Connexion getConnection(HFSession pAgentHF, WDObjet pConnection) {
		// checkAccess runs first, so no connection is looked up until the analysis has enabled the
		// session. An object that is already a connection is returned unchanged; anything else is
		// treated as a name and looked up in the session, and an unknown name is reported.
		checkAccess(pAgentHF);
		if (pConnection.isConnexion()==true)
			return (WDHF_Connexion)pConnection;
		String connexion=pConnection.getValeur().getString();
		WDHF_Connexion con=pAgentHF.getConnexion(connexion);
		if (con==null) {
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[3],connexion));
		}
		return con;
	}

	/**
	 * Retourne le fichier ou la requête courante
	 *
	 * @return objet hyperfile definissant le fichier ou la requete courante
	 */
	private static final HFDataFile getCurrentDataFile(HFSession pAgentHF) {
		// Reads the session's default query, which getDataFileByName and getQueryByName set
		// through setDefaultRequete. getDataFile uses it whenever the file argument is null.
		HFDataFile d=pAgentHF.getDefaultRequete();
		if (d==null) {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[9]));
			d=null;
		}
		return d;
	}

	/**
	 * Retourne la rubrique indiquee a partir d'un type champ ou de la chaine indiquant le nom de la rubrique.
	 *
	 * @param pAgentHF
	 * @param pField valeur permettant d'identifier la rubrique (nom ou variable de type champs)
	 * @param bOnlyLoaded indique s'il faut charger la rubrique dans son fichier
	 *
	 * @return la rubrique correspondante
	 */
	public static HFField getRubrique(HFSession pAgentHF, WDObjet pField, boolean bOnlyLoaded)
	{
		// A null field falls back to getDefaultRubrique, which looks up the empty name in the
		// current query. A field object is used directly, while any other value is looked up by
		// its string in the current query. When bOnlyLoaded is true and a field was found, its
		// owning file is asked to load that field before it is returned.
		HFField k=null;
		if (pField==null) {
			pField=getDefaultRubrique(pAgentHF);
		}
		if (pField.isRubrique()) {
			k=(HFField)pField;
		}else {
			k=findRubrique(pAgentHF,pField.getString());
		}
		if ((k!=null) && bOnlyLoaded) {
			k.getFichier().loadRubrique(k);
		}
		return k;
	}

	/**
	 * Retourne la rubrique identifiée par son nom dans la requete courante
	 *
	 * @param pAgentHF la session HyperFile
	 * @param nomRubrique le nom de la rubrique à rechercher
	 *
	 * @return la rubrique retrouvée ou null si la rubrique n'a pas été trouvée
	 */
	public static HFField findRubrique(HFSession pAgentHF, String nomRubrique)
	{
		// Only the current query is searched, as set by getDataFile, getQuery or openQuery. When
		// there is no current query, or the name is not found, the error names the field and the
		// file (an empty file name when there is none) and null is returned.
		HFDataFile d=pAgentHF.getCurrentRequete();
		String nomFichier="";
		HFField k = null;
		if (d!=null) {
			nomFichier = d.getName();
			k=d.getRubrique(nomRubrique);
			if (k!=null) {
				return k;
			}
		}
		WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[2],nomRubrique,nomFichier));
		return null;
	}

	/**
	 * Binary memo values are passed to getValue as the object itself; any other value is wrapped
	 * as a single-element string array. Both paths use mode 1, while readMemoValue uses mode 2 and
	 * readMaskedValue uses mode 64.
	 */
	public static final String readMemoField(WDObjet pFic, WDObjet pField, WDObjet pBin)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			if (pBin.isMemoBinaire()) {
				return getDataFile(agent,pFic,true).getValue(getRubrique(agent,pField,true),1,pBin);
			}
		} catch (WDSerializableException e) {
			throw e;
		}
		return getDataFile(agent,pFic,true).getValue(getRubrique(agent,pField,true),1,new String[]{pBin.getString()});
	}

	public static final String getFormattedValue(WDObjet pField, WDObjet pFileOrField, WDObjet pMask, WDObjet pLength, String pLanguage)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The first argument is resolved as the file or query, and the second, when it is not
		// null, as a loaded field. A null second argument reaches getFormattedValue as a null
		// field.
		HFDataFile fichier=getDataFile(agent,pField,true);
		if (pFileOrField!=null) {
			pFileOrField=getRubrique(agent,pFileOrField,true);
		}
		return fichier.getFormattedValue((HFField)pFileOrField,pMask,pLength,pLanguage);
	}

	public static final String readValues(WDObjet pFileOrField, WDObjet pField, String[] pPropertiesOfFields)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The file is resolved before the field, as the Java evaluation order of receiver then
		// arguments requires, so the field name is found in this file.
		return getDataFile(agent,pFileOrField,true).getValue(getRubrique(agent,pField,true),1,pPropertiesOfFields);
	}

	/**
	 * Joins the current values of the file's fields in the iteration order of
	 * getRubriques().values(). Fields of type 30 and composite fields are skipped, and null values
	 * are replaced by pDefaultValue. Example: fields A="x", B null and C of type 30, with
	 * separator ";" and default "?", give "x;?". The separator is written only before the second
	 * and later kept fields.
	 */
	public static final String joinFieldValues(WDObjet pFile, String pseparator, String pDefaultValue)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile f=getDataFile(agent,pFile,true);
		StringBuffer s=new StringBuffer();
		HFField r;int n=0;
		Iterator<HFField> tb=((Collection<HFField>)f.getRubriques().values()).iterator();
		while(tb.hasNext()) {
			r=(HFField)tb.next();
			try {
				if ((r.getType()!=30) && !r.isComposite()) {
					if (n>0) {
						s.append(pseparator);
					}
					if (r.isNull()) {
						s.append(pDefaultValue);
					}else {
						s.append(r.getString());
					}
					n++;
				}
			} catch (WDSerializableException e) {
				throw e;
			}
		}
		return s.toString();
	}

	public static final String getQueryValue(WDObjet pFileOrQuery, String pQuery, String pField, int pMode)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile d=getDataFile(agent,pFileOrQuery,true);
		// The file or query is resolved and its execution checked; the query text, field name and
		// mode are passed on unchanged.
		return d.queryValue(pQuery, pField, pMode);
	}

	/**
	 * Stores the error in the session as its project context, so a later getErrorCode returns
	 * pCodeErr, and then raises it through WDErreurManager with the same code.
	 */
	public static final void logError(int pCodeErr, String pNomTrace, String pComplement, String pFichier, String pNom, String pType)
	{
		HFSession agent=HFSession.get();
		agent.setProjectContext(new HFError(pCodeErr,pNomTrace,0,"",pComplement,pFichier,pNom,pType));
		WDErreurManager.throwError(pNomTrace,"",pCodeErr);
	}

	/**
	 * Affiche une erreur générée par un acces HyperFile distant.
	 *
	 * @param agentHFDistant acces HyperFile ayant généré une erreur
	 */
	public static final void showError(WDHFRemote agentHFDistant) {
		// A globally flagged error is raised with the remote access's message, detail and code.
		// Any other error is reported as non-fatal in the current call context with the message
		// only. Failures while reading these values are reported as exceptions.
		HFSession.get().reset();
		try {
			if (agentHFDistant.isGlobalFlag()) {
				WDErreurManager.throwError(
					agentHFDistant.getStringAt(1070),
					agentHFDistant.getStringAt(1089),
					agentHFDistant.queryIntByIndex(2000)
				);
			}else {
				WDErreurManager.reportNonFatalError(WDAppelContexte.getContexte(),agentHFDistant.getStringAt(1070),true);
			}
		} catch (IOFailureException e) {
			WDErreurManager.reportException(e);
		}
	}

	/**
	 * Same pattern as logError, but the code is fixed at 73001 and the event fields fill the
	 * HFError; getErrorCode then returns 73001.
	 */
	public static final void logEvent(String pMessage, int pCode, String pSource, String pContexteMessage, String pLibelle, String pInfosDetEvent, String pInfosAssocEvent)
	{
		HFSession f=HFSession.get();
		f.setProjectContext(new HFError(73001,pMessage,pCode,pSource,pContexteMessage,pLibelle,pInfosDetEvent,pInfosAssocEvent));
		WDErreurManager.throwError(pMessage,"",73001);
	}

	public static final boolean isConnected()
	{
		// Returns false when the session has no data access or when the query fails.
		HFSession agent=HFSession.get();
		boolean bOk=false;
		if (agent.hasDataAccess()==true) {
			try {
				bOk=agent.getDataAccess().isOpen();
			} catch (IOFailureException e1) {
				WDErreurManager.reportException(e1);
			}
		}
		return bOk;
	}

	/**
	 * Finds the first statement whose record cache holds this record number; the loop stops there,
	 * so fichier is that statement. The row is deleted, client/server mode is passed from the file
	 * itself, and then the record key is removed from the SQL parameters of every field that has
	 * them. When no delete problem is raised the result is true.
	 */
	public static final boolean deleteRecord(int pNumEnreg)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile fichier=null;
		Integer key=new Integer(pNumEnreg);
		Iterator<HFDataFile>it=agent.iterateStatements();
		HFRecordRef ref=null;
		while(it.hasNext()) {
			fichier=(HFDataFile)it.next();
			ref=fichier.getCachedValue(key);
			if (ref!=null) {
				break;
			}
		}
		if ((ref==null) || (fichier==null)) {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[27]));
		}
		fichier.deleteRow(key,fichier.isClientServeur(),true);
		HFField r;
		Iterator<HFField>tb=((Collection<HFField>)fichier.getRubriques().values()).iterator();
		while (tb.hasNext()) {
			r=(HFField)tb.next();
			try {
				if (r.getSqlParams()!=null) {
					r.getSqlParams().removeKey(key);
				}
			} catch (WDSerializableException e) {
				throw e;
			}
		}
		return true;
	}

	/**
	 * Like deleteRecord, but when no statement caches the record, the session's queries are
	 * searched too. The snapshot found is applied to the record with the given action index, and
	 * that result is returned.
	 */
	public static final boolean updateRecord(int pNumEnreg, int pIndAction)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile fichier=null;
		Integer key=new Integer(pNumEnreg);
		Iterator<HFDataFile>it=agent.iterateStatements();
		HFRecordRef ref=null;
		while(it.hasNext()) {
			fichier=(HFDataFile)it.next();
			ref=fichier.getCachedValue(key);
			if (ref!=null) {
				break;
			}
		}
		if (ref==null) {
			Iterator<HFQuery>it2=agent.iterateRequetes();
			while(it2.hasNext()) {
				fichier=(HFQuery)it2.next();
				ref=fichier.getCachedValue(key);
				if (ref!=null) {
					break;
				}
			}
		}
		if ((ref==null) || (fichier==null)) {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[27]));
		}
		return fichier.applySnapshot(key,ref,pIndAction);
	}

	public static final boolean isFileEmpty(WDObjet pFichier)
	{
		// Neither reset() nor a query execution check is done here; the file is only resolved and
		// asked whether it is empty.
		HFSession f=HFSession.get();
		return getDataFile(f,pFichier,false).isEmpty();
	}

	public static boolean hasFlag(WDObjet pFileOrField, long pTestFlag)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		return getDataFile(agent,pFileOrField,true).hasFlag(pTestFlag);
	}

	public static boolean setFlag(WDObjet pFic, long pWantUnLock, int pFileOrField)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		return getDataFile(agent,pFic,true).setFlag(pWantUnLock,pFileOrField);
	}

	public static final boolean testFlags(WDObjet pFic, long pVerrouilleDansModification, long pTestSurTaille)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		return getDataFile(agent,pFic,true).testFlags(pVerrouilleDansModification,pTestSurTaille);
	}

	/**
	 * A null pField sends a null value. An empty file name applies the value to every statement
	 * and returns false at the first one that refuses, or true if all accept. A null pFichier
	 * resolves to the current default file.
	 */
	public static final boolean setKeyValue(WDObjet pFichier, WDObjet pField, int pFlag)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		String valeur=(pField!=null) ? pField.getString() : null;
		// fichier vide : la valeur est appliquee a tous les fichiers
		if ((pFichier!=null) && pFichier.getString().equals("")) {
			Iterator it=agent.iterateStatements();
			while (it.hasNext()) {
				if (!((HFDataFile)it.next()).setKeyValue(valeur,pFlag)) {
					return false;
				}
			}
			return true;
		}
		return getDataFile(agent,pFichier,false).setKeyValue(valeur,pFlag);
	}

	/**
	 * pOption must be strictly positive; zero or negative values raise an error before the file is
	 * resolved. The two booleans are false then true here, while lockRecordWait passes true twice.
	 */
	public static final boolean lockRecord(WDObjet pFic, WDObjet pFlag, long pOption, int pMode)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			if (pOption<=0) {
				WDErreurManager.throwError(WDMSG.getMessage(tbMsg[1]));
			}
		} catch (WDSerializableException e) {
			throw e;
		}
		return getDataFile(agent,pFic,true).lockRecord(getRubrique(agent,pFlag,true),false,true,pOption,pMode);
	}

	public static final boolean setRecordValue(WDObjet pFic, WDObjet pField, WDObjet pValue, boolean pWait, long pOption)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The third argument false is what separates this from replaceRecordValue and
		// updateFieldRecord, which pass true.
		return getDataFile(agent,pFic,true).setValue(getRubrique(agent,pField,true),pValue,false,pWait,pOption);
	}

	/**
	 * The field must be of type 30, otherwise an error names the field and its file. Its value is
	 * then written to the disk file named by pValue through saveFieldToFile. The field is resolved
	 * without loading.
	 */
	public static final boolean checkFieldValue(WDObjet pFichierOuRubrique, WDObjet pField, String pValue)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile fichier=getDataFile(agent,pFichierOuRubrique,true);
		pField=getRubrique(agent,pField,false);
		try {
			if (((HFField)pField).getType()!=30) {
				WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[29],((HFField)pField).getName(),fichier.getName()));
			}
		} catch (WDSerializableException e2) {
			throw e2;
		}
		return saveFieldToFile(pField.getValeur(),pValue);
	}

	/**
	 * An empty path passes a null File to loadFile. The field is resolved without loading.
	 */
	public static final boolean loadFieldFromFile(WDObjet pFic, WDObjet pField, String pFichierSurDisque, int pMode, String pTailleMax)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		File f=null;
		if (!pFichierSurDisque.equals("")) {
			f=FileUtils.toFile(pFichierSurDisque);
		}
		return getDataFile(agent,pFic,true).loadFile(getRubrique(agent,pField,false),f);
	}

	public static final boolean insertRow(WDObjet pFichierSource, WDObjet pFichierDestination, String pStrSelection, String pLstRub, int pMode)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The source is resolved before the destination, so the destination is the current query
		// when copyFields runs.
		return getDataFile(agent,pFichierSource,true).copyFields(getDataFile(agent,pFichierDestination,true),pStrSelection,pLstRub,pMode);
	}

	public static final boolean lockFieldRecord(WDObjet pFichier, WDObjet pField, boolean pWait, long pMode)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Same call as unlockRecord except the second argument: true here locks, false there; the
		// fixed 1L is the same in both.
		return getDataFile(agent,pFichier,true).lockRubrique(getRubrique(agent,pField,true),true,pWait,1L,pMode);
	}

	public static final boolean hasField(WDObjet pFile, String pExistRub)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Asks the resolved file whether it has a field with this name.
		return getDataFile(agent,pFile,true).hasRubrique(pExistRub);
	}

	/**
	 * An open query with the same title and SQL text, compared without case, is re-executed with
	 * the last flag set to true. An open query with different text is released and executed again.
	 * An unknown name creates a query, registers it and makes it current before execution. The
	 * finally block binds a WDSourceDonnees argument to the query even when execution throws.
	 */
	public static final boolean openQuery(WDObjet query, String pQuery, int pMode, String pTitre)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFQuery f=agent.getRequeteByName(query.getString());
		boolean ok;
		try {
			if (f!=null) {
				// requete deja ouverte avec le meme titre et le meme texte : simple reexecution
				if ((pTitre.equalsIgnoreCase(f.getTitre())) && (pQuery.equalsIgnoreCase(f.getRequeteSQL()))) {
					ok=f.execute(pQuery,pMode,null,true);
					return ok;
				}
				f.release(true);
			}else {
				f = new HFQuery(query.getString());
				agent.addRequete(f);
				agent.setCurrentRequete(f,true);
			}
			f.setTitre(pTitre);
			ok=f.execute(pQuery,pMode,null,false);
		}finally {
			if (query instanceof WDSourceDonnees) {
				((WDSourceDonnees)query).setValeur(f);
			}
		}
		return ok;
	}

	/**
	 * An existing automatic query is released and looked up again through getQuery, and an
	 * existing non-automatic one is reused as is. A missing one is found through getQuery, which
	 * reports an unknown name. The query then runs with the given parameters.
	 */
	public static final boolean executeQuery(WDObjet query, String pDefaultQuery, int pMode, WDObjet[] pParameters)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFQuery f=null;
		f=agent.getRequeteByName(query.getString());
		if (f!=null) {
			if (f.isAuto()) {
				f.release(true);
				f=getQuery(agent,query);
			}
		}else {
			f=getQuery(agent,query);
		}
		return f.execute(pDefaultQuery,pMode,pParameters,false);
	}

	public static final boolean searchRecord(WDObjet pFic, String pValue, String pField, String pQuery, int pMode)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The file is resolved without an execution check, and the last argument false separates
		// this call from searchRecords.
		HFDataFile fichier=getDataFile(agent,pFic,false);
		return fichier.search(pValue,pField,pQuery,pMode,false);
	}

	/**
	 * Builds a dynamic connection from the arguments. For two database types it opens the remote
	 * data access on a domain, checks the credentials and on failure shows the remote error and
	 * closes the connection handle. Two other types connect directly, and any other type raises an
	 * error. The connection is added to the session only when bOk is true.
	 */
	public static final boolean openConnection(String pNom, String pUser, String pPassword, String pSource, String pDataBase, String pTypeBase, int pModeVerrouillage, String pInfoDiv, int pTypeRep)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		boolean bOk=false;
		WDHF_Connexion con=new WDHF_Connexion(pNom,pTypeBase);
		con._setNomUtilisateur(pUser);
		con._setMotDePasseConnexion(pPassword);
		con._setSourceConnexion(pSource);
		con._setBaseDeDonneesConnexion(pDataBase);
		con._setInfosEtendues(pInfoDiv);
		con.setDynamique(true);
		if (pTypeBase.equalsIgnoreCase(tbMsg[22])||pTypeBase.equalsIgnoreCase(tbMsg[21])) {
			String nomDomaine="";
			// The domain is taken from an entry of pInfoDiv that starts with a fixed prefix,
			// skipping its first four characters and trimming the rest. With no such entry the
			// domain stays empty.
			if ((pInfoDiv!=null)&&(pInfoDiv.length()>0)) {
				String[] tb=pInfoDiv.split("");
				for (int i=0;i<tb.length;i++) {
					String ligneCode=tb[i].trim();
					if (ligneCode.trim().startsWith(tbMsg[26])) {
						nomDomaine=ligneCode.substring(4,ligneCode.length()).trim();
						StringUtils.replace(pInfoDiv,ligneCode,"");
					}
				}
			}
			WDHFRemote agentHFDistant=agent.openDataAccess(nomDomaine);
			try {
				long idConnexion=con.getIdConnexionHF();
				bOk=agentHFDistant.checkNamedFull(idConnexion, pUser, pPassword, pSource, pDataBase, pTypeBase, pModeVerrouillage, pInfoDiv, pTypeRep);
				if (!bOk) {
					showError(agentHFDistant);
					agentHFDistant.closeHandle(idConnexion);
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		}else if (pTypeBase.equalsIgnoreCase(tbMsg[25])||pTypeBase.equalsIgnoreCase(tbMsg[24])) {
			bOk= con.connecte(true,null);
		}else {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[23]));
		}
		if (bOk) {
			agent.addConnexion(con);
		}
		return bOk;
	}

	/**
	 * With a null or empty file, the index is sent to the data access with handle -1 when there is
	 * one. If there is no data access or the query fails, control falls through to getDataFile
	 * with the same argument, so null resolves to the current default file.
	 */
	public static final int getFileProperty(WDObjet pFichier, int pIndex)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// sans fichier : la valeur est demandee a l'acces HyperFile
		if ((pFichier==null) || pFichier.getString().equals("")) {
			if (agent.hasDataAccess()) {
				try {
					return agent.getDataAccess().queryIntByHandle(-1L,pIndex,0);
				} catch (IOFailureException e) {
					WDErreurManager.reportException(e);
				}
			}
		}
		return getDataFile(agent,pFichier,true).getIntProperty(pIndex);
	}

	public static final int getRubriqueProperty(WDObjet pFichier, WDObjet pRubrique, int pIndex)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The file is resolved first, then the field as a loaded field, and the file returns the
		// integer property for that field.
		return getDataFile(agent,pFichier,true).getRubriqueIntProperty(getRubrique(agent,pRubrique,true),pIndex);
	}

	public static final long getCurrentRecordId(WDObjet pFichier)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file with an execution check and returns its current record identifier.
		return getDataFile(agent,pFichier,true).getCurrentRecordId();
	}

	/**
	 * Retourne le fichier ou la requete designe par son nom ou par une source de donnees.
	 *
	 * @param pAgentHF la session HyperFile
	 * @param pFichier le fichier (null pour le fichier courant)
	 * @param bExecute indique s'il faut verifier l'execution d'une requete
	 *
	 * @return le fichier correspondant
	 */
	public static HFDataFile getDataFile(HFSession pAgentHF, WDObjet pFichier, boolean bExecute)
	{
		// A null argument falls back to the session's default file. A data source is unwrapped,
		// and a source that is not an HFDataFile counts as not found; any other argument is looked
		// up by name. A found file becomes the current query, which findRubrique then searches.
		// When nothing is found, an HFError with code 70018 is stored, so getErrorCode returns
		// 70018, and the error is raised. With bExecute true, a query must already have been
		// executed.
		if (pFichier==null) {
			pFichier=getCurrentDataFile(pAgentHF);
		}
		HFDataFile f;
		if (pFichier.isSourceDonnees()) {
			HFDataSource source=((HFDataSource)pFichier).getSourceDonnees();
			f=source instanceof HFDataFile ? (HFDataFile)source : null;
		}else {
			f=pAgentHF.getRequete(pFichier.getString(),false);
		}
		if (f!=null) {
			pAgentHF.setCurrentRequete(f,true);
		}else {
			HFError trace=new HFError(70018,WDMSG.formatMessage(tbMsg[0],pFichier.getString()),0,"","","","","");
			pAgentHF.setProjectContext(trace);
			WDErreurManager.throwError(trace.getMessage(),"",70018);
		}
		if (f.isRequete() && bExecute) {
			((HFQuery)f).checkExecuted();
		}
		return f;
	}

	/**
	 * Retourne la requete designee par son nom ou par une source de donnees.
	 *
	 * @param pAgentHF la session HyperFile
	 * @param pRequete la requete
	 *
	 * @return la requete correspondante
	 */
	public static HFQuery getQuery(HFSession pAgentHF, WDObjet pRequete)
	{
		// Same resolution as getDataFile but only for queries: a data source must wrap an HFQuery,
		// names go through findRequete, and no execution check is made. A found query becomes
		// current; a miss stores and raises code 70018.
		HFQuery requete;
		if (pRequete.isSourceDonnees()) {
			HFDataSource source=((HFDataSource)pRequete).getSourceDonnees();
			requete=source instanceof HFQuery ? (HFQuery)source : null;
		}else {
			requete=pAgentHF.findRequete(pRequete.getString());
		}
		if (requete!=null) {
			pAgentHF.setCurrentRequete(requete,true);
		}else {
			HFError trace=new HFError(70018,WDMSG.formatMessage(tbMsg[0],pRequete.getString()),0,"","","","","");
			pAgentHF.setProjectContext(trace);
			WDErreurManager.throwError(trace.getMessage(),"",70018);
		}
		return requete;
	}

	private static final HFField getDefaultRubrique(HFSession pAgentHF)
	{
		// Empty name looked up in the current query; findRubrique reports an error when it is not
		// found.
		return findRubrique(pAgentHF,"");
	}

	/**
	 * pOptions bits: 0x80 lists name, user, source and provider separated by tabs; 0x10000 keeps
	 * only active connections; 0x20 keeps all; 0x40 sorts. Without 0x20 or 0x10000, only
	 * non-dynamic connections are listed, so those made by openConnection and createConnection are
	 * left out. Example: 0xC0 gives the sorted, detailed lines of the non-dynamic connections.
	 */
	public static final String listConnections(int pOptions)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		StringBuffer s=new StringBuffer("");
		boolean bDetail=(pOptions&0x80)==128;
		boolean bActives=(pOptions&0x10000)==65536;
		boolean bToutes=(pOptions&0x20)==32;
		ArrayList<String> liste=new ArrayList<String>();
		Iterator it=agent.iterateConnexions();
		while (it.hasNext()) {
			WDHF_Connexion con=(WDHF_Connexion)it.next();
			if (!bToutes) {
				// soit les connexions actives, soit les connexions non dynamiques
				if (bActives ? !con.isConnexionActive() : con.isDynamique()) {
					continue;
				}
			}
			if (bDetail) {
				StringBuffer ligne=new StringBuffer(con._getNomConnexion()).append("\t");
				ligne.append(con._getNomUtilisateur()).append("\t");
				ligne.append(con._getSourceConnexion()).append("\t");
				liste.add(ligne.append(con._getNomProvider()).toString());
			}else {
				liste.add(con._getNomConnexion());
			}
		}
		Object[] tb=liste.toArray();
		if ((pOptions&0x40)==64) {
			// Sorting uses the natural String order of the built lines, so in detailed mode the
			// connection name is the sort key.
			Arrays.sort(tb);
		}
		for (int i=0;i<tb.length;i++) {
			if (i>0) {
				// Entries are joined with a fixed separator placed only between them, so an empty
				// list gives an empty string.
				s.append(tbMsg[8]);
			}
			s.append(tb[i]);
		}
		return s.toString();
	}

	public static final String readMaskedValue(WDObjet pFic, WDObjet pField, WDObjet pMask)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The mask string is wrapped as a single-element array with mode 64.
		return getDataFile(agent,pFic,true).getValue(getRubrique(agent,pField,true),64,new String[]{pMask.getString()});
	}

	/**
	 * The first argument is resolved as the file and the second as the field, opposite to what the
	 * parameter names say. Mode 2 is used with the mask array passed as is.
	 */
	public static final String readFieldValues(WDObjet pField, WDObjet pFile, String[] pMask)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		return getDataFile(agent,pField,true).getValue(getRubrique(agent,pFile,true),2,pMask);
	}

	/**
	 * A dirty data access means true. Otherwise, or when there is no access or the query fails,
	 * the result is the session's lock state. A WDException is raised again through throwError
	 * with its message.
	 */
	public static final boolean isServerReady()
	{
		HFSession agent=HFSession.get();
		if (agent.hasDataAccess()==true) {
			try {
				if (agent.getDataAccess().isDirty()) {
					return true;
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDException e) {
				WDErreurManager.throwError(e.getMessage());
			}
		}
		return agent.isLocked();
	}

	public static final boolean isRecordLocked(WDObjet pFic, long pFlags)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file and passes the flags to isRecordLocked.
		return getDataFile(agent,pFic,true).isRecordLocked(pFlags);
	}

	public static final boolean checkRecordFlags(WDObjet pFic, long pVerrouilleDansModification, long pTestSurTaille)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file and passes both values to checkRecordFlags.
		return getDataFile(agent,pFic,true).checkRecordFlags(pVerrouilleDansModification,pTestSurTaille);
	}

	public static final boolean isRecordMatch(WDObjet pFichier, WDObjet pRub)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The field is resolved without loading.
		return getDataFile(agent,pFichier,true).isRecordMatch(getRubrique(agent,pRub,false));
	}

	public static final boolean lockRecordWait(WDObjet pFic, WDObjet pFlag, long pOption, int pMode)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			if (pOption<=0) {
				WDErreurManager.throwError(WDMSG.getMessage(tbMsg[1]));
			}
		} catch (WDSerializableException e) {
			throw e;
		}
		// Same as lockRecord, but the second lockRecord argument is true.
		return getDataFile(agent,pFic,true).lockRecord(getRubrique(agent,pFlag,true),true,true,pOption,pMode);
	}

	/**
	 * Option bit 0x00080000, when present, is cleared by subtraction; when absent, 0x1000 is
	 * added. Example: 0x00080001 becomes 0x1, and 0x2 becomes 0x1002. The value is then used with
	 * setValue's third argument true.
	 */
	public static final boolean updateFieldRecord(WDObjet pFic, WDObjet pField, WDObjet pValue, boolean pWait, long pOption)
	{
		HFSession f=HFSession.get();
		f.reset();
		long opt;
		if ((pOption&0x00080000)==0x00080000) {
			opt = pOption - 0x00080000;
		}else {
			opt = pOption + 0x1000;
		}
		return getDataFile(f,pFic,true).setValue(getRubrique(f,pField,true),pValue,true,pWait,opt);
	}

	public static final boolean readRecordValue(WDObjet pFic, WDObjet pFlag, boolean pWait, long pOption)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The second lockRecordValue argument true separates this from removeRecordValue, which
		// passes false.
		return getDataFile(agent,pFic,true).lockRecordValue(getRubrique(agent,pFlag,true),true,pWait,pOption);
	}

	/**
	 * Enregistre le contenu d'une valeur binaire ou chaine dans un fichier sur disque.
	 *
	 * @param pValeur la valeur a enregistrer
	 * @param pNomFichier le chemin du fichier
	 * @return true si le fichier a ete ecrit
	 */
	public static final boolean saveFieldToFile(WDObjet pValeur, String pNomFichier)
	{
		// A null or empty name, a path that is a directory, or a path whose parent directory does
		// not exist each raise an error. Values that are neither binary memo nor string return
		// false without touching the disk. Binary data is written as is; otherwise the string form
		// is converted with ValueConverter. FileOutputStream overwrites any existing content, and
		// the data is copied in 4096-byte chunks. An IOException is logged and yields false, and
		// both streams are closed in the finally block either way.
		ByteArrayInputStream in=null;
		boolean bOk=false;
		if ((pNomFichier==null) || pNomFichier.equals("")) {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[7]));
		}
		File file=FileUtils.toFile(pNomFichier);
		if ((file.exists() && file.isDirectory()) || !file.getAbsoluteFile().getParentFile().exists()) {
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[6],pNomFichier));
		}
		if (!pValeur.isMemoBinaire() && !pValeur.isChaine()) {
			return bOk;
		}
		FileOutputStream out=null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			byte[] donnees=pValeur.getDonneeBinaire();
			if (donnees==null) {
				donnees=ValueConverter.stringToBytes(pValeur.toString());
			}
			out=new FileOutputStream(file);
			in=new ByteArrayInputStream(donnees);
			byte[] buffer=new byte[4096];
			int lu;
			while ((lu=in.read(buffer,0,4096))!=-1) {
				out.write(buffer,0,lu);
			}
		} catch (IOException e) {
			ErrorLogger.logError(tbMsg[5]+pNomFichier+"",e);
			return bOk;
		} finally {
			if (out!=null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (in!=null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}

	public static final boolean searchRecords(WDObjet pFic, String pValue, String pField, String pQuery, int pMode)
	{
		// An empty file name searches every statement with the last flag true and returns false at
		// the first failure. A null pFic resolves to the current default file.
		boolean bOk=true;
		HFSession agent=HFSession.get();
		agent.reset();
		// fichier vide : la recherche porte sur tous les fichiers
		if ((pFic!=null) && pFic.getString().equals("")) {
			Iterator it=agent.iterateStatements();
			while (it.hasNext()) {
				if (!((HFDataFile)it.next()).search(pValue,pField,pQuery,pMode,true)) {
					return false;
				}
			}
			return bOk;
		}
		bOk=getDataFile(agent,pFic,false).search(pValue,pField,pQuery,pMode,true);
		return bOk;
	}

	/**
	 * The statement is looked up by lowercased name, and only an alias is closed by name. Any
	 * other case stores an HFError with code 70500 for getErrorCode and returns false without
	 * raising.
	 */
	public static final boolean closeDataFile(String pNomFichier)
	{
		boolean bOk=false;
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile fichier=agent.findStatementLowercase(pNomFichier);
		if ((fichier!=null) && fichier.isAlias()) {
			return fichier.closeByName(pNomFichier);
		}
		agent.setProjectContext(new HFError(70500,WDMSG.formatMessage(tbMsg[4],pNomFichier),0,"","","","",""));
		return bOk;
	}

	/**
	 * Same checks as openConnection, but remote types are only validated, with no connection id
	 * and no handle to close, and direct types are not connected. Returns false only when remote
	 * validation fails. When validation throws, the exception is reported and the connection is
	 * still added.
	 */
	public static final boolean createConnection(String pNom, String pUser, String pPassword, String pSource, String pDataBase, String pTypeBase, int pModeVerrouillage, String pInfoDiv, int pTypeRep)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		WDHF_Connexion con=new WDHF_Connexion(pNom,pTypeBase);
		con._setNomUtilisateur(pUser);
		con._setMotDePasseConnexion(pPassword);
		con._setSourceConnexion(pSource);
		con._setBaseDeDonneesConnexion(pDataBase);
		con._setInfosEtendues(pInfoDiv);
		con.setDynamique(true);
		if (pTypeBase.equalsIgnoreCase(tbMsg[22])||pTypeBase.equalsIgnoreCase(tbMsg[21])) {
			String nomDomaine="";
			if ((pInfoDiv!=null)&&(pInfoDiv.length()>0)) {
				String[] tb=pInfoDiv.split("");
				for (int i=0;i<tb.length;i++) {
					String ligneCode=tb[i].trim();
					if (ligneCode.trim().startsWith(tbMsg[26])) {
						nomDomaine=ligneCode.substring(4,ligneCode.length()).trim();
						StringUtils.replace(pInfoDiv,ligneCode,"");
					}
				}
			}
			WDHFRemote agentHFDistant=agent.openDataAccess(nomDomaine);
			try {
				if (!agentHFDistant.validateStringsFull(pNom, pUser, pPassword, pSource, pDataBase, pTypeBase, pModeVerrouillage, pInfoDiv, pTypeRep)) {
					showError(agentHFDistant);
					return false;
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		}else if (!pTypeBase.equalsIgnoreCase(tbMsg[25])&&!pTypeBase.equalsIgnoreCase(tbMsg[24])) {
			WDErreurManager.throwError(WDMSG.getMessage(tbMsg[23]));
		}
		agent.addConnexion(con);
		return true;
	}

	/**
	 * An error stored in the session by logError, logEvent, getDataFile, getQuery or closeDataFile
	 * takes precedence. Otherwise, when the session reports isReleased, the data access is asked
	 * for pTypeAcces. In all other cases, or after a failure, the result is 0.
	 */
	public static final int getErrorCode(int pTypeAcces)
	{
		HFSession agent=HFSession.get();
		HFError trace=agent.getProjectContext();
		if (trace!=null) {
			return trace.getCode();
		}
		if (agent.isReleased()) {
			try {
				return agent.getDataAccess().queryIntByIndex(pTypeAcces);
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		}
		return 0;
	}

	/**
	 * For a non-composite field, a single property is returned as a string directly; zero or
	 * several properties raise an error naming the field and file. Composite fields are handed to
	 * the file's getChainValue.
	 */
	public static WDChaine getChainValue(WDObjet pFic, WDObjet pField, String[] pProp)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		HFDataFile fichier=getDataFile(agent,pFic,true);
		HFField f=getRubrique(agent,pField,false);
		try {
			if (!f.isComposite()) {
				if (pProp.length==1) {
					return new WDChaine(pProp[0]);
				}
				WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[10],f.getName(),getDataFile(agent,fichier,true).getName(),""));
			}
		} catch (WDSerializableException e1) {
			throw e1;
		}
		return fichier.getChainValue(f,pProp);
	}

	/**
	 * Recherche une connexion à partir du nom de cette connexion.
	 *
	 * @param pConnection le nom de la connexion.
	 * @return la connexion ou null si non trouvee.
	 */
	public static final WDHF_Connexion getConnectionByName(String pConnection) {
		// Unlike getConnection, this skips checkAccess and accepts only a name. An unknown name is
		// reported.
		HFSession agent=HFSession.get();
		WDHF_Connexion con=agent.getConnexion(pConnection);
		if (con==null) {
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[3],pConnection));
			con=null;
		}
		return con;
	}

	/**
	 * Mode 2 version of readMemoField: binary memos pass the object, anything else a
	 * single-element string array.
	 */
	public static final String readMemoValue(WDObjet pFic, WDObjet pField, WDObjet pMask)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			if (pMask.isMemoBinaire()) {
				return getDataFile(agent,pFic,true).getValue(getRubrique(agent,pField,true),2,pMask);
			}
		} catch (WDSerializableException e) {
			throw e;
		}
		return getDataFile(agent,pFic,true).getValue(getRubrique(agent,pField,true),2,new String[]{pMask.getString()});
	}

	/**
	 * The enabled flag is set by loadAnalysisProject from the result of loading the analysis, so
	 * connection lookups fail until that load succeeded.
	 */
	private static final void checkAccess(HFSession pAgentHF) {
		try {
			if (!pAgentHF.isEnabled()) {
				WDErreurManager.throwError(WDMSG.getMessage(tbMsg[14]));
			}
		} catch (WDSerializableException e) {
			throw e;
		}
	}

	public static final boolean isTransactionActive()
	{
		// The result is the data access's isDone, and false when there is no access or the query
		// fails.
		HFSession agent=HFSession.get();
		boolean bOk=false;
		if (agent.hasDataAccess()==true) {
			try {
				bOk=agent.getDataAccess().isDone();
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			}
		}
		return bOk;
	}

	public static final boolean connectSource(WDObjet pConnection)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The connection is resolved by object or by name, after the session's enabled check, and
		// then connected.
		WDHF_Connexion con=getConnection(agent,pConnection);
		return con.connecte(true,null);
	}

	/**
	 * HyperFile connections give false. Other connections are tested only when already active, or
	 * when test is 1 and connecting succeeds. Test 1 reads isNumeric, and tests 2 and 3 read
	 * isTransactionActive. Any other test value is logged and gives false.
	 */
	public static final boolean testConnection(WDObjet con, int test)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		boolean retour = false;
		WDHF_Connexion connection=getConnection(agent,con);
		if (!connection.isConnexionHyperFile()) {
			// une connexion inactive n'est connectee que pour le test 1
			if ((connection.isConnexionActive()) || ((test == 1) && connection.connecte(true, null) ) ) {
				switch(test) {
					case 1:
						retour = connection.getDBAccess().isNumeric();
						break;
					case 2:
						retour = connection.getDBAccess().isTransactionActive();
						break;
					case 3:
						retour = connection.getDBAccess().isTransactionActive();
						break;
					default:
						ErrorLogger.log(tbMsg[28]);
				}
			}
		}
		return retour;
	}

	public static final boolean isRecordInRange(WDObjet pFichier, long solRub, long eolRub)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file and passes both bounds to isRecordInRange.
		return getDataFile(agent,pFichier,true).isRecordInRange(solRub,eolRub);
	}

	public static final boolean isRecordLinked(WDObjet pLiaison, WDObjet pFichier)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The link argument is resolved as the file, and the second argument is handed to its
		// checkRecord.
		return getDataFile(agent,pLiaison,true).checkRecord(pFichier);
	}

	public static final boolean lockField(WDObjet pFichier, WDObjet pField, int pFlags)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// The field is resolved as a loaded field and its flags are set through the file.
		return getDataFile(agent,pFichier,true).setRubriqueFlag(getRubrique(agent,pField,true),pFlags);
	}

	/**
	 * Same as setRecordValue but with setValue's third argument true and the option passed
	 * unchanged, unlike updateFieldRecord.
	 */
	public static final boolean replaceRecordValue(WDObjet pFic, WDObjet pField, WDObjet pValue, boolean pWait, long pOption) {
			HFSession agent=HFSession.get();
			agent.reset();
			return getDataFile(agent,pFic,true).setValue(getRubrique(agent,pField,true),pValue,true,pWait,pOption);
		}

	public static final boolean removeRecordValue(WDObjet pFic, WDObjet pField, boolean pWait, long pOption)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Counterpart of readRecordValue, with lockRecordValue's second argument false.
		return getDataFile(agent,pFic,true).lockRecordValue(getRubrique(agent,pField,true),false,pWait,pOption);
	}

	/**
	 * Renvoie la description d'un fichier ou d'une requete
	 *
	 * @param pNomFich le nom du fichier à chercher
	 * @return le fichier ou null
	 */
	public static final HFDataFile getDataFileByName(String pNomFich) {
		// Tried in order: open statement by name, query already known to the session, then
		// getRequete. The result becomes the default query that getCurrentDataFile returns; a miss
		// raises an error and returns null.
		HFSession agent=HFSession.get();
		HFDataFile f=agent.getStatementByName(pNomFich);
		if (f == null) {
			f=agent.getRequeteOrNull(pNomFich);
			if (f == null) {
				f=agent.getRequete(pNomFich,false);
			}
		}
		if (f != null) {
			try {
				agent.setDefaultRequete(f);
			} catch (WDSerializableException e) {
				throw e;
			}
		}else {
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[0],pNomFich));
			f=null;
		}
		return f;
	}


	/******************************************************************************************************************
	 ************** Procédures de gestion de la fiche d'analyse du projet *********************************************
	 ******************************************************************************************************************/
	/**
	 * Chargement de la fiche d'analyse du projet courant
	 */
	public static void loadAnalysisProject(HFSession pAgentHF) {
	    // An empty analysis name is only logged, and the session's enabled flag is left unchanged.
	    // Otherwise the loader's result sets the flag, and an error is raised if the session is
	    // still disabled, including when no stream could be opened. The stream is closed in the
	    // finally block. Any WDException, including that error, is displayed through afficher
	    // instead of propagating to the caller.
	    try {
	        if ( WDProjet.getInstance().getNomAnalyseProjet().equals("") ) {
	            ErrorLogger.log( tbMsg[12] );
	            return;
	        }

	        InputStream flux = WDProjet.getInstance().ouvrirFluxAnalyseProjet();
	        try {
	            if ( flux != null ) {
	            	pAgentHF.setEnabled(AnalyseSQLite.charger(pAgentHF, flux));
	            }
	            if ( !pAgentHF.isEnabled() ) {
	                WDErreurManager.throwError(WDMSG.getMessage( tbMsg[11] ));
	            }
	        } finally {
	            if ( flux != null ) {
	                try {
	                	flux.close();
	                } catch ( IOException e ) {
	                    ErrorLogger.log( tbMsg[13], e );
	                } catch ( WDSerializableException e ) {
	                    throw e;
	                }
	            }
	        }
	    } catch ( WDException e ) {
	        e.afficher();
	    }
	}

	public static final boolean isDatabaseOpen() {
		HFSession agent=HFSession.get();
		// The result is the data access's isCleared, and false when there is no access or the
		// query fails.
		boolean r=false;
		if (agent.hasDataAccess()==true) {
			try {
				r=agent.getDataAccess().isCleared();
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			}
		}
		return r;
	}

	/**
	 * An empty name closes every statement. Client/server files not opened on the server are
	 * skipped; those opened are closed remotely first. A local close runs only while bOk is true,
	 * and the method returns false at the first failing local close. Otherwise it returns bOk
	 * after the loop, which a failed remote close sets to false.
	 */
	public static final boolean checkAllRecords(WDObjet pFic) {
		HFSession agent=HFSession.get();
		agent.reset();
		boolean bOk=false;
		Iterator it;
		HFDataFile fichier=null;
		if (pFic.getString().equals("")||pFic.getString().equals("")) {
			it = agent.iterateStatements();
			bOk = true;
			while (it.hasNext()) {
				fichier = (HFDataFile) it.next();
				if (fichier != null) {
					if (fichier.isClientServeur()) {
						if (!fichier.isOpenedOnServer()) continue;
						try {
							bOk = fichier.getHandleFichier().closeFile(fichier.getIdFileSession(true));
							if (!bOk) {
								showError(fichier.getHandleFichier());
							}
						} catch (IOFailureException e) {
							WDErreurManager.reportException(e);
						} catch (WDSerializableException e) {
							WDErreurManager.showError(e);
						}
					}
				}
				if (bOk && !fichier.fermer()) {
					return false;
				}
			}
			return bOk;
		}
		// For one file, a client/server file opened on the server is closed remotely first, and
		// the local close follows only if that succeeded. A non-client/server file, or one not
		// opened on the server, is closed locally directly.
		fichier=getDataFile(agent,pFic,false);
		if ((fichier!=null) && fichier.isClientServeur() && fichier.isOpenedOnServer()) {
			bOk=true;
			try {
				bOk=fichier.getHandleFichier().closeFile(fichier.getIdFileSession(true));
				if (!bOk) {
					showError(fichier.getHandleFichier());
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		}else {
			bOk=true;
		}
		if (!fichier.isClientServeur()||bOk) {
			bOk=fichier.fermer();
		}
		return bOk;
	}

	public static final boolean setDefaultConnection(WDObjet pFic, WDObjet pConnection)
	{
		boolean bResult=false;
		// Automatic creation of data files is switched off while connections change and restored
		// in the finally block, on every exit path including the early return.
		boolean bOldAutoCreateData=WDProjet.getInstance().isCreationAutoFichierDonnees();
		WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
		try {
			HFSession agent = HFSession.get();
			agent.reset();
			WDObjet con = null;
			boolean bAll = false;
			boolean bForceLocal = false;
			HFDataFile fichier = null;
			// An empty connection means "force local": files get an empty connection name and the
			// object is kept as is.
			bForceLocal=pConnection.getString().equals("");
			if (!bForceLocal) {
				con=getConnection(agent,pConnection);
			}else {
				con=pConnection;
			}
			bAll=pFic.getString().equals("");
			if (bAll) {
				// Every statement is closed before its connection name changes, and the loop stops
				// at the first file that refuses to close. Automatic queries are then released so
				// that they are rebuilt against the new connection.
				Iterator it = agent.iterateStatements();
				bResult=true;
				while(it.hasNext()) {
					fichier=(HFDataFile)it.next();
					if (!fichier.fermer()) {
						bResult = false;
						break;
					}
					if (bForceLocal) {
						fichier.setConnexion("");
					} else {
						fichier.setConnexion(((WDHF_Connexion)con)._getNomConnexion());
					}
				}
				it = agent.iterateRequetes();
				while(it.hasNext()) {
					HFQuery requete=(HFQuery)it.next();
					if (requete.isAuto()) {
						requete.release(true);
					}
				}
			}else {
				// For a single file, the file must close first. Local mode clears its connection
				// name, while otherwise changerConnexion is used instead of setConnexion.
				fichier=getDataFile(agent,pFic,true);
				if (!fichier.fermer()) {
					bResult=false;
				}else if (bForceLocal) {
					fichier.setConnexion("");
					bResult=true;
				} else {
					fichier.changerConnexion(((WDHF_Connexion)con)._getNomConnexion());
					bResult=true;
				}
			}
			// Only a successful switch to a HyperFile connection is confirmed with the remote
			// access: the whole session when every file was switched, or this file's session id
			// otherwise. A refusal shows the remote error and becomes the result.
			if (!bResult || !con.isConnexion() || !((WDHF_Connexion)con).isConnexionHyperFile()) {
				return bResult;
			}
			try {
				WDHFRemote agentHFDistant=agent.getDataAccess();
				if (bAll) {
					bResult = agentHFDistant.isLongFlagged(((WDHF_Connexion)con).getIdConnexionHF());
				}else if (fichier!=null) {
					bResult = agentHFDistant.isPairFlagged(fichier.getIdFileSession(true),((WDHF_Connexion)con).getIdConnexionHF());
				}
				if (!bResult) {
					showError(agentHFDistant);
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}

		}finally {
			WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(bOldAutoCreateData);
		}
		return bResult;
	}

	public static final boolean unlockRecord(WDObjet pFic, WDObjet pField, boolean pWait, long pOption)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Counterpart of lockFieldRecord, with lockRubrique's second argument false.
		return getDataFile(agent,pFic,true).lockRubrique(getRubrique(agent,pField,true),false,pWait,1L,pOption);
	}

	/**
	 * A query the session already knows is used first, otherwise it is loaded by name. It then
	 * becomes the default query, and a miss raises an error and returns null.
	 */
	public static final HFQuery getQueryByName(String pNomRequeteAuto)
	{
		HFSession agent=HFSession.get();
		HFQuery requete=agent.getRequeteOrNull(pNomRequeteAuto);
		if (requete == null) {
			requete=agent.loadRequete(pNomRequeteAuto);
		}
		if (requete != null) {
			try {
				agent.setDefaultRequete(requete);
			} catch (WDSerializableException e) {
				throw e;
			}
		}else {
			WDErreurManager.throwError(WDMSG.formatMessage(tbMsg[0],pNomRequeteAuto));
			requete=null;
		}
		return requete;
	}

	/**
	 * An empty name asks the data access to stop handle -1 and returns, and does nothing when
	 * there is no data access. A null argument releases the locks of the current default file.
	 */
	public static final void releaseLocks(WDObjet pFichier)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			if (pFichier!=null) {
				if (pFichier.getString().equals("")) {
					if (!agent.hasDataAccess()) {
						return;
					}
					try {
						agent.getDataAccess().stopHandle(-1L);
					} catch (IOFailureException e) {
						WDErreurManager.reportException(e);
					}
					return;
				}
			}
			getDataFile(agent,pFichier,true).releaseLocks();
		} catch (WDSerializableException e) {
			throw e;
		}
	}

	public static final boolean compareField(WDObjet pFileOrField, WDObjet pField)
	{
		HFSession agent=HFSession.get();
		try {
			agent.reset();
			// An empty field name compares with a null field; any other value is resolved without
			// loading.
			if (pField.getString().equals("")) {
				return getDataFile(agent,pFileOrField,true).compareField((HFField)null);
			}
		} catch (WDSerializableException e) {
			throw e;
		}
		return getDataFile(agent,pFileOrField,true).compareField(getRubrique(agent,pField,false));
	}

	/**
	 * Deconnecte la connexion indiquee.
	 *
	 * @param con la connexion ou son nom
	 * @return le resultat de la deconnexion
	 */
	public static final boolean isDisconnected(WDObjet con)
	{
		// Despite its name, this disconnects the resolved connection and returns the result of
		// deconnecte.
		HFSession agent=HFSession.get();
		agent.reset();
		return getConnection(agent,con).deconnecte();
	}

	public static final int getRecordNumber(WDObjet pFichier)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file with an execution check and returns its record number.
		return getDataFile(agent,pFichier,true).getRecordNumber();
	}

	public static final boolean hasRecordChanges(WDObjet pFic)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// Resolves the file with an execution check and asks whether its record has changes.
		return getDataFile(agent,pFic,true).hasRecordChanges();
	}

	public static final boolean isReadOnly(WDObjet pFic)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		// No execution check: a query that has not run can still answer isReadOnly.
		return getDataFile(agent,pFic,false).isReadOnly();
	}

	/**
	 * Indique si le fichier est ouvert.
	 *
	 * @return false si le fichier est ferme sinon true.
	 */
	public static final boolean isFileOpen(WDObjet f) {
		// No reset() and no execution check before the open test.
		HFDataFile fichier=getDataFile(HFSession.get(),f,false);
		return fichier.isOpened();
	}

	/**
	 * An empty name collects the non-alias statements with pending changes, then checks each one
	 * and returns false at the first failure. When nothing has pending changes the result is true.
	 * A named file is checked alone.
	 */
	public static final boolean validateDataFiles(WDObjet fichier)
	{
		HFSession agent=HFSession.get();
		agent.reset();
		boolean b;
		if (fichier.getString().equals("")) {
			ArrayList<HFDataFile> fichiers = new ArrayList<HFDataFile>(agent.statementCount());
			Iterator it = agent.iterateStatements();
			HFDataFile f;
			while (it.hasNext()) {
				f = (HFDataFile) it.next();
				if (!f.isAlias()) {
					if (f.hasPendingChanges()) {
						fichiers.add(f);
					}
				}
			}
			Iterator fic;
			if (!fichiers.isEmpty()) {
				fic = fichiers.iterator();
				while (fic.hasNext()) {
					if (!((HFDataFile)fic.next()).checkRecord((WDObjet)null)) {
						return false;
					}
				}
			}
			b = true;
		}else {
			b = getDataFile(agent,fichier,true).checkRecord((WDObjet)null);
		}
		return b;
	}

	public static final boolean isRecordValid(WDObjet pFic)
	{
		HFSession agent=HFSession.get();
		// No reset() before resolving; the file's own validity check gives the result.
		return getDataFile(agent,pFic,true).isRecordValid();
	}

	/**
	 * Comparaisons de deux valeurs pour la session (égal, différent, inférieur, supérieur).
	 */
	public static boolean compareEqual(WDObjet valeur, WDObjet autre, boolean sansCasse, long options)
	{
		// Delegates to the operator methods of WDObjet.
		return valeur.opEgal(autre);
	}

	public static boolean compareDifferent(WDObjet valeur, WDObjet autre, boolean sansCasse, long options)
	{
		return valeur.opDiff(autre);
	}

	public static boolean compareLower(WDObjet valeur, WDObjet autre, boolean sansCasse, long options)
	{
		return valeur.opInf(autre);
	}

	public static boolean compareGreater(WDObjet valeur, WDObjet autre, boolean sansCasse, long options)
	{
		return valeur.opSup(autre);
	}

	/**
	 * @return la série donnée en texte, pour une rubrique tableau
	 */
	public static WDObjet convertirSerie(HFDataFile fichier, HFField rubrique, String[] valeurs)
	{
		// Values are joined with one space: {"1","2"} gives "1 2" and an empty array gives "".
		return new WDChaine(String.join(" ", valeurs));
	}

	/**
	 * Works on the array in place: each character is XORed with a key picked by its position
	 * modulo 5, so position 7 uses the same key as position 2. The result is interned, so equal
	 * decoded entries share one String instance.
	 */
	private static String decode(char[] array) {
		int length=array.length;
		int c;
		for(int i=0;length>i;i++) {
			switch(i%5) {
				case 0:
					c=17;
					break;
				case 1:
					c=92;
					break;
				case 2:
					c=17;
					break;
				case 3:
					c=30;
					break;
				default:
					c=6;
					break;
			}
			array[i]=(char)(array[i]^c);
		}
		return new String(array).intern();
	}

	/**
	 * Only one-character input is XORed with 6 before decode; longer and empty arrays are returned
	 * unchanged.
	 */
	private static char[] prepareChars(String chars) {
	    char[] charTab=chars.toCharArray();
	    if (charTab.length== 1) {
	    	charTab[0]^=6;
	    }
		return charTab;
	}
}
