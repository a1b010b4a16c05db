package meetingserver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15's stage and speakers: the media server's messages on the host's data channel. A guest with its camera on takes
 * the host's stage (its member's stage stream); once its audio is up it speaks (its tile's speaking mark).
 */
@RunWith(RobolectricTestRunner::class)
class StageSpeakerTest : RtcServerTest() {

    @Test
    fun aGuestsVideoTakesTheStageAndItsAudioSpeaks() {
        hostInSession { screen, host, key ->
            val bob = guestToken(key)
            fun bob() = screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.name == "bob" }
            guest(key, bob, "offer", """{"streamType":"VIDEO_UP_STREAM"}""")
            assertEquals("$key-stage1", clocked { bob()?.stageStreamId })
            guest(key, bob, "offer", """{"streamType":"AUDIO_UP_STREAM"}""")
            assertTrue(clocked { bob()?.speaking?.takeIf { it } })
        }
    }
}
