/*
 * Passes each save-flow event (progress, start, captured bitmap, saved output, error) to a wrapped
 * ImageSaveCallback kept in an AtomicReference. Calling clearDelegate detaches the target, so
 * events after that point are ignored instead of reaching it.
 */
package camera.callback

import android.graphics.Bitmap
import camera.callback.ImageCapturer.ImageSaveCallback
import camera.callback.ImageCapturer.OutputFileResults
import java.util.concurrent.atomic.AtomicReference

class DelegatingImageSaveCallback(delegate: ImageSaveCallback) : ImageSaveCallback {
    private val delegate: AtomicReference<ImageSaveCallback?>

    init {
        this.delegate = AtomicReference<ImageSaveCallback?>(delegate)
    }

    override fun onProgress(progress: Int) {
        val d = getDelegate()
        d?.onProgress(progress)
    }

    override fun onCaptureStarted() {
        val d = getDelegate()
        d?.onCaptureStarted()
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        val d = getDelegate()
        d?.onBitmapCaptured(bitmap)
    }

    override fun onSaveSuccess(outputFileResults: OutputFileResults) {
        val d = getDelegate()
        d?.onSaveSuccess(outputFileResults)
    }

    override fun onError(exception: CaptureException) {
        val d = getDelegate()
        d?.onError(exception)
    }

    /**
     * Clearing is one-way: no method sets a new delegate, so once detached this wrapper stays
     * inert.
     */
    fun clearDelegate() {
        this.delegate.set(null)
    }

    fun getDelegate(): ImageSaveCallback? {
        return delegate.get()
    }
}
