package app.meeting.components

import app.talk.UserVideoTrack
import org.webrtc.SurfaceViewRenderer
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the track from the renderer when the Composable leaves composition.
 */
class RendererDisposer(private val track: UserVideoTrack, private val renderer: SurfaceViewRenderer) :
    DisposableEffectResult {

    override fun dispose() {
        // Skips detaching when the track is unavailable, mirroring the attach condition.
        if (track.isTrackAvailable()) {
            detachRenderer(renderer, track.track)
        }
    }
}
