/*
 * Replays a call to topBar with the arguments captured at construction, so the top bar can be
 * redrawn later given only a Composer.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

internal class TopBarUpdate(
  private val activityState: State<Activity>,
  private val title: String,
  private val playerState: State<*>,
  private val overlayState: State<*>,
  private val isExpanded: MutableState<Boolean>,
  private val showPipUnsupported: MutableState<Boolean>,
  private val pipResult: MutableState<Boolean>,
  private val isCasting: MutableState<Boolean>,
  private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * $force is ignored. The stored $changed is sent with its lowest bit set through
   * updateChangedFlags, so 0 becomes updateChangedFlags(1).
   */
  override operator fun invoke(`$composer`: Composer, `$force`: Int) {
    topBar(activityState, title, playerState, overlayState, isExpanded, showPipUnsupported, pipResult, isCasting, `$composer`, updateChangedFlags(`$changed` or 1))
  }
}
