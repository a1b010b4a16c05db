package app.meeting3

/**
 * Share request model
 *
 * @property rtcpUserId RTCP user ID
 * @property name Display name of the user
 * @property shareType Type of share content (enum)
 * @property isGuest By default derived from the rtcpUserId prefix
 */
data class RtcpMeetingShareRequest(
    val rtcpUserId: String,
    val name: String?,
    val shareType: ShareContentType = ShareContentType.NONE,
    val isGuest: Boolean = rtcpUserId.startsWith("RT_2_")
) {
    /**
     * Prints the class name as "RTCPMeetingShareRequest". An explicitly passed isGuest may
     * disagree with the "RT_2_" prefix.
     */
    override fun toString(): String {
        return "RTCPMeetingShareRequest(rtcpUserId=$rtcpUserId, name=$name, shareType=$shareType, isGuest=$isGuest)"
    }
}
