package com.zoho.rtcp_player.recording

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.media.MediaFormat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.exoplayer2.util.MimeTypes
import com.sun.net.httpserver.HttpServer
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.RecordingActivity
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import com.zoho.rtcp_player.utils.formatDuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The recording screen's controls over the player (a 404 server stands for the recording: the controls work without media). */
@RunWith(RobolectricTestRunner::class)
class RecordingControlsTest {
    /**
     * Frames come on the clock's 15 ms steps only: the play button's loader animates without end, and unpaused frames
     * (each advancing the clock and drawing at once) would keep the looper from ever going idle.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper in bounded steps until [done] holds (or 10 s have passed). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(20)
        }
    }

    /** Opens the screen on a local server: with [segment], an HLS recording of that one ADTS segment, else a 404; the playlist waits for [held], if given. */
    private fun withScreen(segment: ByteArray? = null, startAt: Long = 0L, pip: Boolean = false, held: CountDownLatch? = null, check: (RecordingActivity, RecordingPlayerViewModel) -> Unit) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg.aac\n#EXT-X-ENDLIST\n".toByteArray()
        server.createContext("/vod") { ex ->
            if (ex.requestURI.path.endsWith(".m3u8")) held?.await(10, TimeUnit.SECONDS)
            val body = if (segment == null) null else if (ex.requestURI.path.endsWith(".m3u8")) playlist else segment
            if (body == null) ex.sendResponseHeaders(404, -1) else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body) }
            ex.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/vod/master.m3u8"
            val screen = Robolectric.buildActivity(RecordingActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), RecordingActivity::class.java)
                    .putExtra(RecordingActivity.EXTRA_WSS_RECORDING_DATA,
                        WSSRecordingData("Weekly sync", url = url, enablePIP = pip, mediaType = MediaType.AUDIO, startPlayBackPosition = startAt))
            ).setup()
            val activity = screen.get()
            idle(100)
            val viewModel = ViewModelProvider(activity)[RecordingPlayerViewModel::class.java]
            try {
                check(activity, viewModel)
                // The failed load is let to end (the error state) before the next screen's player starts.
                if (segment == null) waitFor { viewModel.buttonState.value == ButtonState.Error }
            } finally {
                // Closed, and a frame let pass, also when the check failed: a frame still due when the test ends is lost
                // with the looper, and Compose, waiting for it, would draw no frame for the next test's screen.
                screen.pause().stop().destroy()
                idle(100)
            }
        } finally {
            server.stop(0)
        }
    }

    /**
     * Ten seconds of mono 44.1 kHz ADTS frames (silent payloads), decoded by a stand-in AAC decoder registered with
     * Robolectric's codec list that hands on 1024 silent samples a frame.
     */
    private fun silentAacRecording(): ByteArray {
        val format = MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 44100, 1)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
        ShadowMediaCodec.addDecoder(MimeTypes.AUDIO_AAC, ShadowMediaCodec.CodecConfig(1024, 2048) { _, out -> out.put(ByteArray(2048)) })
        val length = 7 + 100
        val frame = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x40 or (length shr 11)).toByte(),
            (length shr 3).toByte(), ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(100)
        return ByteArray(frame.size * 431) { frame[it % frame.size] }
    }

    /** The screen's Compose nodes (as accessibility reads them), laid out as a touch would first lay them out. */
    private fun nodes(activity: RecordingActivity): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }

    /** Where the screen shows the control that reads [description] (as accessibility reads it), or null while none does. */
    private fun control(activity: RecordingActivity, description: String): Rect? {
        return nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }?.boundsInWindow
    }

    /** Taps the control that reads [description]. */
    private fun tap(activity: RecordingActivity, description: String) {
        val center = control(activity, description)!!.center
        val view = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, center.x, center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(50)
        }
    }

    /** The texts the screen shows. */
    private fun texts(activity: RecordingActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Where the screen shows the recording's seek bar, or null while none does. */
    private fun seekBar(activity: RecordingActivity): Rect? = nodes(activity)
        .firstOrNull { (it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive ?: 0f) > 0f }?.boundsInWindow

    /** Drags from [start] px right of the seek bar's left edge (its thumb's start) to the bar's middle, the finger kept down; returns the lift. */
    private fun dragSeekBarToItsMiddle(activity: RecordingActivity, start: Float = 20f): () -> Unit {
        val bar = seekBar(activity)!!
        fun touch(action: Int, x: Float, time: Long) {
            val event = MotionEvent.obtain(0L, time, action, x, bar.center.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        touch(MotionEvent.ACTION_DOWN, bar.left + start, 0L)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, bar.left + start + step * (bar.center.x - bar.left - start) / 20, step * 16L)
        return { touch(MotionEvent.ACTION_UP, bar.center.x, 21 * 16L) }
    }

    /** Dragging the seek bar's thumb previews the time it points at above the thumb, until the finger lifts. */
    @Test
    fun draggingTheSeekBarPreviewsTheTime() = withScreen(silentAacRecording()) { activity, viewModel ->
        waitFor { seekBar(activity) != null }
        val letGo = dragSeekBarToItsMiddle(activity)
        val time = viewModel.currentPlayBackTime.value
        assertTrue(time > 0f)
        assertTrue(texts(activity).contains(time.formatDuration()))
        letGo()
        assertFalse(texts(activity).contains(time.formatDuration()))
    }

    /** The seek area, touched left of the bar while the recording loads, seeks along the recording once its length is known. */
    @Test
    fun theSeekAreaTouchedWhileLoadingSeeksOnceTheLengthIsKnown() = CountDownLatch(1).let { held -> withScreen(silentAacRecording(), held = held) { activity, viewModel ->
        val loading = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0L, 0L, action, loading.boundsInWindow.left - 2f, loading.boundsInWindow.center.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        held.countDown()
        waitFor { seekBar(activity) != null }
        val letGo = dragSeekBarToItsMiddle(activity, start = -2f)
        assertTrue(viewModel.currentPlayBackTime.value > 3_000f)
        letGo()
    } }

    /** A playing recording pauses when the play/pause control in the middle of the screen is tapped, and plays on from there. */
    @Test
    fun tappingThePlayPauseControlPausesAPlayingRecording() = withScreen(silentAacRecording()) { activity, viewModel ->
        val pause = activity.getString(R.string.pause)
        waitFor { control(activity, pause) != null }
        assertEquals(ButtonState.Pause, viewModel.buttonState.value)
        tap(activity, pause)
        waitFor { viewModel.buttonState.value == ButtonState.Play }
        assertEquals(ButtonState.Play, viewModel.buttonState.value)
        val paused = viewModel.currentPlayBackTime.value
        val play = activity.getString(R.string.play)
        waitFor { control(activity, play) != null }
        tap(activity, play)
        waitFor { viewModel.buttonState.value == ButtonState.Pause }
        assertEquals(ButtonState.Pause, viewModel.buttonState.value)
        waitFor { viewModel.currentPlayBackTime.value > paused }
        assertTrue(viewModel.currentPlayBackTime.value > paused)
    }

    /**
     * An audio recording (no frame to wait for) opens at its saved position, and its forward button (tapped once it is
     * laid out) seeks on at once, as the player's own thread allows (a tap comes on Main).
     */
    @Test
    fun anAudioRecordingStartsAtItsPositionAndSeeksForward() = withScreen(silentAacRecording(), startAt = 3_000L) { activity, viewModel ->
        val forward = activity.getString(R.string.fast_forward)
        waitFor { control(activity, forward) != null }
        waitFor { viewModel.currentPlayBackTime.value >= 3_000f }
        val before = viewModel.currentPlayBackTime.value
        assertTrue(before in 3_000f..6_000f)
        tap(activity, forward)
        idle(300)
        assertTrue(viewModel.currentPlayBackTime.value >= before + 5_000f)
    }

    /** A recording played to its end offers replay, which plays it again from its start. */
    @Test
    fun replayPlaysAnEndedRecordingFromItsStart() = withScreen(silentAacRecording(), startAt = 8_000L) { activity, viewModel ->
        waitFor { viewModel.buttonState.value == ButtonState.Ended }
        assertEquals(ButtonState.Ended, viewModel.buttonState.value)
        val replay = activity.getString(R.string.replay)
        waitFor { control(activity, replay) != null }
        tap(activity, replay)
        waitFor { viewModel.buttonState.value == ButtonState.Pause }
        assertEquals(ButtonState.Pause, viewModel.buttonState.value)
        assertTrue(viewModel.currentPlayBackTime.value < 5_000f)
    }

    /** Leaving the screen puts a playing recording in picture-in-picture, where the window's pause button pauses it. */
    @Test
    fun thePipWindowsPauseButtonPausesTheRecording() = withScreen(silentAacRecording(), pip = true) { activity, viewModel ->
        waitFor { viewModel.buttonState.value == ButtonState.Pause }
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
        idle(50)
        assertTrue(activity.isInPictureInPictureMode)
        val pause = PendingIntent.getBroadcast(activity, ConstantsKt.PIP_PLAY_PAUSE_CODE,
            Intent(ConstantsKt.PipActionName).setPackage(activity.packageName), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        pause!!.send()
        waitFor { viewModel.buttonState.value == ButtonState.Play }
        assertEquals(ButtonState.Play, viewModel.buttonState.value)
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
            idle(16)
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
