/*
 * Stops a MediaRecorder through the controller once it reports that its maximum duration or
 * maximum file size was reached. It passes along the surface holder captured at construction.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

/**
 * Classe utilisée pour arrêter automatiquement l'enregistrement
 * MediaRecorder lorsqu'une durée ou une taille maximale est atteinte.
 */
class RecorderInfoListener implements MediaRecorder.OnInfoListener {
	final CameraController	controller;
	final SurfaceHolder		cameraSurfaceHolder;

	RecorderInfoListener(CameraController controller, SurfaceHolder cameraSurfaceHolder) {
		this.controller = controller;
		this.cameraSurfaceHolder = cameraSurfaceHolder;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		// Any other info code is ignored and the recording goes on.
		if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
			controller.stopRecorder(mr, cameraSurfaceHolder);
		}				
	}
}
