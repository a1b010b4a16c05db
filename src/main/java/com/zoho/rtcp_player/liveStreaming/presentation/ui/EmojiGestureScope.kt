package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Detects emoji-button gestures.
 *
 * - Tap: calls [onTap] once.
 * - Long-press: calls [onContinue] every 250 ms on [Dispatchers.Default] while held.
 *
 * In both cases a [PressInteraction.Press] is emitted to [interactionSource] once the gesture
 * is recognised and a matching [PressInteraction.Release] after it ends, both on
 * [Dispatchers.Main].
 */
suspend fun PointerInputScope.emojiGestureScope(
    scope: CoroutineScope,
    onTap: () -> Unit,
    interactionSource: MutableInteractionSource,
    onContinue: () -> Unit,
) {
    // Each pass handles exactly one gesture; after the Release is launched the loop waits for a
    // fresh first down.
    forEachGesture {
        awaitPointerEventScope {
            val down = awaitFirstDown()

            // null when the pointer went up or was cancelled before the long-press timeout
            val longPress = awaitLongPressOrCancellation(down.id)

            // Press is only created after the long-press wait, so a tap emits Press and Release
            // back to back; the same instance is reused so Release matches it.
            val press = PressInteraction.Press(down.position)
            scope.launch(Dispatchers.Main) { interactionSource.emit(press) }

            if (longPress == null) {
                // Single tap: one onTap call
                onTap()
            } else {
                // Long-press: keep calling onContinue until the user lifts their finger
                val emojiSendingJob = scope.launch(Dispatchers.Default) {
                    // onContinue runs immediately on long-press recognition, then every 250 ms,
                    // e.g. four calls for a one-second hold.
                    while (isActive) {
                        onContinue()
                        delay(250L)
                    }
                }
                // Blocks until the finger lifts or the gesture is cancelled; either ends the
                // repeating job.
                waitForUpOrCancellation()
                emojiSendingJob.cancel()
            }

            // Launched in scope rather than awaited, so the Release is not delayed by the pointer
            // loop.
            scope.launch(Dispatchers.Main) { interactionSource.emit(PressInteraction.Release(press)) }
        }
    }
}
