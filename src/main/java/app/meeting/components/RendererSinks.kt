package app.meeting.components

import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/** Shows [track] on [renderer]; the renderer is removed first so that it is never a sink twice. */
internal fun attachRenderer(track: VideoTrack, renderer: SurfaceViewRenderer) {
    track.removeSink(renderer)
    track.addSink(renderer)
}

/** Stops showing [track] on [renderer]. */
internal fun detachRenderer(renderer: SurfaceViewRenderer, track: VideoTrack) {
    track.removeSink(renderer)
}
