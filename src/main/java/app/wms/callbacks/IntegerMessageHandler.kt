/*
 * Relays non-null recorded values to onMessage, passing the count for counted records and null
 * otherwise.
 */
package app.wms.callbacks

import app.reporting.EventRecorder

internal class IntegerMessageHandler(
    private val onMessage: (Any, Int?) -> Unit,
) : EventRecorder() {
    override fun recordSimple(op: Any?) {
        if (op != null) {
            onMessage(op, null)
        }
    }

    override fun recordCount(count: Int?, aNumber: Any?) {
        // A null count still forwards the value.
        if (aNumber != null) {
            onMessage(aNumber, count)
        }
    }
}
