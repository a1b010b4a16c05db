package meetingserver

import android.Manifest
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
import app.meeting.api.RecordingState
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.time.Duration
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import screen.ScreenMode

/**
 * Job 23: on the in-session page the host's more tools start the recording, which goes through the RTC client to the RTC
 * server; the server's push over the meeting's WMS session marks the page recorded (stopped once confirmed, the mark
 * goes), and asks a member in the meeting for consent.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingTest : ServerTest() {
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

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    /** The buttons of the screen's window and of the dialog shown last. */
    private fun buttons(screen: SessionActivityV1) = (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
        .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { SemanticsActions.OnClick in it.config }

    private fun label(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        ?: node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun tap(screen: SessionActivityV1, text: String) = clocked { buttons(screen).firstOrNull { label(it) == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** The more button: the last button without a label before the bottom tool bar's leave button, in its row. */
    private fun tapMore(screen: SessionActivityV1) = clocked {
        val nodes = buttons(screen)
        nodes.firstOrNull { label(it) == "Leave" }?.let { leave ->
            nodes.filter { SemanticsProperties.ContentDescription !in it.config && it.boundsInRoot.left < leave.boundsInRoot.left }
                .filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
                .maxByOrNull { it.boundsInRoot.left }
        }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Waits on the clock's steps (the page's frames run only as it moves). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    /**
     * The session [activity] of the SDK's start or join on its in-session page, once its client validated the conference
     * and the page's Proceed went through over the meeting's WMS session; then [steps]. Its RTC client's controller.
     */
    private fun onPage(previous: MeetingController?, activity: ActivityController<SessionActivityV1>, steps: (SessionActivityV1) -> Any?): MeetingController {
        val screen = activity.get()
        ShadowChoreographer.setPaused(true) // the proceeding page's loader animates without end
        try {
            val controller = await { ((runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client)
                ?.takeIf { it !== previous && it.state.meetingName.value != null } }
            clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
            await { withWms.memberSockets(controller.state.meetingName.value!!).takeIf { it.isNotEmpty() } }
            tap(screen, "Proceed")
            clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
            steps(screen)
            return controller
        } finally {
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun hostRecordsFromTheMoreToolsAndAMemberIsAskedForConsent() {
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
            // A member in the meeting its host records from elsewhere is asked for consent, and continues.
            val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
            val key = joinMeeting("Bob", "Review", withWms.baseUrl)
            val guest = onPage(previous, Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()) { screen ->
                withWms.startRecording(key)
                tap(screen, "Continue")
                clocked { screen.meetingRepository.observeDialogs().value.takeIf { it.isEmpty() } }
            }
            MeetingHandlerImpl.handler.stop()

            // The host starts the recording from the bar's more tools: the page shows it recorded; then stops it.
            onPage(guest, startMeetingScreen("Cy", "Lee", "Standup", customActions = false)) { screen ->
                tapMore(screen)
                tap(screen, "Start recording")
                // the state the top bar's recording mark reads, from the server's push
                clocked { screen.viewModel.meetingStateFlow.value.recordingState as? RecordingState.Started }
                tapMore(screen)
                tap(screen, "Stop recording")
                tap(screen, "Stop") // the confirmation
                clocked { screen.viewModel.meetingStateFlow.value.recordingState as? RecordingState.Stopped }
            }
        } finally {
            signOut()
            saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }
}
