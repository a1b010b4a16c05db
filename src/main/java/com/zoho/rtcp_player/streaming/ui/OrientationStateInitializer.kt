package com.zoho.rtcp_player.streaming.ui

import android.content.res.Configuration
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Creates the initial orientation state, starting in portrait.
 */
private object OrientationStateInitializer : () -> MutableIntState {
    /**
     * Portrait is only the starting value until the real orientation is read.
     */
    override fun invoke() = mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT)
}
