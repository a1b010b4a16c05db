/*
 * Attaches the track's video to the renderer, but only when the track reports itself available.
 */
package app.meeting.components

import app.talk.UserVideoTrack
import org.webrtc.SurfaceViewRenderer

class SurfaceRendererCoroutine(val track: UserVideoTrack, val renderer: SurfaceViewRenderer) {
    suspend fun run() {
        if(track.isTrackAvailable()) {
            attachRenderer(track.track, renderer)
        }
    }
}
