package app.path.ops

import android.content.Context
import android.graphics.Bitmap

/**
 * The input may be null by signature, but the result never is.
 */
interface BitmapTransform {
    fun transform(context: Context, bitmap: Bitmap?): Bitmap
}
