/*
 * Content lambda for an animated-visibility block that lays out a Column holding only the top bar,
 * titled from the stream data. The state mapping is crossed compared with the overlay composable:
 * firstState feeds shouldShowTopBar and secondState feeds shouldShowOverlay.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zoho.rtcp_player.streaming.domain.StreamData

internal class StreamingPlayerOverlayContent(

    private val modifier: Modifier,

    private val data: StreamData,

    private val firstState: State<Boolean>,

    private val secondState: State<Boolean>,

    private val onLeave: () -> Unit,

    private val onRetry: () -> Unit

) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * The AnimatedVisibilityScope receiver is accepted but not read.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {

        Column(
            modifier = modifier
        ) {

            // The caller's modifier styles the Column, while the top bar always spans its full
            // width.
            topBar(
                title = data.title,
                shouldShowTopBar = firstState,
                shouldShowOverlay = secondState,
                modifier = Modifier.fillMaxWidth(),
                onLeave = onLeave,
                onRetry = onRetry
            )

        }

    }

}
