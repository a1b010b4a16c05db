/*
 * Passes call state changes from the API 31+ TelephonyCallback to the session, only while it has
 * sessionInfo.
 */
package app.participants

import android.telephony.TelephonyCallback

class CallStateCallback(private val session: WebrtcSessionHandler) : TelephonyCallback(),
    TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        if (session.sessionInfo != null) {
            session.handleCallState(state)
        }
    }
}
