package meetingserver

import app.meeting3.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.VideoTrack

/**
 * Job 15, the others' video: the host on the in-session page; guests join the conference with their camera on (a video
 * upstream offered at the RTC server). The start's video downstream, answered, connects with the remote tracks of its grid
 * streams; the grid's visible tiles subscribe their members' videos, and a guest's tile gets the track of its stream.
 */
@RunWith(RobolectricTestRunner::class)
class GuestVideoTileTest : RtcServerTest() {

    @Test
    fun hostsGridTileGetsTheVideoOfAGuestWithItsCameraOn() {
        signIn("Cy", "cy@host.test")
        inSession(hostStart("Cy", "Standup")) { screen, host ->
            val key = host.state.meetingName.value!!
            // the start's video downstream, its answer sent, connects
            val downstream = clocked { host.mediaController.videoChannel?.takeIf { it.connectionStateFlow.value == ConnectionState.CONNECTED } }
            val camera = """{"streamType":"VIDEO_UP_STREAM"}"""
            guest(key, guestToken(key), "offer", camera)
            clocked { texts(screen).takeIf { "bob" in it } } // its tile, laid out as the page shows it
            // the grid reports its visible tiles as its members change: another guest comes in
            guest(key, guestToken(key, "ann@guest.test"), "offer", camera)
            val video = clocked { nodes(screen); screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.name == "bob" }?.meetingVideo }
            // the grid stream the page's subscription gave the guest: the downstream's remote video track, its sink the guest's
            val stream = host.state.subscriptions.entries.first { it.value == "bob@guest.test" }.key
            assertSame(downstream.streamsById[stream]!!.videoTrack, video.videoTrack)
            assertTrue(video.videoTrack.track is VideoTrack)
            assertEquals("bob@guest.test", video.videoSink.getUserId())
        }
    }
}
