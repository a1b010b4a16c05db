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
    suspend fun requestScreenShare(
        screenShareType: ShareContentType
    ): MeetingsClientResult<Unit> {
        // Only SCREEN_SHARE is gated on isFirstStateG; other share content types go straight to
        // the request.
        if (screenShareType == ShareContentType.SCREEN_SHARE && dataSource.conference?.isFirstStateG != true) {
            return MeetingsClientResult.failure(MeetingsClientException("You are already unrestricted to share screen. You need to start screen share."))
        }

        val meetingName = dataSource.meetingName.value!!
        val screenShareResult = withContext(Dispatchers.IO) {
            meetingsRepository.requestShare(meetingName, screenShareType)
        }

        // The local share call is made only after the remote request succeeds, and its own outcome
        // is not reflected in the returned result.
        if (screenShareResult.isSuccess) {
            // meetingName and userId are read again after the suspension, so they reflect the data
            // source at this point; either being null throws here, outside any runCatching.
            val meetingNameValue = dataSource.meetingName.value!!
            val userId = dataSource.conference?.userId!!
            withContext(Dispatchers.IO) {
                meetingRepository.shareScreenCoroutine(
                    meetingNameValue,
                    userId,
                    screenShareType
                )
            }
        }

        return screenShareResult.toResult()
    }

    suspend fun updateMeetingId(meetingId: String): MeetingsClientResult<Unit> {
        val conference = withContext(Dispatchers.IO) { meetingRepository.fetchRoomInfoCoroutine(meetingId) }
        return conference.toResult()
    }

    suspend fun approveMeetingRequest(userId: String): MeetingsClientResult<Unit> {

        var conference = withContext(Dispatchers.IO) { meetingRepository.wmsConnectCollector() }
        if (conference.isSuccess) {
            // All four conditions must hold; otherwise the collector success is replaced by the
            // "already approved" failure.
            val loopConfernece = if ((dataSource.conference?.isFirstStateC == true) &&
                dataSource.conference?.isMeetingStateI != true &&
                dataSource.conference?.isHost != true &&
                dataSource.userAccess.value != UserAccess.ALLOWED
            ) {
                // The state is set to WAITING before approveRequest runs and is left as is even if
                // that request fails.
                dataSource.connectionState = MeetingState.WAITING
                withContext(Dispatchers.IO) { meetingsRepository.approveRequest(userId) }
            } else {
                MeetingsClientResult.failure(MeetingsClientException("meeting request already approved"))
            }
            // The outer result carries the inner result as its value; flatten collapses it so a
            // failure at either level is returned.
            conference = conference.withValue(loopConfernece)
        }

        return conference.flatten()
    }

    suspend fun approveConference(): MeetingsClientResult<Unit> {
        // Anything other than an explicit true, including a null conference, is rejected.
        if (dataSource.conference?.isMeetingStateA != true) {
            return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to approve."))
        }

        return dataSource.meetingName.value?.let { conferenceId ->
            withContext(Dispatchers.IO) { meetingsRepository.configMembersLoader(conferenceId) }
        } ?: MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
    }

    suspend fun enableMobileAudio(): MeetingsClientResult<Unit> {
        return runCatching {
            val meetingName = dataSource.meetingName.value!!
            val conference = withContext(Dispatchers.IO) {
                meetingsRepository.startMobileAudio(meetingName)
            }
            val callType = CallType.MOBILE
            // The audio source is posted as MOBILE only on success, yet a failed start is not
            // turned into a failure by runCatching, so this call still reports success.
            if (conference.isSuccess) {
                dataSource.audioSourceType.post(callType)
            }
        }.toResult()
    }

    suspend fun beginSession(): MeetingsClientResult<Unit> {
        return try {
            // The flag is raised before the request so it is already set while the call is in
            // flight, and is cleared only when the result is not a success.
            dataSource.sessionRequested = true
            val meetingName = dataSource.meetingName.value!!
            val loopConference =
                withContext(Dispatchers.IO) { meetingsRepository.startMobileAudio(meetingName) }
            val conference = loopConference.toResult()

            if (!conference.isSuccess) {
                dataSource.sessionRequested = false
            }
            conference
        } catch (t: Throwable) {
            // Also covers the !! on a null meeting name, which turns into a failed result.
            Result.failure<Unit>(t).toResult()
        }
    }

    suspend fun updateRecording(enable: Boolean): MeetingsClientResult<Unit> {
        MeetingClient.logger?.log(
            tag = "RTCPMeetingsRepository",
            msg = "updateVideoStatus: enable=$enable, remoteVideoStatus=${dataSource.remoteVideoStatus}, meetingsState=${dataSource.connectionState}, enableVideoRestricted=${dataSource.enableVideoRestricted.value} conferenceEnableVideoRestricted=${dataSource.conference?.isRecordingEnabled}"
        )
        return runCatching {
            val meetingsState = dataSource.connectionState
            // In NONE or INITIATED state the local shortcut is skipped and the repository is
            // always called.
            if (meetingsState != MeetingState.NONE && meetingsState != MeetingState.INITIATED) {
                if (enable && (dataSource.conference?.isRecordingEnabled == true || dataSource.enableVideoRestricted.value)) {
                    dataSource.setRecordingEnabled(true)
                    dataSource.videoRestricted.post(true)
                    // Returns from the whole function with success, bypassing the repository call
                    // while recording is enabled or video is restricted.
                    return Result.success(Unit).toResult()
                }
            }
            withContext(Dispatchers.IO) {
                meetingsRepository.updateVideoRecording(enable)
            }
        }.toResult()
    }

    fun getMeetingInfo(
    ): MeetingsClientResult<Unit> = runAutomation { conference ->
        conference?.mapItem()
    }

    fun getParticipants(
    ): MeetingsClientResult<Unit> = runAutomation { conference ->
        conference?.mapParticipants()
    }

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
