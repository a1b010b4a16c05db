/*
 * Tracks the ICE states for the audio, video and screen-share streams plus the socket status, all
 * null until set.
 */
package session.signaling

import com.zoho.meeting.data.SocketStatus

data class ConnectionStatus (
    var iceStateAudio : String? = null,
    var iceStateVideo : String? = null,
    var iceStateScreenShare : String? = null,
    var socketStatus : SocketStatus? = null,
    var iceType : String = "stun"
    ) {
        override fun toString(): String {
                return "ConStatus(iceStateAudio=${iceStateAudio}, iceStateVideo=${iceStateVideo}, " +
                        "iceStateSS=${iceStateScreenShare}, socketStatus=${socketStatus}, iceType=${iceType})"
        }
}
