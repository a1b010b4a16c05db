package meetingserver

import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import android.os.Looper
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL

/**
 * Jobs 10 and 8 to the RTC server: the host's start and a guest's join make the RTC client, which validates the session's
 * conference with the one-time code of its RTC credentials (clienttoken); the stand-in then lists the member it was issued for.
 */
@RunWith(RobolectricTestRunner::class)
class RtcClientStartTest : ServerTest() {

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    /** The RTC client's controller (the client outlives a session: the last one it validated). */
    private fun controller() = (runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client

    /** The RTC client's controller once it has validated a conference, another than [previous]'s. */
    private fun validated(previous: MeetingController?): MeetingController =
        await { controller()?.takeIf { it !== previous && it.state.meetingName.value != null } }

    /** The conference's members as the stand-in lists them to the holder of the client's access token: user id -> role and state. */
    private fun members(controller: MeetingController): Map<String, Pair<String, Int>> {
        val call = URL("${server.baseUrl}/_wmsrtc/v2/conference/${controller.state.meetingName.value}/participants").openConnection() as HttpURLConnection
        call.setRequestProperty("x-client-access-token", controller.state.sessionUuid)
        val list = JSONObject(call.inputStream.reader().readText()).getJSONArray("participantlist")
        return (0 until list.length()).map { list.getJSONObject(it) }.associate { it.getString("userid") to (it.getString("aclname") to it.getInt("state")) }
    }

    @Test
    fun hostAndGuestClientsValidateTheirConference() {
        rtcServer()
        val before = controller()
        val hostScreen = startMeetingScreen("Ann", "Lee", "Standup")
        val host = try { validated(before) } finally { hostScreen.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(mapOf(host.state.participantIdFlow.value to ("CALL_PRIMARY_ADMIN" to 0)), members(host))
        assertTrue(host.state.meetingInfo!!.canStart()) // the host's start is its to make
        MeetingHandlerImpl.handler.stop()

        val key = joinMeeting("Bob", "Review")
        val context = RuntimeEnvironment.getApplication()
        val guestScreen = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val guest = try { validated(host) } finally { guestScreen.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(key, guest.state.meetingName.value)
        assertEquals(mapOf(guest.state.participantIdFlow.value to ("CALL_PARTICIPANT" to 0)), members(guest))
        assertFalse(guest.state.meetingInfo!!.canStart())
    }
}
