package app.participants

import app.session.model.StreamType
import meeting.model.ConnectionStatus
import org.webrtc.IceCandidate
import kotlinx.coroutines.flow.StateFlow
import vf0.x_2
import xi0.d_2

/**
 * Encapsulates the per‑room WebRTC state.
 */
data class TalkRoomDetails(
    var callId: String = d_2.k(),
    var isStunConnected: Boolean = false,
    val sessionType: StreamType,
    var isTurn: Boolean = false,
    val iceCandidates: MutableList<IceCandidate> = mutableListOf(),
    val iceConnectionState: StateFlow<ConnectionStatus>,
    @Volatile var roomState: RoomState = RoomState.NOT_INITIALIZED,
    var byeSentDiffered: x_2<Unit>? = null,
    var iceConnectedOnce: Boolean = false,
)
