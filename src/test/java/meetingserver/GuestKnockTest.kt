package meetingserver

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.meeting4.MeetingController
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screen.ScreenMode

/**
 * Job 14, the guest's side: the guest's Proceed into a locked meeting is held in its waiting room, the knock's dialog over
 * the pre-join page; the host's answer (from its own device) reaches the guest's client over WMS: let in, it joins and its
 * page goes in session; turned away, it shows the refusal, whose Cancel closes it.
 */
@RunWith(RobolectricTestRunner::class)
class GuestKnockTest : RtcServerTest() {
    private var key = ""

    /** A guest's join of a meeting its host started elsewhere and locked (the host's edit, as its web page sends it). */
    private val lockedJoin = {
        key = joinMeeting("Bob", "Review", withWms.baseUrl)
        (URL("${withWms.baseUrl}/api/v1/7/sessions/$key.json").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"session":{"isLocked":true,"presenter_email":"host@host.test"}}""".toByteArray()) }
            inputStream.close()
        }
        Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
    }

    /** The host's answer to the guest's knock, from its device (joinrequest/[action]). */
    private fun answer(action: String, guest: MeetingController) =
        guest(key, guestToken(key, "host@host.test"), "joinrequest/$action", """{"userId":"${guest.state.participantIdFlow.value}"}""")

    /** The texts of the dialog shown. */
    private fun dialogTexts() = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::roots)
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    private fun waits(screen: SessionActivityV1, guest: MeetingController) {
        clocked { dialogTexts().takeIf { WAITING in it } }
        assertTrue("Waiting for the host to let you in" in dialogTexts()) // the pending body, not a button's label
        assertEquals(3, state(guest)) // in the waiting room (ConferenceAclEntry's code)
        assertEquals(ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN), screen.screenState.value)
    }

    @Test
    fun admittedGuestJoinsTheSession() {
        signIn("Bob", "bob@guest.test")
        proceed(lockedJoin) { screen, guest ->
            waits(screen, guest)
            answer("approve", guest)
            clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
            assertEquals(1, clocked { state(guest).takeIf { it == 1 } }) // joined
            clocked { screen.meetingRepository.observeDialogs().value.takeIf { it.isEmpty() } }
        }
    }

    @Test
    fun refusedGuestIsToldAndCancels() {
        signIn("Bob", "bob@guest.test")
        proceed(lockedJoin) { screen, guest ->
            waits(screen, guest)
            answer("reject", guest)
            clocked { dialogTexts().takeIf { "Your request to join was declined" in it && WAITING !in it } }
            tap(screen, "Cancel")
            clocked { screen.meetingRepository.observeDialogs().value.takeIf { it.isEmpty() } }
            assertEquals(ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN), screen.screenState.value)
        }
    }

    private companion object {
        const val WAITING = "Your request to join is being reviewed"
    }
}
