package meetingserver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog
import screen.ScreenMode
import java.net.URL
import java.time.Duration

/** Job 27: the in-session page's leave button asks, in the session's dialog (the host's offers End for all), and the choice, made on the server, closes the screen. */
@RunWith(RobolectricTestRunner::class)
class LeaveDialogTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    /** The nodes of the screen's window and of the dialog shown last. */
    private fun nodes(screen: SessionActivityV1) = (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
        .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** The button whose [property] (its icon's description, its text) is [label]. */
    private fun button(screen: SessionActivityV1, property: SemanticsPropertyKey<out List<Any>>, label: String) = nodes(screen).firstOrNull {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(property)?.map(Any::toString) == listOf(label)
    }?.config?.get(SemanticsActions.OnClick)?.action

    /** The meeting's run status on the stand-in. */
    private fun status(key: String) = JSONObject(URL("${server.baseUrl}/meeting/api/v0/sessionStatus/$key.json").readText()).getString("status")

    /** Once this user's role is known, the in-session page's leave button, then [choice] in the dialog it opens: the screen closes. */
    private fun leave(controller: ActivityController<SessionActivityV1>, choice: String) {
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            // The session's details have named this user's role.
            await { screen.viewModel.meetingStateFlow.value.selfRole.takeUnless { it.isNone() } }
            await { button(screen, SemanticsProperties.ContentDescription, "Leave") }.invoke()
            await { button(screen, SemanticsProperties.Text, choice) }.invoke()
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
