/*
 * Holds one immutable snapshot of in-session UI settings, with defaults: toolbar visible, self in
 * the small view, fill scaling, no sheets shown, index 0 and mobile audio source.
 */
package app.autojoin

import androidx.compose.runtime.Immutable
import app.meeting.action.BottomSheetState
import app.meeting3.CallType

@Immutable
data class InSessionState(
    val toolBarState: Visibility = Visibility.VISIBLE,
    val isSelfInSmallView: Boolean = true,
    val scalingType: ScaleMode = ScaleMode.FILL,
    val showAudioOutputBottomSheet: Boolean = false,
    val showParticipantMoreOptions: Boolean = false,
    val sideBarSubItemSize: Int = 160,
    val sideBarCurrentVisibleIndex: Int = 0,
    val bottomSheetState: List<BottomSheetState> = emptyList(),
    val audioSourceType: CallType = CallType.MOBILE
)
