/*
 * Groups the settings used to start or join a meeting. Only the first five values must be passed;
 * the rest default to null or false.
 */
package app.meeting3

data class MeetingsRemoteConfigs(
    val baseUrl: String,
    val appName: String,
    val appAccessKey: String?,
    val bundleId: String,
    val meetingAction: MeetingAction,
    val ipVersion: String? = null,
    val isCustomDomain: Boolean = false,
    val isCrossOriginEnabled: Boolean = false,
    val usePolling: Boolean = false,
    val useDBEncryption: Boolean = false
) {
    enum class MeetingAction {
        START, JOIN
    }
}
