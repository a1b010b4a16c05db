package com.zoho.rtcp_player.recording

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.RecordingActivity
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordingActivityTest {
    /**
     * Frames come on the clock's 15 ms steps only: the play button's loader animates without end, and unpaused frames
     * (each advancing the clock and drawing at once) would keep the looper from ever going idle.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun open(data: WSSRecordingData?) = Robolectric.buildActivity(
        RecordingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RecordingActivity::class.java)
            .apply { data?.let { putExtra(RecordingActivity.EXTRA_WSS_RECORDING_DATA, it) } }
    ).setup()

    /**
     * A recording opened from the socket's data loads its URL with the data's headers; a failed load stops
     * the player and turns the play button to its error state. (The main looper is idled in bounded steps.)
     */
    @Test
    fun recordingLoadsWithItsHeadersAndAFailedLoadShowsTheError() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var token: String? = null
        server.createContext("/vod") { ex ->
            token = ex.requestHeaders.getFirst("x-pbtoken")
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/vod/master.m3u8"
            val screen = open(WSSRecordingData("Weekly sync", url = url, headers = mapOf("x-pbtoken" to "tok1"),
                enablePIP = false, mediaType = MediaType.AUDIO))
            val activity = screen.get()
            val viewModel = ViewModelProvider(activity)[RecordingPlayerViewModel::class.java]
            assertTrue(viewModel.audioOnly.value)
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.buttonState.value != ButtonState.Error && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals("tok1", token)
            assertEquals(ButtonState.Error, viewModel.buttonState.value)
            // Closed, and a frame let pass: a frame still due when the test ends is lost with the looper, and
            // Compose, waiting for it, would draw no frame for the next test's screen.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } finally {
            server.stop(0)
        }
    }

    /** Without a recording URL in its intent the screen closes at once. */
    @Test
    fun closesWithoutARecording() {
        assertTrue(open(null).get().isFinishing)
    }
}
