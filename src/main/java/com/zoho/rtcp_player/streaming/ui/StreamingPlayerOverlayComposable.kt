/*
 * Composable lambda object that forwards its stored arguments to StreamingPlayerOverlay. The three
 * Boolean States map in order to shouldShowOverlay, shouldShowTopBar and shouldShowSeekbar.
 * Reordering the constructor arguments would therefore silently change which flag controls which
 * part.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zoho.rtcp_player.streaming.domain.StreamData

internal class StreamingPlayerOverlayComposable(

    private val isLive: Boolean,

    private val data: StreamData,

    private val firstState: State<Boolean>,

    private val secondState: State<Boolean>,

    private val thirdState: State<Boolean>,

    private val modifier: Modifier,

    private val onLeave: () -> Unit,

    private val onRetry: () -> Unit,

    private val changedFlags: Int,

    private val defaultFlags: Int

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // changedFlags gets its lowest bit set, and onLeave and onRetry pass through unwrapped.
        StreamingPlayerOverlay(
            isLive = isLive,
            streamData = data,
            shouldShowOverlay = firstState,
            shouldShowTopBar = secondState,
            shouldShowSeekbar = thirdState,
            changedFlags = changedFlags or 1,
            modifier = modifier,
            onLeave = onLeave,
            onRetry = onRetry,
            defaultFlags = defaultFlags
        )

    }

}
