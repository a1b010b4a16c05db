package meetingserver

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api2.WmsDataSource
import app.meeting3.ConnectionState
import app.meeting3.StreamType
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import screen.ScreenMode

/**
 * Jobs 10 and 8 past the RTC client's validation: the host's Proceed on the pre-join page starts the conference at the RTC
 * server, a guest's joins its room; each goes on over the meeting's WMS session, which then brings the member the
 * server's callback (the start's, the join's offer) to the client's controller, which then joins the conference; with the
 * microphone on, the start's audio goes up over the WebRTC stand-in's connection, answered by the stand-in's media server.
 */
@RunWith(RobolectricTestRunner::class)
class ConferenceStartJoinTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms)

    private val controllers = mutableListOf<MeetingController>()

    @After
    fun stopAll() {
        // Released, their media connections end (without a relay candidate here each would retry every 10 s).
        controllers.forEach { runBlocking { it.dispose(false) } }
        MeetingHandlerImpl.handler.stop()
        WmsDataSource.disconnect()
        withWms.close()
        wms.close()
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun labels(activity: SessionActivityV1) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    /** The RTC client's controller once it has validated a conference, another than [previous]'s. */
    private fun validated(previous: MeetingController?): MeetingController = await {
        ((runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client)
            ?.takeIf { it !== previous && it.state.meetingName.value != null }
    }.also { controllers += it }

    /** The member's state at the RTC server, as the stand-in lists the conference to the holder of the client's access token. */
    private fun state(controller: MeetingController): Int {
        val call = URL("${withWms.baseUrl}/_wmsrtc/v2/conference/${controller.state.meetingName.value}/participants").openConnection() as HttpURLConnection
        call.setRequestProperty("x-client-access-token", controller.state.sessionUuid)
        val list = JSONObject(call.inputStream.reader().readText()).getJSONArray("participantlist")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("userid") == controller.state.participantIdFlow.value }.getInt("state")
    }

    /**
     * The session [screen] of the SDK's start or join, once its client validated the conference and its meeting's WMS session
     * told the server its socket: the page's Proceed, then [check] while frames run on the clock's steps.
     */
    private fun proceed(previous: MeetingController?, screen: ActivityController<SessionActivityV1>, before: (SessionActivityV1) -> Unit = {},
                        check: (SessionActivityV1, MeetingController) -> Unit): MeetingController {
        ShadowChoreographer.setPaused(true) // the proceeding page's loader animates without end
        try {
            val controller = validated(previous)
            clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
            await { withWms.memberSockets(controller.state.meetingName.value!!).takeIf { it.isNotEmpty() } }
            before(screen.get())
            tap(screen.get(), "Proceed")
            check(screen.get(), controller)
            return controller
        } finally {
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun tap(activity: SessionActivityV1, label: String) = await { labels(activity)[label] }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Waits on the clock's steps (the page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    /** Runs [block] as a signed-in user with the microphone's permission, the RTC client's server being the stand-in. */
    private fun signedIn(block: () -> Unit) {
        val saved = listOf("http.proxyHost", "http.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType").associateWith { System.getProperty(it) }
        // The RTC client takes a server named without a port: the JVM's HTTP proxy, the stand-in, answers for it.
        System.setProperty("meeting.baseUrl", "http://meeting.test")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", withWms.baseUrl.substringAfterLast(':'))
        System.setProperty("javax.net.ssl.trustStore", wms.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", WmsServer.STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        try {
            shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // A signed-in user: the meeting's WMS session opens with the user's WMS credentials.
            (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
                UserData("42", "bob@guest.test", "Bob", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
                "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
            block()
        } finally {
            signOut()
            saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @Test
    fun guestsProceedJoinsTheRoomAndHostsStartsTheConference() = signedIn {
        // A guest's join of a meeting its host started elsewhere: the page's Proceed joins the conference's room.
        val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
        joinMeeting("Bob", "Review", withWms.baseUrl)
        val guest = proceed(previous, Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()) { _, controller ->
            clocked { state(controller).takeIf { it == 1 } } // joined the room
            // the join's offer callback reached the controller: its TURN URLs as one group
            assertEquals(listOf(listOf("turn:127.0.0.1:3478")), clocked { controller.mediaController.participantIds })
        }
        MeetingHandlerImpl.handler.stop()

        // The host's start through the SDK: the page's Proceed starts the conference.
        proceed(guest, startMeetingScreen("Cy", "Lee", "Standup", customActions = false)) { screen, controller ->
            assertEquals(ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN), clocked { screen.screenState.value?.takeIf { it != ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN) } })
            assertEquals(1, state(controller)) // joined, as the conference's host started it
            // the start's WMS callback reached the controller: its TURN URL groups, the stand-in's one (no relay runs there)
            assertEquals(listOf(listOf("turn:127.0.0.1:3478")), clocked { controller.mediaController.participantIds })
        }
    }

    /**
     * Jobs 10 and 11: the host's start with the page's microphone on joins the call. The start's audio upstream connects (its
     * offer answered over WMS by the stand-in's media server), and the join completes: the meeting is active and the client's
     * store holds the host's own member, as the server lists it.
     */
    @Test
    fun hostsStartWithTheMicrophoneOnConnectsItsAudioAndJoins() = signedIn {
        val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
        val micOn = { page: SessionActivityV1 -> tap(page, "Turn on microphone"); clocked { labels(page)["Turn off microphone"] }; Unit }
        proceed(previous, startMeetingScreen("Cy", "Lee", "Standup", customActions = false), micOn) { _, _ ->
            val client = MeetingClient.getInstance() as MeetingsClientImpl
            clocked { (client.getSessionUpdates(StreamType.AUDIO_UP_STREAM).valueOrNull as? StateFlow<*>)?.value?.takeIf { it == ConnectionState.CONNECTED } }
            assertEquals(true, runBlocking { client.isMeetingActive.valueOrNull?.first() })
            assertEquals("cy@host.test", clocked { runBlocking { client.fetchLocalMember() }.valueOrNull }.rtcpUserId)
        }
    }
}
