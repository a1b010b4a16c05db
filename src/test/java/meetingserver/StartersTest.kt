/*
 * Robolectric tests that drive two of the app's start paths against the shared test server: a
 * signed-in user's tap on the home screen's start, and the webinar launcher's start. Each test
 * waits for the meeting SDK kept by MeetingHandlerImpl's handler, then reads the session the
 * server stored through stored() and checks its fields. The SDK is read once per test instance,
 * and after each test it is stopped and the user signed out.
 */
package meetingserver

import android.content.Intent
import android.view.View
import app.events.handlers.MeetingHandlerImpl
import app.util3.AppUtils
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.view.activity.MainActivity
import java.net.URL
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharedpreference.PreferenceStore

/** The app's starters from their screens, through the meeting SDK the app builds at its start: the home's instant start (job 10) and the launcher's webinar start. */
@RunWith(RobolectricTestRunner::class)
class StartersTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val sdk = MeetingHandlerImpl.handler.getSdk()

    @After
    fun stop() {
        // Stopped after every test so that a started or joined session does not carry over into
        // the next test.
        MeetingHandlerImpl.handler.stop()
        // The home test saves a user and token; signing out keeps that user out of later tests.
        signOut()
    }

    /**
     * Reads the server's record with a plain GET under organisation "7", so a key "123" reads
     * .../api/v1/7/sessions/123.json and returns its "session" object.
     */
    private fun stored(key: String) = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")

    /** The home's "start" opens a new meeting on the server titled as the user's, started, its presenter the user. */
    @Test
    fun homeStartOpensAnInstantMeeting() {
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // The user and token saved just above make the home screen treat the user as signed in.
        val home = Start.launch(Intent(context, MainActivity::class.java))
        home.requireViewById<View>(R.id.homeStart).performClick()
        // The join link's last path segment is the meeting key, so a link ending in "/123" gives
        // "123".
        val key = await { sdk.getJoinLink() }.substringAfterLast('/')
        val started = stored(key)
        // The expected topic is the app's string formatted with the saved user's display name "A".
        assertEquals(context.getString(R.string.home_instant_topic, "A"), started.getString("topic"))
        assertEquals("a@b.c" to "STARTED", started.getString("presenterEmail") to started.getString("status"))
    }

    /** A started webinar the launcher opens joins through the SDK under the registrant's stored name, as a participant. */
    @Test
    fun launcherJoinsTheStartedWebinar() {
        var reply: String? = null
        // A null reply becomes "{}", so the wait still ends, and getJSONObject("session") then
        // throws and fails the test.
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        // The wait ends only after the callback has set the reply.
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        PreferenceStore.putString("meetingkey", key)
        PreferenceStore.putString("username", "Webinar17 Guest")
        PreferenceStore.putString("digest_key", "")
        // The launcher reads the key and name stored in PreferenceStore just above, so they must
        // be written before it is built.
        val launcher = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get()
        // The second callback receives the fetched details, and the test sets zvp on them before
        // the view model starts the webinar.
        AppUtils.fetchWebinarDetails(false, launcher, {}, { it.zvp = true; launcher.viewModel.startWebinar(it, launcher) }, {}, {})
        // takeIf turns false into null, so the wait ends only once the SDK reports it is
        // connected.
        await { sdk.isConnected().takeIf { it } }
        val attendee = stored(key).getJSONArray("attendees").getJSONObject(0)
        // The attendee's name comes from the "username" preference stored above, and its role must
        // be CALL_PARTICIPANT.
        assertEquals("Webinar17 Guest" to "CALL_PARTICIPANT", attendee.getString("name") to attendee.getString("role"))
    }
}
