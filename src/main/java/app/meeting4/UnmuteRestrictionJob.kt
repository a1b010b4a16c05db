/*
 * Mutes or unmutes all collected participants in one request, with an optional ask-before-unmute
 * restriction, and copies a successful result into MeetingController state. It picks the analytics
 * category from mute, logs an initiated event and gathers participant ids. It then runs
 * MuteAllOrAskUnmuteAllLambda on the IO dispatcher and reports any failure before returning a Unit
 * result.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toUnitResult

class UnmuteRestrictionJob(
    val mute: Boolean,
    val enabledOverride: Boolean?,
    val meetingController: MeetingController
) {
    suspend operator fun invoke(): MeetingsClientResult<Unit> {

        val audioState = if (mute) SubCategory.DISABLE_AUDIO_ALL else SubCategory.ENABLE_AUDIO_ALL

        ConferenceAnalytics.logEvent(
            audioState,
            ChannelState.INITIATED,
            OtherPayload("UnMute-Restriction : ${if (enabledOverride == true) "Enabled" else "Disabled"}")
        )
        val repository = meetingController.repository2
        val conferenceID = meetingController.state.meetingName.value!!
        // skipPinned is true only when unmuting.
        val subscriptions = MeetingController.collectParticipants(
            meetingController,
            skipPinned = !mute
        )
        // The restriction applies only when muting: an explicit override wins, otherwise the
        // stored state's first value is used. Unmuting always sends false.
        val enabled = (if (mute) {
            enabledOverride
                ?: meetingController.state.enableAudioRestrictedState.value.first
        } else {
            false
        })
        val myQuota = ConferenceAnalytics.getQuota(audioState)
        val response = withContext(Dispatchers.IO) {
            MuteAllOrAskUnmuteAllLambda(
                repository = repository,
                meetingId = conferenceID,
                muted = mute,
                participantIds = subscriptions,
                askBeforeUnmute = enabled,
                requestId = myQuota
            )()
        }
        // Local state only follows the server on a successful call
        if (response.isSuccess) {
            meetingController.state.mutedFlow.value = mute
            if (enabledOverride != null) {
                // The stored triple records the override with the current user's id and name.
                // meetingInfo and both of those fields must be non-null, or !! throws.
                meetingController.state.enableAudioRestrictedState.value = Triple(
                    enabledOverride,
                    meetingController.state.meetingInfo?.userId!!,
                    meetingController.state.meetingInfo?.username!!
                )
            }
        }
        val result = response.toResult().toUnitResult()
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(
                audioState,
                result.errorOrNull as MeetingsClientResult.Error
            )
        }
        return result
    }
}
