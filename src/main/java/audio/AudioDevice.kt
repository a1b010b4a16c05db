package audio

/**
 * One audio output the user can pick. The id is stable across refreshes ("builtin:speaker",
 * "category:bluetooth", "sys:<type>:<code>:<id>"); selected marks the active one in a RouteState.
 */
data class AudioDevice(
    val id: String,
    val label: String,
    val type: AudioDeviceType,
    val selected: Boolean = false,
)
