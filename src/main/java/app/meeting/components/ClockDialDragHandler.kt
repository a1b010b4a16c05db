/*
 * Turns drag gestures on a clock dial into dial movement and selection. Each drag delta is added
 * to the shared dragX/dragY position, which is turned into an angle around state.center for
 * state.moveTo and is also passed to state.dragUpdate. Ending the drag selects or releases the
 * dial. State changes run in coroutines on the supplied scope.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClockDialDragHandler(
    private val scope: CoroutineScope,
    private val state: ClockDialState,
    private val radius: Float,

    // drag tracking
    private val dragX: MutableState<Float>,
    private val dragY: MutableState<Float>,

    ) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val scope = this@ClockDialDragHandler.scope
        val state = this@ClockDialDragHandler.state

        detectDragGestures(
            onDragEnd = { launchSelect(scope, state) },
            onDrag = { unused, dragAmount -> launchDragUpdate(scope, state, radius, dragX, dragY, unused, dragAmount) }
        )
    }

    companion object {
        private fun launchSelect(scope: CoroutineScope, state: ClockDialState) {
            scope.launch {
                // When the drag ends on an unselected dial, the dial is selected and settled. When
                // the selection is anything other than NONE, the dial is released instead.
                if (state.selection == Selection2.NONE) {
                    state.selection = Selection2.SELECTED
                    state.settle()
                } else {
                    state.release()
                }
            }
        }

        private fun launchDragUpdate(
            scope: CoroutineScope,
            state: ClockDialState,
            radius: Float,
            dragX: MutableState<Float>,
            dragY: MutableState<Float>,
            unused: PointerInputChange,
            dragAmount: Offset
        ) {
            scope.launch {
                // accumulate drag position
                dragX.value = dragX.value + dragAmount.x
                dragY.value = dragY.value + dragAmount.y

                // The angle comes from the accumulated position relative to the centre, with the y
                // offset first. For example, a pointer 40 px right of centre gives dialAngle(0,
                // 40).
                val angle = dialAngle(dragY.value - state.center.y, dragX.value - state.center.x)
                state.moveTo(angle)
            }

            state.dragUpdate(dragX.value, dragY.value, radius)
        }
    }
}
