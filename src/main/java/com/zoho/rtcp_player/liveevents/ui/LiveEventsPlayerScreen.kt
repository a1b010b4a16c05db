/*
 * Builds the Compose screen for watching a live stream: a full-screen player with a loading
 * spinner, a tap-toggled overlay with a title bar, a live badge with timer and viewer count, a
 * fullscreen toggle, picture-in-picture entry and a leave confirmation dialog. LiveStreamingScreen
 * reads StreamingViewModel state, builds the request headers and the master URI through
 * buildStreamUri, and hands them to StreamingPlayer, which reports playing, buffering and time
 * updates back to the model through callbacks. Most UI flags are MutableStates owned by the model
 * and passed down, so child composables change screen state by writing them. bindPlayerCallbacks
 * installs handlers on the player state that turn load events, errors and playlist tags into
 * bitrate, viewer-count, session-id and start-time reports. The playlist extension functions pull
 * EXT-X tag values out of a parsed playlist.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Rational
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.meeting.R
import com.zoho.rtcp_player.liveevents.domain.entities.StreamData
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel
import com.zoho.rtcp_player.utils.RTCPPlayerNetworkHandler
import com.zoho.rtcp_player.utils.res.bodyTextStyle
import com.zoho.rtcp_player.utils.res.dialogBackground
import com.zoho.rtcp_player.utils.res.recording
import com.zoho.rtcp_player.utils.res.white
import f3.o_2
import ic.k2
import ic.m2
import java.io.IOException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import ke.j0_2
import me.b0_2
import nd.p_2
import nd.u_2
import pm.e_2
import pm.f_2
import s1.o3_2
import sd.j_2
import t2.j1
import t2.m_2
import td.s_2
import y3.y_2

/**
 * Pointer-input block of the live streaming screen: detects taps and hands them to the
 * screen's tap handler for the given [viewModel].
 */
private fun liveStreamingScreenGestures(viewModel: StreamingViewModel): suspend y_2.() -> Unit = {
    o3_2.d(this, onTap = liveStreamingScreenTapHandler(viewModel))
}

/**
 * Invoking this does nothing, so passing it where a bitrate callback is required drops every
 * report; the other *Ignored objects below work the same way for their event types.
 */
private object BitrateIgnored : Function1<Double, Unit> {
    override fun invoke(bitrate: Double) {
        // ignore
    }
}

private object ViewerCountIgnored : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        // ignore
    }
}

private object ConferenceTimeIgnored : Function1<Long?, Unit> {
    override fun invoke(time: Long?) {
        // ignore
    }
}

private object ScheduledTimeIgnored : Function1<Long?, Unit> {
    override fun invoke(time: Long?) {
        // ignore
    }
}

private object PopUrlIgnored : Function1<String, Unit> {
    override fun invoke(url: String) {
        // ignore
    }
}

private object LoadErrorIgnored : Function2<Boolean, Throwable, Unit> {
    override fun invoke(isNetworkError: Boolean, error: Throwable) {
        // ignore
    }
}

/**
 * Holds a state reference and, on each invocation, sets its value to true, so it can be passed
 * wherever a no-argument callback should raise a flag.
 */
private class SetStateTrue(private val state: j1) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}

private class StreamingPlayerContent(
    private val playerState: e_2,
    private val streamData: StreamData,
    private val sessionId: String,
    private val headers: Map<String, String>,
    private val loading: j1,
    private val hasError: j1,
    private val sessionEnded: j1,
    private val bitrateState: j1,
    private val config: o_2,
    private val onBitrateChange: (Double) -> Unit,
    private val onViewerCount: (Int) -> Unit,
    private val onPlaybackStart: (Long?) -> Unit,
    private val onConferenceStart: (Long?) -> Unit,
    private val onPopUrl: (String) -> Unit,
    private val onLoadError: (Boolean, Throwable) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, updateFlags: Int) {
        StreamingPlayer(
            playerState,
            streamData,
            sessionId,
            headers,
            loading,
            hasError,
            sessionEnded,
            bitrateState,
            config,
            onBitrateChange,
            onViewerCount,
            onPlaybackStart,
            onConferenceStart,
            onPopUrl,
            onLoadError,
            composer,
            com.bumptech.glide.e_2.n0(changed or 1),
            com.bumptech.glide.e_2.n0(changed1),
            defaults
        )
    }
}

/**
 * Assigns five handler lambdas to fields of playerState; each call replaces whatever handlers were
 * set before. lastBitrate is captured by the d handler and outlives single calls, so it carries
 * the previous measurement from one load event to the next.
 */
private fun bindPlayerCallbacks(
    playerState: e_2,
    loading: j1,
    sessionId: j1,
    onBitrate: (Double) -> Unit,
    onViewerCount: (Int) -> Unit,
    onError: (Boolean, Throwable) -> Unit,
    sessionEnded: j1,
    onConferenceStart: (Long?) -> Unit,
    dateFormat: SimpleDateFormat,
    onPopUrl: (String) -> Unit,
    onScheduledStart: (Long?) -> Unit
) {
    // last reported bitrate, so that only changes are reported
    var lastBitrate = 0.0
    // Every call first clears loading. The rest runs inside runCatching, so any exception thrown
    // while reading the URI or the timeline is dropped and the handler returns normally.
    playerState.c = { loadEventInfo: p_2, _: u_2 ->
        Objects.toString(loadEventInfo.b)
        loading.value = false
        runCatching {
            val uri: Uri = loadEventInfo.a.a
            if (!playerState.a().q()) {
                val timeline = playerState.a()
                if (!timeline.q()) {
                    val period = k2()
                    val playbackPosition = (playerState.m.value as f_2).a
                    val periodIndex = playerState.a.f?.l() ?: 0
                    b0_2.X(timeline.g(periodIndex, period, false).s0)
                }
            }
            // a request carrying "f" reports the session id it was served for
            if (uri.getQueryParameter("f") != null) {
                val sid = uri.getQueryParameter("sid")
                if (sid != null && sessionId.value != sid) {
                    // The stored value is the URL-encoded form of the sid query parameter, and the
                    // comparison above uses the raw value.
                    sessionId.value = URLEncoder.encode(sid, "UTF-8")
                }
            }
        }
    }
    // Converts the byte count e to kilobits and the duration d from milliseconds to seconds. For
    // example, e = 50,000 and d = 500 give 400 kilobits over 0.5 s, so 800 kbps is reported.
    playerState.d = { loadEventInfo: p_2, _: u_2 ->
        val kilobits = loadEventInfo.e * 8 / 1000.0
        val seconds = loadEventInfo.d / 1000.0
        if (kilobits > 25.0 && seconds > 0.0) {
            val kbps = kilobits / seconds
            // Only a value that differs from the last measured rate is reported, so a steady rate
            // produces a single callback.
            if (lastBitrate != kbps) {
                onBitrate(kbps)
            }
            // lastBitrate changes only on this branch, so a MAX_VALUE report in between leaves the
            // last real rate in place for the next comparison.
            lastBitrate = kbps
        } else {
            // Loads of 25 kilobits or less, or with a zero duration, give no usable rate and are
            // reported as Double.MAX_VALUE.
            onBitrate(Double.MAX_VALUE)
        }
        val headers = loadEventInfo.c
        if (headers.containsKey("x-viewer-count")) {
            val values = headers["x-viewer-count"]
            if (values != null) {
                // Only the first header value is used. toInt throws NumberFormatException on
                // non-numeric text, and nothing in this handler catches it.
                val count = values[0]
                if (count != null) {
                    onViewerCount(count.toInt())
                }
            }
        }
    }
    // Any exception marks the player as loading again and is reported with the network flag false.
    // Only the cause is inspected afterwards, so an exception without a cause stops after the
    // report.
    playerState.f = { it: Exception ->
        loading.value = true
        onError(false, it)
        val cause = it.cause
        if (cause != null) {
            // a 403 with "SESSION ENDED" means the stream is over; other 403s and s_2 failures go back to the player state
            if (cause is j0_2 && cause.Y == 403 && cause.Z == "SESSION ENDED") {
                sessionEnded.value = true
            } else if (cause is s_2 || cause is j0_2 && cause.Y == 403) {
                playerState.b()
            }
        }
    }
    // Only load errors caused by UnknownHostException are acted on: they set loading and are
    // reported with the network flag true. All other IO errors are ignored here.
    playerState.e = { _: p_2, _: u_2, error: IOException ->
        val cause = error.cause
        if (cause != null && cause is UnknownHostException) {
            loading.value = true
            onError(true, cause)
        }
    }
    // Acts only when the manifest is a j_2. Each recognised tag triggers its own callback, so a
    // playlist that lacks a tag leaves that value unreported rather than cleared.
    playerState.g = { _: m2, _: Int, manifest: Any? ->
        if (manifest is j_2) {
            val playlist = manifest.a
            val startTimeUs = playlist.h
            Objects.toString(playlist.b)
            val dateTime = findManifestDateTime(manifest)
            if (dateTime != null) {
                // The time string is parsed with the caller's format. SimpleDateFormat.parse
                // throws ParseException on text it cannot match, and that exception is not caught
                // here.
                val date = dateFormat.parse(dateTime)
                onScheduledStart(date?.time)
            }
            val tags = parseManifestTags(manifest)
            if (tags.containsKey("X-CONFERENCE-STARTTIME")) {
                val date = dateFormat.parse(tags["X-CONFERENCE-STARTTIME"]!!)
                onConferenceStart(date?.time)
            }
            if (tags.containsKey("X-VIEWER-COUNT")) {
                // The tag value must be an integer string; anything else throws
                // NumberFormatException.
                onViewerCount(tags["X-VIEWER-COUNT"]!!.toInt())
            }
            if (tags.containsKey("X-WSS-POP-URL")) {
                val popUrl = tags["X-WSS-POP-URL"]
                // skip the value while it is still the unsubstituted placeholder
                if (!(popUrl != null && popUrl.contains("\$wss_pop_url\$"))) {
                    onPopUrl(tags["X-WSS-POP-URL"]!!)
                }
            }
        }
    }
}

/**
 * Confirming and dismissing only call the supplied actions. The confirm label uses the recording
 * color, and the dismiss label and texts are white.
 */
@Composable
fun AskConfirmationBeforeLeaveDialog(
    onDismissRequest: () -> Unit,
    confirmButtonClickAction: () -> Unit,
    dismissButtonClickAction: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = confirmButtonClickAction) {
                Text(
                    text = stringResource(R.string.leave_session),
                    color = recording,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = dismissButtonClickAction) {
                Text(
                    text = stringResource(R.string.stay_in_session),
                    color = white,
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.leave_session),
                color = white,
            )
        },
        text = {
            Text(
                text = stringResource(R.string.are_you_sure_to_exit_the_streaming),
                color = white,
            )
        },
        shape = RoundedCornerShape(24.dp),
        backgroundColor = dialogBackground,
    )
}

/**
 * The canvas is a square whose side equals radius, and the drawn circle has half that radius, so
 * radius = 8.dp gives a dot 8dp across.
 */
@Composable
fun Circle(
    radius: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier.size(radius)) {
        drawCircle(color = color, radius = radius.toPx() / 2)
    }
}

/**
 * Shows the live stream and its controls while streamingEnded is false, and shows a host-ended
 * message once it becomes true. The isInPip parameter only drives the badge visibility and hides
 * the overlay. The model's own isInPip, refreshed from the activity after each composition,
 * controls the overlay, the fullscreen button and the top bar.
 */
@Composable
fun LiveStreamingScreen(
    sessionKey: String?,
    timer: Long,
    sid: String,
    statelessAuthorization: String?,
    isInPip: MutableState<Boolean>,
    onErrorOccurred: (String, String) -> Unit,
) {
    val model = viewModel<StreamingViewModel>()
    // rememberUpdatedState keeps the latest activity, configuration and lifecycle owner readable
    // from effects and click lambdas that were created earlier.
    val activity = rememberUpdatedState(LocalContext.current as Activity)
    val configuration = rememberUpdatedState(LocalConfiguration.current)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Starts as portrait until the orientation effect below copies the real configuration
    // orientation into it.
    val screenOrientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }

    val window = activity.value.window
    val controller = WindowInsetsControllerCompat(window, activity.value.window.decorView)

    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a new
    // one. Each lifecycle event is forwarded to the model.
    DisposableEffect(lifecycleOwner.value) {
        val observer = LifecycleEventObserver { _, event ->
            model.onLifecycleEvent(event)
        }
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(timer) {
        model.startTimer(timer)
    }

    // Hide the system bars while the device is in landscape.
    LaunchedEffect(configuration.value, screenOrientation.intValue) {
        // Writing the orientation, which is also an effect key, restarts the effect once after a
        // configuration change. On that second run the value is unchanged, so it settles.
        screenOrientation.intValue = configuration.value.orientation
        if (screenOrientation.intValue == Configuration.ORIENTATION_LANDSCAPE) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // In landscape, back first forces portrait, which exits fullscreen. Only in portrait does it
    // open the leave dialog, so leaving from landscape takes two presses.
    BackHandler(enabled = true) {
        if (screenOrientation.intValue == Configuration.ORIENTATION_LANDSCAPE) {
            activity.value.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            model.showLeaveConfirmationDialog.value = true
        }
    }

    // Entering PiP hides the overlay. Leaving PiP does not bring it back; a tap does.
    LaunchedEffect(isInPip.value) {
        if (isInPip.value) {
            model.showPlayerOverlay.value = false
        }
    }

    // Runs after every successful recomposition, copying the activity's current PiP mode into the
    // model.
    SideEffect {
        model.isInPip.value = activity.value.isInPictureInPictureMode
    }

    // PiP parameters are rebuilt and reapplied to the activity on every recomposition.
    val params = createPictureInPictureParams()
    if (params != null) {
        activity.value.setPictureInPictureParams(params)
    }

    // A static hook, reassigned on each recomposition, that enters PiP with 16:9 parameters unless
    // the stream has ended.
    StreamingActivity.enterPipAction = {
        if (!model.streamingEnded.value) {
            createPictureInPictureParams()?.let {
                activity.value.enterPictureInPictureMode(it)
            }
        }
    }

    Box(
        modifier =
            Modifier
                .displayCutoutPadding()
                .navigationBarsPadding()
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Each tap anywhere on the screen flips the overlay between shown and hidden.
                    detectTapGestures(
                        onTap = {
                            model.showPlayerOverlay.value = !model.showPlayerOverlay.value
                        },
                    )
                }
                .background(Color.Black),
    ) {
        val noNetwork = remember { mutableStateOf(false) }
        val playerState = jt.s_2.z1()
        val handler =
            remember {
                // The handler is created once per composition. Losing connection sets noNetwork,
                // which shows the waiting text, and writes the connection state into
                // playerState.k.
                RTCPPlayerNetworkHandler(activity.value) { isConnected ->
                    noNetwork.value = !isConnected
                    playerState.k.value = isConnected
                }
            }

        // Runs once at first composition and again whenever the network or reconnect state in the
        // model changes.
        LaunchedEffect(model.networkState.value, model.reconnectState.value) {
            model.onNetworkStateChanged()
        }

        // The network handler is registered for as long as this Box stays in composition. On
        // dispose it is unregistered and the model's update job is cancelled.
        DisposableEffect(Unit) {
            handler.register()
            onDispose {
                handler.unregister()
                model.updateJob?.cancel()
            }
        }

        if (!model.streamingEnded.value) {
            // Requires stream data to be loaded before the stream has ended; a null value throws
            // NullPointerException here.
            val streamData = model.getStreamDataUseCase.repository.streamData.value!!
            // Origin is always sent. Stateless_auth is added only when an authorization value was
            // given.
            val headers = if (statelessAuthorization != null) {
                mapOf(
                    "Origin" to model.getStreamDataUseCase.repository.streamData.value!!.origin,
                    "Stateless_auth" to statelessAuthorization,
                )
            } else {
                mapOf(
                    "Origin" to model.getStreamDataUseCase.repository.streamData.value!!.origin,
                )
            }

            // Player events go to the model. onTimelineChange sets playerState.k to true whenever
            // playback reaches Playing, and the spinner condition in StreamingPlayer reads that
            // value.
            StreamingPlayer(
                playerState = playerState,
                streamData = streamData,
                sid = sid,
                headers = headers,
                errorOccurred = model.errorOccurred,
                streamingEnded = model.streamingEnded,
                isFirstFrameRendered = model.isFirstFrameRendered,
                noNetwork = noNetwork,
                modifier = Modifier.fillMaxSize(),
                onPlayingCallback = { model.onPlaying(it) },
                onBufferingCallback = { model.onBuffering(it) },
                onStartDateCallback = { model.onStartDate(it) },
                onUpdateTimeCallback = { model.onUpdateTime(it) },
                onTimelineChange = { if (it) playerState.k.value = true },
                onErrorCallback = onErrorOccurred,
            )
        }

        // Drawn after the player so that it sits on top.
        StreamingPlayerOverlay(
            activity = activity,
            isInPip = model.isInPip,
            showPlayerOverlay = model.showPlayerOverlay,
            title = stripHtml(sessionKey ?: ""),
            viewersCount = model.viewersCount,
            timer = model.timer,
            modifier = Modifier.fillMaxSize(),
            screenOrientation = screenOrientation,
            streamingEnded = model.streamingEnded,
            showLeaveConfirmationDialog = model.showLeaveConfirmationDialog,
        )

        // The small live badge shows only while the overlay is hidden, the stream is running and
        // the isInPip parameter is false, so the badge and the top bar's LiveRow alternate as the
        // overlay is toggled.
        AnimatedVisibility(
            visible = (
                    !model.showPlayerOverlay.value &&
                            !model.streamingEnded.value &&
                            !isInPip.value
                    ),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .align(Alignment.TopStart),
            enter = fadeIn() + slideInHorizontally(),
            exit = slideOutHorizontally() + fadeOut(),
        ) {
            LiveRow(
                viewersCount = model.viewersCount,
                timer = model.timer,
            )
        }

        // The fullscreen toggle shows only together with the overlay, outside PiP and before the
        // stream ends.
        if (!model.streamingEnded.value && model.showPlayerOverlay.value && !model.isInPip.value) {
            Row(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomEnd),
            ) {
                Box(
                    modifier =
                        Modifier
                            .size(56.dp)
                            .background(Color.Black, RoundedCornerShape(topStart = 8.dp))
                            .padding(8.dp)
                            .clickable {
                                // Portrait requests sensor landscape, so either landscape
                                // direction is accepted; any other orientation requests portrait.
                                // The orientation effect then hides or shows the system bars.
                                activity.value.requestedOrientation =
                                    if (screenOrientation.intValue == Configuration.ORIENTATION_PORTRAIT) {
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                    } else {
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    }
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the enter-fullscreen
                    // icon shows in portrait and the exit icon shows in every other orientation.
                    val icon =
                        if (screenOrientation.intValue == 1) {
                            painterResource(R.drawable.ic_fullscreen)
                        } else {
                            painterResource(R.drawable.ic_fullscreen_exit)
                        }
                    Icon(
                        painter = icon,
                        contentDescription = "Full screen icon",
                        modifier = Modifier.size(36.dp),
                        tint = white,
                    )
                }
            }
        }

        // These statements run inside composition, so they repeat on every recomposition while the
        // stream has ended: portrait is forced, the update job is cancelled and the ended message
        // is shown.
        if (model.streamingEnded.value) {
            activity.value.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            model.updateJob?.cancel()
            Text(
                text = stringResource(R.string.streaming_host_has_ended),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .align(Alignment.Center),
                color = white,
                textAlign = TextAlign.Center,
                style = bodyTextStyle,
            )
        }
    }

    // Drawn outside the Box so the dialog does not depend on the player's layout. Confirming
    // finishes streaming through the activity hook, while dismissing or tapping outside only hides
    // the dialog.
    if (model.showLeaveConfirmationDialog.value) {
        AskConfirmationBeforeLeaveDialog(
            onDismissRequest = { model.showLeaveConfirmationDialog.value = false },
            confirmButtonClickAction = { StreamingActivity.finishStreaming() },
            dismissButtonClickAction = { model.showLeaveConfirmationDialog.value = false },
        )
    }
}

/**
 * Starts playback of the master URI through the player state, mirrors player state changes into
 * the caller's callbacks and flags, and draws a centered spinner over the player while loading or
 * offline.
 */
@Composable
fun StreamingPlayer(
    playerState: pm.e_2,
    streamData: StreamData,
    sid: String,
    headers: Map<String, String>,
    errorOccurred: MutableState<Boolean>,
    streamingEnded: MutableState<Boolean>,
    isFirstFrameRendered: MutableState<Boolean>,
    noNetwork: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onPlayingCallback: (Boolean) -> Unit = {},
    onBufferingCallback: (Boolean) -> Unit = {},
    onStartDateCallback: (String) -> Unit = {},
    onUpdateTimeCallback: (String) -> Unit = {},
    onTimelineChange: (Boolean) -> Unit = {},
    onErrorCallback: (String, String) -> Unit = { _, _ -> },
) {
    // Formats times with milliseconds and a numeric zone offset such as +0530, using the device
    // locale.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    // Reset whenever sid changes. Nothing here writes to it, so the URI always uses the sid that
    // was passed in.
    val currentSid = remember(sid) { mutableStateOf(sid) }
    val uri = buildStreamUri(streamData.wssUrl, currentSid.value, streamData.isSelfHost)

    // Recomputed when any of the four keys changes. It is true on an error, when k is set but the
    // state is not Playing, or before the first frame renders. For example, k = true with a
    // buffering state gives true, and the spinner stays until Playing.
    val showTrackingLoading =
        remember(
            playerState.k.value,
            playerState.i.value,
            errorOccurred.value,
            isFirstFrameRendered.value,
        ) {
            mutableStateOf(
                errorOccurred.value ||
                        (playerState.k.value && playerState.i.value != pm.g_2.Playing) ||
                        !isFirstFrameRendered.value,
            )
        }

    // The lambda is remembered per flag object and assigned to playerState.b on each composition,
    // so the first rendered frame sets isFirstFrameRendered.
    val onFrameRendered = remember(isFirstFrameRendered) {
        { isFirstFrameRendered.value = true }
    }
    playerState.b = onFrameRendered
    jt.s_2.v(playerState, uri, modifier, 2, headers)

    // Keyed on Unit, so the collector keeps the callbacks from the first composition. snapshotFlow
    // emits only when the player state value changes, so each transition triggers one round of
    // callbacks.
    LaunchedEffect(Unit) {
        snapshotFlow { playerState.i.value }.collect { state ->
            val isPlaying = state == pm.g_2.Playing
            onPlayingCallback(isPlaying)
            // Buffering is reported for any state other than Playing, except after the stream has
            // ended.
            onBufferingCallback(!isPlaying && !streamingEnded.value)
            onTimelineChange(isPlaying)
            if (isPlaying) {
                // Reaching Playing clears the error flag, which allows showTrackingLoading to turn
                // false, and reports the current time.
                errorOccurred.value = false
                onUpdateTimeCallback(formatter.format(Date()))
            }
        }
    }

    // The spinner covers the player whenever loading is tracked or the network is down. The
    // waiting message is added only when the network is down.
    if (showTrackingLoading.value || noNetwork.value) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .size(40.dp),
                    color = white,
                )
                if (noNetwork.value) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.streaming_waiting_for_network),
                        color = white,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/**
 * Fades the top bar in and out. It is visible only with the overlay on, outside PiP and before the
 * stream ends.
 */
@Composable
fun StreamingPlayerOverlay(
    activity: State<Activity>,
    isInPip: MutableState<Boolean>,
    showPlayerOverlay: MutableState<Boolean>,
    title: String,
    viewersCount: State<Int?>,
    timer: State<String>,
    modifier: Modifier = Modifier,
    screenOrientation: MutableState<Int>,
    streamingEnded: MutableState<Boolean>,
    showLeaveConfirmationDialog: MutableState<Boolean>,
) {
    AnimatedVisibility(
        visible = showPlayerOverlay.value && !isInPip.value && !streamingEnded.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(modifier = modifier) {
            TopBar(
                activity = activity,
                title = title,
                viewersCount = viewersCount,
                timer = timer,
                isInPip = isInPip,
                screenOrientation = screenOrientation,
                streamingEnded = streamingEnded,
                showLeaveConfirmationDialog = showLeaveConfirmationDialog,
            )
        }
    }
}

@Composable
fun ControlOptions(
    activity: State<Activity>,
    isInPip: MutableState<Boolean>,
    showPlayerOverlay: MutableState<Boolean>,
    showOptions: MutableState<Boolean>,
    streamingEnded: MutableState<Boolean>,
) {
    if (!showPlayerOverlay.value) {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            IconButton(
                onClick = {
                    if (streamingEnded.value) {
                        activity.value.finish()
                    }
                },
                modifier = Modifier.size(40.dp),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Menu,
                    contentDescription = "Menu",
                    tint = white,
                )
            }
        }
    }
}

/**
 * A red dot, the live label and the timer. The separator dot, eye icon and count are added only
 * when the viewer count is non-null, so a null count hides the whole viewer group.
 */
@Composable
fun LiveRow(
    viewersCount: State<Int?>,
    timer: State<String>,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Circle(
            radius = 8.dp,
            color = recording,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.streaming_live_text),
            color = recording,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = timer.value,
            color = white,
            fontSize = 12.sp,
        )
        viewersCount.value?.let { count ->
            Spacer(modifier = Modifier.width(8.dp))
            Circle(
                radius = 4.dp,
                color = Color.White,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_remove_red_eye),
                contentDescription = "eye icon",
                modifier =
                    Modifier
                        .size(16.dp),
                tint = white,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = count.toString(),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * A transparent, flat app bar. The back icon only opens the leave dialog, and the title column
 * takes all width left between the icons.
 */
@Composable
fun TopBar(
    activity: State<Activity>,
    title: String,
    viewersCount: State<Int?>,
    timer: State<String>,
    isInPip: MutableState<Boolean>,
    screenOrientation: MutableState<Int>,
    streamingEnded: MutableState<Boolean>,
    showLeaveConfirmationDialog: MutableState<Boolean>,
) {
    TopAppBar(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    ) {
        IconButton(
            onClick = {
                showLeaveConfirmationDialog.value = true
            },
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Leave button",
                tint = white,
            )
        }
        // The title wraps to at most two lines above the live row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = white,
                fontSize = 16.sp,
                maxLines = 2,
            )
            LiveRow(
                viewersCount = viewersCount,
                timer = timer,
            )
        }
        // The PiP button is hidden in PiP and after the stream ends. A click enters PiP with the
        // same 16:9 parameters as the static hook.
        if (!isInPip.value && !streamingEnded.value) {
            Icon(
                painter = painterResource(R.drawable.ic_pip),
                contentDescription = "Pip icon",
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .clickable {
                            createPictureInPictureParams()?.let {
                                activity.value.enterPictureInPictureMode(it)
                            }
                        },
                tint = white,
            )
        }
    }
}

/**
 * Collects the attributes of every #EXT-X-DATERANGE tag of the media playlist into one map.
 */
fun sd.j_2.parseDateRangeTags(): Map<String, String> =
    a.b
        .filter {
            // Keeps every string in a.b that contains the tag, then drops everything up to the
            // first colon, leaving the attribute list.
            it.contains("#EXT-X-DATERANGE")
        }.map {
            it.substringAfter(":")
        }.flatMap {
            // The regex splits only on commas followed by an even number of quotes up to the end,
            // so quoted commas stay inside their value. For example, ID="x,y",X-VIEWER-COUNT="12"
            // gives ID to x,y and X-VIEWER-COUNT to 12.
            it
                .split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
                .map { part ->
                    val keyValue = part.split("=", limit = 2)
                    // The split happens on the first '=' only, and all quotes are removed. An
                    // attribute without '=' maps to an empty string, and toMap keeps the last
                    // value for a duplicate key.
                    keyValue[0] to keyValue.getOrElse(1) { "" }.replace("\"", "")
                }
        }.toMap()

/**
 * Tags are dropped and entities are decoded, so "&amp;" becomes "&". A null session key arrives
 * here as an empty string.
 */
fun stripHtml(str: String): String =
    Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString()

fun buildStreamUri(
    wssUrl: String,
    sid: String,
    isSelfHost: Boolean,
): Uri {
    val cleanUrl =
        if (!wssUrl.startsWith("https://")) {
            "https://" + wssUrl
        } else {
            wssUrl
        }

    // Self-hosted streams add ver=2 to the query, while others send sid alone.
    return if (isSelfHost) {
        Uri.parse("$cleanUrl/wsrtcp/master?sid=$sid&ver=2")
    } else {
        Uri.parse("$cleanUrl/wsrtcp/master?sid=$sid")
    }
}

/**
 * Both branches use a 16:9 aspect ratio. From Android S on, auto-enter is disabled and seamless
 * resize is enabled, since those builder options exist only from that level.
 */
fun createPictureInPictureParams(): PictureInPictureParams? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setAutoEnterEnabled(false)
            .setSeamlessResizeEnabled(true)
            .build()
    } else {
        PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .build()
    }

/**
 * Returns the value of the first #EXT-X-PROGRAM-DATE-TIME tag, or null when there is none.
 */
@Suppress("TooGenericExceptionCaught")
fun sd.j_2.parseProgramDateTime(): String? =
    try {
        // Indexing [0] on an empty list throws, which the catch turns into null. The same happens
        // for any other exception, so the caller cannot tell a missing tag from a failure.
        a.b
            .filter {
                it.contains("#EXT-X-PROGRAM-DATE-TIME")
            }.map {
                // Only the text before the first colon is dropped, so a timestamp containing
                // colons is returned intact.
                it.substringAfter(":")
            }[0]
    } catch (e: Exception) {
        null
    }
