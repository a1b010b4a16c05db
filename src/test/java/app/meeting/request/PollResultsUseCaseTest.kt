/*
 * Checks the request body the poll results use case builds from its show-or-hide flag. An
 * anonymous repository records each request it is handed and returns an empty flow, so the test
 * reads back the JSON and organisation id that createFlow put into each request.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.QuoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import meeting.request.PollRequest4
import org.junit.Assert.assertEquals
import org.junit.Test

class PollResultsUseCaseTest {
    @Test
    fun showingResultsSendsOneAndHidingZero() {
        val sent = mutableListOf<PollRequest4>()
        val useCase = PollResultsUseCase(object : QuoteRepository {
            // The request is recorded inside fetchQuote itself, so it is captured when createFlow
            // calls the repository, whether or not the returned flow is ever collected.
            override fun fetchQuote(request: PollRequest4) = emptyFlow<Result2<PollStatusResponse>>().also { sent += request }
        }, Dispatchers.Unconfined)
        useCase.createFlow(PollRequest2("p1", "org1", "123", "tok", true))
        useCase.createFlow(PollRequest2("p1", "org1", "123", "tok", false))
        assertEquals("""{"poll":{"isPollResultsShown":"1"}}""", sent[0].requestJson)
        assertEquals("""{"poll":{"isPollResultsShown":"0"}}""", sent[1].requestJson)
        assertEquals("org1", sent[0].zsoid)
    }
}
