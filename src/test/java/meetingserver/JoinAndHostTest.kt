package meetingserver

import androidx.appcompat.app.AppCompatActivity
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.webinar.notification.MeetingJoiner
import auth.ChatServiceProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.meeting.data.MeetingDetails
import org.json.JSONObject
import session.signaling.MeetingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import utils.MeetingDetailsFetcher

/**
 * The app's own join, host and settings code against the meeting service stand-in, pointed at it by the
 * meeting.baseUrl setting: a meeting hosted or started through the session API is joined by its key.
 */
@RunWith(RobolectricTestRunner::class)
class JoinAndHostTest : ServerTest() {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stop() {
        MeetingJoiner.dialog = null // the joiner keeps its loading dialog, made on this test's activity
    }

    private fun post(url: String, json: String): JSONObject {
        var reply: String? = null
        HttpClient.postJsonStrict(url, json) { reply = it ?: "{}" }
        return JSONObject(await { reply }).getJSONObject("session")
    }

    /** An attendee joins by key as MeetingJoiner does: the details come from the meeting stored under it. */
    private fun join(key: String): MeetingDetails {
        var details: MeetingDetails? = null
        MeetingJoiner.joinByKey(activity, TextInputLayout(activity), key, null, false, null, {}) { details = it }
        return await { details }
    }

    /** Jobs 10 and 8: an instant webinar hosted through the session API is found started by its key. */
    @Test
    fun instantSessionIsJoinedByKey() {
        val key = post(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Now","type":"webinar"}}""").getString("meetingKey")
        val details = join(key)
        assertEquals("Now", details.topic)
        assertEquals("STARTED", details.status)
    }

    /** Job 11: a scheduled webinar, started through the session API by its key, is joined as started. */
    @Test
    fun scheduledSessionIsStartedThenJoined() {
        val key = schedule(""""topic":"Plan","type":"webinar","startTimeMillisec":${System.currentTimeMillis() + 3600000}""").getString("meetingKey")
        assertEquals("STARTED", post(MeetingApiUtils.getSessionUrl(), """{"session":{"meetingKey":"$key"}}""").getString("status"))
        val details = join(key)
        assertEquals("Plan", details.topic)
        assertEquals("7", details.zsoid)
    }

    private fun schedule(session: String) = post(ChatServiceProvider.getBaseUrl() + "/api/v1/7/sessions.json", """{"session":{$session}}""")

    /** Job 8, a locked meeting with a password: the password sent is checked; a knock waits, a knock never made is expired. */
    @Test
    fun passwordAndKnockOfALockedMeeting() {
        val key = schedule(""""topic":"Closed","password":"pw1","isLocked":true""").getString("meetingKey")
        fun check(password: String, session: String = key): Boolean? {
            var result: Array<Boolean?>? = null
            MeetingApiUtils.verifyPassword("", session, password, null, null, null) { result = arrayOf(it?.isPwdValidated) }
            return await { result }[0]
        }
        assertEquals(false, check("nope"))
        assertEquals(true, check("pw1"))
        // a password with a space, an ampersand and a plus reaches the server whole
        val other = schedule(""""topic":"Closed","password":"p w&1+2","isLocked":true""").getString("meetingKey")
        assertEquals(true, check("p w&1+2", other))
        var knock: Pair<String, String>? = null
        MeetingApiUtils.getKnockStatus(null, "7", key, "Ann") { status, id -> knock = status to id }
        assertEquals("WAITING", await { knock }.first)
        var status: String? = null
        MeetingApiUtils.checkKnockStatus("7", key, "Ann", knock!!.second) { status = it }
        assertEquals("WAITING", await { status })
        status = null
        MeetingApiUtils.checkKnockStatus("7", key, "Ann", "$key-9") { status = it }
        assertEquals("EXPIRED", await { status })
    }

    /** Job 8: the joiner's conference, its participant token for the email sent and that token's parameters. */
    @Test
    fun joinedMeetingGivesTokenAndParams() {
        val key = post(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Sync","type":"webinar"}}""").getString("meetingKey")
        val details = join(key)
        var data: Array<MeetingData?>? = null
        MeetingApiUtils.joinMeeting(key, "ann@host.test", false, details) { data = arrayOf(it) }
        val joined = await { data }[0]!!
        assertEquals(key, joined.confKey)
        assertEquals("ann@host.test", joined.params!!.clientid)
        assertEquals("participant", joined.params!!.role)
    }

    /** Job 1: the user's settings name the user's meeting server, the one the setting points at. */
    @Test
    fun userSettingsNameTheMeetingServer() {
        var domain: String? = null
        MeetingDetailsFetcher.fetchUserDetails("42") { domain = it ?: "none" }
        assertEquals(server.baseUrl, await { domain })
    }
}
