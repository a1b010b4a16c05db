/*
 * Adapts an Int? collector to Long? values, narrowing each with toInt and keeping nulls.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

internal class LongToIntCollector4(val upstream: FlowCollector<Int?>) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        upstream.emit(value?.toInt())
    }
}
