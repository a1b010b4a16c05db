package autojoin

import autojoin.SessionStatusPollingUseCase.PollAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The first poll runs at once; an hour before expiry the next is 45 s away (30 s backed off); a trigger polls at once; STOP ends. */
class SessionStatusPollingUseCaseTest {
    @Test
    fun pollsAtOnceBacksOffAndStopsOnStop() = runBlocking {
        val polling = SessionStatusPollingUseCase(System.currentTimeMillis() + 60 * 60_000L)
        val scheduled = CompletableDeferred<Long>()
        val done = CompletableDeferred<Unit>()
        var polls = 0
        polling.startPolling(onSchedule = { scheduled.complete(it) }, poll = { if (++polls == 2) PollAction.STOP else PollAction.RETRY })
        polling.whenJobCompletes { done.complete(Unit) }
        val wait = withTimeout(5_000) { scheduled.await() } - System.currentTimeMillis()
        assertTrue("next poll in $wait ms", wait in 44_000..45_000)
        polling.triggerPoll()
        withTimeout(5_000) { done.await() }
        assertEquals(2, polls)
    }
}
