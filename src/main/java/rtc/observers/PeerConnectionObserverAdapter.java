/*
 * Implements the PeerConnection.Observer callbacks with empty bodies, so a subclass overrides only
 * the events it handles and every other event simply returns. The class keeps no fields beyond the
 * $stable constant, so an instance has no state to set up before being registered as an observer.
 * Each callback body is empty, so calling them in any order or repeatedly has no effect.
 */
package rtc.observers;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import androidx.annotation.Nullable;

import compose.runtime.support.StabilityInferred;

@StabilityInferred(parameters = 1)
public class PeerConnectionObserverAdapter implements PeerConnection.Observer {
    public static final int $stable = 0;

    @Override
    public void onAddStream(@Nullable MediaStream stream) {
    }

    /**
     * Array and object parameters are marked nullable, so an override must check them for null
     * before iterating or dereferencing them.
     */
    @Override
    public void onAddTrack(@Nullable RtpReceiver rtpReceiver, @Nullable MediaStream[] streamArray) {
    }

    @Override
    public void onDataChannel(@Nullable DataChannel dataChannel) {
    }

    @Override
    public void onIceCandidate(@Nullable IceCandidate iceCandidate) {
    }

    /**
     * The same nullability rule applies here: the candidate array may arrive as null.
     */
    @Override
    public void onIceCandidatesRemoved(@Nullable IceCandidate[] iceCandidateArray) {
    }

    @Override
    public void onIceConnectionChange(@Nullable PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(@Nullable PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override
    public void onRemoveStream(@Nullable MediaStream stream) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onSignalingChange(@Nullable PeerConnection.SignalingState signalingState) {
    }
}
