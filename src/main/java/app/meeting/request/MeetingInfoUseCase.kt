/*
 * Maps a paged request onto a BaseUrlRequest and returns the address repository's flow of
 * recording-list results.
 */
package app.meeting.request

import app.coroutines.defaultDispatcher
import app.network3.Result2
import app.rpc.AddressRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseUrlRequest
import meeting.request.FlowUseCase

class MeetingInfoUseCase(
        private val dataManager: AddressRepository,
        dispatcher: CoroutineDispatcher = defaultDispatcher())
    : FlowUseCase<PagedRequest, RecordingListRequest>(dispatcher) {

    override fun createFlow(parameters: PagedRequest): Flow<Result2<RecordingListRequest>> {

        val baseRequest = with(parameters) {
            // The arguments are positional, so their order must match the BaseUrlRequest
            // constructor: user id, zsoid, limit, cursor, offset, base URL.
            BaseUrlRequest(getUserId(), zsoid, limit, cursor, offset, baseUrl)
        }
        return dataManager.fetchAddress(baseRequest)
    }
}
