/*
 * Payload describing an audio permission change, the user who made it, and the primary admin.
 */
package app.meeting3

data class AudioEnabledDisabledNotifierData(
    val status: AudioStatus,
    val actionUserId: String,
    val actionUserName: String,
    val primaryAdminId: String,
) {
    enum class AudioStatus {
        DISABLED, ENABLED, ALLOW_ENABLE
    }
}
