/*
 * Adds the SizeTable size of each referenced member's type into the shared sizes[0] total.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.charset.SizeTable;

class MemberSizeCounter extends WDClasse.Membre {
	final WDClasse owner;
	final int[] sizes;
	
	MemberSizeCounter(WDClasse owner, int[] sizes) {
		this.owner = owner;
		this.sizes = sizes;
	}

	@Override
	protected void action() {
		if (m_refMembre != null)
		{
			// Members without a reference add nothing to the total.
			sizes[0] += SizeTable.sizeOfType (m_refMembre.getTypeVar());
		}
	}
	
}
