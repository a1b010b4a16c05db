/*
 * Models every action a meeting dialog can send as one sealed interface, so a `when` over
 * `MeetingAction` must cover each case or add an else branch. Payload-free actions are data
 * objects, which are singletons compared by type. Actions that need input are data classes
 * carrying user ids, a Context, flags or nested values.
 */
package meeting.dialog

import android.content.Context
import app.meeting.api.RecordingState
import app.meeting.usecase.InviteResponse
import app.meeting3.ShareContentType
import app.participants.MeetingActionType
import meeting.MeetingMember

sealed interface MeetingAction {
    data class DismissDialog(val dialog: MeetingDialog) : MeetingAction
    data class ConnectToInternetAudio(val context: Context, val switchFromPhoneToInternetAudio: Boolean, val enableAudio: Boolean) : MeetingAction
    data class ChangeSSPreference(val terminateCurrentSS: Boolean) : MeetingAction
    data object UnMuteAudio : MeetingAction
    data object UnMuteVideo : MeetingAction
    @Deprecated("For Tracking only")
    data object LeaveMeetingCancel : MeetingAction
    /**
     * These two apply to every pending join request at once; the per-user variants below take a
     * userId instead.
     */
    data object RejectAllJoinRequest : MeetingAction
    data object AcceptAllJoinRequest : MeetingAction
    data class AcceptJoinRequest(val userId: String) : MeetingAction
    data class RejectJoinRequest(val userId: String) : MeetingAction
    /**
     * The userId together with shareType identifies the request, so one user's requests for
     * different content types stay distinct.
     */
    data class AcceptContentSharingRequest(val userId: String, val shareType: ShareContentType) : MeetingAction
    data class RejectContentSharingRequest(val userId: String, val shareType: ShareContentType) : MeetingAction
    data object SwitchToVideoConference : MeetingAction
    data object LeaveMeeting : MeetingAction
    data object EndMeeting : MeetingAction
    data object StartScreenShare : MeetingAction
    data object SendSSRequestToHost : MeetingAction
    data object CancelKnockRequest : MeetingAction
    data object RejoinSession : MeetingAction
    data object ExtendSession : MeetingAction
    data object ViewAllJoinRequest : MeetingAction
    data object StayMuted : MeetingAction
    data class TerminateScreenShare(val attendee: MeetingMember) : MeetingAction

    data class StopRecording(val recordingState: RecordingState) : MeetingAction
    data object CloseActivity : MeetingAction
    data class RemoveParticipant(val userId: String) : MeetingAction
    data class Rename(val newName: String, val attendee: MeetingMember) : MeetingAction
    data class IxvaLorPhoneNumber(val context: Context, val number: String, val accessCose: String, val pin: String) : MeetingAction
    data class ConfirmOpenUrl(val url: String, val context: Context) : MeetingAction
    data class RenameHandoutTitle(val handoutId: String, val newTitle: String) : MeetingAction
    /**
     * The fully qualified name refers to the SDK's own presentation `MeetingAction`, which would
     * otherwise clash with this interface's name. The value is nullable.
     */
    data class RequestAgainToJoin(val commonAction: com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction?) : MeetingAction

    data class UnMuteVideoAction(val type: MeetingActionType, val action: InviteResponse) : MeetingAction
    /**
     * Wraps the same SDK presentation action as `RequestAgainToJoin`; it defaults to null, so the
     * consent can be sent without a follow-up action.
     */
    data class RecordingConsentAccepted(val action: com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction? = null) : MeetingAction
    data object RecordingConsentRejected : MeetingAction
}
