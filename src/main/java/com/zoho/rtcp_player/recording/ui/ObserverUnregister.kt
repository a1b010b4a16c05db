/*
 * Removes the given lifecycle observer when a Compose disposable effect ends; the owner is read
 * from the holder at disposal, so a changed holder value means removal targets the new owner.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverUnregister(private val activityHolder: State<LifecycleOwner>, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        activityHolder.value.lifecycle.removeObserver(observer)
    }
}
