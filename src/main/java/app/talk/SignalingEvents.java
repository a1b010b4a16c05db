/*
 * Declares the events a signaling and peer-connection layer reports to its owner: locally created
 * SDP offers and answers, found and removed ICE candidates, ICE gathering and connection state
 * changes, local and remote media streams, data channel messages, call statistics, room joins,
 * errors and close. Every callback except onError, onRoomJoined and onClose carries the id of the
 * peer it concerns, so one listener can serve several peers.
 */
package app.talk;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SignalingEvents {
   void onError(@NonNull String description);

   void onAnswerCreated(@NonNull SessionDescription sdp, @NonNull String peerId);

   void onOfferCreated(@NonNull SessionDescription sdp, @NonNull String peerId);

   void onIceCandidateFound(@NonNull IceCandidate candidate, @NonNull String peerId);

   void onIceGathering(@NonNull PeerConnection.IceGatheringState state, @NonNull String peerId);

   /**
    * This is the only stream callback whose stream may be null, so implementations must handle a
    * missing stream here.
    */
   void onRemoteStream(@Nullable MediaStream stream, @NonNull String peerId);

   void onDataChannelMessage(@NonNull String peerId, @NonNull String type, @NonNull Object message);

   void onIceCandidatesRemoved(@NonNull IceCandidate[] candidates, @NonNull String peerId);

   /**
    * Carries both the connection stats and their QoS part along with a connected flag for the
    * given peer.
    */
   void onCallState(@NonNull String peerId, @NonNull MediaConnStats stats, @NonNull MediaConnStats.QosStats qos, boolean connected);

   void onIceConnectionChange(@NonNull PeerConnection.IceConnectionState state, @NonNull String peerId);

   void onLocalStream(@NonNull MediaStream stream, @NonNull String peerId);

   void onRemoteStreamRemoved(@NonNull MediaStream stream, @NonNull String peerId);

   /**
    * Reports the joined room with a count, a joined flag and the same stats pair that onCallState
    * uses.
    */
   void onRoomJoined(@NonNull String roomId, int count, boolean joined, @NonNull MediaConnStats stats, @NonNull MediaConnStats.QosStats qos);

   void onClose();
}
