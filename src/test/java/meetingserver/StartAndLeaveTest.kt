package meetingserver

import android.app.Activity
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.util3.SdkHostProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import meeting.SessionState
import meeting.result.MeetingResult
import android.content.Intent
import android.net.Uri
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.MainActivity
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 10, 11 and 27 through the meeting SDK the app builds at its start: a start opens the session on the server, the host's leave ends it. */
@RunWith(RobolectricTestRunner::class)
class StartAndLeaveTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val sdk = MeetingHandlerImpl.handler.getSdk()
    private val host = SdkHostProvider(context)

    @After
    fun stopSdk() {
        MeetingHandlerImpl.handler.stop()
        signOut()
    }

    private fun status(key: String) =
        JSONObject(URL("${server.baseUrl}/meeting/api/v0/sessionStatus/$key.json").readText()).getString("status")

    private fun key() = sdk.getJoinLink()!!.substringAfterLast('/')

    /** Jobs 10 and 27: an instant meeting is opened as started; its host's leave ends it for all. */
    @Test
    fun instantMeetingStartsThenEndsOnLeave() = runBlocking {
        @Suppress("DEPRECATION")
        val started = sdk.startNewMeeting(context, "", "Ann", "", null, "ann@host.test", true, host, "Ann", "Lee", "Standup", skipAuth = true)
        assertEquals(MeetingResult.Success(Unit), started)
        val key = key()
        assertEquals("started", status(key))
        assertEquals(SessionState.Initialized, sdk.getMeetingStateFlow().value)
        assertEquals(MeetingResult.Success(Unit), sdk.leaveMeeting())
        assertEquals("ended", status(key))
        assertEquals(SessionState.EndedForAll(isTriggeredBySelf = true), sdk.getMeetingStateFlow().value)
        assertTrue(sdk.leaveMeeting() is MeetingResult.Failure)
    }

    /** Job 11 from a start link opened from outside: the router and the link's screen send the signed-in user home, which hosts the meeting; a key the server never gave is refused. */
    @Test
    fun startLinkHostsTheScheduledMeeting() {
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize), once per process
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        val c = URL("${server.baseUrl}/api/v1/7/sessions.json").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"session":{"topic":"Plan"}}""".toByteArray()) }
        val key = JSONObject(c.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        fun openStartLink(k: String): Activity {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.nimbus-com.example/meeting/meeting-start?key=$k"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
            link.setClassName(context, context.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
            return Start.launch(link)
        }
        assertTrue(openStartLink("999") is MainActivity)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.common_error_occurred) } }
        assertEquals("not_started", status(key))
        // the home hosts it and opens the session screen over it (Start.launch follows that when the server answered in time)
        val home = openStartLink(key)
        val session = if (home is MainActivity) await { shadowOf(home).nextStartedActivity }.component!!.className else home.javaClass.name
        assertEquals(SessionActivityV1::class.java.name, session)
        assertEquals(key, await { sdk.getJoinLink() }.substringAfterLast('/'))
        assertEquals("started", status(key))
    }
}
