package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.view.MotionEvent;

public class TouchUtils
{
	/**
	 * Cette méthode retourne la valeur X du pointeur identifié par le paramètre donné, ou -1 si l'index est invalide.
	 * @param event événement.
	 * @param pointerIndex index du pointeur (si plusieurs doigts)
	 * @return Valeur normalisée de X.
	 */
	public final static float getPointerX(final MotionEvent event,final int pointerIndex)
	{
		float x = -1f;
		if(event!=null && pointerIndex>=0 && pointerIndex<event.getPointerCount())
		{
			x =  event.getX(pointerIndex);
			if(!(x>=0))
			{
				x=0.f;
			}
		}
		return x;
	}

	
	/**
	 * Cette méthode retourne le numéro de pointeur ayant entrainé le déclenchement de l'événement.
	 * @param event événement geste.
	 * @return numéro de pointeur ayant entrainé le déclenchement de l'événement (à partir de 1, -1 si pas d'événement)
	 */
	public final static int getActionPointerIndex(final MotionEvent event)
	{
		int nIndex=-1;
		if(event!=null)
		{
			switch(event.getActionMasked())
			{
				case MotionEvent.ACTION_POINTER_DOWN :
				case MotionEvent.ACTION_POINTER_UP : // L'index est le numéro de pointer actuel
					nIndex=event.getActionIndex()+1;
					break;
				default:
					nIndex=1;
					break;				
			}
		}
		return nIndex;
	}
	
	/**
	 * Cette méthode retourne la valeur Y du pointeur identifié par le paramètre donné, ou -1 si l'index est invalide.
	 * @param event événement.
	 * @param pointerIndex index du pointeur (si plusieurs doigts)
	 * @return Valeur normalisée de Y.
	 */
	public final static float getPointerY(final MotionEvent event,final int pointerIndex)
	{
		float y = -1f;
		if(event!=null && pointerIndex>=0 && pointerIndex<event.getPointerCount())
		{
			y =  event.getY(pointerIndex);
			if(!(y>=0))
			{
				y=0.f;
			}
		}
		return y;
	}


	/**
	 * Cette méthode retourne le nombre de pointeurs encore actifs pour l'événement.
	 * @param event événement geste.
	 * @return nombre de pointeurs, sans celui qui se relève.
	 */
	public final static int getActivePointerCount(final MotionEvent event)
	{
		final int nPointerCount=event.getPointerCount();
		switch(event.getActionMasked())
		{
				case MotionEvent.ACTION_POINTER_UP :
				case MotionEvent.ACTION_UP : 
					return nPointerCount-1;
		}
		return nPointerCount;
	}
}
