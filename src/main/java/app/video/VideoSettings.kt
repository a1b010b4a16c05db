package app.video

/**
 * How the local camera starts in a session: on or off at join, and whether the self view is
 * mirrored.
 */
data class VideoSettings(
    val videoOnJoin: Boolean = false,
    val mirrorSelfView: Boolean = true
)
