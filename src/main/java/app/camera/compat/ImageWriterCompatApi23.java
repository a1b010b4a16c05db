package app.camera.compat;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import n.g0_2;
import n.o0_2;
import n.x0_2;

/**
 * Compatibility helpers for {@link ImageWriter} on API 23.
 */
@x0_2(23)
public final class ImageWriterCompatApi23 {

    /**
     * Direct delegation with no version check. Callers must run where ImageWriter exists, which is
     * API 23 and up.
     */
    @o0_2
    public static ImageWriter newInstance(@o0_2 Surface outputSurface,
                                          @g0_2(from = 1) int maxImages) {
        return ImageWriter.newInstance(outputSurface, maxImages);
    }

    public static void close(ImageWriter imageWriter) {
        imageWriter.close();
    }

    @o0_2
    public static Image dequeueInputImage(@o0_2 ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

    public static void queueInputImage(@o0_2 ImageWriter imageWriter, @o0_2 Image image) {
        imageWriter.queueInputImage(image);
    }
}
