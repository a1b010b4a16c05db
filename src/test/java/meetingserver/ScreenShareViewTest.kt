package meetingserver

import app.context.MeetingClient
import app.meeting4.MeetingsClientImpl
import app.video.TalkVideoView
import java.nio.ByteBuffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame

/**
 * Jobs 15 and 17 from a guest's side: the host (in from another device) starts a share; the stand-in offers the guest
 * the screen's downstream, whose remote track reaches the guest's page as the sharer's screen tile ahead of the grid
 * while the downstream is connected, its frames shown there though the host's camera is off; the host's stop ends it and
 * the tile (its video view) goes. Job 17 from the host's side: a guest's share stopped from its tile's options (long press,
 * Stop sharing, the dialog's Stop) ends at the stand-in and on the host's page.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenShareViewTest : RtcServerTest() {

    @Test
    fun guestsPageShowsTheHostsShareUntilItStops() {
        guestWithHost { screen, guest, key, host ->
            guest(key, host, "screenshare/start")
            // laid out as the page draws it: the screen's tile ahead of the members' (its id the sharer's with "_SS")
            val share = clocked { nodes(screen); screen.viewModel.meetingStateFlow.value.takeIf { it.isSSDownStreamConnected }?.gridMembers?.firstOrNull { it.isScreenShare } }
            assertSame(guest.mediaController.screenChannel!!.streamsById.values.single().videoTrack, share.meetingVideo!!.videoTrack)
            // the host came in with its camera off; the share's frames, reaching its sink, show on its tile all the same
            assertFalse(screen.viewModel.meetingStateFlow.value.gridMembers.first { it.userId == "host@host.test" }.videoEnabled)
            val frame = VideoFrame(JavaI420Buffer.wrap(2, 2, ByteBuffer.allocateDirect(4), 2, ByteBuffer.allocateDirect(1), 1, ByteBuffer.allocateDirect(1), 1, null), 0, 0)
            val view = clocked {
                nodes(screen); share.meetingVideo!!.videoSink.onFrame(frame)
                (share.meetingVideo!!.videoSink.androidTarget as? TalkVideoView)?.takeIf { it.isAttachedToWindow && it.isShown }
            }
            guest(key, host, "stopscreenshare")
            clocked { screen.viewModel.meetingStateFlow.value.takeIf { !it.isSSDownStreamConnected && it.gridMembers.none { m -> m.isScreenShare } } }
            clocked { nodes(screen); view.takeIf { !it.isAttachedToWindow } }
        }
    }

    @Test
    fun hostStopsAGuestsShareFromItsTile() {
        hostInSession { screen, _, key ->
            val token = guestToken(key)
            guest(key, token, "room/join")
            guest(key, token, "screenshare/start")
            clocked { screen.viewModel.meetingStateFlow.value.takeIf { it.isSSDownStreamConnected && it.gridMembers.any { m -> m.isScreenShare } } }
            // The long press on the share's tile (its placeholder's screen icon).
            longPress(screen, "Screen Share") { it.userId.endsWith("_SS") }
            tap(screen, "Stop sharing")
            tap(screen, "Stop")
            clocked { member(key, token, "bob@guest.test").takeIf { !it.getBoolean("screenshare") } }
            clocked { screen.viewModel.meetingStateFlow.value.takeIf { !it.isSSDownStreamConnected && it.gridMembers.none { m -> m.isScreenShare } } }
        }
    }

    /** A guest joining while the host's share runs is offered its screen: the screen's tile as above. */
    @Test
    fun guestJoiningDuringTheHostsShareSeesIt() {
        signIn("Bob", "bob@guest.test")
        proceed(guestJoin, before = {
            val key = (MeetingClient.getInstance() as MeetingsClientImpl).client!!.state.meetingName.value!!
            guestToken(key, "host@host.test").let { guest(key, it, "room/join"); guest(key, it, "screenshare/start") }
        }) { screen, _ -> clocked { nodes(screen); screen.viewModel.meetingStateFlow.value.takeIf { it.isSSDownStreamConnected }?.gridMembers?.firstOrNull { it.isScreenShare } } }
    }
}
