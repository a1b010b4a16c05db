/*
 * Session of type code 13 for the given host, adding nothing else.
 */
package app.analytics3;

public class ErrorSession extends Session {
    public ErrorSession(String host) {
        super(host, 13);
    }
}
