/*
 * Plain data holder for one viewer's identity, device details and join time.
 */
package app.meeting.request

data class HLSViewer(
    val name: String,
    val userId: String,
    val platform: String,
    val deviceType: String,
    val browser: String,
    val joinTime: Long,
    val zuid: Long
)
