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
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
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
import screen.ScreenMode

/**
 * Job 20, the others' side: on the host's participants page (set up as ParticipantsLiveTest's) a joined guest raises its
 * hand (its speak request at the RTC server, as its app sends it); the guest's row shows the hand (still after another
 * guest's arrival relists the members), the host's tap on it lowers it (the reject at the stand-in, whose push alone takes
 * the hand off: nothing lowers it on this side) and it goes.
 */
@RunWith(RobolectricTestRunner::class)
class GuestHandTest : ServerTest() {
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

    /** The page's nodes, laid out first (the frame's draw pass, which lays out a changed list, does not run here). */
    private fun nodes(screen: SessionActivityV1) = roots(screen.window.decorView).onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        ?: config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun labels(screen: SessionActivityV1) = nodes(screen).mapNotNull { it.label() }

    private fun tap(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** The bottom bar's participants button: in the leave button's row, the one after the hand raise (ParticipantsPageTest). */
    private fun participantsButton(screen: SessionActivityV1): SemanticsNode? = nodes(screen).filter { SemanticsActions.OnClick in it.config }.let { buttons ->
        val leave = buttons.firstOrNull { it.label() == "Leave" } ?: return null
        val row = buttons.filter { it.boundsInRoot.bottom > leave.boundsInRoot.top && it.boundsInRoot.top < leave.boundsInRoot.bottom }
            .sortedBy { it.boundsInRoot.left }
        row.getOrNull(row.indexOfFirst { it.label() == "Raise hand" } + 1)?.takeIf { it.label() == null }
    }

    /** The guest's conference action at the RTC server, with its participant token as the client access token. */
    private fun guest(key: String, token: String, action: String, body: String = "{}") =
        (URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/$action").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("x-client-access-token", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }

    /** A guest's participant token (its client access token at the RTC server). */
    private fun token(key: String, email: String) = (URL("${withWms.baseUrl}/api/v1/av/participant/token?conf_id=$key&email=$email")
        .openConnection() as HttpURLConnection).run { requestMethod = "POST"; JSONObject(inputStream.reader().readText()).getString("token") }

    /** Waits on the clock's steps (the pre-join page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    @Test
    fun hostSeesAGuestsRaisedHandAndLowersIt() {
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
                tap(await { nodes(screen).firstOrNull { it.label() == "Proceed" } })
                clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
                tap(await { participantsButton(screen) })

                val token = token(key, "bob@guest.test")
                guest(key, token, "room/join")
                clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it } }
                guest(key, token, "speakrequest", """{"userId":"bob@guest.test"}""")
                clocked { labels(screen).takeIf { "Hand Raise" in it } }
                // Another member's arrival relists the members: the hand stays.
                guest(key, token(key, "al@guest.test"), "room/join")
                clocked { labels(screen).takeIf { "al" in it } }
                tap(clocked { nodes(screen).firstOrNull { it.label() == "Hand Raise" && SemanticsActions.OnClick in it.config } })
                clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it } }
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        } finally {
            signOut()
            saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }
}
