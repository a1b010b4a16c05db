package meeting.request

import app.coroutines.applicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Closeable

/**
 * Collects this flow in the application scope under its own job; closing the
 * returned handle cancels that job and stops the collection.
 */
inline fun <T> Flow<T>.observe(crossinline block: (state: T) -> Unit): Closeable {
    // A separate Job means cancelling this handle stops only this collection and leaves the
    // application scope running.
    val scopeJob = Job()
    val scope = CoroutineScope(applicationScope().coroutineContext + scopeJob)
    this.onEach {
        block(it)
    }.launchIn(scope)

    return object : Closeable {
        override fun close() {
            // Cancels the collector; block is not called again after this.
            scopeJob.cancel()
        }
    }
}
