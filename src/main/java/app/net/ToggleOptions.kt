package app.net

/**
 * Every audio processing flag starts on, so a default instance turns none of them off.
 */
class ToggleOptions(
    val echoCancellation: Boolean = true,
    val noiseSuppression: Boolean = true,
    val autoGainControl: Boolean = true,
    val highpassFilter: Boolean = true
)
