/*
 * Session of type code 10 that is created with a null host.
 */
package app.analytics3;

public class EmptySession extends Session {
    public EmptySession() {
        super(null, 10);
    }
}
