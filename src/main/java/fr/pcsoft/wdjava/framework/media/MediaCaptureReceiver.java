/*
 * One-shot receiver that ends a media capture task when the capture broadcast arrives.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Reçoit la fin de la capture par l'application photo ou vidéo : le média pris est à l'URI donnée à la capture.
 */
class MediaCaptureReceiver extends BroadcastReceiver {
	final MediaCaptureIntentTask	task;
	final Uri						mediaUri;

	MediaCaptureReceiver(MediaCaptureIntentTask task, Uri mediaUri) {
		this.task = task;
		this.mediaUri = mediaUri;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing URI gives an empty result.
			task.setResult(mediaUri != null ? mediaUri.toString() : "");
		} finally {
			// Sits in finally, so the receiver is unregistered and the task finished even if
			// setting the result throws.
			task.activity.unregisterReceiver(this);
			task.finish();
		}
	}
}
