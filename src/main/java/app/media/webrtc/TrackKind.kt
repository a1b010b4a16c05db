package app.media.webrtc

/**
 * The kind of a native media track, as MediaStreamTrack.kind() reports it.
 */
enum class TrackKind {
    Video,
    Audio
}
