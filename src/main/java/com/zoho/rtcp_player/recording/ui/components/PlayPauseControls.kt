/*
 * Draws the recording player's central play/pause toggle, with fast-backward and fast-forward
 * buttons on either side, and links playback to network connectivity. PlayPauseButtonV1 keeps a
 * saveable network flag and attaches a NetworkCallbackHandler through a DisposableEffect. The
 * handler flips that flag and resumes or pauses the MediaPlayerState. The flag and the current
 * ButtonState together decide whether the centre button shows a spinner and accepts clicks. Seek
 * buttons appear only once the first frame has rendered and the state is neither Error nor Ended.
 */
package com.zoho.rtcp_player.recording.ui.components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.components.CustomIconButton
import com.zoho.rtcp_player.composable.res.iconTintColor as PlayerIconColor
import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.ui.restartPlayback
import media.player.ui.MediaPlayerState

// Registers for connectivity changes and unregisters when the effect leaves the composition.
private fun DisposableEffectScope.createNetworkCallbackHandler(context: Context, isNetworkAvailable: MutableState<Boolean>, playerState: MediaPlayerState): DisposableEffectResult {
  // onDispose unregisters the same handler instance built here, so teardown is paired with this
  // effect's own callback.
  val networkHandler = RTCPPlayerNetworkHandler(context, NetworkCallbackHandler(isNetworkAvailable, playerState))
  return onDispose { networkHandler.unregister() }
}

internal class NetworkCallbackHandler(private val isNetworkAvailable: MutableState<Boolean>, private val playerState: MediaPlayerState) : ConnectivityManager.NetworkCallback() {
  /**
   * The flag is set first so the loader state recomputes. Every reconnect then restarts and plays,
   * even if playback was paused before the loss.
   */
  override fun onAvailable(network: Network) { isNetworkAvailable.value = true; playerState.restartPlayback(); playerState.play(); super.onAvailable(network) }
  /**
   * Losing a network forces the loader on, through the flag, and pauses playback.
   */
  override fun onLost(network: Network) { isNetworkAvailable.value = false; playerState.pause(); super.onLost(network) }
}

@Composable
fun PlayPauseButtonV1(modifier: Modifier, visible: Boolean, playerProperties: RTCPPlayer.PlayerProperties, buttonState: State<ButtonState>, playerState: MediaPlayerState, backwardRotationAngle: Animatable<Float, AnimationVector1D>, backwardIconAnimating: State<Boolean>, backwardCount: State<Int>, forwardRotationAngle: Animatable<Float, AnimationVector1D>, forwardIconAnimating: State<Boolean>, isFirstFrameRendered: State<Boolean>, forwardCount: State<Int>, seekStep: Int, onFastBackWardClick: () -> Unit, onFastForwardWardClick: () -> Unit, onPlayPauseClicked: () -> Unit) {
  val context = LocalContext.current
  // rememberSaveable keeps the flag across configuration changes. Starting at true leaves the
  // button usable until a loss is reported.
  val isNetworkAvailable = rememberSaveable { mutableTrueState() }
  // Keying on both values rebuilds the derived state whenever either changes. For example, Play
  // while offline gives true, Buffering online gives true, and Play online gives false.
  val showLoader = rememberSaveable(buttonState.value, isNetworkAvailable.value) { deriveLoadingState(buttonState, isNetworkAvailable) }
  // Fades over 500 ms. Visibility changes only alpha and the enabled flags; the buttons stay laid
  // out.
  val alpha by animateFloatAsState(targetValue = if (visible) 1f else 0f, animationSpec = tween(500), label = "")
  // The Unit key means the callback is attached once on entry, not on each recomposition, and
  // keeps the context and playerState captured at that point.
  DisposableEffect(Unit) { createNetworkCallbackHandler(context, isNetworkAvailable, playerState) }
  Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    val excludedStates = listOf(ButtonState.Error, ButtonState.Ended)
    // For example, Buffering with the first frame rendered shows the seek buttons, while Ended
    // hides them whether or not a frame rendered.
    val showSeekButtons = !excludedStates.contains(buttonState.value) && isFirstFrameRendered.value
    if (showSeekButtons) {
      val backwardDescription = stringResource(R.string.fast_backward)
      // The description and Button role sit on the wrapping Box, while the inner clickable handles
      // the tap and ripple.
      Box(modifier = Modifier.size(48.dp).semantics { applyButtonSemantics(backwardDescription) }, contentAlignment = Alignment.Center) {
        FastBackwardIcon(
          Modifier.size(48.dp).clip(CircleShape).alpha(alpha).clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = true, color = Color.White), enabled = visible, onClick = { onFastBackWardClick() }),
          playerProperties.customIcons.backwardIcon, backwardIconAnimating, backwardRotationAngle.value
        )
        // With backwardCount at 3 the text is "-3". The forward indicator passes the positive
        // offset 50 where this one passes -50.
        SeekCountIndicator(backwardIconAnimating, "-${backwardCount.value}", seekStep, -50)
      }
      Spacer(Modifier.width(30.dp))
    }
    // Hidden falls to the else branch, giving an empty description.
    val descriptionRes = when (buttonState.value) { ButtonState.Play -> stringResource(R.string.play); ButtonState.Pause -> stringResource(R.string.pause); ButtonState.Ended -> stringResource(R.string.replay); ButtonState.Buffering, ButtonState.Error -> stringResource(R.string.loading); else -> "" }
    // Clicks are blocked whenever the loader shows, which covers buffering, error or no network.
    val isEnabled = visible && !showLoader.value
    // Alpha is forced to 1 while loading, so the spinner stays visible even when the surrounding
    // controls have faded out.
    CustomIconButton(
      Modifier.size(56.dp).alpha(if (!showLoader.value) alpha else 1f).semantics { applyToggleSemantics(descriptionRes, showLoader) },
      isEnabled,
      { onPlayPauseClicked() }
    ) { PlayPauseIconContent(buttonState, playerProperties, showLoader) }
    if (showSeekButtons) {
      Spacer(Modifier.width(30.dp))
      val forwardDescription = stringResource(R.string.fast_forward)
      // Same wrapper semantics as the backward button: a description plus the Button role.
      Box(modifier = Modifier.size(48.dp).semantics { applyButtonRoleSemantics(forwardDescription) }, contentAlignment = Alignment.Center) {
        FastForwardIcon(
          Modifier.size(48.dp).clip(CircleShape).alpha(alpha).clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = true, color = Color.White), enabled = visible, onClick = { onFastForwardWardClick() }),
          playerProperties.customIcons.forwardIcon, forwardIconAnimating, forwardRotationAngle.value
        )
        // With forwardCount at 2 the text reads "+2".
        SeekCountIndicator(forwardIconAnimating, "+${forwardCount.value}", seekStep, 50)
      }
    }
  }
}

// The loader shows while buffering, on error, or while the network is unavailable.
private fun deriveLoadingState(buttonState: State<ButtonState>, isNetworkAvailable: MutableState<Boolean>): MutableState<Boolean> = mutableStateOf(listOf(ButtonState.Buffering, ButtonState.Error).contains(buttonState.value) || !isNetworkAvailable.value)
/**
 * Starting value for the network flag, which assumes connectivity until a callback reports a loss.
 */
internal fun mutableTrueState(): MutableState<Boolean> = mutableStateOf(true)
@Composable
private fun PlayPauseIconContent(buttonState: State<ButtonState>, playerProperties: RTCPPlayer.PlayerProperties, showLoader: MutableState<Boolean>) {
  // Buffering and Error always force the loader, so a null icon reaching the else branch happens
  // only for Hidden with the network up. In that case nothing is drawn.
  val icon: RTCPPlayer.PlayerIcon? = when (buttonState.value) { ButtonState.Play -> playerProperties.customIcons.playIcon; ButtonState.Pause -> playerProperties.customIcons.pauseIcon; ButtonState.Ended -> playerProperties.customIcons.replayIcon; ButtonState.Buffering, ButtonState.Error, ButtonState.Hidden -> null }
  if (showLoader.value) {
    // The spinner is centred in the full button area and sized to match the 32 dp icons, so the
    // button does not shift when it swaps.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp), color = PlayerIconColor) }
  } else {
    icon?.let { IconView(it, null, Modifier.size(32.dp), PlayerIconColor) }
  }
}
/**
 * Gives the backward wrapper its spoken label and button role.
 */
private fun SemanticsPropertyReceiver.applyButtonSemantics(text: String) { contentDescription = text; role = Role.Button }
/**
 * A polite live region is set only while loading, so accessibility services announce the loading
 * description without interrupting current speech.
 */
private fun SemanticsPropertyReceiver.applyToggleSemantics(text: String, showLoader: MutableState<Boolean>) { contentDescription = text; role = Role.Button; if (showLoader.value) liveRegion = LiveRegionMode.Polite }
/**
 * Gives the forward wrapper its spoken label and button role.
 */
private fun SemanticsPropertyReceiver.applyButtonRoleSemantics(text: String) { contentDescription = text; role = Role.Button }
