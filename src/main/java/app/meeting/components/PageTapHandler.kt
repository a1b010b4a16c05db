/*
 * Connects a participant tile's gestures to the session. detectTapGestures sends a plain tap to
 * handleTileTap and a long press to handleTileLongPress, which gets the clientId of the
 * participant this handler was built for.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.participants.Participant

class PageTapHandler(val session: SessionViewModel, val participant: Participant) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = ::scrollToPage, onTap = ::stopSessionOnLongPress)
    }

    private
    /**
     * The name says long press, but this is the onTap callback. It ignores the offset and only
     * calls handleTileTap.
     */
    fun stopSessionOnLongPress(ev: Offset) {
        session.handleTileTap()
    }

    private fun scrollToPage(ev: Offset) {
        session.handleTileLongPress(participant.clientId)
    }


}
