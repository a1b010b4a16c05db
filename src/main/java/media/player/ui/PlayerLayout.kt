package media.player.ui

/**
 * How the player fits the video into its box.
 */
object PlayerLayout {
    enum class ScaleMode {
        Fit,
    }
}
