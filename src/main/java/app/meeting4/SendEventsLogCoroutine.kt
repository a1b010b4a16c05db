/*
 * Sends the reporter's pending RTCP logs. An empty queue returns success without a request.
 * Otherwise the whole queue is sent as one JSON object tagged with the Android client. The queue
 * is cleared only after a successful send, so a failed send keeps the logs for a later run.
 */
package app.meeting4

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import rtcp.meetings.result.MeetingsClientResult

internal class SendEventsLogCoroutine(
    private val state: CallStatsReporter,
) {
    suspend fun run(): MeetingsClientResult<Unit> {
        if (state.pendingLogs.isEmpty())
            return MeetingsClientResult.success()
        val result =
            state.sendEvents(
                buildJsonObject {
                    put("client", "ANDROID")
                    put(
                        "eventslog",
                        json.encodeToJsonElement(
                            ListSerializer(RTCPLog.serializer()),
                            state.pendingLogs,
                        )
                    )
                }
            )
        if (result.isSuccess)
            state.pendingLogs.clear()
        return result
    }
}
