package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi{

   //###################################################################################
   //###                Variables membre
   //###################################################################################

   private static final String[] __STRINGS;

   /**
    * Hash map header des fichiers HyperFile
    */
   protected LinkedHashMap columns = new LinkedHashMap();

   /**
    * Index recorded in the SQL params of fields changed while the file is closed.
    */
   protected int currentIndex = 0;
   protected boolean modified = false;

   protected boolean valid = true;
   protected Object[] rowValues = null;

   protected Filtre currentKey = null;

   /**
    * Handle du fichier HyperFile ouvert
    */
   long handle;


   /**
    * When false, queries are built without a record count and the params are marked as not
    * counting.
    */
   protected boolean countEnabled;
   

   /**
    * Copie dans les rubriques du fichier les valeurs des rubriques d'un fichier source
    */
   public boolean copyFields(HFDataFile sourceFile,String fields,String sourceFields,int transferOption) {
      boolean hasFieldReached = false;
      Collection<HFField> availableFields = null;
      ArrayList<HFField> targetFlds = null;
      // Bit 0x800 (2048) allows primary key fields to be overwritten.
      boolean overrideFields = (transferOption & 0x800) == 2048;


      // Bit 0x20 (32) resets fields that receive no source value to their default value.
      boolean fillOtherFields = ((transferOption & 0x20) == 32) ;

      // Without a field list, every field of this file takes the value of the source field with
      // the same name. Despite its name, srcFld is a field of this file.
      if(fields==null) {
         availableFields = columns.values();
         ArrayList<HFField> notFoundFlds = new ArrayList<HFField>();
         for (HFField srcFld : availableFields) {
            HFField currentField = (HFField) sourceFile.getField(srcFld.getName());
            if(currentField!=null) {
               // Un champ de clé primaire n'est écrasé qu'avec l'option d'écrasement
               if(!srcFld.isPrimaryKey() || overrideFields) {
                  // On ne tient pas compte des rubriques à valeur imposée
                  if(!srcFld.isComputed()) {
                     WDObjet newValue = currentField.getValeur();
                     // Dans le cas ou une valeur à copier est à Null
                     // et que le fichier ne gère pas le Null, il faut passer une valeur vide
                     if(newValue.isValeurNull() && !isNullSupported()) {
                        if(srcFld.isNumeric()) {
                           newValue = new WDEntier();
                        } else {
                           newValue = new WDChaine();
                        }
                     }           
                     srcFld.setValeur(newValue);
                     hasFieldReached = true;
                  }
                  
               }
            } else {
               // Only fields with no same-named source field are collected. Skipped primary key
               // and computed fields keep their value, even with bit 0x20.
               notFoundFlds.add(srcFld);
            }
         }

         // Aucun champ compatible avec la source
         if(!hasFieldReached) {
            WDErreurManager
                  .throwError(WDMSG.formatMessage(
                        __STRINGS[69]
                        ,WDMSG.getMessage(__STRINGS[68])) +"\n" 
                        + WDMSG.formatMessage(__STRINGS[67]
                        ,getFileName(),sourceFile.getFileName())
                        );
         }
         
         if(fillOtherFields) {
            // Les champs absents de la source sont initialisés avec leur valeur par défaut
            for (HFField notFoundField : notFoundFlds) {
               notFoundField.setValeur(notFoundField.getDefaultValue().toString());
            }
         }
         
         
      } else {
         // An empty list means every field of this file.
         if(!fields.equals("")) {
            String valeurs[] = StringUtils.split(fields,__STRINGS[73]);
            targetFlds = new ArrayList<HFField>(valeurs.length);
            for (int i = 0; i < valeurs.length; i++) {
               // Names are trimmed, lowercased and normalized before lookup. An unknown name
               // raises an error.
               targetFlds.add(getRubriqueOuErreur(StringUtils.normalize(valeurs[i].trim().toLowerCase())));
            }
         } else {
            targetFlds = new ArrayList<HFField>(columns.values());
         }
         // Vérification si une liste de champs source a été donnée
         ArrayList<HFField> origFlds = null;
         if(sourceFields!=null) {
            if(sourceFields.equals("")) {
               origFlds = null;
               targetFlds = new ArrayList<HFField>(sourceFile.getRubriques().values());
            } else {
               String[] valeurs = StringUtils.split(sourceFields,__STRINGS[73]);
               origFlds = new ArrayList<HFField>(valeurs.length);
               for (int i = 0; i < valeurs.length; i++) {
                  origFlds.add(sourceFile.getRubriqueOuErreur(StringUtils.normalize(valeurs[i].trim().toLowerCase())));
               }
            }
            // Target and source lists are paired by position, so their sizes must match.
            if(origFlds==null || targetFlds.size()!=origFlds.size()) {
               WDErreurManager
                     .throwError(WDMSG.formatMessage(
                           __STRINGS[69]
                           ,WDMSG.getMessage(__STRINGS[68])
                           ) +"\n" + WDMSG.formatMessage(__STRINGS[71]
                           ,String.valueOf(targetFlds.size()),String.valueOf(origFlds.size())));
            }
         } 
         for (int i = 0; i < targetFlds.size(); i++) {
            HFField currentField = (HFField) targetFlds.get(i);
            // Unlike name matching, an explicit list raises an error for a primary key without
            // override, or for a computed field, instead of skipping it.
            if(currentField.isPrimaryKey() && !overrideFields) {
               WDErreurManager.throwError(WDMSG.formatMessage(__STRINGS[69]
                     ,WDMSG.getMessage(__STRINGS[68])) +"\n" + WDMSG.formatMessage(__STRINGS[72]
                     ,getFileName(),currentField.getName()));
            }
            if(currentField.isComputed()) {
               WDErreurManager.throwError(WDMSG.formatMessage(__STRINGS[69]
                     ,WDMSG.getMessage(__STRINGS[68]))+"\n" 
                     + WDMSG.formatMessage(__STRINGS[70]
                           ,currentField.getName()));
            }
            HFField sourceField = null;
            // Without a source list, the source field is looked up by the target's name.
            if(origFlds==null) {// Cas ou aucune source définie
               sourceField = (HFField) sourceFile.getField(currentField.getName());
            } else {
               sourceField = origFlds.get(i);
            }
            if(sourceField!=null) {
               hasFieldReached = true;
               WDObjet newValue = sourceField.getValeur();

               // Dans le cas ou une valeur à copier est à Null
               // et que le fichier ne gère pas le Null, il faut passer une valeur vide
               if(newValue.isValeurNull() && !isNullSupported()) {
                  if(currentField.isNumeric()) {
                     newValue = new WDEntier();
                  } else {
                     newValue = new WDChaine();
                  }
               }           
               currentField.setValeur(newValue);
            } else if(fillOtherFields) {
               currentField.setValeur(currentField.getDefaultValue().toString());
            }
         }
         // Aucun champ compatible avec la source
         if(!hasFieldReached) {
            WDErreurManager
                  .throwError(WDMSG.formatMessage(
                        __STRINGS[69]
                        ,WDMSG.getMessage(__STRINGS[68])) +"\n"
                        + WDMSG.formatMessage(
                        __STRINGS[67]
                        ,getFileName(),sourceFile.getFileName()));
         }
         
         if(fillOtherFields) {
            Iterator<HFField> fldIterator = columns.values().iterator();
            HFField currentFld = null;
            while(fldIterator.hasNext()) {
               currentFld = (HFField) fldIterator.next();
               // Every field of this file outside the target list is reset, and the default value
               // is stored as a string.
               if(targetFlds==null || !targetFlds.contains(currentFld)) {// Cas des champs non traités
                  currentFld.setValeur(currentFld.getDefaultValue().toString());
               }
            }
         }
      }
      return hasFieldReached;
   }
   
   /**
    * A null field gives false. With the file open the result comes from the native handle. An
    * IllegalArgumentException on the first call makes it attach the field to this handle and retry
    * once. With the file closed a pending SQL change with a Null value is recorded at
    * currentIndex, and the result is always true.
    */
   public boolean deleteField(HFField currentField) {
      boolean deleteState = false;
      if(currentField!=null) {
         if(isOuvert()) {
            try {
               try {
                  deleteState = getHandleFichier().isRangeActive(handle,currentField.getHandle());
               } catch (IllegalArgumentException e) {
                  currentField.attach(getHandleFichier(),handle);
                  deleteState = getHandleFichier().isRangeActive(handle,currentField.getHandle());
               }
               
               if(!deleteState) {
                  try {
                     HyperFileFunctions.showError(getHandleFichier());
                  } catch (IllegalArgumentException e) {
                     throw e;
                  }
               }
            } catch (IOFailureException e) {
               WDErreurManager.reportException(e);
            } catch (WDSerializableException e) {
               WDErreurManager.showError(e);
            }
         } else {
            SqlParams sqlParms = currentField.getSqlParams();
            if(sqlParms!=null) {
               try { 
                  sqlParms.setValue((String)null);
                  sqlParms.setIndex(currentIndex);
                  sqlParms.setPending(true);
               } catch (IllegalArgumentException e) {
                  throw e;
               } 
            }
            deleteState = true;                   
         }
      }
      return deleteState;
   }

   /**
    * With the file closed the field gets new pending SQL params at currentIndex and the result is
    * true. With the file open the native call is used, with the same single attach-and-retry. A
    * failure is reported and shown.
    */
   public boolean addField(HFField currentField, int keepFlags) {

      boolean success = true;

      // Implementation du SQL
      if(!isOuvert()) {
         try {
            if(currentField.getSqlParams()!=null) {
               // The previous params receive the current index before they are replaced below.
               currentField.getSqlParams().setIndex(currentIndex);
            }
         }catch(IllegalArgumentException e) {
            throw e;
         }

         SqlParams sqlParms = new SqlParams(currentField,currentIndex);
         try {
            currentField.setSqlParams(sqlParms);
            sqlParms.setPending(true);
         }catch(IllegalArgumentException e) {
            throw e;
         }
         try {
            // With keepFlags 16384 and a current key, the field is marked as part of the key.
            if(keepFlags == 16384 && currentKey!=null) {
               currentField.setKeyPart(true);
            }            
         }catch(IllegalArgumentException e) {
            throw e;
         } 
      } else {
         try {
            long fieldHandle = currentField.getHandle();         
            try {
               success = getHandleFichier().addField(handle,fieldHandle,keepFlags);
            } catch (IllegalArgumentException e) {
               currentField.attach(getHandleFichier(),handle);
               success = getHandleFichier().addField(handle,fieldHandle,keepFlags);
            }
         } catch (IOFailureException e) {
            WDErreurManager.reportException(e);
            success = false;
         } catch (WDSerializableException e) {
            WDErreurManager.showError(e);
            success = false;
         }                  
         if(!success) {
            try {
               HyperFileFunctions.showError(getHandleFichier());
            } catch (IllegalArgumentException e) {
               throw e;
            }
         }      
      }
      return success;
   }   
   
   /**
    * Recherche les enregistrements selon la valeur d'une rubrique et charge le premier trouvé
    * 
    * @param currentField : Instance de la rubrique
    * @param newValue : valeur recherchée
    * @param fromCurrentRecord : sens de parcours
    * @param verifyCacheValue : transmis lors du chargement des valeurs
    * @param optionFlags : options de lecture
    * @return true si un enregistrement a été chargé
    */
   public boolean saveField(HFField currentField,WDObjet newValue,boolean fromCurrentRecord,boolean verifyCacheValue,long optionFlags) {
      boolean success = false;
      boolean commitData = (0x1000L & optionFlags) != 4096L;
      boolean isUpdate = (0x200000L & optionFlags) == 2097152L;

      // Récupération de la valeur calculée
      if(currentField!=null && currentField.isComputed()) {
         // A computed field's value is transformed first, so both the empty check and the memo
         // comparison see the transformed value.
         newValue = applyTransform(currentField,newValue);
      }

      // Bit 0x1000 turns off commitData, and with an empty value no search is built: the call goes
      // to readRecord with bits 0x1000 and 0x200000 removed. Subtraction removes them only because
      // they are known to be set here: 0x1000 because commitData is false, 0x200000 only when
      // isUpdate. For example, 0x201004 becomes 0x4.
      if(!commitData && newValue.opEgal("")) {
         return readRecord(currentField, fromCurrentRecord,verifyCacheValue,((isUpdate)?optionFlags-2097152L:optionFlags)-4096L);
      }

      if(currentField==null) {
         success = false;
      } else {
         if(isOuvert()) {
            // With the file open the flags are narrowed to int, so bits above 31 are dropped.
            return writeField(currentField,newValue,fromCurrentRecord,verifyCacheValue,(int)optionFlags);
         } else {
            Object data = currentField.convertValue(newValue);

            boolean isMemoize = (0x2000L & optionFlags) == 8192L;
            boolean useCurrentKey = (0x4000L & optionFlags) == 16384L;
            SqlParams sqlParams = currentField.getSqlParams();
            if(sqlParams!=null) {
               if(isMemoize) {
                  try {
                     // Bit 0x2000 continues a previous search without a new query. The stored
                     // value must match case-insensitively, the results must be loaded, the commit
                     // mode must match, and the direction must be the same or the params
                     // reversible. It returns true if a row was read and false at the end of the
                     // cached results.
                     if((sqlParams.getValue().equalsIgnoreCase(data.toString()) && sqlParams.isLoaded() && 
                           sqlParams.isCommitData()==commitData) 
                           &&
                          (((fromCurrentRecord == sqlParams.isFromCurrent()) || sqlParams.isReversible()))) {

                        Object[] rubriques = null;
                        // Same direction as the stored search reads forward; the opposite
                        // direction reads backward through the same results.
                        if(fromCurrentRecord == sqlParams.isFromCurrent()) {
                           rubriques = sqlParams.readNext(this);
                        } else {
                           rubriques = sqlParams.readPrevious(this);
                        }
                        if(rubriques!=null) {
                           try {
                           setValues(rubriques,verifyCacheValue);
                           }catch(WDSerializableException e) {
                              throw e;
                           }
                           return true;
                        }                     
                        return false;
                     }
                  } catch (WDSerializableException e1) {
                     throw e1;
                  }
               } else {
                  try {
                     sqlParams.setIndex(currentIndex);
                     // When not continuing, the old params are detached and a fresh query is built
                     // below.
                     currentField.setSqlParams((SqlParams)null);
                  } catch (WDSerializableException e) {
                     throw e;
                  }
               }
            }
            // With no connection, success stays false.
            WDHF_Connexion connexion = getConnexion("",true,true);

            if(connexion!=null) {
               String tableName = connexion.getDBAccess().getTableName(this);

               String orderCustom = buildDefaultSql(currentField,fromCurrentRecord);
               StringBuffer whereCustom = new StringBuffer(__STRINGS[21]);

               if(currentField.isComputed()) {
                  // A computed value starting with expressionPrefix is a template parsed into SQL.
                  // Mode 1 is used when committing and mode 2 otherwise. Any other computed value
                  // is searched on the field named by getKeyFieldName.
                  if(data.toString().startsWith(String.valueOf(expressionPrefix))) {
                     if(commitData) {
                        try {
                           whereCustom.append("(").append(parseSqlTemplate(data.toString(),1,fromCurrentRecord,true,null)).append(")");
                        } catch (WDSerializableException e) {
                           throw e;
                        }               		
                     } else {
                        whereCustom.append("(").append(parseSqlTemplate(data.toString(),2,fromCurrentRecord,true,null)).append(")");
                     }
                     Object[] keyValue = null;
                     if(keyValue!=null) {
                        HFField fld = (HFField) getField((String)keyValue[0]);
                        whereCustom.append(__STRINGS[22]).append(buildFieldSqlWithPrefix(fld,keyValue[1],4,fromCurrentRecord,true,false));
                     }               	
                  } else {
                     HFField fld = (HFField) getField(currentField.getKeyFieldName());
                     if(commitData) {
                        try {
                           whereCustom.append(buildFieldSqlWithPrefix(fld,data,1,fromCurrentRecord,true,false));
                        } catch (WDSerializableException e) {
                           throw e;
                        }
                     } else {
                        whereCustom.append(buildFieldSqlWithPrefix(fld,data,2,fromCurrentRecord,true,false));
                     }
                     whereCustom.append(__STRINGS[22]).append(buildFieldSqlWithPrefix(fld,data,4,fromCurrentRecord,true,false));
                  }
               } else {
                  if(commitData) {
                     try {
                        whereCustom.append(buildFieldSqlWithPrefix(currentField,data,1,fromCurrentRecord,true,false));
                     } catch (WDSerializableException e) {
                        throw e;
                     }
                  } else {
                     whereCustom.append(buildFieldSqlWithPrefix(currentField,data,2,fromCurrentRecord,true,false));
                  }
                  whereCustom.append(__STRINGS[22]).append(buildFieldSqlWithPrefix(currentField,data,4,fromCurrentRecord,true,false));
               }  
               try {
                  whereCustom.append(")");
               } 
               catch (WDSerializableException err3) {throw err3;} 
               // && binds tighter than ||, so bit 0x4000 alone adds the currentKey condition even
               // when no filter is active. In that case, and whenever a filter is active,
               // currentKey must not be null.
               if(isFiltreActif() && currentField.getName().equals(currentKey.getFieldName()) || useCurrentKey) {
                  currentField.setKeyPart(true);                 
                  //On ajoute le filtre sur champ qui est la clef
                  whereCustom.append(__STRINGS[2]).append(currentKey.getCondition());          
               } else if(currentKey!=null && !currentField.getName().equals(currentKey.getFieldName())) {// On enlève le marqueur de morceau de clef
                  currentField.setKeyPart(false);
               }

               // On prépare le tri à inclure dans le SQL
               Object[] rubriques = getOrdreRubriques(currentField);
               String preparedSQL = "";
               if(rubriques!=null) {
                  preparedSQL = joinValues(rubriques,fromCurrentRecord);
               }
               SqlParams params = new SqlParams(currentField,currentIndex,data.toString(),commitData,isUpdate);
               int recordsSize = params.getCount();
               // With counting disabled the query gets -1 as its record count.
               if(!countEnabled) {
                  recordsSize = -1;
               }
               // The new params stay attached to the field so that a later call with bit 0x2000
               // can continue from them.
               currentField.setSqlParams(params);
               params.setFromCurrent(fromCurrentRecord);
               String fullSQL = connexion.getDBAccess().buildSelectQuery(tableName,orderCustom,whereCustom.toString(),preparedSQL,recordsSize);
               try {
                  success = prepareRecord(fullSQL,connexion,true);
               } catch (WDSerializableException e) {
                  throw e;
               }
               if(!success) {
                  return success;
               }
               int totalAffected = params.getCount();
               int nbEnreg=connexion.getDBAccess().fetchRecords(this,params);

               // A fetch count of -1 is reported as a connection error. Any non-positive count
               // below the expected total leaves the record unmodified and valid, and the method
               // returns false.
               if( nbEnreg<totalAffected && nbEnreg<=0 ) {
                  if(nbEnreg==-1) {
                     try {
                        reportConnectionError(connexion,"");
                     } catch (WDSerializableException e) {
                        throw e;
                     }
                  }
                  modified = false;
                  valid = true;
                  return false;
               }

               try {
                  params.setNoCount(!countEnabled);
               } catch (WDSerializableException err1) {
                  throw err1;
               }
               rubriques = params.readNext(this);
               if(rubriques!=null) {
                  setValues(rubriques,verifyCacheValue);
               } else {
                  return false;
               }
               // On success the result is the modified flag as left by setValues.
               success = modified;            
            }	      
         }
      } 
      return success;
   }

   /**
    * Chargement d'un fichier dans un champ Mémo ou BLOB
    * 
    * @param currentField : Rubrique devant contenir le fichier
    * @param fileToRead : fichier à charger, si null la rubrique reprend sa valeur par défaut
    */
   public boolean loadFile(HFField currentField,File fileToRead) {
      // The row values are built lazily on first use.
      if(rowValues==null) {
         rowValues = buildRowValues();
      } 
      // Only fields of type 30 can receive a file, otherwise an error is raised.
      if(currentField.getType()!=30) {
         WDErreurManager.throwError(WDMSG.formatMessage(__STRINGS[27]
               ,currentField.getName(),getFileName()));            
      }
      // A null file restores the field's default value.
      if(fileToRead==null) {
         rowValues[currentField.getIndex()]= currentField.getDefaultValue();
      } else {
         try {
            BufferedInputStream bufferImage = FileUtils.openBuffered(fileToRead);
            WDChaine obj = new WDChaine(bufferImage);
            rowValues[currentField.getIndex()]= obj;
         }catch(FileNotFoundException e) {
            // A missing file raises an error. False is returned if execution continues.
            WDErreurManager.throwError(WDMSG.formatMessage(__STRINGS[26]
                  ,fileToRead.getPath()));
            return false;
         }
      }
      return true;
   }

}
