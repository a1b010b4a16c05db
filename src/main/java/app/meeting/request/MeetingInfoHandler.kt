/*
 * Maps a JsonRequest2 onto a JsonRequest and returns the tag repository's result flow, typed as
 * BaseResponse.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TagRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.BaseResponse
import meeting.request.FlowUseCase
import meeting.request.JsonRequest

class MeetingInfoHandler(private val dataManager: TagRepository,
                         dispatcher: CoroutineDispatcher = Dispatchers.IO): FlowUseCase<JsonRequest2, BaseResponse>(dispatcher) {
    override fun createFlow(request: JsonRequest2): Flow<Result2<BaseResponse>>{
        // The zuid comes through requestZuid(), which returns the zuid field; the JSON text is
        // passed on unchanged.
        val parameters = JsonRequest(request.requestZuid(),request.requestJson)
        return dataManager.fetchTags(parameters)
    }
}
