package app.path.ops

import android.content.Context
import android.graphics.Bitmap

/**
 * An image processing interface. The input may be null by signature, but the result never is.
 */
interface BitmapTransform {
    /**
     * Apply transformations on a bitmap.
     *
     * @param context the context
     * @param bitmap the bitmap to transform, may be null
     * @return the transformed bitmap
     */
    fun transform(context: Context, bitmap: Bitmap?): Bitmap
}
