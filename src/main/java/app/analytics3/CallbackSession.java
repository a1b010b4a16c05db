/*
 * TimedSession fixed to type code 14, built either with session callbacks or with a polling
 * interval in milliseconds.
 */
package app.analytics3;

import app.reporting.SessionCallbacks;

public class CallbackSession extends TimedSession {
    public CallbackSession(String host, SessionCallbacks sessionCallbacks) {
        super(host, 14, sessionCallbacks);
    }

    public CallbackSession(String host, long intervalMs) {
        super(host, 14, intervalMs);
    }
}
