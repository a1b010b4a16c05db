package meetings

import app.streamlog.AnalyticsLogger
import android.Manifest
import android.content.pm.PackageManager
import rtcp.meetings.result.MeetingsClientException
import domain.RTCPMeetingsClientResult
import domain.toResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ConnectionState
import model.EndMeetingScope
import app.meeting3.LayoutMode
import app.context.AppContextHolder
import app.context.MeetingClient
import y7.e_2

public class MeetingController(
    private val scope: CoroutineScope,
    private val state: MeetingsInMemoryDataSource,
    private val repository: MeetingsRepository,
    private val mediaController: MediaSessionManager
) : MeetingActions {

    private var statusMessage: String? = null
    private var _meetingController: MeetingStateAccessor? = null

    public suspend fun updateConnection(connectionType: ConnectionType): RTCPMeetingsClientResult<Unit> = toResult {
        // With no meeting name the block returns early, so the caller gets a successful Unit
        // result and no offer is created.
        val conferenceId = state.meetingName.value ?: return@toResult

        // Branches follow the declaration order of ConnectionType; the third one needs no offer.
        when (connectionType.ordinal) {
            0 -> {
                // Candidates are forwarded through sendCandidates as they are gathered; the answer
                // below is sent separately, and only when it carries at least one ICE candidate.
                val result = mediaController.createOffer { candidates, isComplete, subCategory ->
                    sendCandidates(conferenceId, connectionType, candidates, isComplete, subCategory)
                }
                if (result.isSuccess) {
                    val answer = result.value
                    if (answer.iceCandidates.isNotEmpty()) {
                        // The send is started on Dispatchers.Default and not awaited, so a
                        // successful result here means only that the offer was created, not that
                        // the answer was delivered.
                        scope.launch(Dispatchers.Default) {
                            repository.sendAnswer(conferenceId, connectionType, answer)
                        }
                    }
                }
            }
            1 -> {
                val result = mediaController.createUpdateOffer { candidates, isComplete, subCategory ->
                    sendCandidates(conferenceId, connectionType, candidates, isComplete, subCategory)
                }
                if (result.isSuccess) {
                    val answer = result.value
                    if (answer.iceCandidates.isNotEmpty()) {
                        scope.launch(Dispatchers.Default) {
                            repository.sendAnswer(conferenceId, connectionType, answer)
                        }
                    }
                }
            }
            // Ordinal 2 does nothing and still returns success.
            2 -> Unit
            3 -> {
                val result = mediaController.createSecondaryOffer { candidates, isComplete, subCategory ->
                    sendCandidates(conferenceId, candidates, isComplete, subCategory)
                }
                if (result.isSuccess) {
                    val answer = result.value
                    if (answer.iceCandidates.isNotEmpty()) {
                        // The secondary id is read after the offer completes; if it is null at
                        // that moment, the answer is dropped without any error.
                        val secondaryConferenceId = state.secondaryConferenceId.value
                        if (secondaryConferenceId != null) {
                            scope.launch(Dispatchers.Default) {
                                // This branch passes the secondary conference id where the others
                                // pass connectionType.
                                repository.sendAnswer(conferenceId, secondaryConferenceId, answer)
                            }
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    public suspend fun endMeeting(
        isLeave: Boolean,
        endScope: EndMeetingScope
    ): RTCPMeetingsClientResult<Unit> {
        // ConnectionState.NONE is also set by this method, so a second endMeeting call fails here.
        if (state.connectionState == ConnectionState.NONE) {
            return RTCPMeetingsClientResult.failure(MeetingsClientException("Meeting not yet started!"))
        }

        // Set before teardown so that later runAutomation calls report this text instead of the
        // default message.
        statusMessage = "Meeting has ended."

        // Leaving skips the end-meeting permission check, logging and server call, and returns the
        // result of disconnect(true).
        if (isLeave) {
            state.connectionState = ConnectionState.NONE
            state.updateEndScope(endScope)
            state.activeJobs.values.forEach { it.cancel() }
            state.pendingJobs.values.forEach { it.cancel() }
            return disconnect(true)
        }

        // Local teardown runs before the permission check, so a user who may not end the meeting
        // is still disconnected and then receives a failure.
        state.connectionState = ConnectionState.NONE
        state.updateEndScope(endScope)
        state.activeJobs.values.forEach { it.cancel() }
        state.pendingJobs.values.forEach { it.cancel() }
        disconnect(false)

        // A null meetingInfo counts as not allowed.
        val canEnd = state.meetingInfo?.let { info ->
            info.canEndMeeting()
        } ?: false

        if (!canEnd) {
            return RTCPMeetingsClientResult.failure(MeetingsClientException("You are not allowed to end this meeting."))
        }

        val subCategory = SubCategory.END_MEETING

        MeetingLogger.logEvent(subCategory, ChannelState.INITIATED)

        // Throws if the meeting name is null; nothing above checks it on this path.
        val id = state.meetingName.value!!
        val quota = MeetingLogger.getQuota(subCategory)

        val response = withContext(Dispatchers.Default) {
            repository.endMeeting(id, quota)
        }

        val result = MeetingApiUtils.toResult(response)
        if (!result.isSuccess) {
            val error = result.errorOrNull as RTCPMeetingsClientResult.Error
            MeetingLogger.reportFailure(SubCategory.END_MEETING, error)
        }
        if (result.isSuccess) {
            MeetingLogger.logEvent(SubCategory.END_MEETING, ChannelState.COMPLETED)
        }
        // Logger reset, release and endCall run whether or not the server call succeeded, but only
        // on the permitted end path.
        AnalyticsLogger.resetLogger()
        MeetingLogger.release()
        MeetingClient.endCall()
        return result
    }

    public suspend fun ring(method: String): RTCPMeetingsClientResult<Unit> {

        // The permission check runs before the conference id check, so a missing meetingInfo
        // reports "not allowed" rather than "Conference Id is Null".
        val isAllowed = state.meetingInfo?.let { info ->
            info.canRing()
        } ?: false

        if (!isAllowed) {
            return RTCPMeetingsClientResult.failure(MeetingsClientException("You are not allowed to ring."))
        }

        val conferenceId = state.meetingName.value
            ?: return RTCPMeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))

        return MeetingApiUtils.toResult(withContext(Dispatchers.Default) { repository.onReject(conferenceId, method) })
    }

    public suspend fun cancelRing(method: String): RTCPMeetingsClientResult<Unit> {

        val isAllowed = state.meetingInfo?.let { info ->
            info.canRing()
        } ?: false

        if (!isAllowed) {
            return RTCPMeetingsClientResult.failure(MeetingsClientException("You are not allowed to cancel ring."))
        }

        val conferenceId = state.meetingName.value
            ?: return RTCPMeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))

        return MeetingApiUtils.toResult(withContext(Dispatchers.Default) { repository.offReject(conferenceId, method) })
    }

    public suspend fun switchLayout(): RTCPMeetingsClientResult<Unit> {
        // Any layout other than STAGE, including null, switches to STAGE.
        val newMode = if (state.meetingLayout.value == LayoutMode.STAGE) LayoutMode.GRID else LayoutMode.STAGE

        MeetingLogger.logEvent(
            SubCategory.SWITCH_LAYOUT,
            ChannelState.INITIATED,
            OtherPayload(newMode.name)
        )

        // Throws if the meeting name is null, after the INITIATED event has already been logged.
        val conferenceId = state.meetingName.value!!
        val quota = MeetingLogger.getQuota(SubCategory.SWITCH_LAYOUT)

        val response = withContext(Dispatchers.Default) {
            repository.switchLayout(conferenceId, newMode, quota)
        }

        val result = MeetingApiUtils.toResult(response)

        // Local layout changes only after the server confirms, so a failed call leaves the UI mode
        // as it was.
        if (result.isSuccess) {
            state.updateMeetingLayout(newMode)
        }
        if (!result.isSuccess) {
            val error = result.errorOrNull as RTCPMeetingsClientResult.Error
            MeetingLogger.reportFailure(SubCategory.SWITCH_LAYOUT, error)
        }
        return result
    }


    public suspend fun configureSpotlight(isMobile: Boolean): RTCPMeetingsClientResult<Unit> {
        val response = withContext(Dispatchers.Default) {
            // Throws if the meeting name is null.
            repository.configureSpotlight(state.meetingName.value!!, isMobile)
        }

        val result = MeetingApiUtils.toResult(response)

        if (!result.isSuccess) {
            val error = result.errorOrNull as RTCPMeetingsClientResult.Error
            MeetingLogger.reportFailure(SubCategory.CONFIGURE_SPOTLIGHT, error)
            error.toString()
        }
        return result
    }

    public suspend fun disableSpotlight(): RTCPMeetingsClientResult<Unit> {
        val response = withContext(Dispatchers.Default) {
            // Throws if the meeting name is null.
            repository.disableSpotlight(state.meetingName.value!!)
        }

        val result = MeetingApiUtils.toResult(response)

        if (!result.isSuccess) {
            val error = result.errorOrNull as RTCPMeetingsClientResult.Error
            MeetingLogger.reportFailure(SubCategory.DISABLE_SPOTLIGHT, error)
            error.toString()
        }
        return result
    }

    public fun restartAutomation(): RTCPMeetingsClientResult<Unit> =
        runAutomation { it.restart() }

    public fun stopAutomation(): RTCPMeetingsClientResult<Unit> =
        runAutomation { it.onDestroy() }

    public fun pauseAutomation(): RTCPMeetingsClientResult<Unit> =
        runAutomation { it.onStop() }

    public fun resumeAutomation(): RTCPMeetingsClientResult<Unit> =
        runAutomation { it.resumeWork() }

    public fun launchAction(
        id: String,
        subCategory: SubCategory,
        chunks: List<String>?,
        callback: (Any?) -> Unit
    ): RTCPMeetingsClientResult<Unit> = toResult {
        // Launch returns at once, so the result covers only starting the job; the callback
        // receives the outcome later.
        scope.launch(state.actionContext) {
            initiateDataConnection(id, subCategory, chunks, callback)
        }
    }

    /**
     * With no accessor set, every automation call fails with statusMessage, which reads "Meeting
     * has ended." after endMeeting.
     */
    public fun runAutomation(
        action: (MeetingStateAccessor) -> RTCPMeetingsClientResult<Unit>
    ): RTCPMeetingsClientResult<Unit> =
        _meetingController?.let(action)
            ?: toResult {
                throw MeetingsClientException(
                    statusMessage ?: "startAutomation() has not been called yet."
                )
            }

    public fun updateAudio(subCategory: SubCategory, isRinging: Boolean): RTCPMeetingsClientResult<Unit> {
        return toResult {
            val audioPermission = e_2.checkSelfPermission(
                AppContextHolder.getApplicationContext(),
                Manifest.permission.RECORD_AUDIO
            )
            // Any value other than PERMISSION_DENIED counts as granted; when denied, nothing is
            // launched and the result is still success.
            if (audioPermission != PackageManager.PERMISSION_DENIED) {
                scope.launch(state.audioContext) {
                    updateAudioStateFlow(subCategory, isRinging)
                }
            }
        }
    }

    public suspend fun removeUser(phone: String): RTCPMeetingsClientResult<Unit> {

        // A null meetingInfo counts as not allowed.
        val isAllowed = state.meetingInfo?.let { info ->
            info.canRemoveUser()
        } ?: false

        if (!isAllowed) {
            return RTCPMeetingsClientResult.failure(MeetingsClientException("You are not allowed to remove the user."))
        }

        val conferenceId = state.meetingName.value
            ?: return RTCPMeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))

        // The argument order is phone, then conference id.
        return MeetingApiUtils.toResult(withContext(Dispatchers.Default) {
            repository.removeUser(phone, conferenceId)
        })
    }
}
