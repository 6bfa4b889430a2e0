/*
 * Specializes a collection traversal over an array by adding two checks. Before the loop runs, it
 * verifies that the loop variable has exactly the array's element type. During initialization, it
 * verifies that the array is allocated. Either failure raises an error through the framework's
 * error manager. Each check runs only after the parent's own step has completed.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.collection.ElementContainer;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.pourtout.iterator.CollectionParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class AllocationCheck extends CollectionParcours{

	/**
	 * Message keys for the two checks: index 0 for the element-type mismatch and index 1 for the
	 * unallocated array.
	 */
	private static final String[] messageKeys={xorDecode(toXorChars("")),xorDecode(toXorChars(""))};
	final WDTableauBase tableau;
	
	AllocationCheck(WDTableauBase table, ElementContainer elementContainer,WDObjet recherche,WDObjet attributPos,WDObjet attributValue,boolean isSort, boolean fulmDisabled){
		super(elementContainer,recherche,attributPos,attributValue,isSort,fulmDisabled);
		this.tableau=table;
	}
	
	/**
	 * Reverses the XOR masking in place, choosing the mask from each character's position modulo
	 * 5, and returns the interned result.
	 */
	private static String xorDecode(char[] chars){
		int len=chars.length;
		int key=0;
		for (int i = 0; len>i; i++) {
			switch (i%5) {
				case 0:key=123;break;
				case 1:key=55;break;
				case 2:key=67;break;
				case 3:key=108;break;
				case 4:key=81;break;
			}
			chars[i]=(char)((int)chars[i]^key);
		}
		return new String(chars).intern(); //$NON-NLS-1$
	}

	private static char[] toXorChars(String keyValue){
		char[] chars = keyValue.toCharArray();
		if (chars.length<2) chars[0]^=81;
		return chars;
	}
	
	
	@Override
	protected void prepare() {
		super.prepare();
		// le type de la variable de parcours doit être celui des éléments du tableau
		if (tableau.getTypeElement()!=outputVariable.getTypeVar()) {
			WDErreurManager.throwError(WDMSG.formatText(messageKeys[0],
					ValueConverter.getTypeLabel(tableau.getTypeElement())));
		}
	}
	
	@Override
	protected void initialize() {
		super.initialize();
		// This check follows the parent's initialization, so any error raised there surfaces
		// first.
		if (!tableau.isAlloue()){
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messageKeys[1]));
		}	
	}
	
	
	
}
