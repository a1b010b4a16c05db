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
import app.events.handlers.MeetingHandlerImpl
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.SessionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/** Job 21 in a meeting: the in-session page's participants button opens the meeting's participants, this user among them. */
@RunWith(RobolectricTestRunner::class)
class ParticipantsPageTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    private fun nodes(screen: SessionActivityV1) = roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun texts(screen: SessionActivityV1) = roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** The participants button: in the bottom bar's row (the leave button's), the one after the hand raise. */
    private fun participantsButton(screen: SessionActivityV1): SemanticsNode? = nodes(screen).filter { SemanticsActions.OnClick in it.config }.let { buttons ->
        val leave = buttons.firstOrNull { it.description() == "Leave" } ?: return null
        val row = buttons.filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .sortedBy { it.boundsInRoot.left }
        val hand = row.indexOfFirst { it.description() == "Raise hand" || it.description() == "Lower hand" }.takeIf { it >= 0 } ?: return null
        row.getOrNull(hand + 1)?.takeIf { it.description() == null }
    }

    @Test
    fun participantsButtonListsTheMeetingsMembersWithThisUser() {
        joinMeeting("Ann", "Lunch")
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            val participants = await { participantsButton(screen) }
            participants.config[SemanticsActions.OnClick].action!!.invoke()
            // This user's own row: the joined name, marked as this user's.
            val shown = await { texts(screen).takeIf { "Ann" in it && "You" in it } }
            assertEquals(ScreenMode.PARTICIPANTS_SCREEN, screen.viewModel.screenMode.value)
            assertEquals("You", shown[shown.indexOf("Ann") + 1])
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
