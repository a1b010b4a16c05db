/*
 * Starts a local HTTP server that serves a two-level HLS playlist and records the stream-token
 * header of each request. It then opens the live event screen on an external-stream intent
 * pointing at that server. The main looper is advanced in 100 ms steps until the variant playlist
 * has been requested or 20 s have passed. The test then checks the headers and any "wrong thread"
 * failures caught on the test thread.
 */
package com.zoho.rtcp_player.liveStreaming

import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zoho.rtcp_player.ExternalStreamData
import com.zoho.rtcp_player.liveStreaming.presentation.ui.Action
import com.zoho.rtcp_player.liveStreaming.presentation.ui.LiveEventActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class LiveEventActivityTest {
    /**
     * An external live stream opens full screen and its HLS player reads the master playlist and then the
     * variant playlist it names, each with the stream's headers, and no player call from the main thread fails on the way
     * (the player lives on its own thread). (The main looper is idled in bounded steps.)
     */
    @Test
    fun externalStreamPlaysItsHlsPlaylistsWithTheHeaders() {
        // Keys are request paths. The map is concurrent because the server's handler threads write
        // to it while the test loop reads it.
        val tokens = ConcurrentHashMap<String, String>()
        // Port 0 lets the system pick a free port, which the URL reads back later.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The master names its variant by the relative path "low/index.m3u8". Resolved against
        // /live/, this makes the player request /live/low/index.m3u8, the key the loop waits for.
        val playlists = mapOf(
            "/live/master.m3u8" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/index.m3u8\n",
            "/live/low/index.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\nseg0.ts\n"
        )
        server.createContext("/live") { ex ->
            val path = ex.requestURI.path
            // A missing header is stored as an empty string, so the key still marks the request
            // and the "t9" check fails on the value.
            tokens[path] = ex.requestHeaders.getFirst("x-stream-token") ?: ""
            val body = playlists[path]?.toByteArray()
            // Unknown paths get a 404, where -1 means no response body.
            if (body == null) ex.sendResponseHeaders(404, -1) else {
                ex.responseHeaders.add("Content-Type", "application/vnd.apple.mpegurl")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.write(body)
            }
            ex.close()
        }
        server.start()
        val failures = mutableListOf<Throwable>()
        // The main looper runs on the test thread, so exceptions thrown there are collected here
        // instead of ending the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures += e }
        try {
            val url = "http://127.0.0.1:${server.address.port}/live/master.m3u8"
            val data = ExternalStreamData("conf1", url, mapOf("x-stream-token" to "t9"), -1L, "Town hall")
            Robolectric.buildActivity(
                LiveEventActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), LiveEventActivity::class.java)
                    .setAction(Action.JOIN_EXTERNAL_STREAMING.key).putExtra("live_streaming_external_data", data)
            ).setup()
            val end = System.currentTimeMillis() + 20_000
            while (!tokens.containsKey("/live/low/index.m3u8") && System.currentTimeMillis() < end) {
                // idleFor runs main-looper tasks that fall due over 100 ms of Robolectric's clock.
                // The real sleep gives the player thread and the server time to work.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals("t9", tokens["/live/master.m3u8"])
            assertEquals("t9", tokens["/live/low/index.m3u8"])
            // An extra half second lets player callbacks posted after the last request run, so
            // thread failures from them are caught.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(emptyList<Throwable>(), failures.filter { "wrong thread" in it.message.orEmpty() })
        } finally {
            // Reset in finally so that the handler and the server never outlive this test, even
            // when an assertion fails.
            Thread.currentThread().setUncaughtExceptionHandler(null)
            server.stop(0)
        }
    }
}
