package meetingserver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.meeting.action.BottomSheetState
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.AvailableFeatures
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
import poll.PollCategory
import screen.ScreenMode
import java.net.URL
import java.time.Duration

/**
 * Job 30 in a meeting: on the in-session page the bottom bar's more button holds the polls tool (the bar has no room
 * for it), which opens the meeting's polls; a poll's answer chosen and sent on its sheet reaches the meeting service.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionPollsTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() {
        MeetingHandlerImpl.handler.getSdk().setSessionConfig(null)
        MeetingHandlerImpl.handler.stop()
    }

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    private fun buttons(screen: SessionActivityV1) = roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { SemanticsActions.OnClick in it.config }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private fun button(screen: SessionActivityV1, text: String) =
        buttons(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.map(Any::toString) == listOf(text) }

    /** The more button: the last button without a label before the bottom tool bar's leave button, in its row. */
    private fun moreButton(screen: SessionActivityV1): SemanticsNode? {
        val nodes = buttons(screen)
        val leave = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Leave" } ?: return null
        return nodes.filter { SemanticsProperties.ContentDescription !in it.config && it.boundsInRoot.left < leave.boundsInRoot.left }
            .filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .maxByOrNull { it.boundsInRoot.left }
    }

    @Test
    fun pollOfTheMoreToolsIsAnsweredOnItsSheet() {
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize)
        MeetingHandlerImpl.handler.getSdk().setSessionConfig(AvailableFeatures(polls = true)) // the host app's plan offers polls
        @Suppress("DEPRECATION")
        val started = runBlocking {
            MeetingHandlerImpl.handler.getSdk().startNewMeeting(context, "", "Po", "", null, "po@host.test", false, SdkHostProvider(context),
                "Po", "Li", "Lunch", customActions = ScheduleRepository.buildCustomActions(), skipAuth = true)
        }
        assertEquals(MeetingResult.Success(Unit), started)
        val key = MeetingHandlerImpl.handler.getSdk().getJoinLink()!!.substringAfterLast('/')
        val pollId = server.addPoll(key, "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            val onPage = await { moreButton(screen)?.let { buttons(screen).map(SemanticsNode::id).toSet() } }
            moreButton(screen)!!.click()
            // The more tools of a member without media: the screen share (described) and the polls (once the meeting has one).
            await { buttons(screen).firstOrNull { it.id !in onPage && SemanticsProperties.ContentDescription !in it.config } }.click()
            await { button(screen, "Answer") }.click()
            await { button(screen, "Yes") }.click()
            await { button(screen, "Send") }.click()
            val result = await {
                JSONObject(URL("${server.baseUrl}/meeting/api/v0/z/session/poll/results/$pollId.json").readText()).getJSONObject("pollResult")
                    .takeIf { it.getInt("totalVotes") == 1 }
            }
            assertEquals("$pollId-o1", result.getJSONArray("Responses").getJSONObject(0).getString("response"))
            // Kept, the answer closes the sheet.
            await { screen.meetingRepository.observeSheets().value.none { it is BottomSheetState.PollBottomSheet }.takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
