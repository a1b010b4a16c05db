package media.player.ui

/**
 * One position tick of the player: the current position, the time left and the duration (all in
 * milliseconds), and the progress as a fraction of the duration.
 */
data class PlaybackPosition(
    val currentPosition: Long,
    val remainingTime: Long,
    val durationMs: Long,
    val progress: Double,
)
