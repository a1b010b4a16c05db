/*
 * Copies the session's main participant into the shared state.
 */
package session.view

import androidx.compose.runtime.MutableState
import app.participants.Participant
import com.zoho.meeting.sdk.android.session.SessionViewModel

/**
 * Effect that updates the main participant state
 */
class PipMainParticipantEffect(
    private val sessionViewModel: SessionViewModel,
    private val mainParticipantState: MutableState<Participant?>
) {
    
    suspend fun update() {
        // Each call overwrites the prior value, so the state is only as current as the last call.
        mainParticipantState.value = sessionViewModel.getMainParticipant()
    }
}
