/*
 * Runs a meeting screen against a local WMS server and opens the session's WMS socket. A second
 * chat session then sends a message into the meeting chat, and the test waits for the in-session
 * bottom bar's new-chat badge. The trust-store system properties are set when the test object is
 * built and restored in the after-hook, which also closes the chat, the socket, the meeting and
 * the server.
 */
package meetingserver

import android.os.Looper
import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.credentials.WmsCredentials
import app.events.handlers.MeetingHandlerImpl
import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.options.ConnectionOptions
import app.reporting.ReportTaskBase
import app.route.ShortCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.SessionEvent
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/** Job 19 in a meeting: a message another member sends into the session's chat, this user's chat closed, badges the in-session page's chat button. */
@RunWith(RobolectricTestRunner::class)
class ChatBadgeTest : ServerTest() {
    /**
     * Built with the test instance, before trust reads its trust-store path.
     */
    private val wms = WmsServer()
    // The WMS stand-in's certificate, installed as a test device's would be.
    private val trust = listOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").associate { (key, value) -> key to System.setProperty(key, value) }

    @After
    fun stop() {
        ChatSessionManager.closeChat("wms-ann-badge22")
        WmsDataSource.disconnect()
        MeetingHandlerImpl.handler.stop()
        wms.close()
        // System.setProperty returned each key's old value; a key that had none is cleared, since
        // setProperty rejects a null value.
        for ((key, old) in trust) if (old == null) System.clearProperty(key) else System.setProperty(key, old)
    }

    @Test
    fun othersMessageBadgesTheChatButton() {
        val controller = startMeetingScreen("Di", "Ba", "Badge")
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            // Drains the main looper so the page's state has settled before the badge is checked
            // as off.
            shadowOf(Looper.getMainLooper()).idle()
            val bottomBar = screen.inSessionViewModel.meetingUiStateMutable
            assertFalse(bottomBar.value.showNewChatBadge)
            runBlocking {
                // The session's WMS socket opens (as the meeting repository opens it).
                val source = WmsDataSource.getInstance(BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), RuntimeEnvironment.getApplication()))
                source.reconnect("badge22", "m-badge22", "i-badge22", "t-badge22",
                    WmsParams("wms-badge22", wms.domain, wms.subdomain, ShortCode.CODE_MT, "badge22", accessToken = "h", userName = "Badge22"))
                // Waits at most 10 s for the socket; a timeout fails the test.
                withTimeout(10000) { source.statusFlow.first { it == WmsStatus.CONNECTED } }
                // Ann, another member, sends into the meeting's chat from her own session.
                val annHost = object : ReportTaskBase() {
                    override fun getHeaders() = HashMap<String, String>()
                    override fun getDomain() = wms.subdomain
                    override fun getPath() = wms.domain
                }
                // Registers the host object under the second user's key before that user's chat
                // starts.
                ChatSessionManager.setPresence("wms-ann-badge22", annHost)
                ChatSessionManager.startChat(null, "wms-ann-badge22", null, WmsCredentials("a", 13).apply { userName = "AnnBadge22" },
                    ShortCode.CODE_MT, ConnectionOptions(), false, null)
                // Polls every 20 ms until the chat is active, so the chat is created on a live
                // session.
                withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-ann-badge22")) delay(20) }
                ChatRequests.createChat("wms-ann-badge22", ChatType.ENTITYCHAT, "badge-chat22", "Meeting", "Badge22", true, false, null)
                ChatRequests.sendMessageWithId("wms-ann-badge22", "badge-chat22", null, "Hello from Ann", "b22", null)
            }
            // takeIf turns false into null, so await keeps waiting until the badge shows.
            await { bottomBar.value.showNewChatBadge.takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
            // Lets main-looper work posted by the teardown run before the next test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
