package meetingserver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.media.webrtc.TrackKind
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.rtcp_core.connection.WebRtc
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import screen.ScreenMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job 17 on the in-session page after the host's start (its Proceed, as ConferenceStartJoinTest): the more tools' share
 * asks the system for screen capture, the consent given starts the share through the RTC client (its screen upstream
 * connects), the page offers to stop it; its stop ends the share at the stand-in and the page offers the share again.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenSharePageTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms)

    @After
    fun stopAll() {
        MeetingHandlerImpl.handler.stop()
        WmsDataSource.disconnect()
        withWms.close()
        wms.close()
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun buttons(screen: SessionActivityV1) = root(screen.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
        .filter { SemanticsActions.OnClick in it.config }

    private fun button(screen: SessionActivityV1, label: String) =
        buttons(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == label }

    private fun label(screen: SessionActivityV1, description: String) = root(screen.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(false)
        ?.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == description }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The more button: the last button without a label before the bottom tool bar's leave button, in its row. */
    private fun moreButton(screen: SessionActivityV1): SemanticsNode? {
        val leave = button(screen, "Leave") ?: return null
        return buttons(screen).filter { SemanticsProperties.ContentDescription !in it.config && it.boundsInRoot.left < leave.boundsInRoot.left }
            .filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .maxByOrNull { it.boundsInRoot.left }
    }

    /** Waits on the clock's steps (the page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    /** The member's "screenshare" at the stand-in (null before a start or stop), as the conference lists it to the client. */
    private fun sharing(controller: MeetingController): Boolean? {
        val call = URL("${withWms.baseUrl}/_wmsrtc/v2/conference/${controller.state.meetingName.value}/participants").openConnection() as HttpURLConnection
        call.setRequestProperty("x-client-access-token", controller.state.sessionUuid)
        val list = JSONObject(call.inputStream.reader().readText()).getJSONArray("participantlist")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("userid") == controller.state.participantIdFlow.value }
            .takeIf { it.has("screenshare") }?.getBoolean("screenshare")
    }

    @Test
    fun sharedFromTheMoreToolsAfterTheConsentAndStopped() {
        val saved = listOf("http.proxyHost", "http.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType").associateWith { System.getProperty(it) }
        // The RTC client takes a server named without a port: the JVM's HTTP proxy, the stand-in, answers for it.
        System.setProperty("meeting.baseUrl", "http://meeting.test")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", withWms.baseUrl.substringAfterLast(':'))
        System.setProperty("javax.net.ssl.trustStore", wms.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", WmsServer.STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        ShadowChoreographer.setPaused(true) // the proceeding page's loader animates without end
        try {
            shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // A signed-in host: the meeting's WMS session opens with the user's WMS credentials.
            (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
                UserData("43", "sam@host.test", "Sam", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
                "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
            val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
            val page = startMeetingScreen("Sam", "Lee", "Demo", customActions = false)
            try {
                val screen = page.get()
                val controller = await { (runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client
                    ?.takeIf { it !== previous && it.state.meetingName.value != null } }
                clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
                await { withWms.memberSockets(controller.state.meetingName.value!!).takeIf { it.isNotEmpty() } }
                await { root(screen.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                    .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Proceed" } }.click()

                // On the in-session page the share is among the bar's more tools (the bar has no room for it in portrait).
                clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
                clocked { moreButton(screen) }.click()
                clocked { button(screen, "Share screen") }.click()
                // The system's consent screen (MediaProjectionManager's intent), answered as the user allows the capture.
                val consent = await { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 } }
                shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
                // The top bar marks this user's share; the client's controller holds the screen's track, whose upstream is
                // offered with the share's start and connects: the stand-in's member shares.
                clocked { label(screen, "Screen Share Icon") }
                val upstream = controller.mediaController.dataConnection!!
                val track = upstream.primaryTransceiver!!
                assertEquals(TrackKind.Video, track.kind)
                clocked { upstream.connected.takeIf { it } }
                assertEquals(true, sharing(controller))

                // The more tools' stop: the stand-in is told, the screen's track and upstream are released and the page offers
                // the share.
                clocked { moreButton(screen) }.click()
                clocked { button(screen, "Stop sharing") }.click()
                clocked { (label(screen, "Screen Share Icon") == null).takeIf { it } }
                clocked { moreButton(screen) }.click()
                clocked { button(screen, "Share screen") }
                assertEquals(false, sharing(controller))
                assertTrue(track.track.isDisposed)
                assertNull(upstream.peerConnection)
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        } finally {
            ShadowChoreographer.setPaused(false)
            signOut()
            WebRtc.dispose()
            saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }
}
