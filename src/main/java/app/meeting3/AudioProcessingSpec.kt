package app.meeting3

/**
 * Configuration for audio processing features
 */
data class AudioProcessingSpec(
    val echoCancellation: Boolean = true,
    val noiseSuppression: Boolean = true,
    val autoGainControl: Boolean = true,
    val highpassFilter: Boolean = true,
)
