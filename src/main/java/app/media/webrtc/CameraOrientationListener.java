/*
 * Turns the device tilt in degrees into one of four display rotation values and hands it to the
 * owning capturer, but only once the display itself has turned to the same rotation.
 */
package app.media.webrtc;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;

import app.view.attrs.PermissionChecker;
import camera.callback.ConnectionState2;

public final class CameraOrientationListener extends OrientationEventListener {

    public final CameraXCapturer owner;

    public CameraOrientationListener(CameraXCapturer cameraXCapturer, Context context) {
        super(context);
        this.owner = cameraXCapturer;
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        // Device angle mapped to the matching display rotation value
        int rotation;
        // Each band is 90 degrees wide and centred on a right angle: 90 gives 3, 180 gives 2, 270
        // gives 1, and anything below 45 or from 315 up, including the -1 reported for an unknown
        // orientation, gives 0.
        if (45 <= degrees && degrees < 135) {
            rotation = 3;
        } else if (135 <= degrees && degrees < 225) {
            rotation = 2;
        } else if (225 <= degrees && degrees < 315) {
            rotation = 1;
        } else {
            rotation = 0;
        }
        Display displayOrDefault = PermissionChecker.getDisplayOrDefault(this.owner.context);
        int displayRotation = displayOrDefault.getRotation();
        // A tilt the display has not followed is ignored, so the stored orientation stays in step
        // with the screen; a null capture request means only the stored value changes.
        if (rotation != this.owner.orientation) {
            if (rotation == displayRotation) {
                this.owner.orientation = rotation;
                ConnectionState2 connectionState2 = this.owner.captureRequest;
                if (connectionState2 != null) {
                    connectionState2.setRotation(rotation);
                }
            }
        }
    }
}
