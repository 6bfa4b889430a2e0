/*
 * Orders arrays by the element each one holds at a single fixed index, comparing those elements
 * with their equality and greater-than operations.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Utilitaire de tri d'un ensemble de tableaux selon l'élément d'un indice donné
 *
 */
class FieldOrderComparator implements Comparator
{
  private boolean ascending = true;
  private int fieldIndex = 0;

  /**
   * The first argument is the position of the compared element inside each array.
   */
  public FieldOrderComparator(int p_nature, boolean ascending)
  {
    this.fieldIndex = p_nature;
    this.ascending = ascending;
  }

  public int compare(Object object1, Object object2)
  {
    WDTableauBase item1 = (WDTableauBase) object1;
    WDTableauBase item2 = (WDTableauBase) object2;

    // Equal elements give 0; a greater element in item1 gives 1 ascending or -1 descending, and a
    // smaller one gives the reverse.
    return item1.get(fieldIndex).opEgal(item2.get(fieldIndex)) ? 0 : (item1.get(fieldIndex).opSup(item2.get(fieldIndex)) ? (ascending ? 1 : -1) : (ascending ? -1 : 1));
  }

}
