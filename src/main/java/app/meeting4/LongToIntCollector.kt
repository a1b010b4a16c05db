/*
 * Forwards each Long to the downstream collector as an Int (truncated by toInt), and passes null
 * through as null.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

class LongToIntCollector(val downstream: FlowCollector<Int?>) : FlowCollector<Long?> { override suspend fun emit(value: Long?) { downstream.emit(value?.toInt()); }
}
