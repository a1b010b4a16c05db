package meetingserver

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.meeting.components2.HlsPlayer
import app.meeting.components2.HlsPlayerRenderer
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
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

/**
 * Job 33's player: a member the meeting moves to its live stream (the ZVP_TO_HLS frame's stream) has its stream player
 * session set up as the session's repository does (RTCPPlayer.fetchStreamingDetails: the client token on the meeting
 * server, the stream server's viewer check, the stream's WMS connect), and the player that the in-session page draws in
 * the tiles' place (HlsPlayerRenderer) loads the stream's playlists, whose viewer count reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamPlayerTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    private val withWms = MeetingServer(wms = wms)
    private val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
    // The player's playlist requests open HTTPS connections of the platform: its trust, as a device with a test certificate has.
    private val deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory().also { HttpsURLConnection.setDefaultSSLSocketFactory(withWms.sslContext.socketFactory) }

    @After
    fun stopAll() {
        runBlocking { RTCPPlayer.getInstance().endLiveStreaming(context) }
        withWms.close()
        wms.close()
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust)
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
    }

    private fun session(path: String, body: String): String {
        val c = URL(withWms.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun theMovedMembersStreamPlayerLoadsTheLiveStream() {
        val key = session("/api/v1/7/sessions.json", """{"session":{"topic":"Town hall"}}""")
        session("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        val frame = withWms.switchToLiveStream(key, "v@b.c", emptyList())
        fun field(name: String) = frame[name].asString
        // As MeetingRepositoryRTCPImpl.startLiveStream hands the frame's stream to the player (the meeting server as base URL).
        val stream = StreamData(withWms.httpsBaseUrl, field("viewerId"), field("confKey"), field("lstoken"), field("wssurl"), withWms.httpsBaseUrl,
            isPopEnabled = true, isPayloadEncryptionEnabledAndInterceptor = Triple(false, null, HashMap()))
        // Set up off the main thread, as the repository does (its WMS connect reports on the main looper).
        val details = CoroutineScope(Dispatchers.IO).async { RTCPPlayer.getInstance().fetchStreamingDetails(context, "Meeting", stream) }
        assertEquals("Town hall", await { details.takeIf { it.isCompleted } }.getCompleted().getValue()?.title)

        // The session's repository, which the page's player holds (HlsPlayer): one made here goes with the test.
        val made = runCatching { MeetingInjection.requireMeetingRepository() }.isFailure
        MeetingInjection.initMeetingRepository(CoroutineScope(Dispatchers.IO), HostAuth())
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        ShadowChoreographer.setPaused(true) // frames on the clock's steps: the player's loader animates without end
        try {
            screen.get().setContent { HlsPlayerRenderer(Modifier, null) {} }
            // The media playlist names this viewer's stream as watched by one viewer: the player's viewer count.
            val end = System.currentTimeMillis() + 10_000
            while (HlsPlayer.getInstance(context).progress.value == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(1, HlsPlayer.getInstance(context).progress.value)
        } finally { // the stream's player released first (the page's renderer keeps it past its screen), frames run free after
            HlsPlayer.getInstance(context).player?.release()
            HlsPlayer.release()
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
            if (made) MeetingInjection.clear()
        }
    }
}
