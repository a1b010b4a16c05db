/*
 * Runs a question request through the token data manager and returns its flow of results. The
 * dispatcher, IO by default, is handed to the FlowUseCase base.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.TokenDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class ChatHistoryFetcher(
    private val dataManager: TokenDataManager,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<QuestionRequest, QuestionStatusState>(dispatcher) {

    override fun createFlow(params: QuestionRequest): Flow<Result2<QuestionStatusState>> {
        // The parameter is this package's QuestionRequest, copied into the meeting.request class
        // of the same name by position, so the argument order must match that constructor.
        val request = meeting.request.QuestionRequest(
            params.meetingKey,
            params.instanceId,
            params.token,
            params.question,
            params.enabled,
            params.questionType,
        )
        return dataManager.fetchCells(request)
    }
}
