package fr.pcsoft.wdjava.framework.charset;

/**
 * Permet de calculer la taille approximative en octets des principales allocations momorielles du framework.<br>
 * L'algorithme ici n'est pas précis.
 */
public class SizeTable {
	/**
	 * Longueur en octets d'une référence 32bits
	 */
	public final static int TAILLE_REFERENCE = 4;
	/**
	 * Taille en octets d'un objet
	 */
	public final static int TAILLE_OBJECT = 8;
	/**
	 * Taille d'un objet <code>Boolean</code>
	 */
	public final static int TAILLE_BOOLEAN = 16;
	/**
	 * Taille d'un objet <code>byte</code>
	 */
	public final static int TAILLE_BYTE = 12;
	/**
	 * Taille d'un objet <code>short</code>
	 */
	public final static int TAILLE_SHORT = 16;
	/**
	 * Taille d'un objet <code>int</code>
	 */
	public final static int TAILLE_INTEGER = 16;
	/**
	 * Taille d'un objet <code>long</code>
	 */
	public final static int TAILLE_LONG = 16;
	/**
	 * Taille d'un objet <code>float</code>
	 */
	public final static int TAILLE_FLOAT = 16;
	/**
	 * Taille d'un objet <code>double</code>
	 */
	public final static int TAILLE_DOUBLE = 16;
	/**
	 * Taille d'un objet <code>java.sql.Date</code>
	 */
	public final static int TAILLE_DATE = 24;
	/**
	 * Taille d'un objet <code>java.sql.Timestamp</code>
	 */
	public final static int TAILLE_TIMESTAMP = 24;
	/**
	 * Taille d'un objet <code>java.sql.Time</code>
	 */
	public final static int TAILLE_TIME = 24;
	/**
	 * Taille d'un objet <code>java.math.BigDecimal</code>
	 */
	public final static int TAILLE_BIGDECIMAL = 72;
	/**
	 * Taille d'un objet <code>java.math.BigInteger</code>
	 */
	public final static int TAILLE_BIGINTEGER = 56;

	/**
	 * Calculer le poids d'un type de données.
	 * @param type type du champ spécifié.
	 */
	public static int sizeOfType(final int type) {
		// Positionner le poids selon le type
		switch(type) {
			case 1 :
			case 4 :
			case 8 :
			case 16 :
			case 19 :
			case 28 :
			case 30 :
			case 37 :
			case 111 :
				return 4 ;
			case 5 :
			case 9 :
			case 14 :
				return 8 ;
			case 10 :
				return 10 ;
			case 12 :
				return 8 ;
			case 17 :
			case 81 :
				return 1 ;
			case 24 :
				return 9 ;
			case 25 :
				return 10 ;
			case 26 :
				return 8 ;
			case 27 :
				return 8 ;
			// Type non pris en compte : aucun poids
			default:
				return 0 ;
			
		}
	}
	/**
	 * La taille d'une chaine de caractères en mémoire.
	 * @param chaine la chaine en mémoire si nécessaire
	 * @return le poids en octet de cette chaine
	 */
	public static long sizeOfString(final String chaine) {
		return chaine ==  null ? 0 : (chaine.length() * 2) + 38 ;
	}
	/**
	 * La taille d'un tableau d'octets en mémoire.
	 * @param objet le tableau d'octets
	 * @return le poids en octet de ce tableau
	 */
	public static long sizeOfBytes(final byte[] objet) {
		return objet.length + 14 ;
	}

}
