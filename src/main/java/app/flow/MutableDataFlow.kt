package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Latest value of a piece of meeting data, null until the first one arrives. Collectors get the
 * current value first and then every change.
 */
class MutableDataFlow<T>(initial: T? = null) {
    private val state = MutableStateFlow(initial)

    var value: T?
        get() = state.value
        set(value) {
            state.value = value
        }

    suspend fun collect(collector: FlowCollector<T?>): Nothing = state.collect(collector)
}
