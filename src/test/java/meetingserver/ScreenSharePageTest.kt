package meetingserver

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.media.webrtc.TrackKind
import app.meeting4.MeetingController
import app.meeting4.UpStreamConnection
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.rtcp_core.connection.WebRtc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 17 on the in-session page after the host's start (its Proceed, as ConferenceStartJoinTest): the more tools' share
 * asks the system for screen capture, the consent given starts the share through the RTC client (its screen upstream
 * connects), the page offers to stop it; its stop ends the share at the stand-in and the page offers the share again.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenSharePageTest : RtcServerTest() {

    private fun label(screen: SessionActivityV1, description: String) =
        nodes(screen, false).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == description }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The member's "screenshare" at the stand-in (null before a start or stop), as the conference lists it to the client. */
    private fun sharing(controller: MeetingController) = member(controller).takeIf { it.has("screenshare") }?.getBoolean("screenshare")

    /**
     * The more tools' share, the system's consent (MediaProjectionManager's intent) answered as the user allows the capture:
     * the top bar marks this user's share; the client's controller holds the screen's track, whose upstream is offered with
     * the share's start and connects: the stand-in's member shares. The upstream.
     */
    private fun share(screen: SessionActivityV1, controller: MeetingController): UpStreamConnection {
        clocked { moreButton(screen) }.click()
        tap(screen, "Share screen", SemanticsProperties.ContentDescription)
        val consent = await { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 } }
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        clocked { label(screen, "Screen Share Icon") }
        val upstream = controller.mediaController.dataConnection!!
        clocked { upstream.connected.takeIf { it } }
        assertEquals(true, sharing(controller))
        return upstream
    }

    /** The host Sam's page after its share (the more tools': the bar has no room for it in portrait); the engine released after. */
    private fun hostSharing(test: (SessionActivityV1, MeetingController, UpStreamConnection) -> Unit) {
        signIn("Sam", "sam@host.test", "43")
        try {
            inSession(hostStart("Sam", "Demo")) { screen, controller -> test(screen, controller, share(screen, controller)) }
        } finally {
            WebRtc.dispose()
        }
    }

    @Test
    fun sharedFromTheMoreToolsAfterTheConsentAndStopped() {
        hostSharing { screen, controller, upstream ->
            val track = upstream.primaryTransceiver!!
            assertEquals(TrackKind.Video, track.kind)

            // The more tools' stop: the stand-in is told, the screen's track and upstream (its retry loop too) are released
            // and the page offers the share.
            clocked { moreButton(screen) }.click()
            tap(screen, "Stop sharing", SemanticsProperties.ContentDescription)
            clocked { (label(screen, "Screen Share Icon") == null).takeIf { it } }
            clocked { moreButton(screen) }.click()
            clocked { button(screen, "Share screen", SemanticsProperties.ContentDescription) }
            assertEquals(false, sharing(controller))
            assertTrue(track.track.isDisposed)
            assertNull(upstream.peerConnection)
            assertFalse(upstream.retryJob!!.isActive)
        }
    }

    /** An admin's stop of this host's share (the host from another device: screenshare/end) stops it on its page and device. */
    @Test
    fun stoppedByAnAdminFromAnotherDevice() {
        hostSharing { screen, controller, upstream ->
            val track = upstream.primaryTransceiver!!
            guest(controller.state.meetingName.value!!, guestToken(controller.state.meetingName.value!!, "sam@host.test"), "screenshare/end", """{"sessionId":"sam@host.test"}""")
            clocked { (label(screen, "Screen Share Icon") == null).takeIf { it } }
            assertEquals(false, sharing(controller))
            clocked { track.track.isDisposed.takeIf { it } }
            assertNull(upstream.peerConnection)
        }
    }
}
