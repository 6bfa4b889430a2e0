/*
 * Shows a toast when run. Every occurrence of MESSAGE_PREFIX in the message is replaced by a line
 * break. A duration of 1 selects LENGTH_LONG and any other value selects LENGTH_SHORT. The two
 * alignment codes choose edge or centred gravity, and the toast is built from the application
 * context of ActivityRegistry's current activity.
 */
package fr.pcsoft.wdjava.framework.ihm.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

public final class ToastRunnable implements Runnable
{
	private static final String MESSAGE_PREFIX = decode(toChars(""));

	
	private final static String decode(final char[] t)
	{
		for(int i=t.length;i-->0;)
		{
			switch(i%5)
			{
				case 0 : t[i]^=19; break;
				case 1 : t[i]^=119; break;
				case 2 : t[i]^=60; break;
				case 3 : t[i]^=116; break;
				default : t[i]^=58; break;
			}
		}
		return new String(t).intern();
	}	

	private static char[] toChars(String _sValue)
	{
		final char[] t=_sValue.toCharArray();
		if(t.length==1)
		{
			t[0] ^= 0x3a;
		}
		return t;
	}
	
	final String strMessage;
	final int nDureeAffichage;
	final int nCadrageVertical;
	final int nCadrageHorizontal;
	
	public ToastRunnable(final String _strMessage,final int _nDureeAffichage,final int _nCadrageVertical,final int _nCadrageHorizontal)
	{
		strMessage=_strMessage;
		nDureeAffichage=_nDureeAffichage;
		nCadrageVertical=_nCadrageVertical;
		nCadrageHorizontal=_nCadrageHorizontal;		
	}
	
	@Override
	public void run()
	{
		final Toast toast = Toast.makeText(ActivityRegistry.getCurrentActivity().getApplicationContext(), StringUtils.replace(strMessage,MESSAGE_PREFIX,"\n") , nDureeAffichage==1?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
		
		int nHorizontalGravity;
		int nVerticalGravity;
		int nX = 0;
		final int nDefaultX = toast.getXOffset();
		int nY = toast.getYOffset();
		// Horizontal code 0 is left, 2 is right and anything else is centred; only the two edge
		// cases keep the toast's default X offset, while centring leaves X at 0.
		switch (nCadrageHorizontal)
		{
			case 0 :
				nX = nDefaultX;
				nHorizontalGravity = Gravity.LEFT;
				break;

			case 2 :
				nX = nDefaultX;
				nHorizontalGravity = Gravity.RIGHT;
				break;

			default :
				nHorizontalGravity = Gravity.CENTER_HORIZONTAL;
				break;
		}
		// Vertical code 0 is top and 2 is bottom; both keep the toast's default Y offset as a gap
		// from that edge.
		switch (nCadrageVertical)
		{
			case 0 :
				nVerticalGravity = Gravity.TOP;
				break;
			case 2 :
				nVerticalGravity = Gravity.BOTTOM;
				break;
			default :
				// Centré verticalement : pas de décalage vertical
				nVerticalGravity = Gravity.CENTER_VERTICAL;
				nY = 0;
				break;
		}

		// Masking each gravity keeps only the bits of its own axis before they are combined, so
		// TOP with LEFT gives one value holding both.
		toast.setGravity((nVerticalGravity & Gravity.VERTICAL_GRAVITY_MASK) | (nHorizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK), nX, nY);
		toast.show();		
	}
}
