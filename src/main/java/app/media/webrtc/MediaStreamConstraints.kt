/*
 * Groups audio, video, screen-share and system-audio constraints, each of which may be null.
 */
package app.media.webrtc

data class MediaStreamConstraints(
    val audio: AudioConstraints?,
    val video: VideoTrackConstraints?,
    val screenShare: ScreenShareConstraints?,
    val systemAudio: SystemAudioOptions?
)
