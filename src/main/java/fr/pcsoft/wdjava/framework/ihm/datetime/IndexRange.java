/*
 * Holds a mutable index that starts at 0 and fixed upper and lower bounds taken from the
 * constructor. The mask reference is kept in a package-visible field.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

class IndexRange {

   final DateTimeMask dateTimeMask;
   private int index;
   private int upper;
   private int lower;

   public IndexRange( DateTimeMask mask, String text, int position, int upperBound, int lowerBound ) {
      this.dateTimeMask = mask;
      this.index = 0;
      // The defaults 15 and 0 are replaced by the bound arguments just below.
      this.upper = 15;
      this.lower = 0;
      int currentIndex = this.index;
      this.upper = upperBound;
      this.lower = lowerBound;
   }

   public int getIndex() {
      return this.index;
   }

   public void setIndex( int newIndex ) {
      this.index = newIndex;
   }

   public int getLower() {
      return this.lower;
   }

   public int getUpper() {
      return this.upper;
   }
}
