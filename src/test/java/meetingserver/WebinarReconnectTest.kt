package meetingserver

import app.ixvalor.fragment.QuestionsFragment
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
 * Job 31 over a dropped socket: the attendee's webinar socket opens again on its own, tells the server it is back
 * (join/notification), and a question another attendee asks afterwards shows on the screen without a new fetch.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarReconnectTest : ServerTest() {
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
    fun droppedSocketRejoinsAndQuestionsShowLiveAgain() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar","presenter_email":"host@example.com"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        PreferenceStore.putString(MeetingPrefs.registerKey, "r23")
        var details: MeetingDetails? = null
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details = it })
        var loaded: Boolean? = null
        ScheduleRepository.getWebinarDetail(Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get(), await { details }) { loaded = true }
        await { loaded }
        val activity = screen.setup().get()
        val questions = await { (activity.currentFragment as? QuestionsFragment)?.adapter }
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }

        WebinarWMSUtil.wmsJoined = false
        wms.dropSockets(closeFrame = false)
        Thread.sleep(3000) // the client's first retry waits 3 s
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        HttpClient.postJsonStrict(String.format(MeetingApiUtils.QUESTION_BASE_URL, ApiClientHolder.domain(), key), """{"question":{"question":"Back?"}}""") {}
        await { questions.questions.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Back?"), questions.questions.map { it.question })
    }
}
