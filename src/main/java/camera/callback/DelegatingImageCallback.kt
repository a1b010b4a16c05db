/*
 * Forwards each capture event (progress, start, success, error, captured bitmap) to a wrapped
 * ImageCaptureCallback held in an AtomicReference. After clearDelegate sets that reference to
 * null, later events are dropped without error and the wrapper no longer references the delegate.
 */
package camera.callback

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import camera.callback.ImageCapturer.ImageCaptureCallback
import java.util.concurrent.atomic.AtomicReference

class DelegatingImageCallback(delegate: ImageCaptureCallback) : ImageCaptureCallback(0) {
    private val delegate: AtomicReference<ImageCaptureCallback?>

    init {
        this.delegate = AtomicReference<ImageCaptureCallback?>(delegate)
    }

    override fun onProgress(progress: Int) {
        // Reading the reference once into a local means a concurrent clearDelegate cannot null it
        // between the check and the call; every forwarding method follows this pattern.
        val d = getDelegate()
        d?.onProgress(progress)
    }

    override fun onCaptureStarted() {
        val d = getDelegate()
        d?.onCaptureStarted()
    }

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        val d = getDelegate()
        d?.onCaptureSuccess(imageProxy)
    }

    override fun onError(exception: CaptureException) {
        val d = getDelegate()
        d?.onError(exception)
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        val d = getDelegate()
        d?.onBitmapCaptured(bitmap)
    }

    fun clearDelegate() {
        this.delegate.set(null)
    }

    fun getDelegate(): ImageCaptureCallback? {
        return delegate.get()
    }
}
