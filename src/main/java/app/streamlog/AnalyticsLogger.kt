/*
 * Keeps at most one LogBatcher and hands each logged event to it as a TimeLogWriter job launched
 * on the batcher's own scope and dispatcher. Events logged before initLogger, or after
 * resetLogger, are dropped because activeLogger is null.
 */
package app.streamlog

import app.meeting4.LogBatcher
import app.meeting4.MediaDirection
import app.meeting4.SignalingEventType
import app.meeting4.SubCategoryEvent
import app.meeting4.TimeLogWriter
import kotlinx.coroutines.launch

object AnalyticsLogger {
    private var activeLogger: LogBatcher? = null

    fun initLogger(sessionId: Int?, logDispatcher: (String) -> Unit) {
        // Flushing and dropping any previous batcher first means re-initialising replaces it
        // rather than keeping it, so the null check below then passes.
        resetLogger()

        if (activeLogger == null) activeLogger = LogBatcher(sessionId, logDispatcher)
    }

    fun logEvent(
        category: SignalingEventType,
        subCategory: MediaDirection,
        action: SubCategoryEvent,
        timestampMillis: Long,
        additionalInfo: String = "",
        aggregate: Boolean = false,
    ) {
        // The event is written asynchronously, so logEvent returns before TimeLogWriter.write
        // runs.
        activeLogger?.let {
            // Runs in the batcher's own scope, on its one-at-a-time dispatcher.
            it.scope.launch(it.dispatcher) {
                app.meeting4.TimeLogWriter(
                    action,
                    aggregate,
                    it,
                    category,
                    subCategory,
                    timestampMillis,
                    additionalInfo,
                ).write()
            }
        }
    }

    fun resetLogger() {
        // Pending events are flushed before the reference is cleared, so they are not lost on
        // reset.
        activeLogger?.flush()
        activeLogger = null
    }
}
