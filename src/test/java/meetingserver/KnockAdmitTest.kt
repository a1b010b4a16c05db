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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode

/**
 * Job 14, the host's side: on the in-session page of its locked meeting the host is shown a guest's knock (the stand-in
 * pushes it over the host's WMS session) and taps the row's admit; the stand-in has the guest approved.
 */
@RunWith(RobolectricTestRunner::class)
class KnockAdmitTest : ServerTest() {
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

    private fun texts(screen: SessionActivityV1) = nodes(screen).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        ?: config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The knock row's admit: the last of the buttons in the row that names [name] (deny, then admit). */
    private fun admitButton(screen: SessionActivityV1, name: String): SemanticsNode? = nodes(screen).let { all ->
        val row = all.firstOrNull { it.label() == name }?.boundsInRoot ?: return null
        all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
            .maxByOrNull { it.boundsInRoot.left }
    }

    /** The guest's call at the RTC server, with its participant token as the client access token. */
    private fun guest(key: String, token: String, action: String, method: String = "POST") =
        (URL("${withWms.baseUrl}/_wmsrtc/v2/conference/$key/$action").openConnection() as HttpURLConnection).run {
            requestMethod = method; setRequestProperty("x-client-access-token", token)
            if (method == "POST") { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { it.write("{}".toByteArray()) } }
            JSONObject(inputStream.reader().readText())
        }

    /** Waits on the clock's steps (the pre-join page waits 1.5 s before it proceeds). */
    private fun <T> clocked(done: () -> T?): T {
        repeat(200) { done()?.let { return it }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    @Test
    fun hostAdmitsAKnockFromTheInSessionPage() {
        val saved = listOf("http.proxyHost", "http.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType").associateWith { System.getProperty(it) }
        // As ParticipantsLiveTest: the RTC client's server named without a port, the JVM's proxy the stand-in; the WMS socket's certificate trusted.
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
                await { nodes(screen).firstOrNull { it.label() == "Proceed" } }.config[SemanticsActions.OnClick].action!!.invoke()
                clocked { screen.screenState.value?.takeIf { it == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN) } }
                // The meeting locked (its edit, as the host's web page would send it).
                (URL("${withWms.baseUrl}/api/v1/7/sessions/$key.json").openConnection() as HttpURLConnection).run {
                    requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write("""{"session":{"isLocked":true}}""".toByteArray()) }
                    inputStream.close()
                }

                val call = URL("${withWms.baseUrl}/api/v1/av/participant/token?conf_id=$key&email=bob@guest.test").openConnection() as HttpURLConnection
                call.requestMethod = "POST"
                val token = JSONObject(call.inputStream.reader().readText()).getString("token")
                guest(key, token, "room/join")
                clocked { texts(screen).takeIf { "Waiting to join" in it && "bob" in it } }
                clocked { admitButton(screen, "bob") }.config[SemanticsActions.OnClick].action!!.invoke()

                fun bob() = guest(key, token, "participants", "GET").getJSONArray("participantlist").let { list ->
                    (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("userid") == "bob@guest.test" } }
                clocked { bob().takeIf { it.getInt("state") != 3 } }
                assertEquals(4, bob().getInt("state")) // approved (ConferenceAclEntry's code)
                clocked { texts(screen).takeIf { "Waiting to join" !in it } }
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
