/*
 * Defines the value protocol every language value shares: a subclass supplies a few primitives,
 * and everything else forwards to getValeur() when that returns another object. A plain value
 * returns itself, so the v != this test tells a holder (field, rubric) from a plain value, and a
 * plain value without its own numeric reads parses its getString() text. Operators take
 * getValeur() of both sides and go through shared helpers: estNombre and nombre choose between
 * number and text, decimal gives an exact BigDecimal, calculer picks monetary, real or integer
 * arithmetic, and comparer orders two values. A member that neither the object nor its value knows
 * ends in valeurPortee's error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Racine de toutes les valeurs du langage : variables, champs, rubriques, paramètres de requête.
 * <p>
 * Contrat : une classe dérivée surcharge seulement les primitives
 * <ul>
 * <li>getValeur() : la valeur typée qu'elle porte, elle-même et non une copie (this pour une valeur simple) ;</li>
 * <li>ou getString() quand elle n'a pas de valeur typée (les autres lectures en partent) ;</li>
 * <li>setValeur(WDObjet) : l'affectation (les autres setValeur y arrivent avec une valeur typée) ;</li>
 * <li>getProp(EWDPropriete) / setProp(EWDPropriete, WDObjet) : les propriétés (..Jour, ..Mois, ...).</li>
 * </ul>
 * Les opérateurs (opPlus, opEgal, ...) et les conversions travaillent sur getValeur() des deux opérandes, et
 * les autres membres passent à getValeur() quand elle est un autre objet : un champ ou une rubrique qui rend sa
 * valeur a tout ce que sa valeur sait faire. Un membre que ni l'objet ni sa valeur ne connaît lève l'erreur
 * "membre inconnu" ; les genres qui l'ont (connexion, fichier, champ) le surchargent.
 */
public abstract class WDObjet
{
	/**
	 * La valeur Null du langage (paramètre absent, tableau remis à zéro).
	 */
	public static final WDObjet NULL = new WDObjet()
	{
		// NULL reads as empty text, and because its getValeur is still itself, its numeric and
		// boolean reads parse that text through WDChaine.
		@Override
		public String getString()
		{
			return "";
		}

		@Override
		public boolean isValeurNull()
		{
			return true;
		}

		@Override
		public boolean isNotNull()
		{
			return false;
		}
	};

	/**
	 * La variable ErreurDétectée du langage.
	 */
	public static final WDObjet ErreurDetectee = new WDBooleen();

	// Primitives

	/**
	 * @return la valeur portée par l'objet (this pour une valeur simple)
	 */
	public WDObjet getValeur()
	{
		// Returning this marks a plain value: every forwarding member tests v != this, so a
		// subclass that returns another object hands all the members it lacks to that object.
		return this;
	}

	public String getString()
	{
		// A plain value must override either getValeur or getString; with neither, this call and
		// every numeric read that falls back to it end in the membre-inconnu error.
		return valeurPortee("getString").getString();
	}

	public int getInt()
	{
		// The (int) cast keeps the low 32 bits of the long, so a value beyond the int range comes
		// back with another value and possibly another sign.
		return (int) getLong();
	}

	public long getLong()
	{
		WDObjet v = getValeur();
		// A holder asks its value; a plain value without its own override converts its getString()
		// text through WDChaine, and getDouble and getBoolean below do the same.
		return v != this ? v.getLong() : new WDChaine(getString()).getLong();
	}

	public double getDouble()
	{
		WDObjet v = getValeur();
		return v != this ? v.getDouble() : new WDChaine(getString()).getDouble();
	}

	public boolean getBoolean()
	{
		WDObjet v = getValeur();
		return v != this ? v.getBoolean() : new WDChaine(getString()).getBoolean();
	}

	public void setValeur(WDObjet valeur)
	{
		// A holder assigns to the value it carries; a plain value that does not override this
		// raises the membre-inconnu error.
		valeurPortee("setValeur").setValeur(valeur);
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		// The property's enum name is the member named in the error when nothing carries the
		// property.
		return valeurPortee(propriete.name()).getProp(propriete);
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		valeurPortee(propriete.name()).setProp(propriete, valeur);
	}

	// Types

	public int getTypeVar()
	{
		WDObjet v = getValeur();
		// 0 is the type code of a plain value that does not override getTypeVar.
		return v != this ? v.getTypeVar() : 0;
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isChaine()
	{
		WDObjet v = getValeur();
		return v != this && v.isChaine();
	}

	public boolean isNumerique()
	{
		WDObjet v = getValeur();
		return v != this && v.isNumerique();
	}

	public boolean isReel()
	{
		WDObjet v = getValeur();
		return v != this && v.isReel();
	}

	public boolean isMonetaire()
	{
		WDObjet v = getValeur();
		return v != this && v.isMonetaire();
	}

	public boolean isDate()
	{
		WDObjet v = getValeur();
		return v != this && v.isDate();
	}

	public boolean isHeure()
	{
		WDObjet v = getValeur();
		return v != this && v.isHeure();
	}

	public boolean isDateHeure()
	{
		WDObjet v = getValeur();
		return v != this && v.isDateHeure();
	}

	public boolean isDuree()
	{
		WDObjet v = getValeur();
		return v != this && v.isDuree();
	}

	public boolean isTableau()
	{
		return false;
	}

	public boolean isSerie()
	{
		return false;
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	/**
	 * @return les octets d'un memo binaire
	 */
	public byte[] getDonneeBinaire()
	{
		return null;
	}

	/**
	 * @return vrai pour une rubrique d'un fichier ou d'une requête
	 */
	public boolean isRubrique()
	{
		return false;
	}

	/**
	 * @return vrai pour une source de données (fichier, requête)
	 */
	public boolean isSourceDonnees()
	{
		return false;
	}

	/**
	 * @return vrai pour une connexion à une base de données
	 */
	public boolean isConnexion()
	{
		return false;
	}

	/**
	 * @return vrai pour un objet qui a des traitements (champ, fenêtre)
	 */
	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isTableauAssociatif()
	{
		return false;
	}

	public boolean isValeurNull()
	{
		return false;
	}

	/**
	 * @return faux pour Null et pour une variable pas encore allouée
	 */
	public boolean isNotNull()
	{
		return true;
	}

	/**
	 * @return l'objet s'il est de la classe demandée, sinon sa valeur si elle l'est, sinon null
	 */
	public <T> T checkType(Class<T> classe)
	{
		// The object itself is checked before its value, so a holder of the requested class is
		// returned rather than its content; otherwise the search follows the getValeur chain down
		// to a plain value.
		if (classe.isInstance(this))
		{
			return classe.cast(this);
		}
		WDObjet v = getValeur();
		return v != this ? v.checkType(classe) : null;
	}

	/**
	 * @return une copie de la valeur
	 */
	public WDObjet getClone()
	{
		// The copy starts from the class's default value and then takes this value through its own
		// setValeur, so the class's assignment rules do the copying.
		WDObjet copie = nouvelleInstance();
		copie.setValeur(this);
		return copie;
	}

	/**
	 * @return un nouvel objet de la même classe, avec sa valeur de départ
	 */
	public final WDObjet nouvelleInstance()
	{
		try
		{
			// Needs a no-argument constructor; setAccessible lets private ones be used, and a
			// class without one (WDVoid, whose only constructor takes a name) ends in throwError
			// with the reflection message.
			Constructor<? extends WDObjet> constructeur = getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			return constructeur.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.throwError(getNomType() + " : " + e);
			return null;
		}
	}

	/**
	 * Affecte la valeur lue d'un flux XML.
	 */
	public void setValeurXMLDeserialisation(WDObjet valeur)
	{
		setValeur(valeur);
	}

	// Opérateurs : ils rendent une nouvelle valeur, sauf opInc/opDec et opIncProp/opDecProp qui modifient l'objet

	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		// If either side is neither numeric nor boolean, the result is concatenation, so a string
		// plus a number is joined as text, not added.
		if (!estNombre(a) || !estNombre(b))
		{
			// Une chaîne (ou une valeur sans type) dans l'addition : concaténation
			String gauche = a.getString(), droite = b.getString();
			// When the right side is a WDChaineOptionnelle whose text already ends the left text,
			// it is dropped: "abc" plus an optional "bc" stays "abc", while "abc" plus an optional
			// "x" gives "abcx".
			if (b instanceof WDChaineOptionnelle && gauche.endsWith(droite))
			{
				droite = "";
			}
			return new WDChaineU(gauche + droite);
		}
		return calculer('+', a, b);
	}

	public WDObjet opPlus(String o)
	{
		return opPlus(new WDChaineU(o));
	}

	public WDObjet opPlus(int o)
	{
		return opPlus(new WDEntier(o));
	}

	public WDObjet opMoins(WDObjet o)
	{
		// Subtraction, product and division never concatenate: nombre first turns a text side into
		// its leading number.
		return calculer('-', nombre(getValeur()), nombre(o.getValeur()));
	}

	public WDObjet opMoins(int o)
	{
		return opMoins(new WDEntier(o));
	}

	public WDObjet opMult(WDObjet o)
	{
		return calculer('*', nombre(getValeur()), nombre(o.getValeur()));
	}

	public WDObjet opMult(int o)
	{
		return opMult(new WDEntier(o));
	}

	public WDObjet opDiv(WDObjet o)
	{
		return calculer('/', nombre(getValeur()), nombre(o.getValeur()));
	}

	public void opInc()
	{
		// opPlus builds a new value that is then assigned, so on a string variable this appends
		// the text of 1 instead of adding.
		setValeur(opPlus(1));
	}

	public void opDec()
	{
		setValeur(opMoins(1));
	}

	/**
	 * Ajoute pas (1 si null) à la propriété : d..Mois++ par exemple.
	 */
	public void opIncProp(EWDPropriete propriete, WDObjet pas)
	{
		// d..Mois++ reads Mois, adds 1 with opPlus and writes the sum back through setProp, all on
		// this object.
		setProp(propriete, getProp(propriete).opPlus(pas != null ? pas : new WDEntier(1)));
	}

	public void opDecProp(EWDPropriete propriete, WDObjet pas)
	{
		setProp(propriete, getProp(propriete).opMoins(pas != null ? pas : new WDEntier(1)));
	}

	public boolean opEgal(WDObjet o)
	{
		// comparer's rules apply, so a number equals a text that reads as the same number.
		return comparer(getValeur(), o.getValeur()) == 0;
	}

	public boolean opEgal(String o)
	{
		return opEgal(new WDChaineU(o));
	}

	public boolean opEgal(int o)
	{
		return opEgal(new WDEntier(o));
	}

	public boolean opEgal(boolean o)
	{
		return opEgal(new WDBooleen(o));
	}

	/**
	 * Egalité souple (~=) : sans tenir compte de la casse ni des espaces autour.
	 */
	public boolean opEgalSouple(String o)
	{
		// Works on getString() of this object only, not through comparer: trim drops leading and
		// trailing characters up to space and equalsIgnoreCase ignores case, so " Abc " ~= "aBC"
		// is true.
		return getString().trim().equalsIgnoreCase(o.trim());
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(String o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(int o)
	{
		return !opEgal(o);
	}

	public boolean opSup(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) > 0;
	}

	public boolean opSup(int o)
	{
		return opSup(new WDEntier(o));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) >= 0;
	}

	public boolean opSupEgal(int o)
	{
		return opSupEgal(new WDEntier(o));
	}

	public boolean opInf(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) < 0;
	}

	public boolean opInfEgal(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) <= 0;
	}

	public boolean opInfEgal(int o)
	{
		return opInfEgal(new WDEntier(o));
	}

	// Membres d'autres genres : ils passent à la valeur portée, sinon "membre inconnu"

	/**
	 * @return l'élément d'indice donné (à partir de 1) d'un tableau, ou la valeur d'un attribut à une ligne
	 */
	public WDObjet get(int indice)
	{
		return valeurPortee("get").get(indice);
	}

	/**
	 * @return le membre ou le sous-élément de nom donné
	 */
	public WDObjet get(String nom)
	{
		return valeurPortee("get").get(nom);
	}

	/**
	 * @return l'élément à l'indice donné par une valeur (variable, ligne d'une zone répétée)
	 */
	public WDObjet get(WDObjet indice)
	{
		// getInt truncates toward zero, so an index held in a real 2.9 reaches get(2).
		return get(indice.getInt());
	}

	/**
	 * @return ..Occurrence : le nombre d'éléments
	 */
	public WDEntier getOccurrence()
	{
		return valeurPortee("getOccurrence").getOccurrence();
	}

	public WDObjet getAnnee()
	{
		return valeurPortee("getAnnee").getAnnee();
	}

	public void setJour(int jour)
	{
		valeurPortee("setJour").setJour(jour);
	}

	public void setVisible(boolean visible)
	{
		valeurPortee("setVisible").setVisible(visible);
	}

	public void setProvider(String provider)
	{
		valeurPortee("setProvider").setProvider(provider);
	}

	public void setSource(String source)
	{
		valeurPortee("setSource").setSource(source);
	}

	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return valeurPortee("getRubriqueSansCasseNiAccent").getRubriqueSansCasseNiAccent(nom);
	}

	/**
	 * @return la valeur portée quand elle est un autre objet, sinon lève l'erreur "membre inconnu"
	 */
	protected final WDObjet valeurPortee(String membre)
	{
		// A null value is handled like a plain value, so the membre-inconnu error is raised here
		// instead of a NullPointerException later.
		WDObjet v = getValeur();
		if (v == this || v == null)
		{
			WDErreurManager.throwError(getNomType() + " : " + membre);
		}
		return v;
	}

	@Override
	public String toString()
	{
		// Java string building and debuggers show the language text, and they raise the same error
		// as getString for an object that has no text.
		return getString();
	}

	// Calcul

	/**
	 * @return vrai pour une valeur qui s'additionne comme un nombre (numérique ou booléen)
	 */
	private static boolean estNombre(WDObjet v)
	{
		// Booleans count as numbers, so adding a boolean to a number computes instead of
		// concatenating.
		return v.isNumerique() || v instanceof WDBooleen;
	}

	/**
	 * @return la valeur numérique d'une valeur : une chaîne est lue comme un nombre (entier ou réel)
	 */
	private static WDObjet nombre(WDObjet v)
	{
		if (estNombre(v))
		{
			return v;
		}
		BigDecimal d = decimal(v);
		// A number with decimals gives a WDReel and one without gives a WDEntier, so 2.5 stays
		// real and 3 stays an integer.
		return d.scale() > 0 ? new WDReel(d.doubleValue()) : new WDEntier(d.longValue());
	}

	/**
	 * @return la valeur exacte d'une valeur (le nombre en tête du texte pour une chaîne)
	 */
	static BigDecimal decimal(WDObjet v)
	{
		if (v instanceof WDMonetaire)
		{
			return ((WDMonetaire) v).getMonetaire();
		}
		if (v.isReel())
		{
			// BigDecimal.valueOf goes through Double.toString, so the real 0.1 becomes exactly 0.1
			// and not its full binary expansion.
			return BigDecimal.valueOf(v.getDouble());
		}
		// Integers and booleans go through getLong; any other value goes through
		// WDChaine.valeurNumerique of its text.
		return estNombre(v) ? BigDecimal.valueOf(v.getLong()) : new WDChaine(v.getString()).valeurNumerique();
	}

	/**
	 * Opération sur deux nombres : monétaire si l'un l'est (BigDecimal), sinon réel si l'un l'est ou pour
	 * la division, sinon entier.
	 */
	private static WDObjet calculer(char op, WDObjet a, WDObjet b)
	{
		// Monetary wins over real: the real 1.5 plus a monetary 2 gives a WDMonetaire 3.5 computed
		// on BigDecimal.
		if (a.isMonetaire() || b.isMonetaire())
		{
			BigDecimal x = decimal(a), y = decimal(b);
			switch (op)
			{
				case '+' :
					return new WDMonetaire(x.add(y));
				case '-' :
					return new WDMonetaire(x.subtract(y));
				case '*' :
					return new WDMonetaire(x.multiply(y));
				default :
					// Division keeps DECIMALES (6) places, rounded half up: 1 / 3 gives 0.333333
					// and 2 / 3 gives 0.666667; a zero divisor makes BigDecimal.divide throw
					// ArithmeticException.
					return new WDMonetaire(x.divide(y, WDMonetaire.DECIMALES, RoundingMode.HALF_UP));
			}
		}
		// Division always takes the real branch so that integers divide exactly: 7 / 2 gives 3.5,
		// not 3; a zero divisor gives Infinity or NaN, as double arithmetic does.
		if (a.isReel() || b.isReel() || op == '/')
		{
			double x = a.getDouble(), y = b.getDouble();
			return new WDReel(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y);
		}
		long x = a.getLong(), y = b.getLong();
		// No '/' case is needed because division never gets here; long arithmetic wraps silently
		// on overflow.
		return new WDEntier(op == '+' ? x + y : op == '-' ? x - y : x * y);
	}

	/**
	 * Comparaison de deux valeurs : numérique si l'une est un nombre et l'autre un nombre ou une chaîne qui en
	 * est un, booléenne si l'une est un booléen, sinon sur le texte (dates AAAAMMJJ comprises).
	 */
	static int comparer(WDObjet a, WDObjet b)
	{
		// Booleans are tested first, so a comparison with a boolean compares truth values, and a
		// non-zero real or monetary equals true.
		if (a instanceof WDBooleen || b instanceof WDBooleen)
		{
			return Boolean.compare(a.getBoolean(), b.getBoolean());
		}
		if (a.isNumerique() || b.isNumerique())
		{
			// Only a non-numeric side is read as a number, through WDChaine.getNombre, and if
			// either reading is null the test falls through to text; 10 against "9" compares as 10
			// > 9, whereas as text "10" sorts before "9".
			BigDecimal x = a.isNumerique() ? decimal(a) : new WDChaine(a.getString()).getNombre();
			BigDecimal y = b.isNumerique() ? decimal(b) : new WDChaine(b.getString()).getNombre();
			if (x != null && y != null)
			{
				return x.compareTo(y);
			}
		}
		// String.compareTo orders by UTF-16 code units and is case-sensitive; AAAAMMJJ dates sort
		// correctly because their digits run from the largest unit to the smallest.
		return a.getString().compareTo(b.getString());
	}
}
