/*
 * Provides a static method that takes no arguments and does nothing when called.
 */
package app.credentials2;

public final class NoOpStub {
    public static void noOp() {
    }
}
