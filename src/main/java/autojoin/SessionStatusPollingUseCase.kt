/*
 * Runs a repeating poll on its own coroutine scope, spacing the calls by a delay that shrinks as
 * expiresAtMs gets closer. Each loop pass calls poll, ends on STOP, computes the next delay,
 * reports the planned time through onSchedule, then waits on a conflated channel for up to that
 * delay. A triggerPoll call ends the wait early and resets the backoff. stopPolling cancels the
 * job and drops the channel.
 */
package autojoin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SessionStatusPollingUseCase(
    private val expiresAtMs: Long,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    private var pollJob: Job? = null
    private val scope = CoroutineScope(dispatcher)
    private var triggerChannel: Channel<Unit>? = null
    private var currentDelayMs: Long = DEFAULT_POLL_INTERVAL_MS


    /**
     * Attaches only to the job present at call time; if polling has not started, block is never
     * registered.
     */
    fun whenJobCompletes(block: () -> Unit) {
        pollJob?.invokeOnCompletion { block() }
    }

    companion object {
        private const val DEFAULT_POLL_INTERVAL_MS = 30_000L
        private const val MIN_POLL_INTERVAL_MS = 20_000L
        private val JITTER_FACTORS = listOf(-1, 0, 1)
    }

    /**
     * Example: with 20 min to expiry and currentDelayMs at 30,000, base is 300,000 and jitter is
     * -60,000, 0 or +60,000. Backoff then gives 45,000, then 67,500, growing by 1.5 until capped
     * at base plus jitter. With 2 min left, base 20,000 minus 4,000 gives 16,000, which the final
     * clamp raises to 20,000.
     */
    private fun computeNextDelay(): Long {
        val now = System.currentTimeMillis()
        val timeToExpiryMs = expiresAtMs - now

        // Determine base delay based on time-to-expiry bands
        val base = when {
            timeToExpiryMs > 10 * 60_000L -> 300_000L   // >10 min → 5 min
            timeToExpiryMs > 5 * 60_000L -> 120_000L    // >5 min → 2 min
            timeToExpiryMs > 3 * 60_000L -> 30_000L     // >3 min → 30 sec
            else -> 20_000L                             // ≤3 min → 20 sec
        }

        // Add jitter (±20% of base)
        val jitter = (base * 0.2 * JITTER_FACTORS.random()).toLong()

        // Exponential backoff only for the first part (when > 5 min)
        val backoffDelay = if (timeToExpiryMs > 5 * 60_000L) {
            (currentDelayMs * 1.5).toLong().coerceAtMost(base + jitter)
        } else {
            base + jitter  // No backoff near expiry
        }

        // Always stay within bounds
        currentDelayMs = backoffDelay.coerceIn(MIN_POLL_INTERVAL_MS, 300_000L)
        return currentDelayMs
    }

    enum class PollAction {
        STOP,
        RETRY
    }

    fun triggerPoll() {
        // The conflated channel holds at most one pending trigger, so repeated calls collapse into
        // one early poll; with no channel this does nothing.
        triggerChannel?.trySend(Unit)
    }

    fun startPolling(
        onSchedule: suspend (Long) -> Unit = {},
        poll :suspend () -> PollAction
    ) {
        // A call while the loop is active is ignored, so the running loop keeps its channel and
        // delay.
        if (pollJob?.isActive == true) return

        triggerChannel = Channel(Channel.CONFLATED)
        currentDelayMs = DEFAULT_POLL_INTERVAL_MS

        pollJob = scope.launch {
            while (isActive) {

                if(poll() == PollAction.STOP)
                    return@launch

                val nextDelay = computeNextDelay()
                val nextPollTime = System.currentTimeMillis() + nextDelay

                onSchedule(nextPollTime)

                // Wait for next poll or trigger event
                val triggerReceived = withTimeoutOrNull(nextDelay) {
                    triggerChannel?.receive()
                }

                // withTimeoutOrNull yields null when the delay runs out and Unit only when a
                // trigger arrived.
                if (triggerReceived != null) {
                    // Reset backoff on trigger
                    currentDelayMs = DEFAULT_POLL_INTERVAL_MS
                }
            }
        }
    }

    fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
        triggerChannel?.close()
        triggerChannel = null
    }
}
