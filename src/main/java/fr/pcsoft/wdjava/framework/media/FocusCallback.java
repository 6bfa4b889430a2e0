/*
 * Links autofocus to capture: when focusing ends, it asks the camera to take a picture.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

/**
 * Prend la photo une fois la mise au point faite.
 */
class FocusCallback implements Camera.AutoFocusCallback {
	final CameraPictureTask		task;
	final TakePictureCallback	pictureCallback;

	FocusCallback(CameraPictureTask task, TakePictureCallback pictureCallback) {
		this.task = task;
		this.pictureCallback = pictureCallback;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// Runs whether focusing succeeded or not. No shutter or raw callback is given, only the
		// JPEG one.
		camera.takePicture(null, null, pictureCallback);
	}
}
