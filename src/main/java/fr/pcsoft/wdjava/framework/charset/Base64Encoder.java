/*
 * Encodes a byte array as standard Base64 with '+', '/' and '=' padding. The input is read in
 * chunks of up to 512 bytes, and each full 3-byte group becomes four alphabet bytes. The 0–2
 * leftover bytes move to the head of the buffer and the next read appends to them. At end of
 * input, any remaining bytes are padded out.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Encoder {
  /**
   * Maps each 6-bit index 0–63 to its output byte, filled by the static block in the order A–Z,
   * a–z, 0–9, '+', '/'.
   */
  private static byte[] ALPHABET = new byte[64];

  static {
    char ch;
    int num;

    num = 0;
    // Setup A-Z
    for (ch='A'; ch <= 'Z'; ch++) {
      ALPHABET[num++] = (byte)ch;
    }
    // Setup a-z
    for (ch='a'; ch <= 'z'; ch++) {
      ALPHABET[num++] = (byte)ch;
    }
    // Setup 0-9
    for (ch='0'; ch <= '9'; ch++) {
      ALPHABET[num++] = (byte)ch;
    }

    ALPHABET[num++] = (byte)'+';
    ALPHABET[num++] = (byte)'/';     
  }
  
  
  private static final char PAD = '=';

  private static final int firstIndex(byte[] threeByteArray, int offset) {
    // Top 6 bits of the first byte: for "Man", 'M' (0x4D) gives 19, 'T'.
    return ((threeByteArray[offset++] & 0xFC) >> 2);
  }

  private static final int secondIndex(byte[] threeByteArray, int offset) {
    // Low 2 bits of byte 0 then top 4 of byte 1: 'M','a' give 16+6=22, 'W'.
    return (((threeByteArray[offset++] & 3 ) << 4) | ((threeByteArray[offset] & 0xF0) >>> 4));
  }

  private static final int thirdIndex(byte[] threeByteArray, int offset) {
    // Low 4 bits of byte 1 then top 2 of byte 2: 'a','n' give 4+1=5, 'F'.
    return (((threeByteArray[offset + 1] & 15) << 2) |
            ((threeByteArray[offset + 2] & 0xC0) >>> 6));
  }

  private static final int fourthIndex(byte[] threeByteArray, int offset) {
    // Low 6 bits of byte 2: 'n' (0x6E) gives 46, 'u'.
    return (threeByteArray[offset + 2] & 0x3F);
  }

  public static byte[] encode(byte[] content) throws IOException
  {
    ByteArrayInputStream bais = new ByteArrayInputStream(content);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    try {
      byte[] next512 = new byte[512];
      int read512 = 0;

      // Read the content in blocks of up to 512 bytes
      while (true) {
        int avail = 512 - read512;
        // Appends after any carried-over bytes, so a group never splits across reads.
        int read = bais.read(next512, read512, avail);

        if (read <= 0) {
          break;
        }
        read512 += read;

        if (read512 < 3) {
          // Under three bytes cannot form a group, so the loop reads more before encoding.
          continue;
        }

        // Transfer the next3 to the output
        int nextIndex512 = 0;
        int last = read512;
        while (nextIndex512 + 3 <= last) {
          int firstIndex = firstIndex(next512, nextIndex512);
          int secondIndex = secondIndex(next512, nextIndex512);
          int thirdIndex = thirdIndex(next512, nextIndex512);
          int fourthIndex = fourthIndex(next512, nextIndex512);

          baos.write(ALPHABET[firstIndex]);
          baos.write(ALPHABET[secondIndex]);
          baos.write(ALPHABET[thirdIndex]);
          baos.write(ALPHABET[fourthIndex]);
          nextIndex512 += 3;
        }

        // Move remaining bytes to head of next512
        for (int i=0; i<3; i++) {
          // Zero-fills past the leftovers so the tail encoding reads zero bits.
          byte b = (i < (last - nextIndex512))? next512[nextIndex512 + i] : 0;
          next512[i] = b;
        }
        read512 = last - nextIndex512;
      }

      // Finished by adding padding as appropriate - recall that read512 < 3 from above
      switch(read512) {
        case 2:
          baos.write(ALPHABET[firstIndex(next512, 0)]);
          baos.write(ALPHABET[secondIndex(next512, 0)]);
          baos.write(ALPHABET[thirdIndex(next512, 0)]);
          baos.write(PAD);
          break;
        case 1:
          baos.write(ALPHABET[firstIndex(next512, 0)]);
          baos.write(ALPHABET[secondIndex(next512, 0)]);
          baos.write(PAD);
          baos.write(PAD);
          break;
      }
      return baos.toByteArray();
    } finally {
      if (bais != null) {
	      try {
	    	  bais.close();
	      } catch (IOException e) {
	    	  throw e;
	      }
      }
      if (baos != null) {
          try {
        	  baos.close();
          } catch (IOException e) {
        	  throw e;
          }
      }
    }

  }

}
