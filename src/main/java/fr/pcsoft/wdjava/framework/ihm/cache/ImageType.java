package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.charset.ByteSignature;

/**
 * <p>
 * Types d'images supportées.
 * </p>
 * 
 */
final class ImageType extends ByteSignature {

	private static int maxLength = 0;

	public static final ImageType	PNG				= new ImageType( new byte[] { }, decodeString( //
			toCharArrayPadded( "" ) ), //
			decodeString( toCharArrayPadded( "" ) ) );

	public static final ImageType	JPEG			= new ImageType( new byte[] { }, decodeString( //
			toCharArrayPadded( "" ) ), //
			decodeString( toCharArrayPadded( "" ) ) );

	public static final ImageType	GIF_87A			= new ImageType( new byte[] { }, decodeString( //
			toCharArrayPadded( "" ) ), //
			decodeString( toCharArrayPadded( "" ) ) );

	public static final ImageType	GIF_89A			= new ImageType( new byte[] { }, decodeString( //
			toCharArrayPadded( "" ) ), //
			decodeString( toCharArrayPadded( "" ) ) );

	/**
	 * Permet de décoder une chaine de caractères
	 * 
	 * @param charsSource
	 *            les caractères codés (modifiés sur place).
	 * @return la chaine décodée.
	 */
	private final static String decodeString( char[] charsSource ) {
		int length = charsSource.length;
		char cFinal = '\0';
		char cmsk = '\0';
		for( int i = 0; length > i; i++ ) {
			cFinal = charsSource[i];
			cmsk = '\0';
			switch( i % 5 ) {
				case 0:
					cmsk = '_';
					break;
				case 1:
					cmsk = '=';
					break;
				case 2:
					cmsk = '0';
					break;
				case 3:
					cmsk = '_';
					break;
				default:
					cmsk = 'j';
					break;
			}
			cFinal ^= cmsk;
			charsSource[i] = cFinal;
		}

		return new String( charsSource ).intern();
	}

	/**
	 * Convertit la chaine en tableau de caractères ; si elle a moins de 2 caractères, le premier est masqué.
	 * 
	 * @param source
	 *            la chaine source.
	 * @return le tableau de caractères.
	 */
	private static char[] toCharArrayPadded( String source ) {
		char[] tmpChars = source.toCharArray();
		if( tmpChars.length < 2 ) {
			tmpChars[0] ^= 'j';
		}
		return tmpChars;
	}

	/**
	 * Return the maximum length of all known image headers.
	 * 
	 * @return the maximum length
	 */
	public static final int getMaxLength() {
		return ImageType.maxLength;
	}

	/**
	 * Text returned by toString().
	 */
	private String	label;

	/**
	 * Additional text of this image type.
	 */
	private String	detail;

	/**
	 * Creates a new instance.
	 * 
	 * @param header
	 *            the magic header
	 * @param label
	 *            the text returned by toString()
	 * @param detail
	 *            the additional text
	 */
	private ImageType( byte[] header, String label, String detail ) {
		super( header );
		ImageType.maxLength = Math.max( ImageType.maxLength, header.length );
		this.label = label;
		this.detail = detail;
	}

	/**
	 * The additional text of this image type.
	 * 
	 * @return the additional text
	 */
	public final String getDetail() {
		return this.detail;
	}

	/**
	 * Returns this type as a string.
	 * 
	 * @return the label of this type
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.label;
	}
}
