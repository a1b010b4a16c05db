package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the meeting API use cases run on unless they are given another: the pool for
 * blocking network and disk work.
 */
object DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}

fun defaultDispatcher(): CoroutineDispatcher = DispatcherProvider.dispatcher()
