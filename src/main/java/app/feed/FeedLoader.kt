/*
 * Turns a FeedRequest into a SearchRequest and returns the EventRepository's Flow unchanged; the
 * dispatcher, Dispatchers.IO by default, is only passed to the FlowUseCase superclass.
 */
package app.feed

import app.network3.Result2
import app.rpc.EventRepository
import meeting.request.FlowUseCase
import meeting.request.SearchRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class FeedLoader(
    private val dataManager: EventRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FlowUseCase<FeedRequest, FeedResult>(dispatcher) {

    override fun createFlow(request: FeedRequest): Flow<Result2<FeedResult>> {
        // Arguments are positional, so their order must match SearchRequest's constructor.
        val searchRequest = SearchRequest(
            request.zuid,
            request.requestType,
            request.zsoid,
            request.query,
            request.limits,
            request.baseUrl
        )
        return dataManager.fetchEvents(searchRequest)
    }
}
