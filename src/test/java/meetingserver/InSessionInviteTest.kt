package meetingserver

import android.content.ClipboardManager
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
import app.ixvalor.fragment.InviteFragment
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.SessionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/** Job 22 in a meeting: the participants page's invite opens the meeting's invite sheet, its key and link, whose copy keeps the key. */
@RunWith(RobolectricTestRunner::class)
class InSessionInviteTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    private fun nodes(screen: SessionActivityV1) = roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** A clickable node holding [text] (merged: a button with its label). */
    private fun button(screen: SessionActivityV1, text: String) = nodes(screen).firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The participants button: in the bottom bar's row (the leave button's), the one after the hand raise. */
    private fun participantsButton(screen: SessionActivityV1): SemanticsNode? = nodes(screen).filter { SemanticsActions.OnClick in it.config }.let { buttons ->
        val leave = buttons.firstOrNull { it.description() == "Leave" } ?: return null
        val row = buttons.filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .sortedBy { it.boundsInRoot.left }
        val hand = row.indexOfFirst { it.description() == "Raise hand" || it.description() == "Lower hand" }.takeIf { it >= 0 } ?: return null
        row.getOrNull(hand + 1)?.takeIf { it.description() == null }
    }

    @Test
    fun participantsPageInviteShowsTheMeetingsKeyAndLink() {
        val key = joinMeeting("Ann", "Lunch")
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            // The session's details (its key and link) reach the repository after the join.
            await { screen.meetingRepository.getCurrentMeetingDetails() }
            await { participantsButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()
            await { button(screen, "Invite") }.config[SemanticsActions.OnClick].action!!.invoke()
            val sheet = await { screen.supportFragmentManager.findFragmentByTag("InviteFragment") as? InviteFragment }
            await { sheet.takeIf { it.isResumed } }
            assertEquals(key, sheet.binding.tvMeetingKey.text.toString())
            val link = sheet.binding.tvInviteLink.text.toString()
            assertTrue(link, link.startsWith(server.baseUrl) && link.endsWith(key))
            sheet.binding.btnCopy.performClick()
            assertEquals(key, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            // Its close hides the repository's sheet.
            sheet.dismiss()
            await { screen.meetingRepository.observeSheets().value.takeIf { it.isEmpty() } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
