package app.net

/**
 * Capture size and frame rate asked of a video capturer.
 */
data class Dimensions(
    val width: Int,
    val height: Int,
    val frameRate: Int
)
