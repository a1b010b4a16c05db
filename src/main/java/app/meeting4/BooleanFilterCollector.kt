/*
 * Forwards each value downstream as a Boolean, with null sent as false.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Boolean?) == true)
    }
}
