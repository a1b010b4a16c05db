package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Clears the provided flag when the disposable effect is removed.
 */
private class FlagResetDisposable(
    private val flag: MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * Resetting to false on removal means a later composition starts with the flag cleared.
     */
    override fun dispose() {
        flag.value = false
    }
}
