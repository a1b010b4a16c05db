/*
 * Fetches items for the current meeting with the given filters on the IO dispatcher and returns
 * them as a MeetingsClientResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchItemsLambda(
    private val client: MeetingController,
    private val filters: List<String>
) {
    suspend operator fun invoke(): MeetingsClientResult {
        return withContext(Dispatchers.IO) {
            // meetingName must already hold a value; if it is null, the !! throws before any fetch
            // runs.
            fetchItems(client.repository2, client.state.meetingName.value!!, filters)
        }.toResult()
    }
}
