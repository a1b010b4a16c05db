/*
 * Holds one shared composable lambda that draws the live-streaming top bar icon at 24 dp, taking
 * its description and drawable from resources and its tint from iconTintColor() at each
 * composition.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.iconTintColor

internal object ComposableSingletonsLiveStreamingTopBarKt {
    /**
     * As a val in an object, this is one lambda instance that every caller reuses.
     */
    val `topBarIconLambda`: @Composable () -> Unit = {
        Icon(
            contentDescription = stringResource(R.string.live_streaming_top_bar_icon),
            tint = iconTintColor(),
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_live_streaming_top_bar)
        )
    }
}
