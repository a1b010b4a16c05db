/*
 * Gathers WebRTC statistics per connection direction and media type, keeping one StatsReporter for
 * each key of the form "connectionValue_mediaName". start builds a reporter from the constructor's
 * lambdas and hands it a report builder that routes back into buildReport, so each raw
 * RtcStatsReport is filtered by matches and then reshaped into nested maps with short keys.
 * Reports are grouped under "ssrcstats" keyed by ssrc string and "connectionstats" for the active
 * candidate pair, with "layout", "streamdetails" or "mediasource" added for some combinations.
 * stop and releaseAll flush any stats the reporter still holds through dispatcher before
 * cancelling its job, so nothing is lost when a pair is replaced or torn down.
 */
package app.meeting4

import app.media.webrtc.ReportStates
import app.media.webrtc.RtcStatsReport
import app.meeting3.LayoutMode
import meeting.MediaType2
import kotlin.math.pow
import kotlin.math.round

/**
 * Layout and map sources are passed to reporters as functions, not values, while
 * isProfilePictureShown and isScreenShareOngoingInDownstreamAudio are invoked directly each time a
 * report is built.
 */
class RtcStatsCollector(
  private val callId: String,
  private val userId: String,
  private val startTime: Long,
  private val interval: Int,
  private val getCurrentLayout: () -> LayoutMode,
  private val getAudioStreamIdSSRCMap: () -> Map<String, String>,
  private val getVideoStreamIdSSRCMap: () -> Map<String, String>,
  private val getStageStreamIdUserIdMap: () -> Map<String, String>,
  private val getGridStreamIdUserIdMap: () -> Map<String, String>,
  private val isProfilePictureShown: (String) -> Boolean?,
  private val isScreenShareOngoingInDownstreamAudio: () -> Boolean,
  private val getTimeMillis: () -> Long
) {
  /**
   * Receives the rounded upstream microphone level from audioOutboundReport, and null once the
   * upstream audio reporter is stopped.
   */
  var audioLevelListener: ((Double?) -> Unit)? = null
  /**
   * Holds at most one reporter per connection-type and media-type pair, keyed the same way in
   * start and stop.
   */
  internal val reporters = HashMap<String, StatsReporter>()
  /**
   * Receives flushed snapshots in stop and releaseAll; start copies the current value into each
   * reporter's statsCallback, so reassigning it later does not reach reporters that are already
   * running.
   */
  var dispatcher: (Map<String, Any?>) -> Unit = {}

  /**
   * Tears down every reporter without calling stop, so audioLevelListener is not notified here;
   * the map is cleared only after the loop, so entries are never removed while being iterated.
   */
  fun releaseAll() {
    val entryList = reporters.entries
    for (entry in entryList) {
      // A reporter with nothing collected is skipped, so no empty snapshot is dispatched.
      if (entry.value.collectedStats.isNotEmpty()) {
        dispatcher.invoke(entry.value.snapshot())
      }
      entry.value.collectedStats.clear()
      entry.value.job?.cancel()
      entry.value.job = null
    }
    reporters.clear()
  }

  /**
   * Does nothing when no reporter exists for the key, so repeated calls are harmless.
   */
  fun stop(connectionType: ConnectionType, mediaType: MediaType2) {
    val key = "${connectionType.value}_${mediaType.name}"
    reporters[key]?.let { reporter ->
      if (reporter.collectedStats.isNotEmpty()) {
        dispatcher.invoke(reporter.snapshot())
      }
      reporter.collectedStats.clear()
      reporter.job?.cancel()
      reporter.job = null
      // The reporter is removed only after its pending stats are flushed and its job cancelled.
      reporters.remove(key)
      // Only the upstream audio reporter drives the level listener, so only its removal resets it
      // to null.
      if (connectionType == ConnectionType.UP_STREAM && mediaType == MediaType2.AUDIO) {
        audioLevelListener?.invoke(null)
      }
    }
  }

  /**
   * Starting a pair that already has a reporter first stops it, which flushes its pending stats
   * and, for upstream audio, briefly reports a null level before the new reporter begins.
   */
  fun start(
    connectionType: ConnectionType,
    mediaType: MediaType2,
    getPeerConnectionStats: suspend () -> RtcStatsReport?
  ) {
    val key = "${connectionType.value}_${mediaType.name}"
    if (reporters.containsKey(key)) stop(connectionType, mediaType)
    // AUDIO reporters resolve ssrcs through the audio map; VIDEO and SCREEN_SHARE both use the
    // video map.
    val reporter = StatsReporter(
      callId,
      userId,
      connectionType,
      mediaType,
      startTime,
      interval,
      getCurrentLayout,
      if (mediaType == MediaType2.AUDIO) getAudioStreamIdSSRCMap else getVideoStreamIdSSRCMap,
      getStageStreamIdUserIdMap,
      getGridStreamIdUserIdMap,
      getTimeMillis,
      getPeerConnectionStats
    )
    // Captures this collector, because buildReport lives in the companion object and needs the
    // level listener and the profile-picture callback.
    val reportBuilder: (ConnectionType, MediaType2, LayoutMode, Map<String, String>, Map<String, String>, Map<String, String>, RtcStatsReport) -> Map<String, Any?> =
      { connType, medType, layout, sIdSSRCMap, stageSIdUIdMap, gridSIdUIdMap, rtcStatsReport ->
        buildReport(this, connType, medType, layout, sIdSSRCMap, stageSIdUIdMap, gridSIdUIdMap, rtcStatsReport)
      }
    reporter.startCollection(reportBuilder)
    // The dispatcher function in effect at this moment becomes the reporter's callback.
    reporter.statsCallback = dispatcher
    reporters[key] = reporter
  }

  /**
   * SCREEN_SHARE uses the same predicates as VIDEO in both directions.
   */
  private fun matches(connType: ConnectionType, medType: MediaType2, stat: ReportStates.RtcStat, activeCandidatePairId: String) = when (medType)
  {
    MediaType2.AUDIO -> when (connType)
    {
      ConnectionType.UP_STREAM -> isOutboundAudioOrPair(stat, activeCandidatePairId);
      ConnectionType.DOWN_STREAM -> isInboundAudioOrPair(stat, activeCandidatePairId);
    }
    MediaType2.VIDEO, MediaType2.SCREEN_SHARE -> when (connType)
    {
      ConnectionType.UP_STREAM -> isOutboundVideoOrPair(stat, activeCandidatePairId);
      ConnectionType.DOWN_STREAM -> isInboundVideoOrPair(stat, activeCandidatePairId);
    }
  }

  /**
   * Besides audio, inbound video stats are kept while a screen share is ongoing in downstream
   * audio; audioInboundReport then formats those with inboundStats. An inbound entry must carry
   * both kind and ssrc, and a candidate pair passes only if it is the active one.
   */
  private fun isInboundAudioOrPair(
    stat: ReportStates.RtcStat,
    activeCandidatePairId: String
  ) = (stat.type == "inbound-rtp" && stat.values.containsKey("kind") && (stat.values["kind"] == "audio" || isScreenShareOngoingInDownstreamAudio() && stat.values["kind"] == "video") && stat.values.containsKey(
    "ssrc"
  )) || (stat.type == "candidate-pair" && stat.id == activeCandidatePairId)

  companion object {
    // Takes the first transport stat that names a selected candidate pair; when there is none,
    // calling toString on null yields "null", so only a candidate pair whose id is literally
    // "null" would pass the pair checks.
    private fun activeCandidatePairId(report: RtcStatsReport) = report.stats.filterValues { it.type == "transport" && it.values.containsKey("selectedCandidatePairId") }.values.firstOrNull()?.values?.get("selectedCandidatePairId").toString()

    private fun buildReport(
      collector: RtcStatsCollector,
      connType: ConnectionType,
      medType: MediaType2,
      layout: LayoutMode,
      sIdSSRCMap: Map<String, String>,
      stageSIdUIdMap: Map<String, String>,
      gridSIdUIdMap: Map<String, String>,
      rtcStatsReport: RtcStatsReport
    ): Map<String, Any?> {
      // Computed once per report so each stat is compared against the same active pair.
      val activeCandidatePairId = activeCandidatePairId(rtcStatsReport)
      val filteredStats = rtcStatsReport.stats.filterValues { collector.matches(connType, medType, it, activeCandidatePairId) }
      // Each media-type and direction combination has its own shape; upstream VIDEO and
      // SCREEN_SHARE share rtpReport.
      return when (medType)
      {
        MediaType2.AUDIO -> when (connType)
        {
          ConnectionType.UP_STREAM -> audioOutboundReport(collector, filteredStats)
          ConnectionType.DOWN_STREAM -> audioInboundReport(sIdSSRCMap, filteredStats)
        }
        MediaType2.VIDEO -> when (connType)
        {
          ConnectionType.UP_STREAM -> rtpReport(filteredStats)
          ConnectionType.DOWN_STREAM -> videoInboundReport(collector, sIdSSRCMap, stageSIdUIdMap, gridSIdUIdMap, layout, filteredStats)
        }
        MediaType2.SCREEN_SHARE -> when (connType)
        {
          ConnectionType.UP_STREAM -> rtpReport(filteredStats)
          ConnectionType.DOWN_STREAM -> inboundOnlyReport(filteredStats)
        }
      }
    }

    // Outbound and remote-inbound entries for one ssrc fold into a single inner map: {"1234":
    // {b_s, p_s}} and {"1234": {rtt}} merge into {"1234": {b_s, p_s, rtt}}.
    private fun rtpReport(filteredStats: Map<String, ReportStates.RtcStat>): HashMap<String, Any?> {
      val ssrcStats = HashMap<String, Any?>();
      val connectionStats = HashMap<String, Any?>();
      filteredStats.forEach {
        when (it.value.type)
        {
          "outbound-rtp" -> mergeStats(ssrcStats, outboundStats(it.value.values));
          "remote-inbound-rtp" -> mergeStats(ssrcStats, remoteInboundStats(it.value.values));
          "candidate-pair" -> connectionStats.putAll(candidatePairStats(it.value.values))
        }
      }
      // toMap copies the outer maps, but the inner per-ssrc maps are the same HashMap objects.
      return hashMapOf<String, Any?>("ssrcstats" to ssrcStats.toMap(), "connectionstats" to connectionStats.toMap())
    }

    // Downstream screen share is keyed by ssrc without checking the stream-id maps, unlike video.
    private fun inboundOnlyReport(filteredStats: Map<String, ReportStates.RtcStat>): HashMap<String, Any?> {
      val ssrcStats = HashMap<String, Any?>();
      val connectionStats = HashMap<String, Any?>();
      filteredStats.values.forEach {
        when (it.type)
        {
          "inbound-rtp" -> ssrcStats.putAll(inboundStats(it.values));
          "candidate-pair" -> connectionStats.putAll(candidatePairStats(it.values))
        }
      }
      return hashMapOf<String, Any?>("ssrcstats" to ssrcStats.toMap(), "connectionstats" to connectionStats.toMap())
    }

    // Keeps only ssrcs the app knows, then tags each with the user id for the current layout and,
    // when known, whether a profile picture is shown.
    private fun videoInboundReport(
      collector: RtcStatsCollector,
      ssrcMap: Map<String, String>,
      stageStreamIdMap: Map<String, String>,
      gridStreamIdMap: Map<String, String>,
      layout: LayoutMode,
      filteredStats: Map<String, ReportStates.RtcStat>
    ): HashMap<String, Any?> {
      val ssrcStats = HashMap<String, Any?>();
      val connectionStats = HashMap<String, Any?>();
      filteredStats.values.forEach {
        when (it.type)
        {
          "inbound-rtp" ->
          {
            // A stream id passes if it is in the stage or grid map, but all entries pass when
            // either map is empty; with an empty stage map every ssrc in ssrcMap is kept.
            val sourceMap = ssrcMap.filterKeys { stageStreamIdMap.isEmpty() || stageStreamIdMap.containsKey(it) || gridStreamIdMap.isEmpty() || gridStreamIdMap.containsKey(it) }
            // Raw ssrc values are compared as strings, matching the string values in the ssrc map.
            if (sourceMap.values.contains(it.values["ssrc"].toString())) {
              val stats = inboundStats(it.values)
              // User ids come only from the map of the active layout.
              val streamIdUserIdMap = if (layout == LayoutMode.GRID) gridStreamIdMap else stageStreamIdMap
              stats.forEach { stat ->
                // The first stream id mapped to this ssrc identifies the user.
                ssrcMap.entries.firstOrNull { it.value == stat.key }?.key?.let { streamId ->
                  val statValues = stat.value as HashMap<String, Any?>
                  streamIdUserIdMap[streamId]?.let { userId -> statValues["u_id"] = userId }
                  // A null answer leaves p_p_s unset, though u_id may already have been added.
                  val isProfilePictureShown = collector.isProfilePictureShown.invoke(streamId) ?: return@let
                  statValues["p_p_s"] = if (isProfilePictureShown) 1 else 0
                }
              }
              ssrcStats.putAll(stats)
            }
          }
          "candidate-pair" -> connectionStats.putAll(candidatePairStats(it.values))
        }
      }
      // streamdetails is the map for the current layout, attached only when that map is not empty.
      return (hashMapOf<String, Any?>("ssrcstats" to ssrcStats.toMap(), "connectionstats" to connectionStats.toMap(), "layout" to layout.value)).apply {
        when (layout)
        {
          LayoutMode.STAGE ->
          {
            if (stageStreamIdMap.isNotEmpty()) this["streamdetails"] = stageStreamIdMap
          }
          LayoutMode.GRID ->
          {
            if (gridStreamIdMap.isNotEmpty()) this["streamdetails"] = gridStreamIdMap
          }
        }
      }
    }

    // Only ssrcs present in the audio map are reported; video-kind entries admitted during screen
    // share use the video field set from inboundStats.
    private fun audioInboundReport(
      ssrcMap: Map<String, String>,
      filteredStats: Map<String, ReportStates.RtcStat>
    ): HashMap<String, Any?> {
      val ssrcStats = HashMap<String, Any?>();
      val connectionStats = HashMap<String, Any?>();
      // Audio entries are built inline with their own abbreviations, keyed by ssrc like the other
      // reports.
      filteredStats.values.forEach {
        when (it.type)
        {
          "inbound-rtp" ->
          {
            if (ssrcMap.containsValue(it.values["ssrc"].toString()))
            {
              if (it.values["kind"] == "video") ssrcStats.putAll(inboundStats(it.values)) else ssrcStats.putAll(
                hashMapOf<String, Any?>().run {
                  it.values["ssrc"]?.let { ssrc ->
                    this[ssrc.toString()] = hashMapOf<String, Any?>().run {
                      it.values["audioLevel"]?.let { this["a_l"] = it }
                      it.values["bytesReceived"]?.let { this["b_r"] = it }
                      it.values["jitter"]?.let { this["jitter"] = it }
                      it.values["packetsLost"]?.let { this["p_l"] = it }
                      it.values["packetsReceived"]?.let { this["p_r"] = it }
                      it.values["removedSamplesForAcceleration"]?.let { this["r_s_f_d"] = it }
                      it.values["insertedSamplesForDeceleration"]?.let { this["i_s_f_d"] = it }
                      it.values["concealedSamples"]?.let { this["c_s"] = it }
                      it.values["jitterBufferDelay"]?.let { this["j_b_d"] = it }
                      it.values["jitterBufferEmittedCount"]?.let { this["j_b_e_c"] = it }
                      it.values["totalAudioEnergy"]?.let { this["t_a_e"] = it }
                      it.values["packetsDiscarded"]?.let { this["p_d"] = it }
                      it.values["fecPacketsReceived"]?.let { this["f_p_r"] = it }
                      it.values["fecPacketsDiscarded"]?.let { this["f_p_d"] = it }
                      it.values["totalProcessingDelay"]?.let { this["t_p_d"] = it }
                      it.values["totalSamplesReceived"]?.let { this["t_s_r"] = it }
                      it.values["silentConcealedSamples"]?.let { this["s_c_s"] = it }
                      it.values["concealmentEvents"]?.let { this["c_e"] = it }
                      it.values["concealedSamples"]?.let { this["c_s"] = it }
                      this
                    }
                  }
                  this
                })
            }
          }
          "candidate-pair" -> connectionStats.putAll(candidatePairStats(it.values))
        }
      }
      return hashMapOf<String, Any?>("ssrcstats" to ssrcStats.toMap(), "connectionstats" to connectionStats.toMap())
    }

    // Adds a flat mediasource section from the microphone source and feeds its level to
    // audioLevelListener as a side effect.
    private fun audioOutboundReport(collector: RtcStatsCollector, filteredStats: Map<String, ReportStates.RtcStat>): HashMap<String, Any?> {
      val ssrcStats = HashMap<String, Any?>();
      val mediaSourceStats = HashMap<String, Any?>();
      val connectionStats = HashMap<String, Any?>();
      filteredStats.values.forEach {
        when (it.type)
        {
          "media-source" ->
          {
            val stats = hashMapOf<String, Any?>()
            // For example, 0.12345 becomes round(123.45) / 1000 = 0.123, while 0.0004 rounds to
            // 0.0.
            it.values["audioLevel"]?.let { value ->
              stats["a_l"] = value
              // Rounded to three decimals; levels below 0.001 count as silence.
              collector.audioLevelListener?.invoke((round(value as Double * 10.0.pow(3)) / 10.0.pow(3)).let { level -> if (level < 0.001) 0.0 else level })
            }
            it.values["totalAudioEnergy"]?.let { stats["t_a_e"] = it }
            it.values["echoReturnLoss"]?.let { stats["e_r_l"] = it }
            it.values["echoReturnLossEnhancement"]?.let { stats["e_r_l_e"] = it }
            // Keys are flat, so a later media-source entry would overwrite an earlier one.
            mediaSourceStats.putAll(stats)
            Unit
          }
          "outbound-rtp" ->
          {
            // outbound-rtp and remote-inbound-rtp share the ssrc key, so mergeStats puts both
            // under one inner map.
            mergeStats(
              ssrcStats,
              hashMapOf<String, Any?>().run {
                it.values["ssrc"]?.let { ssrc ->
                  this[ssrc.toString()] = hashMapOf<String, Any?>().run {
                    it.values["packetsSent"]?.let { this["p_s"] = it }
                    it.values["bytesSent"]?.let { this["b_s"] = it }
                    it.values["nackCount"]?.let { this["n_c"] = it }
                    it.values["retransmittedPacketsSent"]?.let { this["r_t_p_s"] = it }
                    this
                  }
                }
                this
              })
          }
          "remote-inbound-rtp" -> mergeStats(ssrcStats, remoteInboundStats(it.values))
          "candidate-pair" -> connectionStats.putAll(candidatePairStats(it.values))
        }
      }
      return hashMapOf<String, Any?>("ssrcstats" to ssrcStats.toMap(), "connectionstats" to connectionStats.toMap(), "mediasource" to mediaSourceStats.toMap())
    }

    // For a key already present the inner maps are merged, new values winning; otherwise all of
    // newStats is copied in. The callers pass maps holding at most one ssrc entry.
    private fun mergeStats(
      collectedStats: HashMap<String, Any?>,
      newStats: HashMap<String, Any?>
    ) {
      newStats.keys.forEach {
        if (collectedStats.containsKey(it)) {
          (collectedStats[it] as HashMap<String, Any?>?)?.putAll(newStats[it] as Map<String, Any?>)
        } else {
          collectedStats.putAll(newStats)
        }
      }
    }

    // Serves downstream VIDEO and SCREEN_SHARE alike; the entry must be video kind and carry an
    // ssrc.
    private fun isInboundVideoOrPair(
      stat: ReportStates.RtcStat,
      activeCandidatePairId: String
    ) = (stat.type == "inbound-rtp" && stat.values.containsKey("kind") && stat.values["kind"] == "video" && stat.values.containsKey("ssrc")) || (stat.type == "candidate-pair" && stat.id == activeCandidatePairId)

    // Also admits the audio media-source entry, but only when it reports audioLevel, which feeds
    // the level listener.
    private fun isOutboundAudioOrPair(
      stat: ReportStates.RtcStat,
      activeCandidatePairId: String
    ) = ((stat.type == "outbound-rtp" || stat.type == "remote-inbound-rtp") && stat.values.containsKey("kind") && stat.values["kind"] == "audio" && stat.values.containsKey(
      "ssrc"
    )) || (stat.type == "media-source" && stat.values.containsKey("kind") && stat.values["kind"] == "audio" && stat.values.containsKey("audioLevel")) || (stat.type == "candidate-pair" && stat.id == activeCandidatePairId)

    // Outbound and remote-inbound entries must be video kind and carry an ssrc, plus the active
    // candidate pair.
    private fun isOutboundVideoOrPair(
      stat: ReportStates.RtcStat,
      activeCandidatePairId: String
    ) = ((stat.type == "outbound-rtp" || stat.type == "remote-inbound-rtp") && stat.values.containsKey("kind") && stat.values["kind"] == "video" && stat.values.containsKey(
      "ssrc"
    )) || (stat.type == "candidate-pair" && stat.id == activeCandidatePairId)

    // Returns one entry mapping the ssrc string to its short-keyed fields, or an empty map when
    // ssrc is missing; absent fields are omitted rather than stored as null.
    private fun inboundStats(stat: Map<String, Any?>) = hashMapOf<String, Any?>().run {
      stat["ssrc"]?.let { ssrc ->
        this[ssrc.toString()] = hashMapOf<String, Any?>().run {
          stat["bytesReceived"]?.let { this["b_r"] = it }
          stat["framesDecoded"]?.let { this["f_d"] = it }
          stat["framesDropped"]?.let { this["f_dr"] = it }
          stat["framesReceived"]?.let { this["f_rc"] = it }
          stat["jitter"]?.let { this["jitter"] = it }
          stat["nackCount"]?.let { this["n_c"] = it }
          stat["pliCount"]?.let { this["p_c"] = it }
          stat["pauseCount"]?.let { this["pa_c"] = it }
          stat["freezeCount"]?.let { this["f_c"] = it }
          stat["totalFreezesDuration"]?.let { this["t_f_d"] = it }
          stat["packetsLost"]?.let { this["p_l"] = it }
          stat["packetsReceived"]?.let { this["p_r"] = it }
          stat["totalDecodeTime"]?.let { this["t_d_t"] = it }
          stat["totalInterFrameDelay"]?.let { this["t_i_f_d"] = it }
          stat["jitterBufferDelay"]?.let { this["j_b_d"] = it }
          stat["jitterBufferEmittedCount"]?.let { this["j_b_e_c"] = it }
          stat["frameWidth"]?.let { this["f_w"] = it }
          stat["frameHeight"]?.let { this["f_h"] = it }
          stat["keyFramesDecoded"]?.let { this["k_f_d"] = it }
          this
        }
      }
      this
    }

    // Same shape as inboundStats, for sender-side fields.
    private fun outboundStats(stat: Map<String, Any?>) = hashMapOf<String, Any?>().run {
      stat["ssrc"]?.let { ssrc ->
        this[ssrc.toString()] = hashMapOf<String, Any?>().run {
          stat["bytesSent"]?.let { this["b_s"] = it }
          stat["totalEncodeTime"]?.let { this["e_t"] = it }
          stat["framesEncoded"]?.let { this["f_e"] = it }
          stat["framesSent"]?.let { this["f_s"] = it }
          stat["nackCount"]?.let { this["n_c"] = it }
          stat["pliCount"]?.let { this["p_c"] = it }
          stat["packetsSent"]?.let { this["p_s"] = it }
          stat["totalPacketSendDelay"]?.let { this["p_s_d"] = it }
          stat["qualityLimitationReason"]?.let { this["q_l_r"] = it }
          stat["qualityLimitationResolutionChanges"]?.let { this["q_l_r_c"] = it }
          stat["retransmittedPacketsSent"]?.let { this["r_t_p_s"] = it }
          stat["frameWidth"]?.let { this["f_w"] = it }
          stat["frameHeight"]?.let { this["f_h"] = it }
          stat["keyFramesEncoded"]?.let { this["k_f_e"] = it }
          stat["targetBitrate"]?.let { this["t_b"] = it }
          this
        }
      }
      this
    }

    // Remote-side view of the outbound stream, keyed by the same ssrc so it merges with
    // outboundStats.
    private fun remoteInboundStats(stat: Map<String, Any?>) = hashMapOf<String, Any?>().run {
      stat["ssrc"]?.let { ssrc ->
        this[ssrc.toString()] = hashMapOf<String, Any?>().run {
          stat["jitter"]?.let { this["jitter"] = it }
          stat["packetsLost"]?.let { this["p_l"] = it }
          stat["roundTripTime"]?.let { this["rtt"] = it }
          stat["totalRoundTripTime"]?.let { this["t_rtt"] = it }
          this
        }
      }
      this
    }

    // Flat fields of the active candidate pair; rtt here comes from currentRoundTripTime.
    private fun candidatePairStats(stat: Map<String, Any?>) = hashMapOf<String, Any?>().apply {
      stat["availableIncomingBitrate"]?.let { this["a_i_b"] = it }
      stat["availableOutgoingBitrate"]?.let { this["a_o_b"] = it }
      stat["bytesReceived"]?.let { this["b_r"] = it }
      stat["bytesSent"]?.let { this["b_s"] = it }
      stat["packetsReceived"]?.let { this["p_r"] = it }
      stat["packetsSent"]?.let { this["p_s"] = it }
      stat["responsesReceived"]?.let { this["res_r"] = it }
      stat["currentRoundTripTime"]?.let { this["rtt"] = it }
      stat["totalRoundTripTime"]?.let { this["t_rtt"] = it }
    }
  }
}
