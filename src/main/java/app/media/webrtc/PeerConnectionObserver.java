/*
 * Callbacks for a peer connection, carried in this package's own types rather than the WebRTC
 * ones: added streams and tracks, data channels, ICE candidates, and each kind of state change.
 */
package app.media.webrtc;

import java.util.List;

public interface PeerConnectionObserver {
    void onAddStream(RtpReceiverWrapper stream);

    void onAddTrack(RtpSenderWrapper2 transceiver);

    void onConnectionChange(ConnectionState newState);

    void onDataChannel(DataChannelWrapper dataChannel);

    void onIceCandidate(IceCandidate2 candidate);

    void onIceCandidatesRemoved(List<IceCandidate2> candidates);

    void onIceConnectionChange(IceConnectionState newState);

    void onIceGatheringChange(IceGatheringState newState);

    void onRenegotiationNeeded();

    void onSignalingChange(SignalingState newState);

    /**
     * Takes the same IceConnectionState as onIceConnectionChange, so the two reports differ only
     * by which method is called.
     */
    void onStandardizedIceConnectionChange(IceConnectionState newState);
}
