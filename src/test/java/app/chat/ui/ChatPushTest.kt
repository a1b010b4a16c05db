package app.chat.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.CliqUser
import app.chat.api.BlockGuestRequest
import app.chat.api.PrimeTimeRequest2
import app.chat.sync.UserSessionStore
import app.chatsdk.ChatSdk
import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.meeting.request.CallRecordUseCase
import app.meeting.request.JoinMeetingByTokenRequest
import app.network3.Result2
import app.route.ShortCode
import app.util3.CliqChatManager
import auth.ChatServiceProvider
import chat.ChatOption
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.zoho.chat.networking.Response2
import com.zoho.chat.provider.ZohoChatContentProvider
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import meetingserver.MeetingServer
import meetingserver.WmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 19: two members in a meeting's chat; what one sends from the chat screen (the guest REST send) shows in the other's
 * open chat at once, pushed to the other's session socket (which the session's join notification named to the service).
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushTest {
    private val wms = WmsServer()
    private val server = MeetingServer(0, wms)
    private val context = RuntimeEnvironment.getApplication()
    private val deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory()
    // The stand-ins' certificate is installed as a test device's would be: the WMS socket's trust store, the chat's HTTPS.
    private val trust = listOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").associate { (key, value) -> key to System.setProperty(key, value) }
    /** The chat guests this test made: their stores (the provider's, which outlives a test) go with it. */
    private val guests = mutableListOf<String>()

    @After
    fun stop() {
        WmsDataSource.disconnect()
        CliqChatManager.setChatParams(null)
        UserSessionStore.getMeetingPrefs(context).edit().remove("name").apply()
        guests.forEach { ZohoChatContentProvider.databases.remove(it) }
        ChatSdk.gdprAccepted = false
        ChatSdk.zuid = null
        for ((key, old) in trust) if (old == null) System.clearProperty(key) else System.setProperty(key, old)
        System.clearProperty("meeting.baseUrl")
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust)
        server.close()
        wms.close()
    }

    @Test
    fun sentMessageShowsInOthersOpenChat() = runBlocking {
        // The session's calls (chat details, the socket's join notification) to the service's HTTP address: the app's
        // HTTP client may be older than this test's certificate; the chat's own requests go over HTTPS below.
        System.setProperty("meeting.baseUrl", server.baseUrl)
        ChatServiceProvider.reset()
        // A started meeting with two members, Ann and Bob, each with the chat details the session fetches (cliqAction).
        val key = post("/meeting/api/v0/session.json", """{"session":{"topic":"Push22"}}""").getAsJsonObject("session")["meetingKey"].asString
        val (annToken, bobToken) = listOf("ann22", "bob22").map { post("/api/v1/av/participant/token?conf_id=$key&email=$it@x", "{}")["token"].asString }
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
        val (annChat, bobChat) = listOf(annToken, bobToken).map {
            (CallRecordUseCase(dataManager)(JoinMeetingByTokenRequest(it, key, zuid = "")).first() as Result2.Success).response.chatParams
        }

        // Bob's session socket opens (as the meeting repository opens it) and is named to the service.
        val source = WmsDataSource.getInstance(dataManager)
        source.reconnect("bob22", key, "", bobToken,
            WmsParams("wms-bob22", wms.domain, wms.subdomain, ShortCode.CODE_MT, "bob22", accessToken = "h", userName = "Bob22"))
        withTimeout(10000) { source.statusFlow.first { it == WmsStatus.CONNECTED } }
        withTimeout(10000) { while (server.memberSockets(key).isEmpty()) delay(20) }

        // Ann opens the chat screen, then Bob.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.socketFactory)
        System.setProperty("meeting.baseUrl", server.httpsBaseUrl)
        ChatServiceProvider.reset()
        CliqChatManager.setChatParams(annChat)
        CliqChatManager.openChat(ChatOption.EVERYONE_CHAT, context)
        Robolectric.setupContentProvider(ZohoChatContentProvider::class.java, context.packageName + ".chat")
        val annGuest = ChatSdk.zuid!!.also { guests += it }
        val annScreen = openChat(CliqChatManager.chatId!!)
        CliqChatManager.setChatParams(bobChat)
        CliqChatManager.openChat(ChatOption.EVERYONE_CHAT, context)
        guests += ChatSdk.zuid!!
        val bobScreen = openChat(CliqChatManager.chatId!!)

        // Ann's device sends as her guest.
        ChatSdk.zuid = annGuest
        annScreen.inputField.setText("Hello from Ann")
        annScreen.sendButton.performClick()
        assertEquals("Hello from Ann", firstRow(bobScreen))
    }

    /** A guest blocked in a chat: the server's 204 reaches the caller as success. */
    @Test
    fun blockedGuestIsReportedAsSuccess() {
        val user = CliqUser("42", null)
        val response = answering(204, "") { BlockGuestRequest(user, "c1", "g1", true).fetchResponse(user, "") }
        assertEquals(Response2.ResponseCode.OK, response.code)
    }

    /** A primetime the server accepts (202, with the created primetime's JSON) reaches the caller as success, with that JSON. */
    @Test
    fun acceptedPrimetimeIsReportedAsSuccess() {
        val user = CliqUser("42", null)
        val response = answering(202, """{"id":"p1"}""") { PrimeTimeRequest2(user, "c1", "Standup", "audio").fetchResponse(user, "") }
        assertEquals(Response2.ResponseCode.OK, response.code)
        assertEquals("""{"id":"p1"}""", response.data)
    }

    /** What call returns against a chat server on this machine (the stand-ins' certificate) that answers each request with status and body. */
    private fun answering(status: Int, body: String, call: () -> Response2): Response2 {
        val keys = KeyStore.getInstance("PKCS12").apply { wms.trustStore.inputStream().use { load(it, WmsServer.STORE_PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, WmsServer.STORE_PASSWORD.toCharArray()) }.keyManagers
        val chatServer = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        chatServer.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        chatServer.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        chatServer.start()
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.socketFactory)
            System.setProperty("meeting.baseUrl", "https://127.0.0.1:${chatServer.address.port}")
            ChatServiceProvider.reset()
            ChatSdk.gdprAccepted = true
            return call()
        } finally {
            chatServer.stop(0)
        }
    }

    private fun post(path: String, body: String) = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        JsonParser.parseString(inputStream.reader().readText()).asJsonObject
    }

    private fun openChat(chatId: String): ChatFragment {
        val chat = ChatFragment()
        chat.arguments = Bundle().apply { putString("chid", chatId) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return chat
    }

    /** The text of the chat's first row once it lists one (within 5 s, the main looper run meanwhile). */
    private fun firstRow(chat: ChatFragment): String {
        val until = System.currentTimeMillis() + 5000
        while (chat.adapter.itemCount == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return (chat.messageList.findViewHolderForAdapterPosition(0) as ChatFragment.MessageListAdapter.RowHolder).messageText.text.toString()
    }
}
