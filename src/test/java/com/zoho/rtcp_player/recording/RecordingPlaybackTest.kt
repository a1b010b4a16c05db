package com.zoho.rtcp_player.recording

import com.sun.net.httpserver.HttpServer
import com.zoho.rtcp_player.recording.data.RecordingRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RecordingPlaybackTest {
    /**
     * Playing a recording first asks the host's /rtcviewer for its URL: the origin as a header, the keys as
     * query, and with payload encryption on, the encryption headers. (The test's interceptor, standing where
     * the encryption interceptor goes, sends the https call to the local plain-http server.)
     */
    @Test
    fun playbackUrlComesFromTheViewer() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var query: String? = null
        var origin: String? = null
        var encryption: String? = null
        server.createContext("/rtcviewer") { ex ->
            query = ex.requestURI.query
            origin = ex.requestHeaders.getFirst("Origin")
            encryption = ex.requestHeaders.getFirst("X-Encrypted")
            val body = "http://127.0.0.1/vod/master.m3u8".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        try {
            val toLocal = Interceptor {
                val url = it.request().url.newBuilder().scheme("http").port(server.address.port).build()
                it.proceed(it.request().newBuilder().url(url).build())
            }
            val repository = RecordingRepository.init("127.0.0.1", "Meeting", Triple(true, toLocal, hashMapOf("X-Encrypted" to "1")))
            val result = repository.fetchPlaybackUrl("https://origin.test", "conf1", "vod1", "tok1")
assertEquals("http://127.0.0.1/vod/master.m3u8", result.getValue())
            assertEquals("confkey=conf1&vodkey=vod1&pbtoken=tok1", query)
            assertEquals("https://origin.test", origin)
            assertEquals("1", encryption)
        } finally {
            server.stop(0)
        }
    }
}
