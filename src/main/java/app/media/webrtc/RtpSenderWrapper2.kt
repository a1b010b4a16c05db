package app.media.webrtc

import org.webrtc.MediaStream

/**
 * A remote track the peer connection reports (onAddTrack): its receiver, the remote streams it
 * belongs to and the app's wrapper of the track (a video's SessionNegotiator, an audio's LocalAudioTrack).
 */
class RtpSenderWrapper2(
    val receiver: RtpReceiverWrapper,
    val streams: List<MediaStream>,
    val track: MediaTrackWrapper?
)
