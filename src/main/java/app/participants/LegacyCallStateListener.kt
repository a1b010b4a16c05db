/*
 * Used before API 31, it passes every call state to the session, without the sessionInfo check
 * CallStateCallback makes.
 */
package app.participants

import android.telephony.PhoneStateListener

class LegacyCallStateListener(private val session: WebrtcSessionHandler) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        session.handleCallState(state)
        super.onCallStateChanged(state, incomingNumber)
    }
}
