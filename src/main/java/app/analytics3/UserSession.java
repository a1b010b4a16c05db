/*
 * Session of type code 14 that records the given session id at construction.
 */
package app.analytics3;

public class UserSession extends Session {
    public UserSession(String sessionId, String host) {
        super(host, 14);
        setSessionId(sessionId);
    }
}
