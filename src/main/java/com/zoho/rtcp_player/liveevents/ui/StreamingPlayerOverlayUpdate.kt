/*
 * Replays a call to streamingPlayerOverlay with the arguments captured at construction, so the
 * overlay can be redrawn later given only a Composer.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class StreamingPlayerOverlayUpdate(
  private val activityState: State<Activity>,
  private val controlsVisible: MutableState<Boolean>,
  private val isPlaying: MutableState<Boolean>,
  private val title: String,
  private val playerState: State<*>,
  private val overlayState: State<*>,
  private val modifier: Modifier,
  private val isMuted: MutableState<Boolean>,
  private val isFullscreen: MutableState<Boolean>,
  private val showMenu: MutableState<Boolean>,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The $force argument is ignored. The stored $changed gets its lowest bit set and goes through
   * updateChangedFlags, while $changed1 is forwarded as is; for example, a stored $changed of 0x10
   * is sent as updateChangedFlags(0x11).
   */
  override operator fun invoke(`$composer`: Composer, `$force`: Int) {
    streamingPlayerOverlay(activityState, controlsVisible, isPlaying, title, playerState, overlayState, modifier, isMuted, isFullscreen, showMenu, `$composer`, updateChangedFlags(`$changed` or 1), `$changed1`)
  }
}
