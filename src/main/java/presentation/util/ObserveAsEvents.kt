/*
 * Collects a Flow from Compose only while the lifecycle is at least STARTED, passing each value to
 * onEvent. Collection stops below STARTED and restarts whenever the lifecycle, key1 or key2
 * changes.
 */
package presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <T> ObserveAsEvents(
    events : Flow<T>,
    key1 : Any? = null,
    key2 : Any? = null,
    onEvent : (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner.lifecycle,key1, key2) {


        lifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED
        ) {
            // With the immediate dispatcher, events already on the main thread are handled without
            // a re-dispatch.
            withContext(Dispatchers.Main.immediate) {
                events.collect {event ->
                    onEvent(event)
                }
            }
        }
    }
}
