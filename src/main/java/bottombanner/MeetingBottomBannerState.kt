/*
 * Immutable inputs for the bottom banners; by default the toolbar is visible, notifications are on
 * and no banner content exists.
 */
package bottombanner

import meeting.MemberNotifierData

data class MeetingBottomBannerState(
    val isToolBarVisible: Boolean = true,
    val isAttendeeEntryExitNotificationEnabled: Boolean = true,
    val recentlyJoinedMembersList: List<MemberNotifierData> = emptyList(),
    val recentlyLeftMembersList: List<MemberNotifierData> = emptyList(),
    val liveCaptionData: String = ""
)
