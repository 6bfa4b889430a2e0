/*
 * Describes a query through abstract accessors for its name, its original SQL and its file list,
 * plus a tree of nested element classes that initArbre builds. Each element keeps its children in
 * insertion order and a map of options. It turns itself into SQL by calling the RequeteSqlBuilder
 * method made for its own class, so the builder gets the exact element type without casts. A
 * Requete holds its clauses and finds one by class. Rubrique columns find the analysis field they
 * read through the session's open files. Literal is the one element that writes its own text
 * instead of asking the builder.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Description d'une requête de l'analyse : son nom, son code SQL d'origine et son arbre (clauses et
 * éléments). Le projet l'enregistre par ajouterRequeteWDR ; la session en crée l'HFQuery exécutée.
 */
public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	/**
	 * Building the tree can fail with WDInvalidSQLException; HFQuery reads its SELECT clause from
	 * this tree and reports such a failure as an SQL error.
	 */
	public abstract Requete initArbre() throws WDInvalidSQLException;

	/**
	 * HFQuery runs the query on the base of the file at index 0.
	 */
	public abstract String getNomFichier(int indice);

	public abstract String getAliasFichier(int indice);

	/**
	 * Élément de l'arbre : il peut en contenir d'autres et porter des options.
	 */
	public static class Element
	{
		private final List<Element> elements = new ArrayList<>();
		/**
		 * One value per option: ajouterOption on an option already set replaces its value, and
		 * getOption returns null for an option never set.
		 */
		private final EnumMap<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public void ajouterElement(Element element)
		{
			elements.add(element);
		}

		public int getNbElement()
		{
			return elements.size();
		}

		public Element getElementAt(int indice)
		{
			// Indices follow insertion order. An index outside 0..getNbElement()-1 throws
			// IndexOutOfBoundsException.
			return elements.get(indice);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}

		public String getOption(EWDOptionRequete option)
		{
			return options.get(option);
		}

		/**
		 * @return le code SQL de l'élément, écrit par le constructeur de requête
		 */
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			// Elements with no builder method of their own produce empty SQL.
			return "";
		}

		public String getAlias()
		{
			// Null unless a subclass carries an alias, as Fichier does.
			return null;
		}

		public boolean isNumerique()
		{
			// False unless overridden; Rubrique decides from the field it reads.
			return false;
		}
	}

	/**
	 * Clause de la requête (SELECT, FROM, WHERE, ORDER BY, LIMIT).
	 */
	public static class Clause extends Element
	{
	}

	public static class Select extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			// Each clause hands itself to the builder method for its own class, and every element
			// below follows the same pattern.
			return constructeur.selectToSql(this);
		}

		private int type;

		public void setType(int type)
		{
			this.type = type;
		}

		public int getType()
		{
			return type;
		}
	}

	public static class From extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.fromToSql(this);
		}

	}

	public static class Where extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.whereToSql(this);
		}

	}

	public static class OrderBy extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.orderByToSql(this);
		}

		private int positionDebut;

		/**
		 * Note où commence et finit le ORDER BY dans le code SQL construit.
		 */
		public void setPositionDebut(int position)
		{
			positionDebut = position;
		}

		public int getPositionDebut()
		{
			return positionDebut;
		}

		public void setPositionFin(int position)
		{
		}
	}

	public static class Limit extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.limitToSql(this);
		}

		private int type;
		/**
		 * The count is -1 until set, and the offset starts at 0.
		 */
		private int nbEnregs = -1;
		private int offset;

		public void setType(int type)
		{
			this.type = type;
		}

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}

		public int getType()
		{
			return type;
		}

		public int getNbEnregs()
		{
			return nbEnregs;
		}

		public int getOffset()
		{
			return offset;
		}
	}

	public static class GroupBy extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.groupByToSql(this);
		}
	}

	public static class Having extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.havingToSql(this);
		}
	}

	public static class Insert extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.insertToSql(this);
		}
	}

	public static class Update extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.updateToSql(this);
		}
	}

	public static class Delete extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.deleteToSql(this);
		}
	}

	public static class Set extends Clause
	{
		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.setToSql(this);
		}
	}

	/**
	 * La requête : son type (1 pour SELECT) et ses clauses.
	 */
	public static class Requete extends Element
	{
		/**
		 * The type is fixed at construction. Clauses are appended in order by ajouterClause.
		 */
		private final int type;
		private final List<Clause> clauses = new ArrayList<>();

		public Requete(int type)
		{
			this.type = type;
		}

		public int getType()
		{
			return type;
		}

		public void ajouterClause(Clause clause)
		{
			clauses.add(clause);
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			// A top-level query is passed to requeteToSql with a null second argument.
			return constructeur.requeteToSql(this, null);
		}

		/**
		 * @return le nombre de requêtes liées par UNION : les requêtes du projet n'en ont pas
		 */
		public int getNbRequetesUnion()
		{
			return 0;
		}

		public Requete getRequeteUnionAt(int indice)
		{
			return null;
		}

		/**
		 * @return l'opérande d'une sous-requête : les requêtes du projet n'en ont pas
		 */
		public Element getOperande()
		{
			return null;
		}

		public <T extends Clause> T getClause(Class<T> classe)
		{
			// Returns the first clause that is an instance of the class, subclasses included, or
			// null when none matches. With Clause.class it returns the very first clause. HFQuery
			// asks for Select this way.
			for (Clause clause : clauses)
			{
				if (classe.isInstance(clause))
					return classe.cast(clause);
			}
			return null;
		}
	}

	/**
	 * Jointure entre deux tables, sur une condition.
	 */
	public static class Jointure extends Element
	{
		private Element gauche;
		private Element droite;
		private Element conditionON;
		private int type;

		public Element getPartieGauche()
		{
			return gauche;
		}

		public Element getPartieDroite()
		{
			return droite;
		}

		public boolean isTableGauche()
		{
			// Rubrique extends Fichier, so a Rubrique on either side also counts as a table here.
			return gauche instanceof Fichier;
		}

		public boolean isTableDroite()
		{
			return droite instanceof Fichier;
		}

		public Element getConditionON()
		{
			return conditionON;
		}

		public int getType()
		{
			return type;
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.jointureToSql(this);
		}
	}

	public static class Fichier extends Element
	{
		private String nom;
		private String alias;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public String getNom()
		{
			return nom;
		}

		@Override
		public String getAlias()
		{
			return alias;
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.fichierToSql(this);
		}
	}

	/**
	 * Rubrique d'un fichier citée par la requête, sous son alias dans le résultat.
	 */
	public static class Rubrique extends Fichier
	{
		/**
		 * nomFichier is the name under which getRubriqueAnalyse looks up the column's file in the
		 * session.
		 */
		private String nomFichier;
		private String aliasFichier;

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}

		public String getNomFichier()
		{
			return nomFichier;
		}

		public String getAliasFichier()
		{
			return aliasFichier;
		}

		/**
		 * @return la rubrique du fichier de l'analyse que la colonne désigne
		 */
		public HFField getRubriqueAnalyse()
		{
			HFDataFile fichier = HFSession.get().getStatementOrNull(nomFichier);
			// The field name is the text after the first dot of getNom, or the whole name when
			// there is no dot. For example, nom "CLIENT.Ville" with nomFichier "CLIENT" gives the
			// Ville field of the open CLIENT file. The result is null when that file is not open
			// in the session or has no such field.
			return fichier != null ? fichier.getRubrique(getNom().substring(getNom().indexOf('.') + 1)) : null;
		}

		@Override
		public boolean isNumerique()
		{
			HFField rubrique = getRubriqueAnalyse();
			// A column whose field cannot be found counts as non-numeric.
			return rubrique != null && rubrique.isNumeric();
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur)
		{
			// This override declares no exception, so code holding a Rubrique need not handle
			// WDInvalidSQLException for it.
			return constructeur.rubriqueToSql(this);
		}
	}

	/**
	 * Opérateur ou fonction (type, opérateur, texte SQL) appliqué à ses éléments.
	 */
	public static class Expression extends Element
	{
		/**
		 * All three values are set once in the constructor; the class has no setters.
		 */
		private final int type;
		private final String operateur;
		private final String expression;

		public Expression(int type, String operateur, String expression)
		{
			this.type = type;
			this.operateur = operateur;
			this.expression = expression;
		}

		public int getTypeOperateurOuFonction()
		{
			return type;
		}

		public String getOperateurOuFonction()
		{
			return operateur;
		}

		public String getExpression()
		{
			return expression;
		}

		/**
		 * @return vrai pour une fonction sur les chaînes : l'arbre n'en porte pas
		 */
		public boolean isFonctionChaine()
		{
			return false;
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.expressionToSql(this);
		}
	}

	public static class Parametre extends Element
	{
		private String nom;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public String getNom()
		{
			return nom;
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur) throws WDInvalidSQLException
		{
			return constructeur.parametreToSql(this);
		}
	}

	public static class Literal extends Element
	{
		private String valeur;
		private int typeWL;

		public void setValeur(String valeur)
		{
			this.valeur = valeur;
		}

		public void setTypeWL(int typeWL)
		{
			this.typeWL = typeWL;
		}

		public String getValeur()
		{
			return valeur;
		}

		public int getTypeWL()
		{
			return typeWL;
		}

		@Override
		public String getCodeSQL(RequeteSqlBuilder constructeur)
		{
			// The stored text is inserted as written, without going through the builder. An unset
			// value yields null.
			return valeur;
		}
	}
}
