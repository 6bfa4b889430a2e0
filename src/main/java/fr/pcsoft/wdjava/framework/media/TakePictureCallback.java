/*
 * Saves the JPEG bytes from the camera to the task's file path, records that path as the result,
 * and always finishes the task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Écrit la photo prise (JPEG) dans le fichier de la tâche, puis termine la tâche.
 */
class TakePictureCallback implements Camera.PictureCallback {
	final CameraPictureTask	task;

	TakePictureCallback(CameraPictureTask task) {
		this.task = task;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		try (FileOutputStream out = new FileOutputStream(FileUtils.createFile(task.filePath, true))) {
			out.write(data);
			// The result is set only after the write succeeds, so a failed write leaves no path.
			task.setResult(task.filePath);
		} catch (Exception e) {
			// Failures are logged, not rethrown, and the finally block still ends the task.
			ErrorLogger.logException(e.getMessage(), e);
		} finally {
			task.finish();
		}
	}
}
