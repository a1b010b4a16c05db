/*
 * Starts a MeetingServer for each test, creates sessions on it with raw HTTP POSTs, and then
 * checks either the states AutoJoinManager.checkSessionStatus returns or the foreground service
 * intents that AutoJoinViewModel starts. A session begins unstarted; posting its key to the second
 * endpoint starts it. Each test waits for results with timeouts instead of fixed delays.
 */
package autojoin

import meetingserver.HostAuth
import android.content.Intent
import android.os.Looper
import app.autojoin.AutoJoinViewModel
import com.google.gson.JsonParser
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinForegroundService
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingError2
import meetingserver.MeetingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionTokenProvider

/** Job 13: the auto-join check (AutoJoinManager) polls the meeting service stand-in's session status. */
@RunWith(RobolectricTestRunner::class)
class AutoJoinWaitTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, which stop
     * closes afterwards.
     */
    private val server = MeetingServer()
    private val anonymous = HostAuth()

    @After
    fun stop() = server.close()

    /**
     * Both endpoints reply with a session object, so the helper returns the meeting key from
     * either one.
     */
    private fun post(path: String, json: String): String {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // use closes the request body stream, which sends the request.
        c.outputStream.use { it.write(json.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("session").get("meetingKey").asString
    }

    /**
     * The empty string and true are passed through unchanged; only the key, the wait limit in
     * minutes and the start time vary between calls.
     */
    private fun check(key: String, limitMins: Int, startMs: Long) = runBlocking {
        AutoJoinManager.checkSessionStatus(RuntimeEnvironment.getApplication(), key, server.baseUrl, "", anonymous, true, limitMins, startMs)
    }

    /** Past its start and not started by the host the meeting is waited on; past the wait limit it is tried; once started it is joined. */
    @Test
    fun waitsForTheHostThenJoins() {
        // The start time is one minute in the past, so the meeting is late but the host has not
        // started it.
        val start = System.currentTimeMillis() - 60_000
        val key = post("/api/v1/7/sessions.json", """{"session":{"topic":"Plan","type":"meeting","startTimeMillisec":$start}}""")
        // With a limit of 0 minutes and a start time one minute back, the check reports Waiting.
        assertEquals(AutoJoinState.Waiting(true), check(key, 0, start))
        // Here the start time is three minutes back against a one-minute limit, so the wait is
        // over and the state becomes NotStarted, the state in which a join is tried.
        assertEquals(AutoJoinState.NotStarted(true), check(key, 1, start - 120_000))
        // Posting the key to this endpoint marks the session as started on the server.
        post("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        assertEquals(AutoJoinState.SessionStarted(false), check(key, 0, start))
    }

    /** A key the service does not know fails the check with the invalid-key message. */
    @Test
    fun unknownKeyFails() {
        // Key "42" was never created on this test's server.
        val state = check("42", 0, System.currentTimeMillis())
        assertTrue(state is AutoJoinState.Failure)
        assertEquals("Invalid meeting key", (state as AutoJoinState.Failure).error.message)
    }

    /** The auto-join screen's model: while the host is away it posts the waiting notice; "try now" once started posts the started one. */
    @Test
    fun waitingNoticeThenStartedNotice() {
        val start = System.currentTimeMillis() - 60_000
        val key = post("/api/v1/7/sessions.json", """{"session":{"topic":"Plan","type":"meeting","startTimeMillisec":$start}}""")
        val listener = object : AutoJoinListener {
            override fun onStateChanged(meetingError: MeetingError2) {}
            override fun setCameraEnabled(enabled: Boolean) {}
            override fun setMicEnabled(enabled: Boolean) {}
            override fun setSpeakerEnabled(enabled: Boolean) {}
        }
        // The token provider is registered before the model is built, with the same empty string
        // and auth used elsewhere.
        SessionTokenProvider.register("", anonymous)
        val request = AutoJoinRequest(key, "Plan", start, "Host", "", server.baseUrl, "", true, "app.Home", 0, 0, true)
        val model = AutoJoinViewModel(RuntimeEnvironment.getApplication(), AutoJoinSession(request, listener))
        // The first service the model starts carries the waiting action.
        assertEquals(AutoJoinForegroundService.ACTION_WAITING, startedService().action)
        post("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        // After the session is started, stopPolling is the call that precedes the started notice
        // this test expects.
        model.stopPolling()
        assertEquals(AutoJoinForegroundService.ACTION_STARTED, startedService().action)
    }

    /**
     * Tries up to 250 times, sleeping 20 ms each time (about five seconds in all) and idling the
     * main looper so that posted work runs; nextStartedService takes each intent off the queue, so
     * later calls see later intents.
     */
    private fun startedService(): Intent {
        repeat(250) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no service started")
    }
}
