package app.media.webrtc

/**
 * The audio group of a media request: its track id and the four processing flags. A null flag is
 * not set, so it is left out of the audio source's constraints.
 */
data class AudioConstraints(
    val trackId: String,
    val echoCancellation: Boolean? = null,
    val autoGainControl: Boolean? = null,
    val noiseSuppression: Boolean? = null,
    val highpassFilter: Boolean? = null
)
