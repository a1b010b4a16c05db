package app.meeting4

import app.streamlog.AnalyticsLogger
import rtcp.meetings.result.MeetingsClientResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeSource

suspend fun MeetingController.startMeeting(
    meetingName: String,
    meetingKey: String,
    streamType: String,
    isCoHost: Boolean,
): MeetingsClientResult<Unit> {
    AnalyticsLogger.logEvent(
        SignalingEventType.INITIATE,
        MediaDirection.START_API,
        SubCategoryEvent.SUB_CATEGORY_START,
        TimeSource.now(),
    )
    // Feature A and B states are logged before the INITIATED event.
    ConferenceAnalytics.logEvent(
        subCategory = SubCategory.START_MEETING,
        channelState = ChannelState.INTERMEDIATE,
        source = if (state.meetingInfo?.isMeetingStateA() == true) AudioInputUnmute() else AudioInputMuteAction(),
    )
    ConferenceAnalytics.logEvent(
        subCategory = SubCategory.START_MEETING,
        channelState = ChannelState.INTERMEDIATE,
        source = if (state.meetingInfo?.isMeetingStateB() == true) VideoInputUnmute() else VideoInputMute(),
    )
    ConferenceAnalytics.logEvent(
        subCategory = SubCategory.START_MEETING,
        channelState = ChannelState.INITIATED
    )
    // setState and InitializeSession sit in the block chained after SendMessageCoroutine with
    // then.
    var result = withContext(Dispatchers.IO) {
        SendMessageCoroutine()
    } then {
        setState(state.meetingFlow)
        // Duration is read after the state change and passed to InitializeSession as quota.
        val quota = ConferenceAnalytics.getQuota(SubCategory.START_MEETING)
        withContext(Dispatchers.IO) {
            InitializeSession(meetingKey, meetingName, streamType, quota, isCoHost)
        }
    }
    if (!result.isSuccess()) {
        val error = result.getErrorOrNull() as MeetingsClientResult.Error
        // On failure the job registered for meetingFlow is cancelled before the failure is
        // reported.
        state.activeJobs[state.meetingFlow]?.cancel()
        ConferenceAnalytics.reportFailure(SubCategory.START_MEETING, error)
    }
    // The START_API end marker and the WMS callback start marker are logged only on success.
    if (result.isSuccess()) {
        AnalyticsLogger.logEvent(
            SignalingEventType.INITIATE,
            MediaDirection.START_API,
            SubCategoryEvent.SUB_CATEGORY_END,
            TimeSource.now(),
        )
        AnalyticsLogger.logEvent(
            SignalingEventType.INITIATE,
            MediaDirection.WMS_CALLBACK,
            SubCategoryEvent.SUB_CATEGORY_START,
            System.currentTimeMillis(),
            "HANDLE_CONFERENCE_START",
        )
    }
    return result
}
