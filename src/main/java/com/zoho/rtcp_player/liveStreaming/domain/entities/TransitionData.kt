/*
 * Pairs an IntOffset with an alpha value, marked @Immutable so Compose treats it as stable.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntOffset

@Immutable
data class TransitionData(val offset: IntOffset, val alpha: Float)
