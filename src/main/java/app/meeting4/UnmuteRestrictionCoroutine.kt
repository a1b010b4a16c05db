package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnmuteRestrictionCoroutine(
    private val audioState: SubCategory,
    private val enabledOverride: Boolean?,
    private val meetingController: MeetingController,
    private val conferenceId: String,
    private val useOverride: Boolean
) {
    /**
     * Mutes or unmutes the member identified by conferenceId inside the current meeting. The
     * failure is reported to analytics, and the result is returned either way.
     */
    suspend operator fun invoke(): MeetingsClientResult<String?> {


        ConferenceAnalytics.logEvent(
            audioState,
            ChannelState.INITIATED,
            OtherPayload("UnMute-Restriction : ${if (enabledOverride == true) "Enabled" else "Disabled"}")
        )

        val repository = meetingController.repository
        val meetingId = meetingController.state.meetingName.value!!
        // useOverride acts as the mute flag. When it is false, the restriction flag is always sent
        // as false. When it is true, an override wins over the stored restriction state.
        val enabled = (if (useOverride) {
            enabledOverride
                ?: meetingController.state.restrictionState.value.first
        } else {
            false
        })
        val myQuota = ConferenceAnalytics.getQuota(audioState)
        val result = MeetingApiUtils.toResult(
            withContext(Dispatchers.IO) {
                // targetId carries the constructor's conferenceId, while conferenceID carries the
                // meeting name.
                MemberMuteCall(
                    repository = repository,
                    conferenceID = meetingId,
                    targetId = conferenceId,
                    mute = useOverride,
                    enabled = enabled,
                    myQuota = myQuota
                )
            }
        )

        if (!result.isSuccess()) {
            // The cast assumes a failed result always holds an Error.
            val error = result.getErrorOrNull() as MeetingsClientResult.Error
            error.toString()
            ConferenceAnalytics.reportFailure(
                audioState,
                error
            )
        }
        return result
    }
}
