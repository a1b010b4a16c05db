package meetingserver

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.util3.SessionStarter
import auth.ApiClientHolder
import auth.ChatServiceProvider
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import com.zoho.rtcp_player.RTCPPlayer
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import meeting.injection.MeetingInjection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ui.handlers.DeeplinkRouterActivity

/**
 * Job 33 for a webinar's attendee: the registrant's link opens the webinar's screen, which joins it and, the organiser
 * streaming it, asks for its stream by the webinar's key and sets up the stream's player (its client token, the stream
 * server's viewer check, the stream's WMS connect): the stream's view shows. The app's own calls go to the stand-in's
 * HTTP listener, as in the other tests; the stream's server (the viewer's wssurl) is its HTTPS listener, which the
 * player's client requires.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarStreamTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
    // The stand-in's certificate trusted as the device's while the test runs (the player's clients, the platform's connections).
    private val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
    private val deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory().also { HttpsURLConnection.setDefaultSSLSocketFactory(withWms.sslContext.socketFactory) }

    @After
    fun stopAll() {
        SessionStarter.stopAndReset()
        runBlocking { RTCPPlayer.getInstance().endLiveStreaming(context) }
        ApiClientHolder.updateDomain("", "")
        MeetingInjection.clearHandoutRepository()
        withWms.close()
        wms.close()
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust)
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
    }

    @Test
    fun attendeeWatchesTheStreamedWebinar() {
        ChatServiceProvider.reset()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Launch","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        withWms.streamWebinar(key)

        val link = "${withWms.baseUrl}/meeting/register/join?sessionId=$key&registerKey=r1"
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val settings = Robolectric.buildActivity(WebinarJoinDeeplinkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        (await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowChoreographer.setPaused(true) // the stream's loader animates without end
        val controller = Robolectric.buildActivity(WebinarJoinActivity::class.java, await { shadowOf(settings).nextStartedActivity }).setup()
        try {
            // the join and the stream's set-up wait on the main looper's clock (its delayed posts, the socket's reports)
            val end = System.currentTimeMillis() + 20_000
            while (controller.get().streamView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(View.VISIBLE, controller.get().streamView.visibility)
            assertEquals(true, SessionStarter.isStreaming.value)
        } finally {
            controller.get().finish()
            controller.pause().stop().destroy()
            // The stream's player works on its own thread (MediaPlayerController's Exo-Thread looper), where its set-up
            // may still be queued ahead of its release: both run out there, and the page's state they write (from that
            // thread, which hands Compose's main dispatcher a post and a frame) is taken on the main looper before the
            // test ends. A post left pending past the test is dropped by Robolectric's reset while the dispatcher
            // still counts it scheduled, and no later screen in the JVM runs its effects.
            Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name.startsWith("Exo-Thread-") && it.isAlive }
                .mapNotNull { it.looper }.forEach { shadowOf(it).idle() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the stream's view and player let go
            ShadowChoreographer.setPaused(false)
        }
    }
}
