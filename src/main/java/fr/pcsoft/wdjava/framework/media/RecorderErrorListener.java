/*
 * On any MediaRecorder error, stops that recorder through the controller, passing the surface
 * holder that was captured when the listener was created.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

/**
 * Arrête l'enregistrement MediaRecorder sur une erreur.
 */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final CameraController	controller;
	final SurfaceHolder		cameraSurfaceHolder;

	RecorderErrorListener(CameraController controller, SurfaceHolder cameraSurfaceHolder) {
		this.controller = controller;
		this.cameraSurfaceHolder = cameraSurfaceHolder;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		// The error codes what and extra are not examined; every error leads to the same stop.
		controller.stopRecorder(mr, cameraSurfaceHolder);
	}
}
