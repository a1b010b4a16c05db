package meetingserver

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.meeting.action.BottomSheetState
import androidx.compose.ui.semantics.SemanticsActions
import app.context.AppContextHolder
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import screen.ScreenMode

/**
 * Base of the tests that run the RTC client against the stand-ins: the meeting service's with the WMS socket's, at which the
 * client is pointed while a test runs. After it the RTC controllers the test made are released, the SDK stops, the user signed in goes.
 */
abstract class RtcServerTest : ServerTest() {
    protected val context = RuntimeEnvironment.getApplication()
    protected val wms = WmsServer()
    protected val withWms = MeetingServer(wms = wms)
    private val controllers = mutableListOf<MeetingController>()

    /** A guest's join, as Bob, of a meeting on Review its host started elsewhere: its session screen. */
    protected val guestJoin = {
        joinMeeting("Bob", "Review", withWms.baseUrl)
        Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
    }

    @Before
    fun pointAtStandIns() = rtcServer(withWms, wms)

    @After
    fun stopAll() {
        // Released, their media connections end (with their retry loops).
        controllers.forEach { runBlocking { it.dispose(false) } }
        MeetingHandlerImpl.handler.stop()
        WmsDataSource.disconnect()
        withWms.close()
        wms.close()
        signOut()
    }

    /** A signed-in user with the microphone's permission: the meeting's WMS session opens with the user's WMS credentials. */
    protected fun signIn(name: String, email: String, zuid: String = "42") {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData(zuid, email, name, false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
    }

    /** A host's start through the SDK by [first] Lee of a meeting on [topic]: its session screen. */
    protected fun hostStart(first: String, topic: String) = { startMeetingScreen(first, "Lee", topic, customActions = false) }

    /**
     * The session screen that [open] opens, once its client validated the conference and its meeting's WMS session told the
     * server its socket: the pre-join page's Proceed, then [check] while frames run on the clock's steps. The client's controller.
     */
    protected fun proceed(open: () -> ActivityController<SessionActivityV1>, before: (SessionActivityV1) -> Unit = {},
                          check: (SessionActivityV1, MeetingController) -> Any?): MeetingController {
        val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
        val page = open()
        ShadowChoreographer.setPaused(true) // the proceeding page's loader animates without end
        try {
            val controller = await { ((runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client)
                ?.takeIf { it !== previous && it.state.meetingName.value != null } }.also { controllers += it }
            clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
            await { withWms.memberSockets(controller.state.meetingName.value!!).takeIf { it.isNotEmpty() } }
            before(page.get())
            tap(page.get(), "Proceed")
            check(page.get(), controller)
            return controller
        } finally {
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    /** As [proceed], on to the in-session page; then [steps]. */
    protected fun inSession(open: () -> ActivityController<SessionActivityV1>, steps: (SessionActivityV1, MeetingController) -> Any?) = proceed(open) { screen, controller ->
        clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
        // The page follows that state a frame later; till then the pre-join page's buttons carry the bar's labels.
        clocked { bar(screen).takeIf { it.isNotEmpty() } }
        steps(screen, controller)
    }

    /** The host Cy's start of Standup, in session: [steps] with its page, its controller and the meeting's key. */
    protected fun hostInSession(steps: (SessionActivityV1, MeetingController, String) -> Any?) {
        signIn("Cy", "cy@host.test")
        inSession(hostStart("Cy", "Standup")) { screen, host -> steps(screen, host, host.state.meetingName.value!!) }
    }

    /** Bob's join of a meeting its host runs elsewhere, the host in too: [steps] with its page, controller, the key and the host's token. */
    protected fun guestWithHost(steps: (SessionActivityV1, MeetingController, String, String) -> Any?) {
        signIn("Bob", "bob@guest.test")
        inSession(guestJoin) { screen, member ->
            val key = member.state.meetingName.value!!
            val host = guestToken(key, "host@host.test")
            guest(key, host, "room/join")
            steps(screen, member, key, host)
        }
    }

    /**
     * With nobody signed in, the guest's join by link of Review, which its host started and is in: on the launcher its link is
     * pasted, the name form's Join and the pre-join page's Proceed take the guest in session; [steps] with its page, its
     * controller, the key, the host's token and the name form.
     */
    protected fun guestByLink(steps: (SessionActivityV1, MeetingController, String, String, CredentialActivity) -> Any?) {
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize), once per process
        val start = URL(withWms.baseUrl + "/meeting/api/v0/session.json").openConnection() as HttpURLConnection
        start.requestMethod = "POST"; start.doOutput = true; start.setRequestProperty("Content-Type", "application/json")
        start.outputStream.use { it.write("""{"session":{"topic":"Review","presenter_email":"host@host.test"}}""".toByteArray()) }
        val key = JSONObject(start.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        val host = guestToken(key, "host@host.test").also { guest(key, it, "room/join") }

        val splash = Start.launch(Intent(context, SplashActivity::class.java))
        splash.requireViewById<EditText>(R.id.joinLink).setText("https://meet.nimbus-com.example/meeting/join?key=$key")
        splash.requireViewById<View>(R.id.btnJoinWithLink).performClick()
        val form = Start.launch(shadowOf(splash).nextStartedActivity) as CredentialActivity
        form.requireViewById<EditText>(R.id.credentialName).setText("Tariq Aziz")
        form.requireViewById<View>(R.id.credentialJoin).performClick()
        inSession({ Robolectric.buildActivity(SessionActivityV1::class.java, await { shadowOf(context).nextStartedActivity }).setup() }) { screen, member ->
            steps(screen, member, key, host, form)
        }
    }

    /**
     * Opens the participants page as the host does once its own member is listed: its microphone and camera take the bar's
     * room, so the participants button is among the more tools.
     */
    protected fun openParticipants(screen: SessionActivityV1) {
        clocked { button(screen, "Turn on microphone") ?: button(screen, "Turn off microphone") }
        clocked { moreButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()
        clocked { participantsButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A long press on the page's tile that the node labelled [label] lies in (by MotionEvents; its timeout runs in real time),
     * again while the grid still moves, until the repository holds the options sheet that [sheet] takes.
     */
    protected fun longPress(screen: SessionActivityV1, label: String, sheet: (BottomSheetState.MoreOptionBottom) -> Boolean) = clocked {
        val tile = nodes(screen, false).firstOrNull { it.label() == label } ?: return@clocked null
        val root = roots(screen.window.decorView).first { r -> r.semanticsOwner.getAllSemanticsNodes(false).any { it.id == tile.id } } as View
        val at = tile.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        repeat(8) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        (screen.meetingRepository.observeSheets().value.lastOrNull() as? BottomSheetState.MoreOptionBottom)?.takeIf(sheet)
    }

    /** The member [userid] at the RTC server, as the stand-in lists the conference [key] to the holder of the client access [token]. */
    protected fun member(key: String, token: String?, userid: String?): JSONObject {
        val call = URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/participants").openConnection() as HttpURLConnection
        call.setRequestProperty("x-client-access-token", token)
        val list = JSONObject(call.inputStream.reader().readText()).getJSONArray("participantlist")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("userid") == userid }
    }

    /** The client's own member there. */
    protected fun member(controller: MeetingController) =
        member(controller.state.meetingName.value!!, controller.state.sessionUuid, controller.state.participantIdFlow.value)

    /** Its state (1 joined, 2 left). */
    protected fun state(controller: MeetingController) = member(controller).getInt("state")

    /** A participant token of the meeting [key] for [email], as the guest's device asks it. */
    protected fun guestToken(key: String, email: String = "bob@guest.test"): String {
        val call = URL("${withWms.baseUrl}/api/v1/av/participant/token?conf_id=$key&email=$email").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        return JSONObject(call.inputStream.reader().readText()).getString("token")
    }

    /** The guest's conference [action] at the RTC server, with its participant [token] as the client access token. */
    protected fun guest(key: String, token: String, action: String, body: String = "{}") = (URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/$action").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("x-client-access-token", token); setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        inputStream.reader().readText()
    }
}
