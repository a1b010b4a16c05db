/*
 * Maps a MeetingListRequest field by field onto a PagedListRequest and returns the Result2 flow
 * from RoleRepository.fetchRoles; the dispatcher, IO by default, goes to FlowUseCase.
 */
package app.meeting.request

import kotlinx.coroutines.Dispatchers
import app.rpc.RoleRepository
import app.network3.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.PagedListRequest

class PageFetchUseCase(
    private val dataManager: RoleRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    FlowUseCase<MeetingListRequest, EntryListResponse>(dispatcher) {
    override fun createFlow(request: MeetingListRequest): Flow<Result2<EntryListResponse>> {
        // Arguments are positional: zuid, requestType, limits, zsoid, then listtype.
        val pagedListRequest = PagedListRequest(
            request.zuid, request.requestType,
            request.limits, request.zsoid, request.listtype
        )

        return dataManager.fetchRoles(pagedListRequest)
    }
}
