package meetingserver

import app.util3.MeetingConstants
import app.webinar.notification.MeetingJoiner
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.util3.HttpClient
import app.util3.MeetingApiUtils

/** Job 29: a registered attendee's "register/join" link, pasted on the webinar launch screen, opens the webinar's join with its session. */
@RunWith(RobolectricTestRunner::class)
class WebinarRegisterJoinTest : ServerTest() {
    @After
    fun stop() {
        MeetingJoiner.dialog = null
    }

    @Test
    fun registeredLinkOpensTheWebinarJoin() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val activity = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get()
        val link = "https://webinar.nimbus-com.example/meeting/register/join?sessionId=x&registerKey=r1&uname=Ann"
        activity.viewBinding.joinLink.setText(link.replace("sessionId=x", "sessionId=$key"))
        activity.checkUrlAndProceed()
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(WebinarJoinDeeplinkActivity::class.java.name, started.component?.className)
        assertEquals(link.replace("sessionId=x", "sessionId=$key"), started.getStringExtra(MeetingConstants.IntentExtras.joinLink))
    }
}
