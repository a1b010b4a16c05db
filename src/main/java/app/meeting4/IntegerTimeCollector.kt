/*
 * Casts each value to Long?, converts it with toInt, which keeps only the low 32 bits, and
 * forwards it; null stays null.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

private class IntegerTimeCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val value = (value as Long?)
        val valueMapped = value?.toInt()
        upstream.emit(valueMapped)
    }
}
