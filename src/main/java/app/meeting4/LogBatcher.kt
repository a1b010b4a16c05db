package app.meeting4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Collects log entries and dispatches them in batches to [logDispatcher].
 *
 * Pending entries are joined with new lines into a single string, which is then passed to
 * the `logDispatcher` function.
 */
internal class LogBatcher(
    internal val sessionId: Int?,
    internal val logDispatcher: (String) -> Unit
) {
    internal val pendingMessages: ArrayList<TimeLog> = arrayListOf()
    
    // IO dispatcher limited to one task at a time.
    internal val dispatcher = Dispatchers.IO.limitedParallelism(1)
    
    // CoroutineScope for log dispatching operations, isolated with SupervisorJob to prevent
    // child coroutine failures from affecting siblings and the scope itself.
    internal val scope = CoroutineScope(
        context = Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    )

    internal fun flush() {
        // If there are no pending logs, return early.
        if (pendingMessages.isEmpty()) return
        // For example, three pending records become one string with two line breaks and cause a
        // single dispatcher call.
        val logs = pendingMessages.joinToString(separator = "\n") { it.toString() }
        logDispatcher(logs)
        // Cleared only after dispatch returns, so if logDispatcher throws the records stay queued
        // and are sent again on the next flush.
        pendingMessages.clear()
    }

    companion object {
        // The text of one pending record in the batch (flush's transform), as ItemMapper2 calls it.
        @JvmStatic fun toMessageText(record: TimeLog): String = record.toString()
    }
}
