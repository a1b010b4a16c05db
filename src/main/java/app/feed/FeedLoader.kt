package app.feed

import app.network3.Result2
import app.rpc.MediaPermission
import meeting.request.FlowUseCase
import meeting.request.SearchRequest
import vf0.n0_2
import xi0.d_2
import zf0.i_2

class FeedLoader(
    private val dataManager: MediaPermission,
    dispatcher: n0_2 = d_2.c(),
) : FlowUseCase<FeedRequest, FeedResult>(dispatcher) {

    override fun createFlow(request: FeedRequest): i_2<Result2<FeedResult>> {
        // The request fields are copied into a SearchRequest one by one, in the order its
        // constructor takes them.
        val searchRequest = SearchRequest(
            request.zuid,
            request.type,
            request.zsoid,
            request.query,
            request.limits,
            request.baseUrl
        )
        // The flow is produced by dataManager.fetchEvents, so this loader does no filtering or
        // mapping of its own.
        return dataManager.fetchEvents(searchRequest)
    }
}
