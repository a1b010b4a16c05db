/*
 * Plain, non-serializable holder of four strings for a screen-share request.
 */
package app.session.model

data class ScreenShareRequest(
    val msgId: String,
    val featureId: String,
    val clientId: String,
    val requesterName: String
)
