/*
 * Runs one round of polling against wmsClient, and every path except cancellation calls
 * startPolling for the next round. On success it replaces sessionIds with the sequences of the
 * returned items and logs each item's message. When the network check fails, it waits one second
 * and retries without touching retryCount.
 */
package app.meeting4

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Either way polling restarts. Success resets retryCount to 0, while failure increments it.
 * Exceptions are caught, counted as failures, and polling restarts.
 */
internal suspend fun WmsSessionRegistration.startWMSPolling(params: HashMap<String, String>) {
    try {
        if (this.onNetworkAvailable()) {
            val response = wmsClient.startWMSPolling(params)
            try {
                val result = toResult(response)
                if (result.isSuccess()) {
                    val responseList =
                        result.getValueOrNull() as List<RtcpWmsResponse>?
                    sessionIds = ArrayList()
                    responseList?.forEach { item ->
                        val baseMsg = item.meetingRtcpWmsResponse
                        baseMsg?.let { wmsLogger.log(baseMsg) }

                        // An item without a sequence is recorded as 0.
                        sessionIds.add(item.sequence ?: 0)
                    }

                    startPolling()
                    retryCount = 0
                }
                if (!result.isSuccess()) {
                    retryCount++
                    startPolling()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                retryCount++
                startPolling()
            }

        } else {
            delay(1000)
            startPolling()
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        retryCount++
        startPolling()
    }
}
