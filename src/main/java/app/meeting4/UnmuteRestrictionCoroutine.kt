/*
 * Sends a mute or ask-before-unmute request for one member and reports the outcome to
 * ConferenceAnalytics. It logs an initiated event, resolves the restriction flag, and runs
 * MuteOrAskUnmuteCall on the IO dispatcher. It turns the response into a MeetingsClientResult,
 * reports any failure, and returns that result.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult

class UnmuteRestrictionCoroutine(
    private val audioState: SubCategory,
    private val enabledOverride: Boolean?,
    private val meetingController: MeetingController,
    private val conferenceId: String,
    private val useOverride: Boolean
) {
    suspend operator fun invoke(): MeetingsClientResult<Any?> {


        ConferenceAnalytics.logEvent(
            audioState,
            ChannelState.INITIATED,
            OtherPayload("UnMute-Restriction : ${if (enabledOverride == true) "Enabled" else "Disabled"}")
        )

        val repository = meetingController.repository2
        // The meeting name must be set before this is invoked; otherwise !! throws
        // NullPointerException.
        val meetingId = meetingController.state.meetingName.value!!
        // With useOverride, an explicit override wins, otherwise the first value of the current
        // restricted state is used. For example, no override and a state whose first value is true
        // gives true. Without useOverride the flag is false.
        val enabled = (if (useOverride) {
            enabledOverride
                ?: meetingController.state.enableAudioRestrictedState.value.first
        } else {
            false
        })
        val myQuota = ConferenceAnalytics.getQuota(audioState)
        val result = withContext(Dispatchers.IO) {
                // The member's id is the constructor's conferenceId, while confId carries the
                // meeting name; the restriction flag goes as the ask-before-unmute flag.
                MuteOrAskUnmuteCall(
                    repository = repository,
                    confId = meetingId,
                    userId = conferenceId,
                    mute = useOverride,
                    askUnmute = enabled,
                    timestamp = myQuota
                ).run()
            }.toResult()

        if (!result.isSuccess) {
            val error = result.errorOrNull as MeetingsClientResult.Error
            error.toString()
            ConferenceAnalytics.reportFailure(
                audioState,
                error
            )
        }
        return result
    }
}
