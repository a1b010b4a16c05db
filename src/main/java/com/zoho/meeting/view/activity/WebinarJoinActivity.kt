package com.zoho.meeting.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.CliqUser
import app.meeting.BottomViewHandler
import app.meeting.request.UserType
import app.util3.SdkHostProvider
import app.ixvalor.fragment.MeetingPollFragment
import app.ixvalor.fragment.PollDetailBottomSheetFragment
import app.ixvalor.fragment.QuestionsFragment
import app.ixvalor.fragment.WebinarInfoFragment
import app.event.MeetingEvent
import app.util3.MeetingApiUtils
import app.util3.MeetingConstants
import app.util3.NotificationHelper
import app.util3.LogHelper
import app.util3.SessionStarter
import app.meeting.ui.WebinarJoinViewModel
import com.zoho.rtcp_player.RTCPPlayer
import kotlinx.coroutines.GlobalScope
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.google.gson.Gson
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.data.Question
import com.zoho.meeting.util.WebinarWMSUtil
import com.zoho.meeting.view.JoinWebinarService
import meeting.injection.MeetingInjection
import kotlinx.coroutines.launch
import org.json.JSONObject
import poll.ui.PollResultFragment
import sharedpreference.PreferenceStore
import qna2.QNANetworkService
import session.signaling.MeetingData
import status.viewmodel.PollRepository
import status.viewmodel.PollViewModel
import ui.handlers.WebinarInsetsListener
import utils.ScheduleRepository
import viewmodel.AttendeesViewModel
import webinar.attendees.ui.AttendeesFragment
import webinar.handout.WebinarHandoutFragment
import app.meeting.api.MeetingUrls
import auth.ApiClientHolder

/**
 * The webinar the attendee has joined (ScheduleRepository.webinarDetails). While it is open the
 * join service keeps its ongoing notification; leaving stops the service and closes the screen.
 * The launcher passes "USER_DISABLED_CAMERA"/"USER_DISABLED_MIC" as allowed flags: true means
 * the device stays on.
 * The screen joins the webinar's session on the webinar's server (MeetingApiUtils.joinWebinar: the registrant's
 * participant token) and shows the webinar's questions (QuestionsFragment: the list, asking one) and, on its handouts
 * entry, the handouts the organiser shared (WebinarHandoutFragment); a tap on the screen retries a failed join.
 * Once joined, a webinar that is streamed plays above them (SessionStarter: the webinar's stream asked for by its key,
 * its player's view, GetVideoView).
 */
class WebinarJoinActivity : AppCompatActivity() {

    /** The webinar's questions in the order they came; a question that comes again (answered) replaces its entry. */
    val questions = ArrayList<Question>()

    /** The questions changed while the questions' screen was not showing them; it shows them anew and clears this. */
    var questionsChanged = false

    /** The fragment shown in the screen's content (its tag tells which: questionsTabTag). */
    var currentFragment: Fragment? = null
        private set

    /** The session key of the handout being downloaded, null when none is. */
    var currentSessionKey: String? = null

    /** The session the webinar's server opened for this attendee, null until joined. */
    var meetingData: MeetingData? = null
        private set

    /** The webinar's Q&A over its messaging socket (others' questions, answers), once joined. */
    var qnaService: QNANetworkService? = null
        private set
    private var wmsUtil: WebinarWMSUtil? = null

    /** The webinar's polls as this attendee sees them (the polls' screens share it). */
    val pollViewModel: PollViewModel by lazy { ViewModelProvider(this)[PollViewModel::class.java] }
    private var pollRepository: PollRepository? = null
    /** The screen's poll notices (a poll launched, its results shown or hidden), handed on by the webinar's socket. */
    private val signaling = VertoSignalingCallback()

    /** The organiser let every attendee see all the questions (MeetingEvent.ShowQuestionsToAll). */
    private var questionsVisibleToAll = false
    private var joinFailed = false
    /** The webinar's live stream, while it plays (showStream). */
    val streamView by lazy { ComposeView(this).apply { visibility = View.GONE } }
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
        ActivityCompat.requireViewById<View>(this, R.id.webinarHandouts).setOnClickListener { showHandouts() }
        ActivityCompat.requireViewById<View>(this, R.id.webinarPolls).setOnClickListener { showPolls() }
        ActivityCompat.requireViewById<View>(this, R.id.webinarAttendees).setOnClickListener { showAttendees() }
        ActivityCompat.requireViewById<View>(this, R.id.webinarInfo).setOnClickListener { showInfoDialog() }
        // A poll the list hands on (SessionManager: a participant's tap on it) opens in its sheet, to be answered.
        pollViewModel.selectedPollLiveData.observe(this) { poll -> poll?.let { showPollDetail(it.pollId) } }
        // A poll's results: asked for (false: SessionManager's tap on a poll whose results are shown) are fetched;
        // once come (true: PollResultCallback) they show in their sheet.
        pollViewModel.resultVisibilityLiveData.observe(this) { (pollId, visible) ->
            if (visible) showPollResult(pollId)
            else pollViewModel.fetchPollResult(pollId, PollResultCallback(this, signaling, pollId))
        }
        supportFragmentManager.addOnBackStackChangedListener {
            currentFragment = supportFragmentManager.findFragmentById(R.id.webinarContent)
        }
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
        // The poll notices' channel (and the consent one), for when the attendee is away from the screen.
        NotificationHelper.createChannels(this)
        currentFragment = supportFragmentManager.findFragmentByTag(questionsTabTag())
        joinSession()
    }

    private fun showTopic(topic: String) {
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarTopic).text =
            Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Joins the webinar's session as the signed-in user (else as the registrant whose key the join link stored; as a
     * co-organiser with the digest a co-organiser's link stored), then shows its questions; a refused join is shown and
     * waits for a tap (retryConnection).
     */
    private fun joinSession() {
        val details = ScheduleRepository.webinarDetails ?: return
        val sdk = IAMOAuth2SDK.getInstance(this)
        joinFailed = false
        showStatus(getString(R.string.webinar_joining))
        val digest = PreferenceStore.getNullableString("digest_key", null)
        MeetingApiUtils.joinWebinar(
            details.meetingKey,
            sdk.getCurrentUser()?.email ?: "",
            sdk.isUserSignedIn(),
            details,
            digest ?: "",
            PreferenceStore.getBoolean2("is_co_org", false) && digest != null,
            webserverUrl = details.webServer ?: ""
        ) { data, _, wmsUserId, guestAccessToken ->
            if (isFinishing) return@joinWebinar
            meetingData = data
            if (data == null) {
                joinFailed = true
                showStatus(getString(R.string.webinar_join_failed))
            } else {
                showStatus("")
                // The session's handouts as an attendee sees them (the shared ones), on this session's token; their open
                // links are under the webinar's server (a meeting's join settings set it for the SDK's join).
                MeetingUrls.baseUrlOverride = ApiClientHolder.domain()
                MeetingInjection.clearHandoutRepository()
                MeetingInjection.initHandoutRepository(
                    lifecycleScope, BottomViewHandler.createDataManager(SdkHostProvider(this), this), details.meetingKey,
                    details.zsoid ?: "", data.token, sdk.getCurrentUser()?.zuid ?: "", UserType.PARTICIPANT,
                    details.instanceId ?: ""
                )
                enableHandoutPm()
                // The webinar's polls on its server (PollRepository's WebinarApi), for this session's role and token.
                pollViewModel.updateMeetingData(data, details)
                if (details.instanceId != null && details.zsoid != null) pollRepository = PollRepository.getOrCreate(pollViewModel.meetingToken)
                connectMessaging(details, data, wmsUserId, guestAccessToken)
                refreshPollsThen(true) {}
                fetchQuestions(true) { showQuestions() }
                startStream(details.meetingKey)
            }
        }
    }

    /**
     * The webinar's live stream (SessionStarter.fetchLibraryToken: the stream's viewer, its player set up), shown once its
     * player is set up; a webinar not streamed, or a stream that fails, leaves the screen without it (the reason logged).
     */
    private fun startStream(webinarKey: String) {
        SessionStarter.fetchLibraryToken(this, webinarKey,
            onSuccessCallBack = { runOnUiThread { showStream() } },
            onFailureCallback = { reason -> LogHelper.logVerbose("HLS", reason ?: ""); runOnUiThread { endStream() } },
            onRetryCallback = { reason -> LogHelper.logVerbose("HLS", reason ?: "") },
            onAddEvent = { _, message -> LogHelper.logVerbose("HLS", message) })
    }

    /**
     * The stream's player view (SessionStarter.GetVideoView) above the questions, once the stream's player is set up: it
     * plays while the stream is on; its end or refusal ends it here.
     */
    private fun showStream() {
        if (isFinishing) return
        if (streamView.parent == null) {
            val viewModel = ViewModelProvider(this)[WebinarJoinViewModel::class.java]
            val root = ActivityCompat.requireViewById<LinearLayout>(this, R.id.webinarRoot)
            root.addView(streamView, root.indexOfChild(ActivityCompat.requireViewById(this, R.id.webinarContent)),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            streamView.setContent {
                SessionStarter.GetVideoView(this, viewModel, OnFailureCallBack = { endStream() }, onSuccessCallBack = {},
                    onSessionEndCallBack = { endStream() }, onClickable = {})
            }
        }
        streamView.visibility = View.VISIBLE
    }

    private fun endStream() {
        SessionStarter.stopAndReset()
        streamView.visibility = View.GONE
    }

    /**
     * Opens the attendee's messaging socket (WebinarWMSUtil, consumer: the WMS id and guest key the join gave) with the
     * Q&A service as its question handler: questions others raise join the list (QnaCollector), the organiser's Q&A
     * settings are applied (QnaSettingCollector) and its session events handled (MeetingEventCollector).
     */
    private fun connectMessaging(details: MeetingDetails, data: MeetingData, wmsUserId: String?, guestAccessToken: String?) {
        // The socket's host is the one the webinar's server names (its media parameters' wmsMobileDomain).
        val wmsDomain = data.params?.wmsMobileDomain ?: return
        if (wmsUserId.isNullOrEmpty() || wmsUtil != null) return
        val qna = QNANetworkService()
        val util = WebinarWMSUtil(
            CliqUser(wmsUserId, details.zsoid), details.meetingKey, wmsDomain, wmsUserId, guestAccessToken
        )
        util.setQaHandler(qna)
        // Polls launched or published over the socket reach the repository's poll service (PollNetworkService).
        pollRepository?.let { repository -> repository.webinarApi?.let { repository.initialize(util, it) } }
        qnaService = qna
        wmsUtil = util
        lifecycleScope.launch { setQnaCollector(qna) }
        lifecycleScope.launch { util.settingsFlow.collect(QnaSettingCollector(this@WebinarJoinActivity, util)) }
        lifecycleScope.launch { util.questionFlow.collect(MeetingEventCollector(this@WebinarJoinActivity)) }
        util.startConnection()
    }

    /** The questions' screen in the content, once the session is joined (it reads the session's role and token). */
    private fun showQuestions() {
        if (currentFragment != null || supportFragmentManager.isStateSaved) return
        val fragment = QuestionsFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.webinarContent, fragment, questionsTabTag()).commitNow()
        currentFragment = fragment
    }

    /** The handouts' screen over the questions; back returns to them. */
    private fun showHandouts() {
        if (supportFragmentManager.findFragmentByTag(WebinarHandoutFragment.TAG) != null || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.webinarContent, WebinarHandoutFragment.newInstance(meetingData?.token, false), WebinarHandoutFragment.TAG)
            .addToBackStack(WebinarHandoutFragment.TAG)
            .commit()
    }

    /** The polls' screen (MeetingPollFragment: the list, SessionManager) over the questions; back returns to them. */
    private fun showPolls() {
        if (supportFragmentManager.findFragmentByTag(getPollResultTag()) != null || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.webinarContent, MeetingPollFragment.newInstance(), getPollResultTag())
            .addToBackStack(getPollResultTag())
            .commit()
    }

    /**
     * The webinar's people (AttendeesFragment: its attendees and staff pages, AttendeesViewModel shared with them) over
     * the questions, fetched anew from the webinar's server each time; back returns to the questions.
     */
    private fun showAttendees() {
        val details = ScheduleRepository.webinarDetails ?: return
        val data = meetingData ?: return
        if (supportFragmentManager.findFragmentByTag(ATTENDEES_TAG) != null || supportFragmentManager.isStateSaved) return
        ViewModelProvider(this)[AttendeesViewModel::class.java]
            .fetchAttendees(details.zsoid ?: "-1", details.meetingKey, data.token, data.params?.clientid)
        supportFragmentManager.beginTransaction()
            .replace(R.id.webinarContent, AttendeesFragment(), ATTENDEES_TAG)
            .addToBackStack(ATTENDEES_TAG)
            .commit()
    }

    /**
     * The webinar's about page (WebinarInfoFragment: its topic, presenter, agenda and key, the legal links, feedback) over
     * the questions; its close, like back, returns to them.
     */
    fun showInfoDialog() {
        val details = ScheduleRepository.webinarDetails ?: return
        if (supportFragmentManager.findFragmentByTag(INFO_TAG) != null || supportFragmentManager.isStateSaved) return
        val info = WebinarInfoFragment.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("webinarDetails", details)
                putString("clientId", meetingData?.params?.clientid)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.webinarContent, info, INFO_TAG)
            .addToBackStack(INFO_TAG)
            .commit()
    }

    /** The poll sheet (PollDetailBottomSheetFragment) over the screen on the poll [pollId], to answer it; an open one turns to it. */
    private fun showPollDetail(pollId: String) {
        (supportFragmentManager.findFragmentByTag(POLL_DETAIL_TAG) as? PollDetailBottomSheetFragment)?.let { return it.selectPoll(pollId) }
        if (supportFragmentManager.isStateSaved) return
        PollDetailBottomSheetFragment.create().apply {
            arguments = Bundle().apply {
                putString(MeetingConstants.IntentExtraNames.POLL_ID, pollId)
                putBoolean(MeetingConstants.IntentExtraNames.IS_SEND_POLL, true)
            }
        }.show(supportFragmentManager, POLL_DETAIL_TAG)
    }

    /** A poll's results (PollResultFragment) over the screen; an open one gives way to them. */
    private fun showPollResult(pollId: String) {
        if (supportFragmentManager.isStateSaved) return
        pollViewModel.resultsPending = false
        (supportFragmentManager.findFragmentByTag(POLL_RESULT_TAG) as? PollResultFragment)?.dismissNow()
        PollResultFragment.newInstance(pollId).show(supportFragmentManager, POLL_RESULT_TAG)
    }

    /** The polls entry is offered (the webinar has polls). */
    private fun showPollsEntry() {
        ActivityCompat.requireViewById<View>(this, R.id.webinarPolls).visibility = View.VISIBLE
    }

    /**
     * The webinar's polls fetched again from its server (the list it gives replaces the one held; refresh: the list's
     * pull-to-refresh asked); once there are any the polls entry is offered. onDone runs when the list came.
     */
    fun refreshPollsThen(refresh: Boolean, onDone: () -> Unit) {
        if (pollRepository == null) return onDone()
        pollViewModel.fetchPollList {
            ActivityCompat.requireViewById<View>(this, R.id.webinarPolls).visibility =
                if (pollViewModel.pollsLiveData.value.isNullOrEmpty() && !it) View.GONE else View.VISIBLE
            onDone()
        }
    }

    /** The handouts entry is offered (true: the session's handouts can be fetched) or withdrawn. */
    fun dispatchPm(enabled: Boolean) {
        ActivityCompat.requireViewById<View>(this, R.id.webinarHandouts).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun questionsFragment(): QuestionsFragment? =
        (currentFragment as? QuestionsFragment)?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }

    /**
     * The webinar's questions as its server lists them to this attendee; refresh drops the ones it no longer lists.
     * onDone runs on the main thread once they are in.
     */
    fun fetchQuestions(refresh: Boolean, onDone: (() -> Unit)? = null) {
        MeetingApiUtils.getQuestions(ScheduleRepository.webinarDetails?.instanceId) { list ->
            runOnUiThread {
                if (refresh) questions.retainAll { kept -> list.any { it.questionId == kept.questionId } }
                list.forEach { handleQuestion(it.questionId, it) }
                onDone?.invoke()
            }
        }
    }

    /** A question of the webinar, new or again with its answers: kept in its place (a new one last) and shown. */
    fun handleQuestion(questionId: String, question: Question) {
        val index = questions.indexOfFirst { it.questionId == questionId }
        if (index >= 0) questions[index] = question else questions.add(question)
        questionsFragment()?.loadQuestions() ?: run { questionsChanged = true }
    }

    /** Changes the questions in place (QuestionsFragment clears them before fetching them again). */
    fun modifyQuestions(change: (ArrayList<Question>) -> Unit) {
        change(questions)
        questionsChanged = true
    }

    /** The webinar's question settings: its details (showQuestionToAllUpdated: the organiser opened the questions to all). */
    fun questionSettings(): MeetingDetails = checkNotNull(ScheduleRepository.webinarDetails)

    fun isQuestionVisibilityEnabled(): Boolean = questionsVisibleToAll

    /**
     * Questions go to the webinar's question API (MeetingApiUtils.submitQuestion), which takes QuestionPayload's JSON;
     * no socket carries a plain question here.
     */
    fun sendsPlainQuestions(): Boolean = false

    /**
     * Asks a question (QuestionPayload's JSON, which carries isAnonymous); the question the server kept joins the list and
     * the input is reset.
     */
    fun sendQuestion(message: String, isAnonymous: Boolean) {
        MeetingApiUtils.submitQuestion(ScheduleRepository.webinarDetails?.instanceId, message) { reply ->
            val asked = reply?.let { JSONObject(it).optJSONObject("question") }
                ?.let { Gson().fromJson(it.toString(), Question::class.java) }
            runOnUiThread {
                if (asked != null) handleQuestion(asked.questionId, asked)
                questionsFragment()?.resetListAndKeyboard()
            }
        }
    }

    private fun showStatus(text: String) {
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarStatus).apply {
            this.text = text
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * An event of the webinar's session: a new title is shown, the anonymous Q&A switch is kept and offered, and
     * questions opened to all are announced on the questions' screen (its "view Q&A" fetches them again).
     */
    fun handleMeetingEvent(event: MeetingEvent) {
        runOnUiThread {
            when (event) {
                is MeetingEvent.SessionTitleUpdated -> showTopic(event.title)
                is MeetingEvent.AnonymousQuestionEnabled -> {
                    ScheduleRepository.webinarDetails?.anonymousQAEnabled = event.enabled
                    (currentFragment as? QuestionsFragment)?.setAnonymous(event.enabled)
                }
                MeetingEvent.ShowQuestionsToAll -> {
                    questionsVisibleToAll = true
                    ScheduleRepository.webinarDetails?.showQuestionToAllUpdated = true
                    questionsFragment()?.refreshOrganizerViews()
                }
                // A question answered (the socket's QA frame): its answer asked for by the question's id (fetchQuestionsTask:
                // the one the frame brought, else the question fetched again) joins the list.
                is MeetingEvent.OnWMSAnswerReceived ->
                    lifecycleScope.launch { fetchQuestionsTask(event.questionId, JSONObject(event.message.toString())) }
                MeetingEvent.PollAdded -> if (pollRepository != null) signaling.onNewPollAdded()
                // The organiser's handouts changed: the session's handouts follow, as an attendee's (WmsEventCollector's call).
                is MeetingEvent.HandoutItemsShared, is MeetingEvent.HandoutItemsAdded, is MeetingEvent.HandoutItemsRevoked,
                is MeetingEvent.HandoutItemsRemoved, is MeetingEvent.HandoutItemUpdated ->
                    runCatching { MeetingInjection.requireHandoutRepository() }.getOrNull()?.onWmsMessage(event, false)
                is MeetingEvent.PollStarted -> if (pollRepository != null) signaling.onPollStart(event.pollId)
                is MeetingEvent.PollResultUpdate -> if (pollRepository != null) {
                    if (event.isResultsShown) signaling.onPollShow(event.pollId) else signaling.onPollHide(event.pollId)
                }
                // The organiser shows the webinar's people to its attendees (or no longer does): the attendees entry.
                is MeetingEvent.ShowAttendeesList -> ActivityCompat.requireViewById<View>(this, R.id.webinarAttendees).visibility =
                    if (event.showAttendeeList) View.VISIBLE else View.GONE
                else -> Unit
            }
        }
    }

    /** The organiser opened the questions to all attendees (true) or closed them again. */
    fun updateShowQuestionsToAll(enabled: Boolean) {
        questionsVisibleToAll = enabled
        ScheduleRepository.webinarDetails?.showQuestionToAllUpdated = enabled
        questionsFragment()?.refreshOrganizerViews()
    }

    /** The organiser allowed (or no longer allows) anonymous questions. */
    fun setAnonymousQAEnabled(enabled: Boolean) = handleMeetingEvent(MeetingEvent.AnonymousQuestionEnabled(enabled))

    /** A tap on the screen: a join the server refused (or that could not reach it) is tried again. */
    fun retryConnection() {
        if (joinFailed) joinSession()
    }

    /** The system bars' insets added to the screen's own padding, so nothing lies under them. */
    fun handleActivityInsets(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(rootPadding[0] + bars.left, rootPadding[1] + bars.top, rootPadding[2] + bars.right, rootPadding[3] + bars.bottom)
    }

    /** Leaving the screen: the poll notices' counts start again (a notification counts what came while away). */
    override fun onPause() {
        super.onPause()
        pollViewModel.resetCounters()
    }

    /** A poll notification's tap (NotificationHelper: openPollBroadcast) opens the polls; its notices go. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action != MeetingConstants.ServiceActions.ServiceActionNames.openPollBroadcast) return
        NotificationHelper.cancelPollNotifications()
        pollViewModel.resetCounters()
        showPolls()
    }

    override fun onDestroy() {
        // The handouts' repository lives on this screen's scope: it goes with the screen.
        if (isFinishing) MeetingInjection.clearHandoutRepository()
        wmsUtil?.removeQaHandler()
        if (isFinishing) PollRepository.clearInstance()
        // The stream's player session goes with the screen.
        if (isFinishing && SessionStarter.isStreaming.value) {
            SessionStarter.stopAndReset()
            GlobalScope.launch { RTCPPlayer.getInstance().endLiveStreaming(applicationContext) }
        }
        wmsUtil?.disconnect()
        qnaService?.close()
        super.onDestroy()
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

    /**
     * The screen's poll notices, as the media signaling's callback (ZWConSignaling.VertoCallback) names them; the webinar's
     * socket hands them on here (handleMeetingEvent). Each fetches what changed through PollViewModel, which the poll the
     * socket pushed with the notice answers (PollNetworkService), else the webinar's server.
     */
    inner class VertoSignalingCallback {
        /** A poll the organiser added (the POLL_REFRESH frame, "poll created"): the list fetched again offers it. */
        fun onNewPollAdded() {
            notifyAway(MeetingConstants.PollEventTypes.NEW_POLL_ADDED, pollViewModel.handlePollEvent(MeetingConstants.PollEventTypes.NEW_POLL_ADDED))
            refreshPollsThen(true) {}
        }

        /** A poll launched: fetched with its options, the polls entry offered and the poll opened to be answered. */
        fun onPollStart(pollId: String) {
            notifyAway(MeetingConstants.PollEventTypes.POLL_START, pollViewModel.handlePollEvent(MeetingConstants.PollEventTypes.POLL_START))
            pollViewModel.fetchLivePolls(pollId) { if (it) showPollsEntry() }
        }

        /** A poll's results shown to everyone: fetched (the ones pushed), then shown (PollResultCallback). */
        fun onPollShow(pollId: String) {
            notifyAway(MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW,
                pollViewModel.handlePollEvent(MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW, pollId))
            pollViewModel.fetchPollResult(pollId, PollResultCallback(this@WebinarJoinActivity, this, pollId), false)
        }

        /** A poll's results hidden again: its row follows and its results' sheet closes. */
        fun onPollHide(pollId: String) {
            pollViewModel.handlePollEvent(MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_HIDE, pollId)
            updatePollResult(pollId, MeetingConstants.PollVisibilityStates.HIDDEN.value)
            (supportFragmentManager.findFragmentByTag(POLL_RESULT_TAG) as? PollResultFragment)
                ?.takeIf { it.arguments?.getString(MeetingConstants.IntentExtraNames.POLL_ID) == pollId }?.dismissAllowingStateLoss()
        }

        /** Away from the screen (not resumed) a poll notice is a notification, [count] its events since (PollViewModel's). */
        private fun notifyAway(event: MeetingConstants.PollEventTypes, count: Int) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            NotificationHelper.showPollNotification(this@WebinarJoinActivity, Bundle().apply {
                putString(MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollEventCodeKey, event.value)
                putInt(MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollCountKey, count)
            })
        }

        /** The poll's results are shown ("1") or hidden ("0") to this attendee: its row in the list follows. */
        fun updatePollResult(pollId: String, visibility: String) {
            pollViewModel.pollsLiveData.value?.find { it.pollId == pollId }?.pollResultsShown = visibility
            pollViewModel.pollsLiveData.value = pollViewModel.pollsLiveData.value
        }
    }

    companion object {
        /** The tag of the questions' screen in the content. */
        @JvmStatic
        fun questionsTabTag(): String = "questions"

        /** The tag of the polls' screen in the content. */
        @JvmStatic
        fun getPollResultTag(): String = "pollResult"

        /** The tag of the poll sheet. */
        const val POLL_DETAIL_TAG = "pollDetail"

        /** The tag of a poll's results' sheet. */
        const val POLL_RESULT_TAG = "pollResultSheet"
        /** The tag of the attendees' screen in the content. */
        const val ATTENDEES_TAG = "attendees"

        /** The tag of the webinar's about page in the content. */
        const val INFO_TAG = "webinarInfo"
    }
}
