/*
 * Runs a poll from creation to published result against the base class's server, through the app's
 * poll repository built once per role. A participant's repository observes the poll and votes on
 * it. A presenter's repository publishes the results and loads them back. A poll id the server
 * does not hold must fail both through the use case and through PollVoteUseCase2.
 */
package app.meeting.usecase

import app.meeting.BottomViewHandler
import app.meeting.repository.PollRepositoryImpl
import app.session.model.MeetingDetails
import app.session.model.ParticipantRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import meeting.model.SessionType
import meeting.result.MeetingResult
import meetingserver.HostAuth
import meetingserver.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import poll.PollCategory

/** Job 30 (answer a poll) against the meeting service's stand-in, through the app's poll repository. */
@RunWith(RobolectricTestRunner::class)
class PollVoteUseCaseTest : ServerTest() {
    /**
     * These fixed details carry meeting id m19 and organisation 7. The poll the test adds uses the
     * same meeting id, so the repository finds it through these details.
     */
    private val details = MeetingDetails("m19", "Plan", 60L, "UTC", 0L, 60L, "UTC", "Host", "t19", params = null, mediaId = null,
        pwd = null, instanceId = "i19", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING)

    /**
     * The repositories differ only in the role their last lambda returns, so a participant and a
     * presenter can act on the same meeting.
     */
    private fun repository(role: ParticipantRole) =
        PollRepositoryImpl(BottomViewHandler.createDataManager(HostAuth(), RuntimeEnvironment.getApplication()), { details }) { role }

    /** A member's vote counts in the poll's results; the host publishes them, and a poll the meeting lacks is refused. */
    @Test
    fun voteCountsAndPublishedResultIsShownButARefusedOneFails() = runBlocking {
        val pollId = server.addPoll("m19", "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
        val member = repository(ParticipantRole.PARTICIPANT)
        // The polls flow can emit before the added poll is present, so the test takes the first
        // non-empty list instead of the first emission.
        val polls = (member.observePolls() as MeetingResult.Success).data.first { it.isNotEmpty() }
        // The option id is read from what the repository reports instead of being assumed. That
        // Yes id is then used both for the vote and for the expected result.
        val yes = polls.single().poll.options.first { it.text == "Yes" }.id
        assertTrue(SubmitPollVoteAction(member, pollId, PollCategory.SINGLE_CHOICE, arrayListOf(yes), false, Dispatchers.Unconfined).invoke() is MeetingResult.Success)

        val host = repository(ParticipantRole.PRESENTER)
        assertTrue(PollVoteUseCase(pollId, true, host, Dispatchers.Unconfined).invoke() is MeetingResult.Success)
        // Results are loaded through the presenter's repository after publishing, before the poll
        // is read back from observePolls.
        assertTrue(PollResultLoader(pollId, null, host)() is MeetingResult.Success)
        val shown = (host.observePolls() as MeetingResult.Success).data.first().single()
        // After one vote for Yes, the expected values are: results shown, a vote total of 1, and
        // Yes's id as the only response.
        assertEquals(Triple(true, 1, listOf(yes)), Triple(shown.poll.pollResultsShown, shown.result?.totalVotes, shown.result?.responses?.map { it.response }))
        // p404 was never added to the meeting, so publishing it must come back as a failure.
        assertTrue(PollVoteUseCase("p404", true, host, Dispatchers.Unconfined).invoke() is MeetingResult.Failure)
    }

    /** The host's publish of a poll the meeting lacks gives its caller the repository's failure. */
    @Test
    fun refusedPublishIsReturnedToTheCaller() {
        // The result is typed Any so that the assertion checks the runtime type actually returned.
        val refused: Any = PollVoteUseCase2(repository(ParticipantRole.PRESENTER)).vote("p404", true)
        assertTrue(refused is MeetingResult.Failure)
    }
}
