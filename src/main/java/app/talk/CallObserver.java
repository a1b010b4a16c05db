/*
 * Declares what a call controller must offer: queries for call state, camera size and media flags,
 * per-peer callbacks for local SDP offers, answers, ICE candidates and gathering state, and
 * setters for speaker, mute, view sizes, mirroring and room id. initialize receives the context
 * plus local, peer and optional previous MediaState and the MediaConfig. The nested DefaultArgs
 * helper fills in default argument values chosen by a bit mask before it calls downloadLoss or
 * initCreateSocket on the given observer.
 */
package app.talk;

import android.content.Context;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CallObserver {
   int getCallState();

   int getCameraWidth();

   int getCameraHeight();

   void downloadLoss(boolean active, int level);

   boolean isVideoEnabled();

   boolean isScreenSharing();

   void sendMessage(@NonNull String msg);

   void sendStatus(@NonNull String jsonMessage);

   void onLocalOffer(@NonNull SessionDescription sdp, @NonNull String peerUserId);

   void onLocalAnswer(@NonNull SessionDescription sdp, @NonNull String peerUserId);

   void onIceCandidate(@NonNull IceCandidate candidate, @NonNull String id);

   void onIceGatheringChange(@NonNull PeerConnection.IceGatheringState state, @NonNull String peerId);

   void setSpeakerphone(boolean on);

   void setVideoMuted(boolean muteVideo);

   void setAudioMuted(boolean muteAudio);

   void initCreateSocket(boolean isIncoming, boolean isReset);

   void initialize(@NonNull Context context, @NonNull MediaState localMediaState, @NonNull MediaState peerMediaState, @NonNull MediaConfig mediaConfig, @Nullable MediaState previousMediaState);

   void setRemoteSize(int width, int height);

   void setLocalSize(int width, int height);

   void setPreviewMirrored(boolean mirrored);

   void addIceCandidates(@NonNull IceCandidate[] candidates);

   boolean isConnected();

   void setRoomId(@NonNull String id);

   void resetCall(@NonNull String rid);

   /**
    * Each bit in mask marks a parameter the caller left out: bit 1 is the first parameter, bit 2
    * the second. A non-null superCall is rejected with UnsupportedOperationException before any
    * default is applied.
    */
   final class DefaultArgs {
      public static void callDownloadLoss(CallObserver observer, boolean active, int level, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadLoss");
         } else {
            // Only level has a default; active is always taken as passed. With mask 2, a call
            // passing level 7 ends up calling downloadLoss(active, 3).
            if ((mask & 2) != 0) {
               level = 3;
            }

            observer.downloadLoss(active, level);
         }
      }

      public static void callInitCreateSocket$default(CallObserver observer, boolean isIncoming, boolean isReset, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initCreateSocket");
         } else {
            // Both flags default to false, so mask 3 always calls initCreateSocket(false, false)
            // whatever values were passed, while mask 0 passes both through.
            if ((mask & 1) != 0) {
               isIncoming = false;
            }

            if ((mask & 2) != 0) {
               isReset = false;
            }

            observer.initCreateSocket(isIncoming, isReset);
         }
      }
   }
}
