/*
 * Builds a query data source whose fields are first its SQL parameters, taken from {name#rank}
 * markers, then its SELECT columns, each typed like the file field it reads. execute turns each
 * marker into a numbered SQLite placeholder, binds the parameter values and keeps the resulting
 * Cursor. getEnregistrements and chargerEnregistrement then walk that cursor by row index. The
 * cursor is the only state these methods share, and release closes it before each new run. A query
 * built from its name alone has no description, so it has no fields of its own and runs on the
 * base of the session's first file.
 */
package fr.pcsoft.wdjava.framework.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.hf.requete.WDInvalidSQLException;
import fr.pcsoft.wdjava.framework.hf.sqlite.SqliteConnection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requête de l'analyse exécutée sur la base de ses fichiers. Ses rubriques sont ses paramètres (les
 * marques {nom#rang} de son code SQL) et les colonnes de son résultat, typées comme les rubriques des
 * fichiers qu'elles lisent. Son code SQL est exécuté tel quel, chaque marque liée à la valeur de son
 * paramètre selon le type de celle-ci ; son résultat se parcourt comme un fichier. Une requête donnée par
 * son code SQL (hExecuteRequeteSQL) l'exécute sur la base des fichiers.
 */
public class HFQuery extends HFDataFile
{
	/**
	 * Group 1 is the parameter name, which holds no '}' or '#', and group 2 is its decimal rank:
	 * "{p#0}" gives p and 0.
	 */
	private static final Pattern MARQUE = Pattern.compile("\\{([^}#]+)#(\\d+)\\}");

	private final WDDescRequeteWDR description;
	private Cursor resultat = null;
	private String titre = "";

	public HFQuery(WDDescRequeteWDR description)
	{
		super(description.getNomLogique());
		this.description = description;
		// Parameters are registered before the columns. A name that appears twice, as in {p#0} ...
		// {p#0}, yields a single field because of the getRubrique check.
		Matcher marque = MARQUE.matcher(description.getCodeSQLOriginal());
		while (marque.find())
		{
			if (getRubrique(marque.group(1)) == null)
				addElement(new HFField(marque.group(1), 0));
		}
		try
		{
			// Every element of the SELECT clause is expected to be a Rubrique; the cast fails for
			// any other element.
			WDDescRequeteWDR.Select select = description.initArbre().getClause(WDDescRequeteWDR.Select.class);
			for (int i = 0; i < select.getNbElement(); i++)
			{
				WDDescRequeteWDR.Rubrique colonne = (WDDescRequeteWDR.Rubrique) select.getElementAt(i);
				HFDataFile fichier = HFSession.get().getStatementOrNull(colonne.getNomFichier());
				// The field name is the text after the first dot: "CLIENT.Nom" gives "Nom". A name
				// without a dot is used whole, since indexOf returns -1 and -1 + 1 is 0.
				HFField source = fichier != null ? fichier.getRubrique(colonne.getNom().substring(colonne.getNom().indexOf('.') + 1)) : null;
				// The column keeps the type of the file field it reads. When the file is not open
				// in the session, or has no such field, type 2 is used.
				addElement(new HFField(colonne.getAlias(), source != null ? source.getType() : 2));
			}
		}
		catch (WDInvalidSQLException e)
		{
			// A tree that cannot be built is reported through the same SQL error path as an SQLite
			// failure.
			erreurSQL(new SQLiteException(e.getMessage()));
		}
	}

	/**
	 * Requête donnée par son seul code SQL, à l'exécution.
	 */
	public HFQuery(String nom)
	{
		super(nom);
		description = null;
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	/**
	 * La base de la requête est celle de son premier fichier.
	 */
	@Override
	protected SqliteConnection getBase()
	{
		if (description != null)
			return HFSession.get().getStatementOrNull(description.getNomFichier(0)).getBase();
		// Without a description, the base comes from the first file returned by the session's
		// iteration.
		return ((HFDataFile) HFSession.get().iterateStatements().next()).getBase();
	}

	/**
	 * Exécute le code SQL de la requête avec les valeurs de ses paramètres.
	 */
	public boolean execute(String sql, int mode, WDObjet[] parametres, boolean reexecution)
	{
		// An empty text runs the stored SQL. Example: "a={p#0} AND b={q#1}" becomes "a=?1 AND
		// b=?2" with valeurs [value of p, value of q]. Rank r always maps to placeholder ?(r+1)
		// and to slot r.
		Matcher marque = MARQUE.matcher(sql.equals("") ? description.getCodeSQLOriginal() : sql);
		StringBuffer texte = new StringBuffer();
		Object[] valeurs = new Object[0];
		while (marque.find())
		{
			int rang = Integer.parseInt(marque.group(2));
			// The array grows to the highest rank seen plus one, so a rank with no marker leaves a
			// null slot.
			if (rang >= valeurs.length)
				valeurs = java.util.Arrays.copyOf(valeurs, rang + 1);
			// Each marker name is looked up among the query's fields; the description constructor
			// fills those fields from the same markers.
			valeurs[rang] = getRubrique(marque.group(1)).getValeurSQL();
			marque.appendReplacement(texte, "?" + (rang + 1));
		}
		marque.appendTail(texte);
		// The previous cursor is closed before a new one replaces it.
		release(true);
		try
		{
			resultat = getBase().interroger(texte.toString(), valeurs);
			// Counting makes the cursor run its query now, so SQL errors are caught here rather
			// than at the first row read.
			resultat.getCount();
			return true;
		}
		catch (SQLiteException e)
		{
			return erreurSQL(e);
		}
	}

	public boolean isExecutee()
	{
		return resultat != null;
	}

	/**
	 * Exécute la requête si elle ne l'a pas été.
	 */
	public void checkExecuted()
	{
		// A query known only by its SQL text is never run here; it needs an explicit execute with
		// that text.
		if (!isExecutee() && description != null)
			execute("", 0, null, false);
	}

	public String getTitre()
	{
		return titre;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	/**
	 * @return le code SQL de la requête
	 */
	public String getRequeteSQL()
	{
		return description != null ? description.getCodeSQLOriginal() : "";
	}

	public boolean isAuto()
	{
		return false;
	}

	/**
	 * Libère le résultat de la dernière exécution.
	 */
	public void release(boolean garderDescription)
	{
		if (resultat != null)
		{
			resultat.close();
			resultat = null;
		}
	}

	/**
	 * Les enregistrements d'une requête sont les lignes de son résultat, dans son ordre.
	 */
	@Override
	public long[] getEnregistrements(HFField rubrique, HFField borne, WDObjet valeur)
	{
		checkExecuted();
		// Record numbers are cursor positions: a 3-row result gives {0, 1, 2}, and a query that
		// has not run gives an empty array. The arguments play no part in the result.
		long[] lignes = new long[resultat != null ? resultat.getCount() : 0];
		for (int i = 0; i < lignes.length; i++)
			lignes[i] = i;
		return lignes;
	}

	@Override
	public boolean chargerEnregistrement(long ligne)
	{
		// The query must have been run first. lireLigne is reached only when the move to that row
		// succeeds.
		return resultat.moveToPosition((int) ligne) && lireLigne(resultat, ligne);
	}
}
