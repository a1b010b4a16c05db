package meetingserver

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.chatapi.ChatSessionManager
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import meeting.ReconnectState
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 18 as the app runs it, for a guest joined through the RTC client (the pre-join page's Proceed, as
 * ConferenceStartJoinTest): the in-session page's Leave dialog leaves through the client (the stand-in's member is left);
 * the client's WMS socket lost, the meeting shows reconnecting and, the socket open again, the client rejoins.
 */
@RunWith(RobolectricTestRunner::class)
class RtcClientSessionTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms)
    private val settings = mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to withWms.baseUrl.substringAfterLast(':'),
        "javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12")
    private val saved = settings.keys.associateWith { System.getProperty(it) }

    @Before
    fun signIn() {
        // The RTC client takes a server named without a port: the JVM's HTTP proxy, the stand-in, answers for it.
        System.setProperty("meeting.baseUrl", "http://meeting.test")
        settings.forEach { (name, value) -> System.setProperty(name, value) }
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A signed-in user: the meeting's WMS session opens with the user's WMS credentials.
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "bob@guest.test", "Bob", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
    }

    @After
    fun stopAll() {
        MeetingHandlerImpl.handler.stop()
        WmsDataSource.disconnect()
        withWms.close()
        wms.close()
        signOut()
        saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
    }

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    /** The button whose [property] is [label], on the screen or the dialog shown last. */
    private fun button(screen: SessionActivityV1, property: SemanticsPropertyKey<out List<Any>>, label: String) =
        (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView)).flatMap(::roots)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(property)?.map(Any::toString) == listOf(label) }
            ?.config?.get(SemanticsActions.OnClick)?.action

    /** The member's state at the RTC server (1 joined, 2 left), as the stand-in lists the conference to the client's token. */
    private fun state(controller: MeetingController): Int {
        val call = URL("${withWms.baseUrl}/_wmsrtc/v2/conference/${controller.state.meetingName.value}/participants").openConnection() as HttpURLConnection
        call.setRequestProperty("x-client-access-token", controller.state.sessionUuid)
        val list = JSONObject(call.inputStream.reader().readText()).getJSONArray("participantlist")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("userid") == controller.state.participantIdFlow.value }.getInt("state")
    }

    /** Waits on the clock's steps (the pre-join page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    /** A guest's join of a started meeting: the pre-join page's Proceed once the client validated the conference; then [inSession]. */
    private fun joined(inSession: (SessionActivityV1, MeetingController) -> Unit) {
        val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
        joinMeeting("Bob", "Review", withWms.baseUrl)
        val page = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        ShadowChoreographer.setPaused(true) // the proceeding page's loader animates without end
        try {
            val controller = await { ((runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client)
                ?.takeIf { it !== previous && it.state.meetingName.value != null } }
            clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
            await { withWms.memberSockets(controller.state.meetingName.value!!).takeIf { it.isNotEmpty() } }
            clocked { button(page.get(), SemanticsProperties.Text, "Proceed") }.invoke()
            clocked { state(controller).takeIf { it == 1 } } // joined the room
            inSession(page.get(), controller)
        } finally {
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun leaveDialogsLeaveLeavesTheConferenceThroughTheClient() = joined { screen, controller ->
        clocked { button(screen, SemanticsProperties.ContentDescription, "Leave") }.invoke()
        clocked { button(screen, SemanticsProperties.Text, "Leave") }.invoke()
        assertEquals(2, clocked { state(controller).takeIf { it == 2 } }) // left
    }

    @Test
    fun aLostSocketShowsReconnectingAndTheClientRejoinsOnceItIsOpenAgain() = joined { screen, _ ->
        val reconnect = screen.meetingRepository.reconnectState()
        await { screen.meetingRepository.isConnected().takeIf { it } }
        // The network loses the client's WMS socket (no close frame); the session's library opens it again.
        val wmsId = WmsDataSource.getInstance(MeetingInjection.requireDataManager()).getWmsId()
        ChatSessionManager.sessions.getValue(wmsId).connection.socket.cancel()
        clocked { reconnect.value.takeIf { it == ReconnectState.RECONNECTING } }
        assertEquals(ReconnectState.CONNECTED, clocked { reconnect.value.takeIf { it != ReconnectState.RECONNECTING } })
    }
}
