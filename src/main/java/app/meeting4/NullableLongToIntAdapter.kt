/*
 * Forwards each Long? to an Int? collector; null stays null, and toInt keeps only the low 32 bits,
 * so 4294967297 becomes 1.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

class NullableLongToIntAdapter(val delegate: FlowCollector<Int?>) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        delegate.emit(value?.toInt())
    }
}
