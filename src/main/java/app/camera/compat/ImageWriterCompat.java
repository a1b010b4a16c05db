package app.camera.compat;

import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Compatibility class for {@link ImageWriter}.
 */
@RequiresApi(23)
public final class ImageWriterCompat {

    /**
     * Returns a new ImageWriter from {@link ImageWriter#newInstance(Surface, int)}.
     *
     * @param outputSurface The destination Surface this writer produces Image data
     *                      into.
     * @param maxImages     The maximum number of Images the user will want
     *                      access to simultaneously.
     */
    @NonNull
    public static ImageWriter newInstance(@NonNull Surface outputSurface,
                                          @IntRange(from = 1) int maxImages) {
        return ImageWriter.newInstance(outputSurface, maxImages);
    }

    /**
     * Returns a new ImageWriter with the given format, created by
     * {@link ImageWriter#newInstance(Surface, int, int)}.
     *
     * @param surface The destination Surface this writer produces Image data
     *                into.
     * @param maxImages The maximum number of Images the user will want
     *                  access to simultaneously.
     * @param format The format of ImageWriter.
     */
    @NonNull
    public static ImageWriter newInstanceWithFormat(@NonNull Surface surface,
                                                    @IntRange(from = 1) int maxImages,
                                                    int format) {
        // The version check keeps the reflective lookup off devices where the three-argument
        // overload is callable directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For API 29+, just call the newInstance.
            return ImageWriterCompatApi29.newInstance(surface, maxImages, format);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 to 28, reach newInstance(Surface, int, int) through reflection.
            return ImageWriterCompatApi26.newInstance(surface, maxImages, format);
        }
        throw new RuntimeException(
                "Unable to call newInstance(Surface, int, int) with API level "
                        + Build.VERSION.SDK_INT);
    }

    /**
     * A wrapper around {@link ImageWriter#close}.
     */
    public static void close(@NonNull ImageWriter imageWriter) {
        // The writer must not be used after close.
        imageWriter.close();
    }

    /**
     * A wrapper around {@link ImageWriter#dequeueInputImage}.
     */
    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
        // Each dequeued image counts against maxImages until it is queued back or released.
        return imageWriter.dequeueInputImage();
    }

    /**
     * A wrapper around {@link ImageWriter#queueInputImage}.
     */
    public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
        // Hands the image to the writer for delivery to the output Surface. Callers should not
        // keep using it afterwards.
        imageWriter.queueInputImage(image);
    }
}
