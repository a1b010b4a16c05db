package app.meeting4

import app.context.MeetingClient
import app.meeting3.StreamType
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

class MeetingsRepository(val api: MeetingApi) {

    /**
     * Suspends until the wrapped coroutine yields a RequestResult. Both methods pass the same
     * context to the same helper.
     */
    suspend fun joinMeeting(key: String, url: String, data: String, time: Long?): RequestResult {
        return withContext(Dispatchers.IO) { meetingRequestCoroutine(key, url, data, time) }
    }

    /** Sends a connection's gathered ICE candidates for the stream [endpoint] of the conference [key]. */
    suspend fun updateMeetingState(key: String, endpoint: StreamType, items: List<IceCandidate2>, firstFlag: Boolean, secondFlag: Boolean, time: Long?): RequestResult {
        return withContext(Dispatchers.IO) { sendIceCandidates(key, endpoint, items, firstFlag, secondFlag, time) }
    }

    /**
     * Never throws: a send that fails gives status -1 and only the throwable; a response that cannot
     * be read gives -1 with its status and raw body; an error status decodes the body as ErrorResponse.
     */
    private suspend fun sendIceCandidates(key: String, endpoint: StreamType, items: List<IceCandidate2>, endOfCandidates: Boolean, reconnection: Boolean, time: Long?): RequestResult {
        val response = try {
            api.sendIceCandidate(key, endpoint, items, endOfCandidates, reconnection, time)
        } catch (throwable: Throwable) {
            MeetingClient.logger?.error(TAG, "api=sendIceCandidates, throwable=${throwable.stackTraceToString()}")
            return RequestResult(null, CallResponse(null, null, throwable))
        }
        val call = "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
        return try {
            val body = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                val data = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body) else null
                MeetingClient.logger?.debug(TAG, call)
                RequestResult(data, null, response.status.value, response.headers.toMap())
            } else {
                val error = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null
                MeetingClient.logger?.error(TAG, "$call,\n\terrorData=$error")
                RequestResult(null, CallResponse(response.status.value, ErrorInfo(error?.error, error?.message, error?.code)), response.status.value)
            }
        } catch (throwable: Throwable) {
            MeetingClient.logger?.error(TAG, "$call,\n\tthrowable=${throwable.stackTraceToString()}")
            RequestResult(null, CallResponse(response.status.value, ErrorInfo(response.bodyAsText(), null, response.status.value), throwable))
        }
    }

    private companion object {
        const val TAG = "RTCPMeetingsResponse"
    }
}
