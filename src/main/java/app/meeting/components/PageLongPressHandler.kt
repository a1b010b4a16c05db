/*
 * Sends gestures on one participant's tile to the session. detectTapGestures passes a plain tap to
 * handleTileTap with no tile identity and a long press to handleTileLongPress with this
 * participant's clientId.
 */
package app.meeting.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zoho.meeting.sdk.android.session.SessionViewModel
import app.participants.Participant

class PageLongPressHandler(val session: SessionViewModel, val participant: Participant) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps waiting for gestures as long as the pointerInput block is
        // active, so each callback can fire many times.
        detectTapGestures(onLongPress = ::scrollToPage, onTap = ::stopSessionOnTap)
    }

    private
    fun stopSessionOnTap(ev: Offset) {
        session.handleTileTap()
    }

    private fun scrollToPage(ev: Offset) {
        session.handleTileLongPress(participant.clientId)
    }

}
