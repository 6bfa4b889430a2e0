/*
 * When a single ASCII digit is typed into a field whose displayed text is exactly seven characters
 * long, appends the check character StringUtils computes for the resulting eight characters. It
 * then writes positions 8 and 9 into the shared static array.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class DigitSuffixFilter implements TextFilter {

   final TextFieldHost host;

   DigitSuffixFilter( TextFieldHost host ) {
      this.host = host;
   }

   @Override
   public String filter( String filteredValue, int nInsertPos, TextInputField field ) {
      if( filteredValue.length() == 1 ) {
         char currChar = filteredValue.charAt( 0 );
         if( Character.isDigit( currChar ) ) {
            String value = field.getTexteAffiche();
            // For example, "1234567" plus '8' sends "12345678" to computeCheckDigit, and "8"
            // followed by its result is inserted.
            if( value.length() == 7 && currChar > 47 && currChar < 58 ) {
               filteredValue = filteredValue + StringUtils.computeCheckDigit( value + filteredValue );
               TextFieldHost.positions[0] = 8;
               TextFieldHost.positions[1] = 9;
            }
         }
      }

      return filteredValue;
   }
}
