/*
 * Sends two poll events through the dispatcher and records which listener method each one reached.
 * Each event is a JSON object whose payload key holds the event body as a string.
 */
package app.poll.api

import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pollevent.PollEvents.PollEventType

@RunWith(RobolectricTestRunner::class)
class PollResultDispatcherTest {
    private val calls = mutableListOf<String>()
    private val dispatcher = PollResultDispatcher(object : PollResultListener {
        override fun onPollResult(str: String, poll: PollResultResponse) { calls += "result:$str:${poll.pollResult.totalVotes}" }
        override fun onLivePollResult(str: String, poll: LivePollResultResponse) { calls += "live:$str" }
    })

    /**
     * The payload is nested as a string, not as a JSON object.
     */
    private fun event(payload: String) = JSONObject().put("payload", payload)

    @Test
    fun eachEventTypeGoesToItsListenerWithTheFirstPollsId() {
        // A launch goes to the live listener with only the first poll's id, p1, so p2 is ignored.
        dispatcher.dispatch(PollEventType.POLL_LAUNCH, event("""{"polls":[{"pollId":"p1"},{"pollId":"p2"}]}"""))
        // A published result goes to onPollResult, and the recorded entry shows a totalVotes of 4.
        dispatcher.dispatch(PollEventType.POLL_RESULT_PUBLISH, event("""{"polls":[{"pollId":"p3"}],"pollResult":{"totalVotes":"4"}}"""))
        assertEquals(listOf("live:p1", "result:p3:4"), calls)
    }
}
