/*
 * Checks that an audio message marks only the users it lists as speaking. Two members are inserted
 * into the meeting's store and the update naming user a is processed. The test then reads each
 * member's current state, the controller's user id flow and its pending job map. The controller's
 * scope is cancelled at the end, so the job still active for a does not outlive the test.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.SimulcastProfile
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data channel's audio message: the users it names speak (their clearing job waits), the others do not. */
@RunWith(RobolectricTestRunner::class)
class SpeakerAudioMessageTest {
    @Test
    fun namedUsersSpeakUntilTheirJobClearsThem() = runBlocking {
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication())
        val controller = MeetingController("http://127.0.0.1:9", "app", "pkg", false, null, false, SimulcastProfile())
        controller.state.meetingName.value = "spk1"
        // Both members are inserted with identical arguments, so any difference in speaking comes
        // from the message alone.
        listOf("a", "b").forEach {
            controller.repository.conferenceDao.insertMemberIfAbsent(
                "spk1", it, it, ShareSourceType.USER, MemberType.ACTIVE, CallRole.PARTICIPANT, true, false, false, true,
                false, 5L, null, null, null, null, DeviceType.UNKNOWN, null, null,
            )
        }
        // Only a is named, leaving b as the member that must stay not speaking.
        UserJobsUpdater(MeetingsMediaData(ConnectionStatus.AUDIO_MESSAGE, userIds = listOf("a")), controller)
            .processUceSignalingServerUpdate()

        suspend fun speaking(userId: String) =
            (controller.repository.getUserState("spk1", userId).valueOrNull!!.first() as RtcpMeetingsMember).speaking
        assertEquals(listOf(true, false), listOf(speaking("a"), speaking("b")))
        assertEquals(listOf("a"), controller.state.userIdsFlow.value)
        // Right after processing, the job for a has not yet run, so it is still active.
        assertTrue(controller.state.pendingJobs.getValue("a").isActive)
        controller.scope.cancel()
    }
}
