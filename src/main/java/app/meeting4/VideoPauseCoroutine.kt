package app.meeting4

import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult

/** Helper suspend function to encapsulate coroutine logic */
suspend fun videoPauseCoroutine(controller: MeetingController, resume: Boolean) =
    with(
        controller.state
    ) {
        // The flag is set before the request succeeds, and reverted below if it fails. Incoming video
        // on is the state's remote video not muted (the bandwidth notice's audio-only mode mutes it).
        remoteVideoMutedFlow.value = !resume

        ConferenceAnalytics.logEvent(
            SubCategory.INCOMING_VIDEO_STATE,
            ChannelState.INITIATED,
            OtherPayload(if (resume) "RESUME" else "PAUSE"),
        )
        val repository = controller.repository2
        // This throws if no meeting name is set.
        val name = meetingName.value!!
        val quota = ConferenceAnalytics.getQuota(SubCategory.INCOMING_VIDEO_STATE)
        val result = withContext(Dispatchers.IO) {
            meetingResponseCoroutine(
                repository,
                name,
                resume,
                quota,
            )
        }.toResult()

        if (!result.isSuccess) {
            val error = result.errorOrNull as MeetingsClientResult.Error
            // Restore the previous value so the flag matches what the server accepted.
            remoteVideoMutedFlow.value = resume
            ConferenceAnalytics.reportFailure(SubCategory.INCOMING_VIDEO_STATE, error)
        }
        result
    }
