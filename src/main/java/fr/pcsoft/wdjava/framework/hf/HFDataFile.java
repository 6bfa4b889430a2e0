package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.BinaryMemo;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiValueRef;
import fr.pcsoft.wdjava.framework.hf.sql.SqlConversion;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.StringSplitter;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import fr.pcsoft.wdjava.framework.hf.sqlite.SqliteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Fichier de données HyperFile.
 *
 * A data file that works through the remote handle when it is open (isOuvert) and otherwise builds
 * SQL text that it sends over a connection. The filter state lives in currentKey and filtreActif.
 *
 * Column map keyed by normalized lower-case name. It also holds the last committed row (values)
 * and the working row (rowValues), kept as separate copies.
 *
 * Maps a query's fields (rubrique, kept in insertion order) to their current row values
 * (rowValues) and key values (valeurs), and builds insert statements from them.
 *
 * Classe d'accès à un fichier de HyperFile.
 */
public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi, HFSourceHolder, Cloneable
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
   /**
    * Nom de la variable du fichier.
    */
   protected String defaultValue = "";
   /**
    * Nom physique décrit du fichier.
    */
   private String nomParDefaut = "";
   /**
    * Nom physique avec template et base de données. <br>
    *
    * Nom physique du fichier, éventuellement composé de plusieurs noms séparés par SEPARATEUR.
    */
   private String nomPhysiqueComplet = null;
   /**
    * Nom de la connexion.
    *
    * Nom de la connexion associée au fichier.
    */
   protected String nomConnexion = "";
   /**
    * Abréviation associée au fichier de données.
    *
    * Nom d'alias du fichier.
    */
   private String abreviation = null;
   /**
    * Contient les colonnes du fichier
    *
    * Champs du fichier de données.
    *
    * Hash map header des fichiers HyperFile
    *
    * Liste des champs du fichier, indexés par leur nom normalisé
    *
    * Rubriques du fichier.
    */
   protected LinkedHashMap columns = new LinkedHashMap<>(); // Les colonnes de la source de donnees

   /**
    * Contient la colonne courante (sert en mode Remote & Local)
    */
   protected HFField currentColumn = null; // La colonne courante
   /**
    * Position de l'enregistrement en cours.
    *
    * Index recorded in the SQL params of fields changed while the file is closed.
    */
   protected int currentIndex = 0; // L'indice courant

   protected boolean fini = false;
   /**
    * Identifie si l'enregistrement en cours a été modifié ou non.
    *
    * Flag de modification des données
    */
   protected boolean modified = false; // Etat du flag de modification
   /**
    * Détermine si l'enregistrement courant est valide ou non.
    *
    * Flag de validité du fichier
    */
   protected boolean valid = true; // Etat de validite du fichier

   /**
    * Valeurs courantes du fichier
    *
    * Row from the last successful read, save or fetch. setValues stores it by reference.
    */
   protected Object[] values = null; // Les valeurs
   /**
    * Contient les valeurs de l'enregistrement
    *
    * Valeurs des champs de l'enregistrement courant.
    *
    * Valeurs des champs de l'enregistrement (relues après une écriture)
    *
    * Working row, filled with defaults on first use by the read and save methods.
    *
    * Valeurs des rubriques du la requete.
    */
   protected Object[] rowValues = null;
   protected Object[] backupValues = null;

   protected Filtre currentKey = null;
   /**
    * Indique si on doit tenir compte du filtre.
    */
   protected boolean filtreActif = false;

   protected HFField parentElement = null; // rubrique retournée par défaut par getRubrique

   /**
    * Rubrique principale du fichier, calculée à la demande.
    */
   protected HFField rubriqueCourante = null;

   /**
    * Cache des enregistrements par indice
    *
    * Cache des valeurs du composant
    *
    * Cache des valeurs des constantes de sous-requete.
    */
   protected HashMap cacheValeurs = null;
   protected Boolean cachedResult = null;
   /**
    * Indique que l'accès à la table ODBC a déjà été vérifié
    *
    * Si true les noms physiques ajoutés sont concaténés.
    */
   protected boolean concatener = false;

   /**
    * Positionné lors de la vérification de l'accès au fichier
    */
   protected boolean autoRefresh = false;

   /**
    * Connexion associée au fichier.
    *
    * Handle du fichier.
    */
   protected WDHFRemote fichierHandle = null;
   /**
    * The value 2 selects the remote path in fetchValue.
    *
    * Mode 2 sends every read, write and execute through the remote access object; any other value
    * uses the local engine.
    *
    * Mode de connexion (2 : RMI).
    *
    * Mode de travail courant du fichier.
    *
    * Value 2 sends updateRecord through the remote handle; any other value uses the local HF
    * calls.
    *
    * Mode d'accès aux données (1 et 2 : HyperFile, 3 : base de type 17)
    */
   protected byte mode = 0;
   // handler du fichier en cours d'accès.
   /**
    * Passed with every local and remote read call.
    *
    * -1 means no handle is held; releaseLocks then does nothing.
    *
    * Handle du fichier HyperFile ouvert
    */
   long handle;
   /**
    * Passed to setTransactional() of every file created by creerFichier.
    */
   protected boolean ouvertureSeule;
   private ArrayList listeTampon;
   protected HFDataFile parent;
   /**
    * When false, queries are built without a record count and the params are marked as not
    * counting.
    */
   protected boolean countEnabled;
   /**
    * Indique si on autorise le positionnement sur une nouvelle ligne.
    * on passe à true quand on assigne une nouvelle valeur à une rubrique.
    *
    * Indique si un nouvel enregistrement a été créé.
    */
   private boolean nouvelEnregistrement;
   /**
    * Type de base.
    */
   private int typeBase;
   private int lastIndex;

   /**
    * Séparateur entre la base et le template dans le nom physique complet. <br>
    *
    * Séparateur entre les noms physiques concaténés.
    */
   private static final String SEPARATEUR = HFDataFile.decodeChars(HFDataFile.prepareChars(""));

   // chaînes utilisées par la classe
   /**
    * Pour les messages d'erreur de la classe HFDataFile
    */
   private static final String strings[] = new String[] {
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")), 	HFDataFile.decodeChars(HFDataFile.prepareChars("")),
   };

   // caractères délimiteurs (triés pour la recherche dichotomique)
   private static final char[] delimiters = new char[] {};

   // mots-clés (triés pour la recherche dichotomique)
   private static final String[] keywords = { strings[53], strings[60], strings[58], strings[50] };

   private static WDHF_Connexion connection = new WDHF_Connexion(HFDataFile.decodeChars(HFDataFile.prepareChars("")), 1);

	// récupère les informations de requête et les transforme pour renvoyer une condition utilisable en SQL
	// on profite aussi de faire une analyse de syntaxe
	private String parseCondition(String where, LinkedList listeFils)
	{
		// la requete à retourner
		StringBuffer requete = new StringBuffer("");
		// On compte le nombre de parenthèses ouvrantes
		int nbPOpen = 0;
		// On compte le nombre de parenthèses fermantes
		int nbPClose = 0;
		// dernier opérateur lu
		String libelle = "";
		// dernier mot-clé lu
		String motCle = "";
		// dernier élément lu (nom ou valeur)
		String fullLibelle = "";
		// bascule à chaque élément lu : vrai après le premier membre d'une comparaison
		boolean guillemetOuvert = false;
		// Vrai si on vient de lire le premier membre d'une comparaison
		boolean sortieDeTete = false;
		// Vrai si on vient de lire le second membre d'une comparaison
		boolean eltApresComp = false;
		// Vrai si un mot-clé attend encore une comparaison
		boolean comparaisonAttendue = false;

		int taille = where.length();
		SqlOperand sqlOp = getSqlOperand();

		// on boucle sur la chaine
		for (int posChaine = 0; posChaine < taille; posChaine++)
		{
			// On lit le caractère suivant
			char c = where.charAt(posChaine);
			switch (c)
			{
				case ' ':
					// si on a un espace, on l'ajoute au résultat
					requete.append(' ');
					break;
				case '\'':
				{
					StringBuffer buffer = new StringBuffer("");
					// Skips the opening apostrophe. The loop stops on the closing one, and the for
					// increment moves past it. A doubled apostrophe ends the string, because there
					// is no escape handling.
					posChaine++;
					// on prend un char d'avance, s'il y en a un
					if (posChaine < taille)
						where.charAt(posChaine);
					// on boucle jusqu'à trouver la prochaine apostrophe ou
					// la fin de la chaine
					while (posChaine < taille)
					{
						// on prend le caractère
						char prc = where.charAt(posChaine);
						if (prc == '\'')
						{
							break;
						}
						buffer.append(prc);
						posChaine++;
					}
					// si on sort de la boucle sans apostrophe fermante, c'est une erreur
					if (posChaine >= taille)
					{
						reportSimpleError(WDMSG.getMessage(strings[52]));
						// This break leaves only the switch; posChaine already equals taille, so
						// the outer loop ends next.
						break;
					}
					if (sortieDeTete || eltApresComp)
					{
						// On a déjà valué le membre courant de la clause
						reportSimpleError(WDMSG.formatMessage(strings[61], buffer.toString()));
					}
					// On inverse l'état de la bascule
					guillemetOuvert = !guillemetOuvert;
					if (guillemetOuvert == false)
					{
						// After a "]" operator or strings[57], the value is wrapped in strings[59]
						// and strings[51] instead of plain apostrophes.
						if (libelle.equals("]") || libelle.equals(strings[57]))
						{
							requete.append(strings[59]).append(buffer.toString()).append(strings[51]);
						}
						else if (libelle.equals(strings[55]))
						{
							// Mettre la chaine à l'interieur sans chercher à la comparer
							requete.append('\'').append(buffer.toString()).append(strings[51]);
							eltApresComp = true;
							// This break skips the fullLibelle update below, so fullLibelle keeps
							// the previous element.
							break;
						}
						else
						{
							String chaine = buffer.toString();
							// On tente la coercition de type (champ de type Date par
							// exemple).
							HFField lastElt = (HFField) getField((String) (listeFils.size() > 0 ? listeFils.getLast()
									: ""));
							if (lastElt != null && lastElt.isConvertible())
							{
								requete.append(sqlOp.formatValue(lastElt,
										lastElt.convertValue(new WDChaine(chaine)), 0));
							}
							else
							{
								requete.append('\'').append(buffer.toString()).append('\'');
							}
						}
						eltApresComp = true;
					}
					else
					{
						requete.append('\'').append(buffer.toString()).append('\'');
						sortieDeTete = true;
						comparaisonAttendue = false;
					}
					fullLibelle = buffer.toString();
				}
					break;
				case '(':
					// On ajoute toujours une parenthèse ouvrante au résultat
					requete.append('(');
					// On incrémente le nombre de parenthèses ouvrantes
					nbPOpen++;
					break;
				case ')':
					// On ajoute toujours une parenthèse fermante au résultat
					requete.append(')');
					// On incrémente le nombre de parenthèses fermantes
					nbPClose++;
					break;
				case '<':
				{
					requete.append(c);
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					// Reads the first non-blank character after the operator. When it completes a
					// two-character operator, posChaine jumps over the blanks and that character,
					// so "< =" is emitted as "<=".
					char successeur = posChaine + 1 + nbBlancs < taille ? where.charAt(posChaine + 1 + nbBlancs) : ' ';
					if (successeur == '=' || successeur == '>')
					{
						requete.append(successeur);
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '=':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = posChaine + 1 + nbBlancs < taille ? where.charAt(posChaine + 1 + nbBlancs) : ' ';
					if (successeur == '=')
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					// Both "=" and "==" are emitted as strings[14].
					requete.append(strings[14]);
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '>':
				{
					requete.append(c);
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = posChaine + 1 + nbBlancs < taille ? where.charAt(posChaine + 1 + nbBlancs) : ' ';
					if (successeur == '=')
					{
						requete.append(successeur);
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case ']':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = posChaine + 1 + nbBlancs < taille ? where.charAt(posChaine + 1 + nbBlancs) : ' ';
					if (successeur == '=')
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					// Both "]" and "]=" are emitted as strings[15], the same output as "~]".
					requete.append(strings[15]);
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '~':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = posChaine + 1 + nbBlancs < taille ? where.charAt(posChaine + 1 + nbBlancs) : ' ';
					// For any other follower, the error is reported and posChaine is not advanced,
					// so that character is parsed next.
					if (successeur != '=' && successeur != '~' && successeur != ']')
					{
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					else
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					switch (successeur)
					{
						// "~=" and "~~" are reported as unsupported and add nothing to the query.
						case '=':
						case '~':
							// opérateur non géré
							reportSimpleError(WDMSG.formatMessage(strings[56], libelle));
							break;
						case ']':
							requete.append(strings[15]);
							break;
						default:
							break;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				default:
				{
					// on prend un mot jusqu'au prochain délimiteur
					StringBuffer mot = new StringBuffer("");
					while (posChaine < taille)
					{
						// on prend le caractère
						char prc = where.charAt(posChaine);
						if (Arrays.binarySearch(delimiters, prc) >= 0)
						{
							break;
						}
						mot.append(prc);
						posChaine++;
					}
					String motLu = mot.toString();
					// les mots-clés sont comparés en majuscules
					int indMCle = Arrays.binarySearch(keywords, motLu.toUpperCase());
					// si on a un mot-clé
					if (indMCle >= 0)
					{
						if (eltApresComp == false)
						{
							// Erreur : la comparaison précédente n'est pas complète
							reportSimpleError(WDMSG.formatMessage(strings[61], motLu));
						}
						// Each pair of spellings maps to one output word. Other keywords only
						// update the parser state and emit nothing.
						if (motLu.equalsIgnoreCase(strings[60]) || motLu.equalsIgnoreCase(strings[53]))
						{
							requete.append(strings[53]);
						}
						else if (motLu.equalsIgnoreCase(strings[58]) || motLu.equalsIgnoreCase(strings[50]))
						{
							requete.append(strings[58]);
						}
						motCle = motLu;
						eltApresComp = false;
						comparaisonAttendue = true;
						// le délimiteur sera traité au tour suivant
						posChaine--;
						break;
					}
					if (sortieDeTete || eltApresComp)
					{
						// On a déjà valué le membre courant de la clause
						reportSimpleError(WDMSG.formatMessage(strings[61], motLu));
					}
					// On inverse l'état de la bascule
					guillemetOuvert = !guillemetOuvert;
					if (guillemetOuvert)
					{
						sortieDeTete = true;
						comparaisonAttendue = false;
					}
					else
					{
						eltApresComp = true;
					}
					// si c'est un double, on le met tel quel dans le résultat
					boolean isDouble = true;
					try
					{
						Double.parseDouble(motLu);
					}
					catch (NumberFormatException e)
					{
						isDouble = false;
					}
					if (isDouble == false)
					{
						requete.append(!isPlainText() ? StringUtils.quoteIdentifier(motLu) : motLu);
						// On examine si le nom est préfixé : fichier.rubrique
						int pts = motLu.indexOf('.');
						String sChamp;
						if (pts >= 0)
						{
							String cPerso = motLu.substring(0, pts);
							// le préfixe doit être le nom du fichier
							if (StringUtils.compare(getName(), cPerso, 20) != 0)
							{
								reportSimpleError(WDMSG.formatMessage(strings[54], cPerso));
							}
							// Only the first dot splits: "a.b.c" gives prefix "a" and field "b.c".
							sChamp = motLu.substring(pts + 1, motLu.length());
						}
						else
						{
							sChamp = motLu;
						}
						// listeFils belongs to the caller and is only appended to, so names from
						// earlier calls stay in it.
						listeFils.add(sChamp);
						fullLibelle = motLu;
					}
					else
					{
						// on se contente de mettre le double tel quel (pour les cst)
						requete.append(motLu);
						fullLibelle = motLu;
					}
					// le délimiteur sera traité au tour suivant
					posChaine--;
				}
					break;
			}
		}
		// S'il manque des parenthèses, c'est une erreur
		if (nbPOpen < nbPClose)
		{
			reportSimpleError(WDMSG.formatMessage(strings[61], ")"));
		}
		if (nbPOpen > nbPClose)
		{
			reportSimpleError(WDMSG.formatMessage(strings[61], "("));
		}
		// un premier membre sans comparaison
		if (sortieDeTete)
		{
			reportSimpleError(WDMSG.formatMessage(strings[61], fullLibelle));
		}
		// une comparaison sans second membre
		if (guillemetOuvert)
		{
			reportSimpleError(WDMSG.formatMessage(strings[61], libelle));
		}
		// un mot-clé sans comparaison derrière
		if (comparaisonAttendue)
		{
			reportSimpleError(WDMSG.formatMessage(strings[61], motCle));
		}
		// on retourne la requete adaptée à l'utilisation en SQL
		return requete.toString();
	}

	private final void storeValue(Integer index, HFRecordRef rec)
	{
		// The cache is created on the first store. Storing the same index again replaces the
		// earlier record.
		if (cacheValeurs == null)
		{
			cacheValeurs = new HashMap<>();
		}
		cacheValeurs.put(index, rec);
	}

	private final void reportEvent(String utilisateur,
		String libelle,
		int type,
		String msg)
	{
		String driver = "";
		String connection = "";
		// Without a connection, the driver and source are logged as empty strings.
		WDHF_Connexion conn = getConnexion("", false, false);
		if (conn != null)
		{
			driver = conn.getDriverJDBC();
			connection = conn._getSourceConnexion();
		}
		HyperFileFunctions.logEvent(utilisateur, type, msg, getName(), libelle, driver,
			connection);
	}

	private final void reportError(int errNumber,
		String libelle,
		String msg)
	{
		String driver = "";
		String connection = "";
		WDHF_Connexion conn = getConnexion("", false, false);
		if (conn != null)
		{
			driver = conn.getDriverJDBC();
			connection = conn._getSourceConnexion();
		}
		HyperFileFunctions.logError(errNumber, libelle, getName(), msg, driver, connection);
	}

	private void setParent(HFDataFile p)
	{
		parent = p;
	}

	private boolean fetchValue(int mode, boolean reload)
	{
		WDHFRemote remote = getHandleFichier();
		boolean result = false;
		try
		{
			// The field mode, not the parameter, chooses the path. The parameter is only passed on
			// as the read mode.
			if (this.mode == 2)
			{
				RmiState state = new RmiState();
				state.setValues(rowValues);
				if (currentColumn == null || reload)
				{
					result = remote.hasRecord(state, handle, mode);
				}
				else
				{
					// mono colonne
					state = remote.findRecord(state, currentColumn.getIndex(), handle, mode);
					if (state != null)
					{
						// Assignment inside the test: result takes isPending(). If state is null,
						// result stays false.
						if (result = state.isPending())
						{
							rowValues[currentColumn.getIndex()] = state.getValues()[0];
						}
					}
				}
			}
			else
			{
				// Columns are rebound to rowValues before every read, so the read fills that
				// array.
				getWDHF().bindColumns(handle, columns.values().toArray(), rowValues);
				result = getWDHF().read(handle, mode);
				if (result && !reload)
				{
					if (currentColumn != null)
					{
						try
						{
							// Type 24 is read as a Long and every other type as an Integer.
							if (currentColumn.getType() == 24)
							{
								rowValues[currentColumn.getIndex()] = Long.valueOf(getWDHF().readLong(
									currentColumn.getFieldName()));
							}
							else
							{
								rowValues[currentColumn.getIndex()] = new Integer(getWDHF().readInt(
									currentColumn.getFieldName()));
							}
						}
						catch (IllegalArgumentException e)
						{
							// la colonne n'est pas encore liée : on la lie puis on relit
							currentColumn.attach(getHandleFichier(), handle);
							if (currentColumn.getType() == 24)
							{
								rowValues[currentColumn.getIndex()] = Long.valueOf(getWDHF().readLong(
									currentColumn.getFieldName()));
							}
							else
							{
								rowValues[currentColumn.getIndex()] = new Integer(getWDHF().readInt(
									currentColumn.getFieldName()));
							}
						}
					}
				}
			}
		}
		catch (WDSerializableException q)
		{
			WDErreurManager.showError(q);
			// After an exception, the error display below is skipped.
			return result;
		}
		catch (IOFailureException s)
		{
			WDErreurManager.reportException(s);
			return result;
		}
		if (result == false)
		{
			// Only a read that returned false without an exception shows the error.
			try
			{
				HyperFileFunctions.showError(getHandleFichier());
			}
			catch (WDSerializableException q)
			{
				WDErreurManager.showError(q);
			}
		}
		return result;
	}
	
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
			WDErreurManager.reportException(e);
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
			WDErreurManager.reportException(e);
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
			WDErreurManager.reportException(e);
		}
		
		return ((result) && (modified));
	}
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
		listeTampon.add(StringUtils.normalize(base.getName().toLowerCase()));
		if( base.isRequete() == true ) {
			HFSession.get().addRequete((HFQuery) base);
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
			WDErreurManager.reportException(e);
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
    if (b.length == 1) {
      b[0] ^= 0x44;
    }
    return b;
  }

  /**
   * Starts at -1, so the first getCachedCount asks the connection.
   */
  private int cachedCount = -1;

  /**
   * Se positionne sur un enregistrement.
   * 
   * @return <code>true</code> si l'enregistrement a été trouvé et que
   *         <code>modified</code> est vrai.
   */
  private boolean seekRecord(long position, int flags) {
    boolean trouve = false;
    WDHFRemote h = getHandleFichier();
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
        HyperFileFunctions.showError(getHandleFichier());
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
  public void releaseLocks() {
    if (fichierHandle != null && handle != -1) {
      if (mode == 2) {
        try {
          getHandleFichier().releaseHandle(handle);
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
    WDHFRemote h = getHandleFichier();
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
        HyperFileFunctions.showError(getHandleFichier());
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
      ok = getHandleFichier().isNameGlobal(alias);
    } catch (IOFailureException e) {
      WDErreurManager.handleThrowable(e);
    } catch (WDSerializableException e2) {
      WDErreurManager.showError(e2);
    }
    if (!ok) {
      HyperFileFunctions.showError(getHandleFichier());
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
    reportEvent(error, "", 0, "");
  }

  public String getDescription() {
    return getDatabaseName(true, (SqlOperand) null);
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
        value = getHandleFichier().getLongByHandle(handle);
        if (value == -1) {
          HyperFileFunctions.showError(getHandleFichier());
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
          cachedCount = (int) getHandleFichier().getLongAt(getHandle(), 97);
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
        result[c.getIndex()] = c.getValeurCourante();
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
        r = getHandleFichier().getQuotaByHandle(handle);
      } catch (IOFailureException e) {
        WDErreurManager.handleThrowable(e);
      } catch (WDSerializableException e2) {
        WDErreurManager.showError(e2);
      }
      if (r < 0) {
        HyperFileFunctions.showError(getHandleFichier());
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
    return getIdFileSession(true);
  }

  public SqlOperand getDBAccess() {
    return getConnexion("", false, false).getDBAccess();
  }

  public final String getAbbreviation() {
    // A missing abbreviation reads as an empty string.
    return this.abreviation == null ? "" : this.abreviation;
  }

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
      return (WDHF) getHandleFichier();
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
        r = getHandleFichier().countByHandle(handle, index);
      } catch (IOFailureException e) {
        r = -1;
        WDErreurManager.handleThrowable(e);
      } catch (WDSerializableException e2) {
        r = -1;
        WDErreurManager.showError(e2);
      }
      if (r < 0) {
        HyperFileFunctions.showError(getHandleFichier());
      }
    }
    return r;
  }

	/**
	 * Returns the integer read from column 1 of the result. It returns -1 when there is no
	 * connection, when execution fails, or when no integer can be read, and errors are reported
	 * first in the last two cases.
	 */
	public int executeUpdate(HFField target, Object[] predicateFields, boolean excludeCurrentKey, Object excludeFieldTag) {
		WDHF_Connexion conn = this.getConnexion("", true, true);
		if (conn == null) {
			return -1;
		} else {
			StringBuffer sql = new StringBuffer(strings[3]);
			sql.append(target.getLogicalName());
			sql.append(strings[4]).append(this.buildDefaultSql((HFField)null, excludeCurrentKey));
			Object[] keyFields = this.getOrdreRubriques(target);
			// Conditions are only added when the target has ordered fields. Without them the
			// statement has no key, exclude or filter terms.
			if (keyFields != null && keyFields.length > 0) {
				sql.append(this.buildParameterList(keyFields, !excludeCurrentKey, predicateFields));
				if (excludeFieldTag != null) {
					sql.append(strings[2]);
					sql.append(this.buildFieldSqlWithPrefix(target, excludeFieldTag, 2, true, true, false));
				}

				// The active filter is only applied inside the key block, so a target with no
				// ordered fields ignores it.
				if (this.isFiltreActif() && target.isFilterable()) {
					sql.append(strings[2]).append(this.currentKey.getCondition());
				}
			}

			if (!conn.getDBAccess().checkOption(sql.toString(), true)) {
				this.reportConnectionError(conn, "");
				return -1;
			} else {
				Integer rows = conn.getDBAccess().getIntegerValue(1, true);
				if (rows == null) {
					this.reportConnectionError(conn, "");
					return -1;
				} else {
					return rows;
				}
			}
		}
	}

	/**
	 * When the file is open, the remote count is used and a result of -1 shows the error but is
	 * still returned. When it is closed, a count query is run instead.
	 */
	public long fetchLongValue(int fetchMode, String value, HFField field, boolean fallbackToCache) {
		long result;
		if (this.isOuvert()) {
			result = -1L;
			try {
				result = getHandleFichier().countRecords(this.handle, fetchMode);
				if (result == -1L) {
					HyperFileFunctions.showError(getHandleFichier());
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
			}
		} else {
			WDHF_Connexion connection = this.getConnexion("", true, true);
			if (connection == null) {
				result = -1L;
			} else {
				String str = strings[84];
				String from = this.buildDefaultSql(field, true);
				String where = "";
				// value is dereferenced before field is checked, so it must not be null. An empty
				// value means no value condition. A value condition takes priority over the active
				// filter, and the filter is used only when fallbackToCache is set.
				if (!value.equals("") && field != null) {
					where = strings[45] + this.buildFieldSqlWithPrefix(field, value, 2, true, true, false);
				} else if (fallbackToCache && this.isFiltreActif()) {
					if (!this.currentKey.getCondition().equals("")) {
						where = strings[45] + this.currentKey.getCondition();
					}
				}

				str = connection.getDBAccess().buildFunction(str, from, where, "", -1);
				if (!connection.getDBAccess().checkOption(str, true)) {
					this.reportConnectionError(connection, "");
					return -1L;
				} else {
					Integer value2 = connection.getDBAccess().getIntegerValue(1, true);
					if (value2 == null) {
						this.reportConnectionError(connection, "");
						result = -1L;
					} else {
						// The count is read as an int and widened to long.
						result = value2.intValue();
					}
				}
			}
		}

		return result;
	}

	/**
	 * When the file is open, this never returns null: a failed remote call shows the error and
	 * yields an empty WDChaine.
	 */
	public WDChaine callFunction(HFField field, String[] value) {
		WDChaine str = null;
		if (this.isOuvert()) {
			try {
				long h = field.getHandle();

				try {
					str = getHandleFichier().buildCompositeValue(this.handle, h, value);
				} catch (IllegalArgumentException e) {
					// the field is not known to the remote side yet: register it and retry
					field.attach(getHandleFichier(), this.handle);
					str = getHandleFichier().buildCompositeValue(this.handle, h, value);
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
				str = null;
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
				str = null;
			}

			if (str == null) {
				HyperFileFunctions.showError(getHandleFichier());
				str = new WDChaine();
			}

			return str;
		} else {
			// encoded as prefix + name/value pairs, min/max markers replaced by the component bounds
			StringBuffer buffer = new StringBuffer(String.valueOf(HyperFileApi.COMPOSITE_PREFIX));
			// Extra values or extra components are dropped. For example, 3 values and 2 components
			// give 2 name/value pairs.
			int len = Math.min(value.length, field.getComponentCount());
			Iterator keyIterator = field.getComponentNames();

			for(int i = 0; i < len; ++i) {
				if (i > 0) {
					buffer.append(COMPONENT_SEPARATOR);
				}

				HFField frkField = (HFField)this.getField((String)keyIterator.next());
				// This writes back into the caller's array, so the caller sees the substituted
				// values.
				value[i] = value[i].replaceAll(String.valueOf(MIN_MARKER), frkField.getMinValue().toString());
				value[i] = value[i].replaceAll(String.valueOf(MAX_MARKER), frkField.getMaxValue().toString());
				buffer.append(frkField.getLogicalName()).append(VALUE_SEPARATOR).append(value[i]);
			}

			return new WDChaine(buffer.toString());
		}
	}

	/**
	 * Returns null when the rights check fails. concatener or checkRights == false skips that
	 * check. An unknown connection name is reported and falls back to the shared static
	 * connection.
	 */
	public WDHF_Connexion getConnexion(String connectionInfo, boolean connect, boolean checkRights) {
		WDHF_Connexion connexion = null;
		if (!checkRights || this.concatener || this.isAutorisee()) {
			if (!this.nomConnexion.equals("")) {
				WDHF_Connexion named = HFSession.get().getConnexion(this.nomConnexion);
				if (named != null) {
					if (connect) {
						if (connectionInfo.equals("")) {
							// With no connection info, an already active connection is reused.
							// With info given, connecte is always called.
							if (named.isConnexionActive() || named.connecte(true, null)) {
								connexion = named;
							}
						} else if (named.connecte(true, connectionInfo)) {
							connexion = named;
						}
					} else {
						connexion = named;
					}
				} else {
					WDErreurManager.reportError(WDMSG.formatMessage(strings[64], this.nomConnexion));
					connexion = connection;
				}
			} else {
				connexion = connection;
			}
		}

		return connexion;
	}

	/**
	 * Returns null both when there is no cache and when the key is absent.
	 */
	public final HFRecordRef getCachedValue(Integer key) {
		return this.cacheValeurs == null ? null : (HFRecordRef)this.cacheValeurs.get(key);
	}

	@Override
	public final <T extends HFItem> T getColumn(String name) {
		return (T)this.columns.get(name);
	}

	public String buildValueFilter(HFField field, int comparisonOp, WDObjet value) {
		if (field != null) {
			if (field.isComposite()) {
				value = this.applyTransform(field, value);
			}
		}

		String ret;
		// Only a composite binary value on an open file goes through the remote binary filters.
		// For other operators the value falls back to its text form.
		if (field.isComposite() && value.isMemoBinaire() && this.isOuvert()) {
			try {
				long finfo = field.getHandle();
				try {
					if (comparisonOp == 1) {
						ret = getHandleFichier().filterEqualBinary(this.handle, finfo, value.getDonneeBinaire());
					} else if (comparisonOp == 2) {
						ret = getHandleFichier().filterGenericBinary(this.handle, finfo, value.getDonneeBinaire());
					} else {
						return this.buildArgsSql(field, comparisonOp, new String[]{value.getString()});
					}
				} catch (IllegalArgumentException e) {
					field.attach(getHandleFichier(), this.handle);
					if (comparisonOp == 1) {
						ret = getHandleFichier().filterEqualBinary(this.handle, finfo, value.getDonneeBinaire());
					} else if (comparisonOp == 2) {
						ret = getHandleFichier().filterGenericBinary(this.handle, finfo, value.getDonneeBinaire());
					} else {
						ret = null;
					}
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
				ret = null;
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
				ret = null;
			}

			// On failure the previous filter stays in place and null or "" is returned.
			if (ret == null || ret.equals("")) {
				HyperFileFunctions.showError(getHandleFichier());
				return ret;
			}

			this.currentKey = new Filtre("", "", ret, null, null);
			this.filtreActif = true;
			return ret;
		}

		String text = value.getString();
		// A composite-encoded string is split back into one value per component.
		if (text.startsWith(String.valueOf(HyperFileApi.COMPOSITE_PREFIX))) {
			return this.buildArgsSql(field, comparisonOp, this.splitValues(text));
		}

		ret = this.buildArgsSql(field, comparisonOp, new String[]{value.getString()});
		return ret;
	}

	/**
	 * The component conditions are joined into one parenthesised condition. For operators 1 and 2
	 * on an open file, the raw values go to the remote filter instead of this SQL.
	 */
	public String buildArgsSql(HFField field, int comparisonOp, String[] fields) {
		StringBuffer sqlBuffer = new StringBuffer("(");
		if (field.isComposite()) {
			int len = Math.min(fields.length, field.getComponentCount());
			Iterator keyIterator = field.getComponentNames();
			for(int i = 0; i < len; ++i) {
				if (i > 0) {
					sqlBuffer.append(strings[2]);
				}

				sqlBuffer.append(this.buildFieldSql((HFField)this.getField((String)keyIterator.next()), fields[i], comparisonOp, true, false));
			}
		} else {
			sqlBuffer.append(this.buildFieldSql(field, fields[0], comparisonOp, true, false));
		}

		String ret;
		if (this.isOuvert()) {
			try {
				long finfo = field.getHandle();
				try {
					if (comparisonOp == 1) {
						ret = getHandleFichier().filterEqual(this.handle, finfo, fields);
					} else if (comparisonOp == 2) {
						ret = getHandleFichier().filterGeneric(this.handle, finfo, fields);
					} else {
						ret = getHandleFichier().filterCondition(this.handle, sqlBuffer.append(")").toString());
					}
				} catch (IllegalArgumentException e) {
					field.attach(getHandleFichier(), this.handle);
					if (comparisonOp == 1) {
						ret = getHandleFichier().filterEqual(this.handle, finfo, fields);
					} else if (comparisonOp == 2) {
						ret = getHandleFichier().filterGeneric(this.handle, finfo, fields);
					} else {
						ret = getHandleFichier().filterCondition(this.handle, sqlBuffer.append(")").toString());
					}
				}
			} catch (IOFailureException e) {
				WDErreurManager.reportException(e);
				ret = null;
			} catch (WDSerializableException e) {
				WDErreurManager.showError(e);
				ret = null;
			}

			if (ret == null || ret.equals("")) {
				HyperFileFunctions.showError(getHandleFichier());
				return ret;
			}

			this.currentKey = new Filtre("", "", ret, null, null);
			this.filtreActif = true;
		} else {
			// On a closed file, the SQL condition is stored as the filter and the field's physical
			// name is returned in place of a remote filter result.
			this.currentKey = new Filtre(sqlBuffer.append(")").toString(), "", field.getPhysicalName(), null, null);
			this.filtreActif = true;
			ret = field.getPhysicalName();
		}

		return ret;
	}

	public String buildFieldSql(HFField field, Object value, int comparisonOp, boolean allowRecordRef, boolean useLogicalName) {
		StringBuffer sb = new StringBuffer();
		String name;
		if (useLogicalName) {
			name = field.getLogicalName();
		} else {
			name = field.getPhysicalName();
		}

		sb.append(name);
		// A null value with allowRecordRef uses one form for equality and another for every other
		// operator.
		if (value == null && allowRecordRef) {
			if (comparisonOp == 1) {
				sb.append(strings[16]);
			} else {
				sb.append(strings[13]);
			}

			return sb.toString();
		} else {
			switch(comparisonOp) {
			case 1:
				sb.append(strings[14]);
				break;
			case 2:
			case 64:
				if (field.isExactMatchOnly()) {
					sb.append(strings[14]);
					break;
				}

				if (value != null) {
					// Column wrapping for base type 3 applies only when the file is closed.
					if (field.needsSqlConversion() && !this.isOuvert() && this.getConnexionActive()._getTypeBase() == 3) {
						sb = new StringBuffer(SqlConversion.wrapColumn(name, field.getSqlType()));
					}

					return sb.append(strings[15]).append(this.getSqlOperand().formatValue(field, value.toString(), comparisonOp)).toString();
				}

				return sb.append(strings[16]).toString();
			case 4:
				sb.append(strings[11]);
				break;
			case 8:
				sb.append(strings[9]);
				break;
			case 16:
				sb.append(strings[10]);
				break;
			case 32:
				sb.append(strings[12]);
				break;
			default:
				break;
			}

			return sb.append(this.getSqlOperand().formatValue(field, value, comparisonOp)).toString();
		}
	}

	/**
	 * Unlike buildFieldSql, operators other than 1, 2 and 64 choose their comparison by whether
	 * ascending matches the field's own order. Here the type-3 wrapping also applies whether or
	 * not the file is open.
	 */
	public String buildFieldSqlWithPrefix(HFField field, Object transformValue, int comparisonOp, boolean ascending, boolean allowRecordRef, boolean useLogicalName) {
		StringBuffer sb = new StringBuffer();
		String name;
		if (useLogicalName) {
			name = field.getLogicalName();
		} else {
			name = field.getPhysicalName();
		}

		sb.append(name);
		if (transformValue == null && allowRecordRef) {
			if (comparisonOp == 1) {
				sb.append(strings[16]);
			} else {
				sb.append(strings[13]);
			}

			return sb.toString();
		} else {
			if (comparisonOp == 1) {
				sb.append(strings[14]);
			} else if (comparisonOp == 2 || comparisonOp == 64) {
				if (!field.isPatternMatchAllowed()) {
					sb.append(strings[14]);
				} else {
					if (transformValue != null) {
						if (field.needsSqlConversion() && this.getConnexionActive()._getTypeBase() == 3) {
							sb = new StringBuffer(SqlConversion.wrapColumn(name, field.getSqlType()));
						}

						return sb.append(strings[15]).append(this.getSqlOperand().formatValue(field, transformValue.toString(), comparisonOp)).toString();
					}

					return sb.append(strings[16]).toString();
				}
			} else {
				// the comparison direction depends on the sort order of the field
				if (ascending == field.isAscending()) {
					sb.append(strings[31]);
				} else {
					sb.append(strings[30]);
				}

				// Operators 16 and 32 get an extra suffix. All others get a single space.
				if (comparisonOp != 32 && comparisonOp != 16) {
					sb.append(" ");
				} else {
					sb.append(strings[32]);
				}
			}

			return sb.append(this.getSqlOperand().formatValue(field, transformValue, comparisonOp)).toString();
		}
	}

	/**
	 * Both parameters are ignored, and the result is always the database name.
	 */
	public String buildDefaultSql(HFField field, boolean newRecord) {
		return this.getDatabaseName(true, (SqlOperand)null);
	}

	public String parseSqlTemplate(String sqlTemplate, int op, boolean ascending, boolean allowRecordRef, String[] args) {
		StringBuffer keyBuffer = new StringBuffer("");
		// The first character is the template prefix and is skipped. An empty template throws.
		String criteres = sqlTemplate.substring(1, sqlTemplate.length());
		String folderFilter = "";
		// a trailing min/max marker applies to every value of the template
		if (criteres.endsWith(String.valueOf(MIN_MARKER)) || criteres.endsWith(String.valueOf(MAX_MARKER))) {
			folderFilter = criteres.substring(criteres.length() - 1);
			criteres = criteres.substring(0, criteres.length() - 1);
		}

		String[] chaineTable = StringUtils.split(criteres, String.valueOf(COMPONENT_SEPARATOR));

		for(int c = 0; c < chaineTable.length; ++c) {
			// Each element must contain a value separator, because index 1 is read
			// unconditionally.
			String[] elementTable = StringUtils.split(chaineTable[c], String.valueOf(VALUE_SEPARATOR));
			if (c > 0) {
				keyBuffer.append(strings[2]);
			}

			HFField column = (HFField)this.getField(elementTable[0]);
			Object transformValue = column.convertValue(new WDChaine(elementTable[1]));
			if (!folderFilter.equals("")) {
				// The converted value becomes a string here so that the marker can be appended.
				transformValue = transformValue.toString() + folderFilter;
			}

			keyBuffer.append(this.buildFieldSqlWithPrefix(column, transformValue, op, ascending, allowRecordRef, false));
		}

		return keyBuffer.toString();
	}

    /**
     * Valeur par défaut. <br>
     */
    protected String valDef = "";

    /**
     * Nom de fichier par défaut. <br>
     */
    private String nomDef = "";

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
     *
     * Stocke les valeurs du tuple courant.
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
			
			for(Iterator i = this.columns.values().iterator(); i.hasNext();)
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
				WDErreurManager.reportException(e);
			} catch (WDSerializableException e)
			{
				WDErreurManager.showError(e);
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
				WDErreurManager.reportException(e);
				// "" is not null, so a failed handle call returns "" without falling back to the
				// local names.
				sRetour= "";
			} catch (WDSerializableException e)
			{
				WDErreurManager.showError(e);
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
				sResult = pProvider.wrapWith(sResult);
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
								WDMSG.formatMessage(strings[38], getName()),
								provider.getIndex(),
								WDMSG.formatMessage(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
								getName(), "", pConnex.getDriverJDBC(), pConnex
								                                  ._getSourceConnexion());
				HFSession.get().setProjectContext(erreur);
				break;
			}
			case 3:
			{
				erreur = new HFError(provider.count(),
								WDMSG.formatMessage(strings[37], getName()),
								provider.getIndex(),
								WDMSG.formatMessage(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
								getName(), "", pConnex.getDriverJDBC(), pConnex
								                                  ._getSourceConnexion());
				HFSession.get().setProjectContext(erreur);
				break;
			}
			case 70018 :
			{
				erreur = new HFError(provider.count(), WDMSG.formatMessage(strings[35], getName()), provider.getIndex(),
						WDMSG.formatMessage(strings[36], provider.getAlias(), String.valueOf(provider.getIndex()), provider.getLabel()),
						getName(), "", pConnex.getDriverJDBC(), pConnex
						                                  ._getSourceConnexion());
				HFSession.get().setProjectContext(erreur);
				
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
						WDMSG.formatMessage(strings[36],
						provider.getAlias(),
						String.valueOf(provider.getIndex()),
						sMessageSpecifique), getName(), "", pConnex.getDriverJDBC(), pConnex
						                                   ._getSourceConnexion());
				HFSession.get().setProjectContext(erreur);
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
			HFRecordRef ligne = getCachedValue(indice);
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
			WDErreurManager.reportException(e);
		}
		catch (WDSerializableException e)
		{
			WDErreurManager.showError(e);
		}
		// Reached when the file is closed or the handle call failed. In both cases error 73001 is
		// added and false is returned.
		HFSession.get().setProjectContext(new HFError(73001,
						WDMSG.formatMessage(strings[47],
						WDMSG.lookupLabel(strings[65])), getName()));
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
				WDErreurManager.reportException(e);
			}
			catch (WDSerializableException e)
			{
				WDErreurManager.showError(e);
			}
		
		// Reached when the file is closed or the handle call failed. Error 73001 is added.
		HFSession.get().setProjectContext(   new HFError(73001,
						WDMSG.formatMessage(strings[47],WDMSG.lookupLabel(strings[48])), getName()));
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
					HyperFileFunctions.showError(getHandleFichier());
				} catch (IOFailureException e)
				{
					WDErreurManager.reportException(e);
				}
				catch (WDSerializableException e1)
				{
						WDErreurManager.showError(e1);
				}
				return bReturn;
			}
			else if (p_dest != 0)
				reportSimpleError(WDMSG.formatMessage(strings[19], String.valueOf(p_dest)));
			else
			{
				// Automatic refresh only produces a message. The write still goes ahead.
				if (rafraichissementAuto)
					reportSimpleError(WDMSG.formatMessage(strings[18], getName()));
				if (this.values == null)
				{
					reportSimpleError(WDMSG.formatMessage(strings[5], getName()));
					return false;
				}
				bReturn = modifier();
				// After a successful write to a file that stands for a column, the parent column's
				// file is refreshed.
				if (bReturn && champParent != null && champParent.getDataFile() != null)
					champParent.getDataFile().actualiser();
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
			bResult = fermer();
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
						WDErreurManager.reportError(e.getMessage(), e.getMessageDetail(), WDMSG.lookupLabel(strings[20]));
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
				WDErreurManager.reportError(e.getMessage(), e.getMessageDetail(), WDMSG.lookupLabel(strings[20]));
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

   //###################################################################################
   //###                Variables membre
   //###################################################################################

   private static final String[] __STRINGS = strings;
   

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
                     if(newValue.isValeurNull() && !isNullSupporte()) {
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
                        ,getName(),sourceFile.getName())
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
               origFlds = new ArrayList<HFField>(sourceFile.getRubriques().values());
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
                     ,getName(),currentField.getName()));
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
               if(newValue.isValeurNull() && !isNullSupporte()) {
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
                        ,getName(),sourceFile.getName()));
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
         return readNext(currentField, fromCurrentRecord,verifyCacheValue,1L,((isUpdate)?optionFlags-2097152L:optionFlags)-4096L);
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
               String tableName = getDatabaseName(true, connexion.getDBAccess());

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
               String fullSQL = connexion.getDBAccess().buildFunction(tableName,orderCustom,whereCustom.toString(),preparedSQL,recordsSize);
               try {
                  success = prepareRecord(fullSQL,connexion,true);
               } catch (WDSerializableException e) {
                  throw e;
               }
               if(!success) {
                  return success;
               }
               int totalAffected = params.getCount();
               int nbEnreg=connexion.getDBAccess().bindValues(this,params);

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
         rowValues = getDefaultValues();
      } 
      // Only fields of type 30 can receive a file, otherwise an error is raised.
      if(currentField.getType()!=30) {
         WDErreurManager.throwError(WDMSG.formatMessage(__STRINGS[27]
               ,currentField.getName(),getName()));            
      }
      // A null file restores the field's default value.
      if(fileToRead==null) {
         rowValues[currentField.getIndex()]= currentField.getDefaultValue();
      } else {
         try {
            BufferedInputStream bufferImage = FileUtils.openBuffered(fileToRead);
            WDChaine obj = new BinaryMemo(bufferImage);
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
	private final static String[] STRINGS = strings;
	public boolean readFirst(HFField oRubrique, boolean drapeau, boolean drapeau_0_, long l) {
		if (oRubrique == null)
			return false;
		// fichier d'une base SQLite : son parcours selon la rubrique
		if (this.getSqlOperand() instanceof SqliteConnection)
			return this.parcourir(oRubrique, null, false, drapeau);
		if (this.isOuvert())
			return this.executeRequest(oRubrique, drapeau, drapeau_0_, (int) l);
		// Options de lecture portées par les bits 0x2000 et 0x4000
		boolean bool = (0x2000L & l) == 8192L;
		boolean bool_3_ = (0x4000L & l) == 16384L;
		if (oRubrique.getCursor() != null) {
			SqlParams recordcursor = oRubrique.getCursor();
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
		WDHF_Connexion wdhf_connexion = this.getConnexion("", true, true);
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
		SqlParams recordcursor = new SqlParams(oRubrique, this.currentIndex);
		int i = recordcursor.getSize();
		// The cursor size is passed as the row limit only when counting is enabled, and -1
		// otherwise. Line 85 mirrors this with setUnlimited.
		int i_8_ = !this.countEnabled ? -1 : i;
		String string_9_ = wdhf_connexion.getDBAccess().buildFunction(string, string_5_, string_6_, string_7_, i_8_);
		boolean bool_11_ = this.prepareRecord(string_9_, wdhf_connexion, true);
		if (!bool_11_)
			return false;
		// The cursor is attached to the field only after the query has prepared, so a failed
		// preparation never leaves a new cursor on it.
		oRubrique.setCursor(recordcursor);
		recordcursor.setForward(drapeau);
		int i_12_ = recordcursor.getSize();
		int i_13_ = wdhf_connexion.getDBAccess().bindValues(this, recordcursor);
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
	public boolean readNext(HFField oRubrique, boolean drapeau, boolean drapeau_20_, long l, long l_21_) {
		if (oRubrique == null)
			return false;
		// fichier d'une base SQLite : son parcours selon la rubrique
		if (this.getSqlOperand() instanceof SqliteConnection)
			return this.deplacer(oRubrique, drapeau, true, (int) l, l_21_);
		if (this.isOuvert()) {
			return this.executeRequestAt(oRubrique, drapeau, drapeau_20_, l, (int) l_21_);
		}
		SqlParams recordcursor = oRubrique.getCursor();
		if (recordcursor == null) {
			reportSimpleError(WDMSG.formatMessage(STRINGS[6], oRubrique.getKey(), getName()));
			return false;
		}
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
		WDHF_Connexion wdhf_connexion = this.getConnexion("", true, true);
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
				string_50_ = sqloperand_52_.buildRange(string, string_44_, string_45_, string_46_,
						l, l_51_, this.getRubriquePrincipale().getSqlName(), drapeau);
			else if (l == 0L)
				string_50_ = sqloperand_52_.buildFunction(string, string_44_, string_45_, string_46_, (int) l_51_);
			else {
				// Only the key columns, joined by STRINGS[24], are selected, limited to l rows.
				// The keys found there become the parameters of the real query.
				StringBuffer stringbuffer = new StringBuffer(" ");
				for (int i_53_ = 0; i_53_ < objects.length; i_53_++) {
					if (i_53_ > 0)
						stringbuffer.append(STRINGS[24]);
					stringbuffer.append(((HFField) objects[i_53_]).getSqlName());
				}
				String string_54_ = sqloperand_52_.buildFunction(stringbuffer.toString(), string_44_,
						string_45_, string_46_, (int) l);
				boolean bool_11_ = this.prepareRecord(string_54_, wdhf_connexion, true);
				if (!bool_11_)
					return false;
				Object[] objects_55_ = sqloperand_52_.sliceArray(objects, this.columns.size(), (int) l);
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
				string_50_ = sqloperand_52_.buildFunction(string, string_44_, string_45_, string_46_, (int) l_51_);
			}
		} else
			string_50_ = wdhf_connexion.getDBAccess().buildFunction(string, string_44_, string_45_, string_46_,
					recordcursor.getSize());
		boolean bool_11_ = this.prepareRecord(string_50_, wdhf_connexion, true);
		if (!bool_11_)
			return false;
		int i_56_ = recordcursor.getSize();
		int i_57_ = wdhf_connexion.getDBAccess().bindValues(this, recordcursor);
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
          index_valide = getHandleFichier().isIndexValid(indice);
          if (!index_valide && report)
          {
            HyperFileFunctions.showError(getHandleFichier());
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
        result = getHandleFichier().checkNamed(getHandle(), sWhat, vpresent);
        if (!result)
        {
          HyperFileFunctions.showError(getHandleFichier());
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
        WDHF_Connexion connexion = getConnexion("", true, false);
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
        WDHF_Connexion connexion = getConnexion("", true, false);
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
          if (!dbAccess.containsAll(dbAccess.getColumnNames(this)))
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
            result = getHandleFichier().checkNamedTriple(getHandle(), sWhat, sName, sAttachedData, digest);
          }
          else
          {
            result = getHandleFichier().hasEntryTriple(getHandle(), sWhat, sName, sAttachedData, digest);
          }
          if (!result)
          {
            HyperFileFunctions.showError(getHandleFichier());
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
    WDHF_Connexion connexion = getConnexion("", true, true);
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
                reportSimpleError(WDMSG.formatText(STRINGS[79], String.valueOf(lid),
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
        resultat = getHandleFichier().queryIntByHandle(handle, sWhat,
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
            result = getHandleFichier().getIndexInRange(handle, keyHandle,
                    id_cle_valued);
          }
          catch (IllegalArgumentException ex)
          {
            // On rattache le champ au fichier puis on relance l'appel
            id_cle.attach(getHandleFichier(), handle);
            result = getHandleFichier().getIndexInRange(handle, keyHandle,
                    id_cle_valued);
          }
          if (result == -1)
          {
            HyperFileFunctions.showError(getHandleFichier());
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
          reportSimpleError(WDMSG.formatText(STRINGS[5], getName()));
          return -1;
        }
        // A missing key only shows a message; the calculation still goes on.
        if (id_cle.getKey() == null)
        {
          reportSimpleError(WDMSG.formatText(STRINGS[6], id_cle.getName(),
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

    long fileId;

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
                        minString = StringUtils.replace(minString, String.valueOf(MIN_MARKER), field.getMinFiller().toString());
                        minString = StringUtils.replace(minString, String.valueOf(MAX_MARKER), field.getMaxFiller().toString());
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
                        if (minString.startsWith(String.valueOf(expressionPrefix)))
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
                            maxString = StringUtils.replace(maxString, String.valueOf(MIN_MARKER), field.getMinFiller().toString());
                            maxString = StringUtils.replace(maxString, String.valueOf(MAX_MARKER), field.getMaxFiller().toString());
                            if (field.hasTransform() == true)
                            {
                                maxString = field.transform(new WDChaine(maxString)).toString();
                            }
                        }
                        if (maxString.startsWith(String.valueOf(expressionPrefix)))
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
                        if (minString.startsWith(String.valueOf(expressionPrefix)))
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
                        reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[28],
                                                fieldName,
                                                getName()));
                    }
                }
                WDHF_Connexion connexion = getConnexion("", true, true);
                if (connexion == null)
                {
                    return "";
                }
                // The combined criteria are run once as a query; a failed execution raises an
                // error.
                String query = connexion.getDBAccess().buildFunction(HFDataFile.strings[7],
                                                                  buildDefaultSql((HFField) null,
                                                                                  true),
                                                                  HFDataFile.strings[45] +
                                                                  criteria.toString(), "", 1);

                if (connexion.getDBAccess().checkOption(query, false) == false)
                {
                    reportSimpleError(WDMSG.getMessage(HFDataFile.strings[43]));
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
                reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[18],
                                        getName()));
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
            reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[19],
                                    String.valueOf(recordNumber)));
        }
        else
        {
            if (values == null)
            {
                reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[5],
                                        getName()));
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
                result = getWDHF().updateRecord(fileId,
                                              (long) index,
                                              flags);

                // Records are reloaded only on success. The modified and valid flags are refreshed
                // from HF whether or not the update succeeded.
                if (result == true)
                {
                    chargerEnregistrements();
                }
                modified = getWDHF().isModified(fileId);
                valid = getWDHF().isValid(fileId);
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
                WDErreurManager.reportError(WDMSG.formatMessage(HFDataFile.strings[5],
                                                           getName()));

                return result;
            }
            // Only record 0 is valid on a closed file. Negative numbers are reported with code
            // 70500; positive ones raise an error.
            if (recordNumber != 0)
            {
                if (recordNumber < 0)
                {
                    reportError(70500,
                                WDMSG.formatMessage(HFDataFile.strings[41], String.valueOf(recordNumber)), "");
                }
                else
                {
                    reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[19],
                                            String.valueOf(recordNumber)));
                }
            }
            if (autoRefresh)
            {
                reportSimpleError(WDMSG.formatMessage(HFDataFile.strings[18],
                                        getName()));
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
                                       WDMSG.lookupLabel(HFDataFile.strings[20]));
        }

        return result;
    }

	/**
	 * Liste des {@link HFField} de la requete.
	 */
	protected LinkedHashMap			rubrique		= new LinkedHashMap();

	/**
	 * Indique celui de {@link #rubrique} en cours de traitement.
	 */
	protected HFField				rubriqueElementCourante			= null;
	protected int					index							= 0;
	protected boolean				modif							= false;
	protected boolean				valide							= true;
	
	/**
	 * Valeurs des rubriques utilisées pour les clés.
	 */
	protected Object[]				valeurs							= null;
	
	protected Object[]				bookmarkValeurs					= null;

	protected Filtre				filtreElement					= null;

	protected boolean				auto=false;

	protected boolean				affecterNaturalCount;

	private int						versionHF;

	/**
	 * Insère une nouvelle ligne dans la table donnée.
	 * @param testAutorisation Indique si la méthode doit vérifier les clés automatiques et le type de base avant l'insertion.
	 * @return true si l'insertion a réussi.
	 */
	public boolean inserer(boolean testAutorisation)
	{
		// The insert statement is built in two parts: the column list here and the key clause in
		// lRequeteClefs. The key clause is appended only after every field has been visited.
		final StringBuffer		lRequete	= new StringBuffer(strings[75]).append(getDescription()).append(strings[76]);
		StringBuffer               lRequeteClefs;
		boolean	lPremier	= false;
		final LinkedList lListeValeurs                 = new LinkedList();

		lRequeteClefs = new StringBuffer(strings[21]);

		int compteur = 0;
		// On parcours les rubriques pour gérer les clefs comme il faut
		for(final Iterator lIter = columns.values().iterator(); lIter.hasNext();)
		{
			final HFField	lRubrique	= (HFField) lIter.next();
			// Composite keys are not columns of their own, so they add nothing to either part.
			if(lRubrique.isCleComposee())
				continue;

			if(lRubrique.isAutoIncrement())
			{
				long valeurCle;
				// The value must be non-null here. Anything that is not a Number is parsed from
				// its toString() through WDEntier, and only its int value is kept.
				if (rowValues[lRubrique.getIndiceValeur()] instanceof Number) {
					valeurCle = ((Number) rowValues[lRubrique.getIndiceValeur()]).longValue();
				}
				else {
					final WDEntier lEntier = new WDEntier(rowValues[lRubrique.getIndiceValeur()].toString());
					valeurCle = lEntier.getInt();
				}

				// With testAutorisation false, the auto key is left out of the column list and
				// becomes the only key. The continue skips compteur++, so the next column gets no
				// leading separator.
				if (testAutorisation) {
					// Une valeur de clé automatique négative est refusée
					if (valeurCle < 0)
					{
						reportSimpleError(WDMSG.formatText(strings[79],String.valueOf(valeurCle),getName()));
						return false;
					}
				}
				else {
					// La clé automatique devient la seule clé de la requete
					lRequeteClefs = new StringBuffer(strings[21])
					.append(buildFieldSqlWithPrefix(lRubrique,rowValues[lRubrique.getIndiceValeur()],1,true,true,true));
					lPremier	= true;
					continue;
				}
			}

			// compteur counts only the columns already written, so the separator goes before every
			// column except the first.
			if(compteur > 0)
				lRequete.append(strings[24]);

			// A type 30 value that is a WDChaine goes through lListeValeurs instead of being
			// inlined. The order of lListeValeurs must match the order of its placeholders in the
			// statement.
			if(lRubrique.getTypeRubrique() == 30) {
				// Les memos texte sont passés en paramètres de la requete
				Object value = rowValues[lRubrique.getIndiceValeur()];
				if (value != null && value instanceof WDChaine) {
					lListeValeurs.add(value);
					lRequete.append(lRubrique.getNomColonne()).append(strings[80]);
				}
				else
					// la valeur était null ou n'était pas une chaine
					lRequete.append(lRubrique.getNomColonne()).append(strings[77]);
			}
			else
				lRequete.append(buildFieldSqlWithPrefix(lRubrique,rowValues[lRubrique.getIndiceValeur()],1,true,false,true));

			// Une clé automatique ou unique remplace les clés déjà notées
			if(lRubrique.isAutoIncrement() || lRubrique.isCleUnique())
			{
				lRequeteClefs = new StringBuffer(strings[21]).append(buildFieldSqlWithPrefix(lRubrique,rowValues[lRubrique.getIndiceValeur()],1,true,true,true));
				lPremier	= true;
			}
			else if(lPremier == false)
			{
				if(lRubrique.getTypeRubrique() != 30)
				{
					// This tests compteur, which counts column-list entries and not key-clause
					// entries.
					if(compteur != 0)
						lRequeteClefs.append(strings[2]);
					lRequeteClefs.append(buildFieldSqlWithPrefix(lRubrique,rowValues[lRubrique.getIndiceValeur()],1,true,true,true));
				}
			}

			compteur++;
		}

		lRequete.append(lRequeteClefs.toString()).append(")");

		// The connection is only checked after the statement is built. A null connection returns
		// false without reporting anything.
		final WDHF_Connexion lConnexion = getConnexion("",true,true);
		if(lConnexion == null)
			return false;

		// Test du type de base
		if(testAutorisation && lConnexion._getTypeBase() == 3) {
			reportSimpleError(WDMSG.getFormattedMessage(strings[78]));
			return false;
		}

		// On exécute la requete sur la connexion.
		if(!lConnexion.getDBAccess().matchPattern(lRequete.toString(),1,lListeValeurs.toArray()))
		{
			this.reportConnectionError(lConnexion,"");
			return false;
		}
		return true;
	}

	/**
	 * Retourne la rubrique dont le nom est donné. 
	 * @param pNomRubrique Nom de la rubrique à trouver (si vide la méthode retourne {@link #parentElement} ou {@link #getRubriquePrincipale() la rubrique principale}).
	 * @return La rubrique dont le nom est donné ou null si elle est inexistante.
	 */
	public HFField getRubrique(final String pNomRubrique)
	{

		HFField lResultat;
		
		// A null name throws NullPointerException. An empty name gives parentElement when it is
		// set, otherwise the main field.
		if (pNomRubrique.equals(""))
		{
			if (parentElement != null) {
				lResultat = parentElement;
			}
			else
				lResultat = getRubriquePrincipale();
		}
		else
			lResultat = (HFField) getField(pNomRubrique);
		
		return lResultat;
	}

	/**
	 * Indique si le filtre actuellement associé à la requete est pris en compte ou non.
	 * Si pas de filtre associé cela ne fait rien.
	 * 
	 * @param pActiver true pour activer le filre, false pour le désactiver.
	 */
	public void setFiltreActif(final boolean pActiver)
	{
		// Without a filter this does nothing, so filtreActif keeps its previous value.
		if (filtreElement != null)
			filtreActif = pActiver;
	}

	/**
	 * Positionne l'indicateur {@link #valide}.
	 * @param pModeAjout la nouvelle valeur de l'indicateur.
	 */
	public void setModeAjout(boolean pModeAjout)
	{
		// The value is stored in valide; there is no separate add-mode flag.
		valide = pModeAjout;
	}

	/**
	 * Vérifie le nom donné sur le fichier ouvert, puis l'enregistre comme nom physique
	 * (le nom par défaut si le nom donné est vide).
	 * 
	 * @param pNom le nom du fichier.
	 * @return false si la vérification sur le fichier ouvert a échoué.
	 */
	public boolean positionner(final String pNom)
	{
		boolean	lResultat	= true;

		if (isOuvert())
		{
			// If either exception is caught, lResultat stays true, so traiterErreur is not called
			// for it.
			try
			{
				lResultat = getHandleFichier().isNamedActive(handle,pNom);
			}
			catch (IOFailureException e)
			{
				WDErreurManager.reportException(e);
			}
			catch (WDSerializableException pErreur)
			{
				WDErreurManager.showError(pErreur);
			}

			if(!lResultat)
				HyperFileFunctions.showError(getHandleFichier());
		}
		else if (concatener)
		{
			// A closed, concatenated source returns true without recording any physical name.
			return lResultat;
		}

		// The name is recorded even when the check on the open file failed.
		if (pNom.equals(""))
			ajouterNomPhysique(nomParDefaut);
		else
			ajouterNomPhysique(pNom);

		return lResultat;
	}

	/**
	 * Retourne les valeurs des rubriques de la requetes.
	 * @return un tableau des valeurs des rubriques de la requete.
	 */
	public Object[] getValeurs()
	{
		return rowValues;
	}


	/** Trie la liste des rubriques.<br>
	 * La rubrique <code>pRubrique</code> doit etre placée en premier.
	 * 
	 * @param pRubrique Rubrique par rapport à laquelle le trie est effectué.
	 * @return La liste des rubriques triée.
	 */
	public Object[] getOrdreRubriques(final HFField pRubrique)
	{
		// A null field gives an empty array. The given field is always first in the result.
		if (pRubrique != null)
		{
				// Once a current field is set, the result has at most two entries and
				// affecterNaturalCount is not touched.
				if (rubriqueElementCourante != null)
				{
					// Une rubrique est déjà associée à la requete,
					// on la place en second sauf si c'est la rubrique donnée.
					return (rubriqueElementCourante.getNomRubrique().equals(pRubrique.getNomRubrique())) ?
						new HFField[]{pRubrique} :
						new HFField[]{pRubrique,rubriqueElementCourante};
				}

				final ArrayList	 vCleRub	= new ArrayList();
				final ArrayList  vNomRub 	= new ArrayList();

				vCleRub.add(pRubrique);
				vNomRub.add(pRubrique.getNomRubrique());

				// This stays true if the loop returns early on a unique key.
				affecterNaturalCount=true;

				boolean lTrouve	= false;
				int lElemPere	= -1;
				// Worked example: given A with B (type 0), C (type 2) and D (type 1), the order
				// grows [A] -> [A,B] -> [A,C,B] -> [A,D,C,B].
				for(final Iterator lIter = rubrique.values().iterator(); lIter.hasNext();)
				{
					final HFField lElem	= (HFField) lIter.next();
					if (!lElem.getNomRubrique().equals(pRubrique.getNomRubrique()))
					{
						// The first unique key found ends the search with just the given field and
						// that key.
						if(lElem.isCleUnique())
						{
							if (lElem.getNomRubrique().equals(pRubrique.getNomRubrique()))
							{
								return (Object[]) new HFField[]{pRubrique};
							}
							else
								return (Object[]) new HFField[]{pRubrique,lElem};
						}

						switch(lElem.getTypeColonne())
						{
							case 0 :
                                if(lElem.isMemo())
                                	// Les rubriques memo sont traitées à part
                                    break;
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    // lElemPere is the slot of the first type 0 field; type 2
                                    // fields are inserted before it.
                                    if(lElemPere == -1)
                                        lElemPere=vCleRub.size(); // emplacement d'insertion des rubriques suivantes

                                    vCleRub.add(lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                break;

                            case 1 :
                                // A composite key is added only if none of its components are
                                // already listed. Its component names are then recorded so later
                                // fields that overlap it are skipped.
                                if(lElem.isCleComposee()) {
                                    // La rubrique n'est ajoutée que si aucune de ses composantes n'est déjà présente
                                	final Iterator lIterComposantes	= lElem.iterateurComposantes();
                                    boolean lTrouver=true;
                                    for(;lIterComposantes.hasNext();)
                                    {
                                        final Object lComposante	= lIterComposantes.next();
                                        if (vNomRub.contains(lComposante.toString()))
                                        {
                                        	lTrouver=false;
                                        	break;
                                        }
                                    }
                                    if(lTrouver)
                                    {
                                        // Type 1 fields always go right after the given field, so
                                        // the last one visited ends up second.
                                        vCleRub.add(1,lElem);
                                        final Iterator lIterRub	= lElem.iterateurComposantes();
                                        while(lIterRub.hasNext()) {
                                        	final Object lRub = lIterRub.next();
                                            vNomRub.add(lRub.toString());
                                        }
                                    }
                                }
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    vCleRub.add(1,lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                // Any type 1 field, even one that was skipped, makes
                                // affecterNaturalCount true at the end.
                                lTrouve	= true;
                                break;

                            case 2 :
                                if(lElem.isCleComposee()) {
                                	final Iterator lIterComposantes	= lElem.iterateurComposantes();
                                    boolean lTrouver=true;
                                    for(;lIterComposantes.hasNext();)
                                    {
                                        final Object lComposante	= lIterComposantes.next();
                                        if (vNomRub.contains(lComposante.toString()))
                                        {
                                        	lTrouver=false;
                                        	break;
                                        }
                                    }
                                    if(lTrouver)
                                    {
                                        if(lElemPere == -1)
                                            vCleRub.add(lElem);
                                        else
                                            vCleRub.add(lElemPere,lElem);
                                        final Iterator lIterRub	= lElem.iterateurComposantes();
                                        while(lIterRub.hasNext()) {
                                        	final Object lRub = lIterRub.next();
                                            vNomRub.add(lRub.toString());
                                        }
                                    }
                                }
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    if(lElemPere == -1)
                                        vCleRub.add(lElem);
                                    else
                                        vCleRub.add(lElemPere,lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                break;
                        }
					}
				}

				affecterNaturalCount = lTrouve;
				return (Object[]) vCleRub.toArray();
			}

		return new HFField[0];
	}

	/**
	 * Copie dans un nouvel élement, les valeurs de l'instance courante.
	 * @return la copie de l'élément.
	 */
	public WDObjet copier()
	{
		HFDataFile	r = null;

		try
		{
			// clone() is shallow, so the fields, arrays and maps below are replaced to keep the
			// copy from sharing mutable state.
			r = (HFDataFile) clone();
		}
		catch (CloneNotSupportedException e)
		{
			ErrorLogger.log(strings[63],e);
			return null;
		}
		if(rubrique != null)
		{
			// The capacity of size / 0.75 lets all entries fit without a rehash at the 0.75 load
			// factor.
			r.rubrique = new LinkedHashMap((int)(rubrique.size() / 0.75),0.75F);
			for(final Iterator iter = rubrique.keySet().iterator(); iter.hasNext();)
			{
				final String nomRubrique	= (String) iter.next();
				// Each field is copied against r so that it belongs to the copy.
				r.rubrique.put(nomRubrique,((HFField) rubrique.get(nomRubrique)).copier(r));
			}
			// The columns are copied the same way, so the lookups below find the copy's own fields.
			if(columns != null)
			{
				r.columns = new LinkedHashMap((int)(columns.size() / 0.75),0.75F);
				for(final Iterator iter = columns.keySet().iterator(); iter.hasNext();)
				{
					final Object nomColonne = iter.next();
					r.columns.put(nomColonne,((HFField) columns.get(nomColonne)).copier(r));
				}
				if(currentColumn != null)
					r.currentColumn = (HFField) r.getField(currentColumn.getName());
			}
			
			// Current, parent and active fields are looked up again by name so they point at the
			// copied fields.
			if(rubriqueElementCourante != null)
				r.rubriqueElementCourante = (HFField) r.getField(rubriqueElementCourante.getNomRubrique());
			if(parentElement != null)
				r.parentElement = (HFField) r.getField(parentElement.getNomRubrique());
			if(rubriqueCourante != null)
				r.rubriqueCourante = (HFField) r.getField(rubriqueCourante.getNomRubrique());

			// These are shallow array clones: the slots are separate, but the element objects are
			// shared with the original.
			if(values != null)
				r.values = (Object[]) values.clone();
			if(valeurs != null)
				r.valeurs = (Object[]) valeurs.clone();
			if(rowValues != null)
				r.rowValues = (Object[]) rowValues.clone();
			if(bookmarkValeurs != null)
				r.bookmarkValeurs = (Object[]) bookmarkValeurs.clone();

			if (cacheValeurs != null) {
				r.cacheValeurs = (HashMap) cacheValeurs.clone();
			}
			if(this.listeTampon!=null)
				r.listeTampon = (ArrayList) this.listeTampon.clone();

			// The copy never shares the open file. It starts with no handle and -1.
			r.fichierHandle	= null;
			r.handle		= -1;
		}

		return r;
	}

	/**
	 * Retourne la rubrique dont le nom est donné.<br>
	 * La méthode leve une erreur si la rubrique n'existe pas.
	 * 
	 * @param pNom Le nom de la rubrique à trouver.
	 * @return La rubrique ou null si elle n'existe pas.
	 */
	public HFField getRubriqueOuErreur(final String pNom)
	{
		HFField lRubrique = (HFField) getRubrique(pNom);
		// The null return only applies if throwError returns normally.
		if(lRubrique == null)
			WDErreurManager.throwError(WDMSG.formatText(strings[28],pNom,getName()));
		return lRubrique;
	}

	/**
	 * Réinitialise l'instance de la requete.
	 * @param toutReinitialiser true pour réinitialiser aussi la clé et le nom de la connexion.
	 */
	public void reinitialiser(boolean toutReinitialiser)
	{
		clearBuffers();

		if(toutReinitialiser)
		{
			cle=null;
			nomConnexion = "";
		}

		index = 0;
		fini = false;
		modif = false;
		valide = true;
		filtreActif = false;
		// After a reset, mode is 3, versionHF is 1 and a new record may be positioned.
		mode = 3;
		versionHF=1;
		ouvertureSeule=false;
		concatener=false;
		auto=false;
		affecterNaturalCount=false;
		nouvelEnregistrement=true;

		if(rubrique != null)
		{
			for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
			{
				final HFField rubriqueRequete = (HFField) iter.next();
				if(rubriqueRequete != null)
					rubriqueRequete.reinitialiserRubrique();
			}
		}
		rubriqueElementCourante = null;

		// The arrays are cleared slot by slot and then dropped. Copies made by copier hold their
		// own arrays and are not affected.
		if(valeurs != null)
		{
			for(int i=0, length = valeurs.length; i<length; i++)
				valeurs[i] = null;
			valeurs = null;
		}
		if(rowValues != null)
		{
			for(int i=0, length = rowValues.length; i<length; i++)
				rowValues[i] = null;
			rowValues = null;
		}
		if(bookmarkValeurs != null)
		{
			for(int i=0, length = bookmarkValeurs.length; i<length; i++)
				bookmarkValeurs[i] = null;
			bookmarkValeurs = null;
		}

		filtreElement = null;
		parentElement = null;
		rubriqueCourante = null;

		if (cacheValeurs != null) {
			cacheValeurs.clear();
			cacheValeurs = null;
		}
		cachedResult = null;
	}

	/**
	 * Affecte la valeur de la rubrique donnée (toutes les valeurs si null).
	 */
	public boolean setValeurRubrique(HFField pRubriqueRequete)
	{
		boolean	valeurOk	= true;

		// The values are created lazily on first assignment.
		if (rowValues == null)
			rowValues = getDefaultValues();

		if(isOuvert())
			valeurOk = applyElement(pRubriqueRequete);
		else
		{
			// On a closed source, null rebuilds every value; otherwise only this field's slot is
			// updated. Either way, positioning on a new row becomes allowed.
			if (pRubriqueRequete == null)
				rowValues = getDefaultValues();
			else
				rowValues[pRubriqueRequete.getIndiceValeur()] = pRubriqueRequete.getValeurCourante();

			nouvelEnregistrement = true;
		}
		return valeurOk;
	}

	@Override
	public WDChaine getAbreviation()
	{
		final String valeur = (abreviation != null) ? abreviation : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getBaseDeDonnees()
	{
		final WDHF_Connexion lConnexion = getConnexion(nomConnexion,false,false);
		// Without a connection, the database name is empty.
		final String valeur = (lConnexion != null) ? lConnexion._getBaseDeDonneesConnexion() : "";
		return new WDChaine(valeur);
	}

	@Override
	public WDObjet getBorneMax()
	{
		final String valeur = (filtreElement != null) ? filtreElement.getBorneMax() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDObjet getBorneMin()
	{
		final String valeur = (filtreElement != null) ? filtreElement.getBorneMin() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getConditionFiltre()
	{
		// The condition is returned only while the filter is active; otherwise it is empty.
		final String valeur = isFiltreActif() ? filtreElement.getCondition() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getConnexion()
	{
		return new WDChaine(getNomConnexion());
	}

	@Override
	public WDObjet getElement(final String pNom)
	{
		WDObjet lObjet=chercherSousElement(pNom);
		if (lObjet == null)
		{
			WDErreurManager.throwError(WDMSG.formatText(strings[28],pNom,getName()));
			lObjet=null;
		}

		return lObjet;
	}

	//PROPERTY_READ
	@Override
	public WDBooleen getFiltreAvecBornes()
	{
		final WDBooleen r = new WDBooleen((filtreElement != null) ? filtreElement.isAvecBornes() : false);
		return r;
	}

	@Override
	public String getMessageAccesPropieteInterdite(final String pNomPropriete)
	{
		return WDMSG.formatText(strings[17],pNomPropriete,getName());
	}

	@Override
	public String getMessageLecturePropieteInterdite(final String pNomPropriete)
	{
		return WDMSG.formatText(strings[8],pNomPropriete,getName());
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubrique()
	{
		return new WDEntier(rubrique.size());
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubriqueCle()
	{
		int compteur = 0;
		for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
		{
			// Only fields whose isCle() is true are counted; composite keys count once each.
			compteur = ((((HFField) iter.next()).isCle()) ? compteur + 1 : compteur);
		}
		
		return new WDEntier(compteur);
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubriqueMemo()
	{
		int compteur = 0;
		for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
		{
			compteur = ((((HFField) iter.next()).isMemo()) ? compteur + 1 : compteur);
		}

		return new WDEntier(compteur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getNom()
	{
		return new WDChaine(getName());
	}

    /**
     * Connexion par défaut du fichier.
     */
    protected String clef = "";

    protected int position = 0;

    protected HFField rubriqueFiltree = null;

    protected boolean modifie = false;

    protected boolean autorisee = true;

    /**
     * Enregistrements chargés depuis le fichier.
     */
    protected Object[] rowCourante = null;

    /**
     * Sauvegarde les valeurs du tuple courant avant qu'elles soient modifiées
     */
    protected Object[] tupleSave = null;

    protected Filtre filtre = null;

    /**
     * Not read: the filter state lives in currentKey and filtreActif, see isFiltreActif().
     */
    protected boolean filtreValide = false;

    /**
     * null means not set. Only a non-null value is passed to files created from this one.
     */
    protected Boolean mutualiser = null;

    /**
     * Identifiant du fichier auprès de son handle.
     */
    long idFileSession;

    /**
     * Fichier parent d'un fichier lié.
     */
    protected HFDataFile fichierParent;

    /**
     * Retourne le nom descriptif du fichier, celui du fichier parent pour un fichier lié.
     * @return Nom descriptif du fichier.
     */
    @Override
    public WDChaine getNomDecrit() {
        // A linked file with no parent falls back to its own name.
        if (isFichierLie() && fichierParent != null) {
            return new WDChaine(fichierParent.getName());
        } else {
            return new WDChaine(getName());
        }
    }

    /**
     * Retourne le nom physique du fichier.
     * @return le nom physique du fichier
     */
    @Override
    public WDChaine getNomPhysique() {
        final String nom = getDatabaseName(false, (SqlOperand) null);
        return new WDChaine(nom);
    }

    /**
     * Retourne le nom physique décrit du fichier.
     * <br>
     * @return le nom physique décrit du fichier
     */
    @Override
    public WDChaine getNomPhysiqueDecrit() {
        return new WDChaine(this.nomParDefaut);
    }

    /**
     * Retourne le nom de la source de données.
     * <br>
     * @return le nom du fichier
     */
    @Override
    public String getNomSourceDonnees() {
        return getName();
    }

    /**
     * Indique si un nouvel enregistrement a été créé.
     * @return true si un nouvel enregistrement a été ajouté.
     */
    @Override
    public WDBooleen getNouvelEnregistrement() {
        // The stored flag is the fallback. It is returned when no handle answers, including when
        // the handle call throws.
        boolean nouvelEnregistrement = this.nouvelEnregistrement;
        if (isOuvert()) {
            try {
                nouvelEnregistrement = getHandleFichier().isNouvelEnregistrement(idFileSession);
            } catch (IOFailureException e1) {
                WDErreurManager.reportException(e1);
            }
            catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }

        }
        return new WDBooleen(nouvelEnregistrement);
    }

    /**
     * Indique si le fichier supporte la valeur Null.
     */
    @Override
    public WDBooleen getNullSupporte() {
        return new WDBooleen(isNullSupporte());
    }

    /**
     * Retourne le nom de la rubrique filtrée, ou une chaîne vide sans filtre.
     */
    @Override
    public WDChaine getRubriqueFiltree() {
        // With no filter, an empty string is returned rather than null.
        String nomRubrique = currentKey != null ? currentKey.getNomRubrique() : "";
        return new WDChaine(nomRubrique);
    }

    /**
     * Retourne la rubrique du nom donné, une erreur est signalée si elle n'existe pas.
     */
    public WDDataAccess getRubriqueSansCasseNiAccent(String nom) {
        HFField rubrique = (HFField) getRubrique(nom);
        if (rubrique == null) {
            WDErreurManager.throwError(WDMSG.formatText(strings[28], nom, getName()));
        }
        return rubrique;
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(getName());
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Retourne l'identifiant du fichier, en le demandant au handle si besoin.
     * @param initialiser si true l'identifiant est obtenu s'il n'est pas encore connu
     */
    public long getIdFileSession(boolean initialiser) {
        long idFileSession = this.idFileSession;
        // -1 marks an identifier not obtained yet. When initialiser is false, -1 is returned
        // unchanged.
        if (idFileSession == -1L && initialiser) {
            try {
                WDHFRemote handle = getHandleFichier();
                // L'obtention du handle peut déjà avoir renseigné l'identifiant
                if (this.idFileSession == -1L) {
                    this.idFileSession = handle.getIdFichier(getName());
                }
            } catch (IOFailureException e1) {
                WDErreurManager.reportException(e1);
            } catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }
        }
        return this.idFileSession;
    }

    /**
     * Définit la connexion par défaut (si aucune connexion n'est encore associée) puis change la connexion.
     */
    public void setConnexionDefaut(String clef) {
        // The default is recorded only while no connection has been chosen yet. The connection is
        // changed on every call.
        if (nomConnexion.equals("")) {
            this.clef = clef;
        }
        changerConnexion(clef);
    }

    @Override
    public HFDataFile getSourceDonnees() {
        return this;
    }

    /**
     * Indique que l'élément est un fichier.
     */
    @Override
    public boolean isFichier() {
        return true;
    }

    /**
     * Indique que l'élément est une source de données.
     */
    @Override
    public boolean isSourceDonnees() {
        return true;
    }


    /**
     * Méthode interne permettant d'utiliser 2 noms physiques.
     * @param fichier
     */
    public void ajouterNomPhysique(String fichier) {
        if (concatener) {
            // Permet de concaténer 2 noms physiques.
            if (nomPhysiqueComplet == null) {
                // The first concatenation starts from getName(). Adding "B" then "C" to file
                // "A" gives "A" SEPARATEUR "B" SEPARATEUR "C". Without concatener, each call
                // replaces the name.
                nomPhysiqueComplet = getName() + SEPARATEUR + fichier;
            } else {
                nomPhysiqueComplet += SEPARATEUR + fichier;
            }
        } else {
            nomPhysiqueComplet = fichier;
        }
    }


    /**
     * Affecte le nom fourni comme étant l'alias du fichier de données.
     * @param nomAlias String - Nom d'alias associé au fichier
     */
    public void setNomAlias(String nomAlias) {
        abreviation = nomAlias;
    }

    /**
     * Indique si le fichier est en mode d'accès 1 ou 2, une erreur est alors signalée.
     */
    public final boolean isOuvert() {
        boolean etatConnexion = ( this.mode == 1 || this.mode == 2);
        if (etatConnexion) {
            WDErreurManager.throwError(WDMSG.formatText(strings[0],getName()));
        }
        return etatConnexion;
    }

    /**
     * Retourne le handle du fichier, en le créant à la première demande.
     */
    public WDHFRemote getHandleFichier() {
        if (fichierHandle == null) {
            // Every column is checked before a session handle is taken, so an unsupported column
            // stops creation of the handle.
            for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                final HFField rubrique = (HFField) iterator.next();
                if (rubrique.isNonSupportee()) {
                    WDErreurManager.throwError(WDMSG.formatText(strings[33],rubrique.getName(),getName()));
                };
            }
            HFSession session = HFSession.get();
            // The handle is stored before the declaration. Later calls then return it without
            // declaring the file again.
            this.fichierHandle = session.getDataAccess();
            try {
                if (fichierHandle.isRemote()) {
                    // Définition des rubriques du fichier à transmettre au handle
                    RmiValueRef[] definitionFichier = new RmiValueRef[columns.size()];
                    RmiValueRef rub = null;
                    for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                        HFField rubrique = (HFField) iterator.next();
                        rub = new RmiValueRef();
                        rub.setKey(rubrique.getName());
                        rub.setPosition(rubrique.getPosition());
                        rub.setSize(rubrique.getIndice());
                        // The slot comes from getIndice(), not from the iteration order, so column
                        // indices must be distinct and lie between 0 and columns.size() - 1.
                        // Otherwise a slot stays null or the store goes out of bounds.
                        definitionFichier[rubrique.getIndice()] = rub;
                    }
                    idFileSession = fichierHandle.declarerFichier(getName(), definitionFichier);
                    // Mode 2 means a remote handle and mode 1 a local one; both make isOuvert()
                    // true.
                    mode = 2;
                } else {
                    idFileSession = getWDHF().getIdFichier(getName());
                    mode = 1;
                }
            } catch (IOFailureException e) {
                WDErreurManager.throwError(strings[66]);
            }
        }
        return this.fichierHandle;
    }


    /**
     * Crée un nouveau fichier lié à celui qui l'appelle.
     * <br>
     * @param nomVarFichier le nom de la variable d'appel (doit être unique)
     * @return Le nouveau fichier créé
     */
    public HFDataFile creerFichierLie(String nomVarFichier) throws WDException {
        // The variable name must not already name a file in the session; this is checked before
        // anything is created.
        if (HFSession.get().getStatementOrNull(nomVarFichier) != null) {
            WDErreurManager.throwError(WDMSG.formatText(strings[40],nomVarFichier));
        }
        final HFDataFile newFile = creerFichier(nomVarFichier);
        // The parent is set before registration, so the new file reports the parent's name from
        // getNomDecrit().
        newFile.setParent(this);
        addRequete(newFile);
        return newFile;
    }

    /**
     * Mise à jour du nom physique par défaut.
     * <br>
     * @param nom
     */
    public void setNomPhysiqueDecrit(String nom) {
        nomParDefaut = nom;
    }

    /**
     * Indique si le fichier est autorisé.
     * <br>
     * @return Si true le fichier est autorisé
     */
    public final boolean isAutorisee() {
        return autorisee;
    }

    /**
     * Définit la connexion associé au fichier.
     * @param sConnexion
     */
    public void changerConnexion(String sConnexion) {
        // An empty name falls back to the default connection kept in clef.
        String cxName = (sConnexion.equals(""))?clef:sConnexion;
        nomConnexion = cxName;
        // No connection name means plain local HyperFile: mode 1, base type 1.
        if (nomConnexion.equals("")) {
            mode = 1;
            typeBase = 1;
            return;
        }
        HFSession session = HFSession.get();
        WDHF_Connexion cx = session.getConnexion(nomConnexion);
        // For an unknown connection name, nomConnexion is updated but mode and typeBase keep their
        // previous values.
        if (cx != null) {
            if (!cx.isConnexionHyperFile()) {
                // Fermeture du ou des fichier(s)
                fermer();
                // RAZ le handle et l'identifiant du fichier
                fichierHandle = null;
                idFileSession = -1;
                // Among non-HyperFile connections, only base type 17 is accepted; it switches to
                // mode 3.
                if (cx._getTypeBase() == 17) {
                    mode = 3;
                    typeBase = 17;
                    return;
                } else {
                    WDErreurManager.throwError(WDMSG.formatText(strings[1],getName()));
                    return;
                }
            }
            // Changing to a HyperFile connection while the session is active is reported as an
            // error.
            if (session.isLocked()) {
                WDErreurManager.throwError(WDMSG.formatText(strings[0],getName()));
            }
            mode = 1;
            try {
                // Mode 2 is kept only when an existing handle is remote. With no handle yet, or
                // after an I/O failure, mode stays 1.
                if (fichierHandle != null && fichierHandle.isRemote()) {
                    mode = 2;
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
            // typeBase is taken from the connection only on the HyperFile path. The other paths
            // set it themselves above.
            typeBase = cx._getTypeBase();
        }
    }

    /**
     * Teste si le filtre est valide et actif.
     * <br>
     * @return vrai si le filtre est actif
     */
    protected final boolean isFiltreActif() {
        return (currentKey != null && filtreActif);
    }

    /**
     * Réinitalise totalement l'accès au fichier à partir des paramètres du fichier
     * @return
     */
    public boolean reinitialiser() {
        Iterator iterator = columns.values().iterator();
        while(iterator.hasNext()) {
            HFField rubrique = (HFField) iterator.next();
            // Fields are reset and no longer marked as modified, so no pending change survives.
            rubrique.reinitialiser();
            rubrique.setModifiee(false);
        }
        autoRefresh = false;
        // Remise à zéro du parcours
        position = 0;
        fini = false;
        tupleSave = null;
        // Suppression du filtre
        currentKey = null;
        filtreActif = false;
        if (cacheValeurs != null) {
            cacheValeurs.clear();
        }
        if (nomPhysiqueComplet != null) {
            // Only the first segment is dropped. For example, "A" SEPARATEUR "B" SEPARATEUR "C"
            // becomes "B" SEPARATEUR "C", and a name with no separator is kept as is.
            int idx = nomPhysiqueComplet.indexOf(SEPARATEUR);
            if (idx != -1) {
                nomPhysiqueComplet = nomPhysiqueComplet.substring(idx + SEPARATEUR.length(), nomPhysiqueComplet.length());
            }
        }
        concatener = false;
        return true;
    }

    /**
     * Crée un fichier
     */
    protected HFDataFile creerFichier(String nomFichier) {
        final HFDataFile newFile = new HFDataFile(nomFichier);
        newFile.setConnexionDefaut(clef);
        // mutualiser is copied only when set. Otherwise the new file keeps the value its
        // constructor gives.
        if (mutualiser != null) {
            newFile.mutualiser = mutualiser;
        }
        newFile.setTransactional(ouvertureSeule);
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField)iterator.next();
            // Each column is duplicated so the new file gets its own fields rather than this
            // file's.
            newFile.addElement(rubrique.dupliquer());
        }
        return newFile;
    }

    /**
     * Retourne la liste des rubriques du fichier.
     * <br>
     *
     * @return La liste des rubriques du fichier
     */
    public final LinkedHashMap getRubriques() {
        return this.columns;
    }


    /**
     * Indique si l'enregistrement en cours de l'élément a été modifié et doit être sauvegardé.
     * <br>
     * @return vrai si l'enregistrement en cours a été modifié
     */
    public final boolean isModifie() {
        return modifie;
    }

    /**
     * Charge les enregistrements du fichier.
     */
    public void chargerEnregistrements() {
        try {
            // Uses the stored idFileSession as is, so the identifier must already be known. Here
            // -1 is not resolved.
            rowCourante = getWDHF().lireEnregistrements(idFileSession,columns.values().iterator(),columns.size());
        } catch (WDSerializableException e) {
            WDErreurManager.showError(e);
        }
    }

    /**
     * Libère les ressources mémoire utilisées par l'objet.
     */
    @Override
    public void release() {
        // After release columns is null, so no method that walks the columns can be used on this
        // object again.
        setModified(true);
        // on libère les variables
        defaultValue=null;
        nomParDefaut=null;
        nomPhysiqueComplet=null;
        abreviation=null;
        fichierHandle = null;
        fichierParent = null;
        // The buffer list is emptied before being dropped.
        if (listeTampon != null) {
            listeTampon.clear();
            listeTampon=null;
        }
        if (columns!=null) {
            for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                HFField rubrique = (HFField)iterator.next();
                if (rubrique!=null) {
                    rubrique.release();
                }
            }
            columns.clear();
        }
        columns=null;
    }

    /**
     * Retourne le nom complet du fichier.
     *
     * @return Nom complet du fichier
     */
    public String getNomComplet() {
        return getDatabaseName(true, (SqlOperand) null);
    }

    /**
     * Change la connexion de la source de données asscociée à l'élément.
     * <br>
     * @param nomConnexion le nom de la connexion
     */
    @Override
    public void setConnexion(String nomConnexion) {
        WDHF_Connexion cx = HFSession.get().getConnexion(nomConnexion);
        if (cx == null) {
            WDErreurManager.throwError(new String[]{WDMSG.formatText(strings[64],nomConnexion)});
        } else {
            reinitialiser();
            HyperFileFunctions.setDefaultConnection(this,cx);
        }
    }

    /**
     * Ne modifie pas le fichier.
     * <br>
     * @param valeur
     */
    @Override
    public void setValeur(WDObjet valeur) {
        WDMSG.formatText(strings[46],getName());
    }

    /**
     * Supprime l'enregistrement courant par une requête construite sur ses valeurs.
     * <br>
     * @return true si la requête a été exécutée sinon false en cas d'erreur
     */
    public boolean supprimerEnregistrements() {
        boolean result = false;
        StringBuffer requete = new StringBuffer(strings[49]).append(getNomComplet());
        StringBuffer where = new StringBuffer(strings[21]);

        // Construction de la clause WHERE de la requête
        int nbColonnes = 0;
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField) iterator.next();
            // Ignored and non-comparable columns never take part in the WHERE clause.
            if (rubrique.isIgnoree()) {
                continue;
            }
            
            if (rubrique.isNonComparable()) {
                continue;
            }
            // Cette rubrique suffit seule à la clause WHERE
            if (rubrique.isIdentifiantAuto() || rubrique.isClefUnique()) {
                where = new StringBuffer(strings[21]);
                where.append(buildFieldSqlWithPrefix(rubrique,values[rubrique.getIndice()],1,true,true,true));
                break;
            }
            // strings[2] joins the conditions, so it is written only between two of them.
            if (nbColonnes > 0) {
                where.append(strings[2]);
            }
            nbColonnes++;

            where.append(buildFieldSqlWithPrefix(rubrique,values[rubrique.getIndice()],1,true,true,true));
        }

        // The closing parenthesis is always appended, even when no column produced a condition.
        requete.append(where.toString()).append(")");

        String erreurMessage = "";

        WDHF_Connexion cx = getConnexion(erreurMessage,true,true);

        if (cx != null) {
            // true only when the DELETE runs. With no connection the result stays false.
            if (!cx.getDBAccess().hasFlag(requete.toString(), 1)) {
                reportConnectionError(cx,erreurMessage);
            } else {
                result=true;
            }
        }
        return result;

    }

    /**
     * Active le filtre du fichier.
     * <p>
     * @return faux si l'activation auprès du handle a échoué
     */
    public boolean ouvrirFichier() {
        boolean result = true;
        if (!isOuvert()) {
            // Without a handle, activation is local: an inactive filter is marked valid and the
            // data is refreshed. With no filter, or one already active, nothing changes and true
            // is returned.
            if (currentKey != null && !isFiltreActif()) {
                filtreActif = true;
                actualiser();
            }
            return result;
        }
        result = false;
        try {
            try {
                // The handle result decides the return value. On an I/O failure it stays false.
                result = getHandleFichier().activerFiltre(idFileSession);
                if (!result) {
                    HyperFileFunctions.showError(getHandleFichier());
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
        } catch (WDSerializableException e1) {
            WDErreurManager.showError(e1);
        }

        return result;

    }

    /**
     * Retourne la rubrique principale : la rubrique filtrée si elle existe, sinon celle
     * de plus grande longueur (la première à égalité).
     * <br>
     * @return la rubrique principale
     */
    public HFField getRubriquePrincipale() {
        // Once computed, the result is cached. reinitialiser does not reset it, so later changes
        // to rubriqueFiltree or to the columns are not picked up.
        if (rubriqueCourante != null)
            return rubriqueCourante;
        //
        if (rubriqueFiltree != null) {
            rubriqueCourante = rubriqueFiltree;
            return rubriqueCourante;
        }
        // Columns are walked in insertion order and only a strictly longer column replaces the
        // current one, so ties keep the first. With no columns the result is null.
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField) iterator.next();
            if (rubriqueCourante == null) {
                // Première rub, alors on la prend quoi qu'il en soit
                rubriqueCourante = rubrique;
            } else if (rubrique.getLongueur() > rubriqueCourante.getLongueur()){
                rubriqueCourante = rubrique;
            }
        }
        return rubriqueCourante;
    }

    /**
     * Retourne la connexion associé au fichier.
     * <br>
     * @return le nom de la connexion du fichier.
     */
    protected final String getNomConnexion() {
        return this.nomConnexion;
    }

    /**
     * Retourne la connexion associée au fichier, ou null après avoir signalé l'erreur.
     */
    protected WDHF_Connexion getConnexionActive() {
        HFSession session = HFSession.get();
        WDHF_Connexion connexion = session.getConnexion(nomConnexion);
        // The error is signalled and null returned. Callers must test for null.
        if (connexion == null) {
            reportSimpleError(WDMSG.formatText(strings[64],nomConnexion));
            connexion = null;
        }
        return connexion;

    }

    /**
     * Supprime l'enregistrement courant.
     * <br>
     * @return true si l'enregistrement a été supprimé sinon false si une erreur est rencontré.
     */
    public boolean supprimerEnregistrement() {
        boolean result;
        if (isOuvert()) {
            result = false;
            try {
                try {
                    result = getHandleFichier().supprimerEnregistrement(getNumeroEnregistrement());
                    if (!result) {
                        HyperFileFunctions.showError(getHandleFichier());
                    }
                } catch (IOFailureException e) {
                    WDErreurManager.reportException(e);
                }
            } catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }
        } else {
            WDHF_Connexion connexion = getConnexionActive();
            HFError erreur = new HFError(70405,WDMSG.formatText(strings[42],getName())
                                          ,0, "", getName(), "",connexion.getDriverJDBC(),connexion._getSourceConnexion());
            HFSession.get().setProjectContext(erreur);
            result = false;
        }
        return result;
    }

    /**
     * Désactive le filtre du fichier.
     * <p>
     * @return faux si la désactivation auprès du handle a échoué
     */
    public boolean reouvrir() {
        boolean result = true;
        if (!isOuvert()) {
            // Local counterpart of ouvrirFichier: an active filter is invalidated and the data
            // refreshed; otherwise nothing changes.
            if (currentKey != null && isFiltreActif()) {
                filtreActif = false;
                actualiser();
            }
            return result;
        }
        result = false;
        try {
            try {
                result = getHandleFichier().desactiverFiltre(idFileSession);
                if (!result) {
                    HyperFileFunctions.showError(getHandleFichier());
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
        } catch (WDSerializableException e1) {
            WDErreurManager.showError(e1);
        }

        return result;
    }


	// ---- Membres appelés sous ces noms par les autres parties de la classe ----

	public boolean isRequete()
	{
		return false;
	}

	public boolean isFichierLie()
	{
		return parent != null;
	}

	public boolean isModele()
	{
		return false;
	}

	/**
	 * @return faux : les noms de la base sont entourés de délimiteurs
	 */
	public boolean isPlainText()
	{
		return false;
	}

	/**
	 * @return vrai : une rubrique d'une base SQLite accepte la valeur Null
	 */
	public boolean isNullSupporte()
	{
		return true;
	}

	public Object[] getDefaultValues()
	{
		return new Object[columns.size()];
	}

	/**
	 * @return la valeur donnée convertie dans le type de la rubrique
	 */
	public WDObjet convertValue(HFField rubrique, WDObjet valeur)
	{
		WDObjet resultat = rubrique.getDefaultValue();
		resultat.setValeur(valeur);
		return resultat;
	}

	/**
	 * Relit l'enregistrement en cours.
	 */
	public void actualiser()
	{
		if (idCourant >= 0)
			chargerEnregistrement(idCourant);
	}

	/**
	 * Termine le parcours en cours.
	 */
	public boolean fermer()
	{
		// Un fichier fermé (changement de connexion) perd son filtre
		filtreRubrique = null;
		annuler();
		return true;
	}

	public void clearBuffers()
	{
		rowValues = null;
		values = null;
		backupValues = null;
	}

	/**
	 * Garde comme enregistrement lu les valeurs que l'accès natif vient de lire.
	 */
	private void loadRecord()
	{
		setValues(copyArray(rowValues), false);
	}

	/**
	 * Lecture par l'accès natif ouvert : il n'y en a pas sur une base SQLite.
	 */
	private boolean fetchOpenRecord(long numero, int options)
	{
		return false;
	}

	private boolean saveOpenRecord(long numero, int options)
	{
		return false;
	}

	private boolean applyElement(HFField rubrique)
	{
		return false;
	}

	/**
	 * Lit l'enregistrement en cours de la base dans les valeurs données.
	 */
	private boolean readRecord(Object[] valeurs, boolean verrou)
	{
		return idCourant >= 0 && chargerEnregistrement(idCourant);
	}

	public long getNumeroEnregistrement()
	{
		return idCourant;
	}

	public SqlOperand getSqlOperand()
	{
		WDHF_Connexion cx = getConnexionActive();
		return cx != null ? cx.getDBAccess() : null;
	}

	// Fonctions HF sur le fichier : une base SQLite n'a ni verrou d'enregistrement ni accès client/serveur

	public boolean isClientServeur()
	{
		return mode == 2;
	}

	public boolean isOpenedOnServer()
	{
		return false;
	}

	public boolean isAlias()
	{
		return abreviation != null;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isEmpty()
	{
		return getNbEnregistrements() == 0;
	}

	public boolean hasRubrique(String nom)
	{
		return getRubrique(nom) != null;
	}

	public int indexOf(HFField rubrique)
	{
		return rubrique != null ? rubrique.getIndex() : -1;
	}

	public int getRecordNumber()
	{
		return (int) idCourant;
	}

	/**
	 * @return vrai quand la connexion du fichier est connue de la session
	 */
	public boolean isOpened()
	{
		return HFSession.get().getConnexion(nomConnexion) != null;
	}

	public long getCurrentRecordId()
	{
		return idCourant;
	}

	public boolean isRecordValid()
	{
		return idCourant >= 0 && !enDehors;
	}

	public boolean closeByName(String nom)
	{
		return fermer();
	}

	public void loadRubrique(HFField rubrique)
	{
	}

	/**
	 * Recherche (générique ou non) de la valeur dans la rubrique nommée.
	 */
	public boolean search(String valeur, String rubrique, String requete, int mode, boolean generique)
	{
		parcourir(getRubrique(rubrique), new WDChaine(valeur), generique, true);
		return isFound();
	}

	/**
	 * Positionne sur la première clé supérieure ou égale à la valeur, dans le sens donné.
	 */
	public boolean seek(HFField rubrique, WDObjet valeur, boolean croissant, boolean exacte, long options)
	{
		parcourir(rubrique, valeur, !exacte, croissant);
		return !isOutOfRange();
	}

	/**
	 * @return la position de l'enregistrement en cours, que lire(position, options) relit
	 */
	public int savePosition(HFField rubrique)
	{
		return (int) idCourant;
	}

	public String queryValue(String requete, String rubrique, int mode)
	{
		return getRubrique(rubrique).getString();
	}

	public String getValue(HFField rubrique, int mode, WDObjet valeur)
	{
		return rubrique.getString();
	}

	public String getValue(HFField rubrique, int mode, String[] proprietes)
	{
		return rubrique.getString();
	}

	public String getFormattedValue(HFField rubrique, WDObjet masque, WDObjet longueur, String langue)
	{
		return rubrique.getString();
	}

	public WDChaine getChainValue(HFField rubrique, String[] proprietes)
	{
		return new WDChaine(rubrique.getString());
	}

	public boolean setValue(HFField rubrique, WDObjet valeur, boolean verrou, boolean attente, long options)
	{
		rubrique.setValeur(valeur);
		return true;
	}

	public int getIntProperty(int propriete)
	{
		return 0;
	}

	public int getIntProperty(int propriete, int position)
	{
		return 0;
	}

	public int getRubriqueIntProperty(HFField rubrique, int propriete)
	{
		return 0;
	}

	public long getLongValue(int propriete, String nom, Object valeur, boolean verrou)
	{
		return 0;
	}

	public boolean checkRecord(WDObjet liaison)
	{
		return true;
	}

	public boolean compareField(HFField rubrique)
	{
		return false;
	}

	public boolean isRecordMatch(HFField rubrique)
	{
		return isFound();
	}

	public boolean isRecordInRange(long debut, long fin)
	{
		return idCourant >= debut && idCourant <= fin;
	}

	public boolean hasRecordChanges()
	{
		return modified;
	}

	public boolean hasPendingChanges()
	{
		return false;
	}

	public boolean setKeyValue(String valeur, int options)
	{
		return true;
	}

	public boolean lockRecord(HFField rubrique, boolean verrou, boolean attente, long options, int mode)
	{
		return true;
	}

	public boolean lockRecordValue(HFField rubrique, boolean verrou, boolean attente, long options)
	{
		return true;
	}

	public boolean lockRubrique(HFField rubrique, boolean verrou, boolean attente, long nombre, long options)
	{
		return true;
	}

	public boolean isRecordLocked(long options)
	{
		return false;
	}

	public boolean hasFlag(long drapeau)
	{
		return false;
	}

	public boolean setFlag(long drapeau, int rubrique)
	{
		return true;
	}

	public boolean setRubriqueFlag(HFField rubrique, int drapeaux)
	{
		return true;
	}

	public boolean testFlags(long verrouille, long taille)
	{
		return false;
	}

	public boolean checkRecordFlags(long verrouille, long taille)
	{
		return false;
	}

	/**
	 * @return le nom du fichier dans l'analyse
	 */
	public String getName()
	{
		return defaultValue;
	}

	// ---- Fichier sur une base SQLite (mode 3) : tampon, parcours et écritures ----
	// Un parcours est la liste, prise au début de la lecture, des enregistrements (rowid) dans l'ordre de sa
	// rubrique : supprimer ou changer la clé de l'enregistrement en cours ne le déplace pas, et chacun est
	// lu une fois. Les ordres SQL nouveaux prennent leurs valeurs en paramètres.

	/** Ordre CREATE TABLE du fichier, pris de l'analyse. */
	private String ordreCreation;
	/** Enregistrements du parcours en cours (rowid, ou rang d'une ligne de requête). */
	private long[] parcours = new long[0];
	private int parcoursPosition = -1;
	/** Rubrique et valeur de la recherche en cours (null hors recherche), générique ou exacte. */
	private HFField rechercheRubrique;
	private HFField rechercheBorne;
	private boolean rechercheGenerique;
	private boolean trouve;
	private boolean enDehors = true;
	/** rowid de l'enregistrement en cours, -1 s'il n'y en a pas. */
	private long idCourant = -1;
	/** Filtre posé par hFiltre : rubrique égale à une valeur. */
	private HFField filtreRubrique;
	private Object filtreValeur;
	/** Vrai si un ordre SQL du fichier a échoué depuis le début du parcours en cours. */
	private boolean erreur;

	public void setOrdreCreation(String ordre)
	{
		ordreCreation = ordre;
	}

	/**
	 * @return la base de la connexion du fichier
	 */
	protected SqliteConnection getBase()
	{
		return (SqliteConnection) getSqlOperand();
	}

	private static String identifiant(String nom)
	{
		return "\"" + nom + "\"";
	}

	/**
	 * Crée la table du fichier dans la base de sa connexion si elle n'y est pas ; garde celle qui y est, ou la
	 * remplace par une table vide.
	 */
	public boolean creer(boolean remplacer)
	{
		SqliteConnection base = getBase();
		if (base == null)
			return false;
		try
		{
			if (remplacer)
				base.executer("DROP TABLE IF EXISTS " + identifiant(getName()), new Object[0]);
			try (Cursor c = base.interroger("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[] { getName() }))
			{
				if (!c.moveToFirst())
					base.executer(ordreCreation, new Object[0]);
			}
			return true;
		}
		catch (SQLiteException e)
		{
			return erreurSQL(e);
		}
	}

	/**
	 * Note l'erreur de la base pour hErreurInfo.
	 */
	protected boolean erreurSQL(SQLiteException e)
	{
		erreur = true;
		HFSession.get().setProjectContext(new HFError(70000, e.getMessage(), 0, "", getName(), "", "", ""));
		return false;
	}

	/**
	 * Commence un parcours selon une rubrique (null : ordre des enregistrements) et lit son premier
	 * enregistrement, ou le dernier en sens décroissant. Avec une valeur c'est une recherche : le parcours
	 * part de la première clé supérieure ou égale, et hTrouve dit si la clé de l'enregistrement lu est la
	 * valeur (ou commence par elle pour une recherche générique).
	 */
	public boolean parcourir(HFField rubrique, WDObjet valeur, boolean generique, boolean croissant)
	{
		erreur = false;
		rechercheRubrique = valeur != null ? rubrique : null;
		rechercheBorne = valeur != null ? new HFField("", rubrique.getType()) : null;
		rechercheGenerique = generique && rubrique != null && rubrique.getType() == 2;
		parcours = getEnregistrements(rubrique, rechercheBorne, valeur);
		parcoursPosition = croissant ? -1 : parcours.length;
		return lireSuivant(croissant);
	}

	/**
	 * @return les rowid du fichier dans l'ordre de la rubrique (puis de leur création) : à partir de la valeur
	 * donnée pour une recherche, selon le filtre posé pour un parcours
	 */
	public long[] getEnregistrements(HFField rubrique, HFField borne, WDObjet valeur)
	{
		SqliteConnection base = getBase();
		ArrayList<Object> parametres = new ArrayList<>();
		StringBuilder sql = new StringBuilder("SELECT rowid FROM ").append(identifiant(getName())).append(" WHERE 1");
		if (borne != null)
		{
			borne.setValeur(valeur);
			sql.append(" AND ").append(identifiant(rubrique.getName())).append(" >= ?");
			parametres.add(borne.getValeurSQL());
		}
		if (filtreRubrique != null && borne == null)
		{
			sql.append(" AND ").append(identifiant(filtreRubrique.getName())).append(" = ?");
			parametres.add(filtreValeur);
		}
		sql.append(" ORDER BY ");
		if (rubrique != null)
			sql.append(identifiant(rubrique.getName())).append(", ");
		sql.append("rowid");
		try (Cursor c = base.interroger(sql.toString(), parametres.toArray()))
		{
			long[] ids = new long[c.getCount()];
			for (int i = 0; c.moveToNext(); i++)
				ids[i] = c.getLong(0);
			return ids;
		}
		catch (SQLiteException e)
		{
			erreurSQL(e);
			return new long[0];
		}
	}

	/**
	 * Lit l'enregistrement suivant (ou précédent) du parcours en cours ; un enregistrement supprimé
	 * entre-temps est sauté.
	 */
	public boolean lireSuivant(boolean croissant)
	{
		while (true)
		{
			parcoursPosition += croissant ? 1 : -1;
			if (parcoursPosition < 0 || parcoursPosition >= parcours.length)
			{
				parcoursPosition = Math.max(-1, Math.min(parcoursPosition, parcours.length));
				enDehors = true;
				trouve = false;
				return false;
			}
			if (chargerEnregistrement(parcours[parcoursPosition]))
				break;
		}
		enDehors = false;
		trouve = true;
		if (rechercheRubrique != null)
		{
			Object cle = rechercheRubrique.getValeurSQL();
			Object valeur = rechercheBorne.getValeurSQL();
			trouve = rechercheGenerique ? cle.toString().startsWith(valeur.toString()) : cle.equals(valeur);
		}
		return true;
	}

	/**
	 * Charge dans le tampon l'enregistrement de rowid donné.
	 * @return faux s'il n'existe plus
	 */
	public boolean chargerEnregistrement(long id)
	{
		try (Cursor c = getBase().interroger("SELECT * FROM " + identifiant(getName()) + " WHERE rowid = ?", new Object[] { id }))
		{
			return c.moveToFirst() && lireLigne(c, id);
		}
		catch (SQLiteException e)
		{
			return erreurSQL(e);
		}
	}

	/**
	 * Lit la ligne en cours du curseur dans les rubriques de même nom ; elle devient l'enregistrement en cours.
	 */
	protected boolean lireLigne(Cursor c, long id)
	{
		for (Object o : columns.values())
		{
			HFField rubrique = (HFField) o;
			int colonne = c.getColumnIndex(rubrique.getName());
			if (colonne >= 0)
				rubrique.lireColonne(c, colonne);
		}
		idCourant = id;
		return true;
	}

	public boolean isFound()
	{
		return trouve;
	}

	public boolean hasError()
	{
		return erreur;
	}

	/**
	 * Revient dans le parcours en cours sur l'enregistrement donné (une position rendue par savePosition).
	 * @return faux s'il n'est pas dans ce parcours
	 */
	public boolean restorePosition(int position, int options)
	{
		for (int i = 0; i < parcours.length; i++)
		{
			if (parcours[i] == position)
			{
				parcoursPosition = i - 1;
				return lireSuivant(true);
			}
		}
		return false;
	}

	/**
	 * Reprend le parcours de tout le fichier selon la rubrique, sur l'enregistrement en cours.
	 */
	public void updatePosition(HFField rubrique, int options)
	{
		final long id = idCourant;
		parcours = getEnregistrements(rubrique, null, null);
		rechercheRubrique = null;
		parcoursPosition = parcours.length;
		for (int i = 0; i < parcours.length; i++)
		{
			if (parcours[i] == id)
				parcoursPosition = i;
		}
		enDehors = parcoursPosition == parcours.length;
	}

	/**
	 * @return le rang de l'enregistrement en cours dans le fichier parcouru selon la rubrique, en millièmes
	 * (de 1 à 1000), -1 sans enregistrement en cours
	 */
	public int getPercentPosition(HFField rubrique, int options) throws WDException
	{
		updatePosition(rubrique, options);
		return enDehors ? -1 : (parcoursPosition + 1) * 1000 / parcours.length;
	}

	/**
	 * Annule la recherche (le parcours) en cours : plus d'enregistrement à lire après.
	 */
	public void annuler()
	{
		parcours = new long[0];
		parcoursPosition = -1;
		rechercheRubrique = null;
		enDehors = true;
		trouve = false;
	}

	public boolean isOutOfRange()
	{
		return enDehors;
	}

	/**
	 * Pose le filtre « rubrique = valeur » que suivent les parcours (pas les recherches) qui commencent ensuite.
	 */
	public void filtrer(HFField rubrique, WDObjet valeur)
	{
		filtreRubrique = rubrique;
		filtreValeur = rubrique.convertValue(valeur);
	}

	/**
	 * Ajoute le tampon comme nouvel enregistrement ; l'identifiant automatique reçoit sa nouvelle valeur et
	 * l'enregistrement devient l'enregistrement en cours.
	 */
	public boolean ajouter()
	{
		StringBuilder noms = new StringBuilder();
		StringBuilder marques = new StringBuilder();
		ArrayList<Object> valeurs = new ArrayList<>();
		HFField identifiant = null;
		for (Object o : columns.values())
		{
			HFField rubrique = (HFField) o;
			if (rubrique.isIdentifiantAuto())
			{
				identifiant = rubrique;
				continue;
			}
			noms.append(noms.length() > 0 ? ", " : "").append(identifiant(rubrique.getName()));
			marques.append(marques.length() > 0 ? ", ?" : "?");
			valeurs.add(rubrique.getValeurSQL());
		}
		try
		{
			idCourant = getBase().executer("INSERT INTO " + identifiant(getName()) + " (" + noms + ") VALUES (" + marques + ")", valeurs.toArray());
		}
		catch (SQLiteException e)
		{
			return erreurSQL(e);
		}
		if (identifiant != null)
			identifiant.setValeur(idCourant);
		return true;
	}

	// Pour les champs liés au fichier (zone répétée fichier)

	/**
	 * Charge dans le tampon l'enregistrement donné (une position rendue par savePosition ou
	 * PagingBase.getEnregistrement).
	 */
	public boolean lire(int enregistrement, int options)
	{
		return chargerEnregistrement(enregistrement);
	}

	/**
	 * Avance (ou recule) du nombre d'enregistrements donné dans le parcours en cours.
	 */
	public boolean deplacer(HFField rubrique, boolean avant, boolean exacte, int nombre, long options)
	{
		boolean lu = true;
		for (int i = 0; i < nombre && lu; i++)
			lu = lireSuivant(avant);
		return lu;
	}

	public boolean trouve()
	{
		return isFound();
	}

	public HFField getRubriqueCourante()
	{
		return rubriqueCourante;
	}

	public void setRubriqueCourante(HFField rubrique)
	{
		rubriqueCourante = rubrique;
	}

	/**
	 * Supprime l'enregistrement en cours.
	 */
	public boolean supprimer(long enregistrement, long options)
	{
		return supprimer();
	}

	/**
	 * Écrit le tampon dans l'enregistrement en cours.
	 */
	public boolean modifier()
	{
		StringBuilder sql = new StringBuilder("UPDATE ").append(identifiant(getName())).append(" SET ");
		ArrayList<Object> valeurs = new ArrayList<>();
		for (Object o : columns.values())
		{
			HFField rubrique = (HFField) o;
			sql.append(valeurs.isEmpty() ? "" : ", ").append(identifiant(rubrique.getName())).append(" = ?");
			valeurs.add(rubrique.getValeurSQL());
		}
		valeurs.add(idCourant);
		return ecrire(sql.append(" WHERE rowid = ?").toString(), valeurs.toArray());
	}

	/**
	 * Supprime l'enregistrement en cours.
	 */
	public boolean supprimer()
	{
		return ecrire("DELETE FROM " + identifiant(getName()) + " WHERE rowid = ?", new Object[] { idCourant });
	}

	private boolean ecrire(String sql, Object[] valeurs)
	{
		if (idCourant < 0)
			return erreurSQL(new SQLiteException("no current record"));
		try
		{
			getBase().executer(sql, valeurs);
			return true;
		}
		catch (SQLiteException e)
		{
			return erreurSQL(e);
		}
	}

	/**
	 * @return le nombre d'enregistrements du fichier
	 */
	public int getNbEnregistrements()
	{
		try (Cursor c = getBase().interroger("SELECT COUNT(*) FROM " + identifiant(getName()), new Object[0]))
		{
			return c.moveToFirst() ? c.getInt(0) : 0;
		}
		catch (SQLiteException e)
		{
			erreurSQL(e);
			return 0;
		}
	}
}
