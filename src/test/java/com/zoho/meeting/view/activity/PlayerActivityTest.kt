package com.zoho.meeting.view.activity

import android.content.Intent
import account.AccountManager
import android.os.Looper
import android.view.Choreographer
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.util3.MeetingConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The recording player asks for the recording's URL with the account's headers, and says so when it cannot play it. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @Test
    fun opensTheRecordingUrlWithTheAccountHeaders() {
        // The main thread's Choreographer first, and the screen closed at the end (its player released): ExoPlayer's
        // frame-timing thread has its own Choreographer, and were that made first or left drawing, the main thread's
        // frames stopped in the later tests of this JVM (Robolectric 4.18's reset): no Compose screen drew after this one.
        Choreographer.getInstance()
        val auth = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/rec.mp4") { ex ->
            auth.offer(ex.requestHeaders.getFirst("Authorization") ?: "")
            val body = "not a video".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
                .putExtra("URL", "http://127.0.0.1:${server.address.port}/rec.mp4")
                .putExtra("Token", "t1")
                .putExtra("topic", "Weekly sync")
            val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
            val activity = screen.get()
            assertEquals("Weekly sync", activity.supportActionBar?.title)
            // the account's own headers come last and win over the token of the intent
            assertEquals(AccountManager.getRequestHeaders()["Authorization"], auth.poll(10, TimeUnit.SECONDS))
            var waited = 0
            while (ShadowToast.getTextOfLatestToast() == null && waited++ < 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertEquals("Couldn't play the recording", ShadowToast.getTextOfLatestToast())
            // the app's close of the player: its stop receiver takes it, and the release takes the receiver off
            val close = MeetingConstants.ServiceActions.ServiceActionNames.closeRecordingPlayerAction
            activity.sendBroadcast(Intent(close).setPackage(activity.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.intentFilter.hasAction(close) })
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } finally {
            server.stop(0)
        }
    }
}
