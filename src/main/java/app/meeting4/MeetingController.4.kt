package app.meeting4

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.context.MeetingClient
import app.meeting3.AudioProcessingSpec
import app.meeting3.LogManager
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.RTCPMeetingsClientResult
import rtcp.meetings.result.toResult

class MeetingController(context_: Context, processor_: VideoProcessor? = null, var listener: MediaPermission) :
MarkerInterface {
    val scope = CoroutineScope(Dispatchers.Default)
    lateinit var repository: MeetingsRepository
    lateinit var repository2: MeetingRepository
    lateinit var mediaController: MediaController
    var mediaRecorder: MediaRecorder? = null
    lateinit var state: MeetingsInMemoryDataSource

    suspend fun acceptIssueDisclaimer(userId_: String, safeContent_: ShareContentType): RTCPMeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Only a known meeting whose info passes isMeetingStateB may approve share requests.
        if (currentInfo == null || !currentInfo.isMeetingStateB()) {
            return RTCPMeetingsClientResult.failure(
                MeetingsClientException("You are not allowed to approve share request.")
            )
        }
        // The config update runs only after approval succeeds; the caller always gets the approval
        // result, never the update's.
        val acceptInfo =  withContext(Dispatchers.Default) { ApproveShareRequestCoroutine(repository, state.meetingName.value!!,userId_,safeContent_)}
            return if(acceptInfo.isSuccess()){
                withContext(Dispatchers.Default) { UpdateConfigCoroutine(repository2, state.meetingName.value!!, userId_, safeContent_)}
                acceptInfo.toResult()
            }else{
                acceptInfo.toResult()
            }
    }

    fun observeScreenShare(): RTCPMeetingsClientResult<Flow<RtcpMeetingsMember?>> {
        return runCatching {
            val conferenceId = state.meetingName.value!!
            // A missing meeting name or user id throws here and comes back as a failure result
            // through runCatching.
            val this_ = state.meetingInfo?.userId!!
            // When the user lookup fails, a single-null flow stands in so combine still emits.
            val state_= repository2.getUser(conferenceId,this_).getValueOrNull()?: flowOf(null)
            combine(state_,state.captureFlow,VideoTrackUpdateContinuation(this))
        }.toResult()
    }

    suspend fun insertScreenShareMemberWithRetry(screenShareUserId: String, viewType: ShareSourceType) {
        MeetingClient.logger?.debug("ScreenShare", "insertScreenShareMemberWithRetry screenShareUserId=$screenShareUserId, viewType=$viewType")

        var member: RtcpMeetingsMember? = null
        var attempt = 0
        var delayMs = 500L

        // Tries at most three lookups, waiting 500, 1000 and 2000 ms after each miss, so up to 3.5
        // s in total before giving up.
        while (attempt < 3) {
            val result = repository2.getUser(state.meetingName.value!!, screenShareUserId)
            if (result.isSuccess()) {
                val memberFlow = result.getValueOrNull() as Flow<RtcpMeetingsMember?>

                // Takes only the first emission; a flow whose first value is null counts as a miss
                // even if the member appears later.
                member = memberFlow.first()  // Await first emitted value

                if (member != null) {
                    break // exit loop when member found
                }
            }

            MeetingClient.logger?.debug("ScreenShare", "User member not found for screenShareUserId=$screenShareUserId, retry ${attempt + 1}/3 after ${delayMs}ms")
            delay(delayMs)  // Wait before next retry

            delayMs *= 2    // Exponential backoff
            attempt++
        }

        // Also reached when every lookup failed outright; the method returns quietly without
        // creating a share member.
        if (member == null) {
            MeetingClient.logger?.error("ScreenShare", "Failed to insert screen share member for screenShareUserId=$screenShareUserId after 3 retries")
            return
        }

        // Found member, proceed with screen share member creation

        val viewMember = member.copy(
            viewType = viewType,
            isScreenShare = true,
        )

        // Falls back to the audio channel's stream when no screen channel is present; if neither
        // exists the stats stay null.
        val mediaStats = mediaController.screenChannel?.bindStream("", "", false)
            ?: mediaController.audioChannel?.bindStream("", "", false)

        // Set mobile screen share flag
        val isScreenshareNew = mediaStats?.copy(
            isMobileScreenShare =
                state.deviceType == "mobile"
        )

        // May set a null stateInfo when no channel produced stats; the later track update is then
        // skipped.
        viewMember.stateInfo = isScreenshareNew

        isScreenshareNew?.videoSink?.updateVideoTrackState(true)
        // The handler gets both the stored member and its screen-share copy, so it can pair the
        // two views.
        MeetingClient.pairEventHandler?.invoke(member, viewMember)
        withContext(Dispatchers.Default) {
            CallUpdateJob(repository2, state.meetingName.value!!,viewMember)
        }
   }

    fun startVideoIfPermitted(
        deviceName: SubCategory,
        useFrontCamera: Boolean
    ): RTCPMeetingsClientResult<Unit> {
        return runCatching {
            // Starts video on any state other than PERMISSION_DENIED; if denied, still returns
            // success without starting.
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_DENIED
            ) {
                // Runs on the camera context in the controller scope, so success means only that
                // the launch was queued.
                scope.launch(state.cameraContext) {
                    StartVideoCoroutine(this@MeetingController, deviceName,useFrontCamera)
                }
            }
        }.toResult()
    }

    suspend fun refreshMember(id: String? ): RTCPMeetingsClientResult<Unit> {

            // Returns a failure instead of throwing when no meeting name is set.
            val conferenceId = state.meetingName.value
                ?: return RTCPMeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))

            val result= withContext(Dispatchers.Default){ MeetingStatusUpdater(this@MeetingController,id,conferenceId)  }
            return result.toResult()
    }

    suspend fun pinUser(id: String): RTCPMeetingsClientResult<Unit> {
        return runCatching {
            // A failed or empty count is treated as zero pins.
            val pinCount = repository2.getPinCount(state.meetingName.value!!).getValueOrNull()?.first()

            // At 20 or more existing pins the request is refused before any repository write.
            if ((pinCount ?: 0) >= 20) {
                throw MeetingsClientException("Maximum pin limit reached")
            }

            val conferenceId = state.meetingName.value!!

            withContext(Dispatchers.Default) {
                MaxPinLimit(repository2, conferenceId, id)
            }
            // The analytics event is logged once per state object, the first time a pin succeeds.
            if (!state.pinWarningShown) {
                ConferenceAnalytics.logEvent(SubCategory.USER_PIN, EventLevel.INTERMEDIATE)
                state.pinWarningShown = true
            }
        }.toResult()
    }


    suspend fun ringAll(): RTCPMeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Ring-all is allowed only when the meeting info passes isMeetingStateP.
        if (currentInfo == null || !currentInfo.isMeetingStateP()) {
            return RTCPMeetingsClientResult.failure(
                MeetingsClientException("You are not allowed to ring all.")
            )
        }

        val conferenceId = state.meetingName.value
            ?: return RTCPMeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))

        val result = withContext(Dispatchers.Default) {
            SendQuerySuspend(this@MeetingController, conferenceId)
        }

        return result.toResult()
    }


    suspend fun bringToSpotlight(usersList: List<String?>): RTCPMeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Spotlight changes are allowed only when the meeting info passes isMeetingStateU.
        if (currentInfo == null || !currentInfo.isMeetingStateU()) {
            return RTCPMeetingsClientResult.failure(
                MeetingsClientException("You are not allowed to bring to spotlight.")
            )
        }
        val result = withContext(Dispatchers.Default) { spotlightUpdateLambda(this@MeetingController,usersList)
        }
         val resultt= result.toResult()

        // Failures are reported to analytics and still returned unchanged to the caller.
        if (!resultt.isSuccess()) {

            val error = resultt.getErrorOrNull() as RTCPMeetingsClientResult.Error

            ConferenceAnalytics.reportFailure(SubCategory.BRING_TO_SPOTLIGHT, error)
        }

        return resultt

    }

    fun resetState(): RTCPMeetingsClientResult<Unit> {
        return runAutomation(StatusMapper2(0))
    }

    suspend fun joinConference(audioProcessingSpec: AudioProcessingSpec): RTCPMeetingsClientResult<Unit> {
        val result = mediaController.updateStreamSettings(audioProcessingSpec)
        // Initialization is requested only after stream settings apply; a failed update returns
        // without emitting.
        if (result.isSuccess()) {
            state.initializationEvents.emit(LogManager.OnInitializationRequired)
        }
        return result
    }

   }
