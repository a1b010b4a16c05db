/*
 * Defines the events of the meeting participant screen as one sealed type, so a `when` over a
 * MeetingAction can match every case without an else branch. Most cases carry the MeetingMember or
 * user id they act on, and the objects carry no data.
 */
package participant.ui

import android.content.Context
import app.composeui.FilterType
import meeting.MediaKind
import meeting.MeetingMember

sealed interface MeetingAction {
    data class OnFilterOptionClicked(val filterType: FilterType) : MeetingAction
    data class RemoveUserMediaPermission(val userId: String) : MeetingAction
    /**
     * Sends one user's permission for each media kind as a map, while RemoveUserMediaPermission
     * carries only the user id.
     */
    data class UpdateUserMediaPermission(val userId: String, val mediaPermissions: Map<MediaKind, Boolean>) : MeetingAction

    data object OnRefreshLiveStreamingMembers : MeetingAction

    data class ShowRemoveDialog(val attendee: MeetingMember) : MeetingAction
    data class ShowRenameDialog(val attendee: MeetingMember) : MeetingAction

    data class ShowSSTerminateDialog(val attendee: MeetingMember) : MeetingAction

    data class ToggleParticipantAudio(val attendee: MeetingMember) : MeetingAction

    /** The host makes the attendee a co-host, or a co-host a participant again. */
    data class ToggleCoHost(val attendee: MeetingMember) : MeetingAction

    data object ViewAllJoinRequest : MeetingAction

    data object OnHandRaised : MeetingAction
    data class OnLowerHand(val user: MeetingMember) : MeetingAction

    /**
     * Carries an Android Context, so this action keeps that context referenced for as long as the
     * action is held.
     */
    data class AudioStateToggled(val context: Context) : MeetingAction
}
