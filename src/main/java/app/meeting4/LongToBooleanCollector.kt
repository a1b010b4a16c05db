package app.meeting4

import app.transaction.j_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each wrapped Long to a Boolean: only exactly 1 is true, so 0, 2 or -1 all emit false.
 */
class LongToBooleanCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<j_2<Long>> {
    override suspend fun emit(value: j_2<Long>) {
        downstream.emit(value.f() == 1L)
    }
}
