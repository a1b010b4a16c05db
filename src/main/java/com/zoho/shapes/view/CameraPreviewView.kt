/*
 * Shows the front camera through CameraX in a TextureView and publishes rotated frames to a
 * LiveData. startCamera binds a preview that draws into the TextureView and an analysis use case.
 * Each analysed image triggers a copy of the TextureView's bitmap, turned 90 degrees one way or
 * the other, which is drawn back onto the TextureView and kept as currentFrame. A main-thread
 * handler posts currentFrame to the LiveData every 33 ms, about 30 times a second.
 * onDetachedFromWindow unbinds both use cases, stops the handler and resets state so startCamera
 * can run again.
 */
package com.zoho.shapes.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor
import androidx.camera.lifecycle.ProcessCameraProvider

class CameraPreviewView(context: Context) : FrameLayout(context) {

    private var textureView: TextureView = TextureView(context)
    /**
     * Written by the frame task and read by the periodic publisher; both run on the main thread,
     * because the executor is the main executor and the handler uses the main looper.
     */
    private var currentFrame: Bitmap? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var cameraExecutor: Executor? = null
    /**
     * Guards startCamera against binding twice; it is set before the provider is ready and cleared
     * if binding fails or the view is detached.
     */
    private var isCameraActive = false
    private var bitmapLiveData: MutableLiveData<Bitmap>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var periodicRunnable: Runnable? = null

    private fun cancelIntervalExecutionGlobalHandler() {
        periodicRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    // Publishes the latest frame to the live data every intervalMillis.
    private fun executeWithInterval(intervalMillis: Long) {
        // The runnable reschedules itself after each post, so it repeats until its callbacks are
        // removed; until the first frame is processed it posts null.
        periodicRunnable = object : Runnable {
            override fun run() {
                bitmapLiveData?.postValue(currentFrame)
                handler.postDelayed(this, intervalMillis)
            }
        }
        handler.postDelayed(periodicRunnable!!, intervalMillis)
    }

    private fun processImageProxy(image: ImageProxy) {
        // A rotation of 0 is treated as 360 so it counts as above 270.
        val rotationDegrees =
            if (image.imageInfo.rotationDegrees == 0) 360 else image.imageInfo.rotationDegrees
        // The frame comes from what the TextureView is showing, not from the ImageProxy; the proxy
        // only paces the work.
        val bitmap = textureView.bitmap
        bitmap?.let {
            cameraExecutor?.execute {
                val matrix = Matrix()
                // Example: 90 or 180 rotates by +90, 0 (read as 360) rotates by -90, and exactly
                // 270 leaves the frame unrotated.
                if (rotationDegrees > 270) matrix.postRotate(-90f) else if (rotationDegrees < 270) matrix.postRotate(
                    90f
                )
                val rotatedFrame = Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
                val canvas = textureView.lockCanvas()
                canvas?.let {
                    it.drawBitmap(rotatedFrame, 0f, 0f, null)
                    textureView.unlockCanvasAndPost(it)
                }
                currentFrame = rotatedFrame
            }
        }
        // Closing the proxy right away lets analysis deliver the next image, since only the newest
        // image is kept while one is held.
        image.close()
    }

    public override fun onDetachedFromWindow() {
        imageAnalysis?.clearAnalyzer()
        preview?.surfaceProvider = null
        // Unbind failures are ignored so teardown always continues.
        try {
            val cameraProvider = ProcessCameraProvider.getInstance(context).get()
            cameraProvider.unbind(preview, imageAnalysis)
        } catch (e: Exception) {
        }
        cameraExecutor = null
        cancelIntervalExecutionGlobalHandler()
        isCameraActive = false
        imageAnalysis = null
        preview = null
        bitmapLiveData = null
        super.onDetachedFromWindow()
    }

    fun startCamera(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<Bitmap>) {
        // Without camera permission the method returns after storing liveData and adding the
        // TextureView, without marking the camera active, so a later call can retry.
        if (isCameraActive) return
        this.bitmapLiveData = liveData
        if (textureView.parent == null) addView(textureView)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        isCameraActive = true
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraExecutor = ContextCompat.getMainExecutor(context)
        val mainExecutor = cameraExecutor ?: return
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder().build().also { preview ->
                preview.surfaceProvider = Preview.SurfaceProvider { request ->
                    textureView.surfaceTexture?.let { surfaceTexture ->
                        textureView.visibility = View.INVISIBLE
                        // Sizes the TextureView's buffer to the camera's resolution; if the
                        // TextureView has no SurfaceTexture yet, the request gets no surface.
                        surfaceTexture.setDefaultBufferSize(
                            request.resolution.width,
                            request.resolution.height
                        )
                        val surface = Surface(surfaceTexture)
                        cameraExecutor?.let { cameraExec ->
                            // The surface is released once the camera no longer uses it.
                            request.provideSurface(surface, cameraExec) { surface.release() }
                        }
                    }
                }
            }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            cameraExecutor?.let { cameraExec ->
                analysis.setAnalyzer(cameraExec) { image ->
                    processImageProxy(image)
                }
                imageAnalysis = analysis
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                try {
                    // Unbinding everything first removes any use cases already bound to the shared
                    // provider before preview and analysis are bound to lifecycleOwner.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner, cameraSelector, preview, imageAnalysis
                    )
                    // Publishing starts only after a successful bind.
                    executeWithInterval(33)
                } catch (e: Exception) {
                    isCameraActive = false
                }
            }
        }, mainExecutor)
    }
}
