/*
 * Converts a PollRequest2 into a PollRequest4 whose JSON body says whether poll results are shown,
 * then returns the Result2 flow from QuoteRepository.fetchQuote.
 */
package app.meeting.request

import kotlinx.coroutines.Dispatchers
import app.network3.JsonBuilders
import app.network3.Result2
import app.rpc.QuoteRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.PollRequest4

class PollResultsUseCase(
    private val dataManager: QuoteRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<PollRequest2, PollStatusResponse>(dispatcher) {

    /**
     * Encodes the flag as the string "1" or "0" under isPollResultsShown, nested in a poll object;
     * for enabled = false that entry's value is "0".
     */
    private fun buildPollParams(enabled: Boolean): String {
        val show = if (enabled) "1" else "0"
        return JsonBuilders.jsonObjectOf(
            "poll" to JsonBuilders.jsonObjectOf(JsonBuilders.jsonEntry("isPollResultsShown", show))
        ).toString()
    }

    /**
     * pollId, zsoid, meetingKey and token are copied unchanged; only requestJson is derived.
     */
    override fun createFlow(
        request: PollRequest2
    ): Flow<Result2<PollStatusResponse>> {
        // The request JSON is built from enabled.
        val pollRequest = PollRequest4(
            pollId = request.pollId,
            zsoid = request.zsoid,
            meetingKey = request.meetingKey,
            token = request.token,
            requestJson = buildPollParams(request.enabled)
        )
        return dataManager.fetchQuote(pollRequest)
    }
}
