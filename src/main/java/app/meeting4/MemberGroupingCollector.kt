package app.meeting4

import app.meeting3.CallRole
import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups a flat [List] of [RtcpMeetingsMember] into a [Map] keyed by [CallRole]
 * and emits the map to the [downstream] collector.
 */
internal class MemberGroupingCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Any value that is not a List of members fails the cast here, and the map is emitted in place
     * of the list.
     */
    override suspend fun emit(value: Any?) {
        // Members keep their list order inside each role bucket; an empty list emits an empty map.
        val grouped = (value as List<RtcpMeetingsMember>).groupBy { it.role }
        downstream.emit(grouped)
    }
}
