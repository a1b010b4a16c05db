/*
 * Composable lambda object that calls LiveRow, mapping firstState to isLive and secondState to
 * showSeekbar.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class LiveRowComposable(

    private val firstState: State<Boolean>,

    private val secondState: State<Boolean>,

    private val modifier: Modifier,

    private val changedFlags: Int,

    private val defaultFlags: Int

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The States themselves are handed over, not their current values, and changedFlags has
        // its lowest bit set.
        LiveRow(
            isLive = firstState,
            showSeekbar = secondState,
            changedFlags = changedFlags or 1,
            modifier = modifier,
            defaultFlags = defaultFlags
        )

    }

}
