/*
 * Defines every dialog a meeting screen can show as a subtype of one sealed class, so a `when`
 * over MeetingDialog can cover all cases without an else branch. Data objects carry no state and
 * have exactly one instance each. Data classes carry the values their dialog needs and compare by
 * value. Lambda fields, such as those in ConnectToInternetAudioDialog, usually compare by
 * reference.
 */
package meeting.dialog

import app.meeting.api.RecordingState
import app.meeting3.ShareContentType
import app.participants.MeetingActionType
import app.session.model.KnockingParticipant
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction
import meeting.CallRole
import meeting.MeetingMember
import meeting.RequestStatus
import meeting.SessionState

/**
 * Sealed hierarchy for meeting-related dialogs.
 */
sealed class MeetingDialog {

    // ==================== Error/Info Dialogs ====================

    /** Paid subscription dialog */
    data object PaidSubscriptionDialog : MeetingDialog()

    /** Meeting is full */
    data object HouseFullDialog : MeetingDialog()

    /** Session expiry alert */
    data object SessionExpiryAlert : MeetingDialog()

    /** Meeting ended dialog with session state and role information */
    data class MeetingEndedDialog(
        val type: SessionState,
        val role: CallRole
    ) : MeetingDialog()

    // ==================== State-Only Dialogs ====================

    /** Enable video dialog */
    data class EnableVideoDialog(
        val isSelfInitiated: Boolean
    ) : MeetingDialog()

    /** Content sharing approval dialog */
    data class ContentSharingApprovalDialog(
        val requesterName: String = "",
        val userId: String = "",
        val shareType: ShareContentType = ShareContentType.SCREEN_SHARE
    ) : MeetingDialog()

    // ==================== Screen Share Dialogs ====================

    /** Screen share request dialog */
    data object ScreenShareRequestDialog : MeetingDialog()

    /** Screen share termination confirmation dialog */
    data class ScreenShareTerminateDialog(
        val attendee: MeetingMember
    ) : MeetingDialog()

    /** Screen share confirmation dialog */
    data object ScreenShareConfirmationDialog : MeetingDialog()

    // ==================== Other Dialogs ====================

    data class ConnectToInternetAudioDialog(
        val isIxvaLorActiveUser: Boolean = false,
        val enableAudio: Boolean = false,
        val accept: (() -> Unit)? = null,
        val ignore: (() -> Unit)? = null
    ) : MeetingDialog()

    /**
     * Two rename dialogs are equal only when their attendee values are equal.
     */
    data class RenameDialog(
        val attendee: MeetingMember
    ) : MeetingDialog()

    /**
     * Shares the same single-field shape as RenameDialog; only the type tells the two apart in a
     * `when`.
     */
    data class RemoveParticipantDialog(
        val attendee: MeetingMember
    ) : MeetingDialog()

    /**
     * A data object has no fields, and its generated toString returns its own name.
     */
    data object RequestToUnMuteDialog : MeetingDialog()

    /**
     * With both defaults, `LockMeetingWaitingDialog()` is a pending dialog with no action
     * attached. `copy(knockStatus = ...)` changes the status and keeps commonAction.
     */
    data class LockMeetingWaitingDialog(
        val knockStatus: RequestStatus = RequestStatus.PENDING,
        val commonAction: MeetingAction? = null
    ) : MeetingDialog()

    data object VideoConferenceSwitchDialog : MeetingDialog()

    /**
     * None of the four strings has a default, so every caller must supply all of them.
     */
    data class IxvaLorWarningDialog(
        val country: String,
        val number: String,
        val accessCode: String,
        val pin: String
    ) : MeetingDialog()

    /**
     * commonAction may be null, which is also its default.
     */
    data class RecordingConsentDialog(
        val commonAction: MeetingAction? = null
    ) : MeetingDialog()

    data class RecordingConfirmation(
        val recordingState: RecordingState
    ) : MeetingDialog()

    data class VideoUnMuteDialog(
        val unMuteVideoType: MeetingActionType
    ) : MeetingDialog()

    /**
     * Defaults to an empty list, so this dialog can exist with nobody in knockList.
     */
    data class KnockRequestDialog(
        val knockList: List<KnockingParticipant> = emptyList()
    ) : MeetingDialog()

    data object ExitDialog : MeetingDialog()

    /**
     * Leaving out the argument gives showLeaveMeeting = false.
     */
    data class EndMeetingDialog(
        val showLeaveMeeting: Boolean = false
    ) : MeetingDialog()

    /**
     * The trailing comma after the only parameter is valid Kotlin.
     */
    data class ScreenSharePreferenceWarningDialog(
        val attendeeName: String,
    ) : MeetingDialog()
}
