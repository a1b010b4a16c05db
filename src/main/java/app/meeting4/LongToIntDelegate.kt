package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

// Define a class that delegates the emission to the original collector
class LongToIntDelegate(private val delegate: FlowCollector<Int?>) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Null stays null; larger values keep the low 32 bits, e.g. 4294967297L becomes 1.
        val intValue = value?.toInt()  // Convert Long to Int
        delegate.emit(intValue)
    }
}
