package com.zoho.meeting.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.event.MeetingEvent
import app.util3.MeetingApiUtils
import app.util3.MeetingConstants
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.R
import com.zoho.meeting.data.Question
import com.zoho.meeting.view.JoinWebinarService
import session.signaling.MeetingData
import ui.handlers.WebinarInsetsListener
import utils.ScheduleRepository

/**
 * The webinar the attendee has joined (ScheduleRepository.webinarDetails). While it is open the
 * join service keeps its ongoing notification; leaving stops the service and closes the screen.
 * The launcher passes "USER_DISABLED_CAMERA"/"USER_DISABLED_MIC" as allowed flags: true means
 * the device stays on.
 * The screen joins the webinar's session on the webinar's server (MeetingApiUtils.joinWebinar: the registrant's
 * participant token) and lists the webinar's questions with their answers; a tap on the screen retries a failed join.
 */
class WebinarJoinActivity : AppCompatActivity() {

    /** The webinar's questions by their id, in the order they came; a question that comes again (answered) replaces its entry. */
    val questions = LinkedHashMap<String, Question>()

    /** The session key of the handout being downloaded, null when none is. */
    var currentSessionKey: String? = null

    /** The session the webinar's server opened for this attendee, null until joined. */
    var meetingData: MeetingData? = null
        private set

    private var joinFailed = false
    private var rootPadding = IntArray(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webinar_join)
        val cameraOn = intent.getBooleanExtra("USER_DISABLED_CAMERA", true)
        val micOn = intent.getBooleanExtra("USER_DISABLED_MIC", true)
        val topic = ScheduleRepository.webinarDetails?.topic ?: ""
        showTopic(topic)
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarDevices).text = getString(
            R.string.webinar_devices,
            getString(if (cameraOn) R.string.webinar_device_on else R.string.webinar_device_off),
            getString(if (micOn) R.string.webinar_device_on else R.string.webinar_device_off)
        )
        ActivityCompat.requireViewById<View>(this, R.id.webinarLeave).setOnClickListener { leave() }
        val root = ActivityCompat.requireViewById<View>(this, R.id.webinarRoot)
        rootPadding = intArrayOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(root, WebinarInsetsListener(this))
        root.setOnTouchListener(ActivityTouchListener(this))

        if (savedInstanceState == null) {
            val start = Intent(this, JoinWebinarService::class.java)
                .setAction(MeetingConstants.ServiceActions.startForegroundAction)
            if (micOn) start.putExtra(MeetingConstants.ServiceActions.serviceTypeKey, JoinWebinarService.ACTION_MICROPHONE)
            startService(start)
        }
        joinSession()
    }

    private fun showTopic(topic: String) {
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarTopic).text =
            Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Joins the webinar's session as the signed-in user (else as the registrant whose key the join link stored), then
     * fetches its questions; a refused join is shown and waits for a tap (retryConnection).
     */
    private fun joinSession() {
        val details = ScheduleRepository.webinarDetails ?: return
        val sdk = IAMOAuth2SDK.getInstance(this)
        joinFailed = false
        showStatus(getString(R.string.webinar_joining))
        MeetingApiUtils.joinWebinar(
            details.meetingKey,
            sdk.getCurrentUser()?.email ?: "",
            sdk.isUserSignedIn(),
            details,
            webserverUrl = details.webServer ?: ""
        ) { data, _, _, _ ->
            if (isFinishing) return@joinWebinar
            meetingData = data
            if (data == null) {
                joinFailed = true
                showStatus(getString(R.string.webinar_join_failed))
            } else {
                showStatus("")
                fetchQuestions()
            }
        }
    }

    /** The webinar's questions as its server lists them to this attendee. */
    private fun fetchQuestions() {
        MeetingApiUtils.getQuestions(ScheduleRepository.webinarDetails?.instanceId) { list ->
            runOnUiThread { list.forEach { handleQuestion(it.questionId, it) } }
        }
    }

    private fun showStatus(text: String) {
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarStatus).apply {
            this.text = text
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** A question of the webinar, new or again with its answers: kept under its id and the list shown anew. */
    fun handleQuestion(questionId: String, question: Question) {
        questions[questionId] = question
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarQuestions).text =
            questions.values.joinToString("\n") { asked ->
                (listOf(getString(R.string.webinar_question, asked.question, asked.questionedBy)) +
                    asked.answers.orEmpty().map { getString(R.string.webinar_answer, it.answer) }).joinToString("\n")
            }
    }

    /**
     * An event of the webinar's session: a new title is shown, the anonymous Q&A switch is kept with the details, and
     * questions opened to all are fetched again (this attendee now sees the others' questions).
     */
    fun handleMeetingEvent(event: MeetingEvent) {
        runOnUiThread {
            when (event) {
                is MeetingEvent.SessionTitleUpdated -> showTopic(event.title)
                is MeetingEvent.AnonymousQuestionEnabled -> ScheduleRepository.webinarDetails?.anonymousQAEnabled = event.enabled
                MeetingEvent.ShowQuestionsToAll -> if (meetingData != null) fetchQuestions()
                else -> Unit
            }
        }
    }

    /** A tap on the screen: a join the server refused (or that could not reach it) is tried again. */
    fun retryConnection() {
        if (joinFailed) joinSession()
    }

    /** The system bars' insets added to the screen's own padding, so nothing lies under them. */
    fun handleActivityInsets(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(rootPadding[0] + bars.left, rootPadding[1] + bars.top, rootPadding[2] + bars.right, rootPadding[3] + bars.bottom)
    }

    private fun leave() {
        startService(
            Intent(this, JoinWebinarService::class.java)
                .setAction(MeetingConstants.ServiceActions.stopForegroundAction)
        )
        ScheduleRepository.clearPendingSession()
        setResult(RESULT_OK)
        finish()
    }
}
