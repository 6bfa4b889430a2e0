/*
 * Base layout bound to a repeated zone that fills itself with hidden edit clones of the zone's
 * editable fields.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

import fr.pcsoft.wdjava.framework.debug.ErrorLogger;

import java.util.Collection;

abstract class ZoneRepeteeLayout extends WDLayout {
	final WDZoneRepetee zoneRepetee;
	
	public ZoneRepeteeLayout(WDZoneRepetee zoneRepetee, Context context) {
		super(context);
		this.zoneRepetee = zoneRepetee;
	}
	
	public void ajouterChampsEditables(Collection<FieldComponent> liste) {
		// An existing child is only reported, not cleared, and cloning goes on, so calling this
		// twice would add the clones again.
		ErrorLogger.check(getChildCount()==0,encodedName);
		for(FieldComponent c : liste) {
			if(c.isChampEditableDansZR()) {
				// Only editable fields are cloned, and a null clone is skipped. Each clone's
				// container view is added hidden until an edit shows it.
				FieldComponent component = c.clonerChampPourZR();
				if(component!=null) {
					addView(component.getCompConteneur());
					component.appliquerVisibilite(false);
				}
			}
		}		
	}
	
	private static String decrypt(char [] t) {
    	int nLen = t.length;
		char a=0;
       	for(int i=0; nLen > i; ++i) {
       		a = t[i];
    		switch(i%5) {
				case 0:a^= 39;break;
				case 1:a^= 94;break;
				case 2:a^= 62;break;
				case 3:a^= 72;break;
				default:a^= 36;break;
	    	}
    		t[i]=a;
    	}
    	return new String(t).intern();
	}
	
    private static char [] toKeyChars(String sChaine) {
		char [] t = sChaine.toCharArray();
		if(t.length < 2) t[0]^=(char)36 ;
		return t;
	}	 

    private final static String encodedName = decrypt(toKeyChars(""));
	
}
