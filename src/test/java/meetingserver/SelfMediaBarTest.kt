package meetingserver

import android.Manifest
import app.media.webrtc.ConnectionState
import app.meeting4.UpStreamConnection
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 16 on the in-session page: after the host's start, the bottom bar's own microphone turns on, off and on again, and its
 * camera on and off, through the start's RTC client (its local tracks and upstreams over the WebRTC stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class SelfMediaBarTest : RtcServerTest() {

    @Test
    fun hostsBarTurnsTheMicrophoneOnOffAndOnAndTheCameraOnAndOff() {
        signIn("Cy", "cy@host.test")
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        inSession(hostStart("Cy", "Standup")) { screen, host ->
            val media = host.mediaController
            val connected = { connection: UpStreamConnection? -> connection?.peerConnection?.takeIf { it.connectionState() == ConnectionState.Connected } }

            // The own member, listed with its role once the conference is joined, gets the bar's microphone and camera.
            tap(screen, "Turn on microphone")
            clocked { button(screen, "Turn off microphone") }
            val first = clocked { connected(media.audioConnection) } // the audio upstream answered by the media server
            assertTrue(media.audioConnection!!.audioTransceiver!!.enabled)
            tap(screen, "Turn off microphone")
            clocked { button(screen, "Turn on microphone") }
            assertFalse(media.hasAudioTrack()) // the track released with its connection
            assertFalse(media.audioConnection!!.isConnectionCreated)
            tap(screen, "Turn on microphone")
            clocked { button(screen, "Turn off microphone") }
            assertNotSame(first, clocked { connected(media.audioConnection) }) // a new upstream for the new track
            assertTrue(media.audioConnection!!.audioTransceiver!!.enabled)

            tap(screen, "Turn on video")
            clocked { button(screen, "Turn off video") }
            clocked { connected(media.videoConnection) }
            assertTrue(media.hasVideoTrack())
            tap(screen, "Turn off video")
            clocked { button(screen, "Turn on video") }
            assertFalse(media.hasVideoTrack())
        }
    }
}
