/*
 * Lists the events the meeting toolbar can emit as a sealed interface, so a when over them can be
 * exhaustive; data classes carry inputs such as a Context or mute flag, and data objects are
 * events with no arguments.
 */
package app.meeting.toolbar

import android.content.Context
import app.meeting.usecase.HandRaiseState
import app.session.model.ConferenceType

sealed interface ToolBarAction {
    data class LeaveMeetingClicked(val redirectUrl: String?) : ToolBarAction
    data class ToggleHandState(val handAction: HandRaiseState) : ToolBarAction
    data class CheckPermissionAndChangeAudioState(
        val context: Context,
        val isMute: Boolean,
        val conferenceType: ConferenceType
    ) : ToolBarAction
    /**
     * Its fields are declared in a different order from the audio variant, so positional calls
     * must follow each declaration.
     */
    data class CheckPermissionAndChangeVideoState(
        val isMute: Boolean,
        val context: Context,
        val conferenceType: ConferenceType
    ) : ToolBarAction
    data class SendEmojiReaction(val emojiName: String) : ToolBarAction
    data class ShowInteractionDropDownMenu(val show: Boolean) : ToolBarAction
    data class OnChatMenuClicked(val isGuestChat: Boolean) : ToolBarAction
    data class StartScreenShare(val context: Context) : ToolBarAction
    /**
     * Data objects give a readable toString and a single instance, so they can be matched directly
     * in a when.
     */
    data object StartToolBarVisibilityJob : ToolBarAction
    data object OnChatClicked : ToolBarAction
    data object EmojiReactionClicked : ToolBarAction
    data object OnParticipantsClicked : ToolBarAction
    data object InitialToolBarAnimationShown : ToolBarAction
    data object StopScreenShare : ToolBarAction
    data object DismissChatMenu : ToolBarAction
    data object OnPollsClicked : ToolBarAction
    data object OnMoreOptionClicked : ToolBarAction
    data object OnQAClicked : ToolBarAction
}
