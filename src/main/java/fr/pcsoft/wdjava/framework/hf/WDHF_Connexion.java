/*
 * Describes a named database connection and holds its SQLite access object, built on first
 * request. setProvider sets the base type: an empty provider gives 1 and any other gives 17.
 * getDBAccess creates the SqliteConnection on its first call and keeps it, and connecte goes
 * through it. deconnecte and release drop it, so the next call builds a new one.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.hf.sqlite.SqliteConnection;

/**
 * Connexion à une base de données : son nom, son fournisseur et sa source (le chemin du fichier de base).
 * Avec un fournisseur, la base est de type 17 : une base SQLite, ouverte en lecture et écriture à la
 * première demande de son accès. Sans fournisseur, c'est l'accès natif local (type 1).
 */
public class WDHF_Connexion extends WDDataAccess
{
	private final String nom;
	private String provider = "";
	private String source = "";
	private int typeBase;
	private String utilisateur = "";
	private String motDePasse = "";
	private String baseDeDonnees = "";
	private String infosEtendues = "";
	private boolean dynamique = false;
	private SqliteConnection base = null;

	public WDHF_Connexion(String nom)
	{
		// With no provider given, the connection is of type 1.
		this(nom, 1);
	}

	public WDHF_Connexion(String nom, int typeBase)
	{
		this.nom = nom;
		// The type is taken as given; a later setProvider overwrites it.
		this.typeBase = typeBase;
	}

	public WDHF_Connexion(String nom, String provider)
	{
		this(nom);
		setProvider(provider);
	}

	public void _setNomUtilisateur(String utilisateur)
	{
		this.utilisateur = utilisateur;
	}

	public void _setMotDePasseConnexion(String motDePasse)
	{
		this.motDePasse = motDePasse;
	}

	public void _setSourceConnexion(String source)
	{
		setSource(source);
	}

	public void _setBaseDeDonneesConnexion(String baseDeDonnees)
	{
		this.baseDeDonnees = baseDeDonnees;
	}

	public void _setInfosEtendues(String infosEtendues)
	{
		this.infosEtendues = infosEtendues;
	}

	public String _getNomUtilisateur()
	{
		return utilisateur;
	}

	public String _getBaseDeDonneesConnexion()
	{
		return baseDeDonnees;
	}

	public void setDynamique(boolean dynamique)
	{
		this.dynamique = dynamique;
	}

	public boolean isDynamique()
	{
		return dynamique;
	}

	/**
	 * @return le pilote de la base, vide : la base SQLite s'ouvre sans pilote
	 */
	public String getDriverJDBC()
	{
		return "";
	}

	/**
	 * @return l'identifiant de la connexion auprès de l'accès natif, 0 : il n'y en a pas
	 */
	public long getIdConnexionHF()
	{
		return 0;
	}

	@Override
	public void setProvider(String provider)
	{
		this.provider = provider;
		// Example: setProvider("") gives type 1, and any non-empty name gives 17. The provider
		// must not be null, since equals is called on it.
		typeBase = provider.equals("") ? 1 : 17;
	}

	@Override
	public void setSource(String source)
	{
		this.source = source;
	}

	@Override
	public String getString()
	{
		return nom;
	}

	@Override
	public boolean isConnexion()
	{
		return true;
	}

	public String _getNomConnexion()
	{
		return nom;
	}

	public String _getNomProvider()
	{
		return provider;
	}

	public String _getSourceConnexion()
	{
		return source;
	}

	public int _getTypeBase()
	{
		return typeBase;
	}

	public boolean isConnexionHyperFile()
	{
		// True for type 1 and for every other type except 17.
		return typeBase != 17;
	}

	public boolean isConnexionActive()
	{
		return base != null;
	}

	/**
	 * Ouvre la base de la connexion.
	 */
	public boolean connecte(boolean ouvrir, String infos)
	{
		// Opening goes through getDBAccess, so the first call builds the base access object.
		return getDBAccess().isNumeric();
	}

	public boolean deconnecte()
	{
		release();
		return true;
	}

	/**
	 * @return la connexion d'une copie de la session : la même, qui partage sa base
	 */
	public WDHF_Connexion getCopieConnexion(fr.pcsoft.wdjava.api.WDHF.WDHFRemote acces)
	{
		// A copy is this very object, so it shares the base and the credentials.
		return this;
	}

	/**
	 * @return l'accès à la base, ouverte sur la source à la première demande
	 */
	public SqlOperand getDBAccess()
	{
		if (base == null)
		{
			base = new SqliteConnection();
			// Source, user, password, database and extended information are handed over only when
			// the access object is built. Setting them later does not reach an existing access
			// until release drops it.
			base.isSameSource(source, utilisateur, motDePasse, baseDeDonnees, infosEtendues);
		}
		return base;
	}

	@Override
	public void release()
	{
		if (base != null)
		{
			// Clearing the access and dropping the reference lets getDBAccess start from a fresh
			// SqliteConnection on its next call.
			base.clearValue();
			base = null;
		}
	}
}
