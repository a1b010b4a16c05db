package app.media.webrtc

import org.webrtc.AudioTrack
import org.webrtc.MediaStream
import org.webrtc.VideoTrack

/**
 * A local media stream and the wrapped tracks added to it, in the order they were added.
 */
class MediaStreamHolder(
    val stream: MediaStream
) {

    val streamId: String
        get() = stream.id

    val tracks = mutableListOf<MediaTrackWrapper>()

    fun addTrack(track: MediaTrackWrapper) {
        when (val native = track.track) {
            is AudioTrack -> stream.addTrack(native)
            is VideoTrack -> stream.addTrack(native)
        }
        tracks.add(track)
    }
}
