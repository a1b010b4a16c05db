package meetingserver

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
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 30 live: the results of a poll the organiser shows while the attendee is in open on the webinar screen (the socket's
 * POLL_RESULT_PUBLISH frame), and close when the organiser hides them again (POLL_RESULT_HIDE).
 */
@RunWith(RobolectricTestRunner::class)
class WebinarPollResultsLiveTest : ServerTest() {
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
    fun shownResultsOpenAndHiddenOnesClose() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar","presenter_email":"host@example.com"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val pollId = withWms.addPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        PreferenceStore.putString(MeetingPrefs.registerKey, "r8")
        var details: MeetingDetails? = null
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details = it })
        var loaded: Boolean? = null
        ScheduleRepository.getWebinarDetail(Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get(), await { details }) { loaded = true }
        await { loaded }
        ScheduleRepository.webinarDetails!!.instanceId = "i30"
        val activity = screen.setup().get()
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        await { activity.pollViewModel.pollsLiveData.value?.takeIf { it.isNotEmpty() } }
        publish(pollId, "1")
        await { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_RESULT_TAG)?.view }
        publish(pollId, "0")
        await { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_RESULT_TAG).let { if (it == null) true else null } }
        assertEquals(listOf("0"), activity.pollViewModel.pollsLiveData.value!!.map { it.pollResultsShown })
    }

    /** The organiser shows ("1") or hides ("0") the poll's results (the stand-in's publish route). */
    private fun publish(pollId: String, shown: String) {
        val request = URL("${withWms.baseUrl}/meeting/api/v0/z/session/poll/$pollId.json").openConnection() as HttpURLConnection
        request.requestMethod = "PUT"
        request.doOutput = true
        request.outputStream.use { it.write("""{"poll":{"isPollResultsShown":"$shown"}}""".toByteArray()) }
        assertEquals(200, request.responseCode)
    }
}
