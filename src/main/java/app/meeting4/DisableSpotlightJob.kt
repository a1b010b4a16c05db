/*
 * Logs an INITIATED analytics event for the spotlight-disable sub category. It then runs an
 * RtcpRequestContinuation on the IO dispatcher with the controller's repository2, the current
 * meeting name and that sub category's quota, and returns its result.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DisableSpotlightJob(
    val repository: MeetingController
) {
    private val subCategory = SubCategory.DISABLE_SPOTLIGHT

    suspend fun disableSpotlight(): Any? {
        ConferenceAnalytics.logEvent(subCategory, ChannelState.INITIATED)
        val token = repository.repository2
        // Throws if no meeting is set, after the initiated event was already logged.
        val chat = repository.state.meetingName.value!!
        // The quota is read on the caller's context, before the switch to IO.
        val quota = ConferenceAnalytics.getQuota(subCategory)
        return withContext(Dispatchers.IO) {
            RtcpRequestContinuation(
                token,
                chat,
                quota
            ).invoke()
        }
    }
}
