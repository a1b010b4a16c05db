/*
 * Groups the meeting members that belong to one numbered page.
 */
package app.meeting3

data class PageDetail(
    val pageNumber: Int,
    val members: List<RtcpMeetingsMember>
)
