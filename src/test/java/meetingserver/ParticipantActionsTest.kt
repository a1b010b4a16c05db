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
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingsClientImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import screen.ScreenMode

/**
 * Job 21's host actions: on the participants page (set up as ParticipantsLiveTest's), the host opens a joined guest's
 * options, makes it co-host (the page then marks it so), then removes it through the removal's dialog (it leaves the list).
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantActionsTest : ServerTest() {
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

    /** Every shown window's Compose roots (the screen's, the menu's popup, the dialog's), laid out first. */
    private fun windows(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.flatMap(::roots).onEach { it.measureAndLayoutForTest() }
    }

    private fun nodes() = windows().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun texts() = windows().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        ?: config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The bottom bar's participants button: in the leave button's row, the one after the hand raise (ParticipantsPageTest). */
    private fun participantsButton(): SemanticsNode = clocked { nodes().filter { SemanticsActions.OnClick in it.config }.let { buttons ->
        val leave = buttons.firstOrNull { it.label() == "Leave" } ?: return@clocked null
        val row = buttons.filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .sortedBy { it.boundsInRoot.left }
        row.getOrNull(row.indexOfFirst { it.label() == "Raise hand" } + 1)?.takeIf { it.label() == null }
    } }

    private fun tap(label: String) = clocked { nodes().lastOrNull { it.label() == label && SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Waits on the clock's steps (the pre-join page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    @Test
    fun hostMakesAGuestCoHostThenRemovesItFromItsOptions() {
        val saved = listOf("http.proxyHost", "http.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType").associateWith { System.getProperty(it) }
        System.setProperty("meeting.baseUrl", "http://meeting.test")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", withWms.baseUrl.substringAfterLast(':'))
        System.setProperty("javax.net.ssl.trustStore", wms.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", WmsServer.STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val previous = runCatching { (MeetingClient.getInstance() as? MeetingsClientImpl)?.client }.getOrNull()
        try {
            shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
            (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
                UserData("42", "cy@host.test", "Cy", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
                "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
            val page = startMeetingScreen("Cy", "Lee", "Standup", customActions = false)
            val screen = page.get()
            try {
                val host = await { ((runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client)
                    ?.takeIf { it !== previous && it.state.meetingName.value != null } }
                val key = host.state.meetingName.value!!
                clocked { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
                await { withWms.memberSockets(key).takeIf { it.isNotEmpty() } }
                tap("Proceed")
                clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
                participantsButton().config[SemanticsActions.OnClick].action!!.invoke()
                val call = URL("${withWms.baseUrl}/api/v1/av/participant/token?conf_id=$key&email=bob@guest.test").openConnection() as HttpURLConnection
                call.requestMethod = "POST"
                val token = JSONObject(call.inputStream.reader().readText()).getString("token")
                (URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/room/join").openConnection() as HttpURLConnection).run {
                    requestMethod = "POST"; doOutput = true; setRequestProperty("x-client-access-token", token); setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write("{}".toByteArray()) }
                    inputStream.close()
                }
                clocked { texts().takeIf { "bob" in it } }

                // The menu's popup polls its place on every frame: frames wait for the clock's steps (ReportAbuseTest).
                ShadowChoreographer.setPaused(true)
                tap("More")
                tap("Make co-host")
                clocked { texts().takeIf { "Co-host" in it } }
                tap("More")
                tap("Remove")
                clocked { texts().takeIf { "Remove participant" in it } }
                tap("Remove")
                clocked { texts().takeIf { "Cy" in it && "bob" !in it } }
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                ShadowChoreographer.setPaused(false)
            }
        } finally {
            signOut()
            saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }
}
