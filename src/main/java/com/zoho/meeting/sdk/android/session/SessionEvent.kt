/*
 * Defines the closed set of events that the meeting session publishes to its observers, with one
 * nested subtype per kind of event. Cases that carry data are data classes, so two events with
 * equal fields compare equal and print their values. Cases with no payload are singleton objects.
 * Because SessionEvent is sealed, a `when` expression over it can cover every case without an else
 * branch, and such an expression stops compiling until a newly added case is handled.
 */
package com.zoho.meeting.sdk.android.session

import androidx.annotation.StringRes
import app.meeting.schedule.AnalyticsEvent
import app.session.model.AudioRoute
import app.session.model.BreakOutRoomDetails
import app.session.model.ConferenceType
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails
import app.session.model.MuteAction
import app.session.model.SignalingConstants
import app.session.model.StreamType
import meeting.model.IxvaLorNumber

// Events published by the meeting session to its observers.
internal sealed class SessionEvent {

    /**
     * The selected route is passed separately from the list, so receivers should not assume it
     * also appears among availableDevices.
     */
    data class AudioDeviceChanged(
        val selectedDevice: AudioRoute,
        val availableDevices: List<AudioRoute>
    ) : SessionEvent()

    data class AudioMutedSinceCallReceived(val isMuted: Boolean) : SessionEvent()

    data class AudioRankReceived(val clientIds: List<String>) : SessionEvent()

    data class BreakOutRoomDetailsUpdated(val breakOutRoomDetails: BreakOutRoomDetails) : SessionEvent()

    /**
     * Object cases hold no state, so each publish reuses one instance, and receivers can match
     * them with either `is` or `==`.
     */
    object ChangeAudioIconToUnmute : SessionEvent()

    data class CollectZennonixEvent(val type: AnalyticsEvent) : SessionEvent()

    data class ConferenceTypeChanged(val conferenceType: ConferenceType) : SessionEvent()

    object CheckAudioMuteState : SessionEvent()

    /**
     * Holds the country string alongside its list; an empty list is a valid value and is not
     * rejected here.
     */
    data class IxvaLorDetailsFetched(val ixvaLorCountry: String, val ixvaLorNumbers: List<IxvaLorNumber>) : SessionEvent()

    data class DoNotHavePermission(
        val mediaType: StreamType,
        val mediaState: MuteAction
    ) : SessionEvent()

    data class ExitClicked(val isExitClicked: Boolean) : SessionEvent()

    /**
     * Each pair couples a string with a boolean flag. Because this is a List, it keeps order and
     * allows duplicates.
     */
    data class HandRaised(val list: List<Pair<String, Boolean>>) : SessionEvent()

    data class HostListUpdated(val count: Int) : SessionEvent()

    object CheckVideoMuteState : SessionEvent()

    object CohostListUpdated : SessionEvent()

    object ForceJoinCall : SessionEvent()

    /**
     * The id defaults to null, so KnockRequest(type) is valid, and receivers must handle the case
     * where no id is given.
     */
    data class KnockRequest(val type: AnalyticsEvent, val id: String? = null) : SessionEvent()

    object GreenroomActionRequired : SessionEvent()

    /**
     * The state is a raw Int with no range check. isError defaults to false, so ordinary
     * transitions can leave it out.
     */
    data class LensStateChanged(val state: Int, val isError: Boolean = false) : SessionEvent()

    data class LiveCaptionReceived(val captionString: String) : SessionEvent()

    /**
     * The two flags are independent booleans with no defaults, so every sender must choose both
     * explicitly.
     */
    data class MeetingDetailsFetched(
        val meetingDetails: MeetingDetails,
        val showBottomSheet: Boolean,
        val initializeCliqChat: Boolean
    ) : SessionEvent()

    object HandleDeeplink : SessionEvent()

    object HandleScreenShareTimeLimit : SessionEvent()

    data class MeetingStateChanged(
        val meetingState: SignalingConstants.LockAction,
        val notify: Boolean
    ) : SessionEvent()

    /**
     * isSuccess defaults to true, so MeetingTitleChanged("x") reports success, and a failure has
     * to pass false.
     */
    data class MeetingTitleChanged(
        val title: String, val isSuccess: Boolean = true
    ) : SessionEvent()

    data class MoveUserToNewRoom(val boRoomName: String) : SessionEvent()

    data class OnWsLoginSuccess(val startedTime: Long) : SessionEvent()

    /**
     * terminateScreenShare defaults to false, so changing the permission alone does not ask for an
     * active share to end.
     */
    data class ParticipantCanScreenShareChanged(val isEnabled: Boolean, val terminateScreenShare: Boolean = false) : SessionEvent()

    data class ParticipantCanUnMuteChanged(val isEnabled: Boolean) : SessionEvent()

    data class ParticipantJoined(val attendee: MeetingAttendee) : SessionEvent()

    data class ParticipantLeft(val attendee: MeetingAttendee) : SessionEvent()

    data class ParticipantListReceived(val participantList: List<MeetingAttendee>) :
        SessionEvent()

    data class ParticipantStateChanged(val participant: MeetingAttendee) : SessionEvent()

    object PermitCohostLayout : SessionEvent()

    object RecordingFailure : SessionEvent()

    data class PollResultFetched(val pollId: String, val success: Boolean) : SessionEvent()

    data class PollResultHidden(val pollId: String) : SessionEvent()

    data class PollResultPublishResult(
        val pollId: String,
        val showPublic: Boolean,
        val success: Boolean
    ) : SessionEvent()

    data class PollResultShown(val pollId: String) : SessionEvent()

    data class PollStarted(val pollId: String) : SessionEvent()

    data class PollSubmitted(val pollId: String, val success: Boolean) : SessionEvent()

    data class RecordingError(
        val type: SignalingConstants.ErrorCode2
    ) : SessionEvent()

    /**
     * With the defaults, RecordingStateChanged(state) carries no clientId and shows an alert.
     * Callers have to pass showAlert = false to suppress it.
     */
    data class RecordingStateChanged(
        val recordingState: SignalingConstants.RecordingState,
        val clientId: String? = null,
        val showAlert: Boolean = true
    ) : SessionEvent()

    object ScreenShareNotPermitted : SessionEvent()

    object ScreenShareNotStoppedAlert : SessionEvent()

    /**
     * isSuccess defaults to false, so constructing this with no arguments reports a failure.
     */
    data class ScheduleMeetingState(val isSuccess: Boolean = false) : SessionEvent()

    data class ScreenShareRequestResponse(val accepted: Boolean) : SessionEvent()

    object HideOptions : SessionEvent()

    /**
     * attendee may be null while clientId is required, so the sharer can still be identified by
     * clientId when no attendee object is available.
     */
    data class ScreenShareStarted(
        val attendee: MeetingAttendee?,
        val clientId: String
    ) : SessionEvent()

    /**
     * The Boolean is nullable, so there are three states. Receivers must treat null separately
     * from false.
     */
    data class ScreenShareStopped(val isDisconnected: Boolean?) : SessionEvent()

    object ScreenShareStoppedAlert : SessionEvent()

    object ScreenShareStoppedTerminatedByHost : SessionEvent()

    data class SelfJoined(val participant: MeetingAttendee) : SessionEvent()

    object SelfInfoUpdated : SessionEvent()

    /**
     * extendedTime defaults to null, so a failure can be sent as SessionExtended(false) with no
     * time attached.
     */
    data class SessionExtended(val success: Boolean, val extendedTime: String? = null) : SessionEvent()

    object SessionReconnectionSuccess : SessionEvent()

    /**
     * showToast defaults to false, so SharingScreen() alone signals the state without a toast.
     */
    data class SharingScreen(val showToast: Boolean = false) : SessionEvent()

    object SessionSdkNotInitialized : SessionEvent()

    data class ShowLiveCaptionToast(val isEnabled: Boolean) : SessionEvent()

    object ShowMeetingAnalytics : SessionEvent()

    data class ShowToast(@StringRes val messageResId: Int, val length: Int) : SessionEvent()

    object MoveParticipantsToMainSession : SessionEvent()

    /**
     * This has the same shape as ScreenShareStarted, but it is a separate type, so a `when`
     * distinguishes the two.
     */
    data class SomeElseStartedScreenSharing(
        val attendee: MeetingAttendee?,
        val clientId: String
    ) : SessionEvent()

    object StartBreakoutRoomJoining : SessionEvent()

    object SwitchRoleLayout : SessionEvent()

    object UserInBOSession : SessionEvent()
}
