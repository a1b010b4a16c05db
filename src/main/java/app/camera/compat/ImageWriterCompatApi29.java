package app.camera.compat;

import android.media.ImageWriter;
import android.view.Surface;

import n.g0_2;
import n.o0_2;
import n.x0_2;

/**
 * Compatibility class for {@link ImageWriter} that uses {@code format}.
 */
@x0_2(29)
public final class ImageWriterCompatApi29 {

    @o0_2
    public static ImageWriter newInstance(@o0_2 Surface surface, @g0_2(from = 1) int maxImages,
            int format) {
        // The three-argument overload is public from API 29, so no reflection is needed.
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
