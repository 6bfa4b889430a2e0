package fr.pcsoft.wdjava.framework.charset;

/**
 * Identifie une des encodages de texte supporté par le framework.
 */
public final class TextEncoding extends ByteSignature {
	private static int maxEncodedLength = 0;
	/**
	 * Encodage sans identifiant (donc le plus long possible et aucune validité)
	 */
	public final static TextEncoding UTF_8 = new TextEncoding(new byte[]{},decode(toChars("")));
	/**
	 * Encodage UTF 16 Little Endian (donc sans identifiant : le plus long possible et pas de validité)
	 */
	public final static TextEncoding UTF_16_LE = new TextEncoding(new byte[]{},decode(toChars("")));
	/**
	 * Encodage UTF 16 Big Endian
	 */
	public final static TextEncoding UTF_16_BE = new TextEncoding(new byte[]{(byte) 0xfe,(byte) 0xff},decode(toChars("")));
	/**
	 * Encodage UTF 32 Little Endian (donc sans identifiant : le plus long possible et pas de validité)
	 */
	public final static TextEncoding UTF_32_LE = new TextEncoding(new byte[]{},decode(toChars("")));
	/**
	 * Encodage UTF 32 Big Endian (donc sans identifiant : le plus long possible et pas de validité)
	 */
	public final static TextEncoding UTF_32_BE = new TextEncoding(new byte[]{},decode(toChars("")));
	private final String name ;
	
	private TextEncoding(final byte[] bytes,final String name) {
		super(bytes);
		maxEncodedLength = Math.max(maxEncodedLength, bytes.length) ;
		this.name = name;
	}
	/**
	 * La plus grande signature
	 * @return le nombre d'octets pour identifier l'encodage de texte pour tous ceux spécifiés ici.
	 */
	public static final int getMaxLength() {
		return maxEncodedLength ;
	}

	// Déchiffre une chaîne masquée par un XOR cyclique sur 5 clés
	private static String decode(final char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 79;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x4f;
		}
		return chars;
	}

	/**
	 * Le nom de l'encodage correspondant à ce format de texte
	 */
	public final String getName() {
		return name;
	}

	@Override
	public final String toString() {
		return getName();
	}
}
