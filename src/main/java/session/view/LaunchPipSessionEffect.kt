package session.view

import android.content.Context
import com.zoho.meeting.sdk.android.session.SessionViewModel

/**
 * Effect that starts the PIP session with the given context
 */
class LaunchPipSessionEffect(
    private val sessionViewModel: SessionViewModel,
    private val context: Context
) {
    
    /**
     * Uses the context passed at construction, so the session starts against whichever context the
     * caller supplied.
     */
    suspend fun launch() {
        sessionViewModel.enterPictureInPicture(context)
    }
}
