/*
 * Holds the bottom toolbar's display state: audio and video progress and enabled flags, the chat
 * badge, chat menu state and last chat option, and flags for screen share and hand raise. It also
 * holds the ordered list of button keys.
 */
package app.meeting.toolbar

import chat.ChatOption
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.Immutable

/**
 * The default button order is seven string keys, from VIDEO_MUTE to MORE. As a data class, it is
 * changed with copy(), and equality compares every field.
 */
@Immutable
data class MeetingBottomToolBarState(
    val isVideoConnectionInProgress: Boolean = false,
    val isVideoButtonEnabled: Boolean = true,
    val isAudioConnectionInProgress: Boolean = false,
    val isAudioButtonEnabled: Boolean = true,
    val showNewChatBadge: Boolean = false,
    val chatOptionMenu: ChatOptionMenuState = ChatOptionMenuState(),
    val lastOpenedChatOption: ChatOption? = null,
    val isScreenShareEnabled: Boolean = true,
    val isHandRaised: Boolean = false,
    val bottomBarButtonsList: List<String> = mutableStateListOf(
        "VIDEO_MUTE",
        "AUDIO_MUTE",
        "CHAT",
        "PARTICIPANTS",
        "HAND_RAISE",
        "SCREEN_SHARE",
        "MORE",
    ),
    val showInitialToolbarAnimation: Boolean = false,
    val isHandRaiseEnabled: Boolean = true,
    val showInteractionDropDownMenu: Boolean = false
)
