package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers named by what runs on them: IO for network and disk calls, background for other
 * work off the main thread (getDispatcher gives the same pool).
 */
object AppDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO

    fun background(): CoroutineDispatcher = Dispatchers.Default

    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
