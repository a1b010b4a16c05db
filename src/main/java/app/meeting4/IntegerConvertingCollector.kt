package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards Long values to [delegate] as Int values.
 */
private class IntegerConvertingCollector(
    private val delegate: FlowCollector<Int?>
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Values outside the Int range are truncated by toInt; null stays null.
        delegate.emit(value?.toInt())
    }
}
