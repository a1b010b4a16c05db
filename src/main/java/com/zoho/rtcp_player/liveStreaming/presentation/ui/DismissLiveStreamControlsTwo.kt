/*
 * Extension that closes a tooltip by calling TooltipState.dismiss().
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/**
 * Behaves the same as dismissLiveStreamControlsOne, since both only call dismiss().
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun TooltipState.dismissLiveStreamControlsTwo() = dismiss()
