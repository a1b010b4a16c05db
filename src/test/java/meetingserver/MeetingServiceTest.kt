/*
 * Runs the app's own request stack, built by NetworkInjection.createService with HostAuth, against
 * a local MeetingServer and parses its answers with Gson into the app's data classes. Each test
 * fills a MeetingUrls template through url and sends it through call. The tests check that a
 * meeting's schedule, edit, participant list, cancel and paged listing come back as sent. A server
 * failure comes out of call as the thrown ServerError, so a meeting that is gone is checked by its
 * error code. The server is closed after each test.
 */
package meetingserver

import app.meeting.api.MeetingUrls
import app.network.NetworkInjection
import app.network.RequestType
import app.network3.Result2
import app.network3.ServerError
import auth.ChatServiceProvider
import com.google.gson.Gson
import com.zoho.meeting.data.MeetingList
import com.zoho.meeting.data.Participant
import com.zoho.meeting.data.Session
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The app's request code (KtorRequestProcessor as NetworkInjection builds it, MeetingUrls' paths, the data
 * parsers) against the meeting service stand-in: what is scheduled, edited and cancelled comes back as sent.
 */
class MeetingServiceTest {
    /**
     * Properties initialise in declaration order, so ChatServiceProvider already holds this
     * server's base URL before api is built and before url reads it back.
     */
    private val server = MeetingServer().also { ChatServiceProvider.setBaseUrl(it.baseUrl) }
    private val api = NetworkInjection.createService(HostAuth())

    /**
     * Closes this test instance's server after each test.
     */
    @After
    fun stop() = server.close()

    /**
     * Fills a template with the base URL, a fixed zsoid of 7 and the key. The key defaults to
     * empty for templates without the placeholder, where replace leaves the string as it is. For
     * example, key k1 turns {meetingkey} into k1.
     */
    private fun url(template: String, key: String = "") =
        template.replace("{meetingBaseURL}", ChatServiceProvider.getBaseUrl()).replace("{zsoid}", "7").replace("{meetingkey}", key)

    /** The answer's [field] read by the app's parser [parser] (ScheduleResponse's error field, a java.lang.Error, keeps Gson off it). */
    private fun <T> call(type: RequestType, url: String, body: String?, parser: Class<T>, field: String? = "session"): T = runBlocking {
        // Picks the call by its inputs: any body goes with its type, a body-less DELETE uses the
        // delete call, and all else (GET here) uses the plain one. Each answer is read as a raw
        // JsonObject.
        val result = when {
            body != null -> api.processRequestWithBody(type, url, body, JsonObject.serializer(), "", false)
            type == RequestType.DELETE -> api.processDeleteRequest(type, url, JsonObject.serializer(), "", false)
            else -> api.processRequest(type, url, JsonObject.serializer(), "", false)
        }
        // On success, the named field of the answer, or the whole answer when field is null, is
        // turned back into JSON text and parsed by Gson into parser's class. On failure the
        // carried exception is thrown, so runCatching in a test can hold it.
        when (result) {
            is Result2.Success -> Gson().fromJson((if (field == null) result.response else result.response[field]).toString(), parser)
            is Result2.Failure -> throw result.errorMessage.exception
        }
    }

    private fun schedule(topic: String, start: Long) = call(RequestType.POST, url(MeetingUrls.sessionsV1Url),
        """{"session":{"topic":"$topic","startTimeMillisec":$start,"duration":1800000,"participants":[{"email":"ann@host.test"}]}}""",
        Session::class.java)

    /** Job 12: schedule, edit, list participants, cancel. */
    @Test
    fun scheduledMeetingIsEditedAndCancelled() {
        // Starts an hour ahead so the meeting is not past; the returned key drives every later
        // call.
        val key = schedule("Plan", System.currentTimeMillis() + 3600000).meetingKey!!
        val edited = call(RequestType.PUT, url(MeetingUrls.sessionByKeyV0Url, key), """{"session":{"topic":"Plan B"}}""", Session::class.java)
        assertEquals("Plan B", edited.topic)
        // The edit sent only a topic, so the duration read back is the scheduled one, here as a
        // string.
        assertEquals("1800000", call(RequestType.GET, url(MeetingUrls.sessionsV1ByKeyUrl, key), null, Session::class.java).duration)
        // The participants array sits under the answer's participants field, not session, so that
        // field is named.
        val participants = call(RequestType.GET, url(MeetingUrls.participantUrl, key), null, Array<Participant>::class.java, "participants")
        assertEquals("ann@host.test", participants.single().email)
        call(RequestType.DELETE, url(MeetingUrls.sessionByKeyV0Url, key), null, Session::class.java)
        // After the delete the same GET fails; runCatching keeps the thrown ServerError so its
        // code can be checked.
        val gone = runCatching { call(RequestType.GET, url(MeetingUrls.sessionsV1ByKeyUrl, key), null, Session::class.java) }
        assertEquals(404, (gone.exceptionOrNull() as ServerError).errorCode)
    }

    /** Job 1: the home list pages through the upcoming meetings; a past one is listed as past only. */
    @Test
    fun homeListPagesUpcomingAndPast() {
        val soon = System.currentTimeMillis() + 3600000
        listOf("A", "B", "C").forEach { schedule(it, soon) }
        // Starts 1000 ms after the epoch, so this meeting is in the past.
        schedule("Old", 1000)
        // Passes no field, so the whole answer is parsed as a MeetingList, and keeps each entry's
        // title.
        fun page(query: String) = call(RequestType.GET, url(MeetingUrls.sessionsListUrl) + query, null, MeetingList::class.java, null)
            .meetinglist!!.map { it._meetingTitle }
        // The assertions treat index as 1-based: index 2 on the upcoming list skips A and returns
        // B and C, and index 1 on the past list returns Old.
        assertEquals(listOf("B", "C"), page("?index=2&count=5&listtype=upcoming"))
        assertEquals(listOf("Old"), page("?index=1&count=5&listtype=past"))
    }
}
