/*
 * Launches an external image or video capture activity for the given activity. execute picks the
 * action by type: 2 means image and any other value means video. When storage allows, it reserves
 * a MediaStore entry to receive the output. It then registers a MediaCaptureReceiver for the same
 * action, holding this task and the reserved Uri, and starts the activity with a request code that
 * depends on type.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.charset.SystemInfo;
import fr.pcsoft.wdjava.framework.charset.WaitableTask;

class MediaCaptureIntentTask extends WaitableTask {
	/**
	 * Index 0 is the key of the output-Uri extra, index 1 is the action used when type is 2, and
	 * index 2 is the action for every other type.
	 */
	private static final String[] intentStrings=new String[] {
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars(""))
	};

	final CameraController	controller;
	final int				type;
	final Activity			activity;
	final long				currentDate;

	MediaCaptureIntentTask(CameraController controller, int type, Activity activity, long currentDate) {
		this.controller = controller;
		this.type = type;
		this.activity = activity;
		this.currentDate = currentDate;
	}

	private static String decodeString(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int k;
			switch (i % 5) {
				case 0:
					k = 0x67;
					break;
				case 1:
					k = 0x67;
					break;
				case 2:
					k = 0x6c;
					break;
				case 3:
					k = 0x56;
					break;
				default:
					k = 0x43;
					break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	private static char[] encodeChars(String t) {
		char[] chars = t.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x43;
		}
		return chars;
	}

	// ======================================================================
	@Override
	protected void execute() {
		Intent intent = new Intent(type == 2 ? intentStrings[1] : intentStrings[2]);

		// A MediaStore row is inserted only when the storage type is 1; otherwise the extra is
		// still put, with a null Uri, and the receiver gets null too.
		boolean writable = StorageDirs.getStorageType() == 1;
		Uri photoUri = null;
		if (writable) {
			ContentValues values = new ContentValues();
			photoUri = activity.getContentResolver().insert(type == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		}
		intent.putExtra(intentStrings[0], photoUri);

		BroadcastReceiver receiver = new MediaCaptureReceiver(this, photoUri);
		// Le résultat n'est accepté que de l'application elle-même
		IntentFilter filtre = new IntentFilter(type == 2 ? intentStrings[1] : intentStrings[2]);
		// From API 33 the overload with RECEIVER_NOT_EXPORTED is used; older versions use the
		// two-argument form.
		if (SystemInfo.getSdkVersion() >= 33) {
			activity.registerReceiver(receiver, filtre, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(receiver, filtre);
		}

		// Request code 0x1001 marks an image capture and 0x1002 a video capture, so the result can
		// tell the two kinds apart.
		activity.startActivityForResult(intent, type == 2 ? 0x1001 : 0x1002);
	}
}
