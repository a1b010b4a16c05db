/*
 * Models two banner actions: toggling expand/collapse, and resetting to a tiled layout for an
 * optional member.
 */
package banner

import meeting.MeetingMember

sealed interface BannerAction {
    data object ToggleExpandCollapse : BannerAction
    data class ResetToTiledLayout(val member: MeetingMember?) : BannerAction
}
