package meetingserver

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ixvalor.fragment.MeetingPollFragment
import app.ixvalor.fragment.QuestionsFragment
import app.recording.QuestionAdapter
import com.zoho.meeting.R
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.util3.MeetingPrefs
import auth.ApiClientHolder
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.util.WebinarWMSUtil
import com.zoho.meeting.view.activity.WebinarJoinActivity
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sharedpreference.PreferenceStore
import utils.ScheduleRepository
import viewmodel.AttendeesViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory

/**
 * Job 31 live: on a server that names its WMS host, the joined attendee's webinar screen opens its messaging socket,
 * and a question another attendee asks afterwards shows on the screen without a new fetch.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarLiveQuestionsTest : ServerTest() {
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
    private val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }.also { loadTrust() }
    private val screen = Robolectric.buildActivity(WebinarJoinActivity::class.java)

    init {
        WebinarWMSUtil.wmsJoined = false // a webinar screen of an earlier test class may have left its socket's mark
    }

    @After
    fun stopAll() {
        screen.pause().stop().destroy()
        WebinarWMSUtil.wmsJoined = false
        ApiClientHolder.updateDomain("", "")
        MeetingInjection.clearHandoutRepository()
        withWms.close()
        wms.close()
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        loadTrust()
    }

    /**
     * The JVM's trusted certificates loaded anew from the javax.net.ssl.trustStore* settings. The JDK keeps them for the
     * whole JVM (sun.security.ssl.TrustStoreManager) and could give the ones an earlier class's clients had loaded (the
     * system's, after WebinarStreamTest and WebinarRegisterJoinTest) under these settings: the first test's socket
     * client then trusted the system's certificates, not the stand-in's, and its handshake failed.
     */
    private fun loadTrust() = TrustManagerFactory.getInstance("PKIX", "SunJSSE").init(null as KeyStore?)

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

    /**
     * Job 31 live: an answer to a question on the screen (the socket's QUESTION_ANSWERED_ATTENDEE frame, which the stand-in
     * does not send: given here to the screen's socket handler) shows with it without a new fetch.
     */
    @Test
    fun answerShowsLive() {
        val (_, activity, questions) = screenWithAQuestion("r12")
        val asked = questions.questions.single()
        val answer = """{"questionId":"${asked.questionId}","question":"Slides?","questionTime":"${asked.questionTime}","answer":"After the talk",""" +
            """"answeredBy":"host","answerTime":"${asked.questionTime}","answerType":"public"}"""
        frame(activity, """{"feature":"QA","type":"QUESTION_ANSWERED_ATTENDEE","payload":$answer}""")
        assertEquals(listOf("After the talk"), await { activity.questions.single().answers?.takeIf { it.isNotEmpty() } }.map { it.answer })
        // the answer's row under its question shows its text
        await { views(activity.window.decorView).filterIsInstance<TextView>().find { it.text.toString() == "After the talk" } }
    }

    /** Job 30 live: a poll the organiser launches while the attendee is in opens on the webinar screen, to be answered. */
    @Test
    fun launchedPollShowsLive() {
        val (key, activity) = joinedScreen("r3")
        await { (activity.currentFragment as? QuestionsFragment)?.adapter }
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        withWms.launchPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        val sheet = await<View> { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_DETAIL_TAG)?.view }
        val texts = await { views(sheet).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Yes" in it } }
        assertEquals(listOf("Lunch?", "Yes", "No"), texts.filter { it in setOf("Lunch?", "Yes", "No") })
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.webinarPolls).visibility)
        activity.finish() // the screen's poll repository (bound to this socket) goes with it
    }

    /**
     * Job 32 live: a handout the organiser shares while the attendee is in (the socket's HANDOUT_SHARED frame, which the
     * stand-in does not send: given here to the screen's socket handler) joins the session's handouts.
     */
    @Test
    fun sharedHandoutIsListedLive() {
        val (key, activity) = joinedScreen("r10")
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        val id = withWms.addHandout(key, "slides.pdf", "PDF")
        val share = URL("${withWms.baseUrl}/meeting/api/v1/z/session/$key/handout/share").openConnection() as HttpURLConnection
        share.requestMethod = "POST"
        share.setRequestProperty("Content-Type", "application/json")
        share.doOutput = true
        share.outputStream.use { it.write("""{"handoutIds":["$id"]}""".toByteArray()) }
        assertEquals(200, share.responseCode)
        frame(activity, """{"feature":"HANDOUT","type":"HANDOUT_SHARED","payload":{"handoutIds":["$id"]}}""")
        val handouts = (MeetingInjection.requireHandoutRepository().getHandoutsResult() as MeetingResult.Success).data
        assertEquals(listOf("slides.pdf"), await { handouts.value.takeIf { it.isNotEmpty() } }.map { it.displayName })
    }

    /**
     * Job 30 away from the screen: a poll launched while the attendee is elsewhere is a notification (NotificationHelper's
     * poll notice, counting what came while away), whose tap brings the screen back on its polls.
     */
    @Test
    fun pollLaunchedAwayIsNotifiedAndItsTapOpensThePolls() {
        val (key, activity) = joinedScreen("r11")
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        withWms.launchPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        await { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_DETAIL_TAG)?.view }
        screen.pause()
        withWms.launchPoll(key, "Dinner?", "2", listOf("Yes", "No"))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val notice = await { notifications.allNotifications.find { it.extras.getString(Notification.EXTRA_TITLE) == "Poll started" } }
        screen.newIntent(shadowOf(notice.contentIntent).savedIntent).resume()
        await { activity.supportFragmentManager.findFragmentById(R.id.webinarContent) as? MeetingPollFragment }
        assertEquals(null, notifications.allNotifications.find { it.extras.getString(Notification.EXTRA_TITLE) == "Poll started" })
        activity.finish()
    }

    /**
     * Job 30 live: a poll the organiser adds while the attendee is in (the socket's POLL_REFRESH frame, which the stand-in
     * does not send: given here to the screen's socket handler) is offered on the screen.
     */
    @Test
    fun addedPollIsOffered() {
        val (key, activity) = joinedScreen("r9")
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.webinarPolls).visibility)
        withWms.addPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        frame(activity, """{"feature":"POLL","type":"POLL_REFRESH"}""")
        await { activity.requireViewById<View>(R.id.webinarPolls).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("Lunch?"), activity.pollViewModel.pollsLiveData.value!!.map { it.question })
        activity.finish()
    }

    /**
     * Job 30 live: the results of a poll the organiser shows while the attendee is in open on the screen (the socket's
     * POLL_RESULT_PUBLISH frame), and close when the organiser hides them again (POLL_RESULT_HIDE).
     */
    @Test
    fun shownPollResultsOpenAndHiddenOnesClose() {
        val key = newWebinar()
        val pollId = withWms.addPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        val (_, activity) = joinedScreen("r8", key)
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        await { activity.pollViewModel.pollsLiveData.value?.takeIf { it.isNotEmpty() } }
        publishPoll(pollId, "1")
        await { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_RESULT_TAG)?.view }
        publishPoll(pollId, "0")
        await { activity.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_RESULT_TAG).let { if (it == null) true else null } }
        assertEquals(listOf("0"), activity.pollViewModel.pollsLiveData.value!!.map { it.pollResultsShown })
        activity.finish()
    }

    /**
     * The organiser's Q&A settings live (the stand-in's changeSetting, the socket's SETTING frames): questions shown to all
     * turn the list into the "view Q&A" notice, whose tap fetches the questions again; anonymous questions allowed offer
     * the anonymous choice.
     */
    @Test
    fun organisersQaSettingsShowLive() {
        val (key, activity) = screenWithAQuestion("r5")
        val qa = activity.currentFragment!!.requireView()
        assertEquals(View.GONE, qa.requireViewById<View>(R.id.question_updated_view).visibility)
        withWms.changeSetting(key, "SHOW_QUESTIONS_TO_ALL", true)
        await { qa.requireViewById<View>(R.id.question_list).takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, qa.requireViewById<View>(R.id.question_updated_view).visibility)
        qa.requireViewById<View>(R.id.view_qa).performClick() // the list cleared and fetched again
        await { activity.questions.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Slides?"), activity.questions.map { it.question })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.question_list, R.id.question_updated_view).map { qa.requireViewById<View>(it).visibility })
        assertEquals(View.GONE, qa.requireViewById<View>(R.id.checkbox_anonymous).visibility)
        withWms.changeSetting(key, "ANONYMOUS_QA", true)
        await { qa.requireViewById<View>(R.id.checkbox_anonymous).takeIf { it.visibility == View.VISIBLE } }
    }

    /**
     * The webinar's attendees: once the organiser shows them to its attendees (the stand-in's changeSetting, the socket's
     * SETTING frame), the entry opens the list the webinar's server holds: the registrant, its own row, on the attendees
     * page, the presenter on the staff page.
     */
    @Test
    @Config(qualifiers = "h1000dp") // room for the list under the screen's entries
    fun joinedWebinarListsItsAttendees() {
        val (key, screen) = joinedScreen("r1")
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.webinarAttendees).visibility)
        withWms.changeSetting(key, "SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT", true)
        await { screen.requireViewById<View>(R.id.webinarAttendees).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val people = ViewModelProvider(screen)[AttendeesViewModel::class.java]
        assertEquals(listOf("r1" to true), await { people.attendeesList.value }.map { it.name to it.isSelf })
        assertEquals(listOf("host" to "presenter"), people.staffList.value!!.map { it.name to it.role })
        await { views(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
            .takeIf { "r1" in it && "Attendees (1)" in it && "Staff (1)" in it } }
    }

    /**
     * Job 29 live: the organiser renames the webinar while the attendee is in (the socket's SESSION_DETAIL frame, which the
     * stand-in does not send: given here to the screen's socket handler); the screen shows the new title, and the webinar's
     * live state (WEBINAR_USER_LIVE_STATE) its attendees entry.
     */
    @Test
    fun renamedWebinarAndItsLiveStateShow() {
        val (_, activity) = joinedScreen("r13")
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        frame(activity, """{"feature":"SESSION_DETAIL","type":"SESSION_TITLE","payload":{"sessionTitle":"Talk, part 2"}}""")
        await { views(activity.window.decorView).filterIsInstance<TextView>().find { it.text.toString() == "Talk, part 2" } }
        // the webinar's live state: the organiser shows its attendees
        frame(activity, """{"feature":"WEBINAR_USER_LIVE_STATE","payload":{"sessionProperties":{"showAttendeestoAll":true}}}""")
        await { activity.requireViewById<View>(R.id.webinarAttendees).takeIf { it.visibility == View.VISIBLE } }
    }

    /** A frame of the webinar's socket, one the stand-in does not send, as the screen's socket handler gets it. */
    private fun frame(activity: WebinarJoinActivity, text: String) {
        val util = WebinarJoinActivity::class.java.getDeclaredField("wmsUtil").apply { isAccessible = true }.get(activity) as WebinarWMSUtil
        util.WebinarCollaborationHandler().reportJson("", "", null, null, text, null, null, null, null, null, null, null, null)
    }

    /** The organiser shows ("1") or hides ("0") the poll's results (the stand-in's publish route). */
    private fun publishPoll(pollId: String, shown: String) {
        val request = URL("${withWms.baseUrl}/meeting/api/v0/z/session/poll/$pollId.json").openConnection() as HttpURLConnection
        request.requestMethod = "PUT"
        request.doOutput = true
        request.outputStream.use { it.write("""{"poll":{"isPollResultsShown":"$shown"}}""".toByteArray()) }
        assertEquals(200, request.responseCode)
    }

    /** The webinar's key, its screen joined by [registerKey] and its questions' list, which holds one another attendee asked. */
    private fun screenWithAQuestion(registerKey: String): Triple<String, WebinarJoinActivity, QuestionAdapter> {
        val (key, activity) = joinedScreen(registerKey)
        val questions = await { (activity.currentFragment as? QuestionsFragment)?.adapter }
        await { WebinarWMSUtil.wmsJoined.takeIf { it } }
        HttpClient.postJsonStrict(String.format(MeetingApiUtils.QUESTION_BASE_URL, ApiClientHolder.domain(), key), """{"question":{"question":"Slides?"}}""") {}
        await { questions.questions.takeIf { it.isNotEmpty() } }
        return Triple(key, activity, questions)
    }

    /** A new webinar's key. */
    private fun newWebinar(): String {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar","presenter_email":"host@example.com"}}""") { reply = it ?: "{}" }
        return JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
    }

    /** The webinar [key] (a new one by default) and its screen opened by the registrant [registerKey] (once the launcher fetched its details). */
    private fun joinedScreen(registerKey: String, key: String = newWebinar()): Pair<String, WebinarJoinActivity> {
        PreferenceStore.putString(MeetingPrefs.registerKey, registerKey)
        var details: MeetingDetails? = null
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details = it })
        var loaded: Boolean? = null
        ScheduleRepository.getWebinarDetail(Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get(), await { details }) { loaded = true }
        await { loaded }
        return key to screen.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
