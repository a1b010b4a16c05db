/*
 * Joins a meeting as Ann and builds the SessionActivityV1 from the intent the join started.
 * Dispatching OnSessionScreen switches it to the in-session page. The test then waits for the
 * participants button and taps it through its Compose click action. It checks the screen mode and
 * that the text right after Ann's name is You. In finally the activity is destroyed and the main
 * looper idled, so a failed check does not leave it running.
 */
package meetingserver

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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

    @Test
    fun participantsButtonListsTheMeetingsMembersWithThisUser() {
        joinMeeting("Ann", "Lunch")
        // Takes the activity intent the join started, so the screen opens on the session the join
        // built; setup brings it up to resumed.
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            val participants = await { participantsButton(screen) }
            participants.config[SemanticsActions.OnClick].action!!.invoke()
            // This user's own row: the joined name, marked as this user's.
            val shown = await { texts(screen).takeIf { "Ann" in it && "You" in it } }
            assertEquals(ScreenMode.PARTICIPANTS_SCREEN, screen.viewModel.screenMode.value)
            // The semantics texts come in screen order, so the entry right after Ann is her row's
            // marker.
            assertEquals("You", shown[shown.indexOf("Ann") + 1])
        } finally {
            controller.pause().stop().destroy()
            // Gives posted teardown work 100 ms to run before stopSdk stops the handler.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
