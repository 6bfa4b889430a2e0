/*
 * Runnable that stops the controller's camera and any recording through stopAll when it runs.
 */
package fr.pcsoft.wdjava.framework.media;

/**
 * Arrête la caméra et l'enregistrement en cours quand l'application se ferme.
 */
class CloseListener implements Runnable {
	final CameraController	controller;

	CloseListener(CameraController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.stopAll();
	}
}
