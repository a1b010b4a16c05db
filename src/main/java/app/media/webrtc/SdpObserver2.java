/*
 * Outcome callbacks for creating and for applying a session description.
 */
package app.media.webrtc;

public interface SdpObserver2 {
    void onCreateFailure(String error);

    void onCreateSuccess(SessionDescription2 description);

    void onSetFailure(String error);

    void onSetSuccess();
}
