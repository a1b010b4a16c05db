/*
 * Supplies the content of an animated-visibility block in the player overlay. It is a Column with
 * the given modifier wrapping the top bar, built from the activity, title, player and overlay
 * states and four mutable flags captured at construction.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class AnimatedOverlayContent(
  private val modifier: Modifier,
  private val contextState: State<Activity>,
  private val title: String,
  private val playerState: State<*>,
  private val overlayState: State<*>,
  private val controlsVisible: MutableState<Boolean>,
  private val isPlaying: MutableState<Boolean>,
  private val isMuted: MutableState<Boolean>,
  private val isFullscreen: MutableState<Boolean>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override operator fun invoke(
    AnimatedVisibility: AnimatedVisibilityScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    Column(modifier = modifier) {
        // Flags are passed as 0 instead of forwarding $changed, so topBar gets no hints about
        // which of its arguments are unchanged.
        topBar(contextState, title, playerState, overlayState, controlsVisible, isPlaying, isMuted, isFullscreen, `$composer`, 0)
    }
  }
}
