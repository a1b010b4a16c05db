package meetingserver

import app.meeting.BottomViewHandler
import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.credentials.WmsCredentials
import app.event.MeetingEvent
import app.meeting.api2.WmsDataSource
import app.meeting.request.ContentType
import app.meeting.request.HandoutItem
import app.options.ConnectionOptions
import app.reporting.ReportTaskBase
import app.route.ShortCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The WMS socket (WmsLibrary over PexClient) against the stand-in: Ann makes a meeting chat with Bob and posts in it
 * through the app's chat requests; Bob's session, opened by the meeting's WmsDataSource, hands it on as a meeting event.
 */
@RunWith(RobolectricTestRunner::class)
class WmsSocketTest {
    @Test
    fun aMessageInTheMeetingChatReachesTheOtherSessionsEvents() = runBlocking {
        val server = WmsServer()
        // The stand-in's certificate, as a device would have it installed.
        val trust = mapOf("javax.net.ssl.trustStore" to server.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        try {
            val source = WmsDataSource.getInstance(BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), RuntimeEnvironment.getApplication()))
            source.reconnect("bob", "m1", "i1", "t1", WmsParams("wms-b", server.domain, server.subdomain, ShortCode.CODE_MT, accessToken = "b", userName = "Bob"))
            withTimeout(10000) { source.statusFlow.first { it == WmsStatus.CONNECTED } }

            ChatSessionManager.setPresence("wms-a", object : ReportTaskBase() {
                override fun getHeaders() = HashMap<String, String>()
                override fun getDomain() = server.subdomain
                override fun getPath() = server.domain
            })
            ChatSessionManager.startChat(null, "wms-a", null, WmsCredentials("a", 13).apply { userName = "Ann" }, ShortCode.CODE_MT, ConnectionOptions(), false, null)
            withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-a")) delay(20) }
            ChatRequests.createChat("wms-a", ChatType.CUSTOMCHAT, "c1", "Meeting", "Bob", true, false, null)
            ChatRequests.sendMessageWithId("wms-a", "c1", null, """{"sysId":"i1","feature":"HANDOUT","type":"HANDOUT_ADDED","payload":
                {"handouts":[{"handoutId":"h1","displayName":"Deck","materialType":"pdf","handoutType":1}]}}""", "m1", null)

            val event = withTimeout(10000) { source.messageFlow.first() }
            assertEquals(MeetingEvent.HandoutItemsAdded(listOf(HandoutItem("h1", null, ContentType.PDF, "Deck", "", "", null, false, null))), event)
        } finally {
            ChatSessionManager.closeChat("wms-a")
            WmsDataSource.disconnect()
            server.close()
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }
}
