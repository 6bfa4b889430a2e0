/*
 * Holds one field's value buffer and its metadata. The type code decides how setValeur converts an
 * assigned value, how getValeurSQL turns the buffer into a Long, Double, String or the object
 * itself for binding, and how lireColonne reads the value back from an Android Cursor.
 * reinitialiser creates the buffer in the constructor and replaces it later; lireColonne also
 * replaces it for images, and setValeur for type 0. For that reason the object returned by
 * getValeur can be out of date after those calls. Many getters are synonyms for the name, the
 * index or the key test.
 */
package fr.pcsoft.wdjava.framework.hf;

import android.database.Cursor;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.BinaryMemo;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Rubrique d'un fichier ou d'une requête : son nom, son type (code HF), son rang dans le fichier et sa
 * valeur dans l'enregistrement en cours (le tampon). Les opérateurs et conversions de WDObjet
 * travaillent sur cette valeur.
 * Types : 0 paramètre de requête (garde le type de la valeur affectée), 2 texte, 5 entier,
 * 7 réel, 14 date 'AAAAMMJJ', 24 identifiant automatique (la clé du fichier), 28 image (memo binaire),
 * 37 booléen, 41 monétaire.
 * L'analyse ne décrit ni clé composée, ni rubrique calculée, ni conversion : les membres qui les
 * interrogent répondent en conséquence. Les handles sont ceux de l'accès natif aux fichiers.
 */
public class HFField extends WDDataAccess implements HFItem
{
	private final String nom;
	private int type;
	private int index;
	private HFDataFile fichier;
	private WDObjet valeur;
	/**
	 * Holds -1 until a handle is stored by setHandle, declare, attach or resolveHandle.
	 */
	private long handle = -1;
	private long handleColonne = -1;
	/**
	 * Non-null exactly when isBound is true; all its getters and setters share this one field.
	 */
	private SqlParams curseur;
	/**
	 * Stays ascending unless setAscending(false) is called.
	 */
	private boolean croissant = true;
	private boolean partieCle;
	private boolean utilisee;
	private boolean courante;
	private boolean modifiee;

	public HFField(String nom)
	{
		// A field built from its name alone is a text field (type 2).
		this(nom, 2);
	}

	public HFField(String nom, int type)
	{
		this.nom = nom;
		this.type = type;
		// Builds the first buffer so valeur is never null; setValeur relies on that for every type
		// except 0.
		reinitialiser();
	}

	// Nom

	public String getName()
	{
		return nom;
	}

	@Override
	public WDChaine getNom()
	{
		// Returns a new WDChaine on each call, so changing it does not rename the field.
		return new WDChaine(nom);
	}

	public String getNomRubrique()
	{
		return nom;
	}

	public String getNomColonne()
	{
		return nom;
	}

	public String getColumnName()
	{
		return nom;
	}

	public String getFieldName()
	{
		return nom;
	}

	public String getKeyFieldName()
	{
		return nom;
	}

	public String getPhysicalName()
	{
		return nom;
	}

	public String getLogicalName()
	{
		return nom;
	}

	public String getFullName()
	{
		return nom;
	}

	public String getSqlName()
	{
		return nom;
	}

	public String getSqlName(boolean gabarit, boolean unicode)
	{
		return nom;
	}

	public String getIdentifiant()
	{
		return nom;
	}

	public String getKey()
	{
		return nom;
	}

	public String toSql(boolean qualifie)
	{
		// The name is qualified only when a file is set: name "n" in file "F" gives "F.n".
		return qualifie && fichier != null ? fichier.getName() + "." + nom : nom;
	}

	// Type et rang

	public int getType()
	{
		return type;
	}

	public int getTypeRubrique()
	{
		return type;
	}

	public int getSqlType()
	{
		return type;
	}

	/**
	 * @return le genre de clé de la rubrique : 1 pour l'identifiant automatique, 0 sinon
	 */
	public int getTypeColonne()
	{
		return isIdentifiantAuto() ? 1 : 0;
	}

	public int getGenerationMode()
	{
		return 0;
	}

	public boolean isNumeric()
	{
		// Integers, auto identifiers, reals, booleans and money count as numeric; dates (14) and
		// parameters (0) do not.
		return type == 5 || type == 7 || type == 24 || type == 37 || type == 41;
	}

	public boolean isNumericType()
	{
		return isNumeric();
	}

	public boolean isMemo()
	{
		// True for type 28 or 30; getMemoHandle uses this test.
		return type == 28 || type == 30;
	}

	public int getLongueur()
	{
		// Returns the length of the value's string form, not a declared size.
		return valeur.getString().length();
	}

	public int getIndex()
	{
		return index;
	}

	public int getIndice()
	{
		return index;
	}

	public int getIndiceValeur()
	{
		return index;
	}

	public int getRank()
	{
		return index;
	}

	public int getPosition()
	{
		return index;
	}

	public long getId()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setPosition(int index)
	{
		this.index = index;
	}

	// Fichier

	public HFDataFile getFichier()
	{
		return fichier;
	}

	public HFDataFile getDataFile()
	{
		return fichier;
	}

	public void setFile(HFDataFile fichier)
	{
		this.fichier = fichier;
	}

	// Clés : l'identifiant automatique est la seule clé de l'analyse

	public boolean isIdentifiantAuto()
	{
		// Every key test below delegates here, so only a type 24 field is ever a key, primary,
		// unique or indexed.
		return type == 24;
	}

	public boolean isAutoId()
	{
		return isIdentifiantAuto();
	}

	public boolean isAutoIncrement()
	{
		return isIdentifiantAuto();
	}

	public boolean isPrimary()
	{
		return isIdentifiantAuto();
	}

	public boolean isPrimaryKey()
	{
		return isIdentifiantAuto();
	}

	public boolean isUniqueKey()
	{
		return isIdentifiantAuto();
	}

	public boolean isCleUnique()
	{
		return isIdentifiantAuto();
	}

	public boolean isClefUnique()
	{
		return isIdentifiantAuto();
	}

	public boolean isKey()
	{
		return isIdentifiantAuto();
	}

	public boolean isCle()
	{
		return isIdentifiantAuto();
	}

	public boolean isIndexed()
	{
		return isIdentifiantAuto();
	}

	public boolean isComposite()
	{
		return false;
	}

	public boolean isCompositeKey()
	{
		return false;
	}

	public boolean isCleComposee()
	{
		return false;
	}

	public HashMap getComponents()
	{
		return new HashMap();
	}

	public Iterator getComponentNames()
	{
		return Collections.emptyIterator();
	}

	public Iterator iterateurComposantes()
	{
		return Collections.emptyIterator();
	}

	public int getComponentCount()
	{
		return 0;
	}

	public boolean isKeyPart()
	{
		// Set on its own, apart from isKey; nothing here derives it from the type.
		return partieCle;
	}

	public void setKeyPart(boolean partieCle)
	{
		this.partieCle = partieCle;
	}

	public boolean isAscending()
	{
		return croissant;
	}

	public void setAscending(boolean croissant)
	{
		this.croissant = croissant;
	}

	// Genres de rubrique absents de l'analyse

	public boolean isComputed()
	{
		return false;
	}

	public boolean isSystemField()
	{
		return false;
	}

	public boolean isVirtual()
	{
		return false;
	}

	public boolean isExcluded()
	{
		return false;
	}

	public boolean isNonSupportee()
	{
		return false;
	}

	public boolean isNonComparable()
	{
		return false;
	}

	public boolean isInvalid()
	{
		return false;
	}

	public boolean isIgnoree()
	{
		return false;
	}

	public boolean isDefaultValueDisabled()
	{
		return false;
	}

	public boolean isExactMatchOnly()
	{
		return false;
	}

	public boolean isPatternMatchAllowed()
	{
		return type == 2;
	}

	public boolean isFilterable()
	{
		return true;
	}

	public boolean isConvertible()
	{
		return true;
	}

	public boolean isNullable()
	{
		return true;
	}

	public boolean hasTransform()
	{
		return false;
	}

	public boolean needsConversion()
	{
		return false;
	}

	public boolean needsSqlConversion()
	{
		return false;
	}

	// État dans le parcours du fichier

	public void setUsed(boolean utilisee)
	{
		this.utilisee = utilisee;
	}

	public void setCurrent(boolean courante)
	{
		this.courante = courante;
	}

	public void setModifiee(boolean modifiee)
	{
		this.modifiee = modifiee;
	}

	public boolean isBound()
	{
		return curseur != null;
	}

	public SqlParams getCursor()
	{
		return curseur;
	}

	public SqlParams getBinding()
	{
		return curseur;
	}

	public void setCursor(SqlParams curseur)
	{
		this.curseur = curseur;
	}

	public SqlParams getSqlParams()
	{
		return curseur;
	}

	public void setSqlParams(SqlParams curseur)
	{
		this.curseur = curseur;
	}

	public void saveContext(Integer enregistrement)
	{
	}

	public void loadState(Integer enregistrement, int position, boolean cache)
	{
	}

	// Handles de l'accès natif aux fichiers

	public long getHandle()
	{
		return handle;
	}

	public void setHandle(long handle)
	{
		this.handle = handle;
	}

	public long getColumnHandle()
	{
		return handleColonne;
	}

	public void setColumnHandle(long handleColonne)
	{
		this.handleColonne = handleColonne;
	}

	public long getMemoHandle()
	{
		// A non-memo field always gives -1, whatever column handle was stored.
		return isMemo() ? handleColonne : -1;
	}

	public long getKeyHandle()
	{
		return handle;
	}

	public void declare(WDHFRemote acces, long fichier)
	{
		// declare, attach and resolveHandle all store the same value, the given file handle, into
		// handle.
		handle = fichier;
	}

	public void attach(WDHFRemote acces, long fichier)
	{
		handle = fichier;
	}

	public void resolveHandle(WDHFRemote acces, long fichier)
	{
		handle = fichier;
	}

	// Valeur

	@Override
	public boolean isRubrique()
	{
		return true;
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	/**
	 * Affecte la rubrique dans le tampon, convertie dans son type ; un paramètre de requête prend
	 * une copie de la valeur dans le type de celle-ci.
	 */
	@Override
	public void setValeur(WDObjet v)
	{
		// A typed field keeps its buffer object and lets that object convert v, so the stored kind
		// never changes.
		if (type != 0)
			valeur.setValeur(v);
		else
		{
			// A parameter takes the kind of the value: getValeur unwraps v (another HFField yields
			// its buffer), and a new object replaces the buffer, so the parameter does not share
			// v's object.
			WDObjet t = v.getValeur();
			// Dates are tested first; real and money values both become WDReel, other numerics
			// become WDEntier through getLong, and anything else becomes a string.
			if (t.isDate())
				valeur = new WDDate(t.getString());
			else if (t.isReel() || t.isMonetaire())
				valeur = new WDReel(t.getDouble());
			else if (t.isNumerique())
				valeur = new WDEntier(t.getLong());
			else
				valeur = new WDChaine(t.getString());
		}
	}

	public boolean isNull()
	{
		return valeur.isValeurNull();
	}

	/**
	 * @return la valeur par défaut du type (0, chaîne vide, Faux, date vide)
	 */
	public WDObjet getDefaultValue()
	{
		// Type 24 shares the integer default; types 0, 2 and 30, and any unknown code, get an
		// empty string.
		switch (type)
		{
			case 5:
			case 24:
				return new WDEntier();
			case 7:
				return new WDReel();
			case 41:
				return new WDMonetaire();
			case 14:
				return new WDDate();
			case 37:
				return new WDBooleen();
			case 28:
				return new BinaryMemo();
			default:
				return new WDChaine();
		}
	}

	public Object getMinValue()
	{
		return "";
	}

	public Object getMaxValue()
	{
		return "";
	}

	public Object getMinFiller()
	{
		return "";
	}

	public Object getMaxFiller()
	{
		return "";
	}

	/**
	 * Remet la valeur par défaut du type.
	 */
	public void reinitialiser()
	{
		// A new object replaces the buffer instead of clearing it, so a reference taken earlier
		// from getValeur keeps the old value.
		valeur = getDefaultValue();
	}

	public void reinitialiserRubrique()
	{
		reinitialiser();
	}

	public Object getValeurCourante()
	{
		return getValeurSQL();
	}

	/**
	 * @return la valeur donnée convertie dans le type de la rubrique, sous sa forme SQL
	 */
	public Object convertValue(WDObjet v)
	{
		// A throwaway field with the same name and type does the conversion, so this field's
		// buffer is left untouched. Example: for type 37, a true value gives 1L.
		HFField copie = new HFField(nom, type);
		copie.setValeur(v);
		return copie.getValeurSQL();
	}

	public Object convert(WDChaine v)
	{
		return convertValue(v);
	}

	public Object transform(WDChaine v)
	{
		return v;
	}

	public HFField dupliquer()
	{
		// Copies the name and type only; the index, file, value, handles, cursor and flags start
		// fresh.
		return new HFField(nom, type);
	}

	public HFField copier(HFDataFile fichier)
	{
		HFField copie = dupliquer();
		// copier adds back the index and attaches the given file, which may differ from this
		// field's file.
		copie.setIndex(index);
		copie.setFile(fichier);
		return copie;
	}

	/**
	 * @return la valeur à lier dans un ordre SQL : Long, Double, String, ou la valeur elle-même pour
	 * une image (octets, ou contenu du fichier qu'elle nomme).
	 */
	public Object getValeurSQL()
	{
		switch (type)
		{
			case 5:
			case 24:
				return valeur.getLong();
			case 37:
				// Booleans bind as 1L or 0L, matching how lireColonne reads them back, where any
				// non-zero value is true.
				return valeur.getBoolean() ? 1L : 0L;
			case 7:
			case 41:
				return valeur.getDouble();
			case 28:
				// An image binds as the buffer object itself.
				return valeur;
			case 0:
				// A parameter binds as the kind setValeur gave it: a numeric value as Double when
				// isReel holds and as Long otherwise; everything else, dates included, as a
				// string.
				return valeur.isNumerique() ? (valeur.isReel() ? (Object) valeur.getDouble() : (Object) valeur.getLong()) : valeur.getString();
			default:
				return valeur.getString();
		}
	}

	/**
	 * Lit la rubrique dans la colonne donnée de la ligne en cours du curseur ; NULL donne la valeur par
	 * défaut.
	 */
	public void lireColonne(Cursor curseur, int colonne)
	{
		// Resetting first means a NULL column leaves the type's default, and a type 0 parameter
		// falls back to an empty string.
		reinitialiser();
		// The cursor must be on a row; Android's Cursor throws otherwise.
		if (curseur.isNull(colonne))
			return;
		switch (type)
		{
			case 5:
			case 24:
				valeur.setValeur(curseur.getLong(colonne));
				break;
			case 37:
				valeur.setValeur(curseur.getLong(colonne) != 0);
				break;
			case 7:
			case 41:
				valeur.setValeur(curseur.getDouble(colonne));
				break;
			case 28:
				// A blob replaces the buffer with a new BinaryMemo built from its bytes, so a
				// reference taken earlier from getValeur is not updated.
				valeur = new BinaryMemo(new WDChaine(curseur.getBlob(colonne)));
				break;
			default:
				valeur.setValeur(curseur.getString(colonne));
				break;
		}
	}
}
