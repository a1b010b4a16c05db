package com.zoho.rtcp_player.recording

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.PlayBackSpeed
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
import java.time.Duration

/** The recording screen's controls over the player (a 404 server stands for the recording: the controls work without media). */
@RunWith(RobolectricTestRunner::class)
class RecordingControlsTest {
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun labels(activity: RecordingActivity) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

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
            idle(100)
            check(activity, ViewModelProvider(activity)[RecordingPlayerViewModel::class.java])
        } finally {
            server.stop(0)
        }
    }

    /** The speed icon opens the picker; 2x becomes the recording's speed and the picker closes. */
    @Test
    fun pickingTwoTimesSetsTheSpeedAndClosesThePicker() = withScreen { activity, viewModel ->
        labels(activity).getValue("playback speed icon").config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
        assertTrue(viewModel.showPlayBackSpeed.value)
        labels(activity).getValue("2x").config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { idle(100) }
        assertEquals(PlayBackSpeed.FASTER, viewModel.playbackSpeed.value)
        assertEquals(false, viewModel.showPlayBackSpeed.value)
        assertTrue("playback speed icon" in labels(activity))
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
