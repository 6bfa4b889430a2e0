/*
 * Moves an image by (fX, fY) over a duration in steps posted to the view's handler. Each run
 * applies only the part of the move not yet done, so the steps add up to the full translation.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

/**
 * Pas d'une translation animée de l'image : la part de la translation due au temps écoulé, jusqu'à la fin de la
 * durée.
 */
class TranslationStep implements Runnable
{
	final ZoomImageView zoomView;

	final int nDureeAnimation;
	final long lDepartAnimation;
	final float fX;
	final float fY;
	private float fFaitX = 0;
	private float fFaitY = 0;

	TranslationStep(final ZoomImageView _zoomView, final int _nDuration, final long _lStartTime, final float _fX, final float _fY)
	{
		zoomView = _zoomView;
		nDureeAnimation = _nDuration;
		lDepartAnimation = _lStartTime;
		fX = _fX;
		fY = _fY;
	}

	@Override
	public void run()
	{
		final long nowMs = System.currentTimeMillis();
		// Gives the share of the duration elapsed, capped at 1, and a duration of 0 or less gives
		// 1 so the whole move happens in one step. For example, with fX 100 and a 200 ms duration,
		// at 50 ms part is 0.25 and 25 is applied; at 120 ms part is 0.6 and 35 more is applied.
		final float part = nDureeAnimation > 0 ? Math.min(nDureeAnimation, nowMs - lDepartAnimation) / (float) nDureeAnimation : 1;
		zoomView.constrainTranslation(fX * part - fFaitX, fY * part - fFaitY);
		fFaitX = fX * part;
		fFaitY = fY * part;

		// Reposts itself until the full duration has passed.
		if (part < 1)
		{
			zoomView.getAnimHandler().post(this);
		}
	}
}
