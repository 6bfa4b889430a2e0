/*
 * Peeks at the first bytes through mark and reset, matches them against a byte order mark and
 * skips it, so later reads start after the mark; detect must come before any read, and getEncoding
 * stays null when nothing matched.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Flux qui reconnaît l'encodage d'un texte à sa signature (BOM) et la saute.
 */
class EncodingInputStream extends BufferedInputStream
{
	/**
	 * UTF-32 is tried before UTF-16 because the UTF-32 LE mark begins with the UTF-16 LE mark.
	 */
	private static final TextEncoding[] ENCODAGES = { TextEncoding.UTF_32_BE, TextEncoding.UTF_32_LE, TextEncoding.UTF_8, TextEncoding.UTF_16_BE, TextEncoding.UTF_16_LE };

	private TextEncoding encodage = null;

	EncodingInputStream(InputStream flux)
	{
		super(flux);
	}

	/**
	 * Lit la tête du flux : un encodage dont la signature est connue et présente est retenu, et sa signature
	 * sautée ; sinon le flux reste à son début.
	 */
	void detect() throws IOException
	{
		byte[] tete = new byte[TextEncoding.getMaxLength()];
		mark(tete.length);
		// read returns -1 on an empty stream; clamping to 0 makes every size check below fail, so
		// the stream stays at its start.
		int lus = Math.max(0, read(tete));
		reset();
		for (TextEncoding e : ENCODAGES)
		{
			if (e.size() > 0 && e.size() <= lus && e.matches(tete))
			{
				encodage = e;
				skip(e.size());
				return;
			}
		}
	}

	TextEncoding getEncoding()
	{
		return encodage;
	}
}
