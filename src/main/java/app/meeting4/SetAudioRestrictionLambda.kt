/*
 * Turns audio restriction on or off for the current meeting. It logs the start, collects
 * participants with the inverted flag, takes a request id from analytics, and runs
 * RestrictUnmuteRoutine on the IO dispatcher. On success it emits the new state with the local
 * user's id and name. The response becomes a Unit result, and any failure is reported to
 * analytics.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.toResult
import app.meeting4.MeetingController.Companion.collectParticipants
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toUnitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAudioRestrictionLambda(
    private val enabled: Boolean,
    private val client: MeetingController
) {
    suspend operator fun invoke(): MeetingsClientResult<Unit> {
        ConferenceAnalytics.logEvent(SubCategory.ENABLE_AUDIO_RESTRICTION, ChannelState.INITIATED,
            OtherPayload(if (enabled) "Enabled" else "Disabled"))
        val meetingId = client.state.meetingName.value!!
        val subscriptions = collectParticipants(client, !enabled)
        val requestId = ConferenceAnalytics.getQuota(SubCategory.ENABLE_AUDIO_RESTRICTION)
        val response = withContext(Dispatchers.IO) {
            RestrictUnmuteRoutine(
                client.repository2,
                meetingId,
                enabled,
                subscriptions,
                requestId
            )(this)
        }
        if (response.isSuccess) {
            // meetingInfo, its userId and its username must all be non-null here, or the !! throws
            // after the server call has already succeeded.
            client.state.enableAudioRestrictedState.tryEmit(
                Triple(
                    enabled,
                    client.state.meetingInfo?.userId!!,
                    client.state.meetingInfo?.username!!
                )
            )
        }
        return response.toResult().toUnitResult().also {
            if (!it.isSuccess) {
                val error = it.errorOrNull as MeetingsClientResult.Error
                error.toString()
                ConferenceAnalytics.reportFailure(SubCategory.ENABLE_AUDIO_RESTRICTION, error)
            }

        }
    }
}
