package meetingserver

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ixvalor.fragment.QuestionsFragment
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import auth.ApiClientHolder
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import meeting.injection.MeetingInjection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.handlers.DeeplinkRouterActivity
import utils.ScheduleRepository

/**
 * Jobs 9/29: a registrant's web link (here on the webinar's server, a host with its port), routed by the app's link handler,
 * fetches the webinar from that server and offers its join settings, whose Proceed opens the webinar's screen; a co-organiser's
 * link joins it as co-organiser.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarDeepLinkTest : ServerTest() {
    @After
    fun forgetJoin() {
        ApiClientHolder.updateDomain("", "") // a webinar's join sent the meeting calls to this test's server
        MeetingInjection.clearHandoutRepository() // and made the session's handouts' repository
    }

    @Test
    fun registrantLinkOpensTheWebinar() {
        val app = RuntimeEnvironment.getApplication()
        val key = webinar()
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

    /**
     * Job 29 as a co-organiser: the link the organiser sent (its digest), routed as a registrant's is, joins the webinar's
     * screen as its co-organiser (the question box broadcasts); a digest the organiser never gave is refused, and said so.
     */
    @Test
    fun coOrganiserLinkJoinsAsCoOrganiserAndAnotherDigestIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val key = webinar()
        val digest = server.addCoOrganizer(key, "cora@host.test", "Cora")
        val refused = webinarScreen("${server.baseUrl}/meeting/joinWebinar?key=$key&digest=x$digest")
        await { refused.requireViewById<TextView>(R.id.webinarStatus).text.toString().takeIf { it == app.getString(R.string.webinar_join_failed) } }
        val screen = webinarScreen("${server.baseUrl}/meeting/joinWebinar?key=$key&digest=$digest")
        val questions = await { (screen.currentFragment as? QuestionsFragment)?.view }
        assertEquals("Cora" to "coorganizer", screen.meetingData!!.let { it.email to it.params?.role })
        assertEquals(app.getString(R.string.broadcast_hint), questions.requireViewById<EditText>(R.id.et_question).hint.toString())
    }

    /** A registrant's link to a session the webinar's server does not know is refused (the server's INVALID_KEY): nothing opens. */
    @Test
    fun linkToAnUnknownSessionIsRefused() {
        val link = "${server.baseUrl}/meeting/register/join?sessionId=404&registerKey=r1"
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val activity = Robolectric.buildActivity(WebinarJoinDeeplinkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        await { activity.isFinishing.takeIf { it } }
        assertEquals(activity.getString(R.string.invalid_url), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** A link to a page the app has no screen for opens in the browser, and the link handler's screen leaves. */
    @Test
    fun otherLinkOpensTheBrowserAndTheRouterLeaves() {
        val link = "${server.baseUrl}/meeting/help"
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertEquals(link, shadowOf(router).nextStartedActivity.dataString)
        assertTrue(router.isFinishing)
    }

    /** A webinar on the test's server (its key), the devices' permissions granted as the join settings ask them. */
    private fun webinar(): String {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        return JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
    }

    /** The webinar's screen the link opens: routed by the app's link handler, its join settings' Proceed. */
    private fun webinarScreen(link: String): WebinarJoinActivity {
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val activity = Robolectric.buildActivity(WebinarJoinDeeplinkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        (await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return Robolectric.buildActivity(WebinarJoinActivity::class.java, await { shadowOf(activity).nextStartedActivity }).setup().get()
    }
}
