/*
 * Thin static wrappers that pass each call straight to the matching ImageWriter method on API 23.
 * The usual cycle is to create a writer for a Surface, dequeue an Image, fill it, queue it back to
 * the Surface, and close the writer when done.
 */
package app.camera.compat;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Compatibility helpers for {@link ImageWriter} on API 23.
 */
@RequiresApi(23)
public final class ImageWriterCompatApi23 {

    /**
     * maxImages must be at least 1, per the annotation; the writer can hand out that many Images
     * at once before a dequeue has to wait.
     */
    @NonNull
    public static ImageWriter newInstance(@NonNull Surface outputSurface,
                                          @IntRange(from = 1) int maxImages) {
        return ImageWriter.newInstance(outputSurface, maxImages);
    }

    public static void close(ImageWriter imageWriter) {
        imageWriter.close();
    }

    /**
     * The returned Image belongs to the writer and is meant to be filled and then passed to
     * queueInputImage.
     */
    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

    public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
        imageWriter.queueInputImage(image);
    }
}
