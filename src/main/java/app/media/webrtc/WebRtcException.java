/*
 * Checked exception with no message or cause; both constructors create it empty.
 */
package app.media.webrtc;

public final class WebRtcException extends Exception {
    public WebRtcException() {
    }

    public WebRtcException(int i) {
    }
}
