/*
 * Pointer-input handler that flips a shared visibility flag on each tap on its element.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class VisibilityEffect(

    private val visibilityState: MutableState<Boolean>

) : suspend (PointerInputScope) -> Unit {

    /**
     * detectTapGestures keeps listening until cancelled rather than returning.
     */
    override suspend fun invoke(scope: PointerInputScope) {

        // Each tap toggles the visibility
        scope.detectTapGestures { visibilityState.value = !visibilityState.value }

    }

}
