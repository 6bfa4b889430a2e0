package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.FieldComponent;

import java.util.Comparator;

/**
 * Comparateur utilisé pour trier les champs : les navigables d'abord, par ordre de tabulation, puis les autres, par
 * altitude.
 */
class TabOrderComparator implements Comparator {
	/**
	 * Constructeur.
	 */
	TabOrderComparator( ParcoursCadre parcoursCadre ) {
		// On ne fait rien.
	}

	@Override
	public int compare( Object o1, Object o2 ) {
		// Algorithme de tri comparatif.
		FieldComponent comp1 = (FieldComponent) o1;
		FieldComponent comp2 = (FieldComponent) o2;

		// On vérifie ce qui est navigable
		boolean navigable = comp1.estNavigable( true );
		if( navigable == comp2.estNavigable( true ) ) {
			if( navigable ) {
				// Les 2 sont navigables, on trie par ordre de parcours.
				int tab1 = comp1._getNumTab();
				int tab2 = comp2._getNumTab();
				return tab1 > tab2 ? 1 : ( tab1 >= tab2 ? 0 : -1 );
			}
			// Les 2 sont non-navigables, on trie par altitude.
			int alti1 = comp1._getAltitude();
			int alti2 = comp2._getAltitude();

			return ( alti1 > alti2 ? 1 : ( alti1 >= alti2 ? 0 : -1 ) );
		}
		// On a un navigable et un non-navigable : le non-navigable est mis en fin.
		return ( navigable ? -1 : 1 );
	}

}
