package xw

import app.meeting3.CallType
import app.meeting3.MeetingState
import app.meeting3.ShareContentType
import app.meeting3.UserAccess
import app.context.MeetingClient
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class MeetingController(
    private val scope: CoroutineScope,
    private val dataSource: MeetingsInMemoryDataSource,
    private val meetingRepository: MeetingRepository,
    private val meetingsRepository: MeetingsRepository,
    private val mediaSessionManager: MediaSessionManager
) : MarkerInterface {
    // Route the message through the engine that handles the stream type
    suspend fun routeCandidates(
        type: StreamType,
        callId: String,
        message: ArrayList<String>
    ): MeetingsClientResult<Unit> = runCatching {
        // Dispatch to appropriate engine and get the result
        val result = when (type) {
            StreamType.DataChannel -> mediaSessionManager.sendDataChannelMessage(callId, message) { list, result1, subCategory ->
                dispatchUpdates(type, list, result1, subCategory)
            }
            StreamType.WebRTC -> mediaSessionManager.sendDataMessage(callId, message) { list, result1, subCategory ->
                dispatchBandwidthEvents(type, list, result1, subCategory)
            }
            StreamType.RTP -> mediaSessionManager.sendDataMessageAsync(callId, message) { list, result1, subCategory ->
                dispatchMediaEvents(type, list, result1, subCategory)
            }
            StreamType.TURN -> mediaSessionManager.sendMessageToParticipants(callId, message) { list, result1, subCategory ->
                dispatchCandidates(list, result1, subCategory)
            }
        }

        // If successful and we have responses to apply, start a background coroutine
        if(result.isSuccess) {
            // Reached only when result.isSuccess, so valueOrNull is expected non-null here; the !!
            // would throw inside runCatching and surface as a failure result.
            val r = result.valueOrNull!!
            if(r.iceCandidates.isNotEmpty()) {
                // Applying the returned candidates runs on scope in the background, so this call
                // returns before they are applied and any error there does not reach the returned
                // result.
                scope.launch(Dispatchers.IO) {
                    // TURN results go through the overload without a type argument; every other
                    // stream type passes its type along.
                    if (type == StreamType.TURN) {
                        applyMeetingSettings(r)
                    } else {
                        applyMeetingSettings(type, r)
                    }
                }
            }
        }
    }.toResult()

}
