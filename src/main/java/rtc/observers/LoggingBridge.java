/*
 * Implements WebRTC's Loggable callback by passing each message, severity and label unchanged to
 * WebrtcLogHelper.logMessage.
 */
package rtc.observers;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public final class LoggingBridge implements Loggable {
    public LoggingBridge() {
    }

    @Override
    public final void onLogMessage(String message, Logging.Severity sev, String label) {
        WebrtcLogHelper.logMessage(message, sev, label);
    }
}
