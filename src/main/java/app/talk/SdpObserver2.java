/*
 * Declares one callback that receives a SessionDescription.
 */
package app.talk;

import org.webrtc.SessionDescription;

import androidx.annotation.NonNull;

public interface SdpObserver2 {
   void onSdpReceived(@NonNull SessionDescription sdp);
}
