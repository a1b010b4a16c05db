package app.media.webrtc

/**
 * The system (screen-share) audio group of a media request: only the id of its track.
 */
data class SystemAudioOptions(val trackId: String)
