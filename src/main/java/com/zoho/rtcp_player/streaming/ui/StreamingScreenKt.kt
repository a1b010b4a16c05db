/*
 * Renders a full-screen live stream player with a fading top bar, a running timer, a viewer count
 * and a menu anchor, and keeps the system bars in step with orientation. StreamingScreen owns all
 * the state: it stores what the player callbacks report in state holders and passes those holders
 * down to StreamingPlayerOverlay, TopBar and LiveRow, which read them when they draw. A tap
 * anywhere flips the flag that shows or hides the overlay, and a minimized flag read from
 * booleanState hides it completely. A back press and the minimize arrow both clear that flag and
 * finish the host activity, which must be an AppCompatActivity.
 */
package com.zoho.rtcp_player.streaming.ui

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zoho.meeting.R
import com.zoho.rtcp_player.streaming.domain.StreamData
import com.zoho.rtcp_player.utils.booleanState
import com.zoho.rtcp_player.utils.res.Black
import com.zoho.rtcp_player.utils.res.MenuBackgroundColor
import kotlinx.coroutines.Job
import media.player.ui.rememberMediaPlayerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Red used by both the live dot and the "Live" label.
 */
private val liveColor = Color(0xFFF14848)

/**
 * The canvas is diameter dp square and the radius is half the diameter in pixels, so 8f gives an 8
 * dp box with a 4 dp radius that touches every edge.
 */
@Composable
private fun Circle(diameter: Float, color: Color, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.size(diameter.dp)) {
        drawCircle(color = color, radius = diameter.dp.toPx() / 2)
    }
}

/**
 * Lays out one line: a red dot, "Live", the elapsed timer, a small white separator dot, an eye
 * icon and the viewer count. It takes State objects rather than plain values, so only this row
 * reads them, and a timer tick recomposes it without sending new arguments through TopBar.
 */
@Composable
private fun LiveRow(viewersCount: State<Int>, timer: State<String>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Circle(8f, liveColor)
        Spacer(modifier = Modifier.width(4.dp).fillMaxHeight())
        Text(
            text = "Live",
            color = liveColor,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
        Text(
            text = timer.value,
            color = Color.White,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
        Circle(4f, Color.White)
        Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = "eye icon",
            modifier = Modifier.requiredSize(16.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = viewersCount.value.toString(),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/**
 * Fades TopBar in and out as isLive changes; streamData supplies only the title here, and modifier
 * goes straight to TopBar.
 */
@Composable
fun StreamingPlayerOverlay(
    isLive: Boolean,
    streamData: StreamData,
    slowInternet: State<Boolean>,
    viewersCount: State<Int>,
    timer: State<String>,
    modifier: Modifier = Modifier,
    minimizeClickAction: () -> Unit,
    showMoreClickAction: () -> Unit
) {
    AnimatedVisibility(
        visible = isLive,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        TopBar(
            title = streamData.title,
            viewersCount = viewersCount,
            timer = timer,
            modifier = modifier,
            minimizeClickAction = minimizeClickAction,
            showMoreClickAction = showMoreClickAction
        )
    }
}

/**
 * Hosts the player for one stream and connects its callbacks to local state.
 */
@Composable
fun StreamingScreen(
    streamData: StreamData
) {
    // Flipped by taps on the player; true shows the overlay, and false shows only the plain viewer
    // count text.
    val isLive = remember {
        mutableStateOf(true)
    }
    // While true, neither the overlay nor the plain viewer count is drawn; it follows booleanState
    // further down.
    val minimized = remember {
        mutableStateOf(false)
    }
    val configuration = LocalConfiguration.current
    // Saved across activity recreation and refreshed whenever the configuration's orientation
    // changes, so the system bars are hidden in landscape and shown otherwise.
    val orientationState = rememberSaveable { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
    LaunchedEffect(key1 = configuration.orientation) {
        orientationState.intValue = configuration.orientation
    }
    val coroutineScope = rememberCoroutineScope()

    UpdateSystemBarsVisibility(orientationState.intValue)

    Box(
        modifier = Modifier
            .fillMaxSize()
            // tapping the player toggles the overlay
            .pointerInput(Unit) {
                // Keyed on Unit, this gesture loop lasts for the screen's lifetime; it only writes
                // to isLive, so capturing the state object is enough.
                detectTapGestures {
                    isLive.value = !isLive.value
                }
            }
            .background(Color(0xFF1B1B1B))
    ) {
        val playerState = rememberMediaPlayerState()
        var bufferingCount = remember { 0 }
        val slowInternet = remember {
            mutableStateOf(false)
        }
        val viewersCount = remember {
            mutableIntStateOf(0)
        }
        // Elapsed stream time; set by the player's duration callback and moved forward here by one
        // second per tick.
        val durationInMillis = remember {
            mutableStateOf(0L)
        }
        val timer = remember {
            mutableStateOf("00:00")
        }
        var timerJob: Job? = null
        // Restarts on every change of durationInMillis and formats the timer as total minutes and
        // seconds: 65000 ms gives minutes 1 and seconds 5, so "01:05", and 3,600,000 ms gives
        // "60:00". The child job then waits one second and adds 1000, which changes the key and
        // starts the next run, so the clock ticks on its own. A duration from the player restarts
        // the cycle from that value.
        LaunchedEffect(key1 = durationInMillis.value) {
            timer.value =
                durationInMillis.value.milliseconds.toComponents { minutes, seconds, _ ->
                    "${String.format("%02d", minutes)}:${
                        String.format(
                            "%02d",
                            seconds
                        )
                    }"
                }
            timerJob = launch {
                delay(1000)
                durationInMillis.value += 1000
            }
        }
        val showMenu = remember {
            mutableStateOf(false)
        }
        // This cast fails unless the hosting context is an AppCompatActivity.
        val activity = LocalContext.current as AppCompatActivity
        // Takes over system back for as long as this screen is composed: it clears minimized and
        // closes the activity.
        BackHandler(enabled = true) {
            coroutineScope.launch {
                minimized.value = false
                activity.finish()
            }
        }
        // A null header map from streamData becomes an empty map, so the player always gets a
        // non-null map.
        val headers = (streamData.headers as Map<String, String>?) ?: emptyMap()
        // Callbacks in order: a Double bitrate handler, an empty handler, an Int viewer count
        // handler, a Long duration handler, and a provider that returns playerState.
        StreamingPlayer(
            playerState,
            streamData,
            headers,
            Modifier.fillMaxSize(),
            { bitrate: Double ->
                // A load under 200 kbps counts as buffering, as the live-events player rates speed.
                val isBuffering = bitrate < 200
                if (isBuffering) {
                    bufferingCount++
                }
                // Set on every reading, so one reading of 200 or more clears the flag again.
                slowInternet.value = isBuffering
            },
            {},
            { count: Int ->
                viewersCount.intValue = count
            },
            { duration: Long ->
                durationInMillis.value = duration
            },
            { playerState }
        )
        val isMinimizedMode = booleanState.current
        // Copies the composition-local minimized flag into local state each time it changes.
        LaunchedEffect(key1 = isMinimizedMode) {
            minimized.value = isMinimizedMode
        }
        if (!minimized.value) {
            StreamingPlayerOverlay(
                isLive = isLive.value,
                streamData = streamData,
                slowInternet = slowInternet,
                viewersCount = viewersCount,
                timer = timer,
                modifier = Modifier.fillMaxSize(),
                minimizeClickAction = {
                    coroutineScope.launch {
                        minimized.value = false
                        activity.finish()
                    }
                },
                showMoreClickAction = {
                    showMenu.value = true
                }
            )
            // Shows the viewer count alone while the overlay is hidden; it grows in with a fade
            // and shrinks out.
            AnimatedVisibility(
                visible = !isLive.value,
                enter = fadeIn().plus(expandVertically()),
                exit = shrinkVertically().plus(fadeOut()),
            ) {
                Text(
                    text = viewersCount.intValue.toString(),
                    color = Color.White
                )
            }
        }
        // Pins the menu to the top-end corner, near the more button, with a small inset.
        Box(
            modifier = Modifier
                .padding(top = 8.dp, end = 4.dp)
                .align(Alignment.TopEnd)
        ) {
            val shapes = MaterialTheme.shapes
            // Gives the menu its own surface color and 4 dp rounded medium corners, and keeps the
            // theme's small and large shapes.
            MaterialTheme(
                colors = MaterialTheme.colors.copy(surface = MenuBackgroundColor),
                shapes = Shapes(shapes.small, RoundedCornerShape(4.dp), shapes.large)
            ) {
                // Opened by the top bar's more button and closed by any dismiss request, such as a
                // tap outside the menu.
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false }
                ) {
                }
            }
        }
        // Cancels the last tick job stored in timerJob when this screen leaves the composition.
        DisposableEffect(Unit) {
            onDispose {
                timerJob?.cancel()
            }
        }
    }
}

@Composable
private fun UpdateSystemBarsVisibility(orientation: Int) {
    // rememberUpdatedState keeps the latest activity reference, but the window and its insets
    // controller are rebuilt on every recomposition.
    val activityState = rememberUpdatedState(LocalContext.current as Activity)
    val window = activityState.value.window
    val decorView = activityState.value.window.decorView
    val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
    // SideEffect runs after each successful composition, so the bar state is applied again on
    // every recomposition, not only when orientation changes.
    SideEffect {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/**
 * Top overlay bar with a minimize arrow, the title above the live row, and a more button.
 */
@Composable
private fun TopBar(
    title: String,
    viewersCount: State<Int>,
    timer: State<String>,
    modifier: Modifier = Modifier,
    minimizeClickAction: () -> Unit,
    showMoreClickAction: () -> Unit
) {
    // The insets are padded before the height, so the 64 dp bar sits below the status bar and any
    // cutout. The gradient comes after, so it covers only those 64 dp and fades from about 60%
    // opaque at the top to clear at the bottom.
    Row(
        modifier = modifier
            .statusBarsPadding()
            .displayCutoutPadding()
            .height(64.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0x991B1B1B),
                        Color(0x001B1B1B),
                    )
                )
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding, clip and clickable come before the inner padding, so the ripple and touch
        // target is a 56 dp circle (the 24 dp icon plus 16 dp on each side) around the
        // white-tinted arrow.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = "Minimize icon",
            modifier = Modifier
                .padding(vertical = 4.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = minimizeClickAction
                )
                .padding(16.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        Spacer(modifier = Modifier.width(4.dp).fillMaxHeight())
        // Weight 1 lets the title column take all the width left between the two icons.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp)
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            LiveRow(
                viewersCount = viewersCount,
                timer = timer,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        Spacer(modifier = Modifier.width(4.dp).fillMaxHeight())
        // Uses the same 56 dp circular touch target as the arrow; a click only calls
        // showMoreClickAction.
        Image(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "More icon",
            modifier = Modifier
                .padding(vertical = 4.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = showMoreClickAction
                )
                .padding(16.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
