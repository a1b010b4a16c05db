package app.media.webrtc

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Test
import org.webrtc.RTCStatsReport

class StatsReportCallbackTest {

    // getStats suspends on this callback: the delivered native report must come back wrapped.
    @Test
    fun deliveredReportResumesTheWaitingCall() = runBlocking {
        val native = RTCStatsReport(5L, emptyMap())
        val report = withTimeout(5000) {
            suspendCoroutine<RtcStatsReport> { StatsReportCallback(it).onStatsDelivered(native) }
        }
        assertSame(native, report.report)
    }
}
