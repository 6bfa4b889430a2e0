package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class HFDataFile
  extends WDDataAccess
  implements HFDataSource, HyperFileApi
{
  private static final String[] STRINGS;
  
  /**
   * Liste des champs du fichier, indexés par leur nom normalisé
   */
  protected LinkedHashMap columns = new LinkedHashMap();
  
  /**
   * Mode de travail courant du fichier.
   */
  protected byte mode = 0;
  
  /**
   * Flag de modification des données
   */
  protected boolean modified = false;
  
  /**
   * Flag de validité du fichier
   */
  protected boolean valid = true;
  
  /**
   * Valeurs courantes du fichier
   */
  protected Object[] values = null;
  
  /**
   * Valeurs des champs de l'enregistrement (relues après une écriture)
   */
  protected Object[] rowValues = null;
  
  /**
   * Cache des valeurs du composant
   */
  protected HashMap cacheValeurs = null;
  
  /**
   * Indique que l'accès à la table ODBC a déjà été vérifié
   */
  protected boolean concatener = false;
  
  /**
   * Positionné lors de la vérification de l'accès au fichier
   */
  protected boolean autoRefresh = false;
  
  long handle;
  
  /**
   * Vérification d'un indice d'enregistrement et retrait de celui-ci du cache des valeurs
   * @param index indice de l'enregistrement
   * @param checkValidity v. si l'index doit être vérifié
   * @param report false si on n'autorise pas la fenêtre de message en cas d'erreur
   */
  public final boolean deleteRow(Integer index, boolean checkValidity, boolean report)
  {
    int indice = index.intValue();
    boolean index_valide = indice != -1;
    // -1 means no row: false is returned and the cache is left as it is.
    if (index_valide)
    {
      if (checkValidity)
      {
        try
        {
          index_valide = getApi().isIndexValid(indice);
          if (!index_valide && report)
          {
            HyperFileFunctions.showError(getApi());
          }
        }
        catch (IOFailureException e)
        {
          WDErreurManager.reportException(e);
        }
        catch (WDSerializableException e)
        {
          WDErreurManager.showError(e);
        }
      }
      // The entry is removed from the cache even when the check reports the index as invalid.
      if (cacheValeurs != null)
      {
        cacheValeurs.remove(index);
      }
    }
    return index_valide;
  }
  
  /**
   * Vérifie l'accès au fichier ; en ODBC, crée la table si elle n'existe pas
   * et que la création automatique est active.
   */
  public boolean execute(String sWhat, int vpresent)
  {
    boolean result = true;
    if (isOuvert())
    {
      // Fichier natif
      result = false;
      try
      {
        result = getApi().checkNamed(getHandle(), sWhat, vpresent);
        if (!result)
        {
          HyperFileFunctions.showError(getApi());
        }
      }
      catch (IOFailureException e)
      {
        WDErreurManager.reportException(e);
      }
      catch (WDSerializableException e)
      {
        WDErreurManager.showError(e);
      }
    }
    else
    {
      // On ODBC, a successful check sets concatener, so it runs only once per instance; a failed
      // check is repeated on the next call.
      if (!concatener)
      {
        for (HFField element : (Collection<HFField>) columns.values())
        {
          if (element.isInvalid())
          {
            // A single invalid field raises an error before any SQL is sent.
            WDErreurManager.throwError(WDMSG.formatText(STRINGS[33], element.getName(),
                    getName()));
          }
        }
        // Set before the connection is fetched, so it keeps its value even when no connection is
        // found.
        autoRefresh = vpresent == 1;
        WDHF_Connexion connexion = getConnexion2("", true, false);
        if (connexion != null)
        {
          SqlOperand dbAccess = connexion.getDBAccess();
          String source = getDatabaseName(true, dbAccess);

          String req = dbAccess.buildFunction(connexion.getDBAccess().buildSelectList(this),
                  source, "", "", 1);
          if (connexion.getDBAccess().checkOption(req, false))
          {
            concatener = true;
          }
          else
          {
            int res;
            reportConnectionError(connexion, "");
            res = connexion.getDBAccess().count();
            // =-------------------------------------------------------------
            // CREATION AUTOMATIQUE
            // =-------------------------------------------------------------
            // Si la table n'existe pas, on la crée puis on relance la vérification.
            if (res == 70018
                    && WDProjet.getInstance().isCreationAutoFichierDonnees())
            {
              if (writeRecord(sWhat, "", "", 1, false))
              {
                return execute(sWhat, vpresent);
              }
            }
            // =-------------------------------------------------------------
            result = false;
          }
        }
        else
        {
          result = false;
        }
      }
    }
    return result;
  }
  
  /**
   * Exécution d'une requête sur la connexion
   * @param sWhat requête à exécuter
   * @param connexion connexion ODBC associée au composant
   * @param add option transmise à l'exécution
   * @return v. si l'exécution s'est correctement effectuée
   */
  public boolean prepareRecord(String sWhat, WDHF_Connexion connexion, boolean add)
  {
    boolean result = false;
    // On failure the modified flag is cleared and valid is set back to true, after the error has
    // been reported.
    if (!connexion.getDBAccess().checkOption(sWhat, add))
    {
      reportConnectionError(connexion, "");
      modified = false;
      valid = true;
    }
    else
    {
      result = true;
    }
    return result;
  }
  
  /**
   * Création du fichier
   * @param vpresent v. si la présence du fichier doit d'abord être vérifiée
   * @return v. si l'opération s'est correctement passée
   */
  public boolean writeRecord(String sWhat, String sName, String sAttachedData, int digest, boolean vpresent)
  {
    // Nothing else runs when reinitialiser fails, and its false is returned.
    boolean result = reinitialiser();
    if (result)
    {
      if (!isOuvert())
      {
        // Fichier ODBC
        WDHF_Connexion connexion = getConnexion2("", true, false);
        if (connexion != null)
        {
          SqlOperand dbAccess = connexion.getDBAccess();
          if (!vpresent)
          {
            String id = dbAccess.quoteText(getDatabaseName(true, dbAccess));
            if (!dbAccess.checkOption(id, false))
            {
              reportConnectionError(connexion, "");
              return false;
            }
          }
          else
          {
            // On vérifie si le fichier existe
            String sql = dbAccess.buildFunction(STRINGS[7], getDatabaseName(true, dbAccess), "", "", 0);
            if (dbAccess.checkOption(sql, false))
            {
              // Fichier présent
              return true;
            }
          }
          if (!dbAccess.checkOption(dbAccess.getColumnNames(this)))
          {
            reportConnectionError(connexion, "");
            result = false;
          }
          else
          {
            // After the table is created, no current values are kept.
            values = null;
            result = true;
          }
        }
        else
        {
          result = false;
        }
      }
      else
      {
        // Fichier natif
        boolean creationAutoFichier = WDProjet.getInstance()
                .isCreationAutoFichierDonnees();
        WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
        result = false;
        try
        {
          if (vpresent)
          {
            result = getApi().checkNamedTriple(getHandle(), sWhat, sName, sAttachedData, digest);
          }
          else
          {
            result = getApi().hasEntryTriple(getHandle(), sWhat, sName, sAttachedData, digest);
          }
          if (!result)
          {
            HyperFileFunctions.showError(getApi());
          }
        }
        catch (IOFailureException e)
        {
          WDErreurManager.reportException(e);
        }
        catch (WDSerializableException e)
        {
          WDErreurManager.showError(e);
        }
        finally
        {
          WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(
                  creationAutoFichier);
        }
      }
    }
    return result;
  }
  
  /**
   * Écriture de l'enregistrement courant
   * @param args valeurs des champs du fichier
   * @param ajout mode d'écriture
   * @return si l'enregistrement s'est correctement passé
   */
  public boolean saveValues(Object[] args, boolean ajout)
  {
    boolean result = false;
    WDHF_Connexion connexion = getConnexion2("", true, true);
    if (connexion != null)
    {
      SqlOperand dbAccess = connexion.getDBAccess();
      StringBuffer sel = new StringBuffer(STRINGS[82]);
      sel.append(getNomComplet());
      sel.append("(");
      StringBuffer val = new StringBuffer(STRINGS[81]);
      // Champ d'identifiant automatique
      HFField sFieldToBeRetained = null;
      boolean sPrems = true;
      // Valeurs pour le prepared statement
      Collection params = new LinkedList();
      try
      {
        for (HFField element : (Collection<HFField>) columns.values())
        {
          if (!element.isExcluded())
          {
            // Le champ d'identifiant automatique n'est écrit que si sa valeur est fournie
            if (element.isAutoId())
            {
              long lid = 0;
              if (args[element.getIndex()] instanceof Number)
              {
                lid = ((Number) args[element.getIndex()]).longValue();
              }
              else
              {
                // A non-numeric argument is parsed as an integer; a null argument here would
                // throw.
                lid = new WDEntier(args[element.getIndex()].toString()).getInt();
              }
              // In update mode the auto id column is never written, only remembered. In add mode a
              // value of 0 is also left out, a negative value aborts with a message, and a
              // positive one is written like any other column.
              if (!ajout)
              {
                sFieldToBeRetained = element;
                continue;
              }
              else if (lid == 0)
              {
                sFieldToBeRetained = element;
                continue;
              }
              if (lid < 0)
              {
                showMessage(WDMSG.formatText(STRINGS[79], String.valueOf(lid),
                        getName()));
                return false;
              }
              sFieldToBeRetained = element;
            }
            // The separator goes before every included column except the first, in both the column
            // list and the value list.
            if (!sPrems)
            {
              sel.append(STRINGS[24]);
              val.append(STRINGS[24]);
            }
            sPrems = false;
            sel.append(element.getColumnName());
            // Type 30 columns take their value from rowValues rather than args, and only a
            // WDChaine is bound as a parameter. Each "?" appended here matches the next entry in
            // params, in the same order.
            if (element.getType() == 30)
            {
              Object val2 = rowValues[element.getIndex()];
              if (val2 != null && val2 instanceof WDChaine)
              {
                params.add(val2);
                val.append("?");
              }
              else
              {
                val.append(STRINGS[83]);
              }
            }
            else
            {
              val.append(dbAccess.formatValue(element, args[element.getIndex()],
                      0));
            }
          }
        }
        sel.append(")").append(val.toString()).append(")");
        String req = sel.toString();
        // In add mode the statement is combined with the database name before being run; in update
        // mode it runs as built.
        if (!dbAccess.matchesAny(ajout ? dbAccess.combineNames(req,
                getDatabaseName(true, dbAccess)) : req, params.toArray()))
        {
          reportConnectionError(connexion, "");
        }
        else
        {
          // Récupération de la clef générée
          long id = 0;
          Object reqCle = null;
          if (canAccess(connexion))
          {
            reqCle = dbAccess.getValue();
          }
          if (!ajout && sFieldToBeRetained != null)
          {
            // id is still 0 at this point, so a key returned by the connection is used when there
            // is one; otherwise it is computed by measure. The key is stored in rowValues, not in
            // values.
            if (id == 0
                    && reqCle != null)
            {
              rowValues[sFieldToBeRetained.getIndex()] = reqCle;
            }
            else
            {
              if (id == 0)
              {
                id = dbAccess.measure(this, sFieldToBeRetained);
              }
              rowValues[sFieldToBeRetained.getIndex()] = new Long(id);
            }
          }
          result = true;
        }
      }
      catch (WDSerializableException e)
      {
        // Serialization errors are rethrown unchanged; no result is returned for them.
        throw e;
      }
    }
    return result;
  }
  
  /**
   * Accesseur du mode de travail
   */
  public final int getState()
  {
    return mode;
  }
  
  /**
   * Appel de l'API sur le handle du fichier natif
   * @return résultat de l'API, 1031 en cas d'erreur ou si le fichier n'est pas natif
   */
  public int lock(int sWhat, int lockmode)
  {
    int resultat;
    if (isOuvert())
    {
      WDSerializableException e = null;
      IOFailureException f = null;
      try
      {
        resultat = getApi().queryIntByHandle(handle, sWhat,
                lockmode);
        return resultat;
      }
      catch (IOFailureException fe)
      {
        f = fe;
      }
      catch (WDSerializableException ee)
      {
        e = ee;
      }
      if (e != null)
      {
        WDErreurManager.showError(e);
      }
      else
      {
        WDErreurManager.reportException(f);
      }
    }
    // 1031 is returned both for a file that is not native and after an API error has been
    // reported.
    return 1031;
  }
  
  /**
   * Calcul de la position de l'enregistrement selon une clé
   * @param id_cle champ qui porte la clé
   * @param id_cle_valued paramètre transmis au calcul
   * @return position (en millièmes) de l'enreg dans le fichier (-1 en cas d'erreur)
   */
  public int locate(HFField id_cle, int id_cle_valued)
  {
    int result = -1;
    if (id_cle != null)
    {
      // Fichier natif
      if (isOuvert())
      {
        IOFailureException e = null;
        try
        {
          long keyHandle = id_cle.getKeyHandle();
          try
          {
            result = getApi().getOffset(handle, keyHandle,
                    id_cle_valued);
          }
          catch (IllegalArgumentException ex)
          {
            // On rattache le champ au fichier puis on relance l'appel
            id_cle.attach(getApi(), handle);
            result = getApi().getOffset(handle, keyHandle,
                    id_cle_valued);
          }
          if (result == -1)
          {
            HyperFileFunctions.showError(getApi());
          }
        }
        catch (IOFailureException fe)
        {
          e = fe;
          result = -1;
        }
        catch (WDSerializableException ee)
        {
          WDErreurManager.showError(ee);
        }
        if (e != null)
        {
          WDErreurManager.reportException(e);
        }
      }
      // Fichier ODBC
      else
      {
        if (values == null)
        {
          showMessage(WDMSG.formatText(STRINGS[5], getName()));
          return -1;
        }
        // A missing key only shows a message; the calculation still goes on.
        if (id_cle.getKey() == null)
        {
          showMessage(WDMSG.formatText(STRINGS[6], id_cle.getName(),
                  getName()));
        }
        long count = fetchLongValue(0, "", id_cle, true);
        // An empty file returns -1 here, which also keeps the division below from using a zero
        // count.
        if (count == 0)
        {
          // Aucun enregistrement
          return -1;
        }
        int cid_cum_rang = executeUpdate(id_cle, values, true,
                null);
        if (cid_cum_rang == -1)
        {
          result = -1;
        }
        else
        {
          // Position in thousandths, rounded to nearest: rank 25 out of 200 rows gives
          // 25*1000/200.0 = 125, and rank 1 out of 3 gives 333.33, rounded to 333.
          result = (int) Math.round(cid_cum_rang * 1000 / (double) count);
        }
      }
    }
    return result;
  }
  
  /**
   * Retourne un champ du fichier
   */
  @Override
  public <T extends HFItem> T getField(String nomChamp)
  {
    // The name is lowercased before normalizing. A name that is not in columns returns null.
    String champ = StringUtils.normalize(nomChamp.toLowerCase());
    return (T) columns.get(champ);
  }
}
