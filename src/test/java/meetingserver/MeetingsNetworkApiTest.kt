/*
 * Drives MeetingsNetworkApi with a bearer HostAuth, pointed at a local MeetingServer through its
 * base URL lambda. The tests schedule and edit meetings, then run the join key check through
 * RecordingUseCase over MeetingsDataManager. Each Result2 is cast to Success or Failure, so a
 * wrong outcome fails as a ClassCastException rather than an assertion. Failures are read through
 * the ServerError's code or the use case's ErrorCode2.
 */
package meetingserver

import app.meeting.network.ScheduleMeetingBody
import app.meeting.network.ScheduleMeetingDetailsRequest
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.RecordingUseCase
import app.meetings.data.MeetingsDataManager
import app.meetings.network.MeetingsNetworkApi
import app.network.NetworkInjection
import app.network3.Result2
import app.network3.ServerError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import meeting.request.BodyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 12 through MeetingsApi's schedule calls, as a signed-in user: the body MeetingHistoryHandler builds, sent to the stand-in;
 * job 8's key check through the data manager on the same calls.
 */
class MeetingsNetworkApiTest {
    private val server = MeetingServer()
    /**
     * The trailing lambda gives the API this test's server base URL.
     */
    private val api = MeetingsNetworkApi(NetworkInjection.createService(HostAuth("Bearer signed-in"))) { server.baseUrl }

    @After
    fun stop() = server.close()

    private fun body(topic: String, presenter: String = "42") = BodyRequest("42", "7", ScheduleMeetingBody(ScheduleMeetingDetailsRequest(topic = topic, presenterZuid = presenter,
        participants = buildJsonArray { add(buildJsonObject { put("email", "ann@host.test") }) })))

    @Test
    fun scheduledMeetingComesBackWithItsKeyAndAnUnknownOneFails() = runBlocking {
        val member = (api.scheduleMeeting(body("Plan")) as Result2.Success).response.member!!
        assertEquals("Plan", member.title)
        assertEquals("ann@host.test", member.participants!!.single()!!.mailId)
        // The edit's answer must keep the key just returned and carry the new title.
        val edited = (api.editMeeting(body("Plan B"), member.meetingKey, "") as Result2.Success).response.member!!
        assertEquals(member.meetingKey to "Plan B", edited.meetingKey to edited.title)
        // 404 is a key the server never issued, and it is answered with a 404 ServerError.
        val unknown = api.editMeeting(body("X"), "404", "") as Result2.Failure
        assertEquals(404, (unknown.errorMessage.exception as ServerError).errorCode)
    }

    /** A presenter id past Int's range (a Long, as Session's presenter) comes back whole. */
    @Test
    fun scheduledMeetingKeepsALongPresenterId() = runBlocking {
        // 4200000000042 is past Int's maximum of 2147483647, so it matches only if all 13 digits
        // are carried through to the answer's zuid.
        assertEquals("4200000000042", (api.scheduleMeeting(body("Plan", "4200000000042")) as Result2.Success).response.member!!.zuid)
    }

    @Test
    fun joinKeyCheckFindsTheScheduledMeetingAndRefusesAnUnknownKey() = runBlocking {
        val key = (api.scheduleMeeting(body("Plan")) as Result2.Success).response.member!!.meetingKey
        // The data manager wraps the same API, so the key check reaches the same server.
        val check = RecordingUseCase(MeetingsDataManager(api))
        // The use case returns a flow, and first takes its first emission, whose session must be
        // the meeting just scheduled.
        val meeting = (check(MeetingAccessRequest(key, zuid = "")).first() as Result2.Success).response.session!!
        assertEquals(key to "Plan", meeting.meetingKey to meeting.topic)
        // Key 999 was never scheduled, so the failure must carry the use case's INVALID_KEY code.
        val unknown = check(MeetingAccessRequest("999", zuid = "")).first() as Result2.Failure
        assertEquals(RecordingUseCase.Companion.ErrorCode2.INVALID_KEY, unknown.errorMessage.error)
    }
}
