package meetingserver

import android.app.ActivityManager
import android.content.ComponentName
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.ui.ChatFragment
import app.chatsdk.ChatSdk
import app.util3.CliqChatManager
import auth.ChatServiceProvider
import com.zoho.chat.provider.ZohoChatContentProvider
import com.zoho.meeting.sdk.android.core.service.SessionService
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.ChatWrapperActivity
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 19 in a meeting: the host's in-session page's chat button opens the session's chat (its details fetched as the
 * session connected); a typed message reaches the stand-in, and another member's message arrives in the open list, each
 * row under its sender's name in the meeting.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionChatTest : RtcServerTest() {
    private val deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun forgetChat() {
        ChatSdk.zuid?.let { ZohoChatContentProvider.databases.remove(it) }
        CliqChatManager.setChatParams(null)
        ChatSdk.gdprAccepted = false
        ChatSdk.zuid = null
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust)
        ChatServiceProvider.reset()
    }

    @Test
    fun chatOfTheInSessionPageSendsAndShowsOthersMessages() {
        signIn("Cy", "cy@host.test")
        inSession({ startMeetingScreen("Cy", "Lee", "Standup") }) { screen, host ->
            val key = host.state.meetingName.value!!
            // The chat's own requests go over HTTPS only: to the stand-in's, whose certificate is installed as a test device's would be.
            HttpsURLConnection.setDefaultSSLSocketFactory(withWms.sslContext.socketFactory)
            System.setProperty("meeting.baseUrl", withWms.httpsBaseUrl)
            ChatServiceProvider.reset()
            val chatId = clocked { CliqChatManager.chatId }
            clocked { chatButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()
            val opened = clocked { shadowOf(screen).nextStartedActivity }
            assertEquals(ChatWrapperActivity::class.java.name, opened.component!!.className)
            Robolectric.setupContentProvider(ZohoChatContentProvider::class.java, context.packageName + ".chat")
            // The session screen bound its service: the device lists it running (Robolectric's activity manager lists none itself).
            shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
                .apply { service = ComponentName(context, SessionService::class.java) }))
            val page = Robolectric.buildActivity(ChatWrapperActivity::class.java, opened).setup()
            try {
                val chat = clocked { page.get().chatFragment?.takeIf { it.isAdded } }
                chat.inputField.setText("Hello from Cy")
                chat.sendButton.performClick()
                await { withWms.chatMessages(chatId).takeIf { "Hello from Cy" in it } }
                // the host's start named no name: the meeting names it by its e-mail's
                assertEquals("cy" to "Hello from Cy", clocked { lastRow(chat)?.takeIf { it.second == "Hello from Cy" } })

                // Ann, another member, joins from her device under her name and sends as her guest of the meeting's chat.
                (URL(withWms.baseUrl + "/meeting/api/v0/session.json").openConnection() as HttpURLConnection).run {
                    requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write("""{"session":{"meetingKey":"$key","name":"Ann"}}""".toByteArray()) }
                    assertEquals(200, responseCode)
                }
                val ann = JSONObject(get("/meeting/api/v0/cliqAction.json?meetingKey=$key&token=${guestToken(key, "ann@guest.test")}"))
                send(chatId, ann.getJSONObject("publicChat").getString("guestId"), "Hello from Ann")
                assertEquals("Ann" to "Hello from Ann", clocked { lastRow(chat)?.takeIf { it.second == "Hello from Ann" } })
            } finally {
                page.pause().stop().destroy()
            }
        }
    }

    /** The chat button: the bar's first button without a label after the microphone's. */
    private fun chatButton(screen: SessionActivityV1) =
        bar(screen).dropWhile { it.label()?.endsWith("microphone") != true }.drop(1).firstOrNull { it.label() == null }

    /** The chat's last row, its sender and text, its list laid out as a frame would. */
    private fun lastRow(chat: ChatFragment): Pair<String, String>? {
        val list = chat.messageList
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val last = chat.adapter.itemCount - 1
        return (list.findViewHolderForAdapterPosition(last) as? ChatFragment.MessageListAdapter.RowHolder)?.let { it.senderText.text.toString() to it.messageText.text.toString() }
    }

    private fun get(path: String) = (URL(withWms.baseUrl + path).openConnection() as HttpURLConnection).inputStream.reader().readText()

    private fun send(chatId: String, guest: String, text: String) = (URL("${withWms.baseUrl}/_chat/guestapi/v2/chats/$chatId/message").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json"); setRequestProperty("x-cliq-guid", guest)
        outputStream.use { it.write("""{"text":"$text","id":"ann-$text"}""".toByteArray()) }
        assertEquals(200, responseCode)
    }
}
