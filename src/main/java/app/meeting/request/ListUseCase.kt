package app.meeting.request

import app.rpc.ListRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.HandoutRequest3
import app.network3.Result2

/**
 * Fetches notes for a handout request, off the caller's thread by default.
 */
class ListUseCase(
    private val dataManager: ListRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<HandoutRequest2, RequestStatusEvent>(dispatcher) {
    override fun run(request: HandoutRequest2): Flow<Result2<RequestStatusEvent>> {
        // Mapping crosses names: sessionId fills zuid, handoutIds fills meetingKey, token fills
        // event, zuid fills participants. Reordering or "fixing" names changes what is sent.
        return dataManager.fetchNotes(
            HandoutRequest3(
                zsoid = request.zsoid,
                zuid = request.sessionId,
                meetingKey = request.handoutIds,
                event = request.token,
                participants = request.zuid,

            )
        )
    }
}
