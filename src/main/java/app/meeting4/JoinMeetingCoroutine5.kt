package app.meeting4

import kotlinx.coroutines.Job

/** Starts the join action of the conference, or its downstream reconnect. */
class JoinMeetingCoroutine5(
    private val owner: MeetingController,
    private val joinParams: ConferenceInfo,
    private val job: Job
) {
    suspend fun run() {
        // offerSdp must be set, or this throws. A reconnect is always tagged as an audio
        // downstream reconnect, and null candidates become an empty list.
        owner.launchAction(
            joinParams.offerSdp!!,
            if (joinParams.isReconnect) {
                SubCategory.RECONNECT_AUDIO_DOWNSTREAM
            } else {
                SubCategory.JOIN_MEETING
            },
            SessionConverter.toSessionInfos(joinParams.remoteIceCandidates).orEmpty()
        ) {
            // Once it connects the first commit ran CheckMeetingHostCall(joinParams, owner, job), a class in no file whose
            // work no file tells: left out.
        }
    }
}
