package com.zoho.rtcp_player.recording

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The recording screen's swipe areas over the player (a 404 server stands for the recording: the controls work without media). */
@RunWith(RobolectricTestRunner::class)
class RecordingControlsTest {
    /** Runs the main looper's tasks one by one, at most [tasks]: the play button's loader animates without end, so the looper is never idle. */
    private fun step(tasks: Int = 20) = repeat(tasks) { shadowOf(Looper.getMainLooper()).runOneTask() }

    /** Idles the main looper in bounded steps until [done] holds (or 10 s have passed). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            step()
            Thread.sleep(20)
        }
    }

    private fun withScreen(check: (RecordingActivity, RecordingPlayerViewModel) -> Unit) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/vod") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/vod/master.m3u8"
            val activity = Robolectric.buildActivity(RecordingActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), RecordingActivity::class.java)
                    .putExtra(RecordingActivity.EXTRA_WSS_RECORDING_DATA,
                        WSSRecordingData("Weekly sync", url = url, enablePIP = false, mediaType = MediaType.AUDIO))
            ).setup().get()
            step()
            val viewModel = ViewModelProvider(activity)[RecordingPlayerViewModel::class.java]
            check(activity, viewModel)
            // The failed load is let to end (the error state) before the next screen's player starts.
            waitFor { viewModel.buttonState.value == ButtonState.Error }
        } finally {
            server.stop(0)
        }
    }

    /** Swiping down on the left half dims the window, showing the brightness level while the finger is down. */
    @Test
    fun swipingDownOnTheLeftDimsTheScreen() = withScreen { activity, viewModel ->
        val before = viewModel.brightness.value
        val view = activity.window.decorView
        fun touch(action: Int, y: Float, time: Long) {
            val event = MotionEvent.obtain(0L, time, action, 20f, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 150f, 0L)
        for (step in 1..30) touch(MotionEvent.ACTION_MOVE, 150f + step * 8f, step * 16L)
        assertTrue(viewModel.brightnessSliderDragging.value)
        touch(MotionEvent.ACTION_UP, 390f, 31 * 16L)
        assertEquals(false, viewModel.brightnessSliderDragging.value)
        assertTrue(viewModel.brightness.value < before)
        assertEquals(viewModel.brightness.value, activity.window.attributes.screenBrightness, 0.001f)
    }
}
