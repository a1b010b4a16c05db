package app.meeting4

import app.streamlog.AnalyticsLogger
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toUnitResult
import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeSource

suspend fun MeetingController.startMeeting(
    meetingName: String,
    meetingKey: String?,
    streamType: String?,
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
    // setState and the start request sit in the block chained after the WMS step with then.
    var result = withContext(Dispatchers.IO) {
        wmsConnectCollector(this@startMeeting)
    } then {
        // (The first commit registered here a session job awaiting the start's WMS callback; no file gives its body, and
        // this build's controller takes that callback as a push: MeetingController.handleMessage's HANDLE_CONFERENCE_START.)
        // Duration is read after the state change and passed to the start request as quota.
        val quota = ConferenceAnalytics.getQuota(SubCategory.START_MEETING)
        withContext(Dispatchers.IO) {
            repository2.startMeeting(state.meetingName.value!!, meetingKey, meetingName, streamType, quota, isCoHost).toResult().toUnitResult()
        }
    }
    if (!result.isSuccess) {
        val error = result.errorOrNull as MeetingsClientResult.Error
        ConferenceAnalytics.reportFailure(SubCategory.START_MEETING, error)
    }
    // The START_API end marker and the WMS callback start marker are logged only on success.
    if (result.isSuccess) {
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
