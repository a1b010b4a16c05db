package player

/**
 * The playback state the player screens show: Idle before anything is loaded or after an error,
 * Ready when media is loaded, Playing and Paused while it plays, Ended at its end, Stopped once
 * the player is stopped or reset.
 */
enum class PlaybackState {
    Idle,
    Ready,
    Playing,
    Paused,
    Ended,
    Stopped,
}
