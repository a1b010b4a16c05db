/*
 * Runs one long-press-then-drag gesture for an emoji item. It waits for a down, treats an early
 * release as a tap and movement past touch slop as a silent cancel, and after the timeout marks
 * the item pressed, reports its root position, forwards drag deltas and ends with a release.
 * Callbacks run only when enabled, but isPressed changes regardless.
 */
package app.meeting.reaction

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.core.offsets.LongCallbackDispatcher

private suspend fun AwaitPointerEventScope.EmojiItemLongPressGesture(
    isPressed: MutableState<Boolean>,
    coordinates: MutableState<LayoutCoordinates?>,
    enabled: Boolean,
    onLongPress: (Offset?) -> Unit,
    onDrag: (Offset) -> Unit,
    onRelease: () -> Unit,
    onTap: (String) -> Unit,
    emoji: String
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    val downPosition = down.position
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    // Subtracts time already spent since the down, so with a 500 ms timeout and a down delivered
    // 120 ms late, 380 ms remain.
    var remaining = longPressTimeout - (SystemClock.uptimeMillis() - down.uptimeMillis)
    var longPressChange: PointerInputChange? = null
    // Wait out the long-press timeout; a release is a tap, moving past the touch slop cancels.
    if (remaining > 0) {
        while (true) {
            // A null result means the wait ran out with no event. The loop then recomputes
            // remaining, which ends at zero or below.
            val event = withTimeoutOrNull(remaining) { awaitPointerEvent(PointerEventPass.Initial) }
            if (event != null) {
                val change = event.changes.firstOrNull { it.id == down.id }
                // If the original pointer is absent, the gesture ends with no callback.
                if (change == null) return

                if (!change.pressed) {
                    change.consume()
                    if (enabled) {
                        onTap(emoji)
                    }
                    return
                }

                val movedDistance = (change.position - downPosition).getDistance()
                if (movedDistance > viewConfiguration.touchSlop) return

                // Uses event timestamps, so an event stamped at or past the timeout counts as the
                // long press.
                val elapsedNow = change.uptimeMillis - down.uptimeMillis
                if (elapsedNow >= longPressTimeout) {
                    longPressChange = change
                    break
                }
            }

            remaining = longPressTimeout - (SystemClock.uptimeMillis() - down.uptimeMillis)
            if (remaining <= 0) break
        }
    }

    // Stays null when the timeout, not an event, ended the wait.
    longPressChange?.consume()
    isPressed.value = true
    // Null when no coordinates are stored yet, and onLongPress then receives null.
    val rootPosition = coordinates.value?.let { it.positionInRoot() }
    if (enabled) {
        onLongPress(rootPosition)
    }

    // Report drag deltas until the original pointer is released.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull { it.id == down.id }
        if (change != null && change.pressed) {
            val dragAmount = change.position - change.previousPosition
            change.consume()
            if (enabled) {
                LongCallbackDispatcher.dispatchLong(dragAmount, onDrag)
            }
        }

        if (event.changes.isEmpty()) break
        // The drag ends once the original pointer is missing or no longer pressed.
        val released = event.changes.none { it.id == down.id && it.pressed }
        if (released) break
    }

    if (isPressed.value) {
        isPressed.value = false
        if (enabled) {
            onRelease()
        }
    }
}
