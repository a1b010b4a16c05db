package meetingserver

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import app.context.AppContextHolder
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 5, 8 and 9 with nobody signed in: the host started the meeting and is in it; on the launcher its link is pasted, the
 * name form's Join and the pre-join page's Proceed take the guest in session, the host listed (its WMS session opened on
 * the guest access token of its participant token); the host's raised hand reaches it over WMS, and Leave leaves.
 */
@RunWith(RobolectricTestRunner::class)
class GuestLinkJoinTest : RtcServerTest() {

    @Test
    fun guestWithNoAccountJoinsByLinkIntoTheSession() {
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize), once per process
        val start = URL(withWms.baseUrl + "/meeting/api/v0/session.json").openConnection() as HttpURLConnection
        start.requestMethod = "POST"; start.doOutput = true; start.setRequestProperty("Content-Type", "application/json")
        start.outputStream.use { it.write("""{"session":{"topic":"Review","presenter_email":"host@host.test"}}""".toByteArray()) }
        val key = JSONObject(start.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        val host = guestToken(key, "host@host.test").also { guest(key, it, "room/join") }

        val splash = Start.launch(Intent(context, SplashActivity::class.java))
        splash.requireViewById<EditText>(R.id.joinLink).setText("https://meet.nimbus-com.example/meeting/join?key=$key")
        splash.requireViewById<View>(R.id.btnJoinWithLink).performClick()
        val form = Start.launch(shadowOf(splash).nextStartedActivity) as CredentialActivity
        form.requireViewById<EditText>(R.id.credentialName).setText("Tariq Aziz")
        form.requireViewById<View>(R.id.credentialJoin).performClick()
        inSession({ Robolectric.buildActivity(SessionActivityV1::class.java, await { shadowOf(context).nextStartedActivity }).setup() }) { screen, member ->
            val hostTile = { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.userId == "host@host.test" } }
            clocked { hostTile()?.takeIf { !it.isHandRaised } }
            guest(key, host, "speakrequest", """{"userId":"host@host.test"}""")
            clocked { hostTile()?.takeIf { it.isHandRaised } }
            tap(screen, "Leave", SemanticsProperties.ContentDescription)
            tap(screen, "Leave", SemanticsProperties.Text)
            assertEquals(2, clocked { state(member).takeIf { it == 2 } }) // left
            assertTrue(form.isFinishing)
        }
    }
}
