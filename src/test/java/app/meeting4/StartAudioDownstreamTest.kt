/*
 * Sends a conference start whose offer has only an audio part, then checks that the media
 * controller gets an audio channel. The test polls for the channel every 20 ms for up to three
 * seconds before it checks the channel's mode.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.SimulcastProfile
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.MediaKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start's offer with an audio part opens the audio downstream (SendStartMeetingCoroutine through launchAction). */
@RunWith(RobolectricTestRunner::class)
class StartAudioDownstreamTest {
    @Test
    fun startOfferOpensTheAudioDownstream() = runBlocking {
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication())
        val controller = MeetingController("http://127.0.0.1:9", "app", "pkg", false, null, false, SimulcastProfile())
        // The offer carries an SDP and an empty candidate list, and it has no video part.
        controller.handleMessage("HANDLE_CONFERENCE_START", """{"offerDetails":{"audio":{"offerSdp":"v=0","remoteIceCandidates":[]}}}""")
        val channel = withTimeout(3000) {
            // If the channel is still null after three seconds, the test fails through the timeout
            // rather than through the assertion.
            while (controller.mediaController.audioChannel == null) delay(20)
            controller.mediaController.audioChannel!!
        }
        assertEquals(MediaKind.AUDIO, channel.mediaConnectionMode)
        controller.scope.cancel()
    }
}
