package meetingserver

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.context.MeetingClient
import app.media.webrtc.ConnectionState
import app.meeting4.MeetingController
import app.meeting4.UpStreamConnection
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.CameraPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * Job 16 on the in-session page: after the host's start, the bottom bar's own microphone turns on, off and on again, and its
 * camera on and off, through the start's RTC client (its local tracks and upstreams over the WebRTC stand-in); on a device
 * with a back and a front camera the top bar's flip turns the camera on to its back and its front again.
 */
@RunWith(RobolectricTestRunner::class)
class SelfMediaBarTest : RtcServerTest() {

    /** The host Cy in session (hostInSession), its app let use the camera. */
    private fun hostWithCamera(steps: (SessionActivityV1, MeetingController) -> Any?) {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        hostInSession { screen, host, _ -> steps(screen, host) }
    }

    @Test
    fun hostsBarTurnsTheMicrophoneOnOffAndOnAndTheCameraOnAndOff() {
        hostWithCamera { screen, host ->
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

    @Test
    fun hostsTopBarFlipTurnsTheCameraToTheBackAndFront() {
        val cameras = shadowOf(context.getSystemService(CameraManager::class.java))
        mapOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            cameras.addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics().also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, facing) })
        }
        hostWithCamera { screen, host ->
            tap(screen, "Turn on video")
            val camera = clocked { host.mediaController.videoConnection?.videoTransceiver }
            assertEquals(true, camera.isFrontCamera()) // the camera opens on its front
            tap(screen, "Camera Switch")
            clocked { camera.isFrontCamera()?.takeIf { !it } } // the capturer turned to the back camera
            assertEquals(CameraPosition.BACK, clocked { screen.inSessionViewModel.repository.cameraPosition().value.takeIf { it == CameraPosition.BACK } })
            tap(screen, "Camera Switch")
            clocked { camera.isFrontCamera()?.takeIf { it } }
            assertEquals(CameraPosition.FRONT, clocked { screen.inSessionViewModel.repository.cameraPosition().value.takeIf { it == CameraPosition.FRONT } })
        }
    }

    /** Jobs 15 and 16, the own tile: while the host's camera is on, its own member on its page carries the camera's local track. */
    @Test
    fun hostsOwnMemberCarriesItsCameraWhileItIsOn() {
        hostWithCamera { screen, host ->
            val own = { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.isSelf } }
            tap(screen, "Turn on video")
            val camera = clocked { host.mediaController.videoConnection?.videoTransceiver }
            assertSame(camera, clocked { own()?.meetingVideo }.videoTrack)
            tap(screen, "Turn off video")
            clocked { own()?.takeIf { it.meetingVideo == null } }
        }
    }

    /**
     * Jobs 16 and 21, the others' side: the host's own unmute and mute from its bar reach the RTC server, whose push to the
     * members moves the host's member in their lists (its own page's list has it from the push alone); its camera's on and off
     * are in the members as a joined guest's app fetches them.
     */
    @Test
    fun hostsOwnMicrophoneAndCameraFromItsBarAreToldToTheOthers() {
        hostWithCamera { screen, host ->
            val key = host.state.meetingName.value!!
            val self = host.state.participantIdFlow.value
            val guest = guestToken(key).also { guest(key, it, "room/join") }
            val audio = { runBlocking { MeetingClient.getInstance().participantList.valueOrNull!!.first() }.firstOrNull { it.rtcpUserId == self }?.audioEnabled }
            tap(screen, "Turn on microphone")
            clocked { button(screen, "Turn off microphone") }
            tap(screen, "Turn off microphone")
            clocked { audio()?.takeIf { !it } }
            tap(screen, "Turn on microphone")
            clocked { audio()?.takeIf { it } }

            val videoOff = { member(key, guest, self).getInt("aclvalue") and 4 != 0 } // the stand-in's camera-off bit
            tap(screen, "Turn on video")
            clocked { videoOff().takeIf { !it } }
            tap(screen, "Turn off video")
            clocked { videoOff().takeIf { it } }
        }
    }
}
