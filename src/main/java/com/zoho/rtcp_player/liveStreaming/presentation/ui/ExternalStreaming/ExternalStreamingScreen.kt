/*
 * Plays an external live stream full screen and layers controls, a menu, a loading indicator and a
 * leave dialog over the video. The player's state drives the rest: its playback state sets the
 * stream status and the loader, and finishes the activity when playback ends. A network callback
 * adds a network-lost message to the loader. Most UI flags are saved with rememberSaveable and
 * passed as MutableState to StreamingPlayerOverlay, which reads and changes them directly. Back
 * press and the overlay's picture-in-picture action both hide the controls and ask
 * LiveEventActivity to enter picture-in-picture, which then swaps the window brightness and
 * removes the overlay.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.content.res.Configuration
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.components.MenuPopUp
import com.zoho.rtcp_player.composable.res.LoaderColor
import com.zoho.rtcp_player.composable.res.LoaderTextColor
import com.zoho.rtcp_player.liveStreaming.domain.entities.Branding
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.liveStreaming.presentation.ui.Action
import com.zoho.rtcp_player.liveStreaming.presentation.ui.LiveEventActivity
import com.zoho.rtcp_player.liveStreaming.presentation.ui.PopUpOptionsView
import com.zoho.rtcp_player.liveStreaming.presentation.ui.StreamingPlayerOverlay
import com.zoho.rtcp_player.liveStreaming.presentation.ui.components.AskConfirmationBeforeLeaveDialog
import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler
import com.zoho.rtcp_player.utils.createPictureInPictureParams
import com.zoho.rtcp_player.utils.format
import com.zoho.rtcp_player.utils.conditional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.PlaybackState
import media.player.ui.MediaPlayer
import media.player.ui.rememberMediaPlayerState

/**
 * The elapsed value is subtracted from the current wall-clock time in milliseconds to get the
 * running time, and -1 turns the timer off. The header map goes to MediaPlayer with the URL, and
 * branding goes only to the overlay.
 */
@Composable
fun ExternalLiveStreamingScreen(
    joinUrl: Uri,
    title: String,
    header: Map<String, String>,
    elapsed: Long,
    branding: Branding?
) {
    // rememberUpdatedState lets the effects and listeners that are set up once still read the
    // current Activity and configuration. The cast fails if the composition is not hosted by an
    // Activity.
    val activityState = rememberUpdatedState(LocalContext.current as Activity)
    val configurationState = rememberUpdatedState(LocalConfiguration.current)
    val orientation = remember { mutableIntStateOf(1) }
    val playerState = rememberMediaPlayerState()
    // Holds the ordinal of the player's PlaybackState, which is written by the collector beside
    // MediaPlayer rather than the enum itself.
    val streamStatus = rememberSaveable { mutableStateOf(0) }
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val isNetworkUnavailable = rememberSaveable { mutableStateOf(false) }
    val showControls = rememberSaveable { mutableStateOf(true) }
    val elapsedTime = rememberSaveable { mutableStateOf(0L) }
    val brightness = rememberSaveable { mutableFloatStateOf(0.25f) }
    val isInPipMode = rememberSaveable { mutableStateOf(false) }
    val elapsedTimeText = rememberSaveable { mutableStateOf("") }
    // Plain remember, so the anchor the overlay writes here is lost on recreation, unlike the
    // saved flags.
    val menuOffset = remember { mutableStateOf(IntOffset.Zero) }
    val showMenuPopUp = rememberSaveable { mutableStateOf(false) }
    val showLeaveDialog = rememberSaveable { mutableStateOf(false) }
    val isMuted = rememberSaveable { mutableStateOf(false) }
    val isScreenLocked = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    // Holds the pending auto-hide coroutine so a later run of the effect can cancel it.
    val hideControlsJob = remember { mutableStateOf<Job?>(null) }

    // Back never leaves the screen: it closes the menu, hides the controls and requests
    // picture-in-picture, the same steps as the overlay's picture-in-picture callback.
    BackHandler {
        if (showMenuPopUp.value) showMenuPopUp.value = false
        showControls.value = false
        LiveEventActivity.performAction(activityState.value, Action.ENTER_PIP)
    }

    // Hides the controls again after a while, unless the menu is open
    LaunchedEffect(showControls.value, showMenuPopUp.value) {
        // The job runs in the composition scope, not the effect's own scope, so restarting the
        // effect does not stop it. It must be cancelled by hand, or an old timer could hide
        // controls that were just shown again.
        hideControlsJob.value?.cancel()
        hideControlsJob.value = null
        if (showControls.value && !showMenuPopUp.value) {
            // Showing the controls at time t hides them at t+3s. Opening the menu reruns the
            // effect and drops the timer, and closing it starts a fresh 3s.
            hideControlsJob.value = scope.launch(Dispatchers.Main) {
                delay(3000L)
                showControls.value = false
            }
        }
    }

    // Ending the stream closes the activity but keeps its task, unlike Leave, which uses
    // finishAndRemoveTask.
    LaunchedEffect(playerState.playbackState.value) {
        if (playerState.playbackState.value == PlaybackState.Ended) {
            activityState.value.finish()
        }
    }

    // The spinner shows only while the player reports loading in a state other than Playing.
    // Loading while Playing shows nothing.
    LaunchedEffect(playerState.isLoadingState.value, playerState.playbackState.value) {
        isLoading.value = playerState.isLoadingState.value && playerState.playbackState.value != PlaybackState.Playing
    }

    // Runs during composition, so the listener is set again on every recomposition of this
    // function.
    LiveEventActivity.setPipModeChangedListener { isInPip ->
        val layoutParams = activityState.value.window.attributes
        // Picture-in-picture falls back to the system brightness
        if (isInPip) {
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            layoutParams.screenBrightness = brightness.floatValue
        }
        // Window attributes take effect only when assigned back to the window, so the edited copy
        // is written back.
        activityState.value.window.attributes = layoutParams
        isInPipMode.value = isInPip
        // Leaving picture-in-picture shows the controls, which also starts the 3s auto-hide.
        if (!isInPip) {
            showControls.value = true
        }
    }

    // Mirrors the configuration's orientation into state the overlay reads and the landscape
    // cutout padding checks.
    LaunchedEffect(Unit) {
        snapshotFlow { configurationState.value.orientation }.collect {
            orientation.intValue = it
        }
    }

    // Counts the running time of the stream once a second
    LaunchedEffect(Unit) {
        // Sampled once, so each tick adds 1000 ms to a fixed base instead of reading the clock
        // again.
        val serverTime = System.currentTimeMillis()
        var currentTime = 0L
        while (isActive) {
            val timeDiff = serverTime - elapsed
            // With elapsed of -1 the loop exits before the first update, so elapsedTimeText stays
            // empty.
            if (elapsed == -1L) break
            currentTime += 1000
            // With now at 100000 and elapsed at 40000, timeDiff is 60000 and the first tick shows
            // 61000, then 62000, and so on.
            val runningTime = timeDiff + currentTime
            elapsedTime.value = runningTime
            elapsedTimeText.value = format(elapsedTime.value)
            delay(1000L)
        }
    }

    // Registers the network callback once for the life of this composition and unregisters it on
    // dispose. onLost sets the flag that shows the network message with the loader, and
    // onAvailable clears it.
    DisposableEffect(Unit) {
        val networkHandler = RTCPPlayerNetworkHandler(activityState.value, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { isNetworkUnavailable.value = false }
            override fun onLost(network: Network) { isNetworkUnavailable.value = true }
        })
        onDispose {
            networkHandler.unregister()
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // snapshotFlow emits only when the playback state changes, so the ordinal is written
            // once per change.
            LaunchedEffect(Unit) {
                snapshotFlow { playerState.playbackState.value }.collect {
                    streamStatus.value = it.ordinal
                }
            }
            MediaPlayer(
                playerState,
                joinUrl,
                // Records the player frame into the graphics layer so it can be captured
                Modifier.fillMaxSize().drawWithCache {
                    onDrawWithContent {
                        graphicsLayer.record { this@onDrawWithContent.drawContent() }
                        drawLayer(graphicsLayer)
                    }
                },
                2,
                header
            )
        }
        // The overlay leaves composition in picture-in-picture. The panel flags remembered inside
        // this block are therefore discarded and all start false again when it returns.
        if (!isInPipMode.value) {
            val showBrightnessSlider = remember { mutableStateOf(false) }
            val showVolumeSlider = remember { mutableStateOf(false) }
            val showReactions = remember { mutableStateOf(false) }
            val showSettings = remember { mutableStateOf(false) }
            val showChat = remember { mutableStateOf(false) }
            val showInfo = remember { mutableStateOf(false) }
            // Display-cutout padding is applied only in landscape.
            StreamingPlayerOverlay(
                activityState,
                emptyList(),
                showControls,
                title,
                streamStatus,
                elapsedTimeText,
                Modifier.conditional(
                    orientation.intValue == Configuration.ORIENTATION_LANDSCAPE,
                    Modifier.padding(WindowInsets.displayCutout.asPaddingValues())
                ),
                orientation,
                showBrightnessSlider,
                brightness,
                showVolumeSlider,
                isMuted,
                isScreenLocked,
                menuOffset,
                showReactions,
                showChat,
                showInfo,
                showSettings,
                false,
                true,
                branding,
                {},
                { brightness.floatValue = it },
                { showMenuPopUp.value = it },
                // The mute button silences the stream's player (its full volume back on unmute).
                { isMuted.value = it; playerState.setVolume(if (it) 0f else 1f) },
                { isScreenLocked.value = it },
                { _: Boolean -> },
                { _: Reactions -> },
                { _: Boolean -> },
                { activityState.value.finishAndRemoveTask() },
                {
                    // Same steps as the back handler.
                    if (showMenuPopUp.value) showMenuPopUp.value = false
                    showControls.value = false
                    LiveEventActivity.performAction(activityState.value, Action.ENTER_PIP)
                }
            )
        }
        // MenuPopUp is composed all the time and shows its content only when showMenuPopUp is
        // true, positioned from menuOffset.
        MenuPopUp(
            showMenuPopUp.value,
            menuOffset,
            -164,
            40,
            200.dp,
            { showMenuPopUp.value = false }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The Picture in picture item appears only when LiveEventActivity provides a
                // membership check.
                if (LiveEventActivity.isChannelMember != null) {
                    PopUpOptionsView({
                        showMenuPopUp.value = false
                        // The check is invoked on each click, not when the menu is composed. A
                        // non-member gets a toast and stays in full screen.
                        if (LiveEventActivity.isChannelMember?.invoke() == true) {
                            activityState.value.enterPictureInPictureMode(createPictureInPictureParams().build())
                        } else {
                            Toast.makeText(
                                activityState.value,
                                "You are not part of this channel or group",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }) {
                        Text("Picture in picture")
                    }
                }
                PopUpOptionsView({
                    showMenuPopUp.value = false
                    // toImageBitmap suspends, so it runs in the composition scope after the menu
                    // has closed.
                    scope.launch {
                        graphicsLayer.toImageBitmap()
                    }
                }) {
                    Text("Screenshot")
                }
                // Leave only opens the confirmation dialog, and the task is removed only when that
                // dialog is confirmed.
                PopUpOptionsView({
                    showMenuPopUp.value = false
                    showLeaveDialog.value = true
                }) {
                    Text("Leave")
                }
            }
        }
        // Loading and network loss share one overlay. The gradient darkens the video only while
        // the controls are hidden.
        if (isLoading.value || isNetworkUnavailable.value) {
            Box(
                modifier = Modifier.fillMaxSize().conditional(
                    !showControls.value,
                    Modifier.background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.64f),
                                Color.Black.copy(alpha = 0.32f),
                                Color.Black.copy(alpha = 0.64f)
                            )
                        )
                    )
                ),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp), color = LoaderColor)
                    // The message text appears only for network loss. Plain loading shows just the
                    // spinner.
                    if (isNetworkUnavailable.value) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.network_unavailable_message),
                            color = LoaderTextColor,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // Both dismiss paths close the dialog, and the confirm path ends the activity and removes
        // its task.
        if (showLeaveDialog.value) {
            AskConfirmationBeforeLeaveDialog(
                { showLeaveDialog.value = false },
                { activityState.value.finishAndRemoveTask() },
                { showLeaveDialog.value = false }
            )
        }
    }
}
