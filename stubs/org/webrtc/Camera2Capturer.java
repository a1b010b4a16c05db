/*
 * Plain stand-in: the Camera2 capturer is a device (the served one opens the camera on its own thread, natively fed).
 * It captures nothing; it keeps the camera it is on, and a switch turns it to the named camera, or the next of the
 * device's cameras, and reports the face it turned to, as the served one does.
 */
package org.webrtc;

import android.content.Context;
import java.util.Arrays;
import java.util.List;

public class Camera2Capturer implements CameraVideoCapturer {
    private final Camera2Enumerator enumerator;
    private String cameraName;

    public Camera2Capturer(Context context, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = new Camera2Enumerator(context);
        this.cameraName = cameraName;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        switchCamera(switchEventsHandler, null);
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String name) {
        List<String> names = Arrays.asList(enumerator.getDeviceNames());
        String error = name == null && names.size() < 2 ? "No camera to switch to."
                : name != null && !names.contains(name) ? "Attempted to switch to unknown camera device " + name : null;
        if (error != null) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError(error);
            return;
        }
        cameraName = name != null ? name : names.get((names.indexOf(cameraName) + 1) % names.size());
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {}

    @Override
    public void startCapture(int width, int height, int framerate) {}

    @Override
    public void stopCapture() {}

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {}

    @Override
    public void dispose() {}

    @Override
    public boolean isScreencast() {
        return false;
    }
}
