package meetingserver

import app.context.MeetingClient
import app.meeting3.ConnectionState
import app.meeting3.StreamType
import app.meeting4.MeetingsClientImpl
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 15 and 16 for a guest: its join through the app brings the conference's audio in an offer of its own, which the
 * join's audio downstream answers and connects over the WebRTC stand-in; its bar's unmute then sends its audio up.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAudioTest : RtcServerTest() {

    @Test
    fun joinedGuestHearsTheConferenceAndItsUnmuteSendsItsAudio() {
        signIn("Bob", "bob@guest.test")
        inSession(guestJoin) { screen, guest ->
            val downstream = clocked { guest.mediaController.audioChannel?.takeIf { it.connectionStateFlow.value == ConnectionState.CONNECTED } }
            assertTrue(downstream.pendingStreams.isNotEmpty()) // the conference's audio, its remote track
            tap(screen, "Turn on microphone")
            val client = MeetingClient.getInstance() as MeetingsClientImpl
            clocked { (client.getSessionUpdates(StreamType.AUDIO_UP_STREAM).valueOrNull as? StateFlow<*>)?.value?.takeIf { it == ConnectionState.CONNECTED } }
        }
    }
}
