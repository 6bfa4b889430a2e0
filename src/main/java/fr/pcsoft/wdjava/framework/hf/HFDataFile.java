package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi
{

   public HFDataFile(String defaultValue) {
      mode = 3;
      handle = -1L;
      ouvertureSeule = false;
      listeTampon = null;

      parent = null;

      countEnabled = true;
      nouvelEnregistrement = true;
      typeBase = 1;

      lastIndex = -1;

      this.defaultValue = defaultValue;
   }

   private final HFDataFile getParent()
   {
      return parent;
   }

   // Converts a series value into the column's array form when the column holds an array.
   private WDObjet applyTransform(HFField column, WDObjet valueToConvert)
   {
      WDObjet result = valueToConvert;

      if (column.isTableau() && valueToConvert != null && valueToConvert.isSerie()) {
         WDSerie serie = (WDSerie) valueToConvert;
         String[] valueAsArrayOfString = ValueConverter.objectsToStrings(serie.getTabValeurs());
         result = HyperFileFunctions.convertirSerie(this, column, valueAsArrayOfString);
      }

      return result;
   }

   // Picks the binary or text variant for each memo value before handing them to the file handle.
   private String evaluateMemo(HFField column, WDObjet initialValue, WDObjet valueToSet, String modificationDescription)
      throws IOFailureException
   {
      String result = "";

      if (initialValue.isMemoBinaire())
      {
         if (valueToSet.isMemoBinaire())
         {
            result = getHandleFichier().evaluerMemo(handle, column.getIdentifiant(), initialValue.getDonneeBinaire(), valueToSet.getDonneeBinaire(), modificationDescription);
         }
         else
         {
            result = getHandleFichier().evaluerMemo(handle, column.getIdentifiant(), initialValue.getDonneeBinaire(), valueToSet.getString(), modificationDescription);
         }
      }
      else if (valueToSet.isMemoBinaire())
      {
         result = getHandleFichier().evaluerMemo(handle, column.getIdentifiant(), initialValue.getString(), valueToSet.getDonneeBinaire(), modificationDescription);
      }
      else
      {
         result = getHandleFichier().evaluerMemo(handle, column.getIdentifiant(), initialValue.getString(), valueToSet.getString(), modificationDescription);
      }

      return result;
   }

   protected String cle;
   protected String defaultValue = "";
   private String nomParDefaut = "";
   private String nomPhysiqueComplet = null;
   protected String nomConnexion = "";
   private String abreviation = null;
   protected LinkedHashMap columns = new LinkedHashMap<>(); 

   protected HFField currentColumn = null;
   protected int currentIndex = 0;

   protected boolean fini = false;
   protected boolean modified = false;
   protected boolean valid = true;

   protected Object[] values = null;
   protected Object[] rowValues = null;
   protected Object[] backupValues = null;

   protected Filtre currentKey = null;
   protected boolean filtreActif = false;

   protected HFField parentElement = null;

   protected HFField rubriqueCourante = null;

   protected HashMap cacheValeurs = null;
   protected Boolean cachedResult = null;
   protected boolean concatener = false;

   protected boolean autoRefresh = false;

   protected WDHFRemote fichierHandle = null;
   protected byte mode = 0;
   long handle;
   protected boolean ouvertureSeule;
   private ArrayList listeTampon;
   protected HFDataFile parent;
   protected boolean countEnabled;
   private boolean nouvelEnregistrement;
   private int typeBase;
   private int lastIndex;

   private static final String SEPARATEUR = HFDataFile.decodeChars(HFDataFile.encodeChars(""));

   private static final String strings[] = new String[] {
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")), 	HFDataFile.decodeChars(HFDataFile.encodeChars("")),
   };

   private static final char[] delimiters = new char[] {};

   private static final String[] keywords = { strings[53], strings[60], strings[58], strings[50] };

   private static WDHF_Connexion connection = new WDHF_Connexion(HFDataFile.decodeChars(HFDataFile.encodeChars("")), 1);

}
