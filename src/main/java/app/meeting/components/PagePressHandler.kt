/*
 * Turns gestures on a participant tile into session calls. A tap calls handleTileTap with no
 * arguments, and a long press calls handleTileLongPress with the clientId of the participant given
 * to the constructor.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.participants.Participant

class PagePressHandler(val session: SessionViewModel, val participant: Participant) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = ::scrollToPage, onTap = ::stopSessionOnPress)
    }

    private
    /**
     * Despite the name, this only calls handleTileTap; the tap position is ignored.
     */
    fun stopSessionOnPress(ev: Offset) {
        session.handleTileTap()
    }

    private fun scrollToPage(ev: Offset) {
        session.handleTileLongPress(participant.clientId)
    }

}
