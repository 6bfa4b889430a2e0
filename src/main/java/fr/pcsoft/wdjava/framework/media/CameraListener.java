package fr.pcsoft.wdjava.framework.media;

/**
 * Écouteur de la caméra, inscrit auprès de CameraController.
 */
public interface CameraListener {
}
