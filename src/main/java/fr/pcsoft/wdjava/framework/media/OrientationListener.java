/*
 * Copies every device orientation change, in degrees, into the controller's orientation field,
 * where it can be read when a photo is taken.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Suit l'orientation de l'appareil (en degrés, -1 à plat) pour orienter les photos prises.
 */
class OrientationListener extends OrientationEventListener {
	final CameraController	controller;

	OrientationListener(CameraController controller, Context context) {
		super(context);
		this.controller = controller;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Each event overwrites the field, so only the latest value is kept.
		controller.orientation = orientation;
	}
}
