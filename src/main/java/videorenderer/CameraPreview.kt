/*
 * The composable keeps the TextureView's SurfaceTexture in Compose state, so the view's listener
 * drives recomposition. Until a texture exists, the function only places the view and returns.
 * Once a texture arrives, a DisposableEffect keyed on the texture, lens and lifecycle owner builds
 * a CameraX Preview, gives it a Surface over that texture and binds it. A change to any of those
 * keys disposes the old binding before the next one is made, and so does the texture being
 * destroyed.
 */
package videorenderer

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The local camera's live picture (the camera facing [lensFacing], a CameraSelector lens) drawn into a
 * TextureView: bound to the screen's lifecycle once the view's surface is there, unbound when it leaves.
 */
@Composable
fun CameraPreview(lensFacing: Int, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held in state so that the texture arriving or being destroyed recomposes the function, which
    // starts or ends the camera effect below.
    var texture by remember { mutableStateOf<SurfaceTexture?>(null) }
    AndroidView(
        factory = {
            TextureView(it).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) { texture = surface }
                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
                    // Returning true lets the TextureView release the texture itself; clearing the
                    // state removes the effect below, which unbinds the preview.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean { texture = null; return true }
                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
                }
            }
        },
        modifier = modifier
    )
    // Nothing is bound while the view has no texture; the view is still placed above so that its
    // texture can arrive.
    val surfaceTexture = texture ?: return
    DisposableEffect(surfaceTexture, lensFacing, lifecycleOwner) {
        val executor = ContextCompat.getMainExecutor(context)
        val preview = Preview.Builder().build()
        // The texture's buffer is sized to the resolution CameraX requests before a Surface over
        // it is handed over, and that Surface is released once CameraX reports it is done with it.
        preview.surfaceProvider = Preview.SurfaceProvider { request ->
            surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
            val surface = Surface(surfaceTexture)
            request.provideSurface(surface, executor) { surface.release() }
        }
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The provider future can complete after this effect has been disposed; the flag stops
        // such a late listener from binding, and runCatching swallows a bind that fails, for
        // example for a lens the device lacks.
        var disposed = false
        providerFuture.addListener({
            if (!disposed) runCatching {
                providerFuture.get().bindToLifecycle(lifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview)
            }
        }, executor)
        onDispose {
            disposed = true
            // Unbinding needs the provider; if the future has not completed yet, the disposed flag
            // alone stops the pending bind.
            if (providerFuture.isDone) runCatching { providerFuture.get().unbind(preview) }
        }
    }
}
