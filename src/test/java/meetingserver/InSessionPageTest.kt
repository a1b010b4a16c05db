package meetingserver

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.util3.CliqChatManager
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.ChatWrapperActivity
import kotlinx.coroutines.runBlocking
import meeting.SessionEvent
import meeting.model.ChatParams
import meeting.model.PublicChat2
import meeting.result.MeetingResult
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

/** Job 11 in a meeting: the session screen's in-session page, whose bottom tool bar's chat button opens the session's chat in the app. */
@RunWith(RobolectricTestRunner::class)
class InSessionPageTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    /** The chat button: the first button of the bottom tool bar without a label (the microphone's and camera's have one). */
    private fun chatButton(screen: SessionActivityV1): SemanticsNode? {
        // setContent's ComposeView holds the composition's root view.
        val compose = screen.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup ?: return null
        val nodes = (compose.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
        val height = screen.window.decorView.height
        return nodes.filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }
            .filter { it.boundsInRoot.top > height / 2 && it.size.width < height / 4 }
            .minByOrNull { it.boundsInRoot.left }
    }

    @Test
    fun chatButtonOfTheInSessionPageOpensTheSessionsChat() {
        val controller = startMeetingScreen("Cy", "Ng", "Sync")
        val screen = controller.get()
        try {
            // The session's chats as its connection hands them to the app (onMeetingConnectionEstablished); a chat id of its own.
            CliqChatManager.setChatParams(ChatParams(publicChat = PublicChat2(chatId = "insession-chat")))
            // The start's success moves the screen to its in-session page.
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            await { chatButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()
            val chat = await { shadowOf(screen).nextStartedActivity }
            assertEquals(ChatWrapperActivity::class.java.name, chat.component!!.className)
            assertEquals("insession-chat", CliqChatManager.chatId)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            CliqChatManager.setChatParams(null)
        }
    }
}
