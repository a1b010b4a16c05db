/*
 * Unregisters the given PipActionReceiver from whichever activity the holder contains at disposal,
 * ending a Compose disposable effect.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class ReceiverUnregister(private val activityHolder: State<Activity>,private val receiver: PipActionReceiver) : DisposableEffectResult {
    override fun dispose() {
        activityHolder.value.unregisterReceiver(receiver)
    }

}
