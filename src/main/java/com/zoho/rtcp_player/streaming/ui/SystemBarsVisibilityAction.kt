package com.zoho.rtcp_player.streaming.ui

import android.content.res.Configuration
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows the system bars in portrait and hides them otherwise.
 */
private class SystemBarsVisibilityAction(
    private val mode: Int,
    private val controller: WindowInsetsControllerCompat,
) : () -> Unit {

    override fun invoke() {
        // Use controller to show/hide system bars
        if (mode == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait always brings the bars back, undoing any earlier hide.
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // With bars hidden, a swipe shows them briefly without leaving the immersive state.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
