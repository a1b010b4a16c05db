package meetingserver

import app.meeting3.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame
import org.webrtc.VideoTrack
import app.video.TalkVideoView
import java.nio.ByteBuffer

/**
 * Job 15, the others' video: the host on the in-session page; guests join the conference with their camera on (a video
 * upstream offered at the RTC server). The start's video downstream, answered, connects with the remote tracks of its grid
 * streams; the grid's visible tiles subscribe their members' videos, and a guest's tile gets the track of its stream. The
 * page follows the downstream's state, and once frames come the guest's tile shows its video view in its placeholder's place,
 * until the guest turns its camera off.
 */
@RunWith(RobolectricTestRunner::class)
class GuestVideoTileTest : RtcServerTest() {

    @Test
    fun hostsGridTileGetsTheVideoOfAGuestWithItsCameraOn() {
        hostInSession { screen, host, key ->
            // the start's video downstream, its answer sent, connects
            val downstream = clocked { host.mediaController.videoChannel?.takeIf { it.connectionStateFlow.value == ConnectionState.CONNECTED } }
            val camera = """{"streamType":"VIDEO_UP_STREAM"}"""
            val bob = guestToken(key)
            guest(key, bob, "offer", camera)
            clocked { texts(screen).takeIf { "bob" in it } } // its tile, laid out as the page shows it
            // the grid reports its visible tiles as its members change: another guest comes in
            guest(key, guestToken(key, "ann@guest.test"), "offer", camera)
            val video = clocked { nodes(screen); screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.name == "bob" }?.meetingVideo }
            // the grid stream the page's subscription gave the guest: the downstream's remote video track, its sink the guest's
            val stream = host.state.subscriptions.entries.first { it.value == "bob@guest.test" }.key
            assertSame(downstream.streamsById[stream]!!.videoTrack, video.videoTrack)
            assertTrue(video.videoTrack.track is VideoTrack)
            assertEquals("bob@guest.test", video.videoSink.getUserId())
            // the page follows the downstream's state; the tile draws the renderer while the member's camera is on, then waits
            // for frames (the renderer's first-frame callback)
            clocked { screen.viewModel.meetingStateFlow.value.isVideoDownStreamConnected.takeIf { it } }
            val frame = VideoFrame(JavaI420Buffer.wrap(2, 2, direct(4), 2, direct(1), 1, direct(1), 1, null), 0, 0)
            // frames reach the guest's sink as the engine's decoder would hand them on; its placeholder (initials) gives way
            val view = clocked {
                video.videoSink.onFrame(frame)
                (video.videoSink.androidTarget as? TalkVideoView)?.takeIf { texts(screen).let { "bob" in it && "BO" !in it } }
            }
            assertTrue(view.isAttachedToWindow && view.isShown)
            guest(key, bob, "video/disable")
            // the guest turns its camera off: its tile (still on the page) draws no video (its placeholder's initials wait
            // on the avatar's load, so the renderer's view is what is watched)
            clocked { texts(screen).takeIf { "bob" in it && !view.isAttachedToWindow } }
        }
    }

    private fun direct(size: Int) = ByteBuffer.allocateDirect(size)
}
