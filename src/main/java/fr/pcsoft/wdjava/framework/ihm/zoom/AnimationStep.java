/*
 * Runs one frame of a zoom animation and reposts itself on the view's animation handler until the
 * duration has passed. Each frame computes the scale from the elapsed time rather than adding to
 * the previous frame.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

class AnimationStep implements Runnable
{
	final ZoomImageView zoomView;

	final int nDureeAnimation;
	final long lDepartAnimation;
	final float fOldEchelle;
	final float fPasIncrement;
	final float fX;
	final float fY;
	
	AnimationStep(final ZoomImageView _zoomView,final int _nDuration,final long _lStartTime,final float _fOldScale,final float _fIncrement,final float _fX,final float _fY)
	{
		zoomView = _zoomView;
		nDureeAnimation = _nDuration;
		lDepartAnimation = _lStartTime;
		fOldEchelle = _fOldScale;
		fPasIncrement = _fIncrement;
		fX = _fX;
		fY = _fY;		
	}
	
	@Override
	public void run()
	{
		long nowMs = System.currentTimeMillis();
		// Capping the elapsed time at the duration makes the last frame land exactly on the
		// target; for example, start 1.0 and target 1.5 over 300 ms give a step of 0.5/300 per ms,
		// so at 350 ms the scale is 1.0+300*(0.5/300)=1.5.
		final float fIncrement=Math.min(nDureeAnimation,nowMs-lDepartAnimation)*fPasIncrement;
		float value=fOldEchelle+fIncrement;

		zoomView.zoomAt(value,fX,fY);
		
		if(nowMs-lDepartAnimation<nDureeAnimation)
		{
			zoomView.getAnimHandler().post(this);
		}		
	}
}
