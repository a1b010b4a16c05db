package app.util3

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import bm.ImageRequestListener
import cm.ImageTarget2
import il.ImageDataSource
import kl.GlideException

class BitmapLoadListener(
    private val callback: (success: Boolean, bitmap: Bitmap?) -> Unit
) : ImageRequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget2<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Listener calls may arrive off the main thread, so the result is posted to the main
        // looper for UI-safe callbacks.
        Handler(Looper.getMainLooper()).post { this.postFailureCallback() }
        // Returning false lets the loader continue its normal handling, such as showing an error
        // placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: ImageTarget2<Bitmap>?,
        dataSource: ImageDataSource,
        isFirstResource: Boolean
    ): Boolean {
        Handler(Looper.getMainLooper()).post { this.postSuccessCallback(resource) }
        // Returning false still lets the bitmap be delivered to the target as usual, alongside
        // this callback.
        return false
    }

    private fun postFailureCallback() {
        this.callback(false, null)
    }

    private fun postSuccessCallback(bitmap: Bitmap) {
        this.callback(true, bitmap)
    }
}
