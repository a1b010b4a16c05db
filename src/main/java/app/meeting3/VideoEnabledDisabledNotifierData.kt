/*
 * Reports a video status alongside the acting user and the primary admin's id.
 */
package app.meeting3

/**
 * Data class for video enabled/disabled event
 */
data class VideoEnabledDisabledNotifierData(
    val status: VideoStatus,
    val actionUserId: String,
    val actionUserName: String,
    val primaryAdminId: String,
) {
    enum class VideoStatus {
        DISABLED,
        ENABLED,
        ALLOW_ENABLE,
    }
}
