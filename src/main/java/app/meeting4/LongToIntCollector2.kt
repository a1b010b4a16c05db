/*
 * Passes each nullable Long to the delegate as an Int. Null stays null, and larger values keep
 * only their low 32 bits.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

class LongToIntCollector2(val delegate: FlowCollector<Int?>): FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        delegate.emit(value?.toInt())
    }
}
