package app.meeting4

import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import app.time.TimeSource
import meeting.RequestStatus
import app.meeting3.ConnectionState
import app.meeting4.MeetingApiUtils.toResult
import rtcp.meetings.result.toUnitResult
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten

internal class JoinMeetingCoroutine4(
    private val presenter: MeetingController,
    private val meetingId: String?,
    private val isForceJoin: Boolean,
) {

    /**
     * Connection to a rtc meeting
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    suspend fun run(): MeetingsClientResult<Unit> {

        AnalyticsLogger.logEvent(
            category = SignalingEventType.INITIATE,
            subCategory = MediaDirection.JOIN_API,
            action = SubCategoryEvent.SUB_CATEGORY_START,
            timestampMillis = TimeSource.now(),
        )

        ConferenceAnalytics.logEvent(
            SubCategory.JOIN_MEETING, ChannelState.INTERMEDIATE,
            if (presenter.state.meetingInfo?.isMeetingStateA() == true) {
                AudioInputUnmute()
            } else {
                AudioInputMuteAction()
            },
        )

        ConferenceAnalytics.logEvent(
            SubCategory.JOIN_MEETING, ChannelState.INTERMEDIATE,
            if (presenter.state.meetingInfo?.userSkipWaitingRoom == true) {
                VideoInputUnmute()
            } else {
                VideoInputMute()
            },
        )

        ConferenceAnalytics.logEvent(SubCategory.JOIN_MEETING, ChannelState.INITIATED)

        var result: MeetingsClientResult<Unit>

        // Any failure here skips the whole block below, so neither status is applied and joinRoom
        // is not attempted.
        result = withContext(Dispatchers.IO) {
            wmsConnectCollector(presenter)
        }

        if (result.isSuccess) {
            val meetingState = presenter.state

            // (The first commit started here the two session jobs awaiting the join's WMS callbacks; no file gives their
            // bodies, and this build's controller takes those callbacks as a push: MeetingController.handleMessage.)
            val performanceMetric =
                ConferenceAnalytics.getQuota(SubCategory.JOIN_MEETING)

            // The join is refused only when every flag lines up: the first of the isFirstStateC
            // check passes, isMeetingStateI is not true, the skip-waiting-room flag is not true,
            // and admission is not ALLOWED. A null meetingInfo makes the first test false, so the
            // join goes ahead.
            val unauthorizedAcceptedAttempt =
                meetingState.meetingInfo?.isFirstStateC() == true &&
                    meetingState.meetingInfo?.isMeetingStateI() != true &&
                    meetingState.meetingInfo?.userSkipWaitingRoom != true &&
                    meetingState.userAccess.value != RequestStatus.ALLOWED

            // reject a join the user has not been admitted to
            if (unauthorizedAcceptedAttempt) {
                // andThen on a successful connect result turns it into this failure, so joinRoom
                // is never called.
                result = result.andThen(
                    MeetingsClientResult.fromThrowable(
                        MeetingsClientException(
                            "un authorized join request",
                        ),
                    ),
                )
            } else {
                // The state is set to CONNECTING before joinRoom starts, so observers see it while
                // the IO call runs.
                meetingState.sessionState = ConnectionState.CONNECTING
                result = result.andThen(
                    withContext(Dispatchers.IO) {
                        presenter.repository2.joinRoom(
                            conferenceId = presenter.state.meetingName.value!!,
                            meetingId = meetingId,
                            quota = performanceMetric,
                            isForceJoin = isForceJoin,
                        ).also { joined ->
                            // A locked meeting holds the member in its waiting room (the answer's member in state 3, ConferenceAclEntry's
                            // in_waiting_room; the answer read as the member, a reading): its request to be let in pends.
                            if (((joined.data as? JsonObject)?.get("state") as? JsonPrimitive)?.intOrNull == 3) meetingState.userAccess.value = RequestStatus.PENDING
                        }.toResult().toUnitResult()
                    },
                )
            }
        }

        // andThen already gives the step's own result, so the success check below sees the innermost outcome.

        val meetingState = presenter.state
        // emitting new meeting state
        // and logging error
        if (!result.isSuccess) {
            val error = result.errorOrNull as MeetingsClientResult.Error
            // (The first commit re-posted the meeting's status on error 2004 and cancelled the two session jobs here: the
            // emitter, the status it held and the jobs are in no file; see the note above.)

            // analytics
            ConferenceAnalytics.reportFailure(SubCategory.JOIN_MEETING, error)
        } else {
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.JOIN_API,
                action = SubCategoryEvent.SUB_CATEGORY_END,
                timestampMillis = TimeSource.now(),
            )

            // The end of the join call and the start of waiting for the WMS offer callback are
            // logged back to back only on success.
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.WMS_CALLBACK,
                action = SubCategoryEvent.SUB_CATEGORY_START,
                timestampMillis = System.currentTimeMillis(),
                additionalInfo = "HANDLE_OFFER_SDP",
            )
        }
        return result
    }
}
