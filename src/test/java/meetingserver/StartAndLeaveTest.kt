package meetingserver

import app.events.handlers.MeetingHandlerImpl
import app.util3.SdkHostProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import meeting.SessionState
import meeting.result.MeetingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 10, 11 and 27 through the meeting SDK the app builds at its start: a start opens the session on the server, a leave ends it. */
@RunWith(RobolectricTestRunner::class)
class StartAndLeaveTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val sdk = MeetingHandlerImpl.handler.getSdk()
    private val host = SdkHostProvider(context)

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun status(key: String) =
        JSONObject(URL("${server.baseUrl}/meeting/api/v0/sessionStatus/$key.json").readText()).getString("status")

    private fun key() = sdk.getJoinLink()!!.substringAfterLast('/')

    /** Jobs 10 and 27: an instant meeting is opened as started; its host's leave ends it for all. */
    @Test
    fun instantMeetingStartsThenEndsOnLeave() = runBlocking {
        @Suppress("DEPRECATION")
        val started = sdk.startNewMeeting(context, "", "Ann", "", null, "ann@host.test", true, host, "Ann", "Lee", "Standup", skipAuth = true)
        assertEquals(MeetingResult.Success(Unit), started)
        val key = key()
        assertEquals("started", status(key))
        assertEquals(SessionState.Initialized, sdk.getMeetingStateFlow().value)
        assertEquals(MeetingResult.Success(Unit), sdk.leaveMeeting())
        assertEquals("ended", status(key))
        assertEquals(SessionState.EndedForAll(isTriggeredBySelf = true), sdk.getMeetingStateFlow().value)
        assertTrue(sdk.leaveMeeting() is MeetingResult.Failure)
    }

    /** Job 11: a scheduled meeting is started under its key; a key the server never gave is refused. */
    @Test
    fun scheduledMeetingStartsUnderItsKey() = runBlocking {
        val c = URL("${server.baseUrl}/api/v1/7/sessions.json").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"session":{"topic":"Plan"}}""".toByteArray()) }
        val key = JSONObject(c.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        @Suppress("DEPRECATION")
        fun start(k: String) = runBlocking { sdk.startScheduledMeeting(context, k, "Ann", "", "ann@host.test", null, host, "Ann", "Lee", "", skipAuth = true) }
        assertTrue(start("999") is MeetingResult.Failure)
        assertEquals("not_started", status(key))
        assertEquals(MeetingResult.Success(Unit), start(key))
        assertEquals("started", status(key))
        assertEquals(key, key())
    }
}
