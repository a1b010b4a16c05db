/*
 * Drives the analytics object with a call stats reporter. The reporter's upload completes a
 * deferred and its clock reads the test's mutable now, and the test then reads the events log of
 * the report sent when the session is released. Each log entry is flattened into its action id,
 * subcategory, message, creation time and third add-info field, with a dash for any missing key,
 * so whole entries compare as plain strings.
 */
package app.meeting4

import app.media.webrtc.IceConnectionState
import app.media.webrtc.ReportStates.RtcStat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rtcp.meetings.result.MeetingsClientResult

/** The call log as ConferenceAnalytics feeds it: what the events log sends when the session closes. */
@RunWith(RobolectricTestRunner::class)
class CallLogTest {
    /**
     * The reporter reads now through a lambda, so changing it inside the events block changes the
     * times of later events.
     */
    private var now = 1000L
    /**
     * CompletableDeferred keeps only the first completion, so a second report would not replace
     * the one being checked.
     */
    private val sent = CompletableDeferred<JsonObject>()

    private fun closedLog(events: suspend () -> Unit): List<String> = runBlocking {
        // The upload lambda captures the body and always reports success.
        ConferenceAnalytics.manager = CallStatsReporter("s1", CoroutineScope(Dispatchers.Default), { sent.complete(it); MeetingsClientResult.success() }, { now })
        events()
        ConferenceAnalytics.release()
        // The log is awaited only after release, and a report that never arrives fails within five
        // seconds.
        withTimeout(5000) { sent.await() }["eventslog"]!!.jsonArray.map { e ->
            listOf("actionid", "subcategory", "message", "ctime", "addinfo3").joinToString(" ") { e.jsonObject[it]?.jsonPrimitive?.content ?: "-" }
        }
    }

    @Test
    fun stepsKeepTheirStartTimeAndAnUnfinishedOneIsIncompleteAtClose() {
        val log = closedLog {
            ConferenceAnalytics.logEvent(SubCategory.JOIN_MEETING, ChannelState.INITIATED)
            ConferenceAnalytics.logEvent(SubCategory.ENABLE_VIDEO, ChannelState.INITIATED)
            now = 2500L
            ConferenceAnalytics.logEvent(SubCategory.ENABLE_VIDEO, ChannelState.COMPLETED)
        }
        // Both steps start at 1000 and ENABLE_VIDEO completes at 2500. JOIN_MEETING is never
        // completed, so at release it is written as INCOMPLETE with the latest time, 2500. Every
        // entry keeps action id 1000.
        assertEquals(listOf("1000 JOIN_MEETING INITIATED 1000 -", "1000 ENABLE_VIDEO INITIATED 1000 -",
            "1000 ENABLE_VIDEO COMPLETED 2500 -", "1000 JOIN_MEETING INCOMPLETE 2500 -"), log)
    }

    @Test
    fun iceConnectedCarriesTheSelectedPairsCandidateTypes() {
        // The transport names P as its selected pair. P's local and remote candidates are L (host)
        // and R (relay), and these stats are what the lambda hands back.
        val stats = mapOf(
            "T" to RtcStat("T", "transport", mapOf("selectedCandidatePairId" to "P")),
            "P" to RtcStat("P", "candidate-pair", mapOf("localCandidateId" to "L", "remoteCandidateId" to "R")),
            "L" to RtcStat("L", "local-candidate", mapOf("candidateType" to "host")),
            "R" to RtcStat("R", "remote-candidate", mapOf("candidateType" to "relay")),
        )
        val log = closedLog {
            ConferenceAnalytics.notifyConnectionState(SubCategory.RECONNECT_AUDIO_UPSTREAM, OtherPayload("audio"),
                "UpStreamConnection", "Connected", IceConnectionState.Connected) { stats }
        }
        // A Connected state is written as an INTERMEDIATE entry. Its add-info joins the local and
        // remote candidate types with the ICE state: host_relay_ICE_CONNECTED.
        assertEquals(listOf("1000 RECONNECT_AUDIO_UPSTREAM INTERMEDIATE 1000 host_relay_ICE_CONNECTED"), log)
    }
}
