package fr.pcsoft.wdjava.framework.media;

/**
 * Caméra depuis Android 2.3 (Gingerbread) : celle de CameraController, la caméra par défaut de l'appareil.
 */
class GingerbreadCameraController extends CameraController {
}
