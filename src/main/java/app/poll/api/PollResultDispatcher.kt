/*
 * Turns poll events into typed results: dispatch reads the "payload" string from the JSON, parses
 * it with Gson into a response class chosen by the event type, and passes it to the listener with
 * its first poll's id. Other event types are ignored.
 */
package app.poll.api

import com.google.gson.Gson
import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import org.json.JSONObject
import pollevent.PollEvents.PollEventType

class PollResultDispatcher(private val responseHandler: PollResultListener) {
    private val gson = Gson()

    fun dispatch(type: PollEventType, jsonObject: JSONObject) {
        when (type) {
            PollEventType.POLL_LAUNCH -> {
                val result = gson.fromJson(jsonObject.getString("payload"), LivePollResultResponse::class.java)
                // The id comes from polls[0], so an empty polls list makes this throw.
                responseHandler.onLivePollResult(result.polls[0].pollId, result)
            }

            PollEventType.POLL_RESULT_PUBLISH -> {
                val result = gson.fromJson(jsonObject.getString("payload"), PollResultResponse::class.java)
                responseHandler.onPollResult(result.polls[0].pollId, result)
            }

            else -> {}
        }
    }

}
