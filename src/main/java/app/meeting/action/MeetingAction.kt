/*
 * Declares the closed set of actions a meeting screen can emit, from toolbar taps and participant
 * management to polls, recording, reactions and dial-in choices. Actions with no data are
 * singleton data objects, and those needing input are data classes carrying it. Because the
 * interface is sealed, a `when` over a MeetingAction can be exhaustive without an `else` branch,
 * so adding a subtype forces every such `when` to handle it.
 */
package app.meeting.action

import android.content.Context
import androidx.annotation.StringRes
import app.meeting.api.RecordingAction
import app.meeting.api.RecordingState
import app.meeting.usecase.HandRaiseState
import meeting.AudioOutputDevice
import meeting.LockAction
import meeting.MeetingMember
import meeting.SessionLayoutType
import poll.PollCategory

sealed interface MeetingAction {
    data object OnParticipantsClicked : MeetingAction

    data object OnChatClicked : MeetingAction

    data object PollsClicked : MeetingAction

    data object QAClicked : MeetingAction
    data object ReconnectSession : MeetingAction

    /**
     * Context is part of the generated equals and hashCode, so two invites raised from different
     * Contexts compare unequal.
     */
    data class OnInviteClicked(val context: Context) : MeetingAction

    data class ScreenShareClicked(val context: Context) : MeetingAction

    /**
     * The single Boolean is the only thing telling the two chat variants apart.
     */
    data class OnMultiChatClicked(val isGuestChat: Boolean) : MeetingAction

    data class RemoveParticipant(val member: MeetingMember) : MeetingAction

    data class ToggleParticipantAudioState(val member: MeetingMember) : MeetingAction

    data class ShowRenameDialog(val member: MeetingMember) : MeetingAction

    data class ChangeAudioOutputDeviceType(val context: Context, val audioOutputDevice: AudioOutputDevice) : MeetingAction

    data class PinGridMember(val member: MeetingMember) : MeetingAction

    /**
     * Takes the same MeetingMember payload as PinGridMember, so pinning and unpinning are separate
     * subtypes rather than one action with a flag.
     */
    data class UnPinGridMember(val member: MeetingMember) : MeetingAction

    data class UpdateScalingType(val member: MeetingMember) : MeetingAction

    /**
     * Has no member field, unlike UpdateScalingType, so it carries no target beyond its type.
     */
    data object UpdateScalingTypeForAll : MeetingAction

    data class StartScreenShare(val context: Context) : MeetingAction

    data class StopScreenShare(val member: MeetingMember) : MeetingAction

    /**
     * Single requests are keyed by a user id String, while AcceptAllJoinRequest and
     * RejectAllJoinRequest below carry no data.
     */
    data class AcceptJoinRequest(val userId: String) : MeetingAction

    data class RejectJoinRequest(val userId: String) : MeetingAction

    data class UpdateLayoutType(val newLayout: SessionLayoutType) : MeetingAction

    data class UpdateLocalTranscription(val enableLocalTranscript: Boolean) : MeetingAction

    data object SwitchToPhoneAudio : MeetingAction

    data object ReportAbuse : MeetingAction

    data object ReportABug : MeetingAction

    data class UpdateCountryName(val country: String) : MeetingAction

    data class DismissBottomSheetAction(val state: BottomSheetState) : MeetingAction

    data class ShowToast(@StringRes val messageId: Int) : MeetingAction

    data class UpdateMeetingPreference(val preference: String, val isEnabled: Boolean) : MeetingAction

    data object AcceptAllJoinRequest : MeetingAction

    data object RejectAllJoinRequest : MeetingAction

    data object WebinarHandoutClicked : MeetingAction

    /**
     * Carries both the current RecordingState and the requested RecordingAction as separate
     * values.
     */
    data class UpdateRecordingState(val recordingState: RecordingState, val action: RecordingAction) : MeetingAction
    data object OpenMeetingDetailsBottomSheet : MeetingAction

    data class ToggleHandState(val handAction: HandRaiseState) : MeetingAction
    /**
     * Show/Hide Incoming video
     */
    data class OnShowHideIncomingVideosClicked(val show: Boolean) : MeetingAction

    data object OpenMeetingPrefBottomSheet : MeetingAction

    data object ToggleFaceToFaceVideo : MeetingAction

    data class OnDNDPermissionResult(val isGranted: Boolean) : MeetingAction
    data class UpdateDNDPermissionRequestedState(val isRequested: Boolean) : MeetingAction

    data class UpdateLockState(val action: LockAction) : MeetingAction
    data object RedirectToWeb : MeetingAction

    data class OnIxvaLorWarning(val number: String, val country: String, val accessCode: String, val pin: String) : MeetingAction

    data class OnIxvaLorSelected(
        val context: Context,
        val ixvaLorNumber: String,
        val conferencePin: String,
        val accessCode: String
    ) : MeetingAction

    /**
     * The emoji is nullable, so a drag start can be raised with no emoji.
     */
    data class OnEmojiLongPressDragStart(val emoji: String?) : MeetingAction

    data class SendEmojiReaction(val emojiName: String) : MeetingAction

    data class OnPublishPollResult(val pollId: String, val showPublic: Boolean) : MeetingAction
    data class GetUpdatedResult(val pollId: String) : MeetingAction
    /**
     * selectedOptions is a mutable ArrayList, so equality and hashCode follow its contents at
     * comparison time; changing it after the action is built changes both.
     */
    data class SubmitPollAnswer(val pollId: String, val category: PollCategory, val selectedOptions: ArrayList<String>, val modify : Boolean) : MeetingAction

    data class ChangeMeetingTitle(val newTitle: String) : MeetingAction
}
