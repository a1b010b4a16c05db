package ui.launcher

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * One back gesture (or press) handed to a suspending block: the events go through channel as a
 * flow, and the block runs only if the callback is enabled when the job starts. The block must
 * collect the flow to its end.
 */
class OnBackJob(
    scope: CoroutineScope,
    @JvmField var predictiveBack: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
    callback: OnBackPressedCallback,
) {
    val channel = Channel<BackEventCompat>(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.SUSPEND)

    val job = scope.launch {
        if (callback.isEnabled) {
            var completed = false
            onBack(channel.consumeAsFlow().onCompletion { completed = true })
            check(completed) { "You must collect the progress flow" }
        }
    }

    /** Hands on one event without suspending; an event the channel cannot take is dropped. */
    fun send(backEvent: BackEventCompat) {
        channel.trySend(backEvent)
    }

    fun close() {
        channel.close()
    }

    fun cancel() {
        channel.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }
}
