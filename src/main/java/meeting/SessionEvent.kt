/*
 * Defines the set of events passed around a meeting session, covering toasts, notifications,
 * polls, Q&A, screen sharing, audio state and reconnection. Each event is either a data object
 * with no payload or a data class whose fields hold the payload and give it value-based equality,
 * copy and toString. Because the parent is sealed, a `when` over SessionEvent can be exhaustive. A
 * new subclass then stops every exhaustive `when` without an else branch from compiling until that
 * `when` handles it.
 */
package meeting

import android.widget.Toast
import androidx.annotation.StringRes
import app.event.MeetingEvent
import app.meeting.schedule.AnalyticsEvent
import app.meeting3.CallType
import app.session.model.MeetingAttendee
import meeting.model.ConnectionStatus
import chat.ChatOption
import presentation.util.PipRemoteActionState
import screen.ScreenMode
import kotlinx.serialization.json.JsonObject

/**
 * Direct subclasses may only be declared in the same module and package, and a sealed class's
 * constructor is protected, so code elsewhere cannot add new event kinds.
 */
sealed class SessionEvent {
    /**
     * Only messageResId is required. ShowToast(id) gets Toast.LENGTH_SHORT, a plain string lookup
     * because isQuantityString is false, and canShowInPreviewScreen set to false.
     */
    data class ShowToast(
        val messageResId: Int,
        val length: Int = Toast.LENGTH_SHORT,
        val isQuantityString: Boolean = false,
        val canShowInPreviewScreen: Boolean = false
    ) : SessionEvent()

    /**
     * Unlike ShowToast, this event requires an extra string alongside the resource id, while
     * length still defaults to Toast.LENGTH_SHORT.
     */
    data class ShowFormatedToast(
            @StringRes val messageResId: Int,
            val extra: String,
            val length: Int = Toast.LENGTH_SHORT,
    ) : SessionEvent()

    /**
     * state is typed Any, so a receiver must check its runtime type before using it.
     */
    data class ShowNotification(val state: Any) : SessionEvent()

    data class WhiteboardStarted(val clientId: String) : SessionEvent()

    data class OnProceedFromPreviewPage(val details: SessionPreferences) : SessionEvent()

    data class OnSessionScreen(val screenType: ScreenMode) : SessionEvent()

    data object OnBackPressed : SessionEvent()

    data object OnPollsClicked : SessionEvent()

    data object OnMeetingInitialized : SessionEvent()

    data object MeetingConnectionEstablished : SessionEvent()

    data class SendLocalEmojiReaction(val emojiName: String, val reactionState: ReactionSource) : SessionEvent()

    /**
     * rawMessage defaults to null, so the event can be created from a poll id alone.
     */
    data class PollStarted(val pollId: String, val rawMessage: String? = null) : SessionEvent()

    /**
     * isResultsShown has no default and must always be passed, even when rawMessage is left null.
     */
    data class PollResultUpdate(val pollId: String, val rawMessage: String? = null, val isResultsShown: Boolean) : SessionEvent()

    data object PollAdded : SessionEvent()

    data object OpenReportABug : SessionEvent()
    data object OpenSessionActivity : SessionEvent()
    data object FinishSessionActivity : SessionEvent()
    data object ResetPreviewPageJoinStatus : SessionEvent()

    data class UpdateNotificationTitle(val connection: Int, val state: ConnectionStatus) : SessionEvent()

    data class QABroadcastMessageReceived(val message: String, val userId: String) : SessionEvent()

    data class OnChangeQASettings(val isQADisabled: Boolean) : SessionEvent()

    data class AnswerReceived(val questionId: String, val answerData: JsonObject) : SessionEvent()

    data class QuestionReceived(val questionData: JsonObject) : SessionEvent()

    data class ChatClicked(val chatOptions: ChatOption?) : SessionEvent()

    data object QAClicked : SessionEvent()
    /**
     * isDueToDNDStateChange is false unless the sender sets it, so ScreenSharingStopped() means a
     * stop not flagged as coming from a DND change.
     */
    data class ScreenSharingStopped(val isDueToDNDStateChange: Boolean = false) : SessionEvent()
    data object SelfSharingStopped : SessionEvent()
    data object SelfSharingScreen : SessionEvent()

    data class UpdatePipControls(val state: PipRemoteActionState) : SessionEvent()

    data class SwitchBreakoutRoom(val rtcpData: RtcpData, val messageTime: Long) : SessionEvent()

    /**
     * RequestPermissionAndStartSS() with no arguments carries isSSApprovedByHost as false.
     */
    data class RequestPermissionAndStartSS(val isSSApprovedByHost: Boolean = false) : SessionEvent()
    data object ScreenShareRequestRejected : SessionEvent()

    data object ToggleToolBar : SessionEvent()
    data object RequestConnectDevicesPermission : SessionEvent()
    data object ResetLayout : SessionEvent()
    data object HostMutedYou : SessionEvent()
    /** This user became the host; [attendee] is its attendee in the classic session. */
    data class HostAssigned(val attendee: MeetingAttendee) : SessionEvent()
    data object StayMuted : SessionEvent()
    data class UpdateAudioSourceStateInNotification(val audioSourceType: CallType) : SessionEvent()
    data class UpdateRoleForNotificationAction(val role: CallRole, val memberType: AudioUserState) : SessionEvent()
    data class UpdateAudioStateInNotification(val audioState: Boolean) : SessionEvent()
    data class UpdateAudioState(val audioState: Boolean) : SessionEvent()
    /**
     * audioDevice is nullable, so a handler has to cover the case where no device is given.
     */
    data class AudioDeviceUpdated(val audioDevice: AudioOutputDevice?) : SessionEvent()
    data class SwitchToLiveStreaming(val wmsMessage : MeetingEvent) : SessionEvent()
    data class SwitchToRTCPSession(val wmsMessage : MeetingEvent) : SessionEvent()
    data class UpdateShareMaterial(val type: ViewType, val shareMaterial: ShareMaterial) : SessionEvent()
    data object ReconnectStreamingSession : SessionEvent()
    /**
     * Holds the user name, audio and video flags, output device and camera facing together in one
     * event, and only audioOutputDevice may be null.
     */
    data class ReconnectSession(val userName: String, val audioEnabled: Boolean, val videoEnabled : Boolean, val audioOutputDevice: AudioOutputDevice?, val isFrontCamera: Boolean) : SessionEvent()
    data class OnSessionLoading(val type: RoomState?): SessionEvent()
    data class ReportAbuseSubmit(val isSuccess: Boolean) : SessionEvent()
    data object Houseful : SessionEvent()
    data class AddZennonixEvent(val event: AnalyticsEvent) : SessionEvent()
    /**
     * emojiName is nullable, so the same event can also carry null instead of an emoji name.
     */
    data class UpdateLongPressedEmoji(val emojiName: String?) : SessionEvent()
    data class HostMessage(val message: String) : SessionEvent()
    data class LayoutModeChanged(val mode: String) : SessionEvent()
    data class TranscriptUpdate(val event: MeetingEvent) : SessionEvent()
    data class LiveStreamUpdate(val event: MeetingEvent) : SessionEvent()
    /** The session screen's own requests (SessionEventCollector): the meeting's details sheet, a restart of the session
     * screen, the host app's Q&A, and nothing. */
    data object ShowMeetingDetails : SessionEvent()
    data object RestartSession : SessionEvent()
    data object OpenQA : SessionEvent()
    data object NoOp : SessionEvent()

}
