/*
 * Adapts Glide's bitmap request events to one (success, bitmap) lambda. Each outcome is posted to
 * the main looper, so the callback runs on the UI thread whatever thread Glide reports from.
 */
package app.util3

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadListener(
    private val callback: (success: Boolean, bitmap: Bitmap?) -> Unit
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        Handler(Looper.getMainLooper()).post { this.postFailureCallback() }
        // Returning false leaves the event unconsumed, so Glide still delivers the failure or the
        // bitmap to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        Handler(Looper.getMainLooper()).post { this.postSuccessCallback(resource) }
        return false
    }

    private fun postFailureCallback() {
        this.callback(false, null)
    }

    private fun postSuccessCallback(bitmap: Bitmap) {
        this.callback(true, bitmap)
    }
}
