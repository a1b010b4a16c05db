/*
 * Maps each emitted SQLDelight Long query to a Boolean for the downstream collector, true only for
 * 1.
 */
package app.meeting4

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Query<Long>> {
    override suspend fun emit(value: Query<Long>) {
        // executeAsOne runs the query at emit time and fails unless it returns exactly one row;
        // any value other than 1 gives false.
        downstream.emit(value.executeAsOne() == 1L)
    }
}
