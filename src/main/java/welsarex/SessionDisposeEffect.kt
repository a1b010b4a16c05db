/*
 * Dispose hook for the whole session screen: notifies the view model first, then calls
 * releaseAllRenderersAsync on SurfaceRendererManager.
 */
package welsarex

import androidx.compose.runtime.DisposableEffectResult
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.audio2.SurfaceRendererManager

class SessionDisposeEffect(
    val viewModel: SessionViewModel,
) : DisposableEffectResult {
    override fun dispose(): Unit {
        viewModel.onWelsaRexDisposed()
        SurfaceRendererManager.releaseAllRenderersAsync()
    }
}
