/*
 * Handles taps on the clock dial. A press stores its position in dragX/dragY, and a completed tap
 * launches touchDragJob on the given scope with the tap offset and the dial radius.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClockDialTouchHandler(
    private val dragX: MutableState<Float>,
    private val dragY: MutableState<Float>,
    private val scope: CoroutineScope,
    private val state: ClockDialState,
    private val radius: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { offset ->
                dragX.value = offset.x
                dragY.value = offset.y
            },
            onTap = { offset -> launchDrag(scope, state, radius, offset) }
        )
    }

    companion object {
        private fun launchDrag(
            scope: CoroutineScope,
            state: ClockDialState,
            radius: Float,
            offset: Offset
        ) {
            scope.launch {
                touchDragJob(state, offset, radius)
            }
        }
    }
}
