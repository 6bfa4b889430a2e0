package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi
{

	private static final String[] strings;

    /**
     * Séparateur entre la base et le template dans le nom physique complet. <br>
     */
    private static final String SEPARATEUR;

    /**
     * Valeur par défaut. <br>
     */
    protected String valDef = "";

    /**
     * Nom de fichier par défaut. <br>
     */
    private String nomDef = "";

    /**
     * Nom physique avec template et base de données. <br>
     */
    private String nomPhysiqueComplet = null;

    /**
     * Liste des colonnes, accès rapide par le nom. <br>
     */
    protected LinkedHashMap champsComposants = new LinkedHashMap();

    /**
     * Colonne courante. <br>
     */
    protected HFField champCourant = null;

    /**
     * Contenu en mémoire des colonnes (tableau de valeurs correspondant à la liste
     * des colonnes). <br>
     */
    protected Object[] valeur = null;

    /**
     * Paramètre des requêtes. <br>
     */
    protected Object[] parametresRequetes = null;

    /**
     * Colonne parente dans le cas d'un fichier correspondant à une colonne. <br>
     */
    protected HFField champParent = null;

    /**
     * Mémorise si ce champ est applicable. <br>
     */
    protected Boolean champValide = null;

    /**
     * Indique si les rafraîchissements sont automatiques. <br>
     */
    protected boolean rafraichissementAuto = false;

    /**
     * Identifiant HyperFileHandle. <br>
     */
    long idHFH;

    protected boolean ouvertureSeule;

    
    private ArrayList listeTampon;



	public String formatCriteria(String pTemplate, int pnTypeRequete, boolean pbIgnoreArrondi, String [] pTabParam)
	{
		StringBuffer sBuffReq = new StringBuffer("");
		// The first character of pTemplate is always skipped, so an empty template throws. A
		// trailing filter suffix is stripped once here and appended to every value below, so it
		// applies to each criterion, not only the last.
		String sRequete = pTemplate.substring(1, pTemplate.length());
		String sFiltreFin = "";
		if (sRequete.endsWith(String.valueOf(SUFFIXE_FILTRE)) || sRequete.endsWith(String.valueOf(SUFFIXE_FILTRE_ALT)))
		{
			sFiltreFin = sRequete.substring(sRequete.length() - 1);
			sRequete = sRequete.substring(0, sRequete.length() - 1);
		}
		String[] sTabChoix = StringUtils.split(sRequete, String.valueOf(SEPARATEUR_CHOIX));
		for (int i = 0; i < sTabChoix.length; i++)
		{
			// Each choice must hold a field name and a value. For the choice "name" +
			// SEPARATEUR_VALEUR + "x" with suffix s, the field name gets the value "xs".
			String[] std = StringUtils.split(sTabChoix[i], String.valueOf(SEPARATEUR_VALEUR));
			if (i > 0)
			{
				sBuffReq.append(strings[2]);
			}
			sBuffReq.append(buildFieldSql((HFField) getField(std[0]), std[1] + sFiltreFin, pnTypeRequete, pbIgnoreArrondi, false));
		}
		return sBuffReq.toString();	
	}
    
	public String buildClause(String pTemplate, String pBaseName, int pnTypeChaine)
	{
		String sResult = "";
		if (!isOuvert())
		{
			// Flag bits: 2 pass-through, 4 like, 8 insert, 16 select into, 32 whole table, 64 sort
			// by name, 128 template prefix, 256 lock, 8192 unicode.
			boolean bForLike = (pnTypeChaine & 4) == 4;
			boolean bForInsert = (pnTypeChaine & 8) == 8;
			boolean bForTemplate = (pnTypeChaine & 128) == 128;
			boolean bForUnicode = (pnTypeChaine & 8192) == 8192;
			boolean bForSelectInto = (pnTypeChaine & 16) == 16;
			boolean bForTraversante = (pnTypeChaine & 2) == 2;
			boolean bForTableComplete = (pnTypeChaine & 32) == 32;
			boolean bClassementParColonne = (pnTypeChaine & 64) == 64;
			boolean bForLock = (pnTypeChaine & 256) == 256;
			// With no selection bit set, the lock list is used. For example, 192 (64 + 128) gives
			// every non-composite column, prefixed and sorted.
			if (!bForLock && !bForSelectInto && !bForLike && !bForInsert && !bForTraversante && !bForTableComplete)
			{
				bForLock = true;
			}
			ArrayList aResult = new ArrayList();
			
			for(Iterator i = this.champsComposants.values().iterator(); i.hasNext();)
			{
				HFField field = (HFField)i.next();
				// The checks run in this order, so a field that is both a unique key and a key
				// follows only the unique-key rule. Composite keys are listed only for insert or
				// whole table.
				if (field.isCompositeKey())
				{
					if (bForInsert | bForTableComplete)
					{
						aResult.add(field.getSqlName(bForTemplate, bForUnicode));
					}
					continue;
				}
				if (field.isUniqueKey())
				{
					if (bForSelectInto | bForTableComplete | bForLock)
					{
						aResult.add(field.getSqlName(bForTemplate, bForUnicode));
					}
					continue;
				}
				if (field.isKey())
				{
					if (bForLike | bForTableComplete | bForLock)
					{
						aResult.add(field.getSqlName(bForTemplate, bForUnicode));
					}
					continue;
				}
				if (bForLock | bForTableComplete | bForTraversante)
				{
					aResult.add(field.getSqlName(bForTemplate, bForUnicode));
				}
			}
			if (bClassementParColonne)
			{
				Collections.sort(aResult);
			}
			StringBuffer result = new StringBuffer();
			int nIndice = 0;
			for(Iterator i = aResult.iterator(); i.hasNext(); nIndice++)
			{
				if (nIndice > 0)
				{
					result.append(strings[74]);
				}
				result.append(i.next());
			}
			sResult = result.toString();
		}
		else
		{
			try
			{
				// When open, the handle builds the clause. On failure the error is reported and ""
				// is returned.
				sResult=this.getHandleFichier().buildClause(idHFH, pTemplate, pBaseName, pnTypeChaine);
			} catch (IOFailureException e)
			{
				WDErreurManager.reportIOFailure(e);
			} catch (WDSerializableException e)
			{
				WDErreurManager.reportSerializationError(e);
			}
		}
		return sResult;
	}

	public String getDatabaseName(boolean pbFullPath, SqlOperand pProvider)
	{
		if (isOuvert())
		{
			String sRetour = null;
			try
			{
				sRetour = this.getHandleFichier().getDatabaseName(idHFH);
			}catch (IOFailureException e)
			{
				WDErreurManager.reportIOFailure(e);
				// "" is not null, so a failed handle call returns "" without falling back to the
				// local names.
				sRetour= "";
			} catch (WDSerializableException e)
			{
				WDErreurManager.reportSerializationError(e);
				sRetour= "";
			}
			if (sRetour != null)
			{
				return sRetour;
			}
		}
		// The full physical name wins over nomDef, and nomDef over valDef. Only the part before
		// SEPARATEUR, the database, is kept.
		String sResult = this.nomPhysiqueComplet != null
				? this.nomPhysiqueComplet
				: this.nomDef.equals("") ? this.valDef : this.nomDef;
		if (this.nomPhysiqueComplet != null)
		{
			int sepBaseTemplate = this.nomPhysiqueComplet.indexOf(SEPARATEUR);
			if (sepBaseTemplate != -1)
			{
				sResult = this.nomPhysiqueComplet.substring(0, sepBaseTemplate);
			}
		}
		if (pbFullPath)
		{
			if (pProvider == null)
			{
				WDHF_Connexion conn = getConnexion("",true,false);
				if (conn != null)
				{
					pProvider = conn.getDBAccess();
				}
			}
			// With no provider from the caller or the connection, the short name is logged and
			// returned unchanged.
			if (pProvider != null)
			{
				sResult = pProvider.getFullName(sResult);
			}
			else
			{
				ErrorLogger.log(strings[25]);
			}
		}

		return sResult;
	}

	/**
	 * Crée la partie paramètre de la requête. <br>
	 *
	 * @param pChamps Liste des colonnes. <br>
	 * @param bTemplateDansChamp Indique si template préfixe dans le nom de la colonne. <br>
	 * @param pValeurOld Valeur précédente. <br>
	 * @return Partie paramètre de la requête. <br>
	 */
	public String buildParameterList(Object[] pChamps, boolean bTemplateDansChamp, Object[] pValeurOld)
	{
		StringBuffer sBuffReq = new StringBuffer();
		sBuffReq.append(strings[21]);
		HFField champN1 = null;
		// Each field after the first opens two parentheses, closed in the loop at the end. The
		// final ")" closes the one opened by strings[21]. Three plain fields A, B, C give 2 + 2 +
		// 1 = 5 closing parentheses.
		int nCptParentheseOuvrante = 0;

		int j = pChamps.length;
		for (int i = 0; i < j; i++)
		{
			HFField champN2 = (HFField) pChamps[i];
			if (champN2.isCompositeKey())
			{
				// A composite key is expanded into its components in the map's iteration order.
				// Each component's ascending flag is set from the map for its condition and
				// restored right after.
				HashMap tabImbrique = champN2.getComponents();
				for(Iterator iter = tabImbrique.keySet().iterator(); iter.hasNext();)
				{
					String sChamp = iter.next().toString();
						HFField ct = (HFField) getField(sChamp);
					boolean b = ct.isAscending();
					try
					{
						ct.setAscending(((Boolean) tabImbrique.get(sChamp)).booleanValue());
						if (champN1 != null)
						{
							sBuffReq.append(strings[62]);
							// pValeurOld is indexed by getIndex(), so it must cover every field
							// and component used.
							sBuffReq.append(buildFieldSqlWithPrefix(champN1, pValeurOld[champN1.getIndex()], 1, bTemplateDansChamp, true, false));
							sBuffReq.append(strings[44]);
							nCptParentheseOuvrante += 2;
						}
					} catch (WDSerializableException e)
					{
						throw e;
					}
					sBuffReq.append(buildFieldSqlWithPrefix(ct, pValeurOld[ct.getIndex()], 0, bTemplateDansChamp, true, false));
					ct.setAscending(b);
					champN1 = ct;
				}
			}
			else
			{
				int categorie;
				try
				{
					categorie = champN2.getType();
				} catch (WDSerializableException e)
				{
					 throw e;
				}
				// Type 100 fields are always skipped. Type 6 fields are skipped except at position
				// 0.
				if (categorie != 100)
				{
					if (i > 0)
					{
						try
						{
							if (champN2.getType() == 6)
							{
								continue;
							}
						}
						catch (WDSerializableException e)
						{
							throw e;
						}
					}
					if (champN1 != null)
					{
						try
						{
							sBuffReq.append(strings[62]);
							sBuffReq.append(buildFieldSqlWithPrefix(champN1, pValeurOld[champN1.getIndex()], 1, bTemplateDansChamp, true, false));
							sBuffReq.append(strings[44]);
							nCptParentheseOuvrante+=2;
						}
						catch (WDSerializableException e)
						{
							throw e;
						}
					}
					sBuffReq.append(buildFieldSqlWithPrefix(champN2, pValeurOld[champN2.getIndex()], 0, bTemplateDansChamp, true, false));
					champN1 = champN2;
				}
			}
		}

		for (int n = 0; n < nCptParentheseOuvrante; n++)
		{
			try
			{
				sBuffReq.append(")");
			}
			catch (WDSerializableException e)
			{
				throw e;
			}
		}
		sBuffReq.append(")");

		return sBuffReq.toString();
	}

	public void reportConnectionError(WDHF_Connexion pConnex, String pLibelleBase)
	{
		SqlOperand provider = pConnex.getDBAccess();
		// count() is used as the error code. Codes 1, 3 and 70018 keep it, and any other code is
		// reported as 73001.
		int nCodeErreur = provider.count();
		String sMessage;
		HFError erreur;
		switch (nCodeErreur)
		{
			case 1:
			{
				// Only code 1 locks the session, and it does so before the error is added.
				HFSession.get().setLocked(true);
				erreur = new HFError(provider.count(),
								WDMSG.formatMessage(strings[38], getNom()),
								provider.getIndex(),
								WDMSG.formatMessageDetail(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
								getNom(), "", pConnex.getDriverJDBC(), pConnex
								                                  ._getSourceConnexion());
				HFSession.get().addError(erreur);
				break;
			}
			case 3:
			{
				erreur = new HFError(provider.count(),
								WDMSG.formatMessage(strings[37], getNom()),
								provider.getIndex(),
								WDMSG.formatMessageDetail(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
								getNom(), "", pConnex.getDriverJDBC(), pConnex
								                                  ._getSourceConnexion());
				HFSession.get().addError(erreur);
				break;
			}
			case 70018 :
			{
				erreur = new HFError(provider.count(), WDMSG.formatMessage(strings[35], getNom()), provider.getIndex(),
						WDMSG.formatMessageDetail(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
						getNom(), "", pConnex.getDriverJDBC(), pConnex
						                                  ._getSourceConnexion());
				HFSession.get().addError(erreur);
				
				break;
			}
			default:
			{
				String sMessageSpecifique = provider.getLabel();
				if (!pLibelleBase.equals(""))
				{
					sMessage = WDMSG.formatMessage(strings[39], pLibelleBase);
				}
				else
				{
					sMessage = WDMSG.getMessage(strings[34]);
				}
				// The provider's own text is appended only when it is not empty.
				if (sMessageSpecifique != null && !sMessageSpecifique.equals(""))
				{
					sMessage = StringUtils.concat(new String[] {sMessage, sMessageSpecifique});
				}
				erreur = new HFError(73001, sMessage, provider.getIndex(),
						WDMSG.formatMessageDetail(strings[36],
						provider.getAlias(),
						String.valueOf(provider.getIndex()),
						sMessageSpecifique), getNom(), "", pConnex.getDriverJDBC(), pConnex
						                                   ._getSourceConnexion());
				HFSession.get().addError(erreur);
			}
		}
	}

	public void setTransactional(boolean bOpenInTransaction)
	{
		this.ouvertureSeule = bOpenInTransaction;
	}

	public void setParameters(Object[] valeurs)
	{
		this.parametresRequetes = valeurs;
	}

	public boolean hasPendingEntries()
	{
		// A null buffer and an empty buffer both mean nothing is pending.
		return this.listeTampon != null && !this.listeTampon.isEmpty();
	}

	public boolean applyToEntry(int pnIndiceLigne, int pnAction)
	{
			boolean	bResult = true;
			Integer indice = new Integer(pnIndiceLigne);
			HFRecordRef ligne = getColumnByIndex(indice);
			if (ligne != null)
			{
				bResult = applySnapshot(indice, ligne, pnAction);
			}
			else
			{
				// With no record reference at that index, nothing is applied and false is
				// returned.
				bResult = false;
			}
			return bResult;
	}

	public boolean isRecordPresent(long l)
	{
		if (isOuvert()) try
		{
			return this.getHandleFichier().isRecordPresent(this.idHFH, l);
		}
		catch (IOFailureException e)
		{
			WDErreurManager.reportIOFailure(e);
		}
		catch (WDSerializableException e)
		{
			WDErreurManager.reportSerializationError(e);
		}
		// Reached when the file is closed or the handle call failed. In both cases error 73001 is
		// added and false is returned.
		HFSession.get().addError(new HFError(73001,
						WDMSG.formatMessage(strings[47],
						WDMSG.getLibelle(strings[65])), getNom()));
		return false;
	}

	/**
	 * Updates the given record in the database.
	 * @param pIdLigne The record id (handle).
	 * @param pnActions The update options.
	 * @return true if successful, false otherwise.
	 */
	public boolean updateRecord(long pIdLigne, int pnActions)
	{
		if (isOuvert())
			try
			{
				return getHandleFichier().updateRecord(idHFH, pIdLigne, pnActions);
			}
			catch (IOFailureException e)
			{
				WDErreurManager.reportIOFailure(e);
			}
			catch (WDSerializableException e)
			{
				WDErreurManager.reportSerializationError(e);
			}
		
		// Reached when the file is closed or the handle call failed. Error 73001 is added.
		HFSession.get().addError(   new HFError(73001,
						WDMSG.formatMessage(strings[47],WDMSG.getLibelle(strings[48])), getNom()));
		return false;
	}

	/**
	 * Saves the given record into the database.
	 * @param p_dest The record id.
	 * @param lFlags The save options.
	 * @return true if successful, false otherwise.
	 */
	public boolean saveRecord(long p_dest, long lFlags)
	{
		boolean bReturn = false;
			if (isOuvert())
			{
				// On lance l'enregistrement effectif.
				try
				{
					// lFlags is narrowed to int, so its high 32 bits are dropped.
					bReturn = getHandleFichier().saveRecord(idHFH, p_dest, (int)lFlags);
					if (bReturn)
						return bReturn;
					try
					{
						HyperFileFunctions.isFileEmpty(getHandleFichier());
					}
					catch (IOFailureException e)
					{
						WDErreurManager.reportIOFailure(e);
					}
				} catch (IOFailureException e)
				{
					WDErreurManager.reportIOFailure(e);
				}
				catch (WDSerializableException e1)
				{
						WDErreurManager.reportSerializationError(e1);
				}
				return bReturn;
			}
			else if (p_dest != 0)
				reportMessage(WDMSG.formatMessage(strings[19], String.valueOf(p_dest)));
			else
			{
				// Automatic refresh only produces a message. The write still goes ahead.
				if (rafraichissementAuto)
					reportMessage(WDMSG.formatMessage(strings[18], getNom()));
				if (this.valeur == null)
				{
					reportMessage(WDMSG.formatMessage(strings[5], getNom()));
					return false;
				}
				bReturn = writeValues();
				// After a successful write to a file that stands for a column, the parent column's
				// file is refreshed.
				if (bReturn && champParent != null && champParent.getDataFile() != null)
					champParent.getDataFile().refresh();
			}

		return bReturn;
	}

	public boolean bindSource(WDObjet pObjetAlim)
	{
		boolean bResult = true;
		String sNomFic = "";
		if (pObjetAlim != null)
		{
			sNomFic = pObjetAlim.getString();
		}
		// A null object and an empty name both release the linked file.
		if (sNomFic.equals(""))// Valeur NULL, on libère le fichier lié/géré
		{
			bResult = releaseFile(true, "");
		}
		else
		{
			try
			{
				HFDataFile hfDataFile = creerFichierLie(sNomFic);
				if (hfDataFile != null)
				{
					try
					{
						// Only a WDSourceDonnees receives the new file. A failure there is
						// reported, but the result stays true.
						if (pObjetAlim instanceof WDSourceDonnees)
						{
							((WDSourceDonnees) pObjetAlim).setValeur(hfDataFile);
						}
					}
					catch (WDException e)
					{
						WDErreurManager.reportError(e.getMessage(), e.getMessageDetail(), WDMSG.getLibelle(strings[20]));
					}
				}
				else
				{
					bResult = false;
				}
			}
			catch (WDException e)
			{
				bResult = false;
				WDErreurManager.reportError(e.getMessage(), e.getMessageDetail(), WDMSG.getLibelle(strings[20]));
			}
		}
		return bResult;
	}

	final public boolean canAccess(WDHF_Connexion pbase)
	{
		// The result is cached after the first call, so pbase and champCourant are consulted only
		// once. A non-model file always gives false.
		if (this.champValide == null)
		{
			try
			{
				this.champValide = isModele()
								? new Boolean(pbase.getDBAccess().isApplicable(this, champCourant))
								: Boolean.FALSE;
			} catch (WDSerializableException e)
			{
				 throw e;
			}
		}
		return this.champValide.booleanValue();
	}

}
