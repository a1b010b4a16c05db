package meetingserver

import app.events.handlers.MeetingHandlerImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.view.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import meeting.SessionState
import meeting.result.MeetingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import sharedpreference.PreferenceStore

/** Job 8 through the meeting SDK the app builds at its start: the home's join of the stored meeting (a join link, a recent meeting) joins it as an attendee. */
@RunWith(RobolectricTestRunner::class)
class HomeJoinTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val sdk = MeetingHandlerImpl.handler.getSdk()

    @After
    fun stopSdk() {
        MeetingHandlerImpl.handler.stop()
        signOut()
    }

    private fun session(method: String, path: String, body: String? = null): JSONObject {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        body?.let { c.doOutput = true; c.outputStream.use { out -> out.write(it.toByteArray()) } }
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("session")
    }

    /** A key the server never gave is refused; the scheduled meeting its host started is joined, and the attendee's leave leaves it running. */
    @Test
    fun homeJoinsTheStartedMeetingAsAnAttendee() {
        sdk.setDisplayName("") // a fresh start: no name kept from an earlier test's meeting
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        val key = session("POST", "/api/v1/7/sessions.json", """{"session":{"topic":"Plan"}}""").getString("meetingKey")
        session("POST", "/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        fun joinFromHome(k: String) {
            PreferenceStore.putString("meetingkey", k)
            assertTrue(Start.launch(MainActivity.joinIntent(context)) is MainActivity)
        }
        joinFromHome("999")
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.common_error_occurred) } }
        assertFalse(sdk.isConnected())
        joinFromHome(key)
        await { sdk.isConnected().takeIf { it } }
        assertEquals(SessionState.Initialized, sdk.getMeetingStateFlow().value)
        val attendee = session("GET", "/api/v1/7/sessions/$key.json").getJSONArray("attendees").getJSONObject(0)
        assertEquals("A" to "attendee", attendee.getString("name") to attendee.getString("role"))
        assertEquals(MeetingResult.Success(Unit), runBlocking { sdk.leaveMeeting() })
        assertEquals("STARTED", session("GET", "/api/v1/7/sessions/$key.json").getString("status"))
    }
}
