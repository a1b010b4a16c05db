/*
 * Relays Longs to the delegate as Ints (low 32 bits), nulls unchanged.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

internal class LongToIntCollector3(private val delegate: FlowCollector<Int?>) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) = delegate.emit(value?.toInt())
}
