/*
 * Handles taps on a participant tile. A double tap reports the participant's clientId, a long
 * press calls onPress, and a single tap calls onRelease. detectTapGestures keeps listening until
 * the pointer input scope is cancelled.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.participants.Participant

class PointerInputHandler(
    val onParticipantDoubleTap: (String) -> Unit,
    val participant: Participant,
    val onPress: () -> Unit,
    val onRelease: () -> Unit
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { onParticipantDoubleTap(participant.clientId) },
            onLongPress = { onPress() },
            onTap = { onRelease() }
        )
    }

}
