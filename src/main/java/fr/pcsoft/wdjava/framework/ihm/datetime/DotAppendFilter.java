/*
 * Inserts a dot automatically after a digit that follows another digit at the end of the text, as
 * long as the length limit allows. It then places both shared positions just past the inserted
 * pair.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;

class DotAppendFilter implements TextFilter {
   final TextFieldHost host;

   DotAppendFilter( TextFieldHost host ) {
      this.host = host;
   }

   @Override
   public String filter( String filteredValue, int insertPos, TextInputField field ) {
      if( filteredValue.length() == 1 ) {
         String value = field.getTexteAffiche();
         // The selection must be collapsed and the caret must sit at the end of the text after at
         // least one character.
         if( field.getDebutSelection() == field.getFinSelection() &&
               insertPos >= 1 &&
               value.length() == insertPos ) {
            char prevChar = value.charAt( insertPos - 1 );
            char currChar = filteredValue.charAt( 0 );
            // The limit counts the typed digit but not the appended dot. For example, "12" with
            // the caret at 2 and '3' typed passes 3 < 14, so "3." is inserted and both positions
            // become 4.
            if( Character.isDigit( prevChar ) && Character.isDigit( currChar ) && ( value.length() + 1 ) < 14 ) {
               filteredValue = filteredValue + ".";
               TextFieldHost.positions[0] = field.getDebutSelection() + 2;
               TextFieldHost.positions[1] = field.getDebutSelection() + 2;
            }
         }
      }

      return filteredValue;
   }
}
