/*
 * Builds an ImageWriter with an explicit format on API 26 to 28 by calling
 * ImageWriter.newInstance(Surface, int, int) through reflection. The Method is looked up once when
 * the class loads and reused on every call.
 */
package app.camera.compat;

import android.media.ImageWriter;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Compatibility class for {@link ImageWriter} that uses {@code format}, through reflection.
 */
@RequiresApi(26)
public final class ImageWriterCompatApi26 {

    public static final String TAG = "ImageWriterCompatApi26";
    /**
     * Holds the method found by the static block, or null if the lookup failed.
     */
    public static Method newInstanceMethod;

    static {
        Method method = null;
        try {
            // getMethod finds only public methods; the two Integer.TYPE arguments select the
            // overload taking two primitive ints.
            method = ImageWriter.class.getMethod("newInstance",
                    Surface.class, Integer.TYPE, Integer.TYPE);
        } catch (NoSuchMethodException e) {
            // Left null when the method is not available.
        }
        newInstanceMethod = method;
    }
    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, @IntRange(from = 1) int maxImages,
            int format) {
        // Try to use newInstance(Surface, int, int) through reflection.
        try {
            // The receiver is null because newInstance is static, and maxImages and format are
            // boxed to Integer here. If the lookup failed, newInstanceMethod is null and this line
            // throws NullPointerException, which the catch below does not handle.
            Object imageWriter = newInstanceMethod.invoke(null, surface, maxImages, format);
            // The cast fails with ClassCastException for a non-ImageWriter result, and
            // requireNonNull throws if the call returned null.
            return Objects.requireNonNull((ImageWriter) imageWriter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // InvocationTargetException wraps whatever newInstance itself threw, and that
            // exception is kept as the cause.
            throw new RuntimeException("Unable to invoke newInstance(Surface, int, int)"
                    + " via reflection.", e);
        }
    }

}
