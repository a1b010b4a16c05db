package meetingserver

import app.meeting.network.ScheduleMeetingBody
import app.meeting.network.ScheduleMeetingDetailsRequest
import app.meeting.request.UserType
import app.meetings.network.MeetingsNetworkApi
import app.network.NetworkInjection
import app.network3.Result2
import app.network3.ServerError
import kotlinx.coroutines.runBlocking
import meeting.model.SessionType
import meeting.request.BodyRequest
import meeting.request.CredentialRequest
import meeting.request.MeetingUserRequest
import meeting.request.ParticipantRequest2
import meeting.request.RequestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** MeetingsNetworkApi's join calls (job 8) that no other test sends, against the stand-in, with the error answers their callers meet. */
class MeetingsNetworkCallsTest {
    private val server = MeetingServer()
    private val api = MeetingsNetworkApi(NetworkInjection.createService(HostAuth("Bearer signed-in"))) { server.baseUrl }

    @After
    fun stop() = server.close()

    private fun schedule(topic: String) = runBlocking { (api.scheduleMeeting(BodyRequest("42", "7", ScheduleMeetingBody(
        ScheduleMeetingDetailsRequest(topic = topic, presenterZuid = "42")))) as Result2.Success).response.member!!.meetingKey }

    /**
     * The join's conference of the key, a participant token for the email sent and the meeting's RTC credentials on it;
     * an unknown key has no conference and a token of another meeting gets no credentials.
     */
    @Test
    fun joinGetsConferenceTokenAndCredentialsAndUnknownOnesFail() = runBlocking {
        val key = schedule("Sync")
        val conf = (api.getConferenceId(ParticipantRequest2("42", RequestType.server, key, true)) as Result2.Success).response.confId.confId
        val token = (api.getMeetingToken(CredentialRequest("42", RequestType.server, conf, UserType.PARTICIPANT, "ann@host.test"))
            as Result2.Success).response.sessionToken.token
        fun credentials(meetingKey: String) = runBlocking {
            api.getRTCPMeetingCredentials(MeetingUserRequest(meetingKey, token, "42", "Ann", "7", SessionType.MEETING, UserType.PARTICIPANT))
        }
        assertEquals("ann@host.test" to key, (credentials(key) as Result2.Success).response.let { it.rtcpUserid to it.confKey })
        val unknown = api.getConferenceId(ParticipantRequest2("42", RequestType.server, "999", true)) as Result2.Failure
        assertEquals(404, (unknown.errorMessage.exception as ServerError).errorCode)
        assertEquals(401, ((credentials(schedule("Other")) as Result2.Failure).errorMessage.exception as ServerError).errorCode)
    }
}
