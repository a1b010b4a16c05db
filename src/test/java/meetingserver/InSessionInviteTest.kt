/*
 * Runs a participant's join and session screen under Robolectric against the test server, then
 * checks the invite sheet. The join's key comes from joinMeeting, and the activity is built from
 * the intent the join started. The test moves the screen to its in-session page and waits for the
 * meeting details. It opens the participants page through the view model, clicks the compose
 * Invite button and reads the resumed InviteFragment's views and the clipboard. Closing the sheet
 * must empty the repository's sheet list.
 */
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
import app.meeting.toolbar.ToolBarAction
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

    /**
     * The handler is shared across tests, so stopping it after each one keeps one session from
     * leaking into the next.
     */
    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    /** The clickable compose node that shows [text] (a button with its label merged), in the screen's windows. */
    private fun button(screen: SessionActivityV1, text: String): SemanticsNode? {
        // Walks the decor view's tree depth first and collects every view that is a compose root,
        // so nested ComposeViews are searched as well as the top one.
        fun owners(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { owners(group.getChildAt(it)) } } ?: emptyList())
        // Merged nodes carry a button's label text on the node that holds OnClick, so one node
        // matches both checks; the first match wins.
        return owners(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    @Test
    fun participantsPageInviteShowsTheMeetingsKeyAndLink() {
        val key = joinMeeting("Ann", "Lunch")
        // The join started the session activity by intent; nextStartedActivity hands that intent
        // over so the screen starts as the app would launch it.
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            // The session's details (its key and link) reach the repository after the join.
            await { screen.meetingRepository.getCurrentMeetingDetails() }
            // The bar's participants button (job 21's step) opens the participants page.
            screen.inSessionViewModel.onBottomToolBarAction(ToolBarAction.OnParticipantsClicked)
            // await retries until the Invite button is composed, then its click action is invoked
            // directly rather than through a touch.
            await { button(screen, "Invite") }.config[SemanticsActions.OnClick].action!!.invoke()
            val sheet = await { screen.supportFragmentManager.findFragmentByTag("InviteFragment") as? InviteFragment }
            // The binding's views are read only once the sheet is resumed.
            await { sheet.takeIf { it.isResumed } }
            assertEquals(key, sheet.binding.tvMeetingKey.text.toString())
            val link = sheet.binding.tvInviteLink.text.toString()
            assertTrue(link, link.startsWith(server.baseUrl) && link.endsWith(key))
            sheet.binding.btnCopy.performClick()
            // The copy button puts the meeting key on the clipboard, not the link.
            assertEquals(key, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            // Its close hides the repository's sheet.
            sheet.dismiss()
            // Waiting for an empty sheet list shows that the dismissal reached the repository.
            await { screen.meetingRepository.observeSheets().value.takeIf { it.isEmpty() } }
        } finally {
            controller.pause().stop().destroy()
            // Idling the main looper lets the teardown's pending callbacks run before the SDK is
            // stopped in stopSdk.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
