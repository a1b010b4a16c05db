/*
 * Starts a local meeting server with its WMS server, opens this user's session socket through
 * WmsDataSource and shows a ChatFragment for live22 in a Robolectric activity. A second chat
 * session in the same process then creates live22 and sends into it, while the test polls the main
 * looper until the screen lists a row. Trust properties, the HTTPS socket factory, the base URL
 * and the sessions are changed in try and put back in finally.
 */
package app.chat.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.chat.sync.UserSessionStore
import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.chatsdk.ChatSdk
import app.credentials.WmsCredentials
import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.options.ConnectionOptions
import app.reporting.ReportTaskBase
import app.route.ShortCode
import auth.ChatServiceProvider
import com.zoho.chat.provider.ZohoChatContentProvider
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import meetingserver.MeetingServer
import meetingserver.WmsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 19: a message another member sends in the meeting's chat reaches this user's open chat screen over the
 * session's WMS socket, without the chat being opened again.
 */
@RunWith(RobolectricTestRunner::class)
class ChatLiveMessageTest {
    @Test
    fun othersMessageShowsInOpenChat() = runBlocking {
        val wms = WmsServer()
        val server = MeetingServer(0, wms)
        // Saved so finally can restore the JVM-wide factory replaced below.
        val deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory()
        // System.setProperty returns the value it replaced, so trust maps each key to its old
        // value or null for finally.
        val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.socketFactory)
            // Set before ChatServiceProvider.reset so that reset sees the local server's HTTPS
            // address.
            System.setProperty("meeting.baseUrl", server.httpsBaseUrl)
            ChatServiceProvider.reset()
            UserSessionStore.setCurrentUser("guest22")
            // Registers the chat provider under the package's .chat authority in Robolectric.
            Robolectric.setupContentProvider(ZohoChatContentProvider::class.java, context.packageName + ".chat")
            ChatSdk.gdprAccepted = true

            // The session's WMS socket opens (as the meeting repository opens it when the session's details arrive).
            val source = WmsDataSource.getInstance(BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context))
            source.reconnect("guest22", "m22", "i22", "t22",
                WmsParams("wms-guest22", wms.domain, wms.subdomain, ShortCode.CODE_MT, "guest22", accessToken = "h", userName = "Guest22"))
            // Waits up to 10 s for CONNECTED; withTimeout throws otherwise, so the chat screen
            // opens only over a live socket.
            withTimeout(10000) { source.statusFlow.first { it == WmsStatus.CONNECTED } }

            val chat = ChatFragment()
            // chid must be live22, the chat the second session creates and sends into.
            chat.arguments = Bundle().apply { putString("chid", "live22") }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
            // Runs what the activity and fragment posted, so the screen is up before anything is
            // sent.
            shadowOf(Looper.getMainLooper()).idle()

            // Ann, another member, sends into the meeting's chat from her own session.
            val annHost = object : ReportTaskBase() {
                override fun getHeaders() = HashMap<String, String>()
                override fun getDomain() = wms.subdomain
                override fun getPath() = wms.domain
            }
            // Presence for the second session's key, with a host that adds no headers and takes
            // its domain and path from the WMS server's subdomain and domain.
            ChatSessionManager.setPresence("wms-ann22", annHost)
            ChatSessionManager.startChat(null, "wms-ann22", null, WmsCredentials("a", 13).apply { userName = "Ann22" }, ShortCode.CODE_MT, ConnectionOptions(), false, null)
            withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-ann22")) delay(20) }
            // Created from the second session, then message a22 is sent into it; the shared chat
            // id links both sides.
            ChatRequests.createChat("wms-ann22", ChatType.ENTITYCHAT, "live22", "Meeting", "Guest22", true, false, null)
            ChatRequests.sendMessageWithId("wms-ann22", "live22", null, "Hello from Ann", "a22", null)

            // Up to 250 rounds of 20 ms, about 5 s, each idling the main looper; it ends once a
            // row exists, and if none does the lookup below finds no holder and fails.
            for (i in 0 until 250) {
                if (chat.adapter.itemCount > 0) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            val row = chat.messageList.findViewHolderForAdapterPosition(0) as ChatFragment.MessageListAdapter.RowHolder
            assertEquals("Hello from Ann", row.messageText.text.toString())
        } finally {
            ChatSessionManager.closeChat("wms-ann22")
            WmsDataSource.disconnect()
            ChatSdk.gdprAccepted = false
            server.close()
            wms.close()
            HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust)
            System.clearProperty("meeting.baseUrl")
            // Keys that had no value before are cleared rather than set.
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }
}
