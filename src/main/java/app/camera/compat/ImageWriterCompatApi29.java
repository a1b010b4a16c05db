/*
 * Creates an ImageWriter with an explicit format by calling the public three-argument factory that
 * API 29 added directly, so no reflection is involved.
 */
package app.camera.compat;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Compatibility class for {@link ImageWriter} that uses {@code format}.
 */
@RequiresApi(29)
public final class ImageWriterCompatApi29 {

    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, @IntRange(from = 1) int maxImages,
            int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
