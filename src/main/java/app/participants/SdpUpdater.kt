/*
 * Waits one second, then passes the session description and its key to the signaling callbacks'
 * updateSdp. It skips this if the scope was cancelled during the wait or the description text is
 * null.
 */
package app.participants

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.webrtc.SessionDescription

class SdpUpdater(
    private val sessionDescription: SessionDescription,
    private val session: WebrtcSessionHandler,
    private val sessionKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1.seconds)
        if (scope.isActive && sessionDescription.description != null) {
           session.getSignalingCallbacks().updateSdp(sessionDescription, sessionKey)

        }

    }
}
