package app.meeting4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A member's stored flag as a flow: each value of the query's flow passes through BooleanFilterCollector, so a
 * missing value reads as false.
 */
class MemberStateFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(BooleanFilterCollector(collector))
}
