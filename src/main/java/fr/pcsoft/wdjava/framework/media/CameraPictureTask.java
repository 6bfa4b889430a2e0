/*
 * Takes one still picture with the controller's camera as a WaitableTask. execute builds a
 * TakePictureCallback bound to this task, then either shoots at once or first runs autofocus
 * through a FocusCallback that wraps that same callback.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.charset.WaitableTask;

/**
 * Tache asynchrone pour prendre une photo.
 */

class CameraPictureTask extends WaitableTask {
	final CameraController	controller;
	final String			filePath;
	final Camera.Parameters	cameraParameters;

	CameraPictureTask(CameraController controller, String filePath, Camera.Parameters cameraParameters) {
		this.controller = controller;
		this.filePath = filePath;
		this.cameraParameters = cameraParameters;
	}

	@Override
	public void execute() {
		TakePictureCallback pictureCallback=new TakePictureCallback(this);
		// Which path runs depends only on what isVideoStabilizationOn returns for the parameters
		// given at construction.
		if( controller.isVideoStabilizationOn(cameraParameters)) {
			// Mise au point avant la prise de vue
			controller.camera.autoFocus(new FocusCallback(this,pictureCallback));
		} else {
			controller.camera.takePicture(null, null, pictureCallback);
		}
	}
}
