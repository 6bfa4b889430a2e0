/*
 * Turns double taps, flings and scrolls from a GestureDetector into zoom and pan actions on the
 * ZoomImageView it holds, reading that view's flags and scale fields directly. Nothing happens
 * without a drawable. Flings and scrolls are also dropped when the two events have different
 * pointer counts or a pinch is in progress.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.framework.charset.FloatUtils;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ZoomImageView zoomView;
	
	ZoomGestureListener(final ZoomImageView izoomView)
	{
		super();
		zoomView=izoomView;
	}
	
	/**
	 * On intercepte les DoubleTap pour faire un Zoom
	 */
	@Override
	public boolean onDoubleTap(final MotionEvent event)
	{
		boolean bRet=false;
		Drawable d=zoomView.getDrawable();
		if(d==null)
		{
			return false;			
		}
		
		if(zoomView.doubleTapZoomEnabled)
		{
			float scale=zoomView.getMatrixScale(),targetScale=1f;
			// Acts as a toggle: above baseScale (beyond float tolerance) it zooms back to
			// baseScale, otherwise to 1; with baseScale 0.8, a scale of 1.5 goes to 0.8 and a
			// scale of 0.8 goes to 1.
			if(scale>zoomView.baseScale && !FloatUtils.areEqual(scale,zoomView.baseScale))
			{
				targetScale=zoomView.baseScale;
			}
			zoomView.currentScale=targetScale;
			zoomView.animateZoom(targetScale,event.getX(),event.getY(),300);
			zoomView.invalidate();			
		}
		bRet=super.onDoubleTap(event);
		return bRet;
	}

	/**
	 * S'il y a un "Fling" ET autant de doigts sur les deux événements, on traduit en translation de l'image.
	 */
	@Override
	public boolean onFling(final MotionEvent e1,final MotionEvent e2,final float velocityX,final float velocityY)
	{
		try
		{
			Drawable d=zoomView.getDrawable();
			if(d==null)
			{
				return false;
			}
			
			if(zoomView.getPointerCount(e1)!=zoomView.getPointerCount(e2) || zoomView.isScaling())
			{
				return false;
			}
			
			// A fling slower than 800 on both axes does not pan; a faster one animates, over 300
			// ms, a shift of half the distance between the two events.
			if(zoomView.scrollEnabled && (Math.abs(velocityX)>800 || Math.abs(velocityY)>800))
			{
				zoomView.animateTranslation((e2.getX()-e1.getX())/2,(e2.getY()-e1.getY())/2,300);
				zoomView.invalidate();
			}
			
			return super.onFling(e1,e2,velocityX,velocityY);
		}
		finally
		{
			// The finally block reports every fling to the listener, including flings ignored
			// above, with the velocities truncated to int.
			if(zoomView.listener!=null)
			{
				zoomView.listener.onFling((int)velocityX,(int)velocityY);
			}
		}
	}
	
	@Override
	public boolean onScroll(final MotionEvent e1,final MotionEvent e2,final float distanceX,final float distanceY)
	{
		try
		{
			Drawable d=zoomView.getDrawable();
			if(d==null)
			{
				return false;
			}
			
			if(e1==null || e2==null)
			{
				return false;
			}
			
			if(zoomView.getPointerCount(e1)!=zoomView.getPointerCount(e2) || zoomView.isScaling())
			{
				return false;
			}
						
			if(zoomView.scrollEnabled)
			{
				// The distances are negated because GestureDetector gives the previous position
				// minus the current one, while the translation must follow the finger.
				zoomView.constrainTranslation(-distanceX,-distanceY);
				zoomView.invalidate();
			}
			
			return super.onScroll(e1,e2,distanceX,distanceY);
		}
		finally
		{
			if(zoomView.listener!=null)
			{
				zoomView.listener.onScroll((int)distanceX,(int)distanceY);
			}
		}
	}
}
