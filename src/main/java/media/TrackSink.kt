package media

import org.webrtc.VideoTrack

/** A receiver of video tracks: a track added feeds it until it is removed. */
interface TrackSink {
    fun addTrack(track: VideoTrack)
    fun removeTrack(track: VideoTrack)
}
