/*
 * Plays a live HLS stream through MediaPlayer and reports stream metadata to the caller through
 * the callback parameters. The master playlist URI is built from StreamData. One effect attaches
 * three listeners to the player state: segment-load start reads the segment index and session id
 * from each segment URI, segment-load completion derives bitrate and reads response headers, and
 * timeline changes read the HLS media playlist. The hosting Activity is finished when playback
 * ends or the playlist carries an end tag. A centered spinner is drawn over the player while it
 * loads without playing.
 */
package com.zoho.rtcp_player.streaming.ui

import android.app.Activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import com.zoho.rtcp_player.streaming.domain.StreamData
import com.zoho.rtcp_player.utils.res.PrimaryColor

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.util.Util

import java.net.URLEncoder

import org.json.JSONObject

import media.player.ui.MediaPlayer
import media.player.ui.MediaPlayerState

import player.PlaybackState

@Composable
fun StreamingPlayer(
    playerState: MediaPlayerState,
    streamData: StreamData,
    headers: Map<String, String>,
    modifier: Modifier = Modifier,
    onBitrate: (Double) -> Unit = {},
    onBaseUrl: (String) -> Unit = {},
    onViewerCount: (Int) -> Unit = {},
    onTimeOffset: (Long) -> Unit = {},
    onWssPopUrl: (String) -> Unit = {}
) {

    // Holds the last session id seen in a segment URI, URL-encoded before it is stored.
    var sid: String? = remember { null }


    // Rebuilt only when streamData changes. The primary server wins over the secondary one, and an
    // id of 42 gives callid CT_42. streaming_id joins user_id in the JSON only when link
    // encryption is on and an encrypted id exists. If encoding fails, serviceinfo is sent empty.
    val url = remember(streamData) {
        val currentSid = sid
        val baseUrl = streamData.run { primaryServerUrl ?: secondaryServerUrl }
        val callId = "CT_${streamData.id}"
        val serviceInfo = JSONObject().apply {
            put("user_id", streamData.currentUser)
            if (streamData.streamingLinkEncryptionEnabled && streamData.encryptedStreamingId != null) {
                put("streaming_id", streamData.encryptedStreamingId)
            }
        }.toString()
        val serviceInfoEncoded = runCatching {
            URLEncoder.encode(serviceInfo, "UTF-8")
        }.getOrDefault("")

        (
                baseUrl + "/master" + "?sid=" + streamData.sid
                        + "&callid=" + callId
                        + "&zuid=" + streamData.currentUser
                        + "&serviceinfo=" + serviceInfoEncoded)
            .toUri()
    }

    val playbackProgress = playerState.playbackStatsState
    val context = LocalContext.current
    // The cast throws if this composable is hosted outside an Activity.
    val activity = context as Activity

    var showProgress by remember { mutableStateOf(false) }

    MediaPlayer(
        playerState = playerState,
        mediaUri = url,
        modifier = modifier.fillMaxSize(),
        2,
        headers = headers
    )

    // Recomputed on every recomposition, so the spinner hides as soon as playback reaches Playing,
    // even while loading continues.
    showProgress = playerState.isLoadingState.value && playerState.playbackState.value != PlaybackState.Playing

    // Keyed on the playback state, so the check reruns on each state change.
    LaunchedEffect(playerState.playbackState.value) {
        if (playerState.playbackState.value == PlaybackState.Ended) {
            activity.finish()
        }
    }

    // Keyed on Unit, so the listeners are registered once while this composable stays in
    // composition. The counters below live across all callback invocations.
    LaunchedEffect(Unit) {
        var lastBitrate = 0.0
        var mediaIndexAudio = 0
        var mediaIndexVideo = 0
        var lastMediaIndexAudio = 0
        var lastMediaIndexVideo = 0

        playerState.setOnStarted { _, loadEventInfo, mediaLoadData ->
            runCatching {
                val uri = loadEventInfo.dataSpec.uri
                if (!playerState.getCurrentTimeline().isEmpty) {
                    val timeline = playerState.getCurrentTimeline()
                    if (!timeline.isEmpty) {
                        // period of the item currently being played
                        val period = Timeline.Period()
                        val position = playbackProgress.value.currentPosition
                        val currentMediaItemIndex = playerState.getCurrentWindowIndex()
                        Util.usToMs(timeline.getPeriod(currentMediaItemIndex, period, false).positionInWindowUs)
                    }
                }


                // Segment URIs without an f query parameter are ignored.
                uri.getQueryParameter("f") ?: return@runCatching

                // For f=media0_15.ts, the name part media0_15 splits into media0 and 15, giving
                // index 15 and type media0. A non-numeric last part throws, and runCatching
                // absorbs it.
                val fContainer = uri.getQueryParameter("f")!!.split(".")
                // the segment name ends with "<type>_<index>"
                val subContainer = fContainer[0].split("_")
                val index = subContainer[subContainer.size - 1].toInt()
                val fileType = subContainer.getOrNull(subContainer.size - 2)

                // The audio type only needs to contain media1, while the video type must equal
                // media0, ignoring case.
                if (fileType != null && fileType.contains("media1")) mediaIndexAudio =
                    index else if (fileType != null && fileType.equals("media0", ignoreCase = true)) mediaIndexVideo = index

                val sidValue = uri.getQueryParameter("sid")
                if (sidValue != null && sidValue != sid) {
                    sid = URLEncoder.encode(sidValue, "UTF-8")
                }

                if ((lastMediaIndexAudio != -1 && lastMediaIndexVideo != -1) && lastMediaIndexAudio != mediaIndexAudio && lastMediaIndexVideo != mediaIndexVideo) {
                }
            }
        }

        // For 500,000 bytes loaded in 2,000 ms, the content is 4,000 kilobits over 2 s, giving a
        // bitrate of 2,000.
        playerState.setOnCompleted { _, loadEventInfo, _ ->
            // kilobits loaded and load duration in seconds
            val contentBytesLoaded = loadEventInfo.bytesLoaded * 8 / 1000.0
            val contentDurationInSeconds = loadEventInfo.loadDurationMs / 1000.0
            // Loads of 25 kilobits or less, or with zero duration, report Double.MAX_VALUE instead
            // of a rate.
            if (contentBytesLoaded > (25) && contentDurationInSeconds > 0.0) {
                val bitrate = contentBytesLoaded / contentDurationInSeconds
                // A rate equal to the previous one is not reported again.
                if (lastBitrate != bitrate) onBitrate(bitrate)
                lastBitrate = bitrate
            } else {
                onBitrate(Double.MAX_VALUE)
            }

            val responseHeaders = loadEventInfo.responseHeaders
            if (responseHeaders.containsKey("X-URL")) {
                val baseUrl = responseHeaders["X-URL"]?.get(0)
                if (baseUrl != null) {
                    onBaseUrl("https://" + baseUrl)
                }
            }
            if (responseHeaders.containsKey("x-viewer-count")) {
                val viewerCount = responseHeaders["x-viewer-count"]?.get(0)
                if (viewerCount != null) {
                    onViewerCount(viewerCount.toInt())
                }
            }
        }

        // Manifests that are not HLS are ignored.
        playerState.setOnTimelineChanged { timeline, _, manifest ->
            if (manifest is HlsManifest) {
                val mediaPlaylist = manifest.mediaPlaylist
                mediaPlaylist.partTargetDurationUs
                mediaPlaylist.tags.toString()
                // Playlist time in microseconds is turned into milliseconds before subtracting the
                // stream start, as the caller's timer counts milliseconds; e.g. 1,700,000,123,456,000 us
                // gives 1,700,000,123,456 ms, minus a start of 1,700,000,000,000 gives 123,456.
                onTimeOffset(manifest.mediaPlaylist.startTimeUs / 1000 - streamData.startTime)
                // An end tag means the stream is over, so the screen closes.
                if (manifest.mediaPlaylist.hasEndTag) {
                    activity.finish()
                }

                // "#EXT-X-SESSION-DATA:DATA-ID=<key>,VALUE=<value>" tags as key/value pairs
                val sessionData = mediaPlaylist.tags
                    .filter { it.contains("#EXT-X-SESSION-DATA") }
                    .mapNotNull { it.split(":", limit = 2).getOrNull(1) }
                    .associate {
                        // For DATA-ID=a,VALUE=b, the pair a to b is produced. When a key repeats,
                        // associate keeps the last value.
                        val parts = it.split(",")
                        parts[0].split("=")[1] to parts[1].split("=")[1]
                    }
                sessionData["com.zoho.hls.viewercount"]?.toIntOrNull()?.let { onViewerCount(it) }

                val tags = manifest.mediaPlaylist.tags
                // Takes the first matching tag and reads the number after its first colon. Tags
                // that are not numeric are ignored.
                tags.firstOrNull { it.contains("EXT-X-CUSTOM-VIEWER-COUNT") }
                    ?.let { it.substringAfter(":").toIntOrNull() }
                    ?.let { onViewerCount(it) }

                // Tags still holding the unreplaced placeholder are skipped. The URL is everything
                // after the first equals sign.
                tags.firstOrNull { it.contains("X-WSS-POP-URL") && !it.contains("\$wss_pop_url\$") }
                    ?.let { onWssPopUrl(it.substringAfter("=")) }
            }
        }
    }

    // Drawn after MediaPlayer, so the 40 dp spinner sits on top of the video.
    if (showProgress) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(40.dp), color = PrimaryColor)
        }
    }

}
