/*
 * Callbacks for a camera error with its message, the camera closing, and the first frame.
 */
package app.media.webrtc;

public interface CameraEventListener {
    void onCameraError(String message);

    void onCameraClosed();

    void onFirstFrame();
}
