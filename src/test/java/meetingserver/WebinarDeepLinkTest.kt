package meetingserver

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.handlers.DeeplinkRouterActivity
import utils.ScheduleRepository

/**
 * Jobs 9/29: a registrant's web link (here on the webinar's server, a host with its port), routed by the app's link handler,
 * fetches the webinar from that server and offers its join settings, whose Proceed opens the webinar's screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarDeepLinkTest : ServerTest() {
    @Test
    fun registrantLinkOpensTheWebinar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val link = "${server.baseUrl}/meeting/register/join?sessionId=$key&registerKey=r1"
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val routed = shadowOf(router).nextStartedActivity
        assertEquals(WebinarJoinDeeplinkActivity::class.java.name, routed.component?.className)
        val activity = Robolectric.buildActivity(WebinarJoinDeeplinkActivity::class.java, routed).setup().get()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        assertEquals(key, ScheduleRepository.webinarDetails?.meetingKey)
        assertEquals(app.getString(R.string.VideoSettingsActivity_Label_3), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(WebinarJoinActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component?.className)
    }
}
