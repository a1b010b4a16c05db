/*
 * Packs an orientation mode and a flags Int into a callable that reruns UpdateSystemBarsVisibility
 * on the composer it receives.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [UpdateSystemBarsVisibility] with the captured arguments.
 */
private class UpdateSystemBarsVisibilityContent(
    private val mode: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores its Int argument; for example, changed 2 is sent as updateChangedFlags(3).
     */
    override fun invoke(composer: Composer, unused: Int) = UpdateSystemBarsVisibility(mode, composer, updateChangedFlags(changed or 0x1))

}
