/*
 * Scans the session's participant list and stores in the shared state the first participant whose
 * clientId is "screen_share_v", or null when none matches.
 */
package session.view

import androidx.compose.runtime.MutableState
import app.participants.Participant
import com.zoho.meeting.sdk.android.session.SessionViewModel

/**
 * Effect that finds screen share participant from participants list
 */
class FindScreenShareEffect(
    private val sessionViewModel: SessionViewModel,
    private val screenShareState: MutableState<Participant?>
) {
    
    suspend fun find() {
        screenShareState.value = sessionViewModel.participantList()
            .firstOrNull { it.clientId == "screen_share_v" }
    }
}
