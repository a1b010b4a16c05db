package app.meeting4

import kotlinx.coroutines.flow.FlowCollector

private class NonEmptyListMapper(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Emits true only for a non-empty list that holds no false.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A null value fails the cast and throws, so upstream must never send null here.
        val value = (value as List<Boolean>).let {
            if (it.isEmpty() || it.contains(false)) false else true
        }
        upstream.emit(value)
    }
}
