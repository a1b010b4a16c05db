/*
 * Drives the RTC server's participant API through MeetingController. A created session yields
 * tokens for host and guest, the guest's audio offer joins it, the host's listing shows each
 * member's state, and leaving changes that state. The token in the controller's sessionUuid
 * authorises each call, so every step sets it first.
 */
package meetingserver

import app.meeting3.MeetingState
import app.meeting3.SimulcastProfile
import app.meeting3.StreamType
import app.meeting4.ConferenceAclEntry
import app.meeting4.GetParticipantsDetailsResponse
import app.meeting4.MeetingApiUtils
import app.meeting4.MeetingController
import app.meeting4.SendOfferSdpRequest
import app.meeting4.getParticipantsDetails
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The RTC server's member list through the controller's MeetingApi: a guest's offer joins it, the host sees it, its leave marks it left. */
@RunWith(RobolectricTestRunner::class)
class ConferenceMembersTest : ServerTest() {
    /**
     * POSTs a JSON body and parses the reply as a JSONObject; on an error status, reading the
     * input stream throws and the test fails.
     */
    private fun post(path: String, body: String) = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        JSONObject(inputStream.reader().readText())
    }

    @Test
    fun guestJoinsIsListedAndLeaves() = runBlocking {
        val key = post("/meeting/api/v0/session.json", """{"session":{"topic":"Sync","presenter_email":"ann@host.test"}}""")
            .getJSONObject("session").getString("meetingKey")
        fun token(email: String) = post("/api/v1/av/participant/token?conf_id=$key&email=$email", "").getString("token")
        val (host, guest) = token("ann@host.test") to token("bob@guest.test")
        val controller = MeetingController(server.baseUrl, "app", "pkg", false, null, false, SimulcastProfile())
        controller.state.meetingName.value = key
        // Switches to the host's token before listing, so later guest steps must set the guest's
        // token again; entries are keyed by userId.
        fun members(): Map<String, ConferenceAclEntry> {
            controller.state.sessionUuid = host
            val list = runBlocking { controller.repository2.getParticipantsDetails(key) }.data as GetParticipantsDetailsResponse
            return list.participantList!!.map { MeetingApiUtils.json.decodeFromJsonElement(ConferenceAclEntry.serializer(), it) }.associateBy { it.userId!! }
        }

        controller.state.sessionUuid = guest
        assertTrue(SendOfferSdpRequest(controller.repository2, key, StreamType.AUDIO_UP_STREAM, "v=0", "s1", true, false, null).run().isSuccess)
        val joined = members()
        // State 1 marks the joined guest; the session's presenter e-mail is listed as primary
        // admin.
        assertEquals(1, joined.getValue("bob@guest.test").state)
        assertEquals("CALL_PRIMARY_ADMIN", joined.getValue("ann@host.test").aclName)

        // Reset because members() left the host's token in place; the leave runs with the guest's
        // token in both places and a connected state.
        controller.state.sessionUuid = guest
        controller.state.sessionTokenFlow.value = guest
        controller.state.connectionState = MeetingState.CONNECTED
        assertTrue(controller.leaveMeeting("bye").isSuccess)
        // After the leave, the same entry reads state 2.
        assertEquals(2, members().getValue("bob@guest.test").state)

        // A token the server never issued is refused with 401.
        controller.state.sessionUuid = "pt-unknown"
        assertEquals(401, controller.repository2.getParticipantsDetails(key).status)
    }
}
