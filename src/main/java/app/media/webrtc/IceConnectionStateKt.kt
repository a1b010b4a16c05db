/*
 * Converts the native ICE connection state into this package's IceConnectionState, one case for
 * each of the seven native values. The when has no else branch, so a new native value fails to
 * compile here until it is mapped.
 */
package app.media.webrtc

import org.webrtc.PeerConnection

public fun PeerConnection.IceConnectionState.toIceState(): IceConnectionState = when (this) {
    PeerConnection.IceConnectionState.NEW -> IceConnectionState.New
    PeerConnection.IceConnectionState.CHECKING -> IceConnectionState.Checking
    PeerConnection.IceConnectionState.CONNECTED -> IceConnectionState.Connected
    PeerConnection.IceConnectionState.COMPLETED -> IceConnectionState.Completed
    PeerConnection.IceConnectionState.FAILED -> IceConnectionState.Failed
    PeerConnection.IceConnectionState.DISCONNECTED -> IceConnectionState.Disconnected
    PeerConnection.IceConnectionState.CLOSED -> IceConnectionState.Closed
}
