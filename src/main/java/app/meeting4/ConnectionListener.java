/*
 * Callbacks for connection start, mute changes, and a join that reports the participant id, our
 * ICE candidate and both mute flags.
 */
package app.meeting4;

import app.media.webrtc.IceCandidate2;

public interface ConnectionListener
{

    void onStart();

    public void onMuteChanged(boolean isMuted);

    public void onJoined(String participantId, IceCandidate2 ourIceCandidate, boolean audioMuted, boolean videoMuted);
}
