package app.meeting3

/**
 * Meeting request model
 *
 * @property rtcpUserId RTCP user ID
 * @property name Display name of the user
 * @property requestType Type of request (enum)
 * @property isGuest By default derived from the rtcpUserId prefix
 */
data class RtcpMeetingRequest(
    val rtcpUserId: String,
    val name: String?,
    val requestType: WaitingRoomState = WaitingRoomState.NONE,
    val isGuest: Boolean = rtcpUserId.startsWith("RT_2_")
) {
    /**
     * Prints the class name as "RTCPMeetingRequest", not the Kotlin name. An explicitly passed
     * isGuest is printed even when it disagrees with the rtcpUserId prefix.
     */
    override fun toString(): String {
        return "RTCPMeetingRequest(rtcpUserId=$rtcpUserId, name=$name, requestType=$requestType, isGuest=$isGuest)"
    }
}
