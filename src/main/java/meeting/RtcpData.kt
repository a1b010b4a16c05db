/*
 * Groups nine values, eight strings and one Boolean, with no defaults, so every one must be
 * supplied on construction.
 */
package meeting

data class RtcpData(
    val boRoomNo: String,
    val boRName: String,
    val confKey: String,
    val clientOtp: String,
    val rtcpUserId: String,
    val hostRtcpUserId: String,
    val isRoomEnabled: Boolean,
    val name: String,
    val role: String
) {
    /**
     * Prints all nine fields in declaration order.
     */
    override fun toString(): String {
        return "RtcpData(boRoomNo=$boRoomNo, boRName=$boRName, confKey=$confKey, clientOtp=$clientOtp, rtcpUserId=$rtcpUserId, hostRtcpUserId=$hostRtcpUserId, isRoomEnabled=$isRoomEnabled, name=$name, role=$role)"
    }
}
