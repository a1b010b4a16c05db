/*
 * Plays a live HLS stream in Compose and turns player callbacks into UI state for a live-event
 * screen. StreamingVideoView owns the player state, the network callback, the lifecycle observer
 * and the elapsed-time timer, and it passes a set of lambdas to StreamingPlayerView.
 * StreamingPlayerView builds the master URI, renders MediaPlayer and registers the load, error and
 * timeline listeners once. Manifest tags feed the shared startTime and endTime states, and any
 * change to either restarts the timer coroutine, which writes the elapsed time into streamingTimer
 * each second. Load timings drive the slow-network flag, and session counts arrive from both
 * response headers and manifest date-range tags.
 */
package com.zoho.rtcp_player.liveevents.ui

import com.zoho.rtcp_player.liveStreaming.presentation.ui.LiveStreamingVideoLifecycleObserver
import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveevents.domain.entities.StreamData
import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler
import com.zoho.rtcp_player.utils.buildWsMasterUri
import com.zoho.rtcp_player.utils.parseDateRangeTags
import com.zoho.rtcp_player.utils.parseProgramDateTime

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import media.player.ui.MediaPlayer
import media.player.ui.MediaPlayerState
import media.player.ui.rememberMediaPlayerState

import player.PlaybackState

/**
 * Process-wide state shared by every StreamingVideoView. It is seeded from initialStartTime and
 * overwritten by the manifest's conference start, and it is a key of the timer effect.
 */
val startTime: MutableState<Long?> = mutableStateOf(null)
/**
 * Set from the manifest's program date-time; while it is null the timer measures up to the
 * player's current time.
 */
val endTime : MutableState<Long?> = mutableStateOf(null)

@Composable
internal fun StreamingPlayerView(
    playerState: MediaPlayerState,
    streamData: StreamData,
    sid: String,
    headers: Map<String, String>,
    errorOccurred: MutableState<Boolean>,
    streamingEnded: MutableState<Boolean>,
    isFirstFrameRendered: MutableState<Boolean>,
    showLoadingState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onSpeed: (Double) -> Unit = {},
    onSessions: (Int) -> Unit = {},
    onConferenceStart : (Long?) -> Unit = {},
    onProgramStart : (Long?) -> Unit = {},
    onWssPopUrl : (String) -> Unit = {},
    onError : (Boolean, Throwable) -> Unit = { _, _ -> Unit }
) {

    // Pattern for the manifest timestamps; parse throws ParseException when the text does not
    // match it.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    // Keyed on sid, so a new sid from the caller resets it; otherwise it follows the sid values
    // seen in loaded URLs, and each change rebuilds uri below.
    var sidState by remember(sid) { mutableStateOf(sid) }

    val uri = streamData.wssUrl.buildWsMasterUri(sidState, streamData.isPopEnabled)

    // Recomputed on every recomposition: the loader shows while an error is flagged, while the
    // player is loading but not playing, or until the first frame has rendered.
    showLoadingState.value = (errorOccurred.value || (playerState.isLoadingState.value && playerState.playbackState.value != PlaybackState.Playing) || !isFirstFrameRendered.value)

    // Remembered per state object, so the player gets the same callback instance across
    // recompositions.
    val onFrameRendered = remember(isFirstFrameRendered) {
        {
            isFirstFrameRendered.value = true
        }
    }
    playerState.setOnFrameRendered(onFrameRendered)

    MediaPlayer(
        playerState,
        uri,
        modifier,
        2,
        headers
    )

    // Keyed on Unit, so the listeners are registered only once. They capture the lambdas and
    // states of the first composition, and bitrate keeps its value between load callbacks.
    LaunchedEffect(Unit) {

        var bitrate = 0.0

        playerState.setOnStarted { _, loadEventInfo, _ ->

            Objects.toString(loadEventInfo.uri)
            // Any load that starts clears the error flag, which lets the loading overlay hide
            // again once playback resumes.
            errorOccurred.value = false
            // Any exception thrown while reading the load URI is swallowed by runCatching.
            runCatching {
                val url: Uri = loadEventInfo.dataSpec.uri

                if (!playerState.getCurrentTimeline().isEmpty) {
                    val timeline = playerState.getCurrentTimeline()
                    if (!timeline.isEmpty) {
                        val window = Timeline.Period()
                        val position = playerState.playbackStatsState.value.currentPosition
                        val range = timeline.getPeriod(playerState.getCurrentWindowIndex(), window, false).positionInWindowUs
                        Util.usToMs(range)
                    }
                }

                // A stream URL carrying a new session id replaces the current one.
                if (url.getQueryParameter("f") != null) {
                    val sidQuery = url.getQueryParameter("sid")
                    if (sidQuery != null && sidState != sidQuery) {
                        // Stored encoded; the change alters uri on the next recomposition and so
                        // the URL given to MediaPlayer.
                        sidState = URLEncoder.encode(sidQuery, "UTF-8")
                    }
                }
            }
        }

        playerState.setOnCompleted { _, loadEventInfo, _ ->

            // Kilobits loaded and load duration in seconds.
            val speed = (loadEventInfo.bytesLoaded * 8) / 1000.0
            val duration = loadEventInfo.loadDurationMs / 1000.0

            // Loads of 25 kilobits or less, or with no measured duration, report Double.MAX_VALUE,
            // which onSpeed treats as fast. Example: 100,000 bytes in 500 ms is 800 kilobits over
            // 0.5 s, which reports 1600 kbps.
            if (speed > 25 && duration > 0) {
                val currentSpeed = speed / duration
                // A rate is reported only when it differs from the previous one.
                if (bitrate != currentSpeed) {
                    onSpeed(currentSpeed)
                }
                bitrate = currentSpeed
            } else {
                onSpeed(Double.MAX_VALUE)
            }

            // Only the first header value is read; Integer.parseInt throws on text that is not a
            // number.
            if (loadEventInfo.responseHeaders.containsKey("x-sessions-count")) {
                loadEventInfo.responseHeaders["x-sessions-count"]?.get(0)?.let {
                    onSessions(Integer.parseInt(it))
                }
            }
        }

        playerState.setOnPlayerError {
            errorOccurred.value = true

            // Player errors always pass false as the first argument, while the unknown-host load
            // error below passes true.
            onError(false, it)

            val cause = it.cause

            if (cause != null) {
                // A 403 whose message is SESSION ENDED marks the stream finished. Any other 403,
                // or falling behind the live window, seeks to the default position and prepares
                // again to resume playback.
                if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403 && cause.responseMessage == "SESSION ENDED") {
                    streamingEnded.value = true
                } else if (cause is BehindLiveWindowException || (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403)) {
                    playerState.seekToDefaultPosition()
                    playerState.prepare()
                }
            }
        }

        playerState.setOnLoadError { _, _, error ->
            val cause = error.cause
            // Only unknown-host failures set the error flag here; other load errors pass without
            // any effect.
            if (cause != null && cause is UnknownHostException) {
                errorOccurred.value = true

                onError(true, cause)
            }
        }

        // Runs whenever the timeline changes, so during a live stream the callbacks below can fire
        // many times with the same values.
        playerState.setOnTimelineChanged { _, _, manifest ->

            if (manifest is HlsManifest) {
                val seg = manifest.mediaPlaylist
                val type = seg.startTimeUs
                Objects.toString(seg.tags)
                val programDateTimeString = manifest.parseProgramDateTime()

                if (programDateTimeString != null) {
                    // The program date-time goes to onProgramStart, which StreamingVideoView
                    // stores as endTime.
                    val parsedDateTime = format.parse(programDateTimeString)
                    parsedDateTime.let {
                        onProgramStart(it?.time)
                    }
                }

                val dateRangeTags = manifest.parseDateRangeTags()

                // The conference start goes to onConferenceStart, which is stored as startTime;
                // together with endTime it sets the timer offset.
                if (dateRangeTags.containsKey("X-CONFERENCE-STARTTIME")) {
                    val conferenceStartTimeString = dateRangeTags["X-CONFERENCE-STARTTIME"]!!
                    format.parse(conferenceStartTimeString).let {
                        onConferenceStart(it?.time)
                    }
                }

                if (dateRangeTags.containsKey("X-SESSION-COUNT")) {
                    val sessionCount = Integer.parseInt(dateRangeTags["X-SESSION-COUNT"]!!)
                    onSessions(sessionCount)
                }

                if (dateRangeTags.containsKey("X-WSS-POP-URL")) {
                    // An unfilled placeholder is not a usable URL.
                    val popUrl = dateRangeTags["X-WSS-POP-URL"]
                    // The dollar signs are escaped, so the check matches the literal placeholder
                    // text rather than a string template.
                    if (!(popUrl != null && popUrl.startsWith("\$wss_pop_url\$"))) {
                        onWssPopUrl(dateRangeTags["X-WSS-POP-URL"]!!)
                    }
                }

            }

        }
    }
}

@Composable
internal fun StreamingVideoView(
    modifier: Modifier,
    streamingEnded: MutableState<Boolean>,
    isFirstFrameRendered: MutableState<Boolean>,
    showLoadingState: MutableState<Boolean>,
    slowNetwork: MutableState<Boolean>,
    streamingTimer: MutableState<String>,
    viewersCount: MutableState<Int>,
    streamData: StreamData,
    initialStartTime: Long,
    sid: String,
    statelessAuth: String?,
    onErrorOccurred : (Boolean, Throwable) -> Unit
) {

    // Plain locals, not remembered: the timer effect and the onSpeed lambda below close over them.
    var timerJob: Job? = null
    var slowCount = 0

    val errorOccurred = remember { mutableStateOf(false) }
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val context = LocalContext.current
    // The composition's context must be an Activity, or this cast throws.
    val activityState = rememberUpdatedState(context as Activity)

    // Runs again when the lifecycle owner changes, which moves the observer to the new lifecycle
    // and removes it from the old one on dispose.
    DisposableEffect(lifecycleOwner.value) {
        val observer = LiveStreamingVideoLifecycleObserver()
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(initialStartTime) {
        // Seeds the shared start time; a later conference-start tag overwrites it.
        startTime.value = initialStartTime
    }

    val playerState = rememberMediaPlayerState()
    // Restarts playback once the network becomes available again.
    val handler = remember {
        // Remembered once, so a single callback is registered for the composition's lifetime; the
        // dispose effect below unregisters it.
        RTCPPlayerNetworkHandler(activityState.value, object :
            ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Only a player that is not already playing is rewound and prepared again.
                if (playerState.playbackState.value != PlaybackState.Playing) {
                    playerState.seekToDefaultPosition()
                    playerState.prepare()
                }
                super.onAvailable(network)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        })
    }

    // Any change to the start or end time cancels the running timer and starts a new one from the
    // new offset.
    LaunchedEffect(startTime.value, endTime.value) {
        timerJob?.cancel()
        timerJob = launch(Dispatchers.IO) {
            initTimer({ timer ->
                if (timerJob?.isActive == true && !streamingEnded.value && !errorOccurred.value) {
                    streamingTimer.value = timer
                }
            })
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            timerJob?.cancel()
            handler.unregister()
        }
    }

    // Origin is always sent; Stateless_auth is added only when statelessAuth is non-null.
    val commonHeaders = streamData.origin.let { origin ->
        statelessAuth?.let {
            mapOf("Origin" to origin, "Stateless_auth" to statelessAuth)
        } ?: mapOf("Origin" to origin)
    }

    // The network counts as slow after more than five slow loads in a row.
    val onSpeed : (Double) -> Unit = { speed ->
        if (speed < 200) {
            // Speeds are in kilobits per second, so any reading under 200 counts as slow, and the
            // sixth in a row sets the flag; a Double.MAX_VALUE report resets the count.
            slowCount++
            slowNetwork.value = slowCount > 5
        } else {
            slowCount = 0
            slowNetwork.value = false
        }
    }

    // A conference start from the manifest replaces the start time, which restarts the timer.
    val onStartTime : (Long?) -> Unit = {
        startTime.value = it
    }
    // The program date-time from the manifest becomes the end time that the offset is measured to.
    val onEndTime: (Long?) -> Unit = {
        endTime.value = it
    }

    val onSessions : (Int) -> Unit = remember(viewersCount) {
        { sessions -> viewersCount.value = sessions }
    }

    val onWssPopUrl : (String) -> Unit = {
        if (it.isNotEmpty()) {
            // An empty pop URL leaves the current media URL in place.
            playerState.setMediaUrl(it)
        }
    }

    StreamingPlayerView(
        playerState = playerState,
        streamData = streamData,
        sid = sid,
        headers = commonHeaders,
        errorOccurred = errorOccurred,
        streamingEnded = streamingEnded,
        isFirstFrameRendered = isFirstFrameRendered,
        showLoadingState = showLoadingState,
        modifier = modifier,
        onSpeed = onSpeed,
        onSessions = onSessions,
        onConferenceStart = onStartTime,
        onProgramStart = onEndTime,
        onWssPopUrl = onWssPopUrl,
        onError = onErrorOccurred
    )
}


// Reports the elapsed stream time once per second while the coroutine is active.
private suspend fun initTimer(onTick: (String) -> Unit) {

    // A start time of -1 leaves the timer unstarted.
    if (startTime.value == -1L) return

    // The difference is in milliseconds, which is the unit the formatters below expect.
    val endTime = endTime.value ?: RTCPPlayer.getInstance().currentTime()
    val seconds = endTime - startTime.value!!

    var timerTicks: Long = 0
    while (coroutineContext.isActive) {
        // A tick is added before the first report, so the first value shown is the offset plus one
        // second. Example: an offset of 330,000 ms first shows 05:31, and 3,725,000 ms first shows
        // 01:02:06.
        timerTicks += 1000
        val ticks = timerTicks + seconds
        val hours = ticks.hoursToString()
        val minutes = ticks.minutesToSeconds()
        onTick("$hours$minutes")
        delay(1000)
    }
}

/**
 * Returns the hours with a trailing colon, or an empty string under one hour, so shorter streams
 * show only MM:SS.
 */
private fun Long.hoursToString(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    return if (hours != 0L) String.format(Locale.getDefault(), "%02d:", hours) else ""
}

/**
 * Gets minutes within the hour and seconds within the minute by subtracting the larger units. For
 * 3,726,000 ms that is 62 minus 60 minutes and 3,726 minus 3,720 seconds, giving 02:06.
 */
private fun Long.minutesToSeconds(): String {
    return String.format(
        Locale.getDefault(), "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(this)
        ),
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(this)
        ),
    )
}
