/*
 * Flow collector that turns every emitted string into a short toast on the main thread through
 * showToastOnMain.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import androidx.compose.runtime.State
internal class ToastCollector(private val activity: State<Activity>) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(result: String) {
        showToast(result)
    }

    private suspend fun showToast(message: String) {
        showToastOnMain(activity, message)
    }
}
