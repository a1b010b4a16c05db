/*
 * A single shared handler for pointerInput blocks. It detects taps and long presses through
 * detectTapGestures but takes no action on either.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object TapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = ::onLongPress, onTap = ::onTap)
    }

    private fun onTap(ev: Offset) {
    }

    private fun onLongPress(ev: Offset) {
    }

}
