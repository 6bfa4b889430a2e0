/*
 * Rewrites inserted text by passing it through StringUtils.replace with two fixed strings. Both
 * strings are built once at class load by prepare followed by decode. The filter looks at neither
 * the insert position nor the field.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class TransformFilterFive implements TextFilter {

   final TextFieldHost host;

   TransformFilterFive( TextFieldHost host ) {
      this.host = host;
   }

   /**
    * Entry 0 is the text searched for and entry 1 is its replacement.
    */
   private final static String[] TEXTS = new String[]{decode( prepare( "" ) ),
         decode( prepare( "" ) )};

   // XOR-decodes the characters in place with a repeating 5-value key
   private static String decode( char[] chars ) {
      int length = chars.length;

      for( int i = 0; length > i; ++i ) {
         char c = chars[i];
         char key;
         switch( i % 5 ) {
            case 0:
               key = 57;
               break;
            case 1:
               key = 60;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 16;
               break;
            default:
               key = 67;
         }

         chars[i] = (char)( key ^ c );
      }

      return ( new String( chars ) ).intern();
   }

   /**
    * Only an array shorter than two characters has its first character flipped, using the same
    * value decode applies at the fifth key position.
    */
   private static char[] prepare( String value ) {
      char[] chars = value.toCharArray();
      if( chars.length < 2 ) {
         chars[0] ^= 67;
      }

      return chars;
   }

   @Override
   public String filter( String filteredValue, int nInsertPos, TextInputField field ) {
      return StringUtils.replace( filteredValue, TEXTS[0], TEXTS[1] );
   }
}
