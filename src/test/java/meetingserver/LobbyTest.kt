/*
 * Walks a knock on a locked meeting through MeetingApiUtils against the inherited server: create,
 * knock, a WAITING check, the server's admit, an ACCEPT check, then the details fetch and the
 * join. Each call answers through a callback, so the value it sets is read back with await.
 */
package meetingserver

import app.util3.HttpClient
import app.util3.MeetingApiUtils
import com.zoho.meeting.data.MeetingDetails
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.signaling.MeetingData

/** Job 14: a knock on a locked meeting waits in the lobby until the host lets it in, then joins with the knock's token. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest : ServerTest() {
    @Test
    fun admittedKnockJoins() {
        var key: String? = null
        // The created meeting's key arrives in the callback, which the next line waits for.
        HttpClient.postJsonStrict(server.baseUrl + "/api/v1/7/sessions.json", """{"session":{"topic":"Closed","isLocked":true}}""") {
            key = JSONObject(it!!).getJSONObject("session").getString("meetingKey")
        }
        val meetingKey = await { key }
        var knock: Pair<String, String>? = null
        MeetingApiUtils.getKnockStatus(null, "7", meetingKey, "Ann") { status, id -> knock = status to id }
        val knockId = await { knock }.second
        // s starts as null on each call, so every check waits for its own new reply.
        fun status(): String { var s: String? = null; MeetingApiUtils.checkKnockStatus("7", meetingKey, "Ann", knockId) { s = it }; return await { s } }
        assertEquals("WAITING", status())
        // The admit is made on the server directly, as the host's side would do.
        server.admit(meetingKey, knockId)
        assertEquals("ACCEPT", status())
        var details: MeetingDetails? = null
        // joinMeeting takes the fetched details, so they are awaited first.
        MeetingApiUtils.fetchMeetingDetails(meetingKey, null, null, null, null, meetingDetailsCallback = { details = it })
        var data: Array<MeetingData?>? = null
        MeetingApiUtils.joinMeeting(meetingKey, "ann@host.test", false, await { details }) { data = arrayOf(it) }
        val joined = await { data }[0]!!
        assertEquals(MeetingApiUtils.mToken, joined.token)
        assertEquals("Ann", joined.params!!.clientid)
    }
}
