package meetingserver

import app.meeting.network.ScheduleMeetingBody
import app.meeting.network.ScheduleMeetingDetailsRequest
import app.meeting.request.DownloadResponse
import app.meeting.request.DownloadUrlUseCase
import app.meeting.request.EditRecordingDetail
import app.meeting.request.EditRecordingDetails
import app.meeting.request.EditRecordingRequest
import app.meeting.request.MediaListRequest
import app.meeting.request.MeetingSession
import app.meeting.request.MeetingSessionInfo
import app.meeting.request.ResponseWithCode
import app.meeting.request.SessionJoinUseCase
import app.meeting.request.SignInUseCase
import app.meeting.request.UserType
import app.meetings.data.MeetingsDataManager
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
import meeting.request.ResponseStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * MeetingsNetworkApi's calls that no other test sends, against the stand-in: job 35's recordings through the use cases
 * RecordingsPresenter runs, and job 8's join calls; each with the error answer its caller meets.
 */
class MeetingsNetworkCallsTest {
    private val server = MeetingServer()
    private val api = MeetingsNetworkApi(NetworkInjection.createService(HostAuth("Bearer signed-in"))) { server.baseUrl }
    private val manager = MeetingsDataManager(api)

    @After
    fun stop() = server.close()

    private fun page(index: Int, count: Int): List<String> = runBlocking {
        var page: MediaListRequest? = null
        SignInUseCase(manager).doExecute(MeetingSessionInfo("42", RequestType.server, index to count, "7", server.baseUrl, ""), { page = it }, { throw it })
        page!!.mediaItems!!.map { it.id }
    }

    private fun link(id: String): String? = runBlocking {
        var link: String? = null
        DownloadUrlUseCase(manager).doExecute(EditRecordingRequest("42", RequestType.server, "7",
            EditRecordingDetails(arrayListOf(EditRecordingDetail(id, 0))), server.baseUrl), { r: DownloadResponse -> link = r.downloadURL }, {})
        link
    }

    private fun delete(id: String): ResponseWithCode = runBlocking {
        var reply: ResponseWithCode? = null
        SessionJoinUseCase(manager).doExecute(MeetingSession("42", RequestType.server, id, "7", server.baseUrl), { reply = it }, { throw it })
        reply!!
    }

    private fun schedule(topic: String) = runBlocking { (api.scheduleMeeting(BodyRequest("42", "7", ScheduleMeetingBody(
        ScheduleMeetingDetailsRequest(topic = topic, presenterZuid = "42")))) as Result2.Success).response.member!!.meetingKey }

    /** A page of the organisation's recordings, a recording's download link and its delete; an unknown one's link and a second delete fail. */
    @Test
    fun pagedListDownloadLinkAndDeleteOfTheOrganisationsRecordings() {
        val key = schedule("Review")
        val first = server.addRecording(key, 60_000)
        val second = server.addRecording(key, 120_000)
        val all = page(0, 5)
        assertEquals(setOf(first, second), all.toSet())
        assertEquals(listOf(all[1]), page(1, 1))
        assertEquals("${server.baseUrl}/recording/$first/download", link(first))
        assertEquals(null, link("r9-$key"))
        assertEquals(Triple(first, "200", ResponseStatus.success), delete(first).let { Triple(it.message, it.responseCode, it.status) })
        assertEquals(listOf(second), page(0, 5))
        assertEquals("" to ResponseStatus.serverResponseException, delete(first).let { it.responseCode to it.status })
    }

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
