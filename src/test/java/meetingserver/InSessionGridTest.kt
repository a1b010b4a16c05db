package meetingserver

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
 * Job 15 as far as the JVM goes: the host on the in-session page; a guest joins the conference's room at the RTC server and
 * its tile shows on the grid (its name, no video), then leaves and the tile goes.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionGridTest : ServerTest() {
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

    /**
     * The page's texts, laid out first (as ParticipantsLiveTest), while its bottom bar shows, as a user reads the tiles' names
     * (a name is spelled out while the bars show); the bars hide 10 s after they show: then a tap on the grid shows them.
     */
    private fun texts(screen: SessionActivityV1): List<String>? {
        val roots = roots(screen.window.decorView).onEach { it.measureAndLayoutForTest() }
        val nodes = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        val bottom = roots.maxOf { it.semanticsOwner.rootSemanticsNode.boundsInRoot.bottom }
        val leave = nodes.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Leave" }.boundsInRoot
        if (leave.top >= bottom) nodes.filter { SemanticsActions.OnClick in it.config }.maxBy { it.size.width * it.size.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return nodes.takeIf { leave.bottom <= bottom }?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }
    }

    private fun guest(key: String, token: String, action: String) = (URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/$action").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("x-client-access-token", token); setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("{}".toByteArray()) }
        inputStream.reader().readText()
    }

    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    @Test
    fun hostsGridShowsAGuestsTileWhileItIsInTheRoom() {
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
                await { roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                    .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Proceed" } }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }

                val call = URL("${withWms.baseUrl}/api/v1/av/participant/token?conf_id=$key&email=bob@guest.test").openConnection() as HttpURLConnection
                call.requestMethod = "POST"
                val token = JSONObject(call.inputStream.reader().readText()).getString("token")
                guest(key, token, "room/join")
                clocked { texts(screen)?.takeIf { "bob" in it } } // the guest's tile, its name spelled out
                guest(key, token, "leave")
                clocked { texts(screen)?.takeIf { "bob" !in it } }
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
