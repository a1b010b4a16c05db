/*
 * Lists the video sources a call can use: front camera, back camera, screen recording, or none.
 */
package app.talk;

public enum CameraSource {
   CAMERA_FRONT_SOURCE,
   CAMERA_BACK_SOURCE,
   SCREEN_RECORDER_SOURCE,
   NONE;
}
