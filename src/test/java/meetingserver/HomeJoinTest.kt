package meetingserver

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.events.handlers.MeetingHandlerImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.SplashActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import sharedpreference.PreferenceStore

/** Jobs 8 and 5 through the meeting SDK the app builds at its start: the home's join of the stored meeting (a join link, a recent meeting) joins it as an attendee; a guest's pasted link joins by name. */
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

    /** Job 5 from the launcher: a signed-out guest pastes the started meeting's join link; the join screen asks a name, under which the guest joins. */
    @Test
    fun guestPastesAJoinLinkAndJoinsByName() {
        val key = session("POST", "/api/v1/7/sessions.json", """{"session":{"topic":"Plan"}}""").getString("meetingKey")
        session("POST", "/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        val screens = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(SplashActivity::class.java).setup())
        try {
            val splash = screens[0].get()
            splash.requireViewById<EditText>(R.id.joinLink).setText("https://meet.nimbus-com.example/meeting/join?key=$key")
            splash.requireViewById<View>(R.id.btnJoinWithLink).performClick()
            // the router and the link's screen hand on to the join screen
            while (screens.last().get() !is CredentialActivity) {
                val next = shadowOf(screens.last().get()).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                screens += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup()
            }
            val credential = screens.last().get()
            credential.requireViewById<EditText>(R.id.credentialName).setText("Gus")
            credential.requireViewById<View>(R.id.credentialJoin).performClick()
            await { sdk.isConnected().takeIf { it } }
            val guest = session("GET", "/api/v1/7/sessions/$key.json").getJSONArray("attendees").getJSONObject(0)
            assertEquals("Gus", guest.getString("name"))
            await { credential.isFinishing.takeIf { it } }
        } finally {
            screens.reversed().forEach { it.pause().stop().destroy() }
        }
    }
}
