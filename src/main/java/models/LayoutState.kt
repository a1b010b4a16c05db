package models

import app.meeting3.LayoutMode

/**
 * The layout shown in the meeting and the member pinned in it, if any.
 */
data class LayoutState(
    val mode: LayoutMode,
    val pinnedMemberId: String? = null
)
