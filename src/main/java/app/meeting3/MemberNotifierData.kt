/*
 * Holds a member's id and name; the guest flag defaults to whether the id starts with RT_2_.
 */
package app.meeting3

data class MemberNotifierData(
    val rtcpUserId: String,
    val name: String,
    val isGuest: Boolean = rtcpUserId.startsWith("RT_2_")
    ) {
}
