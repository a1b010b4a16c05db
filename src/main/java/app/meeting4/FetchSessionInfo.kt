/*
 * Loads the stored options for a key, collects them into a list and sends them through
 * MeetingsFetchContinuation on the IO dispatcher. SessionStoreUpdate runs only after that call
 * succeeds.
 */
package app.meeting4

import app.result.flatten
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

internal class FetchSessionInfo(
    private val owner: MeetingController,
    private val key: String,
) {
    suspend fun fetch(): Any? {
        val optionsResult = owner.sessionStore.loadOptions(key)
        if (!optionsResult.isSuccess()) {
            return optionsResult.flatten()
        }
        val optionsFlow = optionsResult.value()
        val options = optionsFlow.toList()
        val repository = owner.repositoryTwo
        val apiResult = withContext(Dispatchers.IO) {
            MeetingsFetchContinuation(repository, key, options).run()
        }
        if (apiResult.isSuccess()) {
            val store = owner.sessionStore
            withContext(Dispatchers.IO) {
                SessionStoreUpdate(store, key).run()
            }
        }
        // Both results are combined and flattened, so an API failure is still returned even though
        // no store update ran.
        return optionsResult.combine(apiResult.toResult()).flatten()
    }
}
