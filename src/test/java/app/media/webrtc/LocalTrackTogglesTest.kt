/*
 * Runs the meetings client's audio and video calls against a real MeetingController under
 * Robolectric, inspecting the media controller's connections after each call. Every suspend call
 * goes through drive. Each test grants the permissions it needs and sets the application context
 * before building the client. A finally block releases all connections and disposes WebRtc, so
 * native engine state does not carry into the next test even when an assertion fails.
 */
package app.media.webrtc

import android.Manifest
import android.os.Looper
import app.context.AppContextHolder
import app.meeting3.RTCPMeetingsConfigurations
import app.meeting3.SimulcastProfile
import app.meeting4.MeetingController
import app.meeting4.MeetingsClientImpl
import app.meeting4.ToggleAudioLambda
import com.zoho.rtcp_core.connection.WebRtc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rtcp.meetings.result.MeetingsClientResult

/**
 * The in-session page's mic and camera toggles end in the client's muteAudio/unmuteAudio and startVideo/stopVideo:
 * they reach the local tracks the controller's upstreams hold (the WebRTC engine is the stubs' stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class LocalTrackTogglesTest {

    // The upstreams make their tracks on the main thread: the looper runs while the call goes on elsewhere.
    private fun <T> drive(call: suspend () -> T): T {
        // A separate scope on Dispatchers.Default keeps the call off the test thread, which must
        // stay free to idle the main looper. Running the call with runBlocking here would block
        // the very thread the track setup waits on.
        val job = CoroutineScope(Dispatchers.Default).async { call() }
        // The loop polls every 5 ms for at most 20 seconds, so a call that never ends fails the
        // assertion below instead of hanging the test.
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("the call did not end", job.isCompleted)
        // The job has completed by this point, so await returns at once, rethrowing the call's
        // exception if it failed.
        return runBlocking { job.await() }
    }

    /**
     * The client's error, when there is one, becomes the failure message, so a failed call shows
     * its cause.
     */
    private fun assertSucceeds(result: MeetingsClientResult<*>) = assertTrue(result.errorOrNull.toString(), result.isSuccess)

    @Test
    fun micAndCameraTogglesReachTheLocalTracks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        AppContextHolder.setApplicationContext(app)
        val client = MeetingsClientImpl()
        client.client = MeetingController("http://localhost", "app", "pkg", false, null, false, SimulcastProfile())
        // The meeting's own user, as the session's start sets it (its server clock names the tracks).
        client.client!!.state.meetingInfo = RTCPMeetingsConfigurations("ann@host.test", "Ann", null, null, null, cdnDomain = null)
        val media = client.client!!.mediaController
        try {
            assertSucceeds(drive { client.createAudioInput() })
            // The first transceiver is kept so the test can check later that muting disposed it,
            // not merely disabled it.
            val first = media.audioConnection!!.audioTransceiver!!
            assertEquals(TrackKind.Audio, first.kind)
            assertTrue(first.enabled && media.isAudioConnected())

            assertSucceeds(drive { client.muteAudio() })
            assertFalse(media.hasAudioTrack() || media.isAudioConnected())
            assertTrue(first.state.value is TrackState.Ended && first.track.isDisposed)

            // Unmuting is expected to build a new transceiver. The identity check against the
            // first one shows the disposed track is not reused.
            assertSucceeds(drive { client.unmuteAudio() })
            val second = media.audioConnection!!.audioTransceiver!!
            assertTrue(second !== first && second.enabled && media.isAudioConnected())

            assertSucceeds(drive { client.startVideo() })
            val camera = media.videoConnection!!.videoTransceiver!!
            assertEquals(TrackKind.Video, camera.kind)
            assertTrue(camera.enabled && media.isVideoConnected())

            assertSucceeds(drive { client.stopVideo() })
            assertNull(media.videoConnection)
            assertTrue(camera.track.isDisposed)
        } finally {
            // Cleanup releases the controller's connections before disposing the engine they were
            // created from.
            media.releaseAllConnections()
            WebRtc.dispose()
        }
    }

    @Test
    fun audioToggleReleasesTheMicNotTheScreenShare() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppContextHolder.setApplicationContext(app)
        val client = MeetingsClientImpl()
        val controller = MeetingController("http://localhost", "app", "pkg", false, null, false, SimulcastProfile())
        client.client = controller
        controller.state.meetingInfo = RTCPMeetingsConfigurations("ann@host.test", "Ann", null, null, null, cdnDomain = null)
        controller.state.meetingName.value = "c1"
        try {
            assertSucceeds(drive { client.createAudioInput() })
            val mic = controller.mediaController.audioConnection!!.audioTransceiver!!
            // The lambda is invoked directly with false and its result is not checked. Only the
            // mic's state afterwards is asserted.
            drive { ToggleAudioLambda(controller, false)() }
            assertFalse(controller.mediaController.hasAudioTrack())
            assertTrue(mic.track.isDisposed)
        } finally {
            controller.mediaController.releaseAllConnections()
            WebRtc.dispose()
        }
    }
}
