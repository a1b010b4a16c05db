package app.event

import app.chatapi.ChatSessionManager
import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.meeting.request.ContentType
import app.meeting.request.HandoutItem
import app.route.ShortCode
import java.util.Hashtable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.wms.WmsParams
import meetingserver.HostAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WmsMessageTest {
    @Test
    fun aCustomFrameOnTheSocketReachesTheMeetingEvents() = runBlocking {
        val source = WmsDataSource.getInstance(BottomViewHandler.createDataManager(HostAuth(), RuntimeEnvironment.getApplication()))
        source.reconnect("u1", "m1", "i1", "t1", WmsParams("wms-1", "", "", ShortCode.CODE_MT, accessToken = "a"))
        val library = withTimeout(5000) {
            while (ChatSessionManager.sessions["wms-1"]?.eventListener == null) delay(20)
            ChatSessionManager.sessions["wms-1"]!!
        }
        val handout = Hashtable<String, Any>(mapOf("handoutId" to "h1", "displayName" to "Deck", "materialType" to "pdf", "handoutType" to 1))
        val message = Hashtable<String, Any>(mapOf("feature" to "HANDOUT", "type" to "HANDOUT_ADDED",
            "payload" to Hashtable<String, Any>(mapOf("handouts" to arrayListOf(handout)))))
        library.ConnectionListener().onSession(Hashtable<String, Any>(mapOf("mtype" to "16", "msg" to message)))

        val event = withTimeout(5000) { source.messageFlow.first() }
        assertEquals(MeetingEvent.HandoutItemsAdded(listOf(HandoutItem("h1", null, ContentType.PDF, "Deck", "", "", null, false, null))), event)
        WmsDataSource.disconnect()
    }
}
