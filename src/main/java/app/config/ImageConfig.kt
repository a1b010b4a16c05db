package app.config

import android.graphics.Bitmap

class ImageConfig {
    fun createOptions() = gj.a_2()
    val default: ImageConfig get() = instance

    var resultPolicy: cj.b_2 = cj.b_2.ENABLED
    var memoryPolicy: cj.b_2 = cj.b_2.ENABLED
    var diskPolicy: cj.b_2 = cj.b_2.ENABLED
    var sizes = HashMap<String, Int>()
    var bitmap: Bitmap? = null
        private set
    companion object {
        /**
         * Shared instance that the default getter returns.
         */
        val instance = ImageConfig()
    }

    fun updateBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /**
     * Same value applied to all four parameters, e.g. 8f gives (8, 8, 8, 8).
     */
    fun createUniform(all: Float): gj.b_2 {
        return gj.b_2(all, all, all, all)
    }
}
