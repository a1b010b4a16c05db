/*
 * Replaces a flow failure with one empty map emitted to the collector; the cause is not passed on.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorHandler {

    suspend fun handle(
        collector: FlowCollector<Map<String, Any?>>,
        cause: Throwable
    ) {
        cause.toString()

        collector.emit(emptyMap())
    }
}
