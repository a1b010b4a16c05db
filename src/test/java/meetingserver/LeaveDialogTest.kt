package meetingserver

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.SessionEvent
import meeting.result.MeetingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import screen.ScreenMode
import java.net.URL
import java.time.Duration

/** Job 27: the in-session page's leave button asks, in the session's dialog (the host's offers End for all), and the choice, made on the server, closes the screen. */
@RunWith(RobolectricTestRunner::class)
class LeaveDialogTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    /** The meeting's run status on the stand-in. */
    private fun status(key: String) = JSONObject(URL("${server.baseUrl}/meeting/api/v0/sessionStatus/$key.json").readText()).getString("status")

    /** Once this user's role is known, the in-session page's leave button, then [choice] in the dialog it opens: the screen closes. */
    private fun leave(controller: ActivityController<SessionActivityV1>, choice: String) {
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            // The session's details have named this user's role.
            await { screen.viewModel.meetingStateFlow.value.selfRole.takeUnless { it.isNone() } }
            tap(screen, "Leave", SemanticsProperties.ContentDescription)
            tap(screen, choice, SemanticsProperties.Text)
            await { screen.isFinishing.takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A participant who joined gets the exit dialog, whose Leave leaves the meeting running for the others. */
    @Test
    fun participantsLeaveFromTheExitDialogLeavesTheMeetingRunning() {
        val key = joinMeeting("Ann", "Review")
        leave(Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup(), "Leave")
        assertEquals("started", status(key))
    }

    /** The host who started the meeting through the SDK gets the end-meeting dialog, whose End for all ends it. */
    @Test
    fun hostsEndForAllEndsTheMeeting() {
        val controller = startMeetingScreen("Dee", "Orr", "Review", customActions = false)
        val key = MeetingHandlerImpl.handler.getSdk().getJoinLink()!!.substringAfterLast('/')
        leave(controller, "End for all")
        assertEquals("ended", status(key))
    }
}
