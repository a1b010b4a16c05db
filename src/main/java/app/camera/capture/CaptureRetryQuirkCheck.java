/*
 * Looks up the CaptureFailedRetryQuirk once, when an instance is created, and reports through
 * checkQuirk whether the lookup returned a non-null quirk.
 */
package app.camera.capture;

import androidx.camera.core.internal.compat.quirk.CaptureFailedRetryQuirk;

public class CaptureRetryQuirkCheck {

    public final CaptureFailedRetryQuirk captureFailedRetryQuirk =
            devicequirks.QuirkLookup.get(CaptureFailedRetryQuirk.class);

    /**
     * Returns 1 when the capture-failed-retry quirk is present, otherwise 0.
     */
    public int checkQuirk() {
        return captureFailedRetryQuirk == null ? 0 : 1;
    }
}
