/*
 * Defines a closed set of three singleton playback modes, so a `when` that covers all three needs
 * no else branch.
 */
package app.playback.modes

sealed class PlaybackMode {
    object Auto : PlaybackMode()
    object Manual : PlaybackMode()
    object Off : PlaybackMode()
}
