/*
 * Composes a media player for a live stream and wires the player's load, error and timeline events
 * to the caller's state flags and callbacks. The join URI is built from the stream's wss URL, a
 * remembered session id and the PiP flag. When a loaded URI carries an "f" query parameter and a
 * different sid, the listener replaces the sid state, which recomposes this view and hands
 * MediaPlayer a new URI. Completed loads drive the bitrate and viewer-count callbacks, and HLS
 * manifest tags drive the position, duration, viewer-count and POP-URL callbacks. Every load
 * listener also forwards its event to punchClientStats.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics
import com.zoho.rtcp_player.liveStreaming.domain.entities.CustomizationParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.utils.parseDateRangeTags
import com.zoho.rtcp_player.utils.parseProgramDateTime
import com.google.android.exoplayer2.util.Util
import media.player.ui.MediaPlayer
import media.player.ui.MediaPlayerState
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

@Composable
internal fun LiveStreamingPlayerView(
    playerState: MediaPlayerState,
    streamData: StreamData,
    sid: String,
    headers: Map<String, String>,
    errorOccurred: MutableState<Boolean>,
    streamingEnded: MutableState<Boolean>,
    isFirstFrameRendered: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    params: CustomizationParams?,
    onBitrate: (Double) -> Unit = {},
    onViewerCount: (Int) -> Unit = {},
    onDuration: (Long?) -> Unit = {},
    onPosition: (Long?) -> Unit = {},
    getJoinUri: (wssUrl: String, sid: String, isPipEnabled: Boolean) -> Uri,
    punchClientStats: (StreamingClientMetrics.ClientMetricsEvent) -> Unit,
    onWssPopUrl: (String) -> Unit = {},
    onError: (isFatal: Boolean, e: Exception) -> Unit = { _, _ -> },
) {
    // Parses timestamps with milliseconds and a numeric zone offset such as +0000. The listeners
    // below keep the instance from the first composition.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    // Keyed on sid, so a new sid from the caller resets this state. Otherwise a sid written by the
    // load listener survives recomposition.
    val sidState = remember(sid) { mutableStateOf(sid) }
    // The listeners are installed once, and this wrapper lets them reach the sidState of the
    // latest composition. After the caller passes a new sid, writes go to the new state object
    // rather than the first one.
    val currentSidState = rememberUpdatedState(sidState)
    // Reading sidState.value here subscribes this composable, so a sid written by the listener
    // recomposes it and rebuilds the URI.
    val mediaUrl =
        getJoinUri(streamData.wssUrl, sidState.value, streamData.isPopEnabled)

    // Registered again on every recomposition. It only ever sets the flag to true, so any reset is
    // left to the caller.
    playerState.setOnFrameRendered(onFrameRendered = {
        isFirstFrameRendered.value = true
    })

    if (params != null) {
        MediaPlayer(
            playerState = playerState,
            mediaUri = mediaUrl,
            modifier = modifier,
            2,
            headers = headers,
            prepare = params.forceReinit,
            view = params.textureView
        )
        // The host's player goes with this view when the host asks so (CustomizationParams.disposeOnViewDestroy): its
        // state is the view's own, which nothing else releases.
        if (params.disposeOnViewDestroy) DisposableEffect(Unit) { onDispose { playerState.player.release() } }
    } else {
        MediaPlayer(
            playerState = playerState,
            mediaUri = mediaUrl,
            modifier = modifier,
            2,
            headers = headers
        )
    }

    // Keyed on Unit, so the listeners are installed once; they read errorOccurred, the current
    // sidState and the callbacks captured on first composition.
    LaunchedEffect(Unit) {
        // Lives in the effect's scope, so it persists across completion events for as long as this
        // view is composed.
        var previousBitrate = 0.0
        playerState.setOnStarted { eventTime, loadEventInfo, mediaLoadData ->
            Objects.toString(loadEventInfo.uri)
            // A new load clears the error flag, so a load after a failure counts as recovery.
            errorOccurred.value = false
            // Any exception while reading the URI or the timeline is swallowed, so the metrics
            // event below is still sent.
            runCatching {
                val uri: Uri = loadEventInfo.dataSpec.uri
                if (!playerState.getCurrentTimeline().isEmpty) {
                    val timeline = playerState.getCurrentTimeline()
                    if (!timeline.isEmpty) {
                        val period = Timeline.Period()
                        val position = playerState.playbackStatsState.value.currentPosition
                        Util.usToMs(timeline.getPeriod(playerState.getCurrentWindowIndex(), period, false).positionInWindowUs)
                    }
                }
                // A redirected playlist carries the session id to use for the next join
                if (uri.getQueryParameter("f") != null) {
                    val querySid = uri.getQueryParameter("sid")
                    if (querySid != null && currentSidState.value.value != querySid) {
                        // The sid is stored URL-encoded, and getJoinUri receives it in that form
                        // on the next composition.
                        currentSidState.value.value = URLEncoder.encode(querySid, "UTF-8")
                    }
                }
            }
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.OnLoadStarted(
                    eventTime, loadEventInfo, mediaLoadData
                )
            )
        }
        playerState.setOnCompleted { eventTime, loadEventInfo, mediaLoadData ->
            // Kilobits loaded per second of load time
            val segmentSize = loadEventInfo.bytesLoaded * 8 / 1000.0
            val timeTakenInSeconds = loadEventInfo.loadDurationMs / 1000.0
            // Loads of 25 kb or less, or with zero duration, are reported as Double.MAX_VALUE. A
            // real bitrate is reported only when it differs from the previous one.
            if (segmentSize > 25.0 && timeTakenInSeconds > 0.0) {
                val bitrate = segmentSize / timeTakenInSeconds
                if (previousBitrate != bitrate) {
                    onBitrate(bitrate)
                }
                previousBitrate = bitrate
            } else {
                // This value is sent on every such load and does not update previousBitrate.
                onBitrate(Double.MAX_VALUE)
            }
            if (loadEventInfo.responseHeaders.containsKey("x-sessions-count")) {
                // Only the first value of the header is used; a non-numeric value is skipped.
                loadEventInfo.responseHeaders["x-sessions-count"]?.get(0)?.toIntOrNull()?.let {
                    onViewerCount(it)
                }
            }
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.OnLoadCompleted(
                    eventTime, loadEventInfo, mediaLoadData
                )
            )
        }
        // Every player error is reported as non-fatal before its cause is examined. A 403 with the
        // message "SESSION ENDED" ends the stream without a retry. Other HTTP failures and
        // live-window failures seek to the default live position and prepare again. Any other
        // cause leaves errorOccurred true until the next load start clears it.
        playerState.setOnPlayerError { e ->
            errorOccurred.value = true
            onError(false, e)
            val cause = e.cause
            if (cause != null) {
                if (cause is HttpDataSource.InvalidResponseCodeException &&
                    cause.responseCode == 403 && cause.responseMessage == "SESSION ENDED"
                ) {
                    streamingEnded.value = true
                } else if (cause is HttpDataSource.HttpDataSourceException ||
                    cause is HttpDataSource.InvalidResponseCodeException ||
                    cause is BehindLiveWindowException
                ) {
                    playerState.seekToDefaultPosition()
                    playerState.prepare()
                } else if (cause is PlaybackException && cause.errorCode == 1002) {
                    // 1002: playback fell behind the live window
                    playerState.seekToDefaultPosition()
                    playerState.prepare()
                }
            }
        }
        // Every load error is reported as fatal. When the cause is an UnknownHostException, the
        // cause itself is reported a second time and the error flag is set.
        playerState.setOnLoadError { loadEventInfo, mediaLoadData, e ->
            onError(true, e)
            val cause = e.cause
            if (cause is UnknownHostException) {
                errorOccurred.value = true
                onError(true, cause)
            }
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.OnLoadError(
                    loadEventInfo, mediaLoadData, e
                )
            )
        }
        // Runs on each timeline change. Only HLS manifests are inspected.
        playerState.setOnTimelineChanged { _, _, manifest ->
            if (manifest is HlsManifest) {
                val mediaPlaylist = manifest.mediaPlaylist
                mediaPlaylist.startTimeUs
                Objects.toString(mediaPlaylist.tags)
                // The program date time is turned into epoch milliseconds for onPosition. If it
                // does not parse, onPosition receives null.
                manifest.parseProgramDateTime()?.let {
                    onPosition(dateFormat.parse(it)?.time)
                }
                val tags = manifest.parseDateRangeTags()

                if (tags.containsKey("X-CONFERENCE-STARTTIME")) {
                    // onDuration receives the conference start time as epoch milliseconds.
                    onDuration(dateFormat.parse(tags["X-CONFERENCE-STARTTIME"]!!)?.time)
                }
                if (tags.containsKey("X-VIEWER-COUNT")) {
                    onViewerCount(tags["X-VIEWER-COUNT"]!!.toInt())
                }
                if (tags.containsKey("X-WSS-POP-URL")) {
                    val popUrl = tags["X-WSS-POP-URL"]
                    // Skip the unfilled template placeholder
                    if (popUrl == null || !popUrl.contains("\$wss_pop_url\$")) {
                        onWssPopUrl(tags["X-WSS-POP-URL"]!!)
                    }
                }
            }
        }
        // This listener and the two after it only forward their events to the metrics sink.
        playerState.setOnCanceled { eventTime, loadEventInfo, mediaLoadData ->
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.OnLoadCanceled(
                    eventTime, loadEventInfo, mediaLoadData
                )
            )
        }
        playerState.setOnLoadingChanged { eventTime, isLoading ->
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.IsLoadingChanged(
                    eventTime, isLoading
                )
            )
        }
        playerState.setOnStreamFormatChanged { eventTime, mediaLoadData ->
            punchClientStats(
                StreamingClientMetrics.ClientMetricsEvent.OnDownstreamFormatChanged(
                    eventTime, mediaLoadData
                )
            )
        }
    }
}
