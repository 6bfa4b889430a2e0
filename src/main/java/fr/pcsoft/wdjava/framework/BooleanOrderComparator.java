/*
 * Orders WDObjet values using their own equality and greater-than operations, and reverses the
 * sign when sorting in descending order.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Utilitaire de tri simple d'un tableau de WDObjet
 *
 */
class BooleanOrderComparator implements Comparator
{
  private boolean ascending = true;

  public BooleanOrderComparator(boolean ascending)
  {
    this.ascending = ascending;
  }

  public int compare(Object object1, Object object2)
  {
    WDObjet item1 = (WDObjet) object1;
    WDObjet item2 = (WDObjet) object2;

    // Equal items give 0; otherwise 5 versus 3 gives 1 when ascending and -1 when descending.
    return item1.opEgal(item2) ? 0 : (item1.opSup(item2) ? (ascending ? 1 : -1) : (ascending ? -1 : 1));
  }
  
}
