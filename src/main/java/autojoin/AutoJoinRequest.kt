/*
 * Carries the fields for one auto-join request as an immutable value; only startTimeMs may be
 * null.
 */
package autojoin

data class AutoJoinRequest(
    val meetingKey: String,
    val topic: String,
    val startTimeMs: Long?,
    val presenterName: String,
    val presenterImageUrl: String,
    val baseUrl: String,
    val zuid: String,
    val isMeeting: Boolean,
    val launchActivityClassName: String,
    val iconRes: Int,
    val autoJoinTimeLimitMins: Int,
    val canShowSessionDetail: Boolean
)
