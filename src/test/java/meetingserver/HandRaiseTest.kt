/*
 * Drives the in-session page's hand control against a local RTC server and checks that its label
 * flips from raise to lower and back. The test starts the server, opens the meeting page, waits
 * for a new meeting client whose meeting has a name and for the repository's RTCP client, then
 * moves the page to its in-session screen. Taps go through Compose semantics: node finds a node by
 * content description, and tap waits for it and invokes its OnClick action. The page is torn down
 * and the main looper idled even when a step fails.
 */
package meetingserver

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting.repository.MeetingRepositoryRTCPImpl
import app.meeting4.MeetingsClientImpl
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.SessionEvent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/**
 * Job 20 on the in-session page: after the host's start, the bottom bar's hand control raises the hand and lowers it again.
 * The control turns only once the stand-in answered the member's speak request (or its cancel) over the start's RTC client.
 */
@RunWith(RobolectricTestRunner::class)
class HandRaiseTest : ServerTest() {

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    /**
     * An exception from getInstance, or an instance that is not a MeetingsClientImpl, both read as
     * no client.
     */
    private fun controller() = (runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client

    /** The page's clickable node described as [description] (the hand control's label). */
    private fun node(screen: SessionActivityV1, description: String): SemanticsNode? {
        // Returns null while the content view or its first child is missing, so the await in tap
        // keeps polling.
        val compose = screen.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup ?: return null
        // The merged tree is searched, so a description merged up from a child still matches.
        return (compose.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
            it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(description)
        }
    }

    private fun tap(screen: SessionActivityV1, description: String) =
        await { node(screen, description) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun handControlRaisesAndLowersTheHandAtTheServer() {
        rtcServer()
        // Kept so that the wait below accepts only the client this start creates, not one left
        // over.
        val before = controller()
        val page = startMeetingScreen("Hal", "Ray", "Hands")
        try {
            val screen = page.get()
            await { controller()?.takeIf { it !== before && it.state.meetingName.value != null } }
            val repository = screen.meetingRepository as MeetingRepositoryRTCPImpl
            await { repository.isRtcpClientInitialized.value.takeIf { it } }
            repository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))

            tap(screen, "Raise hand")
            // Each tap is checked by waiting for the opposite label, which shows only after the
            // server answered.
            await { node(screen, "Lower hand") }
            tap(screen, "Lower hand")
            await { node(screen, "Raise hand") }
        } finally {
            page.pause().stop().destroy()
            // Lets work posted during teardown run before the next test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
