/*
 * Declares five callbacks: an error string, a keyed ICE candidate event with two flags, ready,
 * start and an active toggle.
 */
package app.meeting4;

import app.media.webrtc.IceCandidate2;

public interface MeetingCallbacks {
   void onError(String error);

   void onEvent(String key, IceCandidate2 candidate, boolean primary, boolean secondary);

   void onReady();

   void onStart();

   void setActive(boolean active);
}
