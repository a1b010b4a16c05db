package app.participants

import app.session.model.StreamType
import meeting.model.ConnectionStatus
import org.webrtc.IceCandidate
import kotlinx.coroutines.flow.StateFlow
import common.IdGenerator
import kotlinx.coroutines.CompletableDeferred

/**
 * Encapsulates the per‑room WebRTC state.
 */
data class TalkRoomDetails(
    var callId: String = IdGenerator.generateId(),
    var isStunConnected: Boolean = false,
    val sessionType: StreamType,
    var isTurn: Boolean = false,
    val iceCandidates: MutableList<IceCandidate> = mutableListOf(),
    val iceConnectionState: StateFlow<ConnectionStatus>,
    @Volatile var roomState: RoomState = RoomState.NOT_INITIALIZED,
    var byeSentDiffered: CompletableDeferred<Unit>? = null,
    var iceConnectedOnce: Boolean = false,
)
