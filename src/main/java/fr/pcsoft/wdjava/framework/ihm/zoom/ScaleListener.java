/*
 * Turns each pinch event into an absolute zoom on the view: the new scale is the current matrix
 * scale times the detector's factor, centred on the gesture focus.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.view.ScaleGestureDetector;

/**
 * Pincement sur une image : zoom autour du centre du geste.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final MultiTouchImageView zoomView;

	ScaleListener(MultiTouchImageView zoomView)
	{
		this.zoomView = zoomView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		// For example, a current scale of 2.0 and a factor of 1.1 give 2.2.
		zoomView.zoomAt(zoomView.getMatrixScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		// Returning true marks the event as handled, so the detector measures the next factor from
		// this event instead of accumulating movement.
		return true;
	}
}
