/*
 * Holds one snapshot of the participant screen: silent and live-streaming member lists, mute and
 * connection flags, search, selection and bottom-sheet state, filter and sort choices, lock and
 * restrictions. Defaults describe a connecting meeting with audio and video muted, no filter and
 * ascending-time sort.
 */
package participant.ui

import app.composeui.FilterType
import app.composeui.ParticipantsSortState
import androidx.compose.runtime.Immutable
import meeting.MeetingMember
import meeting.UserRestrictions

/**
 * Tells Compose instances never change, so it may skip recomposition when an equal state arrives.
 */
@Immutable
data class ParticipantState(
    val silentMembers: List<MeetingMember> = emptyList(),
    val liveStreamingMembers: List<MeetingMember> = emptyList(),
    val isAudioMute: Boolean = true,
    val isVideoMute: Boolean = true,
    val isMeetingConnecting: Boolean = true,
    val isVideoDownStreamConnected: Boolean = false,
    val isSearchEnabled: Boolean = false,
    val searchText: String = "",
    val selectedParticipant: MeetingMember? = null,
    val showParticipantScreenBottomSheet: Boolean = false,
    val currentFilterState: FilterType = FilterType.NONE,
    val currentSortState: ParticipantsSortState = ParticipantsSortState.ASC_TIME,
    val isPhoneAudioSupported: Boolean = false,
    val isRefreshingLiveStreamingMembers: Boolean = false,
    val isMeetingLocked: Boolean = false,
    val userRestrictions: UserRestrictions = UserRestrictions()
)
