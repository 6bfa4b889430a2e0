package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class MultiTouchImageView extends ZoomImageView
{
	protected ScaleGestureDetector scaleDetector=null;
	
	public MultiTouchImageView(Context context)
	{
		super(context);
	}

	@Override
	protected int getPointerCount(final MotionEvent event)
	{
		return event.getPointerCount();
	}
	
	/**
	 * Modifie la gestion de geste.
	 */
	@Override
	public void setGestureMode(ZoomMode zm)
	{
		super.setGestureMode(zm);
		if(zm==ZoomMode.MULTITOUCH)
		{
			initScaleDetector();			
		}
	}

	
	/**
	 * Mémorise l'échelle courante lorsqu'aucun pinch n'est en cours.
	 * 
	 * @param scale nouvelle échelle
	 */
	@Override
	protected void onScaleChanged(float scale)
	{
		super.onScaleChanged(scale);
		if(!isScaling())
		{
			currentScale=scale;
		}
	}
	
	/**
	 * Abstraction du ScaleDetector
	 */
	@Override
	protected boolean isScaling()
	{
		return scaleDetector!=null && scaleDetector.isInProgress();
	}
	
	/**
	 * Vrai si l'événement est un "ACTION_UP", ce que l'on gère comme étant la fin du geste pour faire un retour du Zoom si besoin
	 * 
	 * @param event MotionEvent
	 * 
	 * @return vrai si action up
	 */
	@Override
	protected final boolean isActionUp(final MotionEvent event)
	{
		return (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP;
	}
	
	
	/**
	 * Libère les ressources, y compris le détecteur de pinch.
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.scaleDetector=null;
	}
	
	/**
	 * Détecteur de gestes pour le mode multi-pointeurs
	 */
	@Override
	public void initGestureDetector()
	{
		if(gestureDetector==null)
		{
			gestureDetector=new GestureDetector(getContext(),new ZoomGestureListener(this),null,true);
		}
	}
	
	/**
	 * Transmet d'abord l'événement au détecteur de pinch
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(scaleDetector!=null)
		{
			scaleDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Crée le détecteur de pinch s'il n'existe pas encore.
	 */
	public final void initScaleDetector()
	{
		if(scaleDetector==null)
		{
			scaleDetector=new ScaleGestureDetector(getContext(),new ScaleListener(this));
		}
	}
}
