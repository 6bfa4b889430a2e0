package fr.pcsoft.wdjava.framework.ihm.cache;

/**
 * 
 * Classe regroupant un ensemble de fonctions liées à des opérations sur des bits.
 *
 */
public class BitUtils{
	
	/**
	 * Permet de tester si un bit est positionné.
	 * 
	 * @param nInt
	 *            l'entier à tester.
	 * @param bit
	 *            l'index du bit à tester.
	 * @return vrai si le bit est positionné.
	 */
	public static final boolean isBitSet( int nInt, int bit ) {
		return ( ( nInt >> bit ) & 0x1 ) == 1;
	}
	
	
	/**
	 * Permet de tester si tous les bits de <i>flags</i> sont positionnés.
	 * 
	 * @param nInt
	 *            l'entier à tester.
	 * @param flags
	 *            l'entier flag .
	 * @return vrai si les bits sont positionnés.
	 */
	public static final boolean hasAllFlags(int nInt, int flags){
		return (nInt & flags) == flags;
	}
	
	/**
	 * Modifie le bit <i>bit</i> de <i>nInt</i> et lui affecte la valeur <i>value</i>.
	 * 
	 * @param nInt
	 *            l'entier à modifier.
	 * @param bit
	 *            l'index du bit concerné.
	 * @param value
	 *            la valeur à affecter au bit.
	 * @return l'entier modifié.
	 */
	public final static int setBit( int nInt, int bit, boolean value ) {
		if( value ) {
			return ( ( 1 << bit ) | nInt );
		}
		return ( ~( 1 << bit ) & nInt );
	}

	/**
	 * Extrait l'octet de <i>nInt</i> qui commence au bit <i>bit</i>.
	 * 
	 * @param nInt
	 *            l'entier.
	 * @param bit
	 *            l'index du premier bit de l'octet.
	 * @return l'octet.
	 */
	public static final byte extract( int nInt, int bit ) {
		return (byte) ( ( nInt >> bit ) & 0xFF );
	}

}
