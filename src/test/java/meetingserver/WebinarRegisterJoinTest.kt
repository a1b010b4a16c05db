package meetingserver

import app.util3.MeetingConstants
import android.app.DownloadManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplay
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.ixvalor.fragment.QuestionsFragment
import app.ixvalor.fragment.WebinarInfoFragment
import app.util3.MeetingPrefs
import app.webinar.notification.MeetingJoiner
import auth.ApiClientHolder
import meeting.injection.MeetingInjection
import auth.ChatServiceProvider
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.view.activity.FeedBackActivity
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import meeting.webinar.WebinarLaunchActivity
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import sharedpreference.PreferenceStore
import utils.ScheduleRepository

/**
 * Job 29: a registered attendee's "register/join" link, pasted on the webinar launch screen, opens the webinar's join with its
 * session; the webinar's screen then joins the session with the registrant's key, lists the webinar's questions and asks one
 * (job 31).
 */
@RunWith(RobolectricTestRunner::class)
class WebinarRegisterJoinTest : ServerTest() {
    @After
    fun stop() {
        MeetingJoiner.dialog = null
        ApiClientHolder.updateDomain("", "") // the webinar's join sent the meeting calls to this test's server
        MeetingInjection.clearHandoutRepository() // and made the session's handouts' repository
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the launcher's splash plays where views draw
    fun registeredLinkOpensTheWebinarJoin() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val link = "https://webinar.nimbus-com.example/meeting/register/join?sessionId=x&registerKey=r1&uname=Ann"
        val activity = joinOnLauncher(link.replace("sessionId=x", "sessionId=$key")).get()
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(WebinarJoinDeeplinkActivity::class.java.name, started.component?.className)
        assertEquals(link.replace("sessionId=x", "sessionId=$key"), started.getStringExtra(MeetingConstants.IntentExtras.joinLink))
        // the link's screen fetches the webinar (from the server the meeting.baseUrl setting names) and offers its join settings
        Robolectric.buildActivity(WebinarJoinDeeplinkActivity::class.java, started).setup()
        val title = activity.getString(R.string.VideoSettingsActivity_Label_3)
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title } }
    }

    @Test
    fun joinedWebinarListsItsQuestions() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        var asked: String? = null
        HttpClient.postJsonStrict("${ChatServiceProvider.getBaseUrl()}/api/v0/$key/question.json", """{"question":{"question":"Slides?"}}""") { asked = it ?: "{}" }
        await { asked }
        val screen = joinedScreen(key)
        val questions = await { (screen.currentFragment as? QuestionsFragment)?.adapter }
        assertEquals(listOf("Slides?" to "attendee"), questions.questions.map { it.question to it.questionedBy })
        // the attendee asks one: it is kept as the registrant's and listed after the other
        screen.requireViewById<EditText>(R.id.et_question).setText("Recording?")
        screen.requireViewById<View>(R.id.btn_send).performClick()
        await { questions.questions.takeIf { it.size == 2 } }
        assertEquals(listOf("Slides?" to "attendee", "Recording?" to "r1"), questions.questions.map { it.question to it.questionedBy })
    }

    /** Job 31: a question ended with a line break is asked without it. */
    @Test
    fun questionIsAskedWithoutItsLineBreak() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val screen = joinedScreen(JSONObject(await { reply }).getJSONObject("session").getString("meetingKey"))
        val questions = await { (screen.currentFragment as? QuestionsFragment)?.adapter }
        screen.requireViewById<EditText>(R.id.et_question).setText("Recording?\n")
        screen.requireViewById<View>(R.id.btn_send).performClick()
        assertEquals(listOf("Recording?"), await { questions.questions.takeIf { it.isNotEmpty() } }.map { it.question })
    }

    /**
     * Job 30 on the webinar screen: once joined, the poll the webinar's server holds is fetched (the webinar's poll API)
     * with its options, and the polls entry opens the list that shows it; a tap on the poll opens its sheet, where the
     * attendee's answer is sent and kept. Once the organiser shows the results, a tap on the poll shows each option's share.
     */
    @Test
    fun joinedWebinarOffersItsPolls() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val pollId = server.addPoll(key, "Lunch?", "2", listOf("Yes", "No"))
        val screen = joinedScreen(key)
        await { screen.requireViewById<View>(R.id.webinarPolls).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("Lunch?"), screen.pollViewModel.pollsLiveData.value!!.map { it.question })
        assertEquals(listOf("Yes", "No"), screen.pollViewModel.pollOptions.value!!.map { it.text })
        // the polls entry opens the list, which shows the poll
        screen.requireViewById<View>(R.id.webinarPolls).performClick()
        await { texts(screen.window.decorView).takeIf { "Lunch?" in it } }
        // a tap on the poll opens its sheet; "Yes" chosen and sent is the attendee's answer, which the server keeps
        screen.window.decorView.requireViewById<View>(R.id.view_result).performClick()
        val sheet = await<View> { screen.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_DETAIL_TAG)?.view }
        await { views(sheet).filterIsInstance<RadioButton>().find { it.text == "Yes" } }.performClick()
        sheet.requireViewById<View>(R.id.btn_send).performClick()
        await { screen.pollViewModel.pollsLiveData.value!!.single().takeIf { it.isAnswered } }
        var refreshed: Boolean? = null
        screen.refreshPollsThen(true) { refreshed = true }
        await { refreshed }
        assertEquals(listOf(true), screen.pollViewModel.pollsLiveData.value!!.map { it.isAnswered })
        // the organiser shows the results (the stand-in's publish route); the list fetched again offers them
        val published = URL("${server.baseUrl}/meeting/api/v0/z/session/poll/$pollId.json").openConnection() as HttpURLConnection
        published.requestMethod = "PUT"
        published.doOutput = true
        published.outputStream.use { it.write("""{"poll":{"isPollResultsShown":"1"}}""".toByteArray()) }
        assertEquals(200, published.responseCode)
        refreshed = null
        screen.refreshPollsThen(true) { refreshed = true }
        await { refreshed }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the list's guard against a double tap
        screen.window.decorView.requireViewById<View>(R.id.poll_list_item_layout).performClick()
        val results = await<View> { screen.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.POLL_RESULT_TAG)?.view }
        assertEquals(listOf("Lunch?", "Yes", "100%", "No", "0%"), texts(results))
    }

    /** The webinar's about page: the screen's info entry shows the webinar's title and presenter (WebinarInfoFragment). */
    @Test
    @Config(qualifiers = "h1000dp")
    fun infoShowsTheWebinarsTitleAndPresenter() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar","presenterName":"Ann Host"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val screen = joinedScreen(key)
        screen.requireViewById<View>(R.id.webinarInfo).performClick()
        val info = await { (screen.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.INFO_TAG) as? WebinarInfoFragment)?.view }
        assertEquals("Talk", info.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Ann Host", info.requireViewById<TextView>(R.id.tv_presenter).text.toString())
    }

    /**
     * Job 36 from the about page: a registrant (no account) taps feedback, which opens the rating screen on the joined
     * session; the stars, address and comment sent from it reach the webinar's server with the session's token.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun infoFeedbackSendsTheRating() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val screen = joinedScreen(key)
        val token = await { screen.meetingData }.token
        screen.requireViewById<View>(R.id.webinarInfo).performClick()
        val info = await { (screen.supportFragmentManager.findFragmentByTag(WebinarJoinActivity.INFO_TAG) as? WebinarInfoFragment)?.view }
        info.requireViewById<View>(R.id.btn_submit_feedback).performClick()
        val rating = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        rating.binding.ratingBar.rating = 4f
        rating.binding.etFeedbackEmail.setText("ann@example.com")
        rating.binding.etFeedbackComment.setText("Clear audio")
        rating.binding.doneIcon.performClick()
        val sent = await {
            JSONObject(URL("${server.baseUrl}/api/v1/z/sessions/$key.json").readText()).getJSONObject("session").optJSONArray("feedback")?.getJSONObject(0)
        }
        assertEquals(listOf("4", "ann@example.com", "Clear audio", token), listOf("rating", "email", "comment", "token").map(sent::getString))
    }

    /** Job 36: the rating screen hides its done icon while the keyboard is up (the keyboard's opening was told as its closing). */
    @Test
    fun feedbackHidesTheDoneIconWhileTheKeyboardIsUp() {
        val rating = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val content = rating.requireViewById<View>(android.R.id.content)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        val display = ShadowDisplay.getDefaultDisplay()
        shadowOf(display).setHeight(display.height / 2) // the keyboard covers the lower half
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, rating.binding.doneIcon.visibility)
    }

    /**
     * Job 32 on the webinar screen: the handouts entry lists the handout the organiser shared, and a tap on it hands its
     * link, under the webinar's server, to the download manager (it failed on the session token and on an unset server).
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun tappedHandoutDownloads() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val id = server.addHandout(key, "slides.pdf", "PDF")
        val share = URL("${server.baseUrl}/meeting/api/v1/z/session/$key/handout/share").openConnection() as HttpURLConnection
        share.requestMethod = "POST"
        share.setRequestProperty("Content-Type", "application/json")
        share.doOutput = true
        share.outputStream.use { it.write("""{"handoutIds":["$id"]}""".toByteArray()) }
        assertEquals(200, share.responseCode)
        val screen = joinedScreen(key)
        await { screen.requireViewById<View>(R.id.webinarHandouts).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val row = await {
            val root = views(screen.window.decorView).filterIsInstance<ComposeView>().firstOrNull()?.getChildAt(0) as? RootForTest
            root?.measureAndLayoutForTest()
            root?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull {
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "slides.pdf" } == true
            }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val downloads = Shadow.extract<ShadowDownloadManager>(screen.getSystemService(DownloadManager::class.java))
        val link = Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(0L)).uri.toString()
        assertEquals("${server.baseUrl}/meeting/api/v1/-1/session/$key/handout/$id/open", link.substringBefore('?'))
        // what the download manager fetches there: the handout's file
        val file = URL(link).openConnection() as HttpURLConnection
        assertEquals("application/pdf" to "attachment; filename=\"slides.pdf\"", file.contentType to file.getHeaderField("Content-Disposition"))
        // back to the questions (the handouts' page, left composed while its download runs, starved later tests' screens)
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The webinar's screen once joined: what WebinarJoinDeeplinkActivity keeps of the registrant's link, and the details the launcher's join fetched. */
    private fun joinedScreen(key: String): WebinarJoinActivity {
        PreferenceStore.putString(MeetingPrefs.registerKey, "r1")
        var details: MeetingDetails? = null
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details = it })
        val launcher = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get()
        var loaded: Boolean? = null
        ScheduleRepository.getWebinarDetail(launcher, await { details }) { loaded = true }
        await { loaded }
        return Robolectric.buildActivity(WebinarJoinActivity::class.java).setup().get()
    }

    /** Job 13 on the webinar launch screen: a registrant's link to a webinar not yet started shows it waiting; once the organiser starts it, its join opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun notStartedWebinarJoinsOnceStarted() {
        var reply: String? = null
        HttpClient.postJsonStrict("${ChatServiceProvider.getBaseUrl()}/api/v1/7/sessions.json", """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val controller = joinOnLauncher("https://webinar.nimbus-com.example/meeting/register/join?sessionId=$key&registerKey=r1&uname=Ann")
        try {
            val launcher = controller.get()
            await { launcher.supportFragmentManager.findFragmentByTag("WebinarNotStartedViewBottomSheetFragment") }
            assertEquals(null, shadowOf(launcher).peekNextStartedActivity())
            reply = null
            HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"meetingKey":"$key"}}""") { reply = it ?: "{}" }
            await { reply }
            // the launcher polls the webinar's state (every 15 s near its start) until it is started
            val started = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); shadowOf(launcher).nextStartedActivity }
            assertEquals(WebinarJoinDeeplinkActivity::class.java.name, started.component?.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
