/*
 * Decides whether an image capture may proceed. The rotation check passes when the
 * ImageCaptureRotationOptionQuirk lookup is null, or when the quirk's j accepts w0_2.j. The format
 * check also requires imaging.ImageFormats to accept the image's format.
 */
package app.camera.capture;

import androidx.camera.core.impl.w0_2;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import androidx.annotation.NonNull;

public class ImageCaptureRotationCheck {

    public ImageCaptureRotationCheck() {
    }

    public boolean isRotationOptionOk() {
        ImageCaptureRotationOptionQuirk quirk = devicequirks.QuirkLookup.get(
                ImageCaptureRotationOptionQuirk.class);

        return quirk == null || quirk.j(w0_2.j);
    }

    public boolean isFormatSupported(@NonNull androidx.camera.core.d_2 image) {
        // The format is consulted only after the rotation check passes.
        return isRotationOptionOk() && imaging.ImageFormats.isSupportedFormat(image.getFormat());
    }

    public ImageCaptureRotationCheck(int ignored) {
    }
}
