/*
 * A Compose dispose hook that releases the session view model, then calls
 * SurfaceRendererManager.releaseAllRenderersAsync, in that order.
 */
package welsarex

import com.zoho.meeting.sdk.android.session.SessionViewModel

import app.audio2.SurfaceRendererManager

import androidx.compose.runtime.DisposableEffectResult

class SessionDisposable(
    private val viewModel: SessionViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.release()
        SurfaceRendererManager.releaseAllRenderersAsync()
    }
}
