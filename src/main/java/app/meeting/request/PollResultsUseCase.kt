package app.meeting.request

import app.coroutines.Dispatchers
import app.network3.JsonBuilders
import app.network3.Result2
import app.rpc.QuoteDataManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.PollRequest4

class PollResultsUseCase(
    private val dataManager: QuoteDataManager,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<PollRequest2, PollStatusResponse>(dispatcher) {

    /**
     * Encodes the flag as the string "1" or "0" rather than a JSON boolean, e.g. true gives
     * {"poll":{"isPollResultsShown":"1"}}.
     */
    private fun buildPollParams(enabled: Boolean): String {
        val show = if (enabled) "1" else "0"
        return JsonBuilders.jsonObjectOf(
            "poll" to JsonBuilders.jsonObjectOf(JsonBuilders.jsonEntry("isPollResultsShown", show))
        ).toString()
    }

    override fun createFlow(
        request: PollRequest2
    ): Flow<Result2<PollStatusResponse>> {
        // The request's zsoid field is mapped to the zsoId parameter, and the params JSON is built
        // from isEnabled.
        val pollRequest = PollRequest4(
            pollId = request.pollId,
            zsoId = request.zsoid,
            meetingKey = request.meetingKey,
            token = request.token,
            params = buildPollParams(request.isEnabled)
        )
        return dataManager.fetchQuote(pollRequest)
    }
}
