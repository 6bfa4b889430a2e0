/*
 * Screens single-character input for a date/time text field. A second dot typed at the very end is
 * dropped, and one of two fixed replacement texts is swapped in when the displayed text equals a
 * fixed text and a specific digit is typed. Whenever it swaps, it writes the new start and end
 * positions into the shared static array TextFieldHost.positions.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class DigitDotFilter implements TextFilter {

   /**
    * Built once at class load. The filter compares the displayed text with entries 0 and 3 and
    * inserts entries 1 and 2 in their place.
    */
   private static final String[] TEXTS = new String[]{decode( prepare( "" ) ),
         decode( prepare( "" ) ), decode( prepare( "" ) ),
         decode( prepare( "" ) )};
   final TextFieldHost host;

   DigitDotFilter( TextFieldHost host ) {
      this.host = host;
   }

   // XOR-decodes the characters in place with a repeating 5-value key
   private static String decode( char[] chars ) {
      int length = chars.length;

      for( int i = 0; length > i; ++i ) {
         char c = chars[i];
         char key;
         switch( i % 5 ) {
            case 0:
               key = 61;
               break;
            case 1:
               key = 119;
               break;
            case 2:
               key = 61;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 109;
         }

         chars[i] = (char)( key ^ c );
      }

      // Interning returns the pooled instance, so equal decoded texts share one object.
      return ( new String( chars ) ).intern();
   }

   private static char[] prepare( String value ) {
      char[] chars = value.toCharArray();
      // Only an array shorter than two characters has its first character flipped, using the same
      // value as decode's fifth key.
      if( chars.length < 2 ) {
         chars[0] ^= 'm';
      }

      return chars;
   }

   @Override
   public String filter( String filteredValue, int nInsertPos, TextInputField field ) {
      // Pasted multi-character text and single characters other than digits or dots pass through
      // untouched.
      if( filteredValue.length() == 1 ) {
         char currChar = filteredValue.charAt( 0 );
         if( Character.isDigit( currChar ) || currChar == '.' ) {
            String value = field.getTexteAffiche();
            int valueLen = value.length();
            // The dot is dropped only when the selection is collapsed at the end and the text
            // already ends in a dot. For example, "12." with the caret at 3 and '.' typed yields
            // an empty insertion.
            if( currChar == '.' && valueLen > 0 && value.charAt( valueLen - 1 ) == '.' && field.getDebutSelection() == field.getFinSelection() && field.getFinSelection() == valueLen ) {
               filteredValue = "";
            } else {
               // Only a '7' typed over entry 0, or a '2' typed over entry 3, triggers a swap. The
               // position pair 3/9 or 3/8 then goes to the shared array.
               if( value.equals( TEXTS[0] ) && currChar == '7' ) {
                  filteredValue = TEXTS[1];
                  TextFieldHost.positions[0] = 3;
                  TextFieldHost.positions[1] = 9;
               } else if( value.equals( TEXTS[3] ) && currChar == '2' ) {
                  filteredValue = TEXTS[2];
                  TextFieldHost.positions[0] = 3;
                  TextFieldHost.positions[1] = 8;
               }
            }
         }
      }

      return filteredValue;
   }
}
