/*
 * Supplies the item at a given index for a paging binding. When the bound zone is a repeated zone,
 * each call builds a new file element from that zone and its cell binding value and sets the
 * requested index on it. Any other zone falls back to the paging parent.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ElementFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

import java.util.Objects;

/**
 * Cellule liée à une Zone répétée.<br>
 *
 */
public class RepeatedZoneCellBinding extends PagingBinding {

   public RepeatedZoneCellBinding( ZoneRepeteeFichierControle poBinding ) {
      super( poBinding );
   }

   @Override
   public Object getItem( int piIndex ) {
      if( ( (FieldComponent)zone ).isZoneRepetee() ) {
         ZoneRepeteeFichier zoneRepetee = (ZoneRepeteeFichier)zone;
         // A new element is created on every call, so two indexes never share one element.
         // requireNonNull throws at once if the cast zone is null, instead of the element
         // receiving a null zone.
         ElementFichier oElement = new ElementFichier( Objects.requireNonNull( zoneRepetee ), zoneRepetee.getValeurCelluleLiaisonFichier(), null );
         oElement.setIndiceItem( piIndex, false );
         return oElement;
      }
      return super.getItem( piIndex );
   }

}
