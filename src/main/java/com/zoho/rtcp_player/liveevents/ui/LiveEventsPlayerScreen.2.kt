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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

@Composable
fun Circle(
    radius: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier.size(radius)) {
        // The parameter is used as the diameter: size(radius) sets the box side and the circle is
        // drawn with half of it. For example, radius = 8.dp gives an 8 dp box holding a circle of
        // 4 dp radius.
        drawCircle(color = color, radius = radius.toPx() / 2)
    }
}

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
    val activity = rememberUpdatedState(LocalContext.current as Activity)
    val configuration = rememberUpdatedState(LocalConfiguration.current)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    val screenOrientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }

    val window = activity.value.window
    val controller = WindowInsetsControllerCompat(window, activity.value.window.decorView)

    // The observer is rebuilt when the lifecycle owner changes, and every add has a matching
    // remove on dispose.
    DisposableEffect(lifecycleOwner.value) {
        val observer = LifecycleEventObserver { _, event ->
            model.onLifecycleEvent(event)
        }
        lifecycleOwner.value.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.value.lifecycle.removeObserver(observer)
        }
    }

    // The model timer restarts whenever the timer argument changes.
    LaunchedEffect(timer) {
        model.startTimer(timer)
    }

    // Hide the system bars while the device is in landscape.
    LaunchedEffect(configuration.value, screenOrientation.intValue) {
        // screenOrientation is the value read by the back handler, the fullscreen toggle and its
        // icon. Writing it here changes one of this effect's keys, so the effect runs once more
        // with the same value and repeats the same hide or show.
        screenOrientation.intValue = configuration.value.orientation
        if (screenOrientation.intValue == Configuration.ORIENTATION_LANDSCAPE) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe shows the bars briefly, and they then hide again on their own.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    BackHandler(enabled = true) {
        // In landscape, back only returns to portrait. The leave dialog is offered only from
        // portrait.
        if (screenOrientation.intValue == Configuration.ORIENTATION_LANDSCAPE) {
            activity.value.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            model.showLeaveConfirmationDialog.value = true
        }
    }

    // Entering PiP turns the overlay off, and it stays off after PiP ends until the next tap.
    LaunchedEffect(isInPip.value) {
        if (isInPip.value) {
            model.showPlayerOverlay.value = false
        }
    }

    // This runs after every successful composition and copies the activity's PiP mode into
    // model.isInPip. The overlay and the fullscreen button read that copy, while the compact live
    // row reads the isInPip parameter.
    SideEffect {
        model.isInPip.value = activity.value.isInPictureInPictureMode
    }

    // The PiP params are applied on every composition, keeping the activity's 16:9 setting in
    // place.
    val params = createPictureInPictureParams()
    if (params != null) {
        activity.value.setPictureInPictureParams(params)
    }

    // The action is reassigned on every composition so it uses the current model and activity. It
    // does nothing once streaming has ended.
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
        // The handler is remembered, so only one instance is created. Each connectivity change
        // sets noNetwork to the inverse and writes the same flag into playerState.k.
        val handler =
            remember {
                RTCPPlayerNetworkHandler(activity.value) { isConnected ->
                    noNetwork.value = !isConnected
                    playerState.k.value = isConnected
                }
            }

        LaunchedEffect(model.networkState.value, model.reconnectState.value) {
            model.onNetworkStateChanged()
        }

        // The network callback is registered once for the screen's lifetime. Disposal unregisters
        // it and also stops updateJob.
        DisposableEffect(Unit) {
            handler.register()
            onDispose {
                handler.unregister()
                model.updateJob?.cancel()
            }
        }

        if (!model.streamingEnded.value) {
            // While streaming has not ended, the repository's streamData must already be set,
            // because these !! calls throw on null.
            val streamData = model.getStreamDataUseCase.repository.streamData.value!!
            // Origin is always sent from streamData. Stateless_auth is added only when an
            // authorization value was passed in.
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
                onTimelineChange = { playerState.k.value = it },
                onErrorCallback = onErrorOccurred,
            )
        }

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

        // The compact live row appears only while the overlay is hidden, so the live indicator
        // stays visible in both states. The overlay's TopBar carries its own LiveRow.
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

        // The fullscreen toggle is shown only with the overlay on, outside PiP, and before the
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
                                // SENSOR_LANDSCAPE allows either landscape rotation, while the way
                                // back is fixed portrait.
                                activity.value.requestedOrientation =
                                    if (screenOrientation.intValue == Configuration.ORIENTATION_PORTRAIT) {
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                    } else {
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    }
                            },
                    contentAlignment = Alignment.Center,
                ) {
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

        // This runs during composition and repeats on each recomposition while ended. It pins
        // portrait and cancels updateJob each time.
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

    if (model.showLeaveConfirmationDialog.value) {
        // Confirming leaves through StreamingActivity.finishStreaming. Dismissing only hides the
        // dialog.
        AskConfirmationBeforeLeaveDialog(
            onDismissRequest = { model.showLeaveConfirmationDialog.value = false },
            confirmButtonClickAction = { StreamingActivity.finishStreaming() },
            dismissButtonClickAction = { model.showLeaveConfirmationDialog.value = false },
        )
    }
}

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
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    // The sid is reset only when the sid argument changes.
    val currentSid = remember(sid) { mutableStateOf(sid) }
    val uri = buildStreamUri(streamData.wssUrl, currentSid.value, streamData.isSelfHost)

    // Loading shows while an error is flagged, while k is set and i is not Playing, or before the
    // first frame renders. The value is recomputed whenever any of these four keys change.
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

    // The lambda is remembered, so the same instance is assigned to playerState.b on every
    // composition.
    val onFrameRendered = remember(isFirstFrameRendered) {
        { isFirstFrameRendered.value = true }
    }
    playerState.b = onFrameRendered
    jt.s_2.v(playerState, uri, modifier, 2, headers)

    LaunchedEffect(Unit) {
        // Every change of i reports playing and timeline. Buffering is reported as not playing
        // only while streaming has not ended. Reaching Playing clears the error flag and reports
        // the current time in the formatter's pattern, where Z gives a numeric offset such as
        // +0530.
        snapshotFlow { playerState.i.value }.collect { state ->
            val isPlaying = state == pm.g_2.Playing
            onPlayingCallback(isPlaying)
            onBufferingCallback(!isPlaying && !streamingEnded.value)
            onTimelineChange(isPlaying)
            if (isPlaying) {
                errorOccurred.value = false
                onUpdateTimeCallback(formatter.format(Date()))
            }
        }
    }

    // Losing the network shows the spinner even when playback would otherwise count as ready. The
    // waiting text appears only in that case.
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
    // The overlay shows only when toggled on, outside PiP, and before streaming ends.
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
    // This renders only while the overlay is hidden. The menu button finishes the activity only
    // after streaming has ended.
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
        // The viewer segment is omitted when the count is null, while 0 is still shown.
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
        // Back in the top bar never leaves directly; it only opens the leave confirmation.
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
        // The PiP entry icon is hidden while already in PiP and after the stream ends.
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
            it.contains("#EXT-X-DATERANGE")
        }.map {
            // Only the text up to the first colon is removed, so later colons stay in the
            // attribute list.
            it.substringAfter(":")
        }.flatMap {
            it
                .split(",")
                .map { part ->
                    val keyValue = part.split("=")
                    // toMap keeps the last pair for a key, so an attribute repeated across tags
                    // takes the value from the last matching line. Quotes are stripped from
                    // values, so NAME="x" becomes NAME to x.
                    keyValue[0] to keyValue[1].replace("\"", "")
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

    // Self-hosted streams add ver=2 to the query. Otherwise the URI carries only sid.
    return if (isSelfHost) {
        Uri.parse("$cleanUrl/wsrtcp/master?sid=$sid&ver=2")
    } else {
        Uri.parse("$cleanUrl/wsrtcp/master?sid=$sid")
    }
}

/**
 * setAutoEnterEnabled and setSeamlessResizeEnabled exist only from Android S, so older versions
 * get just the 16:9 ratio. Auto-enter is off, so PiP starts only through the explicit
 * enterPictureInPictureMode calls.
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
        a.b
            .filter {
                it.contains("#EXT-X-PROGRAM-DATE-TIME")
            }.map {
                it.substringAfter(":")
            }[0]
    } catch (e: Exception) {
        null
    }
