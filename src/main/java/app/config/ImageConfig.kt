/*
 * Holds Coil image settings: three cache policies that all start enabled, a size map, a bitmap
 * that only updateBitmap can set, and factories for circle-crop and rounded-corner
 * transformations. default returns the companion's shared instance.
 */
package app.config

import android.graphics.Bitmap
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

class ImageConfig {
    fun createOptions() = CircleCropTransformation()
    val default: ImageConfig get() = instance

    var resultPolicy: CachePolicy = CachePolicy.ENABLED
    var memoryPolicy: CachePolicy = CachePolicy.ENABLED
    var diskPolicy: CachePolicy = CachePolicy.ENABLED
    var sizes = HashMap<String, Int>()
    var bitmap: Bitmap? = null
        private set
    companion object {
        val instance = ImageConfig()
    }

    fun updateBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /**
     * Applies one radius to all four corners, so 8f gives 8f on each.
     */
    fun createUniform(all: Float): RoundedCornersTransformation {
        return RoundedCornersTransformation(all, all, all, all)
    }
}
