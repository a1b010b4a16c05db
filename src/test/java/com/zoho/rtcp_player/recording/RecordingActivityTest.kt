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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RecordingActivityTest {
    private fun open(data: WSSRecordingData?) = Robolectric.buildActivity(
        RecordingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RecordingActivity::class.java)
            .apply { data?.let { putExtra(RecordingActivity.EXTRA_WSS_RECORDING_DATA, it) } }
    ).setup().get()

    /**
     * A recording opened from the socket's data loads its URL with the data's headers; a failed load stops
     * the player and turns the play button to its error state. (The main looper runs in bounded steps.)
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
            val activity = open(WSSRecordingData("Weekly sync", url = url, headers = mapOf("x-pbtoken" to "tok1"),
                enablePIP = false, mediaType = MediaType.AUDIO))
            val viewModel = ViewModelProvider(activity)[RecordingPlayerViewModel::class.java]
            assertTrue(viewModel.audioOnly.value)
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.buttonState.value != ButtonState.Error && System.currentTimeMillis() < end) {
                // Task by task, at most 20 a round: the play button's loader animates without end, so the
                // looper is never idle and idleFor would not return.
                repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
                Thread.sleep(20)
            }
            assertEquals("tok1", token)
            assertEquals(ButtonState.Error, viewModel.buttonState.value)
        } finally {
            server.stop(0)
        }
    }

    /** Without a recording URL in its intent the screen closes at once. */
    @Test
    fun closesWithoutARecording() {
        assertTrue(open(null).isFinishing)
    }
}
