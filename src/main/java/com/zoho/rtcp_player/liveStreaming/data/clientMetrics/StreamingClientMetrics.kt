/*
 * Collects per-load timing records from ExoPlayer analytics callbacks and hands them out as a JSON
 * batch. Only OnLoadStarted creates a record, keyed by load task id, holding a URL, a Success/200
 * status and three timing groups (dtime, btime, ptime) whose fields start at -1. Later events
 * overwrite those fields with their eventTime.realtimeMs. Events that carry a load task id look up
 * that record, while format and loading changes patch the newest record. Events with no matching
 * record change nothing, and flushToJson drains every record and empties the map.
 */
package com.zoho.rtcp_player.liveStreaming.data.clientMetrics

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData

import java.util.Collections
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONObject

import com.google.android.exoplayer2.analytics.AnalyticsListener

internal object StreamingClientMetrics{
    // One metrics entry per load task, keyed by the load task id, in insertion order
    private var metricsByLoadId: MutableMap<Long, JSONObject> = Collections.synchronizedMap(LinkedHashMap<Long, JSONObject>())

    /**
     * Wraps the records in insertion order as {"xhr":[...]} and then clears the map, so the next
     * flush only sees loads started afterwards; with no records the array is empty.
     */
    fun flushToJson(): String {
        val root = JSONObject()
        root.put("xhr", JSONArray(metricsByLoadId.values.toList()))
        metricsByLoadId.clear()
        return root.toString()
    }


    fun onMetricsEvent(event: ClientMetricsEvent) {
        when (event) {
            is ClientMetricsEvent.OnLoadStarted -> {
                // A new record assumes success, and -1 marks a timestamp not yet observed; only
                // dtime.start is filled here. A second start with the same task id replaces the
                // earlier record, and the key keeps its original insertion position.
                val xhrObj = JSONObject()
                xhrObj.put("Status","Success")
                xhrObj.put("StatusCode",200)
                xhrObj.put("URL",event.loadEventInfo.uri.toString())
                val dtime = JSONObject()
                dtime.put("start",event.eventTime.realtimeMs.toDouble())
                dtime.put("first", -1)
                dtime.put("end", -1)
                xhrObj.put("dtime",dtime)
                val btime = JSONObject()
                btime.put("start",-1)
                btime.put("first",-1)
                btime.put("end",-1)
                xhrObj.put("btime",btime)
                val ptime = JSONObject()
                ptime.put("start",-1)
                ptime.put("end",-1)
                xhrObj.put("ptime",ptime)
                metricsByLoadId[event.loadEventInfo.loadTaskId] = xhrObj

            }

            is ClientMetricsEvent.OnLoadError -> {
                // Errors whose dataType is not 4 leave the record at Success/200, and an unknown
                // task id is ignored.
                if (event.mediaLoadData.dataType == 4) {
                    val xhrObj = metricsByLoadId[event.loadEventInfo.loadTaskId]
                    xhrObj?.apply {
                        put("Status","Failure")
                        put("StatusCode",400)
                    }

                }
            }

            is ClientMetricsEvent.OnLoadCompleted -> {
                val xhrObj =
                    metricsByLoadId[event.loadEventInfo.loadTaskId]
                if (xhrObj != null) {
                    val dtime = xhrObj.getJSONObject("dtime")
                    // Completion writes one instant to both fields: realtimeMs 1530 gives
                    // dtime.first = dtime.end = 1530.0.
                    dtime.put("first", event.eventTime.realtimeMs.toDouble())
                    dtime.put("end", event.eventTime.realtimeMs.toDouble())
                    xhrObj.put("dtime", dtime)
                }
            }

            is ClientMetricsEvent.OnLoadCanceled -> {
                val xhrObj =
                    metricsByLoadId[event.loadEventInfo.loadTaskId]
                if (xhrObj != null) {
                    // Cancellation stamps ptime.end, not dtime, so a canceled load keeps
                    // dtime.first and dtime.end at -1.
                    val dtime = xhrObj.getJSONObject("ptime")
                    dtime.put("end", event.eventTime.realtimeMs.toDouble())
                    xhrObj.put("ptime", dtime)
                }
            }
            is ClientMetricsEvent.OnDownstreamFormatChanged -> {
                // This event carries no load task id, so it patches the last record in insertion
                // order; with an empty map nothing happens.
                val xhrObj = metricsByLoadId.values.lastOrNull()
                if (xhrObj != null) {
                    val ptime = xhrObj.getJSONObject("ptime")
                    ptime.put("start",event.eventTime.realtimeMs.toDouble())
                    xhrObj.put("ptime", ptime)
                }
            }
            is ClientMetricsEvent.IsLoadingChanged -> {
                // Only a switch to loading stamps btime, with start and first set to the same
                // time; btime.end is never set by any branch.
                if (event.isLoading) {
                    val xhrObj = metricsByLoadId.values.lastOrNull()
                    if (xhrObj != null) {
                        val dtime = xhrObj.getJSONObject("btime")
                        dtime.put("start",event.eventTime.realtimeMs.toDouble())
                        dtime.put("first",event.eventTime.realtimeMs.toDouble())
                        xhrObj.put("btime", dtime)
                    }

                }

            }
        }
    }

    /**
     * Each case wraps the arguments of one analytics callback; OnLoadError has no eventTime, so
     * its handling can only change the status fields.
     */
    sealed class ClientMetricsEvent {
        data class IsLoadingChanged(
            val eventTime: AnalyticsListener.EventTime,
            val isLoading: Boolean
        ) : ClientMetricsEvent()

        data class OnDownstreamFormatChanged(
            val eventTime: AnalyticsListener.EventTime,
            val mediaLoadData: MediaLoadData
        ) : ClientMetricsEvent()

        data class OnLoadCanceled(
            val eventTime: AnalyticsListener.EventTime,
            val loadEventInfo: LoadEventInfo,
            val mediaLoadData: MediaLoadData
        ) : ClientMetricsEvent()

        data class OnLoadCompleted(
            val eventTime: AnalyticsListener.EventTime,
            val loadEventInfo: LoadEventInfo,
            val mediaLoadData: MediaLoadData
        ) : ClientMetricsEvent()

        data class OnLoadError(
            val loadEventInfo: LoadEventInfo,
            val mediaLoadData: MediaLoadData,
            val error: Exception
        ) : ClientMetricsEvent()

        data class OnLoadStarted(
            val eventTime: AnalyticsListener.EventTime,
            val loadEventInfo: LoadEventInfo,
            val mediaLoadData: MediaLoadData
        ) : ClientMetricsEvent()
    }
}
