/*
 * Packs a StreamData and a flags Int into a (Composer, Int) -> Unit callable that reruns
 * StreamingScreen on whichever composer it receives.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.rtcp_player.streaming.domain.StreamData

/**
 * Recomposes [StreamingScreen] with the captured arguments.
 */
private class StreamingScreenComposable(
    private val data: StreamData,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored, and bit 0 is set on changed first, so changed 0 reaches
     * updateChangedFlags as 1.
     */
    override fun invoke(composer: Composer, unused: Int) = StreamingScreen(data, composer, updateChangedFlags(changed or 0x1))

}
