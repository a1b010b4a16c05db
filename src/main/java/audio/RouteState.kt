package audio

/**
 * A snapshot of audio routing: the outputs in priority order, the one in use and the event that
 * produced this snapshot.
 */
data class RouteState(
    val options: List<AudioDevice>,
    val current: AudioDevice,
    val lastEvent: AudioRoutingEvent,
)
