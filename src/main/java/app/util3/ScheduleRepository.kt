package app.util3

import android.content.Context
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import meeting.MeetingCustomActions
import meeting.result.MeetingResult

/**
 * What the app hands the meeting SDK with a meeting it starts or joins (StartScheduledMeeting, JoinZvpSession,
 * StartNewSession): its actions for the session and the session's switches.
 */
object ScheduleRepository {
    /**
     * The app's actions: when the SDK lets its session handler go, the app's state of the session is reset;
     * when it clears its resources, the app's are cleaned up too (cleanUpAppResources). The session's chat details
     * (the meeting service's chats for this user) are kept once it connects, and its chat button opens the chosen
     * chat in the app's chat screen (CliqChatManager).
     */
    fun buildCustomActions(): MeetingCustomActions = MeetingCustomActions(
        chatClicked = { option, context -> CliqChatManager.openChat(option, context) },
        onMeetingConnectionEstablished = { _, _, result -> CliqChatManager.setChatParams((result as? MeetingResult.Success)?.data?.chatParams) },
        onHandlerDisposed = { resetState() },
        onClearResources = { runCleanUp() }
    )

    /** Cleans up the app's resources of the session (cleanUpAppResources) on the main thread. */
    @JvmStatic
    fun runCleanUp(): Job = CoroutineScope(Dispatchers.Main).launch { cleanUpAppResources() }

    /**
     * The session's switches from the plan's features the app gave the SDK (setSessionConfig): phone audio,
     * chat, several chats and handouts as the plan allows; without them the SDK's defaults.
     */
    fun buildSessionConfig(): SessionConfig {
        val features = MeetingHandlerImpl.handler.getSdk().getSessionConfigValue() ?: return SessionConfig()
        return SessionConfig(
            phoneAudioRestricted = !features.phoneAudio,
            isChatRestricted = !features.chat,
            canShowMultiChat = { features.multiChatAllowed },
            isHandoutSupported = features.webinarHandout
        )
    }
}

/** Clears the app's state of the session (the return-to-meeting bar's: key, type, time, count, active). */
fun resetState() {
    ReturnToMeetingUtil.reset()
}

/**
 * Runs after every start or join, whatever its result: while scope lives the app follows the session the SDK
 * holds (its key, topic and attendee count, observeMeetingStates; its elapsed time while it is active,
 * meetingTimerUpdater; its end, which releases its resources and goes home, observeMeetingStatesCollector).
 */
fun onJoinFinished(scope: CoroutineScope, context: Context) {
    scope.launch { observeMeetingStates() }
    scope.launch { meetingTimerUpdater(scope) }
    scope.launch { observeMeetingStatesCollector(scope, context) }
}
