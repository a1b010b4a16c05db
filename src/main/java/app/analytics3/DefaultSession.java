/*
 * Session with type code 0 that adds no fields or parameters.
 */
package app.analytics3;

public class DefaultSession extends Session {
    public DefaultSession(String host) {
        super(host, 0);
    }
}
