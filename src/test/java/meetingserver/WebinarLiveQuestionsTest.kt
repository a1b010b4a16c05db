package meetingserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ixvalor.fragment.QuestionsFragment
import com.zoho.meeting.R
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.util3.MeetingPrefs
import auth.ApiClientHolder
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.util.WebinarWMSUtil
import com.zoho.meeting.view.activity.WebinarJoinActivity
import meeting.injection.MeetingInjection
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sharedpreference.PreferenceStore
import utils.ScheduleRepository

/**
 * Job 31 live: on a server that names its WMS host, the joined attendee's webinar screen opens its messaging socket,
 * and a question another attendee asks afterwards shows on the screen without a new fetch.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarLiveQuestionsTest : ServerTest() {
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
    private val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
    private val screen = Robolectric.buildActivity(WebinarJoinActivity::class.java)

    @After
    fun stopAll() {
        screen.pause().stop().destroy()
        WebinarWMSUtil.wmsJoined = false
        ApiClientHolder.updateDomain("", "")
        MeetingInjection.clearHandoutRepository()
        withWms.close()
        wms.close()
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
    }

    @Test
    fun anotherAttendeesQuestionShowsLive() {
        val (key, activity) = joinedScreen("r2")
        val questions = await { (activity.currentFragment as? QuestionsFragment)?.adapter }
        // the attendee's socket told the server it is open (join/notification)
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        var asked: String? = null
        HttpClient.postJsonStrict(String.format(MeetingApiUtils.QUESTION_BASE_URL, ApiClientHolder.domain(), key), """{"question":{"question":"Slides?"}}""") { asked = it ?: "{}" }
        await { asked }
        await { questions.questions.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Slides?" to "attendee"), questions.questions.map { it.question to it.questionedBy })
    }

    /** Job 30 live: a poll the organiser launches while the attendee is in opens on the webinar screen, to be answered. */
    @Test
    fun launchedPollShowsLive() {
        // the webinar's occurrence (the poll calls send it; the stand-in's details carry none)
        val (key, activity) = joinedScreen("r3", "i30")
        await { (activity.currentFragment as? QuestionsFragment)?.adapter }
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        withWms.launchPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        val sheet = await<View> { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_DETAIL_TAG)?.view }
        val texts = await { views(sheet).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Yes" in it } }
        assertEquals(listOf("Lunch?", "Yes", "No"), texts.filter { it in setOf("Lunch?", "Yes", "No") })
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.webinarPolls).visibility)
        activity.finish() // the screen's poll repository (bound to this socket) goes with it
    }

    /** A new webinar's key and its screen opened by the registrant [registerKey] (once the launcher fetched its details). */
    private fun joinedScreen(registerKey: String, instanceId: String? = null): Pair<String, WebinarJoinActivity> {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        PreferenceStore.putString(MeetingPrefs.registerKey, registerKey)
        var details: MeetingDetails? = null
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details = it })
        var loaded: Boolean? = null
        ScheduleRepository.getWebinarDetail(Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get(), await { details }) { loaded = true }
        await { loaded }
        instanceId?.let { ScheduleRepository.webinarDetails!!.instanceId = it }
        return key to screen.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
