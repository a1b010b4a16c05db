/*
 * Runs one collection round of the stats collector for an audio upstream and checks the batch it
 * dispatches. The stats source is a fixed report, and it waits on a deferred before producing it.
 * The test then waits up to five seconds for the first batch and stops the collector. The batch's
 * report is read under the key "7".
 */
package app.meeting4

import app.media.webrtc.RtcStatsReport
import app.meeting3.LayoutMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.MediaType2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

class RtcStatsCollectorTest {

    // An upstream audio batch keeps the sent audio per ssrc and the selected candidate pair only,
    // and hands the microphone level on rounded to three decimals.
    @Test
    fun upstreamAudioBatchKeepsSentAudioAndTheSelectedPair() = runBlocking {
        // Alongside the audio entries, the report has a video outbound entry, an unselected pair
        // p2 and a transport pointing at p1, so the assertions show that video and p2 are dropped.
        val stats = listOf(
            RTCStats(1, "outbound-rtp", "o1", mapOf("kind" to "audio", "ssrc" to 11L, "packetsSent" to 40L, "bytesSent" to 900L)),
            RTCStats(1, "outbound-rtp", "o2", mapOf("kind" to "video", "ssrc" to 22L, "packetsSent" to 7L)),
            RTCStats(1, "media-source", "m1", mapOf("kind" to "audio", "audioLevel" to 0.12345)),
            RTCStats(1, "transport", "t1", mapOf("selectedCandidatePairId" to "p1")),
            RTCStats(1, "candidate-pair", "p1", mapOf("currentRoundTripTime" to 0.05)),
            RTCStats(1, "candidate-pair", "p2", mapOf("currentRoundTripTime" to 0.9)),
        ).associateBy { it.id }
        val collector = RtcStatsCollector("call", "user", 60_000L, 1, { LayoutMode.STAGE }, { emptyMap() },
            { emptyMap() }, { emptyMap() }, { emptyMap() }, { null }, { false }, { 7L })
        var level: Double? = null
        collector.audioLevelListener = { if (it != null) level = it }
        val batch = CompletableDeferred<Map<String, Any?>>()
        collector.dispatcher = { batch.complete(it) }
        val go = CompletableDeferred<Unit>()
        // The source suspends until go completes, so the report is produced only after start has
        // returned.
        collector.start(ConnectionType.UP_STREAM, MediaType2.AUDIO) { go.await(); RtcStatsReport(RTCStatsReport(1, stats)) }
        go.complete(Unit)
        val sent = withTimeout(5000) { batch.await() }
        collector.stop(ConnectionType.UP_STREAM, MediaType2.AUDIO)

        // The report sits under "stats", with ssrc keys as strings and packetsSent and bytesSent
        // written as p_s and b_s.
        val report = (sent["stats"] as Map<*, *>)["7"] as Map<*, *>
        assertEquals(mapOf("11" to mapOf("p_s" to 40L, "b_s" to 900L)), report["ssrcstats"])
        assertEquals(mapOf("rtt" to 0.05), report["connectionstats"])
        // 0.12345 rounded to three decimals is 0.123, so the comparison can use zero tolerance.
        assertEquals(0.123, level!!, 0.0)
    }
}
