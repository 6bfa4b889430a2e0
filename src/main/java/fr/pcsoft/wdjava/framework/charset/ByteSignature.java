package fr.pcsoft.wdjava.framework.charset;

/**
 * Permet d'identifier une suite d'octets attendus.
 */
public class ByteSignature {
	private final byte[]	bytes;
	/**
	 * Construit une signature sous une forme de bytes.
	 * @param _bytes bytes à comparer
	 */
	protected ByteSignature(final byte[] _bytes) {
		super();
		bytes = _bytes;
	}
	/**
	 * Comparer le contenu spécifié avec la signature courante
	 * @param bytesToVerifies le tableau d'octets à vérifier
	 * @return si la signature est présente ou pas
	 */
	public final boolean matches(final byte[] bytesToVerifies) {
		// Mauvais nombre d'octets ?
		if ( bytesToVerifies == null ||  bytesToVerifies.length < bytes.length ) {
			return false ;
		}
		// On compare tous les octets
		for ( int i=0,l=bytes.length;i<l;i++ ) {
			if ( bytes[i] != bytesToVerifies[i] ) {
				// On arrête tout selon
				return false ;
			}
		}
		// La signature est donc valide
		return true;
	}
	/**
	 * Copier les bytes attendus
	 */
	public final byte[] copyBytes() {
		final byte[] bytesCopy = new byte[bytes.length];
		System.arraycopy(bytes, 0, bytesCopy, 0, bytes.length);
		return bytesCopy;
	}
	/**
	 * Le nombre d'octets obligatoire
	 */
	public final int size() {
		return bytes.length;
	}
	}
